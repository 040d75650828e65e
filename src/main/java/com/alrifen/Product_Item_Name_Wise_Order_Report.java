/*
 * Shows a per-item order summary for a date range, built the same way as the delivery report but
 * against the order script and its order fields. onCreate takes SR_ID from preferences and the two
 * dates from the intent extras, posts them, and adds a header row. The success handler walks the
 * returned JSON array, storing each element in static fields that tableCreate turns into a row,
 * and it sums the prices into the total shown at the end. A progress dialog spans the request, and
 * onDestroy closes it if the screen goes away first.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product_Item_Name_Wise_Order_Report extends AppCompatActivity {
    /**
     * Only the SR_ID key is read from these default preferences, with an empty string when it is
     * absent.
     */
    SharedPreferences appData;
    /**
     * Stays null until onStart of the first request creates it, which is why onDestroy checks for
     * null.
     */
    private ProgressDialog pDialog;
    TextView tv_T_Value_item,tv_d;
    TableLayout table;
    /**
     * Static values shared by all instances; onCreate sets them and the request then sends them as
     * its three post parameters.
     */
    public static String Login_Sr_ID_Item_Ordered_Report, Get_Form_Date_Ordered_Report, Get_To_Date_Ordered_Report;
    String Product_Item_Name_Wise_Order_Report_Url = Config.web_app + "Product_Item_Name_Wise_Order_Sum_Report.php";
    /**
     * Hold the element currently being parsed; tableCreate reads them, so their values are valid
     * only between assignment in the loop and the matching tableCreate call.
     */
    public static String Product_Item_Name, Item_Qty, Total_Item_Price_Item;
    /**
     * Reset to zero on every response before summing, so totals from an earlier response never
     * carry over.
     */
    public static Float Total_Groce_Price = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_item_name_wise_order_report);
        tv_d=(TextView)findViewById(R.id.tV_date_class);
        tv_T_Value_item=(TextView)findViewById(R.id.tv_T_Value_order_item);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("Item Wise Ordered Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            Login_Sr_ID_Item_Ordered_Report = appData.getString("SR_ID", "");
            // With no extras on the intent, getExtras() is null and the NullPointerException is
            // caught below, skipping both the request and the header.
            Get_Form_Date_Ordered_Report = getIntent().getExtras().getString("Report_From_date");
            Get_To_Date_Ordered_Report = getIntent().getExtras().getString("Report_To_date");
            tv_d.setText("Date:-"+Get_Form_Date_Ordered_Report + " < To > " + Get_To_Date_Ordered_Report);
            // Asynchronous: this returns at once and the rows come later, after tableheader has
            // already added the header to its own separate table.
            Server_Result_Product_Class_Name_Wise_Order_Report();
            tableheader();}
        catch (Exception e) {
            e.printStackTrace();
        }    }

    @Override
    protected void onDestroy() {
        // Covers a screen closed before any request began (null dialog) and one closed mid-request
        // (dialog still showing).
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Posts SR_ID, From_Date and To_Date; only a successful, parseable response changes the table
     * or the total label.
     */
    public void Server_Result_Product_Class_Name_Wise_Order_Report() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date", Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);
        client.post(Product_Item_Name_Wise_Order_Report_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                pDialog = new ProgressDialog(Product_Item_Name_Wise_Order_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs whether the request succeeded or failed, so the dialog never stays up after
                // a reply.
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    // A response that is not a JSON array throws JSONException here and is only
                    // logged.
                    JSONArray jArray = new JSONArray(response);
                    Total_Groce_Price = 0f;
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);
                            Product_Item_Name = jObject.getString("Product_Item_Name");
                            Item_Qty = jObject.getString("Total_Order_Item_Quantity");
                            Total_Item_Price_Item = jObject.getString("Total_Order_Item_Price");
                            // A non-numeric price throws NumberFormatException, which stops the
                            // loop and is only logged.
                            Float f = Float.parseFloat(Total_Item_Price_Item);
                            // Example: prices "30" and "4.25" give 0 + 30 = 30.0, then 34.25,
                            // which the label shows as "34.25".
                            Total_Groce_Price = Total_Groce_Price + f;
                            // Reads the three static fields set just above, so it has to come
                            // after them and before the next iteration overwrites them.
                            tableCreate();
                        }
                        // Unboxing to float; string concatenation then prints it in Java's default
                        // float form.
                        float fff = Total_Groce_Price;
                        tv_T_Value_item.setText("" + fff);
                    } else {
                        // With an empty array the total label keeps its previous text even though
                        // the sum was reset.
                        Toast.makeText(Product_Item_Name_Wise_Order_Report.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                }            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Failures are only logged; no toast or label change tells the user.
                Log.d(" RS onFailure ", error.toString());
            } });   }

    /**
     * Adds one header row of three cells with equal weights into header_table; zero width plus
     * weight sizes the cells by weight rather than by content.
     */
    private void tableheader() {
        TableLayout stk = (TableLayout) findViewById(R.id.header_table);
        TableRow tbrow4 = new TableRow(this);
        // The same drawable instance backs all three header cells.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#088A4B"));
        border.setCornerRadius(1);
        border.setStroke(1, Color.parseColor("#9900FF"));
        TextView t1cd3 = new TextView(this);
        t1cd3.setText("Item Name");
        t1cd3.setTextColor(Color.parseColor("#FFC104"));
        t1cd3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        llp4.weight = 0.2f;
        t1cd3.setLayoutParams(llp4);
        t1cd3.setBackground(border);
        TextView t1cd4 = new TextView(this);
        t1cd4.setText("Item Qty");
        t1cd4.setTextColor(Color.parseColor("#FFC104"));
        t1cd4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp5 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        llp5.weight = 0.2f;
        t1cd4.setLayoutParams(llp5);
        t1cd4.setBackground(border);
        TextView t1cd5 = new TextView(this);
        t1cd5.setText("Item Value");
        t1cd5.setTextColor(Color.parseColor("#FFC104"));
        t1cd5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp8 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        llp8.weight = 0.2f;
        t1cd5.setLayoutParams(llp8);
        t1cd5.setBackground(border);
        tbrow4.addView(t1cd3);
        tbrow4.addView(t1cd4);
        tbrow4.addView(t1cd5);
        stk.addView(tbrow4); }



    /**
     * Adds a row to view_table_Class_Order for the item in the static fields; each call only
     * appends, so the table grows by one row per parsed element.
     */
    private void tableCreate() {
        GradientDrawable border6 = new GradientDrawable();
        border6.setColor(Color.parseColor("#ffffff"));//white background
        border6.setCornerRadius(5);
        border6.setStroke(1, Color.parseColor("#9900FF"));
        table = (TableLayout) findViewById(R.id.view_table_Class_Order);
        TableRow tbrow = new TableRow(this);
        TextView t1cd2 = new TextView(this);
        t1cd2.setTextColor(Color.BLACK);
        t1cd2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp6 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t1cd2.setLayoutParams(llp6);
        // Setting the weight after setLayoutParams still takes effect, since the cell keeps a
        // reference to this same params object.
        llp6.weight = 0.3f;
        TextView t1cd5 = new TextView(this);
        t1cd5.setTextColor(Color.BLACK);
        t1cd5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp8 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t1cd5.setLayoutParams(llp8);
        llp8.weight = 0.3f;
        TextView t1cd6 = new TextView(this);
        t1cd6.setInputType(InputType.TYPE_CLASS_NUMBER);
        t1cd6.setTextColor(Color.BLACK);
        t1cd6.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp9 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t1cd6.setLayoutParams(llp9);
        llp9.weight = 0.3f;
        t1cd2.setBackground(border6);
        t1cd5.setBackground(border6);
        t1cd6.setBackground(border6);
        // A null field is shown as the text "null" because of the concatenation with "".
        t1cd2.setText("" + Product_Item_Name);
        t1cd5.setText("" + Item_Qty);
        t1cd6.setText("" + Total_Item_Price_Item);
        tbrow.addView(t1cd2);
        tbrow.addView(t1cd5);
        tbrow.addView(t1cd6);
        table.addView(tbrow);   }   }

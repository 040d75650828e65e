/*
 * Shows a per-item delivery summary for a date range. onCreate reads the SR_ID preference and the
 * two date extras, posts them to the report script, and adds a fixed header row. When the JSON
 * array comes back, each element is copied into the static item fields, and tableCreate turns
 * those fields into one table row. The prices are summed along the way and the total is shown once
 * at the end. A progress dialog covers the request from onStart to onFinish, and onDestroy
 * dismisses it if it is still showing.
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

public class Product_Item_Name_Wise_Delivery_Report extends AppCompatActivity {
    /**
     * Default shared preferences; only the SR_ID key is read, and it falls back to an empty string
     * when it was never stored.
     */
    SharedPreferences appData;
    /**
     * Created in onStart of each request, so it stays null until the first request starts;
     * onFinish and onDestroy both dismiss it.
     */
    private ProgressDialog pDialog;
    TextView tv_tValue,tv_d;
    TableLayout table;
    /**
     * Static, so these values are shared by every instance of this screen and outlive it; onCreate
     * writes them just before the request reads them as post parameters.
     */
    public static String Login_Sr_ID_Item_Ordered_Report, Get_Form_Date_Ordered_Report, Get_To_Date_Ordered_Report;
    String Product_Item_Name_Wise_Delivery_Report_Url = Config.web_app + "Product_Item_Name_Wise_Delivery_Sum_Report.php";
    /**
     * Per-row scratch values: onSuccess overwrites them for each array element and tableCreate
     * reads them right after, so each row must be built before the next element is parsed.
     */
    public static String Product_Item_Name, Item_Qty, Total_Item_Price;
    /**
     * Running sum of the parsed prices, reset to zero at the start of every response, including an
     * empty one.
     */
    public static Float Total_Groce_Price = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_item_name_wise_delivery_report);
        tv_d=(TextView)findViewById(R.id.tV_date_class_delivery);
        tv_tValue=(TextView)findViewById(R.id.tv_T_Value_Delivery);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("Item Wise Delivery Report");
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
            // getExtras() returns null when the intent carries no extras; the resulting
            // NullPointerException lands in the catch below, so neither the request nor the header
            // row happens.
            Get_Form_Date_Ordered_Report = getIntent().getExtras().getString("Report_From_date");
            Get_To_Date_Ordered_Report = getIntent().getExtras().getString("Report_To_date");
            tv_d.setText("Date:-"+Get_Form_Date_Ordered_Report + " < To > " + Get_To_Date_Ordered_Report);
            // The post is asynchronous, so tableheader runs before any row arrives; header and
            // rows go into two different TableLayouts, so this order does not change the layout.
            Server_Result_Product_Class_Name_Wise_Order_Report();
            tableheader();   }  catch (Exception e) {
            e.printStackTrace();
        }    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before any request started; dismissing here keeps
        // a showing dialog from outliving the activity window.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sends SR_ID, From_Date and To_Date as post form fields. The handler below fills the table on
     * success and only logs on failure, so a failed call leaves the table empty and the total
     * label as the layout set it.
     */
    public void Server_Result_Product_Class_Name_Wise_Order_Report() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date", Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);
        client.post(Product_Item_Name_Wise_Delivery_Report_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                pDialog = new ProgressDialog(Product_Item_Name_Wise_Delivery_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the dialog is closed whatever the
                // outcome.
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    // The response must be a top-level JSON array; anything else throws
                    // JSONException, which is only logged, and the table stays untouched.
                    JSONArray jArray = new JSONArray(response);
                    Total_Groce_Price = 0f;
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);
                            Product_Item_Name = jObject.getString("Product_Item_Name");
                            Item_Qty = jObject.getString("Total_Delivery_Item_Quantity");
                            Total_Item_Price = jObject.getString("Total_Delivery_Item_Price");
                            // A price that is not a number throws NumberFormatException, which
                            // stops the loop and is only logged.
                            Float f = Float.parseFloat(Total_Item_Price);
                            // Example: prices "12.5" and "7.5" give 0 + 12.5 = 12.5, then 20.0,
                            // and the label later shows "20.0".
                            Total_Groce_Price = Total_Groce_Price + f;
                            // Must follow the three field assignments above, because tableCreate
                            // reads the static fields instead of taking arguments.
                            tableCreate();
                        }
                        // Unboxes the Float; concatenating a float with a string prints it in
                        // Java's default form, such as "20.0".
                        float fff = Total_Groce_Price;
                        tv_tValue.setText("" + fff);
                    } else {
                        // An empty array leaves both the table and the total label unchanged.
                        Toast.makeText(Product_Item_Name_Wise_Delivery_Report.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                }            }


            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Only logged; the user sees no message beyond the dialog closing in onFinish.
                Log.d(" RS onFailure ", error.toString());
            } });   }

    /**
     * Builds the single header row with three equally weighted cells; width 0 plus a weight makes
     * the row split its width by weight instead of by text length.
     */
    private void tableheader() {
        TableLayout stk = (TableLayout) findViewById(R.id.header_table);
        TableRow tbrow4 = new TableRow(this);
        // One drawable object serves as the background of all three header cells.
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
     * Appends one row for the item currently held in the static fields; rows are only ever added
     * here, never removed.
     */
    private void tableCreate() {
        GradientDrawable border6 = new GradientDrawable();
        border6.setColor(Color.parseColor("#ffffff"));//white background
        border6.setCornerRadius(5);
        border6.setStroke(1, Color.parseColor("#9900FF"));
        table = (TableLayout) findViewById(R.id.view_table_Class_Delivery);
        TableRow tbrow = new TableRow(this);
        TextView t1cd2 = new TextView(this);
        t1cd2.setTextColor(Color.BLACK);
        t1cd2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp6 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t1cd2.setLayoutParams(llp6);
        // The weight is set after the params are attached; it still applies because the cell holds
        // this same params object.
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
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        t1cd2.setText("" + Product_Item_Name);
        t1cd5.setText("" + Item_Qty);
        t1cd6.setText("" + Total_Item_Price);
        tbrow.addView(t1cd2);
        tbrow.addView(t1cd5);
        tbrow.addView(t1cd6);
        table.addView(tbrow);   }   }

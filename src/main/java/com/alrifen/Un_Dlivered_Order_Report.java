/*
 * Shows, for the sales rep whose SR_ID is in the default shared preferences and for the date
 * passed as the "Report_date" extra, how much of each ordered item was not delivered. onCreate
 * reads both inputs, starts an asynchronous POST to the report endpoint, and then builds the
 * header row. The response handler copies each JSON element into the static row fields and calls
 * tableCreate, which reads those fields to append one row. The handler also adds each row's
 * undelivered value to a running total shown below the table. A progress dialog is shown while the
 * request runs and is dismissed by the handler paths and by onDestroy.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Un_Dlivered_Order_Report extends AppCompatActivity {

    /**
     * Report endpoint, built from Config.web_app; it is posted SR_ID and S_Date.
     */
    String UnDelivered_Productive_Report_Url = Config.web_app + "UnDelivered_Productive_Report.php";
    private ProgressDialog pDialog;
    /**
     * Set in onCreate and read when the request parameters are built, so onCreate must assign them
     * before calling the request method.
     */
    public static String Login_Sr_ID_Item_Ordered_Report;
    public static String Get_Date_Item_Ordered_Report;

    TableLayout table;


    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Reason = new ArrayList<String>();

    /**
     * Scratch values for the row being built: the response loop overwrites them for each element,
     * and tableCreate reads them, so they only ever hold the latest row.
     */
    public static String Order_id;
    public static String OutLet_Name;
    public static String Item_Name;
    public static String Item_Qty;
    public static String Item_Price;

    public static String T_Discount_Price;
    public static String T_Value_Price;

    /**
     * Sum of the undelivered values of every row that parsed, written to tv_tValue after the loop;
     * it starts at 0.0 and the shown code never resets it.
     */
    Float Total_unDelivery_Amount = 0.0f;

    SharedPreferences appData;
    TextView tv_d;
    TextView tv_tValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.un_delivery_summary);

        tv_d = (TextView) findViewById(R.id.textViewd_Discount_Order);
        tv_tValue = (TextView) findViewById(R.id.tv_T_Value_un);
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar1);
        myToolbar.setTitle("Item Wise Ordered Report");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow simply closes this activity.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Un_Dlivered_Order_Report.this.finish();
            }
        });

        // If the intent carries no extras, getExtras() returns null and the exception is caught
        // here, so neither the request nor the header row is made.
        try {

            Login_Sr_ID_Item_Ordered_Report = appData.getString("SR_ID", "");
            Get_Date_Item_Ordered_Report = getIntent().getExtras().getString("Report_date");
            // The POST is asynchronous, so tableheader runs before any response arrives; the
            // header goes into its own header_table, so the rows cannot land above it.
            Server_Result_Item_UnDelivered_Ordered_Report();
            tableheader();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts SR_ID and S_Date and handles the reply on the callbacks below: onStart shows the
     * dialog, onSuccess parses a JSON array into table rows, and onFailure reports the error.
     */
    public void Server_Result_Item_UnDelivered_Ordered_Report() {
        AsyncHttpClient service_ReloadSqlDB = new AsyncHttpClient();
        RequestParams _params = new RequestParams();
        _params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        _params.put("S_Date", Get_Date_Item_Ordered_Report);

        service_ReloadSqlDB.post(UnDelivered_Productive_Report_Url, _params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // A new cancelable dialog is created on each request start and kept in pDialog, so
                // the later dismiss calls and onDestroy act on it.
                pDialog = new ProgressDialog(Un_Dlivered_Order_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    JSONArray jsonarray = new JSONArray(response);
                    // An empty array shows "No Data Found", but execution still reaches the total
                    // line below, which then displays 0.0.
                    if (jsonarray.length() >= 1) {

                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);

                            // getString throws JSONException when a key is absent. That stops the
                            // loop at this element, keeps the rows already added, and skips the
                            // total update.
                            Order_id = jsonobject.getString("Order_ID");
                            OutLet_Name = jsonobject.getString("OutLet_Name");
                            Item_Name = jsonobject.getString("Item_Name");
                            String Item_Qty_Price = jsonobject.getString("Item_Qty");
                            String Delivery_Qty = jsonobject.getString("Delivered_Quantity");
                            String T_Discount = jsonobject.getString("T_Discount");
                            String Order_Item_Value = jsonobject.getString("Order_Item_Value");

                            // Undelivered value = undelivered quantity * per-unit value (discount included)
                            try {
                                Float d_price = Float.parseFloat(T_Discount);
                                Float e_price = Float.parseFloat(Order_Item_Value);
                                Float sender = d_price + e_price;
                                Float qty_price = Float.parseFloat(Item_Qty_Price);
                                Float delivery_qty_price = Float.parseFloat(Delivery_Qty);
                                Float actual_sender = qty_price - delivery_qty_price;
                                // Float division does not throw, so an Item_Qty of 0 yields an
                                // infinite or NaN per-unit value, and that value flows into the
                                // row and the total.
                                Float sender1 = sender / qty_price;
                                Float sender2 = actual_sender * sender1;
                                Item_Price = sender2 + "";
                                Total_unDelivery_Amount = Total_unDelivery_Amount + sender2;
                                Item_Qty = actual_sender + "";
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Item_Qty = "";
                                Item_Price = "";
                            }

                            // Must come after the field assignments above, since tableCreate reads
                            // the static fields rather than taking arguments.
                            tableCreate();
                            // Runs once per element, so the dialog closes after the first row and
                            // the later calls repeat the dismiss.
                            pDialog.dismiss();
                        }

                    } else {
                        pDialog.dismiss();
                        Toast.makeText(Un_Dlivered_Order_Report.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                    // Float string form, e.g. "25.0"; it is written only after the whole array has
                    // been processed.
                    Float second_total = Total_unDelivery_Amount;
                    tv_tValue.setText(second_total + "");

                } catch (JSONException e) {

                    // Malformed JSON is only logged; this path neither dismisses the dialog nor
                    // updates the total label.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // On a failed request the dialog is closed and a "Request Failed" toast is shown;
                // no rows are added.
                super.onFailure(e);

                Log.d(" RS onFailure ", e.toString());
                pDialog.dismiss();
                Toast.makeText(Un_Dlivered_Order_Report.this, "Request Failed", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds the single header row: five cells, each with width 0 and weight 0.2, so they split
     * the row width evenly. All five share one green drawable with a purple border.
     */
    private void tableheader() {
        final TableLayout tl = (TableLayout) findViewById(R.id.header_table);
        TableRow tr = new TableRow(this);
        final GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B"));
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView col1 = new TextView(this);
        col1.setText("Order ID");
        col1.setTextColor(Color.parseColor("#FFC104"));
        col1.setGravity(Gravity.CENTER);
        // A width of 0 with a weight makes the row hand out width by weight, not by text length,
        // which keeps the header columns aligned with the data columns.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.2f;
        col1.setLayoutParams(params);
        col1.setBackground(gd);

        TextView col2 = new TextView(this);
        col2.setTextColor(Color.parseColor("#FFC104"));
        col2.setText("Outlet Name");
        col2.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.2f;
        col2.setLayoutParams(params);
        col2.setBackground(gd);

        TextView col3 = new TextView(this);
        col3.setText("Item Name");
        col3.setTextColor(Color.parseColor("#FFC104"));
        col3.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.2f;
        col3.setLayoutParams(params);
        col3.setBackground(gd);

        TextView col4 = new TextView(this);
        col4.setText("Item Qty");
        col4.setTextColor(Color.parseColor("#FFC104"));
        col4.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.2f;
        col4.setLayoutParams(params);
        col4.setBackground(gd);

        TextView col5 = new TextView(this);
        col5.setText("Item Value");
        col5.setTextColor(Color.parseColor("#FFC104"));
        col5.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.2f;
        col5.setLayoutParams(params);
        col5.setBackground(gd);

        tr.addView(col1);
        tr.addView(col2);
        tr.addView(col3);
        tr.addView(col4);
        tr.addView(col5);

        tl.addView(tr);

    }


    /**
     * Appends one data row built from the current static fields, using the same five-column,
     * 0.2-weight layout as the header. Each call looks up the table again and adds a new row, so
     * rows accumulate in response order.
     */
    private void tableCreate() {

        final GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));
        table = (TableLayout) findViewById(R.id.view_table_UnDelivered_Order);
        TableRow tr = new TableRow(this);
        TextView col1 = new TextView(this);
        col1.setTextColor(Color.BLACK);
        col1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        col1.setLayoutParams(params);
        // The weight is set after setLayoutParams, but on the same params object the view now
        // holds, so it still applies when the row is laid out.
        params.weight = 0.2f;

        TextView col2 = new TextView(this);
        col2.setTextColor(Color.BLACK);
        col2.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        col2.setLayoutParams(params);
        params.weight = 0.2f;


        TextView col3 = new TextView(this);
        col3.setTextColor(Color.BLACK);
        col3.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        col3.setLayoutParams(params);
        params.weight = 0.2f;

        TextView col4 = new TextView(this);
        col4.setTextColor(Color.BLACK);
        col4.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        col4.setLayoutParams(params);
        params.weight = 0.2f;

        TextView col5 = new TextView(this);
        // The numeric input type only affects input; the cell still shows whatever string is set
        // below.
        col5.setInputType(InputType.TYPE_CLASS_NUMBER);
        col5.setTextColor(Color.BLACK);
        col5.setGravity(Gravity.CENTER);
        params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        col5.setLayoutParams(params);
        params.weight = 0.2f;

        col1.setBackground(gd);
        col2.setBackground(gd);
        col3.setBackground(gd);
        col4.setBackground(gd);
        col5.setBackground(gd);

        // Concatenating with "" turns a null field into the text "null" rather than throwing.
        col1.setText(Order_id + "");
        col2.setText(OutLet_Name + "");
        col3.setText(Item_Name + "");
        col4.setText(Item_Qty + "");
        col5.setText(Item_Price + "");

        tr.addView(col1);
        tr.addView(col2);
        tr.addView(col3);
        tr.addView(col4);
        tr.addView(col5);

        table.addView(tr);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity when the screen is left
        // while a request is still running.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}

/*
 * Shows one outlet's delivered items over a date range as a four-column table, plus a total value.
 * onCreate takes the from and to dates from intent extras, and the SR_ID and outlet name from
 * default preferences, where the outlet picker stores the name. It then fires two independent
 * POSTs with the same four parameters. One returns item rows, each turned into a table row through
 * static scratch fields; the other returns the total shown in tv_tValue. The header row is built
 * synchronously in its own table between the two calls, so it appears before either reply arrives.
 */
package com.alrifen;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

public class Outlet_Wise_Delivery_Report extends AppCompatActivity {
    private ProgressDialog pDialog;
    SharedPreferences appData;
    /**
     * Static fields. Outlet_Name, Item_Name, Item_Qty and Item_Price serve as per-row scratch:
     * onSuccess writes one row's values and tableCreate reads them straight away. Total_price
     * carries the last total between the loop and its display.
     */
    public static String  Get_Form_Date_Ordered_Report,Get_To_Date_Ordered_Report,Login_Sr_ID_Item_Ordered_Report,Outlet_Name,Item_Name,Item_Qty,Item_Price,Get_outlet_Name,Total_price;
    String Outlet_Wise_Delivery_Report_Url= Config.web_app+"Outlet_Wise_Delivery_Report.php";
    String Get_Total_Amount_Delivery_Report_Url= Config.web_app+"Get_Amount_Outlet_Wise_Delivery_Report.php";
    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Reason = new ArrayList<String>();

    TableLayout table;
    TextView tv_tValue,Date;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_wise_delivery_layout);
        tv_tValue=(TextView)findViewById(R.id.tv_T_Value);
        Date = (TextView) findViewById(R.id.tV_date);

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar1);
        toolbar.setTitle("Outlet Wise Delivery Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //For Back button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getExtras() returns null when the intent carries no extras. The resulting exception is
        // caught below, which skips both requests and the header row.
        try {
            Login_Sr_ID_Item_Ordered_Report = appData.getString("SR_ID", "");
            Get_Form_Date_Ordered_Report = getIntent().getExtras().getString("Report_From_date");
            Get_To_Date_Ordered_Report = getIntent().getExtras().getString("Report_To_date");
            Get_outlet_Name = appData.getString("OutLet_Name_Send_outlet", "");


            // Reads as "Date:-" followed by the from date, " < To > " and the to date.
            Date.setText( "Date:-"+ Get_Form_Date_Ordered_Report + " < To > " + Get_To_Date_Ordered_Report);
            // Both requests are asynchronous, so their replies can arrive in either order; the
            // rows and the total are written to separate views and do not depend on each other.
            Server_Result_Outlet_delivered_Report();
            tableheader();
            Server_Result_Outlet_delivered_Report_T_Price();






        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //Get Data from Server_Result_Outlet_delivered_Report()

    public   void Server_Result_Outlet_delivered_Report() {
        // Posts SR_ID, From_Date, To_Date and Outlet_Name. Unlike the totals request, this one
        // shows no progress dialog.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date",Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);
        params.put("Outlet_Name", Get_outlet_Name);
        client.post(Outlet_Wise_Delivery_Report_Url, params, new AsyncHttpResponseHandler() {

            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jsonChar = new JSONArray(response);
                    // An empty array only shows a toast; the table keeps any rows it already has.
                    if (jsonChar.length() < 1) {
                        Toast.makeText(Outlet_Wise_Delivery_Report.this, "No Data Found", Toast.LENGTH_LONG).show();

                    } else {

                        // Each object must hold Outlet_Name, Item_Name, Item_Qty and Item_Value.
                        // Values go into the static fields and tableCreate runs at once, so each
                        // row shows the object just read. A missing key ends the loop through the
                        // JSONException handler, keeping the rows already added.
                        for (int i = 0; i < jsonChar.length(); i++) {
                            JSONObject char1 = jsonChar.getJSONObject(i);

                            Outlet_Name=char1.getString("Outlet_Name");
                            Item_Name=char1.getString("Item_Name");
                            Item_Qty=char1.getString("Item_Qty");
                            Item_Price=char1.getString("Item_Value");
                             tableCreate();
                        }

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A failure is only logged; no toast is shown and the table stays empty.
                Log.d(  " RS onFailure " , error.toString());


            }

        });

    }
    //Row Table inserted...
    private void tableCreate() {
        // Appends one row to view_table_Item_delivery per call, so rows build up across the loop.
        // The four cells share this one white, purple-bordered drawable.
        GradientDrawable shape1 = new GradientDrawable();
        shape1.setColor(Color.parseColor("#ffffff"));
        shape1.setCornerRadius(5);
        shape1.setStroke(1, Color.parseColor("#9900FF"));
        table = (TableLayout) findViewById(R.id.view_table_Item_delivery);
        TableRow row = new TableRow(this);

        TextView t1 = new TextView(this);
        t1.setTextColor(Color.BLACK);
        t1.setGravity(Gravity.CENTER);
        // Width 0 with weight .25 per cell splits the row into four equal columns. The weight is
        // set after setLayoutParams on the same params object, which the view keeps.
        TableRow.LayoutParams p = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t1.setLayoutParams(p);
        p.weight = (float) .25;
        // The local TextViews named Item_Name and Item_Qty hide the static fields of the same
        // names, so those fields are read below through the class name.
        TextView Item_Name = new TextView(this);
        Item_Name.setTextColor(Color.BLACK);
        Item_Name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_Name.setLayoutParams(p1);
        p1.weight = (float) .25;


        TextView Item_Qty = new TextView(this);
        Item_Qty.setTextColor(Color.BLACK);
        Item_Qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_Qty.setLayoutParams(p2);
        p2.weight = (float) .25;

        TextView Item_Value = new TextView(this);
        Item_Value.setInputType(2);
        Item_Value.setTextColor(Color.BLACK);
        Item_Value.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_Value.setLayoutParams(p3);
        p3.weight = (float) .25;



        t1.setBackground(shape1);
        Item_Name.setBackground(shape1);
        Item_Qty.setBackground(shape1);
        Item_Value.setBackground(shape1);

        // The "" + concatenation turns a null field into the text "null" instead of throwing.
        t1.setText("" + Outlet_Name);
        Item_Name.setText("" + Outlet_Wise_Delivery_Report.Item_Name);
        Item_Qty.setText("" + Outlet_Wise_Delivery_Report.Item_Qty);
        Item_Value.setText("" + Item_Price);


        row.addView(t1);
        row.addView(Item_Name);
        row.addView(Item_Qty);
        row.addView(Item_Value);

        table.addView(row);
    }

    //T VALUE GET FROM Server_Result_Outlet_delivered_Report_T_Price();
    public   void Server_Result_Outlet_delivered_Report_T_Price() {
        // Same four parameters as the row request, posted to the totals URL.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date",Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);
        params.put("Outlet_Name", Get_outlet_Name);
        client.post(Get_Total_Amount_Delivery_Report_Url, params, new AsyncHttpResponseHandler() {

            @SuppressLint("LongLogTag")
            @Override
            public void onStart() {
                // Only this request shows a progress dialog; onDestroy dismisses it if the screen
                // closes first.
                pDialog = new ProgressDialog(Outlet_Wise_Delivery_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFinish() {
                super.onFinish();
                // Completed the request (either success or failure)
                pDialog.dismiss();
            }
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jsonChar = new JSONArray(response);
                    if (jsonChar.length() < 1) {
                        Toast.makeText(Outlet_Wise_Delivery_Report.this, "No Data Found", Toast.LENGTH_LONG).show();
                        // A null here marks that there is no total, so the check below is skipped
                        // and the 0.0 set next is what stays on screen.
                        Total_price = null;
                        Float  Total_Value_int = 0.00f;
                        tv_tValue.setText(""+Total_Value_int);
                    } else {

                        // If the array has several objects, each one overwrites Total_price, so
                        // only the last Delivery_Item_T_Price is shown.
                        for (int i = 0; i < jsonChar.length(); i++) {
                            JSONObject char1 = jsonChar.getJSONObject(i);

                            Total_price = char1.getString("Delivery_Item_T_Price");
                           }

                    }
                    // Total_price is static. An empty reply clears it, so the 0.0 is kept.
                    if (Total_price != null )
                    {

                        try {
                            // Parsing through Float reformats the text: "80" shows as 80.0 and
                            // "120.5" stays 120.5. A non-numeric value is caught below and leaves
                            // the previous text in place.
                            Float  Total_Value_int = Float.parseFloat(Total_price);
                            tv_tValue.setText(""+Total_Value_int);

                        }catch (NumberFormatException e)
                        { e.printStackTrace();}
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(  " RS onFailure " , error.toString());


            }

        });

    }
    //Header Table TEXT
    private void tableheader() {
        // Builds the header in header_table, a table separate from the data rows. It uses the same
        // zero-width .25 weights as tableCreate so the columns line up.
        TableLayout tb = (TableLayout) findViewById(R.id.header_table);

        TableRow row = new TableRow(this);

        GradientDrawable shape2 = new GradientDrawable();
        shape2.setColor(Color.parseColor("#088A4B"));
        shape2.setCornerRadius(1);
        shape2.setStroke(1, Color.parseColor("#9900FF"));

        TextView t2 = new TextView(this);
        t2.setText("Outlet Name");
        t2.setTextColor(Color.parseColor("#FFC104"));
        t2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        t2.setLayoutParams(p2);
        p2.weight = (float) .25;
        t2.setBackground(shape2);

        TextView t3 = new TextView(this);
        t3.setText("Item Name");
        t3.setTextColor(Color.parseColor("#FFC104"));
        t3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        t3.setLayoutParams(p3);
        p3.weight = (float) .25;
        t3.setBackground(shape2);

        TextView t4 = new TextView(this);
        t4.setText("Item Qty");
        t4.setTextColor(Color.parseColor("#FFC104"));
        t4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        t4.setLayoutParams(p4);
        p4.weight = (float) .25;
        t4.setBackground(shape2);

        TextView t5 = new TextView(this);
        t5.setText("Item Value");
        t5.setTextColor(Color.parseColor("#FFC104"));
        t5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        t5.setLayoutParams(p5);
        p5.weight = (float) .25;
        t5.setBackground(shape2);

        row.addView(t2);
        row.addView(t3);
        row.addView(t4);
        row.addView(t5);


        tb.addView(row);

    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window
        // when a request is still running.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}

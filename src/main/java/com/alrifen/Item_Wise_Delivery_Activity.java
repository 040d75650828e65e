/*
 * Fetches and displays a table of delivered items and a total value for one date and the SR_ID
 * kept in default preferences. onCreate reads both inputs into static fields, then starts two
 * independent POST requests that send them as SR_ID and S_Date. The item response is a JSON array.
 * Each element is copied into the static Item_ fields, and tableCreate then turns those fields
 * into one table row, so the fields act as a one-row hand-off between the loop and the row
 * builder. The total response sets Total_price, which is parsed as a float and shown in tv_tValue.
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

public class Item_Wise_Delivery_Activity extends AppCompatActivity {
    SharedPreferences appData;

    TableLayout table;
    TextView Date;
    TextView tv_tValue;
    String Item_Wise_Delivery_Report_Url = Config.web_app +"Item_Wise_Delivery_Report.php";
    String Get_Total_Amount_Delivery_Report_Url = Config.web_app +"Get_Total_Amount_Delivery_Report.php";

    private ProgressDialog pDialog;
    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<>();
    public ArrayList<String> NoN_Report_Reason = new ArrayList<>();

    /**
     * Written for each element by the item response loop and read right after by tableCreate. Each
     * pass overwrites them, so afterwards they hold only the last row.
     */
    public static String Item_id ;
    public static String Item_Name ;
    public static String Item_Qty ;
    public static String Item_Price ;
    /**
     * Static, so it outlives the activity and carries into the next launch unless the total
     * response replaces or clears it.
     */
    public static String Total_price ;

    public static String Login_Sr_ID_Item_delivered_Report ;
    public static String Get_Date_Item_delivered_Report;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_wise_delivery_layout);

         tv_tValue = (TextView) findViewById(R.id.tv_T_Value);
         Date = (TextView) findViewById(R.id.tV_date) ;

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

        // If the intent has no extras, the date read throws before the date label is set, the
        // header is built or any request starts, and the catch only prints the trace.
        try {

              Login_Sr_ID_Item_delivered_Report = appData.getString("SR_ID","");
            Get_Date_Item_delivered_Report = getIntent().getExtras().getString("Report_date_item");
            Date.setText("Date:-"+Get_Date_Item_delivered_Report);
              // Both requests are asynchronous and sent back to back, so their responses may
              // arrive in either order. The header goes into header_table while rows go into
              // view_table_Item_delivery, so building the header after starting the first request
              // does not change where rows appear.
              Server_Result_Item_delivered_Report();
              tableheader();
            Server_Result_Item_delivered_Report_T_Price();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts SR_ID and S_Date to the item endpoint and adds one table row per element of the
     * returned JSON array. An empty array shows a No Data Found toast and adds nothing.
     */
    public void Server_Result_Item_delivered_Report() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_Item_delivered_Report);
        params.put("S_Date", Get_Date_Item_delivered_Report);

        client.post(Item_Wise_Delivery_Report_Url,params,new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {

                // A progress dialog is shown only for this request; the total request has none.
                // The dialog is cancelable, and onFinish dismisses it after either success or
                // failure.
                pDialog = new ProgressDialog(Item_Wise_Delivery_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                JSONArray arr;
                JSONObject obj;
                try {
                    arr = new JSONArray(response);
                    if (arr.length() >= 1) {

                        for (int x = 0; x < arr.length(); x++) {

                            obj = arr.getJSONObject(x);
                            // All four fields must be assigned before tableCreate, which reads
                            // them. getString throws if a key is missing, which ends the loop in
                            // the catch below; rows already added stay.
                            Item_id = obj.getString("Item_ID");
                            Item_Name = obj.getString("Item_Name");
                            Item_Qty = obj.getString("Item_Qty");
                            Item_Price = obj.getString("Item_Value");

                            tableCreate();

                        }
                    } else {
                        Toast.makeText(Item_Wise_Delivery_Activity.this,"No Data Found",Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }

        });
    }


    /**
     * Posts the same parameters to the total endpoint. Each array element's Delivery_Item_T_Price
     * overwrites Total_price, so the last element's value is the one displayed.
     */
    public void Server_Result_Item_delivered_Report_T_Price() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_Item_delivered_Report);
        params.put("S_Date", Get_Date_Item_delivered_Report);

        client.post(Get_Total_Amount_Delivery_Report_Url,params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                JSONArray arr;
                JSONObject obj;
                try {
                    arr = new JSONArray(response);
                    if (arr.length() >= 1) {

                        for (int x = 0; x < arr.length(); x++) {

                            obj = arr.getJSONObject(x);
                            Total_price = obj.getString("Delivery_Item_T_Price");

                        }
                    } else {
                        // With no rows, shows 0.0. Total_price is static, so it is cleared here to
                        // keep a value from an earlier launch from overwriting that zero just below.
                        Total_price = null;
                        Float Amount = 0.0f;
                        Toast.makeText(Item_Wise_Delivery_Activity.this,"No Data Found",Toast.LENGTH_LONG).show();
                        tv_tValue.setText(""+Amount);

                    }

                    // Float.parseFloat followed by string concatenation normalises the text: 100
                    // is shown as 100.0 and 1250.5 as 1250.5. Text that does not parse throws
                    // NumberFormatException, caught below, and the label keeps its previous value.
                    try {
                        // No total received yet: keep the value already shown
                        if (Total_price != null) {
                            Float example_float = Float.parseFloat(Total_price);
                            tv_tValue.setText(""+example_float);
                        }

                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }

        });
    }

    /**
     * Builds the single header row. All four cells share one drawable, and each cell has zero
     * width plus a weight, so widths split by weight. The weights sum to 0.95, giving Item ID
     * about 21 percent of the row and each other column about 26 percent.
     */
    private void tableheader() {
        TableLayout layout = (TableLayout) findViewById(R.id.header_table);

        TableRow tbrow0 = new TableRow(this);

        GradientDrawable gd = new GradientDrawable();

        gd.setColor(Color.parseColor("#088A4B"));
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView tv0 = new TextView(this);
        tv0.setText("Item ID");
        tv0.setTextColor(Color.parseColor("#FFC104"));
        tv0.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param.weight = 0.2f;
        tv0.setLayoutParams(param);
        tv0.setBackground(gd);
        tbrow0.addView(tv0);

        TextView tv1 = new TextView(this);
        tv1.setText("Item Name");
        tv1.setTextColor(Color.parseColor("#FFC104"));
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param1.weight = 0.25f;
        tv1.setLayoutParams(param1);
        tv1.setBackground(gd);
        tbrow0.addView(tv1);

        TextView tv2 = new TextView(this);
        tv2.setText("Item Qty");
        tv2.setTextColor(Color.parseColor("#FFC104"));
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param2.weight = 0.25f;
        tv2.setLayoutParams(param2);
        tv2.setBackground(gd);
        tbrow0.addView(tv2);

        TextView tv3 = new TextView(this);
        tv3.setText("Item Value");
        tv3.setTextColor(Color.parseColor("#FFC104"));
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param3.weight = 0.25f;
        tv3.setLayoutParams(param3);
        tv3.setBackground(gd);
        tbrow0.addView(tv3);

        layout.addView(tbrow0);

    }

    /**
     * Appends one row built from the current static Item_ values to view_table_Item_delivery, one
     * row per call; rows are never removed. A new drawable is made per row and shared by that
     * row's four cells.
     */
    private void tableCreate() {

        GradientDrawable gd = new GradientDrawable();

        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) findViewById(R.id.view_table_Item_delivery);

        TableRow tbrow = new TableRow(this);

        TextView t1v = new TextView(this);
        t1v.setTextColor(Color.BLACK);
        t1v.setGravity(Gravity.CENTER);
        // The weight is set after setLayoutParams, but on the same params object the view holds,
        // so it still applies. The weights mirror the header's 0.2 and 0.25 split.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t1v.setLayoutParams(params);
        params.weight = 0.2f;


        TextView t2v = new TextView(this);
        t2v.setTextColor(Color.BLACK);
        t2v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t2v.setLayoutParams(params1);
        params1.weight = 0.25f;


        TextView t3v = new TextView(this);
        t3v.setTextColor(Color.BLACK);
        t3v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t3v.setLayoutParams(params2);
        params2.weight = 0.25f;

        TextView t4v = new TextView(this);
        t4v.setInputType(InputType.TYPE_CLASS_NUMBER);
        t4v.setTextColor(Color.BLACK);
        t4v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t4v.setLayoutParams(params3);
        params3.weight = 0.25f;


        t1v.setBackground(gd);
        t2v.setBackground(gd);
        t3v.setBackground(gd);
        t4v.setBackground(gd);

        // Concatenating with an empty string turns a null field into the text null rather than
        // throwing.
        t1v.setText("" + Item_id);
        t2v.setText("" + Item_Name);
        t3v.setText("" + Item_Qty);
        t4v.setText("" + Item_Price);

        tbrow.addView(t1v);
        tbrow.addView(t2v);
        tbrow.addView(t3v);
        tbrow.addView(t4v);
        table.addView(tbrow);

    }




}

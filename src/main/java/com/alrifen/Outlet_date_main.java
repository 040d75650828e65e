/*
 * Shows a report for one outlet on one date. The sales rep ID comes from default shared
 * preferences, and the date and outlet name come from the launching intent. Each of the two View
 * handlers clears the header and body tables, draws a header row and posts a form request. Its
 * response handler copies each JSON object's fields into static strings and then calls a row
 * builder that reads those same statics, so the fields must be set before each builder call. When
 * rows arrive, a second request fetches totals for the two summary views while a progress dialog
 * is shown.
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

/**
 * Report data passes between the network callbacks and the row builders through the static fields
 * below. These outlive any one instance of the activity and are shared by every instance.
 */
public class Outlet_date_main extends AppCompatActivity{
    /**
     * Date shows the chosen date; tv_d and tv_tValue are the summary views that both reports reset
     * to "0" and later overwrite; header names the report currently shown.
     */
    TextView Date,tv_d,tv_tValue,header;
    /**
     * Endpoints are built from Config.web_app. The two row URLs feed the body table and the two
     * amount URLs feed the summary views.
     */
    String Outlet_Wise_Date_Delivery_Report_Url = Config.web_app + "Outlet_Wise_Single_Date_Delivery_Report.php";
    String Get_Total_Amount_Delivery_Report_Url = Config.web_app + "Get_Amount_Outlet_Wise_Delivery_Report.php";
    String Outlet_Wise_Ordered_Report_Url = Config.web_app + "Outlet_Wise_Ordered_Report.php";
    String Get_amount_outlet_Wise_Ordered_Report_Url = Config.web_app + "Get_Amount_Outlet_Wise_Order_Report.php";
    /**
     * Created anew in each totals request's onStart and dismissed in its onFinish; it is also
     * dismissed in onDestroy if still showing.
     */
    private ProgressDialog pDialog;
    /**
     * Login_Sr_ID_NoN_Report, Get_Date and Get_outlet_Name are set in onCreate and sent with every
     * request. The rest hold the JSON object currently being turned into a row; Item_Qty and
     * Item_Price are written by both reports.
     */
    public static String Login_Sr_ID_NoN_Report,Outlet_Name, Item_Name, Item_Qty, Item_Price, Total_price , Get_Date,Get_outlet_Name;
    public static String Order_id,OutLet_Name,Item_Category,T_Discount_Price,T_Value_Price,Reaso;
    SharedPreferences appData;
    /**
     * table and tb are set by the delivery builders and table2 and tb2 by the ordered ones, but
     * each pair is looked up from the same two layouts, view_table_outlet and header_table_outlet.
     */
    TableLayout table,table2,tb,tb2;
    public static  String or_id,out_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_date_main);

        Date = (TextView)findViewById(R.id.textView7);
        tv_d =(TextView)findViewById(R.id.textViewd_Discount_Order);
        tv_tValue =(TextView)findViewById(R.id.tv_T_Value_Order);
        header =(TextView)findViewById(R.id.textView);
        appData = PreferenceManager.getDefaultSharedPreferences(Outlet_date_main.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("Outlet Date Wise Report");
        setSupportActionBar(toolbar);
        // The Up arrow shown here is handled by the listener below, which just closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the activity was started without extras, getExtras() returns null and the
        // NullPointerException is caught here. Get_Date and Get_outlet_Name then keep whatever
        // they held before (null on first use), and the date label is left unset.
        try {
            // An empty string is sent as SR_ID when the preference was never stored.
            Login_Sr_ID_NoN_Report = appData.getString("SR_ID", "");
            Get_Date = getIntent().getExtras().getString("Send_date_outlet");
            Get_outlet_Name = getIntent().getExtras().getString("Send_outlet_Name");
            // A missing date extra makes getString return null, so the label would read
            // "Date:-null".
            Date.setText("Date:-"+Get_Date);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the delivery report: clears both tables, draws the four-column header, then starts the
     * asynchronous row request. The method returns before any row arrives.
     */
    public void Go_To_Delivered_Report_outlet(View view) {

        try {

            // Resets the summary views so totals left by the other report do not linger while the
            // new request is pending.
            tv_d.setText("0");
            tv_tValue.setText("0");
            // tb2 and table2 are assigned only after the ordered report has been built once, so
            // the views are looked up directly here and are cleared on every tap.
            ((TableLayout) findViewById(R.id.header_table_outlet)).removeAllViews();
            ((TableLayout) findViewById(R.id.view_table_outlet)).removeAllViews();

        } catch (Exception e) {
            e.printStackTrace();
        }

        header.setText("Outlet Wise Delivery Report");
        tableheader();
        Server_Result_Outlet_delivered_Report();

    }

    /**
     * Runs the ordered report the same way with the five-column header. Setting the title after
     * posting is harmless because the response is handled asynchronously, after this method
     * returns.
     */
    public void Go_To_Order_Report_outlet(View view) {

        try {

            tv_d.setText("0");
            tv_tValue.setText("0");
            ((TableLayout) findViewById(R.id.header_table_outlet)).removeAllViews();
            ((TableLayout) findViewById(R.id.view_table_outlet)).removeAllViews();

        } catch (Exception e) {
            e.printStackTrace();
        }

        tableheader2();
        Server_Result_Outlet_Ordered_Report();
        header.setText("Outlet Wise Ordered Report");
    }

    //------------->>>  Server_Result_Outlet_delivered_Report Block Start here <<<--------------------->>>> ----------------->>>>>>>>>>>>
    public  void  Server_Result_Outlet_delivered_Report(){
        // A new client is made per call. The delivery row endpoint takes a single Send_Date, while
        // the totals endpoint below takes a From_Date and To_Date pair.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_NoN_Report);
        params.put("Send_Date",Get_Date);
        params.put("Outlet_Name",Get_outlet_Name);

        client.post(Outlet_Wise_Date_Delivery_Report_Url, params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(String response) {
                // Rows are appended in response order. For example,
                // [{"Outlet_Name":"A","Item_Name":"Soap","Item_Qty":"3","Item_Value":"90"}] adds
                // one row reading A, Soap, 3, 90 under the header.
                Log.d("Rs service_ReloadSqlDB res ", response);


                try {
                    // JSON Parsing of data
                    JSONArray jArray = new JSONArray(
                            response);

                    // A response that is not a JSON array, such as an object or plain error text,
                    // throws JSONException and is only logged. That leaves the header with no body
                    // rows and sends no totals request.
                    if (jArray.length() >= 1) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject e = jArray.getJSONObject(i);

                            // Values go into the statics first because tableCreate takes no
                            // arguments and reads them. A missing key throws JSONException, which
                            // ends the loop with the earlier rows still drawn.
                            Outlet_Name = e.getString("Outlet_Name");
                            Item_Name = e.getString("Item_Name");
                            Item_Qty = e.getString("Item_Qty");
                            Item_Price = e.getString("Item_Value");


                            tableCreate();

                        }

                        // The totals request is chained only when at least one row was drawn. On
                        // an empty list it is never sent and tv_tValue keeps the "0" set by the
                        // click handler.
                        Server_Result_Outlet_delivered_Report_T_Price();

                    }else{
                        tv_d.setText("0");
                        Toast.makeText(Outlet_date_main.this, "No Data Found", Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e1) {
                    Log.d("Response Data Status:",e1.getLocalizedMessage());
                }


            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A network or HTTP failure is only logged; the body stays empty under the header
                // and the summary views stay at "0".
                Log.d(" RS onFailure ",error.toString());
            }

        });
    }

    // Delivery_Report_Get_Amount_Url_Value
    public  void  Server_Result_Outlet_delivered_Report_T_Price(){

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The same date is sent as both From_Date and To_Date, so the range covers a single day.
        params.put("SR_ID",Login_Sr_ID_NoN_Report);
        params.put("Outlet_Name",Get_outlet_Name);
        params.put("From_Date",Get_Date);
        params.put("To_Date",Get_Date);

        client.post(Get_Total_Amount_Delivery_Report_Url, params, new AsyncHttpResponseHandler() {

            // Shows a cancellable progress message for the length of this request; onFinish
            // dismisses it.
            @Override
            public void onStart() {
                // Show Progress Dialog
                pDialog = new ProgressDialog(Outlet_date_main.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }


            public void onFinish() {
                super.onFinish();
                // Dismiss the progress dialog

                pDialog.dismiss();
            }


            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    // JSON Parsing of data
                    JSONArray jArray = new JSONArray(
                            response);

                    if (jArray.length() >= 1) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject e = jArray.getJSONObject(i);

                            // Each pass overwrites Total_price, so only the last object's
                            // Delivery_Item_T_Price is kept.
                            Total_price =  e.getString("Delivery_Item_T_Price");

                        }


                    }else{
                        // With an empty list the total becomes "0" and the view shows "0.0", the
                        // float form. The block after the else then parses "0" and writes "0.0"
                        // again.
                        Total_price = "0";
                        Toast.makeText(Outlet_date_main.this, "No Data Found", Toast.LENGTH_LONG).show();
                        float T_P = Float.valueOf(0);

                        tv_tValue.setText(""+T_P);
                    }

                    // Parsing through float normalises the text, for example "1250" shows as
                    // "1250.0". A non-numeric value is only logged, leaving tv_tValue and tv_d as
                    // they were.
                    try {
                        float cinput = (float) Float.parseFloat(Total_price);

                        float T_P = Float.valueOf(cinput);

                        tv_tValue.setText(""+T_P);
                        // In this report tv_d is used as a label rather than as a discount amount.
                        tv_d.setText("Value with Discount");

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }



                } catch (JSONException e1) {
                    Log.d("Response Data Status:",e1.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // On failure tv_tValue keeps "0" while the rows already drawn remain.
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }

        });
    }

    //  Header Table View Creation
    private void tableheader(){

        // Adds one header row to header_table_outlet. The click handlers clear that layout first,
        // so repeated taps do not stack headers.
        tb = (TableLayout) findViewById(R.id.header_table_outlet);

        TableRow tableRow = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        // One drawable instance is shared as the background of all four header cells.
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        // outlet Name
        final TextView l_Outlet_Name = new TextView(this);
        l_Outlet_Name.setText("Outlet Name");
        l_Outlet_Name.setTextColor(Color.parseColor("#FFC104"));
        l_Outlet_Name.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Zero width plus weight .25 on each of four cells splits the row into equal quarters. The
        // weight is set after setLayoutParams but on the same params object, so it still applies
        // when the row is laid out.
        TableRow.LayoutParams l_Outlet_Name_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Outlet_Name.setLayoutParams(l_Outlet_Name_params);
        l_Outlet_Name_params.weight = .25f;
        l_Outlet_Name.setBackground(gd);

        // Item Name
        final TextView l_Item_Name = new TextView(this);
        l_Item_Name.setText("Item Name");
        l_Item_Name.setTextColor(Color.parseColor("#FFC104"));
        l_Item_Name.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_Name_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_Name.setLayoutParams(l_Item_Name_params);
        l_Item_Name_params.weight = .25f;
        l_Item_Name.setBackground(gd);

        // Item qty
        final TextView l_Item_Qty = new TextView(this);
        l_Item_Qty.setText("Item Qty");
        l_Item_Qty.setTextColor(Color.parseColor("#FFC104"));
        l_Item_Qty.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_Qty_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_Qty.setLayoutParams(l_Item_Qty_params);
        l_Item_Qty_params.weight = .25f;
        l_Item_Qty.setBackground(gd);


        // Item Price
        final TextView l_Item_Price = new TextView(this);
        l_Item_Price.setText("Item Value");
        l_Item_Price.setTextColor(Color.parseColor("#FFC104"));
        l_Item_Price.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_Price_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_Price.setLayoutParams(l_Item_Price_params);
        l_Item_Price_params.weight = .25f;
        l_Item_Price.setBackground(gd);

        // Add All the table header View
        tableRow.addView(l_Outlet_Name);
        tableRow.addView(l_Item_Name);
        tableRow.addView(l_Item_Qty);
        tableRow.addView(l_Item_Price);


        // Add All View to the Particular Table View

        tb.addView(tableRow);


    }
    //  Data Creation
    private void tableCreate() {

        // One white, purple-outlined drawable is shared by every cell of this body row.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        // Looked up on every call. Each call only appends one row and never clears, so clearing is
        // left to the click handlers.
        table = (TableLayout) findViewById(R.id.view_table_outlet);


        TableRow tr_recycler_view= new TableRow(this);

        // outlet name Inside the Scroll View
        final TextView l_Item_name_in_recycler_view = new TextView(this);
        l_Item_name_in_recycler_view.setTextColor(Color.BLACK);
        l_Item_name_in_recycler_view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams baseParam_Day = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_name_in_recycler_view.setLayoutParams(baseParam_Day);
        // The body weights match the header's .25 so that cells line up under their headings.
        baseParam_Day.weight = .25f;

        // Add Item Name In the scroll view
        final TextView l_Item_name = new TextView(this);
        l_Item_name.setTextColor(Color.BLACK);
        l_Item_name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_name_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_name.setLayoutParams(l_Item_name_params);
        l_Item_name_params.weight = .25f;

        // Add Total qty  In the scroll view
        final TextView l_Item_qty = new TextView(this);
        l_Item_qty.setTextColor(Color.BLACK);
        l_Item_qty.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_qty_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_qty.setLayoutParams(l_Item_qty_params);
        l_Item_qty_params.weight = .25f;

        // Add price  In the scroll view
        final TextView l_Item_price = new TextView(this);
        l_Item_price.setInputType(InputType.TYPE_CLASS_NUMBER);
        l_Item_price.setTextColor(Color.BLACK);
        l_Item_price.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_price_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_price.setLayoutParams(l_Item_price_params);
        l_Item_price_params.weight = .25f;

        //  Add Oulet name, Item name, Item Qty,Item Price

        l_Item_name_in_recycler_view.setBackground(gd);
        l_Item_name.setBackground(gd);

        l_Item_qty.setBackground(gd);
        l_Item_price.setBackground(gd);

        // The empty-string prefix turns each static into text; a null static would show as "null".
        l_Item_name_in_recycler_view.setText(""+Outlet_Name);
        l_Item_name.setText(""+Item_Name);
        l_Item_qty.setText(""+Item_Qty);
        l_Item_price.setText(""+Item_Price);

        // Cell order must match the header order: outlet, item, quantity, value.
        tr_recycler_view.addView(l_Item_name_in_recycler_view);
        tr_recycler_view.addView(l_Item_name);
        tr_recycler_view.addView(l_Item_qty);
        tr_recycler_view.addView(l_Item_price);

        // Add each row to the scroll View
        table.addView(tr_recycler_view);


    }



    //------------->>>  Server_Result_Outlet_delivered_Report Block End here <<<------------------->>>> ----------------->>>>>>>>>>>>



    //------------->>>  Server_Result_Outlet_Ordered_Report Block Start here <<<--------------------->>>> ----------------->>>>>>>>>>>>
    private void tableheader2(){

        // Five header cells at weight .20 each fill the row, in the same header_table_outlet used
        // by the delivery header.
        tb2 = (TableLayout) findViewById(R.id.header_table_outlet);

        TableRow tableRow = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        final TextView l_Order_ID = new TextView(this);
        l_Order_ID.setText("Order ID");
        l_Order_ID.setTextColor(Color.parseColor("#FFC104"));
        l_Order_ID.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Order_ID_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Order_ID.setLayoutParams(l_Order_ID_params);
        l_Order_ID_params.weight = .20f;
        l_Order_ID.setBackground(gd);

        // outlet Name
        final TextView l_Outlet_Name = new TextView(this);
        l_Outlet_Name.setText("Outlet Name");
        l_Outlet_Name.setTextColor(Color.parseColor("#FFC104"));
        l_Outlet_Name.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Outlet_Name_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Outlet_Name.setLayoutParams(l_Outlet_Name_params);
        l_Outlet_Name_params.weight = .20f;
        l_Outlet_Name.setBackground(gd);

        // Category
        final TextView l_Category = new TextView(this);
        l_Category.setText("Item Category");
        l_Category.setTextColor(Color.parseColor("#FFC104"));
        l_Category.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Category_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Category.setLayoutParams(l_Category_params);
        l_Category_params.weight = .20f;
        l_Category.setBackground(gd);

        // Item qty
        final TextView l_Item_Qty = new TextView(this);
        l_Item_Qty.setText("Item Qty");
        l_Item_Qty.setTextColor(Color.parseColor("#FFC104"));
        l_Item_Qty.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_Qty_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_Qty.setLayoutParams(l_Item_Qty_params);
        l_Item_Qty_params.weight = .20f;
        l_Item_Qty.setBackground(gd);

        // Item Price
        final TextView l_Item_Price = new TextView(this);
        l_Item_Price.setText("Item Value");
        l_Item_Price.setTextColor(Color.parseColor("#FFC104"));
        l_Item_Price.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_Price_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_Price.setLayoutParams(l_Item_Price_params);
        l_Item_Price_params.weight = .20f;
        l_Item_Price.setBackground(gd);

        // Column order is order ID, outlet, category, quantity, value; tableCreate2 adds its cells
        // in this same order.
        tableRow.addView(l_Order_ID);
        tableRow.addView(l_Outlet_Name);
        tableRow.addView(l_Category);
        tableRow.addView(l_Item_Qty);
        tableRow.addView(l_Item_Price);

        tb2.addView(tableRow);

    }
    private void tableCreate2() {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        // Appends to view_table_outlet just like tableCreate, one row per call and without
        // clearing.
        table2 = (TableLayout) findViewById(R.id.view_table_outlet);


        TableRow tr_recycler_view= new TableRow(this);

        // Order ID
        final TextView l_ID_IN = new TextView(this);
        l_ID_IN.setTextColor(Color.BLACK);
        l_ID_IN.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams baseParam_ID = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_ID_IN.setLayoutParams(baseParam_ID);
        baseParam_ID.weight = .20f;

        // outlet name Inside the Scroll View
        final TextView l_Outlet_Name_in_recycler_view = new TextView(this);
        l_Outlet_Name_in_recycler_view.setTextColor(Color.BLACK);
        l_Outlet_Name_in_recycler_view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams baseParam_Outlet_Name = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Outlet_Name_in_recycler_view.setLayoutParams(baseParam_Outlet_Name);
        baseParam_Outlet_Name.weight = .20f;

        // Add Total Category  In the scroll view
        final TextView l_category_in_recycler_view = new TextView(this);
        l_category_in_recycler_view.setTextColor(Color.BLACK);
        l_category_in_recycler_view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_category_in_recycler_view_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_category_in_recycler_view.setLayoutParams(l_category_in_recycler_view_params);
        l_category_in_recycler_view_params.weight = .20f;

        // Add Total qty  In the scroll view
        final TextView l_Item_qty_in_recycler_view = new TextView(this);
        l_Item_qty_in_recycler_view.setTextColor(Color.BLACK);
        l_Item_qty_in_recycler_view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_qty_in_recycler_view_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_qty_in_recycler_view.setLayoutParams(l_Item_qty_in_recycler_view_params);
        l_Item_qty_in_recycler_view_params.weight = .20f;

        // Add price  In the scroll view
        final TextView l_Item_price_in_recycler_view = new TextView(this);
        l_Item_price_in_recycler_view.setInputType(InputType.TYPE_CLASS_NUMBER);
        l_Item_price_in_recycler_view.setTextColor(Color.BLACK);
        l_Item_price_in_recycler_view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l_Item_price_in_recycler_view_params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        l_Item_price_in_recycler_view.setLayoutParams(l_Item_price_in_recycler_view_params);
        l_Item_price_in_recycler_view_params.weight = .20f;

        // Cell backgrounds

        l_ID_IN.setBackground(gd);
        l_Outlet_Name_in_recycler_view.setBackground(gd);

        l_category_in_recycler_view.setBackground(gd);
        l_Item_qty_in_recycler_view.setBackground(gd);
        l_Item_price_in_recycler_view.setBackground(gd);


        // Reads the statics set just before the call in the ordered-report loop. Item_Qty and
        // Item_Price are shared with the delivery report, so that loop must set them for every
        // row.
        l_ID_IN.setText(""+Order_id);
        l_Outlet_Name_in_recycler_view.setText(""+OutLet_Name);
        l_category_in_recycler_view.setText(""+Item_Category);
        l_Item_qty_in_recycler_view.setText(""+Item_Qty);
        l_Item_price_in_recycler_view.setText(""+Item_Price);

        tr_recycler_view.addView(l_ID_IN);
        tr_recycler_view.addView(l_Outlet_Name_in_recycler_view);
        tr_recycler_view.addView(l_category_in_recycler_view);
        tr_recycler_view.addView(l_Item_qty_in_recycler_view);
        tr_recycler_view.addView(l_Item_price_in_recycler_view);

        // Add each row to the scroll View
        table2.addView(tr_recycler_view);


    }


    // Query Runs through  Internet to Report Server
    public  void  Server_Result_Outlet_Ordered_Report(){

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_NoN_Report);
        // The ordered row endpoint takes a From_Date and To_Date pair, both set to the chosen
        // date.
        params.put("From_Date",Get_Date);
        params.put("To_Date",Get_Date);
        params.put("Outlet_Name",Get_outlet_Name);

        client.post(Outlet_Wise_Ordered_Report_Url, params, new AsyncHttpResponseHandler() {



            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    // JSON Parsing of data
                    JSONArray jArray = new JSONArray(
                            response);

                    if (jArray.length() >= 1) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject e = jArray.getJSONObject(i);

                            // Keys differ from the delivery report; this one reads "OutLet_Name"
                            // with a capital L.
                            Order_id = e.getString("Order_ID");
                            OutLet_Name = e.getString("OutLet_Name");
                            Item_Category = e.getString("Item_Category");
                            Item_Qty = e.getString("Item_Qty");

                            String dis = e.getString("T_Discount");
                            String Order_Item_Value = e.getString("Order_Item_Value");

                            // A missing key raises JSONException and stops all later rows. A value
                            // that is not numeric raises NumberFormatException, which also stops
                            // all later rows and is only logged.
                            Float d_val = Float.parseFloat(dis);
                            Float amt = Float.parseFloat(Order_Item_Value);
                            Float T_val = (d_val + amt);

                            // The value column shows discount plus item value. For example,
                            // T_Discount "10" and Order_Item_Value "240" sum to 250.0, shown as
                            // "250.0".
                            Item_Price =  T_val+"" ;


                            // Rows already added stay visible if a later object fails to parse.
                            tableCreate2();

                        }

                        // Totals are fetched only after every object parsed. An exception in the
                        // loop skips this call, so the summary views keep their "0".
                        Server_Result_Outlet_Ordered_Report_Amount();

                    }else{
                        // With an empty list no totals request is sent, and both summary views
                        // stay at "0".
                        Toast.makeText(Outlet_date_main.this, "No Data Found", Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e1) {
                    Log.d("Response Data Status:",e1.getLocalizedMessage());
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }

        });
    }

    // Query Runs through  Internet to Report Server
    public  void  Server_Result_Outlet_Ordered_Report_Amount(){

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Uses the same parameters as the ordered row request, posted to the amount endpoint.
        params.put("SR_ID",Login_Sr_ID_NoN_Report);
        params.put("From_Date",Get_Date);
        params.put("To_Date",Get_Date);
        params.put("Outlet_Name",Get_outlet_Name);

        client.post(Get_amount_outlet_Wise_Ordered_Report_Url, params, new AsyncHttpResponseHandler() {

            // Shows a cancellable progress dialog until onFinish dismisses it.
            @Override
            public void onStart() {
                // Show Progress Dialog
                pDialog = new ProgressDialog(Outlet_date_main.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }


            public void onFinish() {
                super.onFinish();
                // Dismiss the progress dialog

                pDialog.dismiss();
            }


            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    // JSON Parsing of data
                    JSONArray jArray = new JSONArray(
                            response);

                    // Every object overwrites both views, so the last object's T_Discount and
                    // Order_Item_T_Price are what remain shown.
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject e = jArray.getJSONObject(i);


                            T_Discount_Price = e.getString("T_Discount");
                            T_Value_Price = e.getString("Order_Item_T_Price");


                            // A bad number in one object is logged and skipped; the loop goes on,
                            // and a later object can still set the views.
                            try {

                                float T_V_float_value = (float) Float.parseFloat(T_Discount_Price);
                                float in_float_value = (float) Float.parseFloat(T_Value_Price);

                                float T_d_s = Float.valueOf(T_V_float_value);
                                float in_s = Float.valueOf(in_float_value);

                                // For example, "15" and "500" display as "15.0" and "500.0".
                                tv_d.setText(""+T_d_s);
                                tv_tValue.setText(""+in_s);


                            } catch (NumberFormatException e1) {
                                e1.printStackTrace();
                            }


                        }
                    }
                    else{
                        // On an empty result both stored strings and both views are reset, the
                        // views to "0.0".
                        T_Discount_Price = "0";
                        T_Value_Price = "0";
                        Toast.makeText(Outlet_date_main.this, "No Data Found", Toast.LENGTH_LONG).show();
                        float T_d_s = Float.valueOf(0);
                        float in_s = Float.valueOf(0);

                        tv_d.setText(""+T_d_s);
                        tv_tValue.setText(""+in_s);

                    }

                } catch (JSONException e1) {
                    // A body that is not a JSON array is only logged and leaves both summary views
                    // as they were.
                    Log.d("Response Data Status:",e1.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing when the activity is destroyed, so its window is not
        // left attached to a finished activity.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}

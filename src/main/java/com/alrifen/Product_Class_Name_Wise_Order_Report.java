/*
 * Shows a table of ordered item quantity and value per product class for the logged-in SR between
 * two dates, with a total of all values. On creation the activity takes the SR id from default
 * shared preferences and the dates from the intent extras. It posts them to a server script and
 * builds the header row. For each element of the returned JSON array, onSuccess stores the class
 * name, quantity and price in static fields, adds the price to a static sum, then calls
 * tableCreate, which turns those statics into one table row. The total label is written only after
 * every element has been processed.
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

/**
 This Class For Sr Class Wise Order Report
 */
public class Product_Class_Name_Wise_Order_Report extends AppCompatActivity {

    SharedPreferences appData;
    /**
     * The request goes to Config.web_app followed by this script name, and the reply is read as a
     * JSON array.
     */
    String Product_Class_Name_Wise_Order_Report_Url = Config.web_app + "Product_Class_Name_Wise_Order_Sum_Report.php";
    /**
     * Static inputs shared by all instances of this activity; each onCreate overwrites them.
     */
    public static String Login_Sr_ID_Item_Ordered_Report ;
    public static String Get_Form_Date_Ordered_Report ;
    public static String Get_To_Date_Ordered_Report ;
    private ProgressDialog pDialog;
    /**
     * Set by onSuccess for one element at a time and read by tableCreate, so after the loop they
     * hold the last element only.
     */
    public static String Product_Class_Name ;
    public static String Item_Qty;
    public static String  Total_Item_Price;
    /**
     * Sum of the Total_Order_Item_Price values, set back to 0 whenever a response parses as an
     * array.
     */
    public static  Float Total_Groce_Price=0f;

    TextView tv_d ,tv_tValue;
    TableLayout table;


    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Reason = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_class_name_wise_order_report);
        tv_d = (TextView)findViewById(R.id.tV_date_class);
        tv_tValue = (TextView)findViewById(R.id.tv_T_Value_order);

        appData = PreferenceManager.getDefaultSharedPreferences(Product_Class_Name_Wise_Order_Report.this);


        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("Class Wise Ordered Report");
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Back button Pressing
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without intent extras, getExtras() is null and the exception lands in the catch below,
        // skipping both the request and the header. An absent SR_ID preference becomes an empty
        // string that is still sent.
        try {
            // Retrieve the SR id from Shared Preferences and the date range from the intent
            Login_Sr_ID_Item_Ordered_Report = appData.getString("SR_ID","");
            Get_Form_Date_Ordered_Report = getIntent().getExtras().getString("Report_From_date");
            Get_To_Date_Ordered_Report = getIntent().getExtras().getString("Report_To_date");
            // Produces text such as "Date:-A < To > B"; an absent date shows as "null".
            tv_d.setText("Date:-"+Get_Form_Date_Ordered_Report+" < To > "+ Get_To_Date_Ordered_Report);

            // Request the report from the server
            Server_Result_Product_Class_Name_Wise_Order_Report();
            //===================Header of the Table
            tableheader();


        }catch (Exception e)  {
            e.printStackTrace();
        }

    }// OnCreate Class Close

        /**
         * This Method For Connect To the Server
         * Web service
         */
    public void Server_Result_Product_Class_Name_Wise_Order_Report(){
        // Post Parameter to the Server
        AsyncHttpClient client = new AsyncHttpClient();
        // The three values are posted as form fields, and results come back through the handler
        // passed to post.
        RequestParams params = new RequestParams();

        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date", Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);

        client.post(Product_Class_Name_Wise_Order_Report_Url, params, new AsyncHttpResponseHandler() {


                    @Override
                    public void onStart() {
                        //Initialize progress dialog while sending request
                        pDialog = new ProgressDialog(Product_Class_Name_Wise_Order_Report.this);
                        pDialog.setMessage("Sending Request..");
                        pDialog.setIndeterminate(false);
                        // Back closes only the dialog; with no cancel listener, the request
                        // continues and its rows are still drawn.
                        pDialog.setCancelable(true);
                        pDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog that onStart opened once the request ends.
                        pDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Writes the full raw reply to the debug log.
                        Log.d("Rs service_ReloadSqlDB res ", response);

                        try {
                                // A reply that is not a JSON array raises JSONException, which is
                                // only logged; the table then has just its header and the total
                                // label is left untouched.
                                JSONArray jsonArray = new JSONArray(response);

                            Total_Groce_Price=0f;

                                // An empty array shows a "No Data Found" toast and leaves the
                                // total label unchanged.
                                if(jsonArray.length()>0) {


                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // A missing key throws JSONException. Rows drawn for
                                        // earlier elements remain, and the total is never shown
                                        // because the loop exits first.
                                        Product_Class_Name = jsonObject.getString("Product_Class_Name");
                                        Item_Qty = jsonObject.getString("Total_Order_Item_Quantity");
                                        Total_Item_Price = jsonObject.getString("Total_Order_Item_Price");

                                        // A price that is not numeric throws
                                        // NumberFormatException, which stops the loop and is only logged.
                                        // Float sums can round, for example 0.1 plus 0.2 may show
                                        // as 0.30000001.
                                        Float tValue =Float.parseFloat(Total_Item_Price);

                                        // Example: prices "3" and "4.25" give 0 + 3 + 4.25 = 7.25.
                                        Total_Groce_Price=Total_Groce_Price+tValue;




                                        // Add a table row for this product class
                                        tableCreate();

                                    }//==============================Array loop CLose=======================

                                    float tV=Total_Groce_Price;

                                    // Uses the float's default text, so a sum of 7 shows as "7.0"
                                    // and a sum of 10000000 or more shows in exponent form such as
                                    // "1.0E7".
                                    tv_tValue.setText(""+tV);

                                }else {
                                    Toast.makeText(Product_Class_Name_Wise_Order_Report.this, "No Data Found", Toast.LENGTH_LONG).show();

                                }

                        }catch (JSONException e){
                            Log.d("Response Data Status:",e.getLocalizedMessage());
                        }catch (NumberFormatException e){
                            Log.d("Response Data Status:",e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // Failures are only logged, with no message to the user, and the table
                        // keeps only its header.
                        Log.d(" RS onFailure ", error.toString() );

                    }
                }
        );
    }


    // Builds the header row of the table
    private void tableheader() {
        // The header row goes into header_table, a layout separate from the view_table_Class_Order
        // table that holds the data rows.
        TableLayout stk = (TableLayout) findViewById(R.id.header_table);
        TableRow tbrow = new TableRow(this);

        // All three header cells use this one drawable as their background.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#088A4B"));
        shape.setCornerRadius(1);
        shape.setStroke(1, Color.parseColor("#9900FF"));

        TextView tv3 = new TextView(this);
        tv3.setText("Class Name");
        tv3.setTextColor(Color.parseColor("#FFC104"));
        tv3.setGravity(Gravity.CENTER);
        // Zero width plus equal weights makes each of the three header cells one third of the row
        // width.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        params.weight = 0.2f;
        tv3.setLayoutParams(params);
        tv3.setBackground(shape);
        //=========
        TextView tv4 = new TextView(this);
        tv4.setText("Item Qty");
        tv4.setTextColor(Color.parseColor("#FFC104"));
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        params1.weight = 0.2f;
        tv4.setLayoutParams(params1);
        tv4.setBackground(shape);
        //================
        TextView tv5 = new TextView(this);
        tv5.setText("Item Value");
        tv5.setTextColor(Color.parseColor("#FFC104"));
        tv5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        params2.weight = 0.2f;
        tv5.setLayoutParams(params2);
        tv5.setBackground(shape);
        //============================
        tbrow.addView(tv3);
        tbrow.addView(tv4);
        tbrow.addView(tv5);

        stk.addView(tbrow);

    }

    /**
     * Adds one data row to the dynamic table
     */

    private void tableCreate() {


        // Each row gets a fresh drawable, shared by that row's three cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); //background color
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF")); //borderline size, border color

        // Fetched on each call; rows are appended in the order of the response array.
        table = (TableLayout) findViewById(R.id.view_table_Class_Order);



        TableRow row = new TableRow(this);

        //--------------------------------Class Name
        TextView tvpName = new TextView(this);
        tvpName.setTextColor(Color.BLACK);

        tvpName.setGravity(Gravity.CENTER);

        TableRow.LayoutParams params = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        tvpName.setLayoutParams(params);
        // The weight is set after setLayoutParams, but the view holds the same params object, so
        // it takes effect; equal weights of 0.3 give three equal columns.
        params.weight = 0.3f;
        //--------------------------------Item Qty
        TextView tvqty = new TextView(this);
        tvqty.setTextColor(Color.BLACK);
        tvqty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        tvqty.setLayoutParams(params1);
        params1.weight = 0.3f;
        //-------------------------------- Item Value
        TextView tviVV = new TextView(this);
        // Sets a numeric input type on the value cell; the text shown is the raw price string from
        // the reply.
        tviVV.setInputType(InputType.TYPE_CLASS_NUMBER);
        tviVV.setTextColor(Color.BLACK);
        tviVV.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        tviVV.setLayoutParams(params2);
        params2.weight = 0.3f;

        tvpName.setBackground(gd);
        tvqty.setBackground(gd);
        tviVV.setBackground(gd);

        // Uses the statics filled by onSuccess just before this call; "" + null gives the text
        // "null".
        tvpName.setText(""+ Product_Class_Name);
        tvqty.setText(""+ Item_Qty);
        tviVV.setText(""+ Total_Item_Price);


        row.addView(tvpName);
        row.addView(tvqty);
        row.addView(tviVV);

        // The new row goes below those added for earlier elements of the same reply.
        table.addView(row);


    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still shown by a request that has not finished before the activity's
        // window is torn down.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}

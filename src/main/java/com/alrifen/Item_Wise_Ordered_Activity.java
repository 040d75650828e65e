/*
 * Shows one sales representative's item-wise ordered report for a chosen date as a five-column
 * table, plus discount and value totals, both fetched from the server. onCreate reads the
 * representative ID from default shared preferences and the date from the launching intent. It
 * then starts the rows request, builds the header row and starts the totals request. The rows
 * callback parses a JSON array and, for each element, writes the row values into static fields and
 * calls tableCreate, which reads those fields to append one TableRow. The totals callback writes
 * the discount and value text views directly, and both requests post the same SR_ID and S_Date
 * parameters.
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

public class Item_Wise_Ordered_Activity extends AppCompatActivity {
    TableLayout table;
    SharedPreferences appData;
    private ProgressDialog pDialog;

    TextView tv_d,tv_tValue,Date;
    /**
     * Static fields carry one parsed row from the rows callback into tableCreate, so they must be
     * set before each tableCreate call. They also hold the SR_ID and date posted by both requests
     * and the raw totals strings.
     */
    public static  String Item_Qty,Item_Name , OutLet_Name, Item_Price ,Order_id,
            Login_Sr_ID_Item_Ordered_Report,Get_Date_Item_Ordered_Report,T_Discount_Price,T_Value_Price;
    /**
     * Both endpoints are built by appending a script name to Config.web_app.
     */
    String
            Item_Wise_Ordered_Report_Url = Config.web_app+"Item_Wise_Ordered_Report.php",
            Get_amount_Item_Wise_Ordered_Report_Url = Config.web_app+"Get_amount_Item_Wise_Ordered_Report.php";

    public ArrayList<String>  NoN_Report_Order_ID    = new ArrayList<>();
    public ArrayList<String>  NoN_Report_OutLet_ID   = new ArrayList<>();
    public ArrayList<String>  NoN_Report_Outlet_name = new ArrayList<>();
    public ArrayList<String>  NoN_Report_Reason      = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_wise_order_layout);
        tv_d = (TextView) findViewById(R.id.textViewd_Discount_Order);
        tv_tValue = (TextView) findViewById(R.id.tv_T_Value_Order);
        Date = (TextView) findViewById(R.id.tV_date);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar1);
        toolbar.setTitle("Item Wise Ordered Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every step below sits in one try. If the intent carries no extras, getExtras() returns
        // null and the NullPointerException is caught here, so neither request is sent and no
        // header is drawn. A missing SR_ID preference becomes an empty string and is still posted.
        try {
        Login_Sr_ID_Item_Ordered_Report = appData.getString("SR_ID","");
        Get_Date_Item_Ordered_Report = getIntent().getExtras().getString("Report_date_item");
        Date.setText("Date:-"+Get_Date_Item_Ordered_Report);
            // The rows request only starts here and its rows arrive later through the callback.
            // The header is built synchronously into its own header_table, so header and data rows
            // never compete for position in one table.
            Server_Result_Item_Ordered_Report();
            tableheader();
            Server_Result_Item_Ordered_Report_Amount();
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Posts SR_ID and S_Date to the item report endpoint and turns each element of the returned
     * JSON array into one table row. A progress dialog is shown from onStart until onFinish.
     */
    public void Server_Result_Item_Ordered_Report() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("S_Date",Get_Date_Item_Ordered_Report);
        client.post(Item_Wise_Ordered_Report_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog is created fresh for each request and stored in the field that
                // onFinish dismisses.
                pDialog = new ProgressDialog(Item_Wise_Ordered_Activity.this);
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

                try {
                    String convert = response;
                    // A response that is not a JSON array throws JSONException, which is only
                    // logged, so neither rows nor the toast are shown.
                    JSONArray myJsonArray = new JSONArray(convert);

                    if (myJsonArray.length() >= 1) {

                        for (int i = 0; i < myJsonArray.length(); i++) {
                            JSONObject jsonobject = myJsonArray.getJSONObject(i);

                            // getString throws JSONException on a missing key, which leaves the
                            // loop entirely, so rows after that element are not drawn. The parse
                            // failure below differs because it skips just one row.
                            Order_id           = jsonobject.getString("Order_ID");
                            OutLet_Name        = jsonobject.getString("OutLet_Name");
                            Item_Name          = jsonobject.getString("Item_Name");
                            Item_Qty           = jsonobject.getString("Item_Qty");
                            // This local hides the static T_Discount_Price, so the rows loop does
                            // not overwrite the value written by the totals request.
                            String T_Discount_Price  = jsonobject.getString("T_Discount");
                            String Item_Price_Value  = jsonobject.getString("Order_Item_Value");

                            // A non-numeric T_Discount or Order_Item_Value throws
                            // NumberFormatException. That row is logged and skipped, and any
                            // later rows are still drawn.
                            Float Price_of_discount;
                            Float Price_of_Value;
                            try {
                                Price_of_discount = Float.parseFloat(T_Discount_Price);
                                Price_of_Value    = Float.parseFloat(Item_Price_Value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                continue;
                            }
                             // The Item Value column shows discount plus item value: for
                             // T_Discount "5.5" and Order_Item_Value "100", tPrice is 105.5 and
                             // the cell reads "105.5".
                             float tPrice = Price_of_discount + Price_of_Value;

                            Item_Price = ""+tPrice;

                            // tableCreate reads the static fields just set, so they must be
                            // assigned before this call on each pass.
                            tableCreate();
                        }

                    } else {

                        // Only an empty array reaches here.
                        Toast.makeText(Item_Wise_Ordered_Activity.this, "No Data Found", Toast.LENGTH_LONG).show();


                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());

            }
        });
    }

    /**
     * Posts the same SR_ID and S_Date to the amount endpoint and shows the discount and total
     * value in tv_d and tv_tValue. No progress dialog is used for this request.
     */
    public void Server_Result_Item_Ordered_Report_Amount() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("S_Date",Get_Date_Item_Ordered_Report);
        client.post(Get_amount_Item_Wise_Ordered_Report_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    String convert = response;
                    JSONArray myJsonArray = new JSONArray(convert);
                    if (myJsonArray.length() > 0) {
                        // Each element overwrites both text views, so with several elements the
                        // last one that parses is what stays on screen.
                        for (int i = 0; i < myJsonArray.length(); i++) {
                            JSONObject jsonobject = myJsonArray.getJSONObject(i);

                            T_Discount_Price = jsonobject.getString("T_Discount");
                            T_Value_Price    = jsonobject.getString("Order_Item_T_Price");

                            try{
                                Float Price_of_discount = Float.parseFloat(T_Discount_Price);
                                Float Price_of_Value    = Float.parseFloat(T_Value_Price);
                                float tdisc = Price_of_discount;
                                float tVal = Price_of_Value;

                                // Both setText calls come after both parses, so if either string
                                // is non-numeric neither view changes and the earlier text stays.
                                tv_d.setText(""+tdisc);
                                tv_tValue.setText(""+tVal);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // With an empty array both totals read "0.0", because string concatenation
                        // of 0.00f prints one decimal place.
                        Float floatP = 0.00f;
                        Toast.makeText(Item_Wise_Ordered_Activity.this, "No Data Found", Toast.LENGTH_LONG).show();
                        tv_d.setText(""+floatP);
                        tv_tValue.setText(""+floatP);


                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());

            }
        });
    }
    void setamount(){

     }
    /**
     * Builds the single header row in header_table, separate from the data table. The five column
     * titles follow the same order in which tableCreate fills its cells.
     */
    private void tableheader() {

        TableLayout tableLayout = findViewById(R.id.header_table);
        TableRow tableRow;
        // One drawable is shared as the background of all five header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        tableRow = new TableRow(this);
        TextView textViewOrderID = new TextView(this);
        textViewOrderID.setText("Order ID");
        textViewOrderID.setTextColor(Color.parseColor("#FFC104"));
        textViewOrderID.setGravity(Gravity.CENTER);
        // Width 0 with weight .2 on each of the five cells splits the row into equal fifths.
        // Changing one weight alone makes that column wider or narrower than the rest.
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params1.weight = .2f;
        textViewOrderID.setLayoutParams(params1);
        textViewOrderID.setBackground(gd);



        TextView textViewOutletname = new TextView(this);
        textViewOutletname.setText("Outlet Name");
        textViewOutletname.setTextColor(Color.parseColor("#FFC104"));
        textViewOutletname.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params2.weight = .2f;
        textViewOutletname.setLayoutParams(params2);
        textViewOutletname.setBackground(gd);


        TextView textViewItemName = new TextView(this);
        textViewItemName.setText("Item Name");
        textViewItemName.setTextColor(Color.parseColor("#FFC104"));
        textViewItemName.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params3.weight = .2f;
        textViewItemName.setLayoutParams(params3);
        textViewItemName.setBackground(gd);


        TextView textViewitemQty = new TextView(this);
        textViewitemQty.setText("Item Qty");
        textViewitemQty.setTextColor(Color.parseColor("#FFC104"));
        textViewitemQty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params4.weight = .2f;
        textViewitemQty.setLayoutParams(params4);
        textViewitemQty.setBackground(gd);


        TextView textViewItemvalue = new TextView(this);
        textViewItemvalue.setText("Item Value");
        textViewItemvalue.setTextColor(Color.parseColor("#FFC104"));
        textViewItemvalue.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params5.weight = .2f;
        textViewItemvalue.setLayoutParams(params5);
        textViewItemvalue.setBackground(gd);




        tableRow.addView(textViewOrderID);
        tableRow.addView(textViewOutletname);
        tableRow.addView(textViewItemName);
        tableRow.addView(textViewitemQty);
        tableRow.addView(textViewItemvalue);
        tableLayout.addView(tableRow);
    }


    /**
     * Appends one data row to view_table_Item_Order from the static fields Order_id, OutLet_Name,
     * Item_Name, Item_Qty and Item_Price. Each call draws whatever the last caller assigned.
     */
    private void tableCreate() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));
        table = findViewById(R.id.view_table_Item_Order);
        TableRow tableRow = new TableRow(this);

        TextView txtDyanamicOrderID = new TextView(this);
        txtDyanamicOrderID.setTextColor(Color.BLACK);
        txtDyanamicOrderID.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtDyanamicOrderID.setLayoutParams(params);
        // The weight is set after setLayoutParams, but the view keeps this same params object, so
        // the change still applies at layout.
        params.weight = .2f;


        TextView txtDyanamicOutletname = new TextView(this);
        txtDyanamicOutletname.setTextColor(Color.BLACK);
        txtDyanamicOutletname.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtDyanamicOutletname.setLayoutParams(params1);
        params1.weight = .2f;


        TextView txtDyanamicItemName = new TextView(this);
        txtDyanamicItemName.setTextColor(Color.BLACK);
        txtDyanamicItemName.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtDyanamicItemName.setLayoutParams(params2);
        params2.weight = .2f;


        TextView txtDyanamicitemQTY = new TextView(this);
        txtDyanamicitemQTY.setTextColor(Color.BLACK);
        txtDyanamicitemQTY.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtDyanamicitemQTY.setLayoutParams(params3);
        params3.weight = .2f;

        TextView txtDyanamicitemValue = new TextView(this);
        txtDyanamicitemValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        txtDyanamicitemValue.setTextColor(Color.BLACK);
        txtDyanamicitemValue.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtDyanamicitemValue.setLayoutParams(params4);
        params4.weight = .2f;



        txtDyanamicOrderID.setBackground(gd);
        txtDyanamicOutletname.setBackground(gd);
        txtDyanamicItemName.setBackground(gd);
        txtDyanamicitemQTY.setBackground(gd);
        txtDyanamicitemValue.setBackground(gd);


        // The "" + prefix turns a null field into the text "null" rather than throwing.
        txtDyanamicOrderID.setText("" + Order_id);
        txtDyanamicOutletname.setText("" + OutLet_Name);
        txtDyanamicItemName.setText("" + Item_Name);
        txtDyanamicitemQTY.setText("" + Item_Qty);
        txtDyanamicitemValue.setText("" + Item_Price);


        tableRow.addView(txtDyanamicOrderID);
        tableRow.addView(txtDyanamicOutletname);
        tableRow.addView(txtDyanamicItemName);
        tableRow.addView(txtDyanamicitemQTY);
        tableRow.addView(txtDyanamicitemValue);



        // Rows are appended in response order, each below the ones added earlier.
        table.addView(tableRow);

    }
    }

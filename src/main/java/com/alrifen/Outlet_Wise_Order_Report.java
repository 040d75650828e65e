/*
 * Loads an outlet-wise order report for a date range and shows it as a table plus a discount total
 * and a value total. onCreate reads SR_ID and the outlet name from default shared preferences and
 * the two dates from the launching intent, then starts the detail request. Each element of the
 * detail response is copied into static fields, and tableCreate turns those current values into
 * one table row. Only after every element is processed does the totals request run; it shows a
 * progress dialog while active and fills the two total views. The totals request is made only when
 * the detail response parses as a non-empty array.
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
import android.widget.LinearLayout;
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

public class Outlet_Wise_Order_Report extends AppCompatActivity {
    //URLs
    String Outlet_Wise_Ordered_Report_Url = Config.web_app + "Outlet_Wise_Ordered_Report.php";
    String Get_amount_outlet_Wise_Ordered_Report_Url = Config.web_app + "Get_Amount_Outlet_Wise_Order_Report.php";
    // Strings Declaration....
    public static String Login_Sr_ID_Item_Ordered_Report, Get_Form_Date_Ordered_Report, Get_To_Date_Ordered_Report, Get_outlet_Name,
            Order_id, OutLet_Name, Item_Category, Item_Qty, Item_Price, T_Discount_Price, T_Value_Price;

    SharedPreferences appData;
    /**
     * Created in the totals request's onStart and dismissed in onFinish or onDestroy.
     */
    private ProgressDialog pDialog;
    TableLayout table;
    TextView tv_d, tv_tValue, Date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_wise_order_report);
        tv_d = (TextView) findViewById(R.id.textViewd_Discount_Order);
        tv_tValue = (TextView) findViewById(R.id.tv_T_Value_Order);
        Date = (TextView) findViewById(R.id.tV_date);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar1);
        myToolbar.setTitle("OutLet Wise Ordered Report");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        try {
            Login_Sr_ID_Item_Ordered_Report = appData.getString("SR_ID", "");
            // getExtras() returns null when the intent carries no extras. The resulting
            // NullPointerException is caught below, so neither the request nor the header is
            // built.
            Get_Form_Date_Ordered_Report = getIntent().getExtras().getString("Report_From_date");
            Get_To_Date_Ordered_Report = getIntent().getExtras().getString("Report_To_date");
            // Defaults to "" when absent; that empty value is still sent as Outlet_Name.
            Get_outlet_Name = appData.getString("OutLet_Name_Send_outlet", "");
            Date.setText("Date:-" + Get_Form_Date_Ordered_Report + " < To > " + Get_To_Date_Ordered_Report);
            // client.post returns before the response arrives, so tableheader normally runs first.
            // The header goes into its own header_table, so its position never depends on this
            // order.
            Server_Result_Outlet_Ordered_Report();
            tableheader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Server_Result_Outlet_Ordered_Report() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date", Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);
        params.put("Outlet_Name", Get_outlet_Name);

        client.post(Outlet_Wise_Ordered_Report_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    // A response that is not a JSON array throws JSONException, which is only
                    // logged. The table stays empty and no toast appears.
                    JSONArray jsonArr = new JSONArray(response);
                    if (jsonArr.length() >= 1) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject obj = jsonArr.getJSONObject(i);
                            // getString throws JSONException for a missing key. That aborts the
                            // remaining elements and also skips the totals request.
                            Order_id = obj.getString("Order_ID");
                            OutLet_Name = obj.getString("OutLet_Name");
                            Item_Category = obj.getString("Item_Category");
                            Item_Qty = obj.getString("Item_Qty");

                            String tdiscount = obj.getString("T_Discount");
                            String oitem_value = obj.getString("Order_Item_Value");
                            //converting into float and sum of discount and value...
                            try {
                                // Shown value = discount + item value. For example, "5" and "100"
                                // give Item_Price "105.0". If either string fails to parse, this
                                // element adds no row and the loop moves on.
                                Float Sum_Discount_Value = Float.parseFloat(tdiscount);
                                Float Sum_Order_Item_Value = Float.parseFloat(oitem_value);
                                Item_Price = "" + (Sum_Discount_Value + Sum_Order_Item_Value);
                                tableCreate();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs once, after all rows are added. It never runs for an empty array or
                        // after a JSON error.
                        Server_Result_Item_Ordered_Report_Amount();
                    } else {
                        Toast.makeText(Outlet_Wise_Order_Report.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Log.d(" RS onFailure ", throwable.toString());
            }
        });
    }

    // Server result Item Ordered Report Amount in two text views...
    public void Server_Result_Item_Ordered_Report_Amount() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Item_Ordered_Report);
        params.put("From_Date", Get_Form_Date_Ordered_Report);
        params.put("To_Date", Get_To_Date_Ordered_Report);
        params.put("Outlet_Name", Get_outlet_Name);

        client.post(Get_amount_outlet_Wise_Ordered_Report_Url, params, new AsyncHttpResponseHandler() {
            // Shown for the totals request only. The detail request runs with no dialog.
            public void onStart() {
                pDialog = new ProgressDialog(Outlet_Wise_Order_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            // The library calls onFinish after either success or failure, so the dialog is closed
            // on both paths.
            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jsonArr = new JSONArray(response);
                    // Each element overwrites both views, so when several elements parse, the last
                    // one's totals stay on screen.
                    if (jsonArr.length() > 0) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject obj = jsonArr.getJSONObject(i);
                            T_Discount_Price = obj.getString("T_Discount");
                            T_Value_Price = obj.getString("Order_Item_T_Price");
                            try {
                                Float Discount_Price_Float = Float.parseFloat(T_Discount_Price);
                                Float T_Value_Price_Float = Float.parseFloat(T_Value_Price);
                                // String concatenation with a Float prints a decimal point, e.g.
                                // "250.0" for "250".
                                tv_d.setText("" + Discount_Price_Float);
                                tv_tValue.setText("" + T_Value_Price_Float);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // An empty array shows "0.0" in both total views alongside the "No Data
                        // Found" toast.
                        Float T_Discount_Price_Float = (float) 0.00;
                        Float T_Value_Price_Float = (float) 0.00;
                        Toast.makeText(Outlet_Wise_Order_Report.this, "No Data Found", Toast.LENGTH_LONG).show();
                        tv_d.setText("" + Float.valueOf(T_Discount_Price_Float));
                        tv_tValue.setText("" + Float.valueOf(T_Value_Price_Float));
                    }
                } catch (JSONException e) {
                    // On a parse error the two total views keep their layout text.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Log.d(" RS onFailure ", throwable.toString());
            }
        });
    }

    // Adds the header row of the report table...
    private void tableheader() {
        // The header lives in a separate table from the data rows so each fills independently.
        TableLayout headerTable = (TableLayout) findViewById(R.id.header_table);
        TableRow row_1 = new TableRow(this);
        // One drawable is set as the background of all five header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); //Solid color
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView OrderId = new TextView(this);
        OrderId.setText("Order ID");
        OrderId.setTextColor(Color.parseColor("#FFC104"));
        OrderId.setGravity(Gravity.CENTER);
        // A width of 0 with weight 0.2 on each of the five cells splits the row width equally.
        TableRow.LayoutParams row_SR_No_para = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_SR_No_para.weight = 0.2f;
        OrderId.setLayoutParams(row_SR_No_para);
        OrderId.setBackground(gd);

        TextView OutletName = new TextView(this);
        OutletName.setText("Outlet Name");
        OutletName.setTextColor(Color.parseColor("#FFC104"));
        OutletName.setGravity(Gravity.CENTER);
        TableRow.LayoutParams row_Outlet_Name_para = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_Outlet_Name_para.weight = 0.2f;
        OutletName.setLayoutParams(row_Outlet_Name_para);
        OutletName.setBackground(gd);

        TextView Category = new TextView(this);
        Category.setText("Item Category");
        Category.setTextColor(Color.parseColor("#FFC104"));
        Category.setGravity(Gravity.CENTER);
        TableRow.LayoutParams row_Category_para = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_Category_para.weight = 0.2f;
        Category.setLayoutParams(row_Category_para);
        Category.setBackground(gd);

        TextView Qty = new TextView(this);
        Qty.setText("Item Qty");
        Qty.setTextColor(Color.parseColor("#FFC104"));
        Qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams row_qty_para = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_qty_para.weight = 0.2f;
        Qty.setLayoutParams(row_qty_para);
        Qty.setBackground(gd);

        TextView Price = new TextView(this);
        Price.setText("Item Value");
        Price.setTextColor(Color.parseColor("#FFC104"));
        Price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams row_Price_para = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_Price_para.weight = 0.2f;
        Price.setLayoutParams(row_Price_para);
        Price.setBackground(gd);

        row_1.addView(OrderId);
        row_1.addView(OutletName);
        row_1.addView(Category);
        row_1.addView(Qty);
        row_1.addView(Price);
        headerTable.addView(row_1);
    }

    /**
     * Called once per parsed response element. Each call appends one row to view_table_Item_Order
     * built from the current static row fields.
     */
    private void tableCreate() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); //Solid color
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        // Looked up again on every call and stored in the table field. Rows are only ever added,
        // never cleared.
        table = (TableLayout) findViewById(R.id.view_table_Item_Order);
        TableRow row_2 = new TableRow(this);

        TextView OrderID = new TextView(this);
        OrderID.setTextColor(Color.BLACK);
        OrderID.setGravity(Gravity.CENTER);
        // The weight is set on the params after setLayoutParams. It still applies because the view
        // holds this same object, which is read when the row is measured.
        TableRow.LayoutParams Order_ID = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        OrderID.setLayoutParams(Order_ID);
        Order_ID.weight = 0.2f;

        TextView OutletName = new TextView(this);
        OutletName.setTextColor(Color.BLACK);
        OutletName.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Outlet_Name = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        OutletName.setLayoutParams(Outlet_Name);
        Outlet_Name.weight = 0.2f;

        TextView Category = new TextView(this);
        Category.setTextColor(Color.BLACK);
        Category.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Outlet_Category = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        Category.setLayoutParams(Outlet_Category);
        Outlet_Category.weight = 0.2f;

        TextView Qty = new TextView(this);
        Qty.setTextColor(Color.BLACK);
        Qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Outlet_Qty = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        Qty.setLayoutParams(Outlet_Qty);
        Outlet_Qty.weight = 0.2f;

        TextView Price = new TextView(this);
        Price.setInputType(InputType.TYPE_CLASS_NUMBER);
        Price.setTextColor(Color.BLACK);
        Price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Outlet_Price = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        Price.setLayoutParams(Outlet_Price);
        Outlet_Price.weight = 0.2f;

        // Setting Backgrounds To TextView For Showing The Boundaries....
        OrderID.setBackground(gd);
        OutletName.setBackground(gd);
        Category.setBackground(gd);
        Qty.setBackground(gd);
        Price.setBackground(gd);

        // These values come from the element the response loop just processed. Item_Price is the
        // summed figure, not a raw server field.
        OrderID.setText("" + Order_id);
        OutletName.setText("" + OutLet_Name);
        Category.setText("" + Item_Category);
        Qty.setText("" + Item_Qty);
        Price.setText("" + Item_Price);

        row_2.addView(OrderID);
        row_2.addView(OutletName);
        row_2.addView(Category);
        row_2.addView(Qty);
        row_2.addView(Price);
        // Rows appear in the order of the response array.
        table.addView(row_2);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the activity is destroyed while the totals request is still in
        // flight, so the dialog's window does not outlive it.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}

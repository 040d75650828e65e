/*
 * Shows a salesperson's GRV orders for a chosen date range, with the summed amount, fetched from a
 * web endpoint. onCreate reads the SR id from default shared preferences and fills both date
 * fields with today. When a network is up, it queues the first load through response. The search
 * button queues the same call with the dates last set by the two pickers. The success callback in
 * response appends the parsed rows to userClassAray, binds a new list adapter and writes the
 * total. Tapping a row opens the detail screen with that row's values, while Order_Summary_Alert
 * and Dialog_cancel_Alert lead into Server_Result_Item_Stock_List, which posts a delete and
 * reloads the list on success.
 */
package com.alrifen.grv_summary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrifen.Config;
import com.alrifen.R;
import com.alrifen.order_summery.OrderSummeryDetailsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static fields below are shared by every instance of this screen and outlive any one instance
 * while the process runs, so each new instance overwrites them in onCreate.
 */
public class Grv_OrderSummeryActivity extends AppCompatActivity {
    /**
     * Summary endpoint, built once from Config.web_app when the class loads; response posts srid,
     * Strt_date and end_date to it.
     */
    public static final String ORDER_SUMMERY = Config.web_app + "GRV_Order_Summery.php";
    /**
     * SR id read from the SR_ID preference in onCreate, or an empty string when unset; it is sent
     * with every summary request and used as a menu item title.
     */
    public static String Login_Sr_ID_order;
    /**
     * refreshEvents dereferences this adapter, so it must be non-null whenever that method runs;
     * response binds a separately created adapter to the list instead.
     */
    public static Grv_OrderSummeryBaseAdapter adapter;
    /**
     * Start and end dates in year-first request form: zero-padded yyyy-MM-dd from onCreate,
     * unpadded after a picker choice (day 5 of the third month gives the year followed by -3-5).
     */
    public static String Report_date, Report_date2;
    /**
     * Outlet id and name read from preferences in onCreate, empty when unset.
     */
    public static String Check_OGet_Outlet_Id;
    public static String Check_OGet_OutLet_Name;

    /**
     * Raw amount text of the last row parsed by response; reset to "0" at the start of every
     * successful reply.
     */
    public static String GRV_Order_Total_Amount = "0";
    /**
     * Running sum of the row amounts in the latest reply, reset to 0.0 before parsing and printed
     * with four decimals.
     */
    public static Double tvOAmt_Sum_amt = 0.0;

    ListView lvOrderSummery;
    SharedPreferences appData;
    Button btnSearchOrder;
    EditText edt_Report_order_date, edt_Report_order_end_date;
    /**
     * Rows backing the list. Item clicks index into it by position, so it must hold the same rows,
     * in the same order, as the adapter bound to the list view.
     */
    ArrayList<Grv_OrderSummeryClass> userClassAray;
    TextView tvOAmt_Sum;
    private ProgressDialog pDialog;
    private ProgressDialog pDialog_next;
    private ProgressBar mProgressBar;
    /**
     * Today's date, captured once in onCreate. The pickers open on these values, and because
     * onDateSet's parameters shadow these names, a selection never updates them.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    private Calendar cal2;
    private int day2;
    private int month2;
    private int year2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen and starts the first load. The step order matters because response and
        // the listeners read fields that are filled earlier in this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grv_activity_order_summery);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_summery);
        toolbar.setTitle("FMS >GRV Order Summary");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Up arrow only finishes this activity, returning to whatever started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Missing preferences read as empty strings, so a first run sends an empty srid.
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Login_Sr_ID_order = appData.getString("SR_ID", "");
        Check_OGet_Outlet_Id = appData.getString("Check_OutLet_Id", "");
        Check_OGet_OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
        edt_Report_order_date = (EditText) findViewById(R.id.edt_Report_order_date);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        userClassAray = new ArrayList<Grv_OrderSummeryClass>();
        lvOrderSummery = (ListView) findViewById(R.id.lvOrderSummery_GRV);
        edt_Report_order_end_date = (EditText) findViewById(R.id.edt_Report_order_end_date);
        btnSearchOrder = (Button) findViewById(R.id.btnSearchOrder);
        tvOAmt_Sum = (TextView) findViewById(R.id.lvOrder_Summery);
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, which is what DatePickerDialog expects, so the value is
        // stored unchanged for the pickers.
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // The display and request formats differ: the field shows dd-MM-yyyy while the server gets
        // yyyy-MM-dd. For the fifth day of the third month, the field reads 05-03 followed by the
        // year, and Report_date reads the year followed by -03-05.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        cal2 = Calendar.getInstance();
        day2 = cal2.get(Calendar.DAY_OF_MONTH);
        month2 = cal2.get(Calendar.MONTH);
        year2 = cal2.get(Calendar.YEAR);
        DateFormat dateFormat_end = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormat2_end = new SimpleDateFormat("dd-MM-yyyy");
        Date date2 = new Date();
        // Both fields start at today and are formatted from the same Date, so the first request
        // covers a single day.
        edt_Report_order_date.setText("" + dateFormat2.format(date));//set_text_format
        Report_date = "" + dateFormat.format(date);
        edt_Report_order_end_date.setText("" + dateFormat2_end.format(date));
        Report_date2 = "" + dateFormat_end.format(date);


        // The field was filled just above, so this path clears the error and, when online, queues
        // today's load.
        if (edt_Report_order_date.getText().toString().equals("")) {
            edt_Report_order_date.setError("Date Empty");
        } else {
            edt_Report_order_date.setError(null);
            if (isConnectingToInternet()) {
                response(Login_Sr_ID_order, Report_date, Report_date2);
                // Clearing right after queuing still runs before the rows arrive. Volley delivers
                // the reply later on the main thread, after this method returns, so the callback
                // appends to an empty list.
                userClassAray.clear();
            } else {
                Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
            }
        }
        if (edt_Report_order_end_date.getText().toString().equals("")) {
            edt_Report_order_end_date.setError("Date Empty");
        } else {
            edt_Report_order_end_date.setError(null);

        }
        // Tapping a date field opens its picker. The chosen value updates only the field and the
        // matching static date; no request is sent until the search button is pressed.
        edt_Report_order_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });
        edt_Report_order_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog2();
            }
        });

        // The position indexes userClassAray, the list the bound adapter was built from. The
        // tapped row's values go to Grv_SummeryDetailsActivity as extras, along with the SR id
        // from the static field.
        lvOrderSummery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String outletid = userClassAray.get(position).getOutLet_ID();
                String outletName = userClassAray.get(position).getOutLet_Name();
                String date = userClassAray.get(position).getGrv_Order_date();
                String Order_ID = userClassAray.get(position).getGRV_Order_Id();
                String Order_Amount = userClassAray.get(position).getGRV_Order_Total_Amount();
                String status = userClassAray.get(position).getStatus();

                Intent intent = new Intent(Grv_OrderSummeryActivity.this, Grv_SummeryDetailsActivity.class);
                intent.putExtra("sr_id", Login_Sr_ID_order);
                intent.putExtra("outlet_id", outletid);
                intent.putExtra("date", date);
                intent.putExtra("Order_ID", Order_ID);
                intent.putExtra("Order_Amount", Order_Amount);
                intent.putExtra("outletName", outletName);
                startActivity(intent);
            }
        });
        // Re-queries with whatever dates were last set. The list is cleared after queuing, for the
        // same reason as in onCreate, so the new reply replaces the old rows instead of adding to
        // them.
        btnSearchOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("date", Report_date + "->" + Report_date2);
                if (isConnectingToInternet()) {
                    response(Login_Sr_ID_order, Report_date, Report_date2);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
                }
                userClassAray.clear();
            }
        });
    }

    /*Asks for confirmation before cancelling an order*/
    public void Dialog_cancel_Alert(final String outletId, final String date, final String Order_ID) {
        // Yes sends the delete for this order's outlet, date and id; No only lets the dialog
        // close.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        Server_Result_Item_Stock_List(outletId, date, Order_ID);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        // The dialog body is built in code: an orange title bar stacked vertically above a light
        // grey prompt.
        AlertDialog.Builder SR_builder = new AlertDialog.Builder(Grv_OrderSummeryActivity.this);
        LinearLayout helperLayer = new LinearLayout(this);
        helperLayer.setOrientation(LinearLayout.VERTICAL);
        final TextView label = new TextView(this);
        label.setText("Order Cancel Confirm Alert!");
        label.setGravity(Gravity.CENTER);
        label.setCompoundDrawablePadding(20);
        label.setTextColor(Color.parseColor("#FFFFFF"));
        label.setPadding(10, 10, 10, 10);
        label.setBackgroundColor(Color.parseColor("#f26522"));
        label.setTextSize(18);
        final TextView in = new TextView(this);
        in.setTypeface(Typeface.SERIF);
        in.setText("Do You Want to Cancel Order ?");
        in.setTextColor(Color.parseColor("#000000"));
        in.setPadding(20, 20, 20, 20);
        in.setBackgroundColor(Color.parseColor("#F5F5F5"));
        in.setTextSize(15);
        helperLayer.addView(label);
        helperLayer.addView(in);

        SR_builder.setView(helperLayer);
        //  set buttons for showing alert message
        SR_builder.setPositiveButton(Html.fromHtml("<b>" + "Yes" + "<b>"), dialogClickListener);
        SR_builder.setNegativeButton(Html.fromHtml("<b>" + "No" + "<b>"), dialogClickListener);
        SR_builder.show();
    }

    /*Lets the user open the order details or cancel the order*/
    public void Order_Summary_Alert(final String Login_Sr_ID_order, final String outletId, final String date, final String Order_ID, final String Order_Amount, final String outletName) {
        // Positive opens OrderSummeryDetailsActivity with the same extra keys that a list click
        // sends to Grv_SummeryDetailsActivity. Negative does not cancel the order directly; it
        // opens Dialog_cancel_Alert for a second confirmation.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        Intent intent = new Intent(Grv_OrderSummeryActivity.this, OrderSummeryDetailsActivity.class);
                        // The Login_Sr_ID_order parameter shadows the static field, so the
                        // caller's value is the one passed on.
                        intent.putExtra("sr_id", Login_Sr_ID_order);
                        intent.putExtra("outlet_id", outletId);
                        intent.putExtra("date", date);
                        intent.putExtra("Order_ID", Order_ID);
                        intent.putExtra("Order_Amount", Order_Amount);
                        intent.putExtra("outletName", outletName);
                        startActivity(intent);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        Dialog_cancel_Alert(outletId, date, Order_ID);
                        break;
                }
            }
        };
        AlertDialog.Builder SR_builder = new AlertDialog.Builder(Grv_OrderSummeryActivity.this);
        LinearLayout helperLayer = new LinearLayout(this);
        helperLayer.setOrientation(LinearLayout.VERTICAL);
        final TextView label = new TextView(this);
        label.setText("Order Summary Alert!");
        label.setGravity(Gravity.CENTER);
        label.setCompoundDrawablePadding(20);
        label.setTextColor(Color.parseColor("#FFFFFF"));
        label.setPadding(10, 10, 10, 10);
        label.setBackgroundColor(Color.parseColor("#f26522"));
        label.setTextSize(18);
        final TextView in = new TextView(this);
        in.setTypeface(Typeface.SERIF);
        in.setText("What You Want to Do ?");
        in.setTextColor(Color.parseColor("#000000"));
        in.setPadding(20, 20, 20, 20);
        in.setBackgroundColor(Color.parseColor("#F5F5F5"));
        in.setTextSize(15);
        helperLayer.addView(label);
        helperLayer.addView(in);

        SR_builder.setView(helperLayer);
        //  set buttons for showing alert message
        SR_builder.setPositiveButton(Html.fromHtml("<b>" + "Order Details" + "<b>"), dialogClickListener);
        SR_builder.setNegativeButton(Html.fromHtml("<b>" + "Cancel Order" + "<b>"), dialogClickListener);
        SR_builder.show();
    }

    /**
     * Replaces the list contents in place, then notifies the static adapter. If adapter is null,
     * the call throws NullPointerException after the list has already been changed.
     */
    public void refreshEvents(List<Grv_OrderSummeryClass> dogList) {
        userClassAray.clear();
        userClassAray.addAll(dogList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Delete endpoint, posted to by Server_Result_Item_Stock_List.
     */
    private String Ulr_Delete_Order_From_Order_Summary = Config.web_app + "Delete_Order_From_Order_Summary.php";

    /**
     * Posts Site_Code, date and Order_ID to the delete endpoint behind a cancelable progress
     * dialog. On a success value of 1 it queues a fresh summary for the current date range. Every
     * reply that parses shows the server's message in a centred toast and closes the dialog.
     */
    public void Server_Result_Item_Stock_List(final String outletId, final String date, final String Order_ID) {
        pDialog = new ProgressDialog(Grv_OrderSummeryActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue MyRequestQueue = Volley.newRequestQueue(Grv_OrderSummeryActivity.this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_Delete_Order_From_Order_Summary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Get_SR_Outlet ", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int success = jsonObj.getInt("success");
                    String message = jsonObj.getString("message");
                    // Only a success value of 1 triggers the reload. Any other value still shows
                    // the message and closes the dialog, and the list stays as it was.
                    if (success == 1) {
                        if (isConnectingToInternet()) {
                            response(Login_Sr_ID_order, Report_date, Report_date2);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
                        }
                        // As in onCreate, this clear runs before the reload's reply arrives, so
                        // the reloaded rows replace the old ones instead of joining them.
                        userClassAray.clear();

                    }
                    Toast toast = Toast.makeText(Grv_OrderSummeryActivity.this, message, Toast.LENGTH_LONG);
                    View toastView = toast.getView();
                    toastView.setBackgroundResource(R.drawable.textinputborder);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(toastView);
                    toast.show();
                    pDialog.dismiss();
                } catch (JSONException e) {

                    // A reply that is not a JSON object with success and message ends here, with
                    // only a log entry.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server failure of the delete is only logged.
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // The outlet id is sent under the key Site_Code.
                MyData.put("Site_Code", outletId); //Add the data you'd like to send to the server.
                MyData.put("date", date);
                MyData.put("Order_ID", Order_ID);
                return MyData;
            }
        };
        // 35 000 ms timeout with one retry. Volley adds the timeout times the multiplier of 1.0
        // before retrying, so the second attempt waits up to 70 000 ms.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,
                1,
                1.0f));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Opens a picker for the start date, seeded with the date captured in onCreate.
     */
    public void DateDialog() {//datepicker dialog call
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            // DatePicker months are zero-based, so 1 is added before formatting: picking the third
            // month delivers 2, and onPopulateSet receives 3.
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // arg1 = year
                // arg2 = month
                // arg3 = day
                onPopulateSet(year, monthOfYear + 1, dayOfMonth);
            }
        };
        DatePickerDialog datedialog = new DatePickerDialog(this, dateListener, year, month, day);
        datedialog.show();
    }

    /**
     * Works like DateDialog, but for the end date, seeded from the second Calendar read in
     * onCreate.
     */
    public void DateDialog2() {//datepicker dialog call
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // arg1 = year
                // arg2 = month
                // arg3 = day
                onPopulateSet2(year, monthOfYear + 1, dayOfMonth);
            }
        };
        DatePickerDialog datedialog = new DatePickerDialog(this, dateListener, year2, month2, day2);
        datedialog.show();
    }

    /**
     * Writes the picked start date without zero padding. Day 5 of month 3 shows as 5-3 followed by
     * the year, and Report_date becomes the year followed by -3-5, unlike the padded form set at
     * startup.
     */
    private void onPopulateSet(int year, int month, int day) {
        edt_Report_order_date.setText((day) + "-" + month + "-" + year);
        Report_date = year + "-" + month + "-" + day;
        edt_Report_order_date.setError(null);
        // The text was set to a non-empty value just above, so the else branch is the one taken.
        if (edt_Report_order_date.getText().toString().equals("")) {
            edt_Report_order_date.setError("Date Empty");
        } else {
            edt_Report_order_date.setError(null);
            Log.e("date", edt_Report_order_date.getText().toString());
        }
    }

    /**
     * Mirror of onPopulateSet for the end field and Report_date2. Neither method compares the two
     * dates, so an end date before the start date is sent exactly as chosen.
     */
    private void onPopulateSet2(int year, int month, int day) {
        edt_Report_order_end_date.setText((day) + "-" + month + "-" + year);
        Report_date2 = year + "-" + month + "-" + day;
        edt_Report_order_end_date.setError(null);
        if (edt_Report_order_end_date.getText().toString().equals("")) {
            edt_Report_order_end_date.setError("Date Empty");
        } else {
            edt_Report_order_end_date.setError(null);
            Log.e("date", edt_Report_order_end_date.getText().toString());
        }
    }

    /**
     * Queues the summary request. The list and the total are rebuilt only in the success callback,
     * and the error callback closes the progress dialog, clears the list view and shows a message.
     */
    public void response(final String sr_id, final String date, final String endDate) {//response order summery date
        // Each call stores a new progress dialog in pDialog_next, and the callbacks dismiss
        // whichever dialog the field holds when they run.
        pDialog_next = new ProgressDialog(Grv_OrderSummeryActivity.this);
        pDialog_next.setMessage("Sending Request..GRV_Order_Summery");
        pDialog_next.setIndeterminate(false);
        pDialog_next.show();
        String resultURL = ORDER_SUMMERY;
        Log.d("Rs resultURL", resultURL);
        RequestQueue MyRequestQueue = Volley.newRequestQueue(Grv_OrderSummeryActivity.this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, resultURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("GRV_Order_Summery", response);
                        try {

                            // The totals restart for every reply, so the label reflects only this
                            // reply's rows.
                            GRV_Order_Total_Amount = "0";
                            tvOAmt_Sum_amt = 0.0;
                            Double tvOAmt_Sum_amt_Local = 0.0;
                            JSONArray JsonArray = new JSONArray(response);
                            // An empty array is the no-data case: the list view is unbound, a
                            // toast is shown, and the total label keeps its previous text.
                            if (JsonArray.length() > 0) {
                                for (int i = 0; i < JsonArray.length(); i++) {

                                    JSONObject jsonObj = JsonArray.getJSONObject(i);
                                    String outlet = jsonObj.getString("OutLet_ID");
                                    // The display name joins the outlet id and the site name on
                                    // two lines.
                                    String OutLet_Name = jsonObj.getString("OutLet_ID") + "\n" + jsonObj.getString("Site_Name");
                                    // Written to the static field for each row, so after the loop
                                    // it holds the last row's amount.
                                    GRV_Order_Total_Amount = jsonObj.getString("GRV_Order_Total_Amount");
                                    String grv_date = jsonObj.getString("party_grv_date");
                                    String Order_ID = jsonObj.getString("GRV_Order_Id");
                                    String GRV_Order_No = jsonObj.getString("party_GRV_number");
                                    // The row's status slot is filled from the Order_date key.
                                    String jsonObj_status = jsonObj.getString("Order_date");

                                    // a missing amount counts as zero
                                    Double outlet_amt;
                                    // Besides an empty string, the literal text null also adds
                                    // nothing. Any other non-numeric text makes parseDouble throw
                                    // NumberFormatException, which the JSONException handler below
                                    // does not catch.
                                    if ((GRV_Order_Total_Amount.isEmpty() || GRV_Order_Total_Amount.equalsIgnoreCase("null")) == true) {
                                        outlet_amt = Double.parseDouble("0");
                                    } else {
                                        outlet_amt = Double.parseDouble(GRV_Order_Total_Amount);
                                    }
                                    // Example: amounts of 120.5, null and 79.25 sum to 199.75.
                                    tvOAmt_Sum_amt = tvOAmt_Sum_amt + outlet_amt;

                                    // The raw amount text, not the parsed number, is stored on the
                                    // row, so a null amount still shows as null in the list.
                                    Grv_OrderSummeryClass test = new Grv_OrderSummeryClass(outlet, OutLet_Name, GRV_Order_Total_Amount, grv_date, Order_ID, GRV_Order_No, jsonObj_status);

                                    userClassAray.add(test);
                                }

                                pDialog_next.dismiss();

                                Log.e("Data", userClassAray.toString());

                                // A fresh adapter over userClassAray is bound on every reply; the
                                // static adapter field is not used here.
                                lvOrderSummery.setAdapter(new Grv_OrderSummeryBaseAdapter(Grv_OrderSummeryActivity.this, userClassAray));
                                // Four decimals are used, so a sum of 199.75 prints as 199.7500.
                                String amt = String.format("%.4f", tvOAmt_Sum_amt);
                                tvOAmt_Sum.setText("Summation Of Total GRV Order Amt:" + amt.toString());
                            } else {
                                pDialog_next.dismiss();
                                lvOrderSummery.setAdapter(null);
                                Toast toast = Toast.makeText(Grv_OrderSummeryActivity.this, "No Data Found", Toast.LENGTH_LONG);
                                View toastView = toast.getView();
                                toastView.setBackgroundResource(R.drawable.textinputborder);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(toastView);
                                toast.show();
                            }

                        } catch (JSONException e) {
                            // Malformed JSON, or a row missing any of the keys read above, unbinds
                            // the list view. Rows appended before the failing element stay in
                            // userClassAray.
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                            pDialog_next.dismiss();
                            lvOrderSummery.setAdapter(null);
                        }
                    }
                }, new Response.ErrorListener() {
            // Network or server errors, including a timeout after the single retry, close the
            // dialog, unbind the list and ask the user to try again.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("GRV_Order_Summery", error.toString());
                pDialog_next.dismiss();
                lvOrderSummery.setAdapter(null);
                Toast.makeText(getApplicationContext(), "Request Failed, Please Try Again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                // The values come from the method arguments, not the static fields, although every
                // shown caller passes the static ones.
                MyData.put("srid", sr_id); //Add the data you'd like to send to the server.
                MyData.put("Strt_date", date);
                MyData.put("end_date", endDate);
                Log.d("GRV_Order_Summery ,,", "?sr_id=" + sr_id + "&&date=" + date + "&&endDate=" + endDate);
                return MyData;
            }
        };
        // Same policy as the delete: 35 000 ms for the first attempt and one retry at up to 70 000
        // ms.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,
                1,
                1.0f));
        MyRequestQueue.add(MyStringRequest);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exit_menu, menu);
        // Shows the SR id as a menu item title and hides the check-out and log-out items on this
        // screen.
        menu.findItem(R.id.Sr_ID).setTitle(Login_Sr_ID_order);
        menu.findItem(R.id.action_Check_Out).setVisible(false);
        menu.findItem(R.id.action_Log_Out).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No network,
     * or any other type such as Ethernet, gives false. It reports that a network is present, not
     * that the server can be reached.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
}

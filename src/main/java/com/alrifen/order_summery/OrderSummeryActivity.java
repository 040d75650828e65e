/*
 * Shows the orders recorded for the user held in the SR_ID preference between two chosen dates,
 * fetched from a server, with their summed amount, and lets the user open or cancel an order.
 * onCreate fills both date fields with today and loads the list once. It also wires up the date
 * pickers, the search button and row taps. response posts the user id and date range, then
 * rebuilds the list and the total from the JSON reply. Tapping a row runs a chain of three
 * dialogs: open details, or confirm a cancel, pick a reason from the local database and post the
 * cancellation, which reloads the list.
 */
package com.alrifen.order_summery;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.alrifen.SQLIteDatabase_LocalDB;
import com.alrifen.spacial_foc.URLS;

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
 * Activity whose view and dialog references are instance fields, while the query dates, the user
 * id, the running total and the chosen cancel reason are public static fields that callbacks read
 * at the moment they run.
 */
public class OrderSummeryActivity extends AppCompatActivity {

    /**
     * Rows behind the list; response appends to it and row taps index it by position, so it must
     * hold exactly the rows the current adapter was built from. Callers clear it right after
     * queuing a reload, which works because Volley delivers the reply later on the main thread.
     */
    ArrayList<OrderSummeryClass> userClassAray;

    public static OrderSummeryBaseAdapter adapter;
    ListView lvOrderSummery;
    /**
     * pDialog covers the cancel request and pDialog_next the list reload; they are kept apart
     * because a successful cancel starts a reload, which creates its own dialog, before dismissing
     * the cancel dialog.
     */
    private ProgressDialog pDialog,pDialog_next;
    private ProgressBar mProgressBar;
    ArrayAdapter dataAdapter;
    SQLIteDatabase_LocalDB db;
    TextView tvOAmt_Sum;
    /**
     * Report_date and Report_date2 are the start and end dates sent as date and endDate;
     * Login_Sr_ID_order is the SR_ID preference, or an empty string if it is unset.
     */
    public static String Report_date, Report_date2,Login_Sr_ID_order;
    Button btnSearchOrder;
    EditText edt_Report_order_date,edt_Report_order_end_date;
    /**
     * Sum of Order_Amount over the rows of the last reply that had rows; response resets it to 0.0
     * at the start of each parse.
     */
    public static Double tvOAmt_Sum_amt =0.0;
    /**
     * Today's day, month and year, captured once in onCreate to seed the start date picker.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The same three values for the end date picker.
     */
    private int year2;
    private int month2;
    private int day2;
    private Calendar cal;
    private Calendar cal2;
    /**
     * Cancel endpoint, built from Config.web_app when the activity object is constructed.
     */
    private String Ulr_Delete_Order_From_Order_Summary =Config.web_app+"Delete_Order_From_Order_Summary_1.php";

    /**
     * Parallel lists loaded from the local database; a spinner position indexes both, so they must
     * come back in the same order and length.
     */
    public ArrayList<String> Reason_Id = new ArrayList<>();
    public ArrayList<String> Reason_Name = new ArrayList<>();
    /**
     * Written by the reason spinner and read when Submit is pressed, so the reason sent is the
     * last one selected.
     */
    public static String Cancel_Order_Reason_Name, Cancel_Order_Reason_ID ;
    SharedPreferences appData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summery);

        // Local database that supplies the cancel reasons shown in the final dialog.
        db=new SQLIteDatabase_LocalDB(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_summery);
        toolbar.setTitle("Sihir >Order Summary");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Login_Sr_ID_order=appData.getString("SR_ID", "");
        edt_Report_order_date=(EditText)findViewById(R.id.edt_Report_order_date);
         mProgressBar = (ProgressBar)findViewById(R.id.progressBar);
        userClassAray = new ArrayList<OrderSummeryClass>();
        lvOrderSummery=(ListView) findViewById(R.id.lvOrderSummery);

        edt_Report_order_end_date = (EditText) findViewById(R.id.edt_Report_order_end_date);
        btnSearchOrder=(Button) findViewById(R.id.btnSearchOrder);
        tvOAmt_Sum=(TextView)findViewById(R.id.lvOrder_Summery);
        /***********************************************************
         * This is code for date picker
         ********************************************************/

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // sdf11 and sdf21 give the server format yyyy-MM-dd, and sdf12 and sdf22 give the display
        // format dd-MM-yyyy. Both fields are formatted from date1, so start and end begin on
        // today.
        DateFormat sdf11 = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat sdf12 = new SimpleDateFormat("dd-MM-yyyy");
        Date date1 = new Date();

        cal2 = Calendar.getInstance();

        day2 = cal2.get(Calendar.DAY_OF_MONTH);
        month2 = cal2.get(Calendar.MONTH);
        year2 = cal2.get(Calendar.YEAR);
        DateFormat sdf21 = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat sdf22 = new SimpleDateFormat("dd-MM-yyyy");
        Date date2 = new Date();
        edt_Report_order_date.setText("" +sdf12.format(date1));
        Report_date=""+sdf11.format(date1);

        edt_Report_order_end_date.setText("" +sdf22.format(date1));
        Report_date2=""+sdf21.format(date1);
        /********************************************************************************/


        if(edt_Report_order_date.getText().toString().equals("")){
            edt_Report_order_date.setError("Date Empty");
        }
        else
        {
            edt_Report_order_date.setError(null);
            if(isConnectingToInternet())
            {
                response(Login_Sr_ID_order,Report_date,Report_date2);
                // Clearing after the call is fine: the request is only queued here, and its reply,
                // which appends the rows, is handled on the main thread after onCreate returns.
                userClassAray.clear();

            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_LONG).show();
            }
        }
        if(edt_Report_order_end_date.getText().toString().equals("")){
            edt_Report_order_end_date.setError("Date Empty");
        }
        else
        {
            edt_Report_order_end_date.setError(null);
        }
        // Tapping a date field opens a picker rather than accepting typing; the chosen date
        // updates both the field and the static date that the next search sends.
        edt_Report_order_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog();



            }
        });

        edt_Report_order_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog2();



            }
        });
        // The position maps straight into userClassAray because the adapter set in response is
        // built over that same list.
        lvOrderSummery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String outlet_id=userClassAray.get(position).getOutLet_ID();
                String outletName=userClassAray.get(position).getOutLet_Name();
                String date=userClassAray.get(position).getDate();
                String Order_ID=userClassAray.get(position).getOrder_ID();
                String Order_Amount=userClassAray.get(position).getOrder_Amount();
                userClassAray.get(position).getStatus();
                Order_Summary_Alert(Login_Sr_ID_order,outlet_id,date,Order_ID,Order_Amount,outletName);

            }
        });
        // Reloads with the static dates as the pickers last set them, in whatever order the user
        // chose them.
        btnSearchOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("date", Report_date + "->" + Report_date2);
                if (isConnectingToInternet()) {
                    OrderSummeryActivity.this.response(Login_Sr_ID_order, Report_date, Report_date2);

                } else {
                    Toast.makeText(OrderSummeryActivity.this.getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
                }
                userClassAray.clear();
            }
        });
    }
    /**
     * Third dialog of the cancel chain. It shows a reason spinner and, on Submit, posts the
     * cancellation with the value held in Cancel_Order_Reason_ID. No takes no action, and the
     * dialog closes on either button.
     */
    public void Dialog_cancel_Alert_Final(final String outletId, final String date, final String Order_ID){
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        Server_Result_Item_Stock_List(outletId,date,Order_ID,Cancel_Order_Reason_ID);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }
            }
        };
        //Alert dialog Message
        AlertDialog.Builder build=new AlertDialog.Builder(this);
        LinearLayout parent=new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        //TextView for Title
        TextView titleText=new TextView(this);
        titleText.setText("Order Cancel Confirm Alert!");
        titleText.setGravity(Gravity.CENTER);
        titleText.setCompoundDrawablePadding(20);
        titleText.setTextColor(Color.parseColor("#FFFFFF"));
        titleText.setPadding(10,10,10,10);
        titleText.setBackgroundColor(Color.parseColor("#f26522"));
        titleText.setTextSize(18);
        //TextView for Messege
        TextView messageText=new TextView(this);
        messageText.setTypeface(Typeface.SERIF);
        messageText.setText("Plz GIve Cancel Order Reason");
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setPadding(20,20,20,20);
        messageText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageText.setTextSize(15);
        messageText.setTextColor(Color.BLUE);
        messageText.setGravity(Gravity.CENTER);


        parent.addView(titleText);
        parent.addView(messageText);

        /*******************************************************************
         * This is code for set spinner for cancel order
         * *******************************************************************
         */
        Reason_Name.clear();
        Reason_Id.clear();
        Reason_Name= db.Get_Cancel_order_Name();
        Reason_Id=db.Get_Cancel_order_ID();

        LinearLayout ss = new LinearLayout(this);
        ss.setOrientation(LinearLayout.HORIZONTAL);
        ss.setGravity(Gravity.LEFT);




          TextView textView = new TextView(this);
            textView.setText("Cancel Order Reason ");

                  textView.setPadding(25, 00, 5, 00);
                  textView.setTextColor(Color.BLUE);

                Spinner spinnerSite = new Spinner(this);
                spinnerSite.setPadding(0,0,20,0);
                   spinnerSite.setBackgroundResource(R.drawable.sp_bg);



           // The adapter wraps Reason_Name itself, so each spinner position lines up by index with
           // Reason_Id.
           dataAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, Reason_Name);
          dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerSite.setAdapter(dataAdapter);
            spinnerSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
       @Override
    public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
        // Recolours the selected item's text; any exception here, such as a missing child view, is
        // printed and ignored so that the selection is still recorded.
        try
          {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.YELLOW);
            } catch (Exception e) {
                e.printStackTrace();
            }
        Cancel_Order_Reason_Name = "";
       Cancel_Order_Reason_ID = "";
       // Both values are read at the same position, which pairs the shown name with its id.
       Cancel_Order_Reason_Name =Reason_Name.get(position);
       Cancel_Order_Reason_ID =Reason_Id.get(position);
      Log.d("Rs Cancel_Order_Reason_Name",Cancel_Order_Reason_Name);
      Log.d("Rs Cancel_Order_Reason_ID",Cancel_Order_Reason_ID);
    }

     @Override
          public void onNothingSelected(AdapterView<?> parent) {

                  }
            });


                    ss.addView(textView);
                    ss.addView(spinnerSite);

                     parent.addView(ss);




        //attach parent weidget to alert Dilaog builder
        build.setView(parent);
        build.setPositiveButton(Html.fromHtml("<b>Submit<b>"),listener);
        build.setNegativeButton(Html.fromHtml("<b>No<b>"),listener);
        build.show();


    }
    /**
     * Second dialog of the cancel chain: Yes moves on to the reason dialog, and No closes without
     * any action.
     */
    public void Dialog_cancel_Alert(final String outletId, final String date, final String Order_ID){
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        Dialog_cancel_Alert_Final(outletId,date,Order_ID);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }
            }
        };
        //Alert dialog Message
        AlertDialog.Builder build=new AlertDialog.Builder(this);
        LinearLayout parent=new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        //TextView for Title
        TextView titleText=new TextView(this);
        titleText.setText("Order Cancel Confirm Alert!");
        titleText.setGravity(Gravity.CENTER);
        titleText.setCompoundDrawablePadding(20);
        titleText.setTextColor(Color.parseColor("#FFFFFF"));
        titleText.setPadding(10,10,10,10);
        titleText.setBackgroundColor(Color.parseColor("#f26522"));
        titleText.setTextSize(18);
        //TextView for Messege
        TextView messageText=new TextView(this);
        messageText.setTypeface(Typeface.SERIF);
        messageText.setText("Do You Want to Cancel Order ?");
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setPadding(20,20,20,20);
        messageText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageText.setTextSize(15);


        parent.addView(titleText);
        parent.addView(messageText);
        //attach parent weidget to alert Dilaog builder
        build.setView(parent);
        build.setPositiveButton(Html.fromHtml("<b>Yes<b>"),listener);
        build.setNegativeButton(Html.fromHtml("<b>No<b>"),listener);
        build.show();


    }
    /**
     * First dialog after a row tap. The positive button opens OrderSummeryDetailsActivity with the
     * row's values as extras under the keys shown, and the negative button starts the cancel
     * chain. The parameter Login_Sr_ID_order shadows the static field of the same name, but the
     * row tap passes that field's value.
     */
    public void Order_Summary_Alert(final String Login_Sr_ID_order, final String outletId, final String date, final String Order_ID, final String Order_Amount, final String outletName){
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent ii = new Intent(OrderSummeryActivity.this, OrderSummeryDetailsActivity.class);

                        ii.putExtra("sr_id", Login_Sr_ID_order);
                        ii.putExtra("outlet_id", outletId);
                        ii.putExtra("date",date);
                        ii.putExtra("Order_ID", Order_ID);
                        ii.putExtra("Order_Amount",Order_Amount);
                        ii.putExtra("outletName",outletName);
                        startActivity(ii);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        Dialog_cancel_Alert(outletId,date,Order_ID);
                        break;
                }
            }
        };
        //Alert dialog Message
        AlertDialog.Builder build=new AlertDialog.Builder(this);
        LinearLayout parent=new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        //TextView for Title
        TextView titleText=new TextView(this);
        titleText.setText("Order Summary Alert!");
        titleText.setGravity(Gravity.CENTER);
        titleText.setCompoundDrawablePadding(20);
        titleText.setTextColor(Color.parseColor("#FFFFFF"));
        titleText.setPadding(10,10,10,10);
        titleText.setBackgroundColor(Color.parseColor("#f26522"));
        titleText.setTextSize(18);
        //TextView for Messege
        TextView messageText=new TextView(this);
        messageText.setTypeface(Typeface.SERIF);
        messageText.setText("What You Want to Do ?");
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setPadding(20,20,20,20);
        messageText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageText.setTextSize(15);


        parent.addView(titleText);
        parent.addView(messageText);
        //attach parent weidget to alert Dilaog builder
        build.setView(parent);
        build.setPositiveButton(Html.fromHtml("<b>Order Details<b>"),listener);
        build.setNegativeButton(Html.fromHtml("<b>Cancel Order<b>"),listener);
        build.show();


    }
    /**
     * Replaces the rows in place, so any adapter built over userClassAray keeps the same list
     * object, then asks the static adapter to redraw.
     */
    public void refreshEvents(List<OrderSummeryClass> eventsList){
        userClassAray.clear();
        userClassAray.addAll(eventsList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts Site_Code, date, Order_ID and Cancel_Order_Reason_ID to the cancel endpoint. The
     * reason parameter shadows the static field, so the value sent is the one passed at call time.
     * On a reply with success 1 it reloads the list for the current dates. For each reply that
     * parses, it shows the server's message and closes the progress dialog.
     */
    public void Server_Result_Item_Stock_List(final String outletId, final String date, final String Order_ID, final String Cancel_Order_Reason_ID){
        //Alert dialog Message
        pDialog=new ProgressDialog(OrderSummeryActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        RequestQueue requestQueue=Volley.newRequestQueue(this);
        StringRequest request=new StringRequest(Request.Method.POST, Ulr_Delete_Order_From_Order_Summary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Get_SR_Outlet ", response);

                try {

                    JSONObject jsonobj=new JSONObject(response);
                    int success=jsonobj.getInt("success");

                    String message=jsonobj.getString("message");
                    if (success == 1) {



                        // The reload replaces the list; clearing right after the call works
                        // because the reload's reply arrives later.
                        if(isConnectingToInternet())
                        {
                            OrderSummeryActivity.this.response(Login_Sr_ID_order,Report_date,Report_date2);

                        }
                        else
                        {
                            Toast.makeText(OrderSummeryActivity.this.getApplicationContext(),"No Internet",Toast.LENGTH_LONG).show();
                        }
                        userClassAray.clear();

                    }

                    // The server's message is shown whether or not success was 1, so it tells the
                    // user the outcome.
                    Toast t=Toast.makeText(OrderSummeryActivity.this,message,Toast.LENGTH_LONG);
                    View view=t.getView();
                    view.setBackgroundResource(R.drawable.textinputborder);
                    t.setGravity(Gravity.CENTER,0,0);
                    t.setView(view);
                    t.show();
                    pDialog.dismiss();




                } catch (JSONException e) {
                    Log.d("Response Data Status:",e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        })

        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> param=new HashMap<String,String>();




                param.put("Site_Code",outletId);
                param.put("date",date);
                param.put("Order_ID", Order_ID);
                param.put("Cancel_Order_Reason_ID", Cancel_Order_Reason_ID);
                return param;
            }
        };

        // Each attempt has a 35000 ms timeout, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }



    /**
     * The picker opens on year, month and day from onCreate. onPopulateSet's parameters shadow
     * those fields, so they keep today's values and the picker reopens on today.
     */
    public void DateDialog(){
        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added: month index 2 is passed on as
                // 3.
                onPopulateSet(yearSelected,monthOfYear+1,dayOfMonth);


            }
        };
        // Seeding the picker with the zero-based month field matches what DatePickerDialog
        // expects.
        DatePickerDialog dpDialog=new DatePickerDialog(this,listener,year,month,day);
        dpDialog.show();
    }

    /**
     * Same flow as DateDialog, but for the end date, seeded from year2, month2 and day2.
     */
    public void DateDialog2(){
        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                onPopulateSet2(yearSelected,monthOfYear+1,dayOfMonth);


            }
        };
        DatePickerDialog dpDialog=new DatePickerDialog(this,listener,year2,month2,day2);
        dpDialog.show();
    }

    /**
     * Builds both strings without zero padding. For example, day 5, month 3 and year Y show 5-3-Y
     * and set Report_date to Y-3-5, unlike the padded yyyy-MM-dd set in onCreate.
     */
    private void onPopulateSet(int year, int month, int day) {

        edt_Report_order_date.setText(day+"-"+month+"-"+year);
        Report_date=year+"-"+month+"-"+day;
        edt_Report_order_date.setError(null);
        if (edt_Report_order_date.getText().toString().equals("")) {
            edt_Report_order_date.setError("Date Empty");
        } else {
            edt_Report_order_date.setError(null);
            Log.e("date",edt_Report_order_date.getText().toString());
        }
    }

    /**
     * Same as onPopulateSet, but it writes the end date field and Report_date2.
     */
    private void onPopulateSet2(int year, int month, int day) {

        edt_Report_order_end_date.setText(day+"-"+month+"-"+year);
        Report_date2=year+"-"+month+"-"+day;
        edt_Report_order_end_date.setError(null);
        if (edt_Report_order_end_date.getText().toString().equals("")) {
            edt_Report_order_end_date.setError("Date Empty");
        } else {
            edt_Report_order_end_date.setError(null);
            Log.e("date",edt_Report_order_end_date.getText().toString());
        }
    }



    /**
     * Loads the orders for sr_id from date to endDate and rebuilds the list and total. A progress
     * dialog that cannot be cancelled stays up until the reply is handled; the row, failure,
     * empty, parse error and network error branches each dismiss it.
     */
    public void response(final String sr_id,final String date,final String endDate){


        pDialog_next	=	new ProgressDialog(this);
        pDialog_next.setMessage("Sending Request..");
        pDialog_next.setIndeterminate(false);
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();

        final String url= URLS.ORDER_SUMMERY;
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        StringRequest request=new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("Item category",response);
                try {
                    // The total is reset on each reply. When receive_data is empty, the total text
                    // is not rewritten, so it keeps the previous figure.
                    tvOAmt_Sum_amt=0.0;
                    Double tt=0.0;
                    JSONObject jsonobj=new JSONObject(response);
                    int success=jsonobj.getInt("success");
                    // receive_data must be present even when success is not 1. Without it, a
                    // JSONException is thrown and logged, and the dialog is dismissed.
                    int size=jsonobj.getJSONArray("receive_data").length();
                    if(size >0) {
                        if (success == 1) {

                            JSONArray jsonArray = jsonobj.getJSONArray("receive_data");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String outlet_ID =object.getString("OutLet_ID");

                                // The list label puts the outlet id and name on two lines, while
                                // outlet_ID keeps the bare id that is passed on when the row is
                                // tapped.
                                String outletNameLavel = object.getString("OutLet_ID")+"\n" + object.getString("OutLet_Name");
                                String Order_Amount = object.getString("Order_Amount");
                                String Date_r = object.getString("Date");
                                String Order_ID = object.getString("Order_ID");
                                String status=object.getString("status");


                                Double addTwoDoubles;
                                // An amount of literal null, in any case, or an empty string
                                // counts as zero. For example, 120.5, null, empty and 30 sum to
                                // 150.5. The row stores the raw string, not the parsed number.
                                if(!("null".equalsIgnoreCase(Order_Amount)) && !(Order_Amount.isEmpty())){
                                      addTwoDoubles=Double.parseDouble(Order_Amount);
                                }
                                else {
                                    addTwoDoubles=0.0;
                                }


                                tvOAmt_Sum_amt=tvOAmt_Sum_amt+addTwoDoubles;/**********Sum of order amounts**************/



                                 OrderSummeryClass ss = new  OrderSummeryClass(outlet_ID,outletNameLavel,Order_Amount,Date_r,Order_ID,status);
                                 userClassAray.add(ss);
                            }
                                pDialog_next.dismiss();
                            Log.e("Data", userClassAray.toString());
                                // Each load builds a new adapter over userClassAray rather than
                                // updating an existing one.
                                lvOrderSummery.setAdapter(new OrderSummeryBaseAdapter(OrderSummeryActivity.this,userClassAray));

                        }
                        else{
                            Log.e("fail","fail");
                            // When rows came back but success is not 1, the list is emptied and
                            // the total text below shows 0.0.
                            lvOrderSummery.setAdapter(null);
                            pDialog_next.dismiss();
                            Toast.makeText(getApplicationContext(),"Failur",Toast.LENGTH_LONG).show();
                        }
                        // Written for both the success and failure branches of a non-empty reply,
                        // after the loop has finished summing.
                        tvOAmt_Sum.setText("Summation Of Total Order Amt:"+tvOAmt_Sum_amt.toString());




                    }

                    else {

                        // No rows: the list is emptied and a centred toast reports it, while the
                        // total text stays as it was.
                        lvOrderSummery.setAdapter(null);
                        pDialog_next.dismiss();
                        Toast toast=Toast.makeText(OrderSummeryActivity.this,"No Data Found",Toast.LENGTH_LONG);
                        View view=toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.setView(view);
                        toast.show();
                    }
                }catch (JSONException e){
                    // A reply that is not valid JSON, or that lacks a required key, empties the
                    // list and closes the dialog with only a log entry.
                    Log.e("Response Data Status:",e.getLocalizedMessage());
                    lvOrderSummery.setAdapter(null);
                    pDialog_next.dismiss();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors empty the list and close the dialog without showing a
                // message.
                lvOrderSummery.setAdapter(null);
                pDialog_next.dismiss();
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields; the log line only mirrors them in query-string style.
                Map<String,String> param=new HashMap<String,String>();
                param.put("srid",sr_id);
                param.put("date",date);
                param.put("endDate",endDate);


                Log.e("item group","?sr_id="+sr_id+"&&date="+date+"&&endDate="+endDate);

                return param;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exit_menu, menu);
        // The Sr_ID menu item shows the current user id as its title; check-out and log-out are
        // hidden on this screen.
        menu.findItem(R.id.Sr_ID).setTitle(Login_Sr_ID_order);
        menu.findItem(R.id.action_Check_Out).setVisible(false);
        menu.findItem(R.id.action_Log_Out).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true only when an active network exists and is of Wi-Fi or mobile type; any other
     * type, or no active network, counts as offline.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if(activeNetwork != null)
        {
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) return true;
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)return true;
            else return false;
        }
        else return false;
    }
}

/*
 * Runs a cash-collection screen. On creation it reads the SR, group and day values from default
 * shared preferences and requests that SR's routes for the day. Picking a route requests its
 * outlets, and picking an outlet requests that outlet's cash totals, which are shown in three text
 * views. The submit button posts the typed amount for the chosen outlet and disables itself once
 * the server reports success, until another outlet is chosen. Data passes between these chained
 * HTTP callbacks through parallel lists and static fields, so each step depends on the earlier one
 * having filled them. Two date fields, filled from date pickers, are checked and passed to
 * Cash_Transaction_Details_Activity.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cash_Receive_Activity extends AppCompatActivity {
    private static final int CAMERA_REQUEST1 = 188;
    SharedPreferences appData;
    /**
     * Endpoint URLs built by appending script names to Config.web_app; each one is posted to by
     * exactly one Server_Result_ method below.
     */
    String Url_Get_SR_ALL_Route = Config.web_app+"Get_SR_ALL_Route.php";
    String Get_SR_Outlet = Config.web_app+"Get_OutLet.php";
    String Url_Outlet_Cash_Details = Config.web_app+"Outlet_Cash_Details.php";
    String Url_Submit_Cash_Receive = Config.web_app+"Cash_Receive_Submit.php";
    public static String Attendance_GetBase_Name_get,Attendance_Day_Name_get,GetP_Name;
    public static String Cash_Route_ID_get;
    /**
     * Loaded from preferences in onCreate and read when building each request; being static, they
     * belong to the class rather than to one screen instance.
     */
    public static String Cash_Sr_ID,Cash_Get_Base_Name, Cash_Get_Day_Name;
    public static String Damage_Reminder,Damage_Type;
    public static String outlet_Location;
    private static ImageView imageView_outlet;
    Spinner spinnerRoute_id;
    Spinner spinner_Damage_type;
    /**
     * Route_ID and Route_Name are parallel: Server_Result_Route appends to both in the same loop
     * iteration, so a route spinner position also indexes the matching ID.
     */
    public ArrayList<String> Route_ID = new ArrayList<String>();
    public ArrayList<String> Route_Name = new ArrayList<String>();
    public static String Route_Id;
    Spinner spinner_Outlet_damage;
    public static String Group_Id;
    /**
     * Outlet IDs, display names, bare names and mobile numbers are appended together for each JSON
     * row by Server_Result_OutLet; the outlet spinner shows the display names, and its position
     * indexes the other lists.
     */
    public ArrayList<String> Damage_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Damage_DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> Damage_DealerWise_Outlet_name_Only = new ArrayList<String>();
    public ArrayList<String> Damage_Outlet_Mobile = new ArrayList<String>();
    public ArrayList<String> Product_ID = new ArrayList<String>();
    public ArrayList<String> Product_name_Damage = new ArrayList<String>();
    public ArrayList<String> Item_Category = new ArrayList<String>();
    public ArrayList<String> Item_Name = new ArrayList<String>();
    public ArrayList<String> Item_Price = new ArrayList<String>();
    public ArrayList<String> Item_Image = new ArrayList<String>();
    /**
     * Cash_Outlet_Id and Cash_OutLet_Name hold whichever outlet was last picked in the outlet
     * spinner, and they are what the cash submit sends.
     */
    public static String Cash_Outlet_Id,Cash_OutLet_Name,Damage_Outlet_Mobile_Number;
    /**
     * Bound to the advance, due and balance views; Server_Result_Cash_Details fills them, and they
     * are blanked whenever another outlet is chosen.
     */
    TextView tv1,tv2,tv3;
    EditText cash_amnt;
    Button btn_outlet_img_Submit;
    Button btn_take_Picture;
    Check check;
    protected Context context;
    private GridView gridView_Damage;
    protected LocationManager locationManager;

    private ProgressDialog pDialog;
    Button button_Cash_receive_Submit;
    ArrayAdapter dataAdapter;
    public static EditText Edt_Form_Date,Edt_To_Date;
    //--- Date Picker Class ---//
    private int year;
    private int month;
    private int day;
    private Calendar cal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_receive_layout);
        //--- Define text controll ---//
        outlet_Location= "";
        Edt_Form_Date = (EditText) findViewById(R.id.editText3);
        Edt_To_Date = (EditText) findViewById(R.id.editText4);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_Cash);
        toolbar.setTitle("Sihir >Cash Activity");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        spinner_Outlet_damage = (Spinner) findViewById(R.id.spinner_Outlet_damage);
        spinnerRoute_id = (Spinner) findViewById(R.id.spinner_Route);
        tv1 = (TextView)findViewById(R.id.tv_advance);
        tv2 = (TextView)findViewById(R.id.tv_due);
        tv3 = (TextView)findViewById(R.id.tv_balance);
        cash_amnt=(EditText)findViewById(R.id.edt_receive_cash_amount);
        try {
            // A missing preference key yields an empty string, which is still sent to the server
            // as is.
            Group_Id = appData.getString("Send_SR_Group_ID", "");
            Cash_Sr_ID = appData.getString("SR_ID", "");
            Cash_Get_Base_Name = appData.getString("Base_Name_Send", "");
            Cash_Get_Day_Name = appData.getString("Day_Name_Send", "");

            // Cleared before the request because the response handler only appends to these lists.
            Route_Name.clear();
            Route_ID.clear();
            // Cash_Sr_ID and Cash_Get_Day_Name must already be set above, because they are read
            // while this request is built.
            Server_Result_Route();
        } catch (Exception e) {
            e.printStackTrace();

        }
        Button btn_Transaction = (Button) findViewById(R.id.btn_Cash_Transaction_Show);
        btn_Transaction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Both dates must be non-empty; their format is not checked here, but the pickers
                // write year-month-day without zero padding.
                if (!ValidateFromDate()) {
                    return;
                }
                if (!ValidateEndDate()) {
                    return;
                }


               Intent in = new Intent(Cash_Receive_Activity.this, Cash_Transaction_Details_Activity.class);
                in.putExtra("Cash_T_Report_From_date", Edt_Form_Date.getText().toString());
                in.putExtra("Cash_T_Report_To_date", Edt_To_Date.getText().toString());
               startActivity(in);


            }
        });
        button_Cash_receive_Submit=(Button) findViewById(R.id.btn_Cash_Receive_Submit);
        button_Cash_receive_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Only an empty or whitespace-only amount is rejected; anything else is sent
                    // exactly as typed.
                    if (!ValidateCash()) {
                        return;
                    }
                    Server_Result_Submit_Cash_Received();
                }



            }

        });
        //---Get Current Date by calender--//
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DATE);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-M-d");
        Date date= new Date();
        Edt_Form_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });
        Edt_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog2();
            }
        });



    }

    /**
     * Flags the from-date field and moves focus to it when blank; otherwise clears any earlier
     * error and returns true. The end-date and cash checks below follow the same pattern.
     */
    private boolean ValidateFromDate() {
        if (Edt_Form_Date.getText().toString().trim().isEmpty()) {
            Edt_Form_Date.setError("Enter From Date");
            requestFocus(Edt_Form_Date);
            return false;
        } else {
            Edt_Form_Date.setError(null);
        }
        return true;

    }

    private boolean ValidateEndDate() {
        if (Edt_To_Date.getText().toString().trim().isEmpty()) {
            Edt_To_Date.setError("Enter End Date");
            requestFocus(Edt_To_Date);
            return false;
        } else {
            Edt_To_Date.setError(null);
        }
        return true;

    }
    private boolean ValidateCash() {
        if (cash_amnt.getText().toString().trim().isEmpty()) {
            cash_amnt.setError("Enter Cash Amount");
            requestFocus(cash_amnt);
            return false;
        } else {
            cash_amnt.setError(null);
        }
        return true;

    }


    /**
     * Forces the soft keyboard visible only when the view actually took focus, so the user can
     * correct the flagged field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus())
        {
            this.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    //--- Date Dialog ----//
    public void DateDialog() {

        DatePickerDialog.OnDateSetListener datepicker=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
                                  int selectedDay) {
                // DatePicker months are zero-based, so one is added: choosing the third month
                // arrives as 2 and is written as 3.
                onPopulateSet(selectedYear, selectedMonth + 1, selectedDay);

            }
        };
        // Opens on the date captured in onCreate, not on the date currently in the field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, datepicker, year, month, day);
        datePickerDialog.show();
    }

    private void onPopulateSet(int year,int month,int day){

        // Written without zero padding, so day 5 of month 3 appears as the year followed by -3-5;
        // clearing the error removes a flag left by ValidateFromDate.
        Edt_Form_Date.setText(year + "-" + month + "-" + day);
        Edt_Form_Date.setError(null);
    }

    //---Date Dialog2----//
    public void DateDialog2() {

        DatePickerDialog.OnDateSetListener datepicker=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
                                  int selectedDay) {
                onPopulateSet3(selectedYear, selectedMonth + 1, selectedDay);

            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, datepicker, year, month, day);
        datePickerDialog.show();
    }

    private void onPopulateSet3(int year,int month,int day){

        // Same unpadded year-month-day form as the from-date; clearing the error removes a flag
        // left by ValidateEndDate.
        Edt_To_Date.setText(year + "-" + month + "-" + day);

        Edt_To_Date.setError(null);

    }
    /**
     * Left empty, so the back key does nothing; the toolbar navigation arrow, which calls
     * finish(), is how the screen closes.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    public void Server_Result_Submit_Cash_Received() {
    AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

    // Sends the SR, the group and the last selected outlet, with Payment_Type fixed to Cash.
    params.put("SR_ID", Cash_Sr_ID);
        params.put("Group_ID", Group_Id);
        params.put("Outlet_ID", Cash_Outlet_Id);
        params.put("Outlet_Name", Cash_OutLet_Name);
        params.put("Payment_Type", "Cash");
        params.put("Paid_Amount", cash_amnt.getText().toString());

        client.post(Url_Submit_Cash_Receive, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {

                    JSONObject json = new JSONObject(response);

                    // Every reply's message is toasted. Only the exact text Cash Received
                    // Successful clears the amount and disables the button; SET_OutLet_name
                    // re-enables it on the next outlet selection, so the same outlet cannot be
                    // submitted twice in a row from this screen.
                    String message = json.getString("message");
                    Toast.makeText(Cash_Receive_Activity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    if(message.equals("Cash Received Successful")) {
                        cash_amnt.setText("");
                        button_Cash_receive_Submit.setEnabled(false);

                    }

                } catch (JSONException e) {

                    // A reply that is not a JSON object, or that lacks message, is only logged,
                    // and the button stays enabled.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {

                super.onFailure(e);


                // Network and HTTP errors are only logged; the user sees no message.
                Log.d(" RS onFailure ", e.toString());
            }

        });
    }

    public void Server_Result_Route() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Sends the SR and the day name. The progress dialog covers the request, from the
        // handler's onStart to its onFinish.
        params.put("SR_ID", Cash_Sr_ID);
        params.put("Day_Name_get", Cash_Get_Day_Name);

        client.post(Url_Get_SR_ALL_Route, params, new AsyncHttpResponseHandler() {


            @Override
            public void onStart() {


                // pDialog is a field because onFinish, a separate callback, must dismiss this same
                // dialog.
                pDialog = new ProgressDialog(Cash_Receive_Activity.this);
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
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {

                    // Each element needs Route_ID and Route_Name strings; a missing key throws
                    // JSONException, which ends the loop but keeps the routes already added.
                    JSONArray json = new JSONArray(response);
                    //Read data array from response
                    for (int i = 0; i < json.length(); i++) {
                        // Create a JSONObject for fetching single route data
                        JSONObject jsonDetail = json.getJSONObject(i);
                        Route_ID.add(jsonDetail.getString("Route_ID"));
                        Route_Name.add(jsonDetail.getString("Route_Name"));
                        // Rebuilds the spinner adapter after every appended route; an empty array
                        // never sets an adapter, so no outlet request follows.
                        SET_Route_ID();
                    }

                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {

                super.onFailure(e);


                Log.d(" RS onFailure ", e.toString());
            }

        });
    }

    //--------SET_Route_ID() Method--------//
    public void SET_Route_ID() {
        // Create a data adapter based on the array.
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Route_Name);
        // The adapter wraps Route_Name itself, so it shows whatever the list holds. Once it has
        // items, the spinner reports position 0 as selected, which starts the outlet request for
        // the first route without any user action.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRoute_id.setAdapter(dataAdapter);
        spinnerRoute_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff")); //Change selected item textcolor
                // Cleared before the request because Server_Result_OutLet only appends; otherwise
                // the previous route's outlets would remain and shift the indexes.
                Damage_OutLet_ID.clear();
                Damage_DealerWise_Outlet_name_Only.clear();
                Damage_DealerWise_Outlet_name.clear();
                Route_Id = "";
                // Position i indexes Route_ID because both lists were filled together.
                Route_Id = Route_ID.get(i);
                Server_Result_OutLet(Route_Id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //--- Get Damage Outlet ------//
    public void Server_Result_OutLet(String Route_ID_Get) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Cash_Sr_ID);
        params.put("Route_ID", Route_ID_Get);

        client.post(Get_SR_Outlet, params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {

                    // Each row needs Outlet_ID, Outlet_Name, Outlet_Name_Only and
                    // Outlet_Mobile_No; the four lists grow together, so one index addresses one
                    // outlet.
                    JSONArray json = new JSONArray(response);
                    //Read data array from response
                    for (int i = 0; i < json.length(); i++) {
                        // Create a JSONObject for fetching single outlet data
                        JSONObject jsonDetail = json.getJSONObject(i);
                        Damage_OutLet_ID.add(jsonDetail.getString("Outlet_ID"));
                        Damage_DealerWise_Outlet_name.add(jsonDetail.getString("Outlet_Name"));
                        Damage_DealerWise_Outlet_name_Only.add(jsonDetail.getString("Outlet_Name_Only"));
                        Damage_Outlet_Mobile.add(jsonDetail.getString("Outlet_Mobile_No"));
                        // As with routes, the adapter is rebuilt after each row, and an empty
                        // reply sets no new adapter.
                        SET_OutLet_name();
                    }

                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {

                super.onFailure(e);


                Log.d(" RS onFailure ", e.toString());
            }

        });


    }

    //--------Outlet Name--------//
    public void SET_OutLet_name() {
        // Create a data adapter based on the array.
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Damage_DealerWise_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Outlet_damage.setAdapter(dataAdapter);
        spinner_Outlet_damage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff")); //Change selected item textcolor

                Cash_Outlet_Id = "";
                Cash_OutLet_Name = "";
                // The spinner displays Outlet_Name, but the stored and submitted name is
                // Outlet_Name_Only at the same index.
                Cash_Outlet_Id = Damage_OutLet_ID.get(i);
                Cash_OutLet_Name = Damage_DealerWise_Outlet_name_Only.get(i);

                // Saves the chosen outlet under the Send_Cash_ keys; commit writes synchronously
                // on the calling thread.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Cash_OutLet_Name",Cash_OutLet_Name);
                editor.putString("Send_Cash_Outlet_Id",Cash_Outlet_Id);
                editor.commit();
                // Blanks the totals and the amount, and re-enables submit, so each new outlet
                // starts fresh before its details arrive.
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                cash_amnt.setError(null);
                cash_amnt.setText("");
                button_Cash_receive_Submit.setEnabled(true);
                Server_Result_Cash_Details(Cash_Outlet_Id);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void Server_Result_Cash_Details(String Outlet_ID_Get) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // Asks for this outlet's totals; each JSON row must supply M_Receive and Payable_Amount as
        // numeric strings.
        params.put("SR_ID", Cash_Sr_ID);
        params.put("Outlet_ID", Outlet_ID_Get);
        params.put("Group_ID", Group_Id);


        client.post(Url_Outlet_Cash_Details, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray json = new JSONArray(response);
                    //Read data array from response

                    if (json.length() > 0) {

                        for (int i = 0; i < json.length(); i++)
                        {


                            JSONObject jsonDetail = json.getJSONObject(i);

                            String receive = jsonDetail.getString("M_Receive");
                            String gain = jsonDetail.getString("Payable_Amount");
                            // Float.parseFloat throws NumberFormatException on a non-numeric
                            // value, which is caught and logged below.
                            Float rec = Float.parseFloat(receive);
                            Float gai = Float.parseFloat(gain);

                            // diff_advance is payable minus received and diff_due is its negation,
                            // so exactly one of them is positive unless the two are equal.
                            Float diff_advance = gai-rec;
                            Float diff_due = rec-gai;

                            // Formatted to four decimals using the default locale, so the decimal
                            // separator follows the device setting.
                            String adv = String.format("%.4f", diff_advance);
                            String due = String.format("%.4f", diff_due);

                            // Equal totals set all three views to 0, and the else branch below
                            // then sets tv1 to 0 again. With received 100 and payable 150, the
                            // advance of 50 puts 50.0000 in tv2 and tv3, and the else branch sets
                            // tv1 to 0.
                            if (gai.floatValue() == rec.floatValue()) {

                                tv1.setText("0");
                                tv2.setText("0");
                                tv3.setText("0");

                            }
                            if (diff_advance > 0) {
                                tv2.setText(adv);
                                tv3.setText(adv);
                            }
                            // With received 150 and payable 100, the due of 50 sets tv1 to
                            // 50.0000, tv2 to 0 and tv3 to the advance string -50.0000. With
                            // several rows, each row overwrites the views, so the last row's
                            // values remain.
                            if (diff_due > 0) {
                                tv1.setText(due);
                                tv2.setText("0");
                                tv3.setText(adv);
                            }
                            else {

                                tv1.setText("0");

                            }
                        }
                    }
                    else
                    {
                        // An empty array means no record, shown as 0 in all three views.
                        tv1.setText("0");
                        tv2.setText("0");
                        tv3.setText("0");

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                }
            }
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Failures are only logged; the views keep the blank values set when the outlet
                // was chosen.
                Log.d(" RS onFailure ", e.toString());
            }
        });
    }


}

/*
 * Shows a route picker and an outlet picker for the logged-in sales rep, both filled from the
 * server, and opens report screens. onCreate reads SR_ID and the day name from default preferences
 * and posts them to fetch routes. SET_Route_ID binds the parallel route lists to a spinner.
 * Choosing a route clears the outlet lists and fetches that route's outlets, which SET_OutLet_name
 * binds in turn. Choosing an outlet stores its name in static fields and under the preference key
 * "OutLet_Name_Send_outlet", which the delivery report screen reads back. Go_To_Date_Report passes
 * the date field text and the chosen outlet name on.
 */
package com.alrifen;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutLet_Report extends AppCompatActivity {
    Spinner  spinnerOutlet_Name ,spinnerRoute_id;
    TextView tv1,tv2,tv3;


    /**
     * Static, so these values are shared at class level and outlive this instance. OutLet_Name and
     * Outlet_Id are reset to "" whenever a route is picked and filled only when an outlet is
     * selected, so before any route is chosen they are still null.
     */
    public static String Login_Sr_ID_order,GetBase_Name_get,OutLet_Name,Day_Name_get,Outlet_Id,out_id,Outlet_report_date,Route_Id,Reaso,Login_Sr_ID_NoN_Report;
    Button bt1,bt2;

    SharedPreferences appData;

    /**
     * Today's date, captured once in onCreate. The picker always opens on it, because
     * onPopulateSet's parameters shadow these fields and never write back to them.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    EditText ed_date;
    /**
     * The outlet URL is posted with SR_ID and Route_ID; the route URL below is posted with SR_ID
     * and Day_Name_get.
     */
    String  Get_SR_Outlet=Config.web_app+"Outlet_Wise_Report_Get_OutLet_List_Whole_Month_From_Order_Table.php";
    String Url_Get_SR_ALL_Route=Config.web_app+"Get_SR_ALL_Route.php";
    /**
     * Parallel lists: index i of Route_ID pairs with index i of Route_Name, and OutLet_ID pairs
     * with Outlet_name the same way. Spinner positions are used directly as these indexes, so each
     * pair must be filled and cleared together or a lookup returns the wrong ID.
     */
    public ArrayList<String> Route_ID = new ArrayList<String>();
    public ArrayList<String> Route_Name = new ArrayList<String>();
    public ArrayList<String> OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Outlet_name = new ArrayList<String>();

    /**
     * Shared by both spinners; each SET_ method replaces it with a fresh adapter over its own
     * list.
     */
    ArrayAdapter dataAdapter;
    private ProgressDialog pDialog;
    TableLayout table;


    /**
     * Called when the activity is first created.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.outlet_report);
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        spinnerOutlet_Name = (Spinner)findViewById(R.id.spinner_Outlet_wise_order);
        spinnerRoute_id = (Spinner)findViewById(R.id.spinner_Route);
        tv1 = (TextView) findViewById(R.id.textView_Route);
        tv2 = (TextView) findViewById(R.id.textView0);
        tv3 = (TextView) findViewById(R.id.textView);


        bt1 = (Button) findViewById(R.id.btn_outlet_date_report);
        bt2 = (Button) findViewById(R.id.btn_outlet_long_report);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar1);
        toolbar.setTitle("Outlet Wise Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ed_date = (EditText) findViewById(R.id.edt_Report_outlet_date);


        // The preferences must be read before Server_Result_Route, because it builds its request
        // from these static fields. Missing keys fall back to "".
        try {



            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Server_Result_Route();

        } catch (Exception e) {
            e.printStackTrace();
        }
        //Datepicker
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // Pre-fills today's date without zero padding, the same form onPopulateSet writes. Month
        // 3, day 5 appears as 3-5, not 03-05.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date();
        ed_date.setText(""+dateFormat.format(date));

        ed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });

        AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_bottom);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_top);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_right);
    }



    /**
     * Opens a date picker seeded with the year, month and day captured in onCreate. The chosen
     * date reaches the field only when the user confirms.
     */
    public void DateDialog() {

        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
            // the callback received when the user "sets" the Date in the
            // DatePickerDialog
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                // DatePicker months run 0 to 11, so March arrives as 2 and is written as 3,
                // matching the yyyy-M-d text set in onCreate.
                onPopulateSet(yearSelected,monthOfYear+1,dayOfMonth);


            }
        };
        DatePickerDialog dpDialog=new DatePickerDialog(this, listener, year, month,day);
        dpDialog.show();
    }

    //PopulateSet date
    private void onPopulateSet(int year,int month,int day) {
        // Outlet_report_date is assigned only here, so it stays null until the user picks a date.
        // Clearing the error removes a "Date Empty" mark left by Go_To_Date_Report.
        ed_date.setText(year+"-"+ month + "-" + day);
        Outlet_report_date = ed_date.getText().toString();
        ed_date.setError(null);

    }

    /**
     * Sends the field text rather than Outlet_report_date, so the pre-filled date is used if the
     * picker was never opened. OutLet_Name is sent as it stands, null or "" when no outlet has
     * been selected.
     */
    public void Go_To_Date_Report(View v) {
        if (ed_date.getText().toString().equals("")) {
            ed_date.setError("Date Empty");
        } else {
            Intent intent = new Intent(OutLet_Report.this, Outlet_date_main.class);
            intent.putExtra("Send_date_outlet", ed_date.getText().toString());
            intent.putExtra("Send_outlet_Name", OutLet_Name);
            startActivity(intent);
        }
    }
    /**
     * Opens the long report screen with no extras.
     */
    public void Go_To_Long_Report(View v) {

        Intent j = new Intent(OutLet_Report.this, Outlet_Wise_Long_Report_Activity.class);
        startActivity(j);


    }


    /**
     * Clears both route lists first so a repeat call does not append duplicates. The handlers run
     * later, so the lists stay empty until onSuccess refills them.
     */
    public   void Server_Result_Route() {
        try
        {
            Route_Name.clear();
            Route_ID.clear();

        }catch (Exception e)
        {e.printStackTrace();}
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Login_Sr_ID_order);
        params.put("Day_Name_get", Day_Name_get);
        client.post(Url_Get_SR_ALL_Route, params, new AsyncHttpResponseHandler() {

            @SuppressLint("LongLogTag")
            @Override
            public void onStart() {
                // Each request creates a new dialog and stores it in the shared pDialog field.
                // onFinish dismisses whatever that field holds when it runs.
                pDialog = new ProgressDialog(OutLet_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFinish()

            {
                super.onFinish();
                // Completed the request (either success or failure)
                pDialog.dismiss();
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    // Expects a JSON array of objects with Route_ID and Route_Name strings. A
                    // malformed reply or a missing key throws JSONException, which is only logged;
                    // rows added before the bad one are kept.
                    JSONArray jsonChar = new JSONArray(response);
                    for(int i=0; i < jsonChar.length(); i++) {
                        JSONObject char1 = jsonChar.getJSONObject(i);

                        Route_ID.add(char1.getString("Route_ID"));
                        Route_Name.add(char1.getString("Route_Name"));


                        // The spinner is rebound after every added row, so after the last pass it
                        // holds all routes. Setting an adapter normally fires onItemSelected for
                        // position 0, which requests the first route's outlets.
                        SET_Route_ID();

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:",e.getLocalizedMessage());
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A failure is only logged; the route spinner stays as it was.
                Log.d(  " RS onFailure " , error.toString());


            }

        });

    }

    /**
     * Binds Route_Name to the route spinner. The selection listener maps the chosen position back
     * into Route_ID to request that route's outlets.
     */
    public void  SET_Route_ID()
    {
        //Data fill Spinner
        dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, Route_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRoute_id.setAdapter(dataAdapter);
        spinnerRoute_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));


                // Drops the previous outlet choice and lists before the new request, so an outlet
                // from another route cannot be sent on by Go_To_Date_Report.
                OutLet_Name=   Outlet_Id= "";

                OutLet_ID.clear();
                Outlet_name.clear();

                // position indexes Route_ID because the adapter's data is the parallel Route_Name
                // list.
                Route_Id = Route_ID.get(position);
                Server_Result_OutLet(Route_Id);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }
    /**
     * Posts SR_ID and the given route ID. The reply fills OutLet_ID and Outlet_name, which the
     * route listener has already cleared.
     */
    public   void Server_Result_OutLet(String Getoid) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID",   Login_Sr_ID_order);
        params.put("Route_ID", Getoid);

        client.post(Get_SR_Outlet, params, new AsyncHttpResponseHandler() {

            @SuppressLint("LongLogTag")
            @Override
            public void onStart() {
                pDialog = new ProgressDialog(OutLet_Report.this);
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
                    // An empty array still rebinds the spinner to the now-empty list, so outlets
                    // from the previous route disappear instead of staying visible.
                    if (jsonChar.length() < 1) {
                        OutLet_ID.clear();
                        Outlet_name.clear();

                        SET_OutLet_name();
                    } else {


                        for (int i = 0; i < jsonChar.length(); i++) {
                            JSONObject char1 = jsonChar.getJSONObject(i);

                            OutLet_ID.add(char1.getString("Outlet_ID"));
                            Outlet_name.add(char1.getString("Outlet_Name"));

                            // Reset on every row; the real outlet is set only by the outlet
                            // spinner's selection listener.
                            Outlet_Id = OutLet_Name = "";

                            SET_OutLet_name();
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
                Log.d(  " RS onFailure " , error.toString());


            }


        });
    }

    /**
     * Binds Outlet_name to the outlet spinner. A selection copies the name and ID into the static
     * fields and saves the name for the delivery report screen.
     */
    public void  SET_OutLet_name()
    {
        //Data fill Spinner
        dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spinnerOutlet_Name.setAdapter(dataAdapter);
        spinnerOutlet_Name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Outlet_Id= OutLet_Name="";
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                // position indexes both lists because they are filled in the same order.
                OutLet_Name = Outlet_name.get(position);
                Outlet_Id = OutLet_ID.get(position);
                // commit() writes synchronously, so the name is stored before another screen reads
                // "OutLet_Name_Send_outlet".
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("OutLet_Name_Send_outlet", OutLet_Name);

                editor.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }



}

/*
 * Builds the report menu screen. Each button opens one report screen, and three of them also pass
 * the date typed in the date field. On open, the screen first pulls the cancel-order-reason table
 * from the web app and hands it to the local database, while a dialog blocks input. The date field
 * starts at today and is rewritten by a picker dialog through DateDialog and onPopulateSet. The SR
 * ID read from preferences in onCreate is later shown as the title of a menu item.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrifen.grv_summary.Grv_OrderSummeryActivity;
import com.alrifen.order_summery.OrderSummeryActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Report_Main_Fragment_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives this instance and always points at the date field of the most
     * recently created screen.
     */
    public static EditText Edt_Date;
    /**
     * Only onPopulateSet assigns this, so it stays unset until a date is picked in the dialog; the
     * initial text in Edt_Date does not reach it.
     */
    public static String Report_date;

    public static String Login_Sr_ID_Delivery, Login_Sr_ID_order ;

    /**
     * Endpoint polled by Server_Result_Sync_Dpo_Table; its reply is expected to be a JSON array.
     */
    String Ulr_Sync_Cancel_Order_Reason_Table= Config.web_app+"Sync_Cancel_Order_Reason_Table.php";

    Button btn_NoN_Productive_Order, btn_Item_Class_Delivery_Order,
            btn_UN_Delivery_Order, btn_Productive_Item_Order,outlet_wise_btn, btn_GRV_summery, btn_order_summery ;

    /**
     * Today's day, month and year, captured once in onCreate; DateDialog always opens on these,
     * not on the last date picked.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;

    SQLIteDatabase_LocalDB db;
    TableLayout table;

    ArrayAdapter dataAdapter;

    private ProgressDialog pDialog;

    SharedPreferences appData;
    public ArrayList<String> All_Order_ID = new ArrayList<String>();
    public ArrayList<String> OrderWise_Outlet_name = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_report);

        appData =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        db = new SQLIteDatabase_LocalDB(getApplicationContext());

            Edt_Date = (EditText) findViewById(R.id.edt_Report_order_date);
        btn_order_summery = (Button) findViewById(R.id.btn_order_summery);
        btn_GRV_summery = (Button) findViewById(R.id.btn_GRV_summery);
            // Must be read before the menu is built, because onCreateOptionsMenu uses it as a menu
            // item title; a missing key gives an empty title.
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            // Shows its non-cancelable dialog straight away, so the screen is blocked until the
            // request ends one way or another.
            Server_Result_Sync_Dpo_Table();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sihir > Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_NoN_Productive_Order = (Button) findViewById(R.id.btn_NoN_Productive_Order);
        btn_NoN_Productive_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three dated reports refuse to start on an empty date and mark the field
                // instead; the other buttons start their screens without passing any date.
                if (Edt_Date.getText().toString().equals("")){
                    Edt_Date.setError("Date Empty");
                }else {
                    Edt_Date.setError(null);
                    Intent intent = new Intent(Report_Main_Fragment_Activity.this, NoN_Productive_Order_Report.class);
                    intent.putExtra("Report_date", Edt_Date.getText().toString());
                    startActivity(intent);
                }
            }
        });

        // Opens its report with no extras, so it does not depend on the date field.
        outlet_wise_btn = (Button) findViewById(R.id.btn_outlet_wise_Report);
        outlet_wise_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Report_Main_Fragment_Activity.this, OutLet_Report.class);
                startActivity(intent);
            }
        });

        btn_Item_Class_Delivery_Order = (Button) findViewById(R.id.btn_Item_Class_Report_Delivery_Order);
        btn_Item_Class_Delivery_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Report_Main_Fragment_Activity.this, Item_AND_Class_Main_Class_Activity.class);
                startActivity(intent);
            }
        });

        btn_UN_Delivery_Order = (Button) findViewById(R.id.btn_UN_Delivery_Order);
        btn_UN_Delivery_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Edt_Date.getText().toString().equals("")){
                    Edt_Date.setError("Date Empty");
                }else {
                    Edt_Date.setError(null);
                    Intent intent = new Intent(Report_Main_Fragment_Activity.this, Un_Dlivered_Order_Report.class);
                    intent.putExtra("Report_date", Edt_Date.getText().toString());
                    startActivity(intent);
                }
            }
        });

        btn_Productive_Item_Order = (Button) findViewById(R.id.btn_Productive_Item_Report);
        btn_Productive_Item_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Edt_Date.getText().toString().equals("")){
                    Edt_Date.setError("Date Empty");
                }else {
                    Edt_Date.setError(null);
                    Intent intent = new Intent(Report_Main_Fragment_Activity.this, Item_Report.class);
                    intent.putExtra("Report_date", Edt_Date.getText().toString());
                    startActivity(intent);
                }
            }
        });

        // The month from Calendar is zero-based, which matches what DatePickerDialog expects in
        // DateDialog.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // The pattern "yyyy-M-d" does not pad with zeros, so month 3 and day 5 come out as "-3-5",
        // the same shape onPopulateSet writes.
        DateFormat df = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date();
        Edt_Date.setText("" + df.format(date));
        Edt_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });

        try {
            AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
            AnimationUtils.loadAnimation(this, R.anim.anim_translate_right);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_order_summery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Report_Main_Fragment_Activity.this, OrderSummeryActivity.class);
                startActivity(intent);
            }
        });

        btn_GRV_summery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Report_Main_Fragment_Activity.this, Grv_OrderSummeryActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exit_menu, menu);

        // Shows the logged-in SR ID as the text of this menu item.
        MenuItem Sr_ID = menu.findItem(R.id.Sr_ID);
        Sr_ID.setTitle(Login_Sr_ID_order);

        // Check-out and log-out come from the shared menu resource but are hidden on this screen.
        MenuItem item = menu.findItem(R.id.action_Check_Out);
        item.setVisible(false);

        MenuItem item1 = menu.findItem(R.id.action_Log_Out);
        item1.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Empty on purpose so the hardware back key does nothing; the toolbar's up arrow, which calls
     * finish, is the way out.
     */
    @Override
    public void onBackPressed() {

    }

    public void DateDialog() {

        // The listener adds one to the month because DatePicker reports months from zero: January
        // arrives as 0 and is written as 1.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearSelected,
                                  int monthOfYear, int dayOfMonth) {
                onPopulateSet(yearSelected, monthOfYear + 1, dayOfMonth);
            }
        };
        // Each call builds a new dialog opening on the day captured in onCreate.
        DatePickerDialog da = new DatePickerDialog(this, listener, year, month, day);

        da.show();
    }
    private void onPopulateSet(int year, int month, int day) {

        // Rebuilds the field as year-month-day without padding, so a reopened report gets the same
        // format as the default text.
        Edt_Date.setText(year + "-" + month + "-" + day);
        Report_date = Edt_Date.getText().toString();
        // Clears any "Date Empty" error left by a report button.
        Edt_Date.setError(null);
    }

    private ProgressDialog pDialog_next;
    /**
     * POSTs to Ulr_Sync_Cancel_Order_Reason_Table through a new Volley queue and keeps
     * pDialog_next up until a response, a parse error or a network error arrives; all three paths
     * dismiss it.
     */
    public void Server_Result_Sync_Dpo_Table() {
        pDialog_next = new ProgressDialog(Report_Main_Fragment_Activity.this);
        pDialog_next.setMessage("Sending Request..");
        pDialog_next.setIndeterminate(false);
        // Neither the back key nor a touch outside can close the dialog, so only the request
        // callbacks end it.
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();

        RequestQueue queue = Volley.newRequestQueue(Report_Main_Fragment_Activity.this);

        StringRequest strReq = new StringRequest(Request.Method.POST, Ulr_Sync_Cancel_Order_Reason_Table, new Response.Listener<String>() {

              @Override
              public void onResponse(String response) {
                  Log.d("Rs Sync_Dpo_Table res ", response);
                  try {
                      // The database is written only when the reply parses as a non-empty array;
                      // an empty array leaves the local table as it is. The raw string is passed
                      // on, not the parsed array.
                      JSONArray jsonTableArr = new JSONArray(response);
                      if (jsonTableArr.length() > 0) {
                          db.Sync_Cancel_Order_Reason_Table(response);
                      }
                      pDialog_next.dismiss();

                  } catch (JSONException e) {
                      // A reply that is not a JSON array ends here: nothing is stored, and the
                      // failure is only logged.
                      pDialog_next.dismiss();
                      Log.d("Response Data Status:", e.getLocalizedMessage());
                  }

              }
          },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts and HTTP errors also just dismiss and log, so the screen stays
                        // usable with whatever the local table already holds.
                        pDialog_next.dismiss();
                        Log.d("login_error", error.toString());
                    }
                }
        )

        { @Override
        protected Map<String, String> getParams() {
              // No form fields are sent; the POST body is empty.
              Map<String, String> params = new HashMap<String, String>();
              return params;
          }

        };
        // Sets a 35000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);
    }

}

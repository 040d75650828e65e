/*
 * Collects a from/to date range and opens one of two report screens with it. onCreate puts today's
 * date into both fields in year-month-day form without zero padding, and tapping either field
 * opens a date picker whose choice is written back in the same form. The order and delivery
 * buttons run the same empty-field checks and pass both field texts as the extras
 * "Report_From_date" and "Report_To_date". The order button opens Outlet_Wise_Order_Report and the
 * delivery button opens Outlet_Wise_Delivery_Report.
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
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Outlet_Wise_Long_Report_Activity extends AppCompatActivity {
    Button btn_Outlet_Order, btn_Outlet_Delivery;
    SharedPreferences appData;
    /**
     * Captured once in onCreate. Both pickers start from this date, not from the text currently in
     * the fields. The month is zero-based as Calendar returns it, which is what DatePickerDialog
     * expects.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    /**
     * Static, so each new instance of this activity replaces these references with its own views.
     */
    public static EditText Edt_Form_Date, Edt_To_Date;
    private ProgressDialog pDialog;

    /**
     * Here only Login_Sr_ID_NoN_Report, Send_From_date and Send_To_date are assigned. The Send_
     * fields are set only after a picker choice, so they stay null while a field keeps its default
     * text.
     */
    public static String Login_Sr_ID_NoN_Report, Get_outlet_Name, or_id, out_id, Get_Date, Reaso, Send_From_date, Send_To_date;
    TableLayout table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_wise_main_class);
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_outlet_wise);
        myToolbar.setTitle("Outlet Wise Productive Report");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Edt_Form_Date = (EditText) findViewById(R.id.edt_Report_outlet_from_date);
        Edt_To_Date = (EditText) findViewById(R.id.edt_Report_outlet_To_date);
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // "yyyy-M-d" drops leading zeros, so the default text has the same shape as the text the
        // pickers write.
        DateFormat df = new SimpleDateFormat("yyyy-M-d");
        Date dateobj = new Date();
        Edt_Form_Date.setText("" + df.format(dateobj));
        Edt_Form_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog();
            }
        });
        Edt_To_Date.setText("" + df.format(dateobj));
        Edt_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog2();
            }
        });
        // getString returns "" when SR_ID was never stored. It throws ClassCastException if the
        // key holds another type, and the catch absorbs that.
        try {
            Login_Sr_ID_NoN_Report = appData.getString("SR_ID", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order Report Condition Checks Are Here.
        btn_Outlet_Order = (Button) findViewById(R.id.btn_outlet_Order_Report);
        btn_Outlet_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The from field is checked first, so a tap flags at most one empty field. The two
                // dates are never compared, so a from date after the to date still goes through.
                if (Edt_Form_Date.getText().toString().equals("")) {
                    Edt_Form_Date.setError("Date Empty");
                } else if (Edt_To_Date.getText().toString().equals("")) {
                    Edt_To_Date.setError("Date Empty");
                } else {
                    Edt_Form_Date.setError(null);
                    Edt_To_Date.setError(null);
                    // The target reads both extras in its onCreate and sends them to the server as
                    // they are.
                    Intent intent = new Intent(Outlet_Wise_Long_Report_Activity.this, Outlet_Wise_Order_Report.class);
                    intent.putExtra("Report_From_date", Edt_Form_Date.getText().toString());
                    intent.putExtra("Report_To_date", Edt_To_Date.getText().toString());
                    startActivity(intent);
                }
            }
        });

        // Delivery Report Condition Checks Are Here.
        btn_Outlet_Delivery = (Button) findViewById(R.id.btn_outlet_Delivery_Report);
        // Same checks as the order button; only the target activity differs.
        btn_Outlet_Delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Edt_Form_Date.getText().toString().equals("")) {
                    Edt_Form_Date.setError("Date Empty");
                } else if (Edt_To_Date.getText().toString().equals("")) {
                    Edt_To_Date.setError("Date Empty");
                } else {
                    Edt_Form_Date.setError(null);
                    Edt_To_Date.setError(null);
                    Intent intent = new Intent(Outlet_Wise_Long_Report_Activity.this, Outlet_Wise_Delivery_Report.class);
                    intent.putExtra("Report_From_date", Edt_Form_Date.getText().toString());
                    intent.putExtra("Report_To_date", Edt_To_Date.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }

    // Date Picker Code Implementation Started in Edt_Form Text Field..
    public void DateDialog() {
        // DatePicker reports the month zero-based, so picking the third month gives 2, which
        // becomes 3 here.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                onPopulateSet(year, month + 1, day);
            }
        };
        // Seeded with the startup date rather than the current field text.
        new DatePickerDialog(this, listener, year, month, day).show();
    }

    private void onPopulateSet(int year, int month, int day) {
        // Written without padding: year Y, month 3, day 5 becomes "Y-3-5", matching the "yyyy-M-d"
        // default.
        Edt_Form_Date.setText(year + "-" + month + "-" + day);
        Send_From_date = Edt_Form_Date.getText().toString();
        // Clears any "Date Empty" error left by an earlier button tap.
        Edt_Form_Date.setError(null);
    }

    // Date Picker Code Implementation Started in Edt_To Text Field...
    public void DateDialog2() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Same zero-based month correction as the from-date picker.
                onPopulateSet3(year, month + 1, day);
            }
        };
        new DatePickerDialog(this, listener, year, month, day).show();
    }

    private void onPopulateSet3(int year, int month, int day) {
        Edt_To_Date.setText(year + "-" + month + "-" + day);
        Send_To_date = Edt_To_Date.getText().toString();
        // Clears any "Date Empty" error on the to field.
        Edt_To_Date.setError(null);
    }
}

/*
 * Collects a from-date and a to-date and opens one of four report screens for that range. Both
 * fields start at today's date in year-month-day form without zero padding, and tapping a field
 * opens a date picker that writes the chosen date back in the same unpadded form. Each of the four
 * buttons runs the same check, first the from field and then the to field, and only when both hold
 * text starts its report activity with the two texts as the extras Report_From_date and
 * Report_To_date. The two fields are static, so the listeners and picker callbacks act on the
 * views of the most recently created instance.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Item_AND_Class_Main_Class_Activity extends AppCompatActivity {
    SharedPreferences appData;
    /**
     * Static, so it is reassigned on every onCreate and the click listeners and picker callbacks
     * reach it through the class rather than through this instance.
     */
    public static EditText Edt_Form_Date ;
    public static EditText Edt_To_Date ;

    /**
     * Send_From_date and Send_To_date are set only when a date is picked in a dialog, never from
     * the prefilled text, and the button handlers do not read them; they take the field text
     * directly.
     */
    public static String Send_From_date;
    public static String Send_To_date;

    Button btn_Class_Productive_Order,
            btn_Productive_Item_Order,
            btn_Class_Delivery_Order,btn_Item_Delivery_Order;

    private ProgressDialog pDialog;
    /**
     * Holds today's date, captured once in onCreate; both pickers open at these values whatever
     * the fields currently show.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_and_class_main);

        Edt_Form_Date = (EditText) findViewById(R.id.edt_Report_class_from_date);
        Edt_To_Date = (EditText) findViewById(R.id.edt_Report_class_To_date);

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_item_class);
        toolbar.setTitle("Item Wise Ordered Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The check stops at the first empty field, so with both fields empty only the from field
        // shows the error. A later successful click clears both errors before launching.
        btn_Class_Productive_Order = (Button) findViewById(R.id.btn_Class_Productive_Order_Report);
        btn_Class_Productive_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Edt_Form_Date.getText().toString().equals("")) {
                    Edt_Form_Date.setError("Date Empty");
                } else if (Edt_To_Date.getText().toString().equals("")) {
                    Edt_To_Date.setError("Date Empty");
                }else {
                    Edt_Form_Date.setError(null);
                    Edt_To_Date.setError(null);

                    Intent intent = new Intent(Item_AND_Class_Main_Class_Activity.this, Product_Class_Name_Wise_Order_Report.class);
                    intent.putExtra("Report_From_date", Edt_Form_Date.getText().toString());
                    intent.putExtra("Report_To_date",Edt_To_Date.getText().toString());
                    startActivity(intent);
                }

            }
        });

        // Same check and extras as the button above; only the target report screen differs.
        btn_Class_Delivery_Order = (Button) findViewById(R.id.btn_Class_Productive_Delivery_Report);
        btn_Class_Delivery_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Edt_Form_Date.getText().toString().equals("")) {
                    Edt_Form_Date.setError("Date Empty");
                } else if (Edt_To_Date.getText().toString().equals("")) {
                    Edt_To_Date.setError("Date Empty");
                }else {
                    Edt_Form_Date.setError(null);
                    Edt_To_Date.setError(null);

                    Intent intent = new Intent(Item_AND_Class_Main_Class_Activity.this, Product_Class_Name_Wise_Delivery_Report.class);
                    intent.putExtra("Report_From_date", Edt_Form_Date.getText().toString());
                    intent.putExtra("Report_To_date",Edt_To_Date.getText().toString());
                    startActivity(intent);
                }

            }
        });

        // Same pattern, launching the item-wise order report.
        btn_Productive_Item_Order = (Button) findViewById(R.id.btn_Item_Order_Report);
        btn_Productive_Item_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Edt_Form_Date.getText().toString().equals("")) {
                    Edt_Form_Date.setError("Date Empty");
                } else if (Edt_To_Date.getText().toString().equals("")) {
                    Edt_To_Date.setError("Date Empty");
                }else {
                    Edt_Form_Date.setError(null);
                    Edt_To_Date.setError(null);

                    Intent intent = new Intent(Item_AND_Class_Main_Class_Activity.this, Product_Item_Name_Wise_Order_Report.class);
                    intent.putExtra("Report_From_date", Edt_Form_Date.getText().toString());
                    intent.putExtra("Report_To_date",Edt_To_Date.getText().toString());
                    startActivity(intent);
                }

            }
        });



        // Same pattern, launching the item-wise delivery report.
        btn_Item_Delivery_Order = (Button) findViewById(R.id.btn_Item_Delivery_Report);
        btn_Item_Delivery_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Edt_Form_Date.getText().toString().equals("")) {
                    Edt_Form_Date.setError("Date Empty");
                } else if (Edt_To_Date.getText().toString().equals("")) {
                    Edt_To_Date.setError("Date Empty");
                }else {
                    Edt_Form_Date.setError(null);
                    Edt_To_Date.setError(null);

                    Intent intent = new Intent(Item_AND_Class_Main_Class_Activity.this, Product_Item_Name_Wise_Delivery_Report.class);
                    intent.putExtra("Report_From_date", Edt_Form_Date.getText().toString());
                    intent.putExtra("Report_To_date",Edt_To_Date.getText().toString());
                    startActivity(intent);
                }

            }
        });

        try {
            AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            AnimationUtils.loadAnimation(this, R.anim.anim_translate_bottom);
            AnimationUtils.loadAnimation(this, R.anim.anim_translate_top);
            AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
            AnimationUtils.loadAnimation(this, R.anim.anim_translate_right);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1500);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so month is
        // passed to the pickers unchanged.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // The pattern yyyy-M-d pads nothing, matching the text the picker callbacks build by plain
        // concatenation, so a prefilled date and a picked date have the same shape: month index 2
        // and day 9 give year-3-9 either way.
        DateFormat df = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date();
        Edt_Form_Date.setText(""+df.format(date));

        // Each field opens its own picker because each picker's callback writes to a different
        // field.
        Edt_Form_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog();
            }
        });

        Edt_To_Date.setText(""+df.format(date));

        Edt_To_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog2();
            }
        });


    }

    /**
     * Shows a picker for the from field. onDateSet delivers a zero-based month, so 1 is added
     * before writing: month index 2 arrives as 2 and is written as 3.
     */
    public void DateDialog() {

        DatePickerDialog.OnDateSetListener dpListner = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                onPopulateSet(year, monthOfYear + 1, dayOfMonth);
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(this,dpListner, year, month, day);
        dpDialog.show();
    }

    /**
     * Overwrites the from field, records the same text in the static Send_From_date, and clears
     * any Date Empty error left by a button check.
     */
    private void onPopulateSet(int year, int month, int day) {
        Edt_Form_Date.setText(year + "-"+ month + "-" + day);
        Send_From_date = Edt_Form_Date.getText().toString();
        Edt_Form_Date.setError(null);
    }
    /**
     * Same as DateDialog, but routes the picked date to the to field through onPopulateSet3.
     */
    public void DateDialog2() {

        DatePickerDialog.OnDateSetListener dpListner = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                onPopulateSet3(year, monthOfYear + 1, dayOfMonth);
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(this,dpListner, year, month, day);
        dpDialog.show();
    }

    /**
     * Counterpart of onPopulateSet for the to field and Send_To_date.
     */
    private void onPopulateSet3(int year, int month, int day) {
        Edt_To_Date.setText(year + "-"+ month + "-" + day);
        Send_To_date = Edt_To_Date.getText().toString();
        Edt_To_Date.setError(null);
    }

}

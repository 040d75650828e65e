/*
 * Holds one report date and passes it on to either the item-wise delivery report or the item-wise
 * ordered report. onCreate reads the Report_date extra into the static Get_Date, and each of the
 * two navigation methods starts its screen with that value as the extra Report_date_item. Because
 * Get_Date is static, a launch without extras keeps whatever an earlier launch stored, or null if
 * none did.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TableLayout;

import java.util.ArrayList;

public class Item_Report extends AppCompatActivity {
    SharedPreferences appData;

    TableLayout table;

    String NON_Productive_Order_Details_Url = "http://203.0.113.10:999/application/reports/NoN_Productive_Report.php";

    private ProgressDialog pDialog;
    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<>();
    public ArrayList<String> NoN_Report_Reason = new ArrayList<>();

    public static String out_id ;
    public static String out_name ;
    public static String Reaso ;

    public static String Login_Sr_ID_NoN_Report ;
    public static String Get_Date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_report_layout);

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("Item Wise Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        try {
            // getExtras returns null when the intent carries no extras. The resulting exception is
            // caught and printed, so the screen still opens and Get_Date is left as it was.
            Get_Date = getIntent().getExtras().getString("Report_date");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The View argument is not used; only the stored date is forwarded.
     */
    public  void Go_To_Delivered_Report(View view){
        Intent intent = new Intent(Item_Report.this,Item_Wise_Delivery_Activity.class);
        intent.putExtra("Report_date_item",Get_Date);
        startActivity(intent);
    }

    public  void Go_To_Order_Report(View view){
        Intent intent = new Intent(Item_Report.this,Item_Wise_Ordered_Activity.class);
        intent.putExtra("Report_date_item",Get_Date);
        startActivity(intent);
    }




}

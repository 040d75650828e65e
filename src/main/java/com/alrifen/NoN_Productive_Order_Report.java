/*
 * Shows a sales representative's non-productive orders for one date as a table, one row per order,
 * below a fixed header row. onCreate reads the representative ID from the default shared
 * preferences and the date from the "Report_date" intent extra. It then starts an asynchronous
 * POST and draws the header straight away, so the header is in place before any data row arrives.
 * When the server answers, each entry of the returned JSON array is appended to four parallel
 * lists. The entry is also copied into static fields, which tableCreate reads to add one row.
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

public class NoN_Productive_Order_Report extends AppCompatActivity {
    TableLayout table;
    String NON_Productive_Order_Details_Url;
    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<String>();
    public ArrayList<String>NoN_Report_Outlet_name = new ArrayList<String>();
    public ArrayList<String>NoN_Report_Reason = new ArrayList<String>();
    private ProgressDialog pDialog;
    public static String or_id,out_id,out_name,Reaso,Login_Sr_ID_NoN_Report;
    SharedPreferences appData;
    public static String Get_Date;

    public NoN_Productive_Order_Report()
    {
        // The endpoint is fixed when the activity is constructed, by appending the script name to
        // the shared base address.
        NON_Productive_Order_Details_Url =Config.web_app  + "NoN_Productive_Report.php";

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_productive_report);
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar toolbar_Todays_getway = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_Todays_getway.setTitle("NoN_Productive Order Report");
        setSupportActionBar(toolbar_Todays_getway);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_Todays_getway.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try
        {
            // If no ID was ever stored, an empty string is sent as SR_ID.
            Login_Sr_ID_NoN_Report=appData.getString("SR_ID","");
            // getExtras() returns null when the launching intent carries no extras; the resulting
            // NullPointerException is caught below, so neither the request nor the header happens.
            Get_Date=getIntent().getExtras().getString("Report_date");
            Server_Result_NON_Productive_Report();
            tableheader();
            Log.d("Rs res ",Get_Date);
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The request callback can outlive the activity; dismissing here keeps the dialog from
        // staying attached to a destroyed window.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    public void Server_Result_NON_Productive_Report()
    {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        rp.put("SR_ID", Login_Sr_ID_NoN_Report);
        rp.put("S_Date", Get_Date);

        client.post(NON_Productive_Order_Details_Url, rp, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // onStart runs before the request is sent, so onFinish below always finds pDialog
                // already created. Being cancelable, the dialog can be dismissed with back, but
                // the request keeps running.
                pDialog = new ProgressDialog(NoN_Productive_Order_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so this is the one place the
                // dialog is closed.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try
                {
                    // A body that is not a JSON array throws here and is only logged, leaving the
                    // table with just its header.
                    JSONArray jarr=new JSONArray(response);
                    if (jarr.length() >=1)
                    {
                        // Each entry goes to both the lists and the table. For example, a
                        // three-element array gives lists of size 3 and three rows, in server
                        // order. If a later entry lacks a key, rows already added stay on screen.
                        for (int z=0;z<jarr.length();z++) {

                            JSONObject obj = jarr.getJSONObject(z);
                            NoN_Report_Order_ID.add(obj.getString("Order_ID"));
                            NoN_Report_OutLet_ID.add(obj.getString("OutLet_ID"));
                            NoN_Report_Outlet_name.add(obj.getString("OutLet_Name"));
                            NoN_Report_Reason.add(obj.getString("Reason"));

                            // tableCreate takes no arguments and reads these static fields, so
                            // they must be set before each call.
                            or_id=obj.getString("Order_ID");
                            out_id=obj.getString("OutLet_ID");
                            out_name=obj.getString("OutLet_Name");
                            Reaso=obj.getString("Reason");
                            tableCreate();
                        }
                    }
                    else
                    {
                        Toast.makeText(NoN_Productive_Order_Report.this,"No Data Found",Toast.LENGTH_LONG).show();
                    }

                }
                catch (JSONException jsonEx)
                {
                    Log.d("Response Data Status:", jsonEx.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure is only logged; the user sees the dialog close and an empty table.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Copies each list position into the static fields in turn, so afterwards they hold the last
     * entry only. It draws nothing itself. With empty lists, the fields keep whatever they held
     * before.
     */
    public void Set_Data()
    {
        for(int i=0;i<NoN_Report_Order_ID.size();i++) {
            or_id = NoN_Report_Order_ID.get(i);
            out_id = NoN_Report_OutLet_ID.get(i);
            out_name = NoN_Report_Outlet_name.get(i);
            Reaso=NoN_Report_Reason.get(i);

        }
    }

    /**
     * The header lives in its own TableLayout, separate from the data rows. All four cells share
     * one drawable.
     */
    private void tableheader() {

        TableLayout ll = (TableLayout) findViewById(R.id.header_table);
        TableRow row= new TableRow(this);

        /* ************ Header Drawable field ********************* */

        GradientDrawable shape =  new GradientDrawable ();

        shape.setColor(Color.parseColor("#088A4B"));
        shape.setCornerRadius(1);
        shape.setStroke(1, Color.parseColor("#9900FF"));

        /* ************ end Header field ********************* */

        TextView OrderId1 = new TextView(this);
        OrderId1.setText("Order_ID");
        OrderId1.setTextColor(Color.parseColor("#FFC104"));
        OrderId1.setGravity(Gravity.CENTER);
        // Width 0 with a weight lets the row split its width by weight. The four weights 0.15,
        // 0.2, 0.25 and 0.3 add up to 0.9, so the first column gets 0.15/0.9, about 16.7%, and the
        // last gets 0.3/0.9, about 33.3%.
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        params1.weight = (float)0.15;
        OrderId1.setLayoutParams(params1);
        OrderId1.setBackground(shape);

        TextView OutletId1 = new TextView(this);
        OutletId1.setText("OutLet_ID");
        OutletId1.setTextColor(Color.parseColor("#FFC104"));
        OutletId1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        params2.weight = (float)0.2;
        OutletId1.setLayoutParams(params2);
        OutletId1.setBackground(shape);

        TextView OutletName1 = new TextView(this);
        OutletName1.setText("OutLet_Name");
        OutletName1.setTextColor(Color.parseColor("#FFC104"));
        OutletName1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        params3.weight = (float) 0.25;
        OutletName1.setLayoutParams(params3);
        OutletName1.setBackground(shape);

        TextView OutletVisittime1 = new TextView(this);
        OutletVisittime1.setText("Reason");
        OutletVisittime1.setTextColor(Color.parseColor("#FFC104"));
        OutletVisittime1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        params4.weight = (float)0.3;
        OutletVisittime1.setLayoutParams(params4);
        OutletVisittime1.setBackground(shape);


        row.addView(OrderId1);
        row.addView(OutletId1);
        row.addView(OutletName1);
        row.addView(OutletVisittime1);
        ll.addView(row);


    }


    /**
     * Appends one data row built from the static fields or_id, out_id, out_name and Reaso. It is
     * called once per server entry.
     */
    private void tableCreate() {

        /* ************ Drawable field ********************* */

        GradientDrawable shape =  new GradientDrawable ();

        // A fresh drawable is made on each call and shared by this row's four cells.
        shape.setColor(Color.parseColor("#ffffff"));
        shape.setCornerRadius(5);
        shape.setStroke(1, Color.parseColor("#9900FF"));

        /* ************ end Drawable field ********************* */

        table = (TableLayout) findViewById(R.id.view_table_NON);
        TableRow row= new TableRow(this);
        TextView OrderId = new TextView(this);
        OrderId.setTextColor(Color.BLACK);
        OrderId.setGravity(Gravity.CENTER);
        // The weights below repeat the header's 0.15, 0.2, 0.25 and 0.3, so data columns take the
        // same proportions as the header columns.
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        OrderId.setLayoutParams(params5);
        // Setting the weight after setLayoutParams still takes effect, because the view keeps this
        // same params object and reads it at layout time.
        params5.weight = (float) 0.15;

        TextView OutletId = new TextView(this);
        OutletId.setTextColor(Color.BLACK);
        OutletId.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        OutletId.setLayoutParams(params6);
        params6.weight = (float) 0.2;

        TextView OutletName = new TextView(this);
        OutletName.setTextColor(Color.BLACK);
        OutletName.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params7 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        OutletName.setLayoutParams(params7);
        params7.weight = (float) 0.25;

        TextView OutletVisittime = new TextView(this);
        OutletVisittime.setInputType(InputType.TYPE_CLASS_NUMBER);
        OutletVisittime.setTextColor(Color.BLACK);
        OutletVisittime.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
        OutletVisittime.setLayoutParams(params8);
        params8.weight = (float) 0.3;

        OrderId.setBackground(shape);
        OutletId.setBackground(shape);
        OutletName.setBackground(shape);
        OutletVisittime.setBackground(shape);

        // String concatenation shows a null field as the text "null" instead of throwing.
        OrderId.setText(""+or_id);
        OutletId.setText(""+out_id);
        OutletName.setText(""+out_name);
        OutletVisittime.setText(""+Reaso);

        row.addView(OrderId);
        row.addView(OutletId);
        row.addView(OutletName);
        row.addView(OutletVisittime);
        table.addView(row);

    }
}

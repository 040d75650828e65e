/*
 * Lists one outlet's cash receipts for a date range. onCreate takes the SR and outlet from default
 * SharedPreferences and the two dates from the intent extras, then draws the header.
 * Server_Result_Cash_Transaction posts all four values to the server. Its callback adds one table
 * row per receipt through addRow and writes the sum. The static fields are set on every onCreate
 * before the request reads them, so the request always carries the values of the latest opening.
 */
package com.alrifen;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cash received from the outlet chosen on Cash_Receive_Activity (prefs Send_Cash_Outlet_Id and
 * Send_Cash_OutLet_Name) between the two dates it sends, one row per receipt and the total.
 */
public class Cash_Transaction_Details_Activity extends AppCompatActivity {

    String Cash_Transaction_Details_Url = Config.web_app + "Cash_Transaction_Details.php";
    /**
     * Static, so they hold the values of the most recently created screen; the request reads them
     * when it is built, right after onCreate sets them.
     */
    public static String Cash_Sr_ID, Cash_Outlet_Id, Cash_OutLet_Name, From_Date, To_Date;
    SharedPreferences appData;
    TableLayout table;
    TextView tv_total, Date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_transaction_details_layout);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_cash_transaction);
        myToolbar.setTitle("Cash Transaction Details");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        table = (TableLayout) findViewById(R.id.view_table_cash_transaction);
        tv_total = (TextView) findViewById(R.id.tv_cash_transaction_total);
        Date = (TextView) findViewById(R.id.tV_date);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Cash_Sr_ID = appData.getString("SR_ID", "");
        Cash_Outlet_Id = appData.getString("Send_Cash_Outlet_Id", "");
        Cash_OutLet_Name = appData.getString("Send_Cash_OutLet_Name", "");
        // The dates arrive as extras under these keys and go to the server exactly as received, so
        // their format is whatever the calling screen and the server share.
        From_Date = getIntent().getExtras().getString("Cash_T_Report_From_date");
        To_Date = getIntent().getExtras().getString("Cash_T_Report_To_date");
        Date.setText(Cash_OutLet_Name + "\nDate:-" + From_Date + " < To > " + To_Date);
        // The header row goes in first, so the data rows, which the callback adds later, always
        // appear below it.
        addRow(true, "Date", "Outlet Name", "Payment Type", "Amount");
        Server_Result_Cash_Transaction();
    }

    public void Server_Result_Cash_Transaction() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Cash_Sr_ID);
        params.put("Outlet_ID", Cash_Outlet_Id);
        params.put("From_Date", From_Date);
        params.put("To_Date", To_Date);
        client.post(Cash_Transaction_Details_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs Cash_Transaction ", response);
                try {
                    JSONArray jsonArr = new JSONArray(response);
                    // Summed as a float; for example "150.50" and "49.5" give 200.0, printed by
                    // Float's toString.
                    Float total = 0f;
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject obj = jsonArr.getJSONObject(i);
                        String amount = obj.getString("Paid_Amount");
                        addRow(false, obj.getString("Received_Date"), obj.getString("Outlet_Name"), obj.getString("Payment_Type"), amount);
                        // A Paid_Amount that is not a number throws here: the rows already added
                        // stay, but the total line is never written.
                        total = total + Float.parseFloat(amount);
                    }
                    tv_total.setText("Total Cash Received: " + total);
                    // The total line has already been written as 0.0 for an empty answer; the
                    // toast only adds the notice.
                    if (jsonArr.length() == 0) {
                        Toast.makeText(Cash_Transaction_Details_Activity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // JSON errors are only logged; the screen keeps the header and any rows added
                    // before the error.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Network or server failures are only logged, and the table keeps only its header.
                Log.d(" RS onFailure ", throwable.toString());
            }
        });
    }

    /**
     * Each cell has width 0 and weight 0.25, so the row's width is shared by weight alone, the
     * four cells of a row come out equal, and columns line up across rows.
     */
    private void addRow(boolean header, String... cells) {
        TableRow row = new TableRow(this);
        for (String cell : cells) {
            TextView tv = new TextView(this);
            tv.setText(cell);
            // Header cells get amber text and the header border; data cells get black text and the
            // plain border.
            tv.setTextColor(header ? Color.parseColor("#FFC104") : Color.BLACK);
            tv.setBackgroundResource(header ? R.drawable.header_row_border : R.drawable.row_border);
            tv.setGravity(Gravity.CENTER);
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
            params.weight = 0.25f;
            tv.setLayoutParams(params);
            row.addView(tv);
        }
        table.addView(row);
    }
}

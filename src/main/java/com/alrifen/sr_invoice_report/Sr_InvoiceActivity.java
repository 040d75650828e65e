/*
 * Shows a list of invoices for the sales rep whose SR_ID is kept in default shared preferences. On
 * creation it checks for a Wi-Fi or mobile connection and, only if one exists, posts sr_id to the
 * report endpoint with Volley. The JSON reply is turned into Sr_InvoiceClass rows that
 * Sr_InvoiceAdapter displays. The progress bar is shown once the request is queued and is hidden
 * by the success, failure and network-error callbacks.
 */
package com.alrifen.sr_invoice_report;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrifen.Config;
import com.alrifen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sr_InvoiceActivity extends AppCompatActivity {
    public static final String SR_WISE_INVOICE_REPORT_URL = Config.web_app + "sr_wise_invoice_report.php";
    ListView lvSrInvoice;
    String SR_ID;
    ArrayList<Sr_InvoiceClass> userClassAray;
    Context context;
    ProgressBar mProgressBar;
    SharedPreferences appData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sr__invoice);
        lvSrInvoice = (ListView)findViewById(R.id.lvSrInvoice);
        // context must be set before isConnectingToInternet runs below, because that method reads
        // it.
        context = this;
        mProgressBar = (ProgressBar)findViewById(R.id.progressBar);

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        // When no SR_ID was ever saved, the empty default is still sent as sr_id.
        SR_ID   = appData.getString("SR_ID","");
        userClassAray = new ArrayList<>();
        // With no connection, no request is made and the list stays empty, with no message shown.
        if(isConnectingToInternet()) {
            response();
        }
    }

    public void response() {
        String item_category_url = SR_WISE_INVOICE_REPORT_URL;

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, item_category_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Item category", response);
                        try {
                            JSONObject json_response = new JSONObject(response);
                            // The reply must be an object whose success is 1 and whose
                            // receive_data array holds objects with invoice_code, site_id,
                            // Site_Name and amount; a missing key throws JSONException, which is
                            // only logged, and rows parsed before it are not shown because the
                            // adapter is set after the loop.
                            if (json_response.getInt("success") == 1) {
                                JSONArray jsonArray = json_response.getJSONArray("receive_data");
                                    int jsonLength = jsonArray.length();

                                    for (int i = 0; i < jsonLength; i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        String invoice_code = jsonObject.getString("invoice_code");
                                        String site_id = jsonObject.getString("site_id");
                                        String Site_Name = jsonObject.getString("Site_Name");
                                        String amount = jsonObject.getString("amount");


                                        Sr_InvoiceClass userClass = new Sr_InvoiceClass(invoice_code,site_id,Site_Name,amount);
                                        // Rows are appended to the activity's list, which is
                                        // created empty in onCreate and filled only by this one
                                        // request.
                                        userClassAray.add(userClass);

                                    }
                                    mProgressBar.setVisibility(View.GONE);
                                Log.e("Data",userClassAray.toString());
                                    lvSrInvoice.setAdapter(new Sr_InvoiceAdapter(Sr_InvoiceActivity.this, userClassAray));

                            }else{
                                Log.e("fail","fail");
                                mProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException exep) {
                            Log.e("Response Data Status:", exep.getLocalizedMessage());

                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network or HTTP error hides the progress bar and shows a message.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Response Error", String.valueOf(error));
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("sr_id",SR_ID);
                // The logged URL only shows the parameter in query form; Volley sends these params
                // as the POST form body.
                Log.e("Sr_invoiceActivity.java",SR_WISE_INVOICE_REPORT_URL+"?sr_id="+SR_ID);
                return params;
            }
        };
        // Each attempt waits up to 35000 ms (35 seconds) before DefaultRetryPolicy retries with
        // its default retry count and backoff multiplier.
        int socketTimeout = 35000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        // Showing the bar after add() still precedes the callbacks, because Volley delivers them
        // on the main thread, which cannot run them until onCreate returns.
        mProgressBar.setVisibility(View.VISIBLE);

    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Only Wi-Fi and mobile network types count; any other active type, or no active network
        // at all, returns false.
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }
}

/*
 * Screen showing the returned items of one GRV order. onCreate reads the order header from intent
 * extras, shows date, order number, amount and outlet name, and, when a Wi-Fi or mobile network is
 * active, calls response. response posts the SR id, date, outlet id and the Order_ID field to the
 * details endpoint. Volley then delivers the reply on the main thread, where each element of the
 * JSON array becomes a Grv_SummeryDetailClass appended to userClassAray and the list gets a new
 * Grv_SummeryDetailsBaseAdapter. The progress bar is shown once the request is queued and hidden
 * on success, on an empty array and on a network error.
 */
package com.alrifen.grv_summary;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.alrifen.Utility.SSCalender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Grv_SummeryDetailsActivity extends AppCompatActivity {

    TextView tvDate,tvOutletIdName,tvOrderNumber,tvOrderAmount;
    String date, sr_id, Order_ID, outletId, Order_Amount, outletName;

    ArrayList<Grv_SummeryDetailClass> userClassAray;
    ListView lvOrderSummeryDetails;
    private ProgressBar mProgressBar;


    /**
     * Endpoint built by appending the script name to Config.web_app.
     */
    public static final String ORDER_SUMMERY_DETAILS = Config.web_app + "GRV_Order_Summery_Details.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grv_activity_order_summery_details);

        Toolbar tb = (Toolbar)findViewById(R.id.toolbar_order_summery_details);
        tb.setTitle("Sihir >Grv Order Summary");
        setSupportActionBar(tb);

        // Safe to dereference because setSupportActionBar was just given a toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The launching intent must carry extras; if getExtras returns null, the getString calls
        // below throw.
        Bundle bundle = this.getIntent().getExtras();

        date = bundle.getString("date");
        outletId = bundle.getString("outlet_id");
        sr_id = bundle.getString("sr_id");
        Order_ID = bundle.getString("Order_ID");
        Order_Amount = bundle.getString("Order_Amount");
        outletName = bundle.getString("outletName");



        mProgressBar = (ProgressBar)findViewById(R.id.progressBar);

        userClassAray = new ArrayList<>();
        lvOrderSummeryDetails = (ListView)findViewById(R.id.lvOrderSummeryDetails);

        tvDate = (TextView)findViewById(R.id.tvDate);
        tvOrderNumber = (TextView)findViewById(R.id.tvOrderNumber);
        tvOrderAmount = (TextView)findViewById(R.id.tvOrderAmount);
        tvOutletIdName = (TextView) findViewById(R.id.tvOutletIdName);




        // Only the shown date is formatted; the raw date is still what gets posted to the server.
        String formatDate = SSCalender.getFormattedYear(date);
        tvDate.setText(formatDate);
        tvOrderNumber.setText(Order_ID);
        tvOrderAmount.setText(Order_Amount);
        tvOutletIdName.setText(outletName);


        // When offline nothing is requested and no message appears, so the item list stays empty.
        if (isConnectingToInternet()) {
            response(sr_id, date, outletId);
        }

    }

    /**
     * Parameters shadow the fields of the same name, but Order_ID is read from the field inside
     * getParams.
     */
    public void response(final String sr_id, final String date, final String outletId) {

        String resultURL = ORDER_SUMMERY_DETAILS;
        Log.e("Rs Item resultURL", resultURL);

        // Builds a new request queue on every call instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, resultURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Item category", response);
                        try {
                            // The body must be a top-level JSON array; any other shape throws
                            // JSONException and falls to the catch below.
                            JSONArray jsonArray = new JSONArray(response);

                            // An empty array is treated as failure and only shows a toast.
                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);



                                    // getString throws if any key is missing, which stops the
                                    // loop; rows already added remain in userClassAray, but no
                                    // adapter is set.
                                    String Product_id = jsonObject1.getString("GRV_Item_Id");
                                    String Product_Name = jsonObject1.getString("Item_Name");
                                    String Product_Quantity = jsonObject1.getString("quantity_returned");
                                    String Total_Item_Price = jsonObject1.getString("total_amount");
                                    String damage_reason = jsonObject1.getString("damage_reason");
                                    String mrp = jsonObject1.getString("mrp");
                                    String expiry_date = jsonObject1.getString("expiry_date");


                                    Grv_SummeryDetailClass userClass = new Grv_SummeryDetailClass(Product_id,Product_Name,
                                            Product_Quantity, Total_Item_Price,damage_reason,mrp,expiry_date);

                                    // Appends to the activity-wide list, so a second call of
                                    // response would add the same rows again after the first set.
                                    userClassAray.add(userClass);


                                }

                                mProgressBar.setVisibility(View.GONE);

                                Log.e("Data", userClassAray.toString());
                                // The adapter receives the same list instance, so later changes to
                                // userClassAray show up after a notify.
                                lvOrderSummeryDetails.setAdapter(new Grv_SummeryDetailsBaseAdapter(Grv_SummeryDetailsActivity.this, userClassAray));

                            } else {

                                Log.e("fail", "fail");
                                mProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // Only logs; the progress bar stays visible and no toast appears for a
                            // malformed reply.
                            Log.e("Response Data Status:", e.getLocalizedMessage());

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Covers timeouts, connection failures and HTTP error statuses reported by Volley.
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Could not load order details", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> postParam = new HashMap<String, String>();

                postParam.put("srid", sr_id);
                postParam.put("date", date);
                postParam.put("Site_Id", outletId);
                postParam.put("Site_Grv_O_Id", Order_ID);


                // Log text only; the actual request sends these values as POST fields, not in the
                // URL.
                Log.e("item group", "?sr_id=" + sr_id + "&& date=" + date + "&& OutLet_ID=" + outletId + "&& Order_ID=" + Order_ID);

                return postParam;
            }
        };

        // With Volley's default single retry and backoff multiplier of 1, the first attempt waits
        // 35000 ms and the retry 70000 ms.
        int MY_SOCKET_TIMEOUT_MS = 35000;

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

        // Made visible after queuing; callbacks run later on the main thread, so they always find
        // it visible and hide it.
        mProgressBar.setVisibility(View.VISIBLE);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exit_menu, menu);

        // The menu shows the SR id from the extras as an item title, with check-out and log-out
        // hidden on this screen.
        menu.findItem(R.id.Sr_ID).setTitle(sr_id);
        menu.findItem(R.id.action_Check_Out).setVisible(false);
        menu.findItem(R.id.action_Log_Out).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * True only for an active network of type Wi-Fi or mobile; any other type, or no network at
     * all, gives false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
}

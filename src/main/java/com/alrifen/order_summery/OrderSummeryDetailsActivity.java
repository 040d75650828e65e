/*
 * Shows the product lines of one order. onCreate reads the order's identifiers from the intent
 * extras that OrderSummeryBaseAdapter puts, fills the header fields and, when a Wi-Fi or mobile
 * network is active, calls response. response posts the request, parses each returned entry into
 * an OrderSummeryDetailClass with a computed net amount, and hands the list to
 * OrderSummeryDetailsBaseAdapter. The progress bar is shown after the request is queued and hidden
 * again on every outcome.
 */
package com.alrifen.order_summery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.alrifen.R;
import com.alrifen.Utility.SSCalender;
import com.alrifen.spacial_foc.URLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummeryDetailsActivity extends AppCompatActivity {

    ListView lvOrderSummeryDetails;
    TextView tvDate,tvOrderNumber,tvOrderAmount,tvOutletIdName;
    ArrayList<OrderSummeryDetailClass> userClassAray;
    /**
     * Static, so each newly opened order overwrites them for all instances; onCreateOptionsMenu
     * reads sr_id from here.
     */
    public static String sr_id,date,outletId,Order_ID,Order_Amount,outletName;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summery_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_summery_details);
        toolbar.setTitle("Sihir >Order Summary");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just finishes this activity, returning to whatever started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getExtras returns null when the intent has no extras, so this screen expects the extras
        // set by Order_Summary_Alert; any missing key reads as null.
        Bundle bundle = getIntent().getExtras();
        date = bundle.getString("date");
        outletId = bundle.getString("outlet_id");
        sr_id = bundle.getString("sr_id");
        Order_ID = bundle.getString("Order_ID");
        Order_Amount = bundle.getString("Order_Amount");
        outletName = bundle.getString("outletName");
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        userClassAray = new ArrayList<>();
        lvOrderSummeryDetails = (ListView) findViewById(R.id.lvOrderSummeryDetails);
        tvDate = (TextView)findViewById(R.id.tvDate);
        tvOrderNumber = (TextView)findViewById(R.id.tvOrderNumber);
        tvOrderAmount= (TextView)findViewById(R.id.tvOrderAmount);
        tvOutletIdName = (TextView)findViewById(R.id.tvOutletIdName);
        // The raw date is kept for the request, and only this formatted copy is displayed.
        String dDate = SSCalender.getFormattedYear(date);


        tvDate.setText(dDate);
        tvOrderNumber.setText(Order_ID);
        tvOrderAmount.setText(Order_Amount);
        tvOutletIdName.setText(outletName);



        // With no Wi-Fi or mobile network the request is never made, and the list stays empty with
        // no message to the user.
        if (isConnectingToInternet()) {

            response(sr_id,date,Order_ID);
        }

    }

    /**
     * The parameters hide the static fields of the same names, and onCreate passes those fields
     * in. Only success 1 fills the list. Any other value, a parse error or a network error hides
     * the progress bar and shows a toast.
     */
    public void response(final String sr_id,final String date,final String Order_ID) {
        String url = URLS.ORDER_SUMMERY_DETAILS;

        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("Item category", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("success");
                    if (status == 1) {

                        // Each entry must have all seven string keys, or getString throws and the
                        // rest of the list is abandoned.
                        JSONArray receive = jsonObject.getJSONArray("receive_data");
                        int a = receive.length();
                        for (int i = 0; i < a; i++) {
                            JSONObject response_data = receive.getJSONObject(i);

                            String Product_id = response_data.getString("Product_id");
                            String Product_Name = response_data.getString("Product_Name");
                            String Product_Quantity = response_data.getString("Product_Quantity");
                            String Total_Item_Price = response_data.getString("Total_Item_Price");

                            String Discount = response_data.getString("Discount");
                            String default_discount = response_data.getString("default_discount");
                            String promo_discount = response_data.getString("promo_discount");
                            // Net amount is price minus discount, for example "120.5" - "20" gives
                            // 100.5. Double.valueOf throws NumberFormatException, which is caught
                            // below with JSONException, if either value is not numeric.
                            Double tip = Double.valueOf(Total_Item_Price);
                            Double pd = Double.valueOf(Discount);
                            Double calculateNetAmoount = tip - pd;

                            // Joining with an empty string turns the Double into its text form,
                            // which always has a decimal part, so 100 minus 20 shows as 80.0.
                            OrderSummeryDetailClass orderSummeryDetailClass = new OrderSummeryDetailClass(Product_id, Product_Name, Product_Quantity, Total_Item_Price, Discount,"" +calculateNetAmoount,default_discount,promo_discount);

                            // Rows are appended to the list created in onCreate. The list is never
                            // cleared, and response runs once per onCreate.
                            userClassAray.add(orderSummeryDetailClass);

                        }
                        mProgressBar.setVisibility(View.GONE);
                        Log.e("Data", userClassAray.toString());

                        // The adapter is set once, after every entry is parsed, so a failure
                        // partway through leaves the list view without an adapter even though
                        // earlier rows were added.
                        lvOrderSummeryDetails .setAdapter(new OrderSummeryDetailsBaseAdapter(OrderSummeryDetailsActivity.this, userClassAray));

                    } else {
                        Log.e("fail", "fail");
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException | NumberFormatException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // The id goes out under the key srid, not sr_id as in the intent extras.
                params.put("srid", sr_id);
                params.put("date", date);
                params.put("Order_ID", Order_ID);
                Log.e("item group", "?sr_id=" + sr_id +"&&date=" +date+"&&OutLet_ID=" + Order_ID);
                return params;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);
        // Set visible after the request is queued. Volley delivers the response later on the main
        // thread, so the hide in a callback still runs after this line.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exit_menu, menu);
        // The Sr_ID menu item shows the id in place of a fixed label, and the check-out and
        // log-out items are hidden on this screen.
        MenuItem item = menu.findItem(R.id.Sr_ID);
        item.setTitle(sr_id);
        MenuItem item2 = menu.findItem(R.id.action_Check_Out);
        item2.setVisible(false);
        MenuItem item3 = menu.findItem(R.id.action_Log_Out);
        item3.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; other network types and having
     * no active network both give false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager conManager = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conManager.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) return true;
            else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) return true;
            else return false;

        } else
            return false;

    }
}

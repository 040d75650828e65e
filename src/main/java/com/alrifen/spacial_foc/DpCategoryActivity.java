/*
 * Shows the list of product categories for the SR_ID stored in preferences. onCreate reads SR_ID
 * and Send_SR_Group_ID from the default shared preferences into static fields, checks for a Wi-Fi
 * or mobile network, and calls response. response posts srid and group_id to PRODUCT_CATEGORY_LIST
 * with Volley, parses the JSON reply into DpCategoryClass items in userClassAray, and sets a
 * DpCategoryAdapter on the ListView; tapping a row then opens DpCategorySubActivity.
 * DpCategoryListThread with post_handler performs the same request through HttpUtility on a worker
 * thread and hands the result to the main thread as message 1 or 0.
 */
package com.alrifen.spacial_foc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrifen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DpCategoryActivity extends AppCompatActivity {

    ListView lvLogistics;
    Context context;
    /**
     * Filled by either request path and handed to DpCategoryAdapter. It is never cleared, so a
     * second successful load would append duplicate rows.
     */
    ArrayList<DpCategoryClass> userClassAray;
    public static String sr_group_id;
    public static String srid;
    private ProgressBar mProgressBar;
    /**
     * Static reference to the running instance, set in onCreate and overwritten by each new
     * instance.
     */
    public static Activity dp_category_contex;
    HttpUtility httpUtility;
    SharedPreferences appData;
    String stream;
    /**
     * Public static, so these values outlive the instance; each new onCreate overwrites the two it
     * reads.
     */
    public  static  String  Login_Sr_ID_order;
    public  static  String  Login_Sr_ID_order1;
    public  static  String  Login_Sr_ID_order2;
    public  static  String  Login_Sr_Group_ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_category);
        dp_category_contex=this;
        context = this;
        lvLogistics = (ListView) findViewById(R.id.lvDpCategory);
        userClassAray = new ArrayList <DpCategoryClass> ();
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Both keys default to an empty string, so a missing value is sent as an empty parameter
        // rather than left out.
        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Login_Sr_ID_order = appData.getString("SR_ID", "");
        Login_Sr_Group_ID = appData.getString("Send_SR_Group_ID", "");
        Log.e("SR_ID", Login_Sr_ID_order);
        Log.e("TEST", "TEST");
        Toast.makeText(getApplicationContext(), "Data", Toast.LENGTH_LONG).show();
        // The network check only covers connectivity at launch; a drop mid-request shows up only
        // in the Volley error listener, which hides the progress bar and tells the user.
        if (isConnectingToInternet()) {
            response();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Builds and queues one POST request. Volley delivers both listeners on the main thread, so
     * they can update views directly.
     */
    void response()
    {
        String url = URLS.PRODUCT_CATEGORY_LIST;

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Rs Sync_t_prices res ", response);
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                            // A reply with no success key, or a body that is not JSON, throws
                            // JSONException. That is only logged, so the progress bar stays
                            // visible and no list is shown.
                            int success_log = jsonObject.getInt("success");

                            if (success_log == 1) {
                                // The expected shape is
                                // {"success":1,"receive_data":[{"Category_Name":"..."}]}. Each
                                // array element gives one row, so two elements give a two-row
                                // list.
                                JSONArray jsonArray = jsonObject.getJSONArray("receive_data");
                                int leth = jsonArray.length();
                                for (int i = 0; i < leth; i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    DpCategoryClass dcc = new DpCategoryClass(
                                            jsonObject1.getString("Category_Name")
                                    );
                                    userClassAray.add(dcc);
                                }
                                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
                                mProgressBar.setVisibility(View.GONE);
                                // A new adapter is set on every success instead of notifying an
                                // existing one.
                                lvLogistics.setAdapter(new DpCategoryAdapter(DpCategoryActivity.this, userClassAray));
                            } else {
                                Log.e("fail", "fail");
                                mProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "Failur Login", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are logged, the progress bar is hidden and the user is told.
                        Log.d("login_error", error.toString());
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Failed to load categories", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("srid", Login_Sr_ID_order);
                params.put("group_id", Login_Sr_Group_ID);

                return params;
            }
        };
        // DefaultRetryPolicy(35000, 1, 1f) makes the first attempt wait 35 s. On a timeout, Volley
        // retries once with the timeout grown by timeout × multiplier, to 70 s, so the server can
        // be asked twice over roughly 105 s in total.
        int socketTimeout = 35000;// 35 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        // The bar is shown after queueing the request. A listener cannot hide it first, because
        // listeners are delivered on this same main thread after this method returns.
        mProgressBar.setVisibility(View.VISIBLE);
    }


    /**
     * This needs context to be set, which onCreate does before calling it. A null active network
     * returns false, and an active network of any other type, such as Ethernet, falls through to
     * the final false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {

            // only Wi-Fi and mobile networks count
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Sends the same category request as response, but through HttpUtility on its own thread, and
     * returns the outcome through post_handler. It posts the srid and group id given to its
     * constructor, not the static fields.
     */
    class DpCategoryListThread extends Thread {

        String srid;
        String sr_group_id;

        DpCategoryListThread(String sr_id,String categoryCode) {
            srid = sr_id;
            sr_group_id = categoryCode;

        }

        @Override
        public void run() {

            Map<String,String> postparams1 = new HashMap<String,String>();

            String ol_logistic_order_url = URLS.PRODUCT_CATEGORY_LIST;


            postparams1.put("srid",srid);
            postparams1.put("group_id",sr_group_id);

            try {
                // Send request
                HttpUtility.sendPostRequest(ol_logistic_order_url, postparams1);

                // Only the last line of the reply is kept, because each pass overwrites stream; a
                // two-line reply parses only its second line.
                String[] result = HttpUtility.readMultipleLinesRespone();

                for(String item:result){
                    Log.e("JSONDATA Personal Data",item);
                    stream = item;
                }

                org.json.JSONObject jsonObject = new org.json.JSONObject(stream);
                int success_log = jsonObject.getInt("success");

                if (success_log == 1) {
                    JSONArray jsonArray = jsonObject.getJSONArray("receive_data");
                    int leth2 = jsonArray.length();

                    for (int i = 0; i < leth2; i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        DpCategoryClass dcc = new DpCategoryClass(
                                jsonObject1.getString("Category_Name")
                        );
                        // The worker fills the list, and the main thread reads it only after the
                        // message below is handled, so the adapter sees the finished list.
                        userClassAray.add(dcc);

                    }
                    post_handler.sendEmptyMessage(1);
                } else {
                    Log.e("fail", "fail");
                    post_handler.sendEmptyMessage(0);

                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // disconnect() is static, so the unassigned httpUtility field is never dereferenced.
            httpUtility.disconnect();
        }
    }


    /**
     * The no-argument Handler constructor runs while the activity is being constructed on the main
     * thread, so handleMessage runs on the main looper and can update views. Message 1 shows the
     * list, message 0 shows the failure toast, and any other value does nothing.
     */
    Handler post_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            int dtStatus = msg.what;
            switch (dtStatus) {
                case 1:
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();

                    mProgressBar.setVisibility(View.GONE);
                    lvLogistics.setAdapter(new DpCategoryAdapter(DpCategoryActivity.this, userClassAray));
                    break;
                case 0:
                    mProgressBar.setVisibility(View.GONE);

                    Toast.makeText(getApplicationContext(), "Failur Login", Toast.LENGTH_LONG).show();

                    break;
            }
        }
    };
}

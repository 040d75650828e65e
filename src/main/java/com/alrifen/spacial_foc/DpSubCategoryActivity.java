/*
 * Loads the items of one sub-category from the server, shows them in an editable list and saves
 * quantities to the local database. onCreate reads the category name from the launching intent and
 * the login and outlet values from default preferences into static fields. When a Wi-Fi or mobile
 * network is active, response() posts these with Volley, and each returned item gets its price and
 * factor from SQLIteDatabase_LocalDB and starts at zero cartons and pieces. The adapter edits
 * those same row objects, so the save button reads the edits, inserts an order row per item with a
 * non-zero quantity and opens the display screen.
 */
package com.alrifen.spacial_foc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.Button;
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
import com.alrifen.R;
import com.alrifen.SQLIteDatabase_LocalDB;
import com.alrifen.UAE_Selected_Item_Display_Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DpSubCategoryActivity extends AppCompatActivity {

    ListView lvDpSubList;
    Button btnSave;
    /**
     * One list serves both the screen and the save: the adapter keeps this reference, so values
     * set in its dialog are the ones the save loop reads.
     */
    ArrayList<DpSubCategoryClass> userClassAray;
    SharedPreferences appData;
    private ProgressBar mProgressBar;
    SQLIteDatabase_LocalDB db;

    /**
     * Static, so the request parameters and the save step share them; each new instance overwrites
     * them in onCreate.
     */
    public static String Login_Sr_ID_order, Login_Sr_Group_ID, Category_Name, ou_id, Outlet_Site_Code;

    /**
     * Both static references point at the most recently created instance, assigned in onCreate.
     */
    public static Activity mActivity;
    Context context;
    String email;
    public static Activity dp_sub_contex;

    String userid;
    String password = "";
    /**
     * Filled by DpSubListThread with the last line of the HTTP response before it is parsed.
     */
    String stream;
    HttpUtility httpUtility;
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_sub_category);
        // Same default preferences file as appData, reached through the application context; it is
        // used only to write special_block on save.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dp_sub_contex = this;
        // The launching intent must carry extras containing Category_Name; getExtras() returns
        // null without extras and this line then throws.
        Category_Name = getIntent().getExtras().getString("Category_Name");
        context = this;
        mActivity = this;
        lvDpSubList = (ListView) findViewById(R.id.lvDpSubList);
        btnSave = (Button) findViewById(R.id.btnSave);
        userClassAray = new ArrayList<>();
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        // Missing keys fall back to empty strings, which are sent to the server unchanged.
        Login_Sr_ID_order = appData.getString("SR_ID", "");
        Login_Sr_Group_ID = appData.getString("Send_SR_Group_ID", "");
        ou_id = appData.getString("ou_id_N", "");
        Outlet_Site_Code = appData.getString("Check_OutLet_Id", "");

        if (isConnectingToInternet()) {
            response();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("KB1", userClassAray.toString());

                if (userClassAray != null) {

                    for (DpSubCategoryClass dp_sub_category : userClassAray) {
                        Log.e("df", dp_sub_category.getPics() + "->" + dp_sub_category.getCartoon());

                        // Rows still holding the initial "0" for both pieces and cartons are
                        // skipped; a non-zero value in either one saves the row.
                        if (!dp_sub_category.getPics().equalsIgnoreCase("0") || !dp_sub_category.getCartoon().equalsIgnoreCase("0")) {

                            String unit = dp_sub_category.getUnit();
                            String cartoon = dp_sub_category.getCartoon();

                            // Pieces and cartons are digit strings accepted by the dialog or the
                            // initial "0", but the unit is the factor from the local database and
                            // must also parse as an int; a digit string beyond int range throws.
                            // Example: pieces 5, factor 12 and cartons 2 give 5 + 12 * 2 = 29.
                            int tp = Integer.parseInt(dp_sub_category.getPics());
                            int uni = Integer.parseInt(unit);
                            int carto = Integer.parseInt(cartoon);

                            // total pieces = loose pieces + units per carton * cartons
                            int total = tp + (uni * carto);

                            // Arguments are item code, the screen's category, name and price, then
                            // the total as text, two fixed "0.0" values and the unit.
                            db.Uae_Insert_Order_Info_IN_Locally_foc(dp_sub_category.getItem_Code(), Category_Name, dp_sub_category.getItem_Name(), dp_sub_category.getDp_Price(),
                                    "" + total, "0.0", "0.0", dp_sub_category.getUnit());
                        }

                    }
                }


                // commit writes synchronously, so the value is stored before the next activity is
                // started.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("special_block", "17");
                editor.commit();

                Intent intent = new Intent(DpSubCategoryActivity.this, UAE_Selected_Item_Display_Activity.class);
                startActivity(intent);
                // finish ends this activity after starting the display screen.
                finish();

            }
        });

    }

    /**
     * Created as a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views. It lets DpSubListThread report back: what 0
     * hides the progress bar and shows a failure toast, what 1 hides it and binds the list.
     */
    @SuppressLint("HandlerLeak")
    Handler post_handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    mProgressBar.setVisibility(View.GONE);
                    Log.e("Data", userClassAray.toString());
                    // A new adapter over the same list, so later dialog edits land in
                    // userClassAray.
                    lvDpSubList.setAdapter(new DpSubCategoryAdapter(DpSubCategoryActivity.this, userClassAray));
                    break;
            }
        }
    };


    /**
     * Posts the form parameters from getParams to URLS.SUB_Item_list. Volley delivers both
     * listeners on the main thread, which is why they can update the progress bar and the ListView
     * directly.
     */
    public void response() {
        String url = URLS.SUB_Item_list;
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(DpSubCategoryActivity.this);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Log.e("Item category", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // Only success == 1 is parsed. A missing key or a body that is not
                            // JSON ends in the catch below, which only logs.
                            int success = jsonObj.getInt("success");
                            if (success == 1) {
                                JSONArray jsonArray = jsonObj.getJSONArray("receive_data");
                                int num = jsonArray.length();
                                for (int k = 0; k < num; k++) {
                                    JSONObject c = jsonArray.getJSONObject(k);
                                    String item_code = c.getString("Item_Code");

                                    // Price and factor come from the local database keyed by item
                                    // code; the factor becomes the row's unit, which the save
                                    // later multiplies by cartons.
                                    String dp_price = db.get_Item_Price(item_code);
                                    String ite_factor = db.get_Item_Factor(item_code);

                                    // Argument order is name, code, unit, price, cartons, pieces,
                                    // so both quantities start at "0".
                                    DpSubCategoryClass userClass = new DpSubCategoryClass(
                                            c.getString("Short_Item_Name"),
                                            item_code,
                                            ite_factor,
                                            dp_price,
                                            "0",
                                            "0");

                                    userClassAray.add(userClass);

                                }

                                mProgressBar.setVisibility(View.GONE);
                                Log.e("Data", userClassAray.toString());
                                lvDpSubList.setAdapter(new DpSubCategoryAdapter(DpSubCategoryActivity.this, userClassAray));
                            } else {
                                Log.e("fail", "fail");
                                mProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // getLocalizedMessage on the caught JSONException is what gets logged.
                            Log.e("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors hide the progress bar and show a failure message.
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Keys match those DpSubListThread sends, taken from the static fields set in
                // onCreate.
                params.put("sub_category_name", Category_Name);
                params.put("SR_ID", Login_Sr_ID_order);
                params.put("Customer_Site", Outlet_Site_Code);
                params.put("ou_id", ou_id);

                Log.e("item group", "?sr_id=" + Login_Sr_ID_order + "&&sub_category_name=" + Category_Name);
                return params;
            }
        };

        // 35000 ms per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 35000;// 35 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);

        // Queuing before showing the progress bar is harmless: responses are posted to the main
        // thread, so no callback can hide the bar before this method returns.
        requestQueue.add(stringRequest);
        // The progress bar is hidden on the parsed success and failure paths and on a network error.
        mProgressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Does the same fetch on a background thread with the blocking HttpUtility calls. Because it
     * may not touch views, it fills userClassAray and then sends message 1 or 0 to post_handler,
     * which binds the list or reports failure.
     */
    class DpSubListThread extends Thread {
        String Group_Code, category_name, sr_group_code;

        DpSubListThread(String sr_group_code, String category_name, String Group_code) {
            this.sr_group_code = sr_group_code;
            this.category_name = category_name;
            this.Group_Code = Group_code;
        }


        @Override
        public void run() {
            Map<String, String> params = new HashMap<>();
            String url = URLS.SUB_Item_list;
            params.put("sub_category_name", category_name);
            params.put("SR_ID", Login_Sr_ID_order);
            params.put("Customer_Site", Outlet_Site_Code);
            params.put("ou_id", ou_id);
            try {
                HttpUtility.sendPostRequest(url, params);
                String[] response = HttpUtility.readMultipleLinesRespone();
                // Each line is logged and stream is overwritten, so only the last line of the
                // response is parsed as JSON.
                for (String line : response) {
                    Log.e("JSONDATA Personal Data", line);
                    stream = line;
                }
                JSONObject jsonObj = new JSONObject(stream);
                int success = jsonObj.getInt("success");
                if (success == 1) {
                    JSONArray jsonArray = jsonObj.getJSONArray("receive_data");
                    int num = jsonArray.length();
                    for (int k = 0; k < num; k++) {
                        JSONObject c = jsonArray.getJSONObject(k);
                        String item_code = c.getString("Item_Code");

                        String dp_price = db.get_Item_Price(item_code);
                        String ite_factor = db.get_Item_Factor(item_code);

                        DpSubCategoryClass userClass = new DpSubCategoryClass(
                                c.getString("Short_Item_Name"),
                                item_code,
                                ite_factor,
                                dp_price,
                                "0",
                                "0");

                        userClassAray.add(userClass);

                    }
                    // Signals post_handler to bind the list on the main thread once all rows are
                    // added.
                    post_handler.sendEmptyMessage(1);

                } else {
                    Log.e("fail", "fail");
                    // Any success value other than 1 takes this path, and post_handler shows the
                    // failure toast.
                    post_handler.sendEmptyMessage(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            httpUtility.disconnect();
        }
    }


    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; no active
     * network, or any other type, gives false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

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

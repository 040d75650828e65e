/*
 * Lists the sub-categories of the category chosen in DpCategoryAdapter. onCreate reads
 * Category_Name from the intent, and SR_ID, ou_id_N and Check_OutLet_Id from the default shared
 * preferences, into static fields, then starts DpCategoryListThread. The thread posts these values
 * to SUB_CATEGORY_LIST through HttpUtility, turns each sub_category in the reply into a
 * DpCategorySubClass in userClassAray, and sends message 1 or 0 to post_handler. On the main
 * thread, post_handler then sets a DpCategorySubAdapter or shows a failure toast.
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

import com.alrifen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DpCategorySubActivity extends AppCompatActivity {

    ListView lvLogistics;
    Context context;
    ArrayList<DpCategorySubClass> userClassAray;
    private ProgressBar mProgressBar;
    public static Activity dp_category_sub_contex;
    HttpUtility httpUtility;
    SharedPreferences appData;
    String stream;
    public  static  String  Login_Sr_ID_order;
    /**
     * These are static, so the worker thread reads whatever values the latest onCreate stored.
     */
    public  static  String  Login_Sr_Group_ID,ou_id,Outlet_Site_Code,Category_Name;
    /**
     * getExtras() returns null when the intent carries no extras. This activity must therefore be
     * started with a Category_Name extra, as DpCategoryAdapter does, or onCreate throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_category_sub);
        // The category picked in DpCategoryAdapter; only its sub-categories are asked for.
        Category_Name = getIntent().getExtras().getString("Category_Name");
        dp_category_sub_contex=this;
        context = this;
        lvLogistics = (ListView) findViewById(R.id.lvDpCategory);
        userClassAray = new ArrayList <DpCategorySubClass> ();
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Login_Sr_ID_order = appData.getString("SR_ID", "");
        Login_Sr_Group_ID = appData.getString("Send_SR_Group_ID", "");
        // Missing preferences become empty strings and are sent to the server as empty parameters.
        ou_id = appData.getString("ou_id_N", "");
        Outlet_Site_Code = appData.getString("Check_OutLet_Id", "");
        Log.e("SR_ID", Login_Sr_ID_order);
        Log.e("TEST", "TEST");
        if (isConnectingToInternet()) {
            // The group id passed in is stored but never sent; the request uses SR_ID,
            // Customer_Site, ou_id and the category read above.
            new DpCategoryListThread(Login_Sr_Group_ID).start();
            // The bar is shown after start(). The thread's message is handled on the main thread
            // only after onCreate returns, so the bar cannot be hidden before it is shown.
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * A null active network returns false, and an active network of any type other than Wi-Fi or
     * mobile falls through to the final false.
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

    class DpCategoryListThread extends Thread {

        String sr_group_id;

        DpCategoryListThread(String categoryCode) {
            sr_group_id = categoryCode;
        }

        @Override
        public void run() {

            // The four parameters come from the static fields set in onCreate and are read when
            // run starts.
            Map<String,String> postparams1 = new HashMap<String,String>();

            String ol_logistic_order_url = URLS.SUB_CATEGORY_LIST;


            postparams1.put("SR_ID",Login_Sr_ID_order);
            postparams1.put("Customer_Site",Outlet_Site_Code);
            postparams1.put("ou_id",ou_id);
            postparams1.put("Category_Name",Category_Name);

            try {
                // Send request
                HttpUtility.sendPostRequest(ol_logistic_order_url, postparams1);

                String[] result = HttpUtility.readMultipleLinesRespone();

                // Each pass overwrites stream, so only the last line of the reply is parsed; a
                // two-line reply parses just its second line.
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

                        // If any element lacks sub_category, JSONException is thrown and the whole
                        // load reports failure, even though earlier elements were already added to
                        // the list. The second constructor argument is always the literal "no
                        // data".
                        DpCategorySubClass dcc = new DpCategorySubClass(
                                jsonObject1.getString("sub_category"),
                                "no data"
                        );
                        // Items are added on the worker thread, and the main thread reads the list
                        // only after message 1 is handled.
                        userClassAray.add(dcc);

                    }
                    post_handler.sendEmptyMessage(1);
                } else {
                    Log.e("fail", "fail");
                    post_handler.sendEmptyMessage(0);

                }

            } catch (IOException e) {
                e.printStackTrace();
                post_handler.sendEmptyMessage(0);
            } catch (JSONException e) {
                e.printStackTrace();
                post_handler.sendEmptyMessage(0);
            }

            // disconnect() is static, so the unassigned httpUtility field is never dereferenced.
            httpUtility.disconnect();
        }
    }


    /**
     * what 1 shows the list and what 0 shows "Failur"; an IO or JSON exception also sends 0.
     */
    Handler post_handler = new Handler() {
        // Runs on the main thread because the Handler was created on it during construction; what
        // values other than 0 and 1 are ignored.
        @Override
        public void handleMessage(Message msg) {

            int dtStatus = msg.what;
            switch (dtStatus) {
                case 1:
                    mProgressBar.setVisibility(View.GONE);
                    lvLogistics.setAdapter(new DpCategorySubAdapter(DpCategorySubActivity.this, userClassAray));
                    break;
                case 0:
                    mProgressBar.setVisibility(View.GONE);

                    Toast.makeText(getApplicationContext(), "Failur", Toast.LENGTH_LONG).show();

                    break;
            }
        }
    };
}

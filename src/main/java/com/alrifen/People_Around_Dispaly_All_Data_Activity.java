/*
 * Shows a paged list of people (ID, name, mobile) fetched by POST from a web endpoint, filtered by
 * company, region, zone, group, base and people type read from default shared preferences.
 * onCreate resets the stored page window to 0 and 5 and loads the first page through
 * Go_ToData_Show. Go_To_Next and Go_Back_Previous move the stored start offset by 5 and repeat the
 * same request. The window is kept in preferences as strings, so each loader reads it, adjusts it,
 * writes it back and then sends it. Each JSON response fills three parallel lists that back the
 * list's adapter.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class People_Around_Dispaly_All_Data_Activity extends AppCompatActivity
{
    /**
     * Default preferences: the source of the filter values and the store for the paging window
     * that all three loaders read and write.
     */
    SharedPreferences appData;

    SQLIteDatabase_LocalDB db;

    TextView tv;

    Button btn_previous,btn_next;

    /**
     * These fields are static, so they hold the most recently loaded values for the class as a
     * whole rather than for one activity instance.
     */
    public static String People_type;
    public static String company_id;
    public static String company_name;
    public static String Region_id;
    public static String Region_name;
    public static String Zone_id;
    public static String Zone_name;
    public static String Mobile;
    public static String Group_Id;
    public static String Group_name;
    public static String BaseCode;
    public static String BaseName;

    /**
     * String forms of the stored paging values, read back from preferences before being parsed
     * into the counters.
     */
    public static String order_id_get_F;
    public static String order_id_get_L;

    /**
     * The values actually sent: the first is the start offset, moved in steps of 5; the last stays
     * 5 because nothing changes it after onCreate stores it.
     */
    public static int LIMIT_First_Value;
    public static int LIMIT_Last_Value;

    private String Ulr_Show_All_Data = Config.web_app+"People_Around_Show_All_Data.php";

    /**
     * Parallel lists where index i of each belongs to the same response row; they are cleared
     * before each request and filled by onSuccess.
     */
    public ArrayList<String> Get_ID = new ArrayList<>();
    public ArrayList<String> Get_Name = new ArrayList<>();
    public ArrayList<String> Get_Mobile = new ArrayList<>();

    /**
     * gridViewAdapter is set only by a previous-page response and gridViewAdapter1 only by a
     * next-page response; the first load uses a local adapter instead.
     */
    People_Around_CustomAdapter_Listview gridViewAdapter,gridViewAdapter1;

    private ProgressDialog pDialog;

    public static int counter_F,counter_L;

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_around_display_all_data_layout);

        appData = PreferenceManager.getDefaultSharedPreferences(this);

        tv = (TextView) findViewById(R.id.textView_type);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_people_around);
        toolbar.setTitle("Sirir >People Around Show Data");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView = (ListView) findViewById(R.id.list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
            }
        });

        // Resets the window to start 0, size 5 on every creation so an offset left from an earlier
        // visit is not reused; commit writes synchronously, so Go_ToData_Show reads these values
        // right after.
        SharedPreferences.Editor ed = appData.edit();
        ed.putString("Send_LIMIT_First_Value_Counter", "0");
        ed.putString("Send_LIMIT_Last_Value_Counter", "5");
        ed.commit();

        // Filter values come from keys stored elsewhere; a missing key yields an empty string,
        // which is then sent as the parameter.
        company_id=appData.getString("People_Around_company_id","");
        Region_id=appData.getString("People_Around_Region_id","");
        Zone_id=appData.getString("People_Around_Zone_id","");
        Group_Id=appData.getString("People_Around_Group_Id","");
        BaseCode=appData.getString("People_Around_BaseCode","");

        People_type=appData.getString("People_Around_People_type","");

        // Any type other than Retailer or Dealer, including an empty one, gets the Sales Person
        // heading.
        if(People_type.equals("Retailer"))
        {
            tv.setText("Retailer List");
        }
        else if(People_type.equals("Dealer"))
        {
            tv.setText("Dealer List");
        }
        else
        {
            tv.setText("Sales Person List");
        }

        // Clearing the adapter leaves the list blank until the first response arrives.
        mListView.setAdapter(null);

        Go_ToData_Show();

    }

    @Override
    protected void onDestroy()
    {
        // Closes a dialog still showing because a request is in flight when the activity is
        // destroyed.
        if (pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Loads the previous page: the start offset drops by 5 and the size stays, then the same POST
     * is sent and the response replaces the list.
     */
    public void Go_Back_Previous(View v)
    {
        order_id_get_F="";
        order_id_get_F=appData.getString("Send_LIMIT_First_Value_Counter","0");
        counter_F = Integer.parseInt(order_id_get_F);

        order_id_get_L="";
        order_id_get_L=appData.getString("Send_LIMIT_Last_Value_Counter","5");
        counter_L = Integer.parseInt(order_id_get_L);

        // The offset is floored at 0, e.g. 10 becomes 5, 3 becomes 0, and 0 stays 0, so pressing
        // previous on the first page reloads the first page.
        counter_F = Math.max(0, counter_F - 5);
        LIMIT_First_Value = counter_F;
        LIMIT_Last_Value = counter_L;

        SharedPreferences.Editor de = appData.edit();
        de.putString("Send_LIMIT_First_Value_Counter", LIMIT_First_Value+"");
        de.putString("Send_LIMIT_Last_Value_Counter", LIMIT_Last_Value+"");
        de.commit();

        Log.d("Rs People_Type LIMIT_First_Value " , LIMIT_First_Value +" LIMIT_Last_Value "+LIMIT_Last_Value);

            // Clearing the lists makes the response replace the shown rows instead of appending to
            // them; the catch absorbs the exception when gridViewAdapter was never set, so the
            // request below still runs.
            try
            {
                Get_ID.clear();
                Get_Name.clear();
                Get_Mobile.clear();

                mListView.setAdapter(null);
                gridViewAdapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        // Make RESTful webservice call using AsyncHttpClient object
        AsyncHttpClient client_People_Around = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Company_ID",company_id);
        params.put("Region_ID",Region_id);
        params.put("Zone_ID",Zone_id);
        params.put("Group_ID",Group_Id);
        params.put("Base_ID",BaseCode);
        params.put("People_Type",People_type);
        params.put("LIMIT_First_Value",""+LIMIT_First_Value);
        params.put("LIMIT_Last_Value",""+LIMIT_Last_Value);
        // The post returns at once; the handler later gets onStart, then onSuccess or onFailure,
        // then onFinish.
        client_People_Around.post(Ulr_Show_All_Data,params,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // A new dialog is created for each request and replaces the field's reference,
                // which onFinish and onDestroy dismiss.
                pDialog = new ProgressDialog(People_Around_Dispaly_All_Data_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the dialog closes either way.
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String strings) {
                Log.d("Rs People_Type People_Type " , strings);

                try {

                    // The body must be a JSON array of objects with ID, Name and Mobile; a
                    // non-array body or a missing key throws JSONException, which is only logged,
                    // and rows added before the error stay in the lists.
                    JSONArray jsonArray = new JSONArray(strings);

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Get_ID.add(jsonObject.getString("ID"));
                        Get_Name.add(jsonObject.getString("Name"));
                        Get_Mobile.add(jsonObject.getString("Mobile"));


                        // An adapter is rebuilt for every row over the same growing lists, so the
                        // last one shows all rows; an empty array sets no adapter and the list
                        // stays blank.
                        gridViewAdapter = new People_Around_CustomAdapter_Listview(People_Around_Dispaly_All_Data_Activity.this,Get_ID,Get_Name,Get_Mobile,People_type);
                        mListView.setAdapter(gridViewAdapter);
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure " , error.toString());
            }

        });


    }

    /**
     * Loads the next page: the start offset rises by 5 (0, 5, 10, …) with no upper bound; past the
     * last row the server's empty array leaves the list blank.
     */
    public void Go_To_Next(View v)
    {
        order_id_get_F="";
        order_id_get_F=appData.getString("Send_LIMIT_First_Value_Counter","0");
        counter_F = Integer.parseInt(order_id_get_F);

        order_id_get_L="";
        order_id_get_L=appData.getString("Send_LIMIT_Last_Value_Counter","5");
        counter_L = Integer.parseInt(order_id_get_L);

        counter_F = counter_F + 5;
        LIMIT_First_Value = counter_F;
        LIMIT_Last_Value = counter_L;

        SharedPreferences.Editor ed = appData.edit();
        ed.putString("Send_LIMIT_First_Value_Counter", counter_F+"");
        ed.putString("Send_LIMIT_Last_Value_Counter", counter_L+"");
        ed.commit();

        Log.d("Rs People_Type LIMIT_First_Value " , LIMIT_First_Value +" LIMIT_Last_Value "+LIMIT_Last_Value);

            // Same clearing as the previous-page path; here the catch covers gridViewAdapter1
            // being null until a next-page response has set it.
            try
            {
                Get_ID.clear();
                Get_Name.clear();
                Get_Mobile.clear();

                mListView.setAdapter(null);
                gridViewAdapter1.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



        // Make RESTful webservice call using AsyncHttpClient object
        AsyncHttpClient client_People_Around_ = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Company_ID",company_id);
        params.put("Region_ID",Region_id);
        params.put("Zone_ID",Zone_id);
        params.put("Group_ID",Group_Id);
        params.put("Base_ID",BaseCode);
        params.put("People_Type",People_type);
        params.put("LIMIT_First_Value",""+LIMIT_First_Value);
        params.put("LIMIT_Last_Value",""+LIMIT_Last_Value);
        client_People_Around_.post(Ulr_Show_All_Data,params,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Show Progress Dialog Box
                pDialog = new ProgressDialog(People_Around_Dispaly_All_Data_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String strings) {
                Log.d("Rs People_Type People_Type " , strings);

                try {

                    JSONArray jsonArray = new JSONArray(strings);

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Get_ID.add(jsonObject.getString("ID"));
                        Get_Name.add(jsonObject.getString("Name"));
                        Get_Mobile.add(jsonObject.getString("Mobile"));


                        // Same per-row rebuild as the previous-page handler, but the adapter is
                        // kept in gridViewAdapter1.
                        gridViewAdapter1 = new People_Around_CustomAdapter_Listview(People_Around_Dispaly_All_Data_Activity.this,Get_ID,Get_Name,Get_Mobile,People_type);
                        mListView.setAdapter(gridViewAdapter1);

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Failure is only logged; the lists were already cleared, so the list stays empty.
                Log.d(" RS onFailure " , error.toString());
            }

        });


    }

    /**
     * Sends the stored window unchanged; called from onCreate right after the reset, it requests
     * offset 0 with size 5, and writing the same values back leaves preferences as they were.
     */
    public void Go_ToData_Show()
    {
        order_id_get_F="";
        order_id_get_F=appData.getString("Send_LIMIT_First_Value_Counter","0");
        counter_F = Integer.parseInt(order_id_get_F);

        order_id_get_L="";
        order_id_get_L=appData.getString("Send_LIMIT_Last_Value_Counter","5");
        counter_L = Integer.parseInt(order_id_get_L);

        LIMIT_First_Value = counter_F;
        LIMIT_Last_Value = counter_L;

        SharedPreferences.Editor ed = appData.edit();
        ed.putString("Send_LIMIT_First_Value_Counter", counter_F+"");
        ed.putString("Send_LIMIT_Last_Value_Counter", counter_L+"");
        ed.commit();

        Log.d("Rs People_Type LIMIT_First_Value " , LIMIT_First_Value +" LIMIT_Last_Value "+LIMIT_Last_Value);

        Get_ID.clear();
        Get_Name.clear();
        Get_Mobile.clear();

        // Unlike the paging methods, this clears the view without notifying any adapter, since
        // none needs to exist yet.
        mListView.setAdapter(null);

        // Make RESTful webservice call using AsyncHttpClient object
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Company_ID",company_id);
        params.put("Region_ID",Region_id);
        params.put("Zone_ID",Zone_id);
        params.put("Group_ID",Group_Id);
        params.put("Base_ID",BaseCode);
        params.put("People_Type",People_type);
        params.put("LIMIT_First_Value",""+LIMIT_First_Value);
        params.put("LIMIT_Last_Value",""+LIMIT_Last_Value);
        client.post(Ulr_Show_All_Data,params,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Show Progress Dialog Box
                pDialog = new ProgressDialog(People_Around_Dispaly_All_Data_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String strings) {
                Log.d("Rs People_Type People_Type " , strings);

                try {

                    JSONArray jsonArray = new JSONArray(strings);

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Get_ID.add(jsonObject.getString("ID"));
                        Get_Name.add(jsonObject.getString("Name"));
                        Get_Mobile.add(jsonObject.getString("Mobile"));


                        // The adapter is local and never stored in a field, so the notify calls in
                        // the paging methods do not reach it.
                        People_Around_CustomAdapter_Listview gridViewAdap = new People_Around_CustomAdapter_Listview(People_Around_Dispaly_All_Data_Activity.this,Get_ID,Get_Name,Get_Mobile,People_type);
                        mListView.setAdapter(gridViewAdap);

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A failed first load leaves the list blank after the dialog closes.
                Log.d(" RS onFailure " , error.toString());
            }

        });


    }


}

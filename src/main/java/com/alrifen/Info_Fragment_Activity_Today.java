/*
 * Fills the today panel through three POST requests that run one after another, each started only
 * from the previous one's success. The first gets the month target, the second the route's outlet
 * count, the third today's sale, discount and covered outlets. All three send the SR id and route
 * id that onActivityCreated reads from default SharedPreferences, through post. A parse error or
 * network error stops the chain at that step, and the later fields keep their layout text. The
 * outlet count is kept in a static field because the last step needs it for the covered
 * percentage.
 */
package com.alrifen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Today's information: the counterpart of Info_Fragment_Activity_Cumulative for the current day.
 * Shows today's target (the month's target over 25 working days, as SocialFragment counts it),
 * today's sale and discount, the outlets of today's route and how many were covered. Its buttons
 * open the outlet list and the attendance screen.
 */
public class Info_Fragment_Activity_Today extends Fragment {

    TextView tv_target, tv_sale, tv_discount, tv_outlet, tv_covered, tv_covered_percent;
    /**
     * Public and static, so they keep the last values read; they must be set before Server_Target,
     * because getParams reads them when each request is sent.
     */
    public static String Login_Sr_ID, get_send_Route_ID;
    /**
     * Holds the count from the second step; if that step returns no rows, the value from any
     * earlier run stays, 0 at first.
     */
    public static int Today_Outlet;
    private String Ulr_TargetInfo = Config.web_app + "Month_Terget1.php";
    private String Ulr_Today_OUTLET_Info = Config.web_app + "Get_Today_OutLet.php";
    private String Ulr_TodayInfo = Config.web_app + "Info_table_Today_Details.php";
    SharedPreferences appData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_today, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());
        View v = getView();
        tv_target = (TextView) v.findViewById(R.id.Target_Today);
        tv_sale = (TextView) v.findViewById(R.id.ToDSale_Today);
        tv_discount = (TextView) v.findViewById(R.id.Discount_Today);
        tv_outlet = (TextView) v.findViewById(R.id.ToD_Outlet_Today);
        tv_covered = (TextView) v.findViewById(R.id.covered_outlet_Today);
        tv_covered_percent = (TextView) v.findViewById(R.id.Covered_percent_Today);
        getActivity().setTitle("Fieldwise >Info Form");
        v.findViewById(R.id.button_Order_Today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Check_Outlet_Activity.class));
            }
        });
        v.findViewById(R.id.button_attendance_Today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Attendance_Status_Fragment_Activity.class));
            }
        });
        Login_Sr_ID = appData.getString("SR_ID", "");
        get_send_Route_ID = appData.getString("New_send_Route_ID", "");
        // Only the first request starts here; the others follow from its callback.
        Server_Target();
    }

    /** Starts the chain: target, then today's outlets, then today's sale. */
    public void Server_Target() {
        post(Ulr_TargetInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    float target = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only the last row's amount counts, divided by 25; for example 50000
                        // gives 2000.0, and an empty array leaves 0.0.
                        target = Float.parseFloat(jsonArray.getJSONObject(i).getString("Target_Amount")) / 25;
                    }
                    tv_target.setText("Target: " + target);
                    // The next request starts only after the target has parsed, so a bad response
                    // ends the chain here.
                    Server_TODay_OutLet();
                } catch (JSONException | NumberFormatException e) {
                    Log.d("Response Data Status:", "" + e.getLocalizedMessage());
                }
            }
        });
    }

    public void Server_TODay_OutLet() {
        post(Ulr_Today_OUTLET_Info, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The last row wins; the count is read by the percentage in the next step.
                        Today_Outlet = Integer.parseInt(jsonArray.getJSONObject(i).getString("Outlet"));
                    }
                    tv_outlet.setText("Outlet: " + Today_Outlet);
                    Server_Result_ToDayInfo();
                } catch (JSONException | NumberFormatException e) {
                    Log.d("Response Data Status:", "" + e.getLocalizedMessage());
                }
            }
        });
    }

    public void Server_Result_ToDayInfo() {
        post(Ulr_TodayInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Parsed before anything is written, so a bad count throws before any of
                        // this row's fields change.
                        int covered = Integer.parseInt(obj.getString("Today_Covered_Outlet"));
                        tv_sale.setText("Sales: " + obj.getString("Today_Sale"));
                        tv_discount.setText("Discount: " + obj.getString("Todays_Discount"));
                        tv_covered.setText("Covered: " + covered);
                        // Share of the route's outlets covered, for example 12 of 40 gives 30.0 %;
                        // with no outlets it shows 0.0 % and divides by nothing.
                        tv_covered_percent.setText((Today_Outlet > 0 ? covered * 100f / Today_Outlet : 0f) + " %");
                    }
                } catch (JSONException | NumberFormatException e) {
                    Log.d("Response Data Status:", "" + e.getLocalizedMessage());
                }
            }
        });
    }

    private void post(String url, Response.Listener<String> listener) {
        // A detached fragment has no activity to build a queue from, so the step is dropped
        // without a message, ending the chain.
        if (getActivity() == null) {
            return;
        }
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // Errors are only logged, and because the next step starts from the success listener, a
        // failed request ends the chain.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", Login_Sr_ID);
                params.put("Route_ID", get_send_Route_ID);
                return params;
            }
        };
        // Each attempt waits up to 35 seconds, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}

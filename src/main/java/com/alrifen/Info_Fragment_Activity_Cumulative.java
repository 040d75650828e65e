/*
 * Loads a sales representative's cumulative figures from several server scripts and shows them in
 * this fragment's text views: target, achievement, remaining target, outlet coverage, sales plus
 * discount, and order count. Once the view exists, the rep, base, day and route values are read
 * from default shared preferences and a chain of Volley POST requests starts. Each request posts
 * the same SR_ID, and each response handler starts the next request: target, then outlets, then
 * sales and discount, then order count. A progress dialog stays open from the first request until
 * the last one finishes or a step fails. Parsed values go into static fields, so they are shared
 * by every instance and outlive the fragment.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Info_Fragment_Activity_Cumulative extends Fragment {

    public TextView label;
    public TextView tv9, tv7, tv6, tv1, tv3, tv10, tv11, tv12, tv8, tv2, tv4, tv5;
    Button btn;
    Button btn_attendance;
    /**
     * Static, so these strings keep their values across fragment instances; onActivityCreated
     * clears several of them before each load, and Login_Sr_ID is read by every request's
     * getParams.
     */
    public static String Login_Sr_ID, Total_Sales, Total_Target, Today_Discount, Total_Order_today, get_SR_Base, get_SR_Day, SR_Name, get_send_Route_ID, Today_cover_Outlet, Total_Target_Send, Till_Today_Order, Achievement;
    public static float Till_Today_Sale;
    /**
     * Boxed Float statics. T_Target holds the target parsed in Server_Target, rest_trg the target
     * minus achievement, and T_Discount the discount from Server_Result_AllInfo.
     */
    public static Float T_Target = Float.valueOf(0), T_Discount = Float.valueOf(0),
                                                        rest_trg = Float.valueOf(0);
    public static int Today_Outlet;

    ProgressBar progressBar;
    /**
     * Endpoint URLs are built from Config.web_app when the fragment instance is created.
     */
    private String Ulr_TotalInfo = Config.web_app + "Info_Table_Details.php";
    private String Ulr_TargetInfo = Config.web_app + "Month_Terget1.php";
    private String Ulr_Till_Today_Total_Outlet = Config.web_app + "Till_Today_Total_Outlet.php";
    private String Ulr_Till_Today_Order = Config.web_app + "Till_Today_Order_Count.php";
    String Get_Total_Achievement_Amount_Delivery_Report_Url = Config.web_app + "Get_Total_Achievement_Amount_Delivery_Report.php";
    private ProgressDialog pDialog;
    private RequestQueue volleyQueue;
    SharedPreferences appData;
    ViewPager viewPager;
    Button cumulty, today, nonP_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The view is not attached to the container here (false) because the fragment manager
        // attaches it.
        View rootView = inflater.inflate(R.layout.fragment_info_cumulative, container, false);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pDialog = new ProgressDialog(getActivity());
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // These lookups search the host activity's whole view hierarchy, so the ids must be unique
        // there; they find the fragment's views because that view is attached by
        // onActivityCreated.
        tv1 = (TextView) getActivity().findViewById(R.id.till_ToDSale_Cumulative);
        tv9 = (TextView) getActivity().findViewById(R.id.Target_Cumulative);

        tv6 = (TextView) getActivity().findViewById(R.id.ToD_Outlet_Cumulative);
        tv7 = (TextView) getActivity().findViewById(R.id.covered_outlet_Cumulative);
        tv8 = (TextView) getActivity().findViewById(R.id.Covered_percent_Cumulative);

        tv3 = (TextView) getActivity().findViewById(R.id.till_ToDorder_Cumulative);
        tv10 = (TextView) getActivity().findViewById(R.id.Achievement_Cumulative);
        tv12 = (TextView) getActivity().findViewById(R.id.Achievement_percent_cumulative);
        tv11 = (TextView) getActivity().findViewById(R.id.Rest_trget_Cumulative);
        getActivity().setTitle("Fieldwise >Info Form");
        // Button Code
        btn = (Button) getView().findViewById(R.id.button_Order);
        label = (TextView) getView().findViewById(R.id.label);
        label.setText("Cumulative All Information");
        // Opens the outlet check screen and changes the host activity's title to match.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Toact = new Intent(getActivity(), Check_Outlet_Activity.class);
                startActivity(Toact);
                getActivity().setTitle("Fieldwise >Check Outlet Form");
            }
        });

        btn_attendance = (Button) getView().findViewById(R.id.button_attendance);
        btn_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Toact = new Intent(getActivity(), Attendance_Status_Fragment_Activity.class);
                startActivity(Toact);
            }
        });
        // The preferences must be read before Server_Target, because each request's getParams
        // reads Login_Sr_ID when Volley builds the POST body; a missing key gives an empty string.
        try {
            get_send_Route_ID = "";
            Login_Sr_ID = appData.getString("SR_ID", "");
            get_SR_Base = appData.getString("Base_Name_Send", "");
            get_SR_Day = appData.getString("Day_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            // The statics outlive the fragment, so they are cleared here to keep a previous load's
            // text out of this one.
            Total_Target = "";
            Total_Sales = "";
            Today_Discount = "";
            Total_Order_today = "";
            Today_cover_Outlet = "";

            Server_Target();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog window from staying attached to an activity that is
        // being destroyed.
        if (pDialog != null) {
            pDialog.dismiss();
        }
        if (volleyQueue != null) {
            // Stopping the queue means queued requests in the chain are not sent; the field is
            // nulled so getRequestQueue builds a new queue if a request is made later.
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Creates one queue per fragment lazily, and every request method shares it.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getActivity());
        }
        return volleyQueue;
    }

    /**
     * Requests the delivery report achievement and recomputes remaining target and achievement
     * percent from the statics Achievement and Total_Target_Send, not from this response. It does
     * not touch the progress dialog.
     */
    public void Server_Result_Item_delivered_Report_T_Price() {
        // The fragment's RequestQueue is made on first use. getActivity() must be non-null, so the
        // fragment must still be attached when a chained request starts.
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Get_Total_Achievement_Amount_Delivery_Report_Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Rs Total_Achievement_Amount", response);


                        try {
                            // tv11 first shows the stored target; the block below replaces it with
                            // the remaining target when Achievement parses.
                            tv11.setText( "" +T_Target);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {

                            // rest_trg is reset before parsing, so it stays 0 if the response is
                            // not a JSON array.
                            rest_trg = Float.valueOf("0");
                            JSONArray jsonArray = new JSONArray(response);
                            // The elements are fetched but no field of them is used; the response
                            // only has to be a valid JSON array for the recomputation below to
                            // run.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                            }

                            if (Achievement != null) {
                                try {
                                    Float Total_Achievement = Float.valueOf("0");
                                    // This local T_Target shadows the static field, so the static
                                    // target set by Server_Target is left unchanged.
                                    Float T_Target = Float.valueOf("0");
                                    Float Ach_Percent = Float.valueOf("0");

                                    Total_Achievement = Float.parseFloat(Achievement);

                                    if(Total_Target_Send != null) {
                                        T_Target = Float.parseFloat(Total_Target_Send);
                                    }

                                    rest_trg = T_Target - Total_Achievement;
                                    // Example: target 5000 and achievement 1250 give a remaining
                                    // 3750.0 and a percent of 25.0; a target of 0 makes the float
                                    // division give Infinity, or NaN when achievement is also 0,
                                    // and that text is shown.
                                    Ach_Percent = ((Total_Achievement * 100) / T_Target);

                                    tv10.setText( ""+Total_Achievement + "");
                                    tv11.setText( ""+rest_trg + "");
                                    tv12.setText(Ach_Percent + " % "+ "");
                                } catch (NumberFormatException e) { e.printStackTrace(); }
                            } else {
                                // Storing "0" gives later readers of Achievement a numeric string
                                // instead of null.
                                Achievement="0";
                            }



                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", Login_Sr_ID);

                return params;
            }

            ;
        };

        // Each request gets a 35000 ms initial timeout, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Second step of the chain. It reads the total and covered outlet counts, shows them with the
     * covered percentage, and then starts Server_Result_AllInfo. It returns without sending
     * anything once the fragment is detached.
     */
    public void Server_TODay_OutLet() {
        if (getActivity() == null) {
            return;
        }
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Ulr_Till_Today_Total_Outlet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs TillTodayTotalOutlet", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonProdct_ID = jsonArray.getJSONObject(i);
                                // getString throws JSONException when a key is missing, which
                                // skips to the outer catch, closes the dialog and ends the chain.
                                String Till_Today_Total_Outlet = jsonProdct_ID.getString("Till_Today_Total_Outlet_ID");
                                String Till_Today_Covered_Outlet = jsonProdct_ID.getString("Till_Today_Covered_Outlet_ID");

                                try {
                                    Float Today_Total_Outlet = Float.valueOf("0");
                                    Float Today_Cov_Outlet = Float.valueOf("0");
                                    Float Ved_percent = Float.valueOf("0");

                                    // The total is parsed as an int for display and as a float for
                                    // the percentage. A value such as "40.0" fails parseInt, so
                                    // none of the three views is updated for that element, but the
                                    // next step still runs.
                                    Today_Outlet = Integer.parseInt(Till_Today_Total_Outlet);
                                    Today_Total_Outlet = Float.parseFloat(Till_Today_Total_Outlet);
                                    String T = Integer.toString(Today_Outlet);
                                    Today_Cov_Outlet = Float.parseFloat(Till_Today_Covered_Outlet);
                                    // Example: 10 covered of 40 total gives (10 * 100) / 40 =
                                    // 25.0, shown as "25.0 %".
                                    Ved_percent = (Today_Cov_Outlet * 100) / Today_Total_Outlet;
                                    tv6.setText( ""+ T + "");
                                    tv7.setText( "" + Till_Today_Covered_Outlet+ "" );
                                    tv8.setText(Ved_percent + " %");
                                } catch (NumberFormatException e) { e.printStackTrace(); }


                                // The next step starts once per array element, so two elements
                                // send two sales requests. An empty array starts none, and the
                                // chain ends without reaching the dismiss in
                                // Server_Till_Today_Order.
                                Server_Result_AllInfo();

                            }
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                            // Closing the dialog here is needed because this step will not start
                            // the next request.
                            pDialog.dismiss();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", Login_Sr_ID);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * First step of the chain. It shows the blocking dialog, posts SR_ID to the monthly target
     * script, and on success stores target and achievement, fills the target and achievement
     * views, then calls Server_TODay_OutLet.
     */
    public void Server_Target() {
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user. It is dismissed after the order count has
        // been parsed, or when a step of the chain fails.
        pDialog.show();
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Ulr_TargetInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs M TargetInfo res ", response);

                        try {
                            // Both are reset so an empty array leaves the target at 0 instead of a
                            // previous load's value.
                            Total_Target = "";
                                T_Target = Float.valueOf("0");
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each element overwrites Total_Target and Achievement, so the
                                // last element wins; a missing key throws and ends the chain in
                                // the outer catch.
                                Total_Target = jsonObject.getString("Target_Amount");
                                Achievement = jsonObject.getString("Achivement");
                                // An empty target is shown as 0.0, and Total_Target_Send becomes
                                // "0" so the percentage code below has a parsable value.
                                if (Total_Target == null || Total_Target.isEmpty()) {
                                    T_Target = Float.parseFloat("0");
                                    tv9.setText( ""+ T_Target +"");
                                    Total_Target_Send="0";
                                } else {
                                    try {
                                        T_Target = Float.parseFloat(Total_Target);
                                        Total_Target_Send=Total_Target;
                                    } catch (NumberFormatException e) {
                                        T_Target = Float.parseFloat("0");
                                        Total_Target_Send="0";
                                    }
                                    tv9.setText( "" + T_Target +"");
                                }
                            }
                            // Achievement is set in the loop; with an empty array it keeps
                            // whatever an earlier load or instance left in the static, and if that
                            // is null it becomes "0" and the views are left unchanged.
                            if (Achievement != null) {
                                try {
                                    Float Total_Achievement = Float.valueOf("0");
                                    // Local copy, separate from the static T_Target set in the
                                    // loop above.
                                    Float T_Target = Float.valueOf("0");
                                    Float Ach_Percent = Float.valueOf("0");

                                    // A non-numeric achievement throws NumberFormatException. It
                                    // is caught inside this block, so tv10 to tv12 keep their
                                    // earlier text and the chain still continues.
                                    Total_Achievement = Float.parseFloat(Achievement);
                                    if(Total_Target_Send != null) {
                                        T_Target = Float.parseFloat(Total_Target_Send);
                                    }
                                    rest_trg = T_Target - Total_Achievement;
                                    Ach_Percent = ((Total_Achievement * 100) / T_Target);

                                    tv10.setText( ""+Total_Achievement + "");
                                    tv11.setText( ""+rest_trg + "");
                                    tv12.setText(Ach_Percent + " % "+"");
                                } catch (NumberFormatException e) { e.printStackTrace(); }
                            } else {
                                Achievement="0";
                            }

                            // The next request starts only after the target response parsed as a
                            // JSON array; a JSONException skips it.
                            Server_TODay_OutLet();


                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                            pDialog.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", Login_Sr_ID);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Whole days from d1 to d2: the millisecond difference divided by 86400000 and truncated
     * toward zero, so 36 hours gives 1 and d2 before d1 gives a negative count.
     */
    public static int daysBetween(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Third step of the chain. It reads the sale and discount, shows their sum, and then starts
     * Server_Till_Today_Order. It returns early once the fragment is detached.
     */
    public void Server_Result_AllInfo() {
        if (getActivity() == null) {
            return;
        }
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Ulr_TotalInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Ulr_TotalInfo res ", response);

                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                try {
                                    String T_Sale = jsonObject.getString("Today_Sale");
                                    String Discount = jsonObject.getString("T_Discount");
                                    // A missing key throws JSONException and a value that is not a
                                    // number throws NumberFormatException. Both are caught, so
                                    // Till_Today_Sale and T_Discount keep whatever they held
                                    // before, or only the sale is updated when the discount fails.
                                    if (T_Sale == null && Discount == null) {
                                        Till_Today_Sale = Float.valueOf("0");
                                        T_Discount = Float.valueOf("0");
                                    } else {

                                        Till_Today_Sale = Float.parseFloat(T_Sale);
                                        T_Discount = Float.parseFloat(Discount);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // This runs even after a caught failure, so the view shows the
                                // static values as they stand.
                                SET_All_InfoData(Till_Today_Sale, T_Discount);

                                // The order count request starts once per element, like the step
                                // before it.
                                Server_Till_Today_Order();
                            }
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                            pDialog.dismiss();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", Login_Sr_ID);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Shows sale plus discount in tv1, formatted to four decimals.
     */
    public void SET_All_InfoData(float T_Sale, float Discount) {

        //Today_Sales
        try {
            Float ToD_Sale_total = Float.valueOf("0");
            Float Discount_float = Float.valueOf(Discount);
            Float Till_Today_Sale_float = Float.valueOf(T_Sale);
            // Example: a sale of 1200.5 plus a discount of 49.5 gives 1250.0, shown as
            // "1250.0000".
            ToD_Sale_total = (Discount_float + Till_Today_Sale_float);

            // String.format uses the device's default locale, so the decimal separator can be a
            // comma.
            String decim = String.format("%.4f", ToD_Sale_total);

            if (decim.isEmpty() && decim.equals(null)) {
                tv1.setText( "" + "0");
            } else {
                tv1.setText( "" + decim);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * Last step of the chain. It reads the order count, shows it in tv3 and closes the progress
     * dialog. It returns early once the fragment is detached.
     */
    public void Server_Till_Today_Order() {
        if (getActivity() == null) {
            return;
        }
        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Ulr_Till_Today_Order,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Ulr_Till_Today_Order", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                try {
                                    // The last element's value wins. If the key is missing, the
                                    // exception is caught and the static keeps its value from an
                                    // earlier load, which may be another instance's.
                                    Till_Today_Order = jsonObject.getString("Till_Today_Order");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            int T_Order=0;
                            // An empty, absent or non-integer count is shown as 0.
                            if (Till_Today_Order == null || Till_Today_Order.isEmpty()) {
                                T_Order = Integer.parseInt("0");

                            }else {
                                try {
                                    T_Order = Integer.parseInt(Till_Today_Order);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }



                            tv3.setText(""+ T_Order +"");
                            // The progress dialog is dismissed here once every earlier step has
                            // succeeded, or in the failure handlers of the chain.
                            pDialog.dismiss();
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                            pDialog.dismiss();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                // A network or server error also ends the chain, so the dialog is closed here.
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The form body carries only SR_ID; it holds the value read from preferences in
                // onActivityCreated, or an empty string when the key is missing.
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", Login_Sr_ID);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

}

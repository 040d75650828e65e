/*
 * Shows a sales representative's monthly target, an achievement gauge, today's outlet and coverage
 * counts, and a three-day sales chart. The data comes from four chained POST requests to endpoints
 * built on Config.web_app. Request parameters are read from default SharedPreferences in
 * onActivityCreated and kept in static fields, so every instance of the fragment reads and writes
 * the same values. Each response handler parses a JSON array, writes the static totals, updates
 * views and then issues the next request; the last handler builds the BarChart from the static
 * float totals. A failed request or a JSON parse error dismisses the progress dialog and stops the
 * chain at that step.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cardiomood.android.controls.gauge.SpeedometerGauge;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up through the hosting activity rather than through the inflated root, so these
 * ids must be unique in the activity's whole view hierarchy.
 */
public class SocialFragment extends Fragment {

	BarChart chart;

	ArrayList<BarEntry> BARENTRY;

	ArrayList<String> BarEntryLabels;

	BarDataSet Bardataset;

	BarData BARDATA;


	/**
	 * Each endpoint receives form parameters from its request's getParams, and each response is
	 * parsed as a JSON array of objects.
	 */
	private String Ulr_TodayInfo=Config.web_app+"Info_table_Today_Details.php";
	private String Ulr_TargetInfo=Config.web_app+"Month_Terget1.php";
	private String Ulr_Today_OUTLET_Info = Config.web_app+"Get_Today_OutLet.php";
	String Get_Last_Three_Sales_Info_URL=Config.web_app+"Get_Last_Three_Sales_Info.php";
	/**
	 * One progress dialog is shared by every request in the chain; it is shown once in
	 * Server_Target and dismissed by the chart step or by any error path.
	 */
	private ProgressDialog pDialog;

	Info_Fragment_Activity_Today		second_Fragment=new Info_Fragment_Activity_Today();



	SharedPreferences   appData;

	TextView tv1;
	TextView tv2;
	TextView tv21;
	TextView tv22;
	TextView tv23;
	TextView tv24;
	TextView tv25;
	TextView tv3;
	TextView tv4;
	TextView tv5;
	TextView ACV;
	TextView RSTACV;

	TextView TRGT;


	/**
	 * These are static, so values read from preferences outlive this fragment instance and are
	 * shared by all instances; get_send_Route_ID is later sent as Route_ID.
	 */
	public static String    get_SR_Base;

	public static String 		get_send_Route_ID;


	public static String     get_SR_Day;



	ProgressBar progressBar;


	/**
	 * Daily target, which is the monthly Target_Amount divided by 25; every bar in the "Target"
	 * data set uses this same value.
	 */
	public static Float T_Target=0f;
	public static  String Total_Target;
	public static String Achievement;
	public static  String Total_Sales;
	public static String Till_Today_Sale;
	public static  String Today_Discount;
	public static  String Total_Order_today;
	public static  String Login_Sr_ID_social;
	public static int Today_Outlet=0;
	public static  String Today_cover_Outlet;
	public static  Float T_Discount=0f;
	/**
	 * Sales for today, yesterday and the day before, in that chart order;
	 * Get_Last_Three_Sales_Info resets and refills them just before the chart is built.
	 */
	public static  float Total_Sales_f=0;
	public static  float Yesterday_Sales_f=0;
	public static  float  Before_Yesterday_Sales_f=0;

	private SpeedometerGauge speedometer;


	com.github.anastr.speedviewlib.SpeedView speedView;

	/**
	 * The layout is inflated without attaching it to the container; the fragment manager adds the
	 * returned view itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.social_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		pDialog = new ProgressDialog(getActivity());

		appData = PreferenceManager.getDefaultSharedPreferences(getActivity());

		tv1=getActivity().findViewById(R.id.text1);
		tv2=getActivity().findViewById(R.id.text2);
		tv21=getActivity().findViewById(R.id.text21);
		tv22=getActivity().findViewById(R.id.text22);
		ACV=getActivity().findViewById(R.id.textView1_dubai);
		TRGT=getActivity().findViewById(R.id.textView3_dubai);
		RSTACV=getActivity().findViewById(R.id.textView2_dubai);
		tv24=getActivity().findViewById(R.id.textView24);
		tv25=getActivity().findViewById(R.id.textView25);
		speedView = (SpeedView)getActivity().findViewById(R.id.speedView);


		// Any exception while reading preferences or queuing the first request is only printed,
		// which leaves the views at their layout defaults.
		try {

			get_send_Route_ID="";

			Login_Sr_ID_social="";

			// A missing preference key yields an empty string, and that empty string is sent as-is
			// in the request parameters.
			Login_Sr_ID_social=appData.getString("SR_ID","");

			get_SR_Base=appData.getString("Base_Name_Send","");

			get_SR_Day=appData.getString("Day_Name_Send","");

			get_send_Route_ID=appData.getString("New_send_Route_ID","");


			// Clear display strings left by an earlier instance, because static fields keep their
			// values for as long as the process lives.
			Total_Target="";
			Total_Sales="";
			Today_Discount="";
			Total_Order_today="";
			Today_cover_Outlet="";

			//call server
			Server_Target();

		}catch (Exception e){e.printStackTrace();}


		// Looking up the chart after the first request is queued still works, because Volley
		// delivers responses on the main thread, and no handler can run there until this method
		// returns.
		chart = getActivity().findViewById(R.id.chart);




	}

	/**
	 * Builds the two grouped bar sets at x indices 0, 1 and 2. The target set has three equal bars
	 * at T_Target, and the order set holds the three daily sales figures.
	 */
	private ArrayList<BarDataSet> getDataSet() {
		ArrayList<BarDataSet> dataSets = null;

		ArrayList<BarEntry> valueSet1 = new ArrayList<>();

		BarEntry v1e1 = new BarEntry(T_Target, 0);
		valueSet1.add(v1e1);
		BarEntry v1e2 = new BarEntry(T_Target, 1);
		valueSet1.add(v1e2);
		BarEntry v1e3 = new BarEntry(T_Target, 2);
		valueSet1.add(v1e3);

		ArrayList<BarEntry> valueSet2 = new ArrayList<>();
		// When all three sales figures are zero, placeholder bars of 100 are drawn instead; for
		// example, a representative with no sales in three days still sees three order bars of
		// height 100 beside the target bars.
		if(Total_Sales_f ==0 &&Yesterday_Sales_f==0f && Before_Yesterday_Sales_f==0)
		{
			BarEntry v2e1 = new BarEntry(100, 0);
			valueSet2.add(v2e1);
			BarEntry v2e2 = new BarEntry(100, 1);
			valueSet2.add(v2e2);
			BarEntry v2e3 = new BarEntry(100, 2);
			valueSet2.add(v2e3);
		}else{
			BarEntry v2e1 = new BarEntry(Total_Sales_f, 0);
			valueSet2.add(v2e1);
			BarEntry v2e2 = new BarEntry(Yesterday_Sales_f, 1);
			valueSet2.add(v2e2);
			BarEntry v2e3 = new BarEntry(Before_Yesterday_Sales_f, 2);
			valueSet2.add(v2e3);
		}



		// Target bars use a single green, while the order bars take their colors from
		// ColorTemplate.COLORFUL_COLORS.
		BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Target");
		barDataSet1.setColor(Color.rgb(0, 155, 0));

		BarDataSet barDataSet2 = new BarDataSet(valueSet2, "Order");
		barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);
		dataSets = new ArrayList<>();
		dataSets.add(barDataSet1);
		dataSets.add(barDataSet2);
		return dataSets;
	}




	/**
	 * Labels for x indices 0, 1 and 2; their order must stay in step with the entry indices used
	 * in getDataSet.
	 */
	private ArrayList<String> getXAxisValues() {
		ArrayList<String> xAxis = new ArrayList<>();
		xAxis.add("Today");
		xAxis.add("YesterDay");
		xAxis.add("Before YesterDay");
		return xAxis;
	}








	/**
	 * Last step of the chain. It posts SR_ID, reads Today_Sale, Yesterday_Sale and
	 * Before_Yesterday, stores them as floats and redraws the chart. It returns without queuing
	 * anything when the fragment is detached, because the queue needs a Context.
	 */
	public void Get_Last_Three_Sales_Info() {
		if (getActivity() == null) {
			return;
		}


		// Each call creates a new request queue instead of sharing one queue between the steps.
		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Get_Last_Three_Sales_Info_URL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("Rs Get_Last_Three_Sales_Info_URL ", response);
				JSONObject jsonObject;

				try {
					JSONArray jsonArray=new JSONArray(response);
					int len = jsonArray.length();
					// The totals are zeroed first, so figures from an earlier run never reach this
					// chart.
					Total_Sales_f=0;
					Yesterday_Sales_f=0;
					Before_Yesterday_Sales_f=0;

					if (len > 0) {
						// If the array holds several objects, each one overwrites the totals, so
						// only the last object's values reach tv2 and the chart.
						for (int i = 0; i < len; i++) {
							jsonObject = jsonArray.getJSONObject(i);
							String Today_S=jsonObject.getString("Today_Sale");
							String Yesterday_S=jsonObject.getString("Yesterday_Sale");
							String Before_Yesterday_Sale=jsonObject.getString("Before_Yesterday");
							// A JSON null comes back from getString as the text "null"; it is
							// treated like an empty value and becomes 0.
							if(Today_S!=null && !Today_S.isEmpty() && !Today_S.equals("null")){
								tv2.setText("Sales : "+Today_S);
								Total_Sales_f=Float.parseFloat(Today_S);
							}else{
								Total_Sales_f=0;
								tv2.setText("Sales : 0");
							}
							if(Yesterday_S!=null && !Yesterday_S.isEmpty() && !Yesterday_S.equals("null")){
								Yesterday_Sales_f=Float.parseFloat(Yesterday_S);
							}
							else{
								Yesterday_Sales_f=0;
							}
							if(Before_Yesterday_Sale!=null && !Before_Yesterday_Sale.isEmpty() && !Before_Yesterday_Sale.equals("null")){
								Before_Yesterday_Sales_f=Float.parseFloat(Before_Yesterday_Sale);
							}
							else{
								Before_Yesterday_Sales_f=0;
							}
						}


					} else {
						tv2.setText("Sales : 0");

						Total_Sales_f=0;
						Yesterday_Sales_f=0;
						Before_Yesterday_Sales_f=0;
					}

					// BarData pairs the label list with both data sets; animateXY runs a
					// one-second animation on each axis, and invalidate forces the redraw.
					BarData data = new BarData(getXAxisValues(), getDataSet());
					chart.setData(data);
					chart.animateXY(1000, 1000);
					chart.invalidate();

					// The end of the request chain. The dialog shown in Server_Target is dismissed
					// here once the chart is drawn.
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
				pDialog.dismiss();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("SR_ID", Login_Sr_ID_social);
				return params;
			}
		};
		// Uses a 35-second timeout with Volley's default retry count and backoff multiplier, the
		// same policy as every other request here.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);




	}



	/**
	 * Third step. It posts SR_ID, stores today's sales, discount and covered-outlet strings, shows
	 * the covered count in tv22, and then calls Get_Last_Three_Sales_Info.
	 */
	public void Server_Result_ToDayInfo() {
		if (getActivity() == null) {
			return;
		}


		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_TodayInfo, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("Rs Ulr_TodayInfo ", response);
				JSONObject jsonObject;

				try {
					JSONArray jsonArray=new JSONArray(response);
					int len = jsonArray.length();

					if (len > 0) {
						for (int i = 0; i < len; i++) {
							jsonObject = jsonArray.getJSONObject(i);


							Total_Sales=jsonObject.getString("Today_Sale");

							Today_cover_Outlet=jsonObject.getString("Today_Covered_Outlet");

							Today_Discount=jsonObject.getString("Todays_Discount");

							// The covered count is shown only when Today_Sale is non-empty;
							// otherwise tv22 shows 0.
							if(!Total_Sales.equals("")){

								tv22.setText("Covered : "+Today_cover_Outlet );

								try {

									Total_Sales_f = Float.parseFloat(Total_Sales);
								}catch (NumberFormatException e){e.printStackTrace();}
							}else{
								tv22.setText("Covered : 0");
								try {

									Total_Sales_f = 0;
								}catch (NumberFormatException e){e.printStackTrace();}
							}
						}


					} else {

						// With an empty array, the shared strings are set to "0" so that later
						// readers see numbers rather than empty text.
						Total_Sales="0";
						Today_cover_Outlet="0";
						tv22.setText("Covered : "+Today_cover_Outlet);

						Total_Sales_f = Float.parseFloat(Total_Sales);


					}


					// Reached after the array is handled, whether it was empty or not, but not
					// after a JSON parse error, which ends the chain with the dialog dismissed.
					Get_Last_Three_Sales_Info();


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
				Map<String, String> params = new HashMap<>();
				params.put("SR_ID", Login_Sr_ID_social);
				return params;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);

	}



	/**
	 * Second step. It posts SR_ID and Route_ID, shows today's outlet count in tv21, and starts
	 * Server_Result_ToDayInfo.
	 */
	public void Server_TODay_OutLet() {
		if (getActivity() == null) {
			return;
		}


		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Today_OUTLET_Info, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("Rs Today_OUTLET_Info", response);
				JSONObject jsonObject;

				try {
					JSONArray jsonArray=new JSONArray(response);
					int len = jsonArray.length();
					for (int i = 0; i < len; i++) {
						jsonObject = jsonArray.getJSONObject(i);
						String T_outtle=jsonObject.getString("Outlet");
						try {
							// A missing outlet count opens the notice dialog, whose OK button ends
							// the process; the chain still goes on to the next request below.
							if(T_outtle.equals("null") || T_outtle.isEmpty()){
								showDialog_SMS();
							}else {
								Today_Outlet=Integer.parseInt(T_outtle);
								String Today_outlet_s=Integer.toString(Today_Outlet);
								tv21.setText("Outlet: "+Today_outlet_s);
							}
						}catch (NumberFormatException e){e.printStackTrace();}
						// The next step starts once per array element, so a response with two
						// objects runs the rest of the chain twice; an empty array is handled by
						// the check after the loop.
						Server_Result_ToDayInfo();

					}
					if (len == 0) Server_Result_ToDayInfo();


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
				Map<String, String> params = new HashMap<>();

				params.put("SR_ID", Login_Sr_ID_social);

				params.put("Route_ID", get_send_Route_ID);

				return params;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);

	}


	/**
	 * Ends the whole process with status 0, not just the activity; the notice dialog's OK button
	 * calls it.
	 */
	void finish(){
		System.exit(0);
	}



	/**
	 * Starts the request chain: target, then today's outlets, then today's info, then the last
	 * three days of sales. The progress dialog shown here is dismissed when the last step's
	 * response parses, or when a request fails.
	 */
	public void Server_Target() {
		pDialog.setMessage("Sending Request..");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
		Log.d("Rs S Ulr_TargetInfo SOcial ", Ulr_TargetInfo.toString());
		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_TargetInfo, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.d("Rs S TargetInfo SOcial ", response);
				JSONObject jsonObject;

				try {


					// These are reset before parsing, so an empty array shows "Target: 0.0".
					Total_Target="";
					T_Target=0f;
					JSONArray jsonArray=new JSONArray(response);
					int len = jsonArray.length();

					if (len > 0) {


						for (int i = 0; i < len; i++) {
							jsonObject = jsonArray.getJSONObject(i);

							// When several objects arrive, the last one's values win. For example,
							// a Target_Amount of "50000" gives a daily T_Target of 2000.0.
							Total_Target=jsonObject.getString("Target_Amount");
							Achievement=jsonObject.getString("Achivement");
							// daily target derived from the monthly amount
							T_Target=(Total_Target.isEmpty() || Total_Target.equals("null")) ? 0f : (Float.parseFloat(Total_Target)/25);
							tv1.setText("Target: "+T_Target);

						}
						Log.e("Total", Achievement + "");

						// The gauge and percentage texts update only when Achivement holds a
						// nonzero value; otherwise they keep their layout text.
						if(!Achievement.isEmpty() && !Achievement.equals("0") && !Achievement.matches("null")){
							// Both amounts are truncated to whole numbers. For example, Achivement
							// "37500.75" and Target_Amount "50000" give 37500*100/50000 = 75,
							// shown as Achievement 75% and Rest 25%.
							int Total_Sales = (Double.valueOf(Double.parseDouble(Achievement))).intValue();
							int Total_Target1 = (Total_Target.isEmpty() || Total_Target.equals("null")) ? 0 : (Double.valueOf(Total_Target)).intValue();
							int Achievement_Percent=Total_Target1>0 ? Total_Sales*100/Total_Target1 : 0;
							ACV.setText("Achievement:" +Achievement_Percent + "%");
							TRGT.setText("Target:" +100 + "%");
							RSTACV.setText("Rest:" + (100-Achievement_Percent)+"%");
							tv24.setText("Monthly Target:\n" +Total_Target1);

							tv25.setText("Monthly Sales:\n" +Total_Sales);

							Log.e("Total Sales", Achievement_Percent + "->" + Total_Sales + "->" + Total_Target1 + "");
							Log.e("Api value", Total_Target + "->" + Achievement + "");

							speedView.setUnit("AED");


							speedView.setLowSpeedPercent(0);
							speedView.setMediumSpeedColor(Color.GREEN);
							// The medium (green) band ends at the achieved percentage, capped at
							// 100, and falls back to 1 when the target is zero so nothing is
							// divided by zero. With 75 percent, the needle moves to 37500 on a
							// dial whose maximum is the monthly target of 50000.
							speedView.setMediumSpeedPercent(Total_Target1> 0 ? (Total_Sales*100)/Total_Target1 <= 100 ? (Total_Sales*100)/Total_Target1 : 100 : 1);
							speedView.setMaxSpeed(Total_Target1);
							speedView.speedTo(Total_Sales);

						}


					} else {
						tv1.setText("Target: "+T_Target);

					}

					// The next request is sent after either branch, including an empty array, but
					// not after a parse error.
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
				Map<String, String> params = new HashMap<>();
				params.put("SR_ID", Login_Sr_ID_social);
				return params;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);

	}
	/**
	 * Builds a notice with an orange title bar over a grey message body in a vertical layout; only
	 * the positive button has an action.
	 */
	public void showDialog_SMS() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						// Pressing OK terminates the whole process through finish.
						finish();
						break;
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LinearLayout view = new LinearLayout(getActivity());
		view.setOrientation(LinearLayout.VERTICAL);
		TextView txt_title = new TextView(getActivity());
		txt_title.setText("Notice For You!");
		txt_title.setGravity(Gravity.CENTER);

		txt_title.setCompoundDrawablePadding(20);

		txt_title.setTextColor(Color.parseColor("#FFFFFF"));
		txt_title.setPadding(10, 10, 10, 10);
		txt_title.setBackgroundColor(Color.parseColor("#f26522"));
		txt_title.setTextSize(18);

		TextView txt_message = new TextView(getActivity());
		txt_message.setTypeface(Typeface.SERIF);
		txt_message.setText("You Have Not Any Outlet Toady For Order");

		txt_message.setTextColor(Color.parseColor("#000000"));
		txt_message.setPadding(20, 20, 20, 20);
		txt_message.setBackgroundColor(Color.parseColor("#F5F5F5"));
		txt_message.setTextSize(15);

		view.addView(txt_title);
		view.addView(txt_message);
		builder.setView(view);
		builder.setPositiveButton(Html.fromHtml("<b>ok<b>"), dialogClickListener);
		builder.show();
	}

}

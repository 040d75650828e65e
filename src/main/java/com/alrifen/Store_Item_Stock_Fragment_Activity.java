/*
 * Drives a stock entry screen: three spinners are filled in cascade from web endpoints (dealers
 * for a base and SR, product categories for a group, then items for the chosen category), and each
 * selection is copied into static fields. Login, base and group values are read from default
 * SharedPreferences in onActivityCreated and become request parameters. ADD_Item turns the current
 * selection and quantity into a table row and a local SQLite record. get_Order_From_LocalDB reads
 * back today's records for the SR and dealer and posts each to the stock-store endpoint. A
 * successful response clears the table and the quantity and deletes the local records.
 */
package com.alrifen;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields are the shared state between spinner listeners, table building, local storage
 * and posting, so whichever selection was made last is what every later step uses.
 */
public class Store_Item_Stock_Fragment_Activity extends Fragment {
	/**
	 * Holds the "Send_Order_online_Counter" preference as text, which onActivityCreated parses
	 * into order_id; a non-numeric value throws there and skips the rest of the loading steps.
	 */
	public static String order_id11;
	public static int order_id=0;

	/**
	 * Set together by the item spinner listener from the same index of Product_ID and
	 * Product_Item_name.
	 */
	public static String Item_Name,P_Id;

	/**
	 * Set by the dealer spinner listener; tableCreate, the local insert, the local query filter
	 * and the post-success delete all read these.
	 */
	public static String DealerName,D_Id;


	public static String DealerName_get, D_Id_get;

	public static String Login_Sr_ID_order;

	public static String  OutLet_Name,Outlet_Id,Day_Name_get,Route_ID_get;

	Spinner spinnerDealer_Name, spinnerP_Category_ID,spinnerP_Item_Name;

	Button btn_Store_Item,btn_add_Item;
    private ProgressDialog pDialog;

	TextView tv;
	ProgressBar progressBar;
	 /**
	  * Dealer list endpoint; the response is a JSON array of objects with "Dealer_ID" and
	  * "Dealer_name".
	  */
	 private String Ulr_dealer = Config.web_app+"BaseWise_DealerInfo.php";
	public static ArrayList<String> OrderWise_Outlet_name = new ArrayList<String>();
	/**
	 * Limits the success toast to one per store-button press: the click resets it to 0 and the
	 * first successful response raises it to 1.
	 */
	public static int Response_Counter=0;

	public static EditText  pQty, D_amt,  D_Percent;

	/**
	 * P_Quantity holds the raw quantity text captured by ADD_Item and is emptied after a
	 * successful post.
	 */
	public static String P_Quantity, P_Price, P_Discount,final_counter,ii;

	 String Product_Url= Config.web_app+"Get_ProductName.php";
	public static String SR_Group_ID;

	 String P_category_Url= Config.web_app+"GetProduct_Category.php";

	 SQLIteDatabase_LocalDB db;

	ArrayList<Order_Info_for_Local_DB> get_Order_All;

	public static String GetBase_Code_Stock,GetBase_Name_Stock;

	 String Stock_Store_Item_Url =Config.web_app+"Stock_Store_Item_Submit.php";

	/**
	 * Dealer_ID/BaseWise_Dealer_name and Product_ID/Product_Item_name are parallel lists: a
	 * spinner position indexes both lists of a pair, so they must always be filled and cleared
	 * together.
	 */
	public ArrayList<String> All_Order_ID = new ArrayList<String>();
	public ArrayList<String> Base_Name = new ArrayList<String>();

	public ArrayList<String> Dealer_ID = new ArrayList<String>();
	public ArrayList<String> BaseWise_Dealer_name = new ArrayList<String>();

	public ArrayList<String> Product_ID = new ArrayList<String>();
	public ArrayList<String> Product_Item_name = new ArrayList<String>();

	/**
	 * Product_Category backs the category spinner directly, so changing it changes what the
	 * spinner shows once its adapter is rebuilt.
	 */
	public ArrayList<String> Product_Category = new ArrayList<String>();
	public ArrayList<String> Product_Category_P_Price = new ArrayList<String>();

	SharedPreferences appData;
	public static String order_Unique_ID;
    /**
     * One adapter field reused for all three spinners; each SET_ method replaces it with a new
     * adapter over its own list.
     */
    ArrayAdapter dataAdapter;
	public static String send_ProductName;
	TableLayout table;
	int row=0;

@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.new_store_item_layout,container,false);

	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The local database helper must exist before any insert, query or delete below runs.
		db = new SQLIteDatabase_LocalDB(getActivity());
		appData = PreferenceManager.getDefaultSharedPreferences( getActivity());
		spinnerDealer_Name=(Spinner) getActivity().findViewById(R.id.spinner_dealer_stock);
		spinnerP_Category_ID=(Spinner) getActivity().findViewById(R.id.spinner_product_Category_stock);
		spinnerP_Item_Name=(Spinner) getActivity().findViewById(R.id.spinner_product_Item_stock);

     
		pQty = (EditText) getActivity().findViewById(R.id.edtx_qnty_stock);

		btn_add_Item = (Button) getActivity().findViewById(R.id.btn_Add_stock);
        btn_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View   v) {
                FieldValidation();
            }
        });

		btn_Store_Item = (Button) getActivity().findViewById(R.id.btn_Store_stock);
		btn_Store_Item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyMMdd");
				df.format(new java.util.Date());

				// Reset before validation so the next successful post shows its toast again.
				Response_Counter=0;
				FieldValidation_for_Order();
			}
		});


		// Any exception here, such as a bad counter value in parseInt, abandons the remaining
		// requests and the table header.
		try
		{

			SR_Group_ID=appData.getString("Send_SR_Group_ID","");
			GetBase_Code_Stock = appData.getString("Base_Code_Send", "");
			GetBase_Name_Stock = appData.getString("Base_Name_Send", "");
			Login_Sr_ID_order = appData.getString("SR_ID", "");


			Day_Name_get=appData.getString("Day_Name_Send","");

			D_Id_get=appData.getString("D_ID_Send","");
			DealerName_get=appData.getString("D_Name_Send","");;

			order_id11 = "";

			// Falls back to "0" when the preference is absent, so parseInt gets a number.
			order_id11=appData.getString("Send_Order_online_Counter","0");

			order_id=Integer.parseInt(order_id11);

			// The dealer and product requests run asynchronously, so their responses may arrive in
			// either order.
			Server_Result_Dealer_List();

			// Cleared first because the product response handler only appends names.
			Product_Category.clear();
			Server_Result_Product();
			tableheader();

		}catch (Exception e){

			e.printStackTrace();

		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Stops with a field error when the quantity is blank; otherwise only shows the toast message
	 * and adds nothing.
	 */
	public void FieldValidation()

	{
		if (!validateQty() ) {
			return;
		}
    
		else {
			Toast toast2 = Toast.makeText(getActivity(), "This Service Temporary Block", Toast.LENGTH_LONG);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();

		}


	}

	public void FieldValidation_for_Order()

	{

		if (!validateQty() ) {
			return;
		}
    
		else {
			Toast toast2 = Toast.makeText(getActivity(), "This Service Temporary Block", Toast.LENGTH_LONG);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();
		}

	}

	
	/**
	 * Whitespace counts as empty: "  " trims to "" and fails; the text is not checked for being
	 * numeric.
	 */
	private boolean validateQty() {
		if (pQty.getText().toString().trim().isEmpty()) {
			pQty.setError("Enter Number Qty");
			requestFocus(pQty);
			return false;
		}

		return true;
	}

	/**
	 * The soft keyboard is forced visible only if the view actually accepted focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Builds the fixed header row; each of the four cells gets width 0 with weight 0.25, so
	 * TableRow splits the row width into four equal columns, and all four share one drawable.
	 */
	private  void tableheader(){
		TableLayout tablelayout=(TableLayout) getActivity().findViewById(R.id.header_table);
		TableRow tr = new TableRow(getActivity());
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#088A4B"));
		gd.setCornerRadius(1);
		gd.setStroke(1, Color.parseColor("#9900FF"));
		TextView t1 = new TextView(getActivity());
		t1.setText("Dealer");
		t1.setTextColor(Color.parseColor("#FFC104"));
		t1.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
		lp1.weight = 0.25f;
		t1.setLayoutParams(lp1);

		t1.setBackground(gd);
		TextView t2 = new TextView(getActivity());
		t2.setText("Item Cat.gry");
		t2.setTextColor(Color.parseColor("#FFC104"));
		t2.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
		lp2.weight = 0.25f;

		t2.setLayoutParams(lp2);
		t2.setBackground(gd);

		TextView t3 = new TextView(getActivity());
		t3.setText("Item Name");
		t3.setTextColor(Color.parseColor("#FFC104"));
		t3.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
		lp3.weight = 0.25f;
		t3.setLayoutParams(lp3);


		t3.setBackground(gd);

		TextView t4 = new TextView(getActivity());
		t4.setText("Item Qty");
		t4.setTextColor(Color.parseColor("#FFC104"));
		t4.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT);
		lp4.weight = 0.25f;
		t4.setLayoutParams(lp4);


		t4.setBackground(gd);

		tr.addView(t1);
		tr.addView(t2);
		tr.addView(t3);
		tr.addView(t4);


		tablelayout.addView(tr);
	}

	/**
	 * Appends one row from the current static selection and then stores it locally, so every
	 * displayed row also has a local record; ""+ turns an unset null field into the text "null".
	 */
	private  void tableCreate() {

		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#ffffff"));
		gd.setCornerRadius(5);
		gd.setStroke(1, Color.parseColor("#9900FF"));
		// The table field is assigned only here, so it stays null until the first row is built.
		table = (TableLayout) getActivity().findViewById(R.id.view_table);

		TableRow row = new TableRow(getActivity());

		TextView t1 = new TextView(getActivity());
		t1.setTextColor(Color.BLACK);
		t1.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp1 = new TableRow.LayoutParams(
				0,
				TableRow.LayoutParams.FILL_PARENT);

		t1.setLayoutParams(lp1);
		lp1.weight = 0.25f;
		TextView t2 = new TextView(getActivity());
		t2.setTextColor(Color.BLACK);
		t2.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp2 = new TableRow.LayoutParams(
				0,
				TableRow.LayoutParams.FILL_PARENT);

		t2.setLayoutParams(lp2);
		lp2.weight = 0.25f;

		TextView t3 = new TextView(getActivity());
		t3.setTextColor(Color.BLACK);
		t3.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp3 = new TableRow.LayoutParams(
				0,
				TableRow.LayoutParams.FILL_PARENT);

		t3.setLayoutParams(lp3);
		lp3.weight = 0.25f;
		TextView t4 = new TextView(getActivity());
		t4.setTextColor(Color.BLACK);
		t4.setGravity(Gravity.CENTER);
		TableRow.LayoutParams lp4 = new TableRow.LayoutParams(
				0,
				TableRow.LayoutParams.FILL_PARENT);

		t4.setLayoutParams(lp4);
		lp4.weight = 0.25f;
		t1.setBackground(gd);
		t2.setBackground(gd);
		t3.setBackground(gd);
		t4.setBackground(gd);
		t1.setText(""+DealerName);
		t2.setText(""+send_ProductName);
		t3.setText(""+Item_Name);
		t4.setText(""+P_Quantity);
		row.addView(t1);
		row.addView(t2);
		row.addView(t3);
		row.addView(t4);

		table.addView(row);
		Insert_Order_Info_IN_Locally();
	}
	/**
	 * Writes the current SR, dealer, product, category, item and quantity statics as one local
	 * stock record.
	 */
	public void Insert_Order_Info_IN_Locally()
	{
		db.Insert_Into_Stock_Store_Locally(Login_Sr_ID_order,D_Id,DealerName,P_Id,send_ProductName,Item_Name,P_Quantity);
	}

	/**
	 * Queries local records for the logged-in SR, the selected DealerName and today's date in
	 * yyyy-MM-dd form, then posts each record in its own request.
	 */
	public void get_Order_From_LocalDB() {

		Calendar c = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = dateFormat.format(c.getTime());

		get_Order_All = db.get_Store_Stock_Info(Login_Sr_ID_order,DealerName,formattedDate);

		int s1 = get_Order_All.size();

			for (int i = 0; i < s1; i++) {

				Server_Post_Stock_Store_From_Local_Db(get_Order_All.get(i).getSR_Id().toString(),
				get_Order_All.get(i).getD_Id().toString(),
						get_Order_All.get(i ).getD_Name().toString(),
						get_Order_All.get(i).getP_Id().toString(),
						get_Order_All.get(i).getP_Name().toString(),
						get_Order_All.get(i).getP_Item().toString(),
						get_Order_All.get(i).getP_Qty().toString(),
						get_Order_All.get(i).getDate().toString());
			}


	}

	/**
	 * Sends one stored record; base code, base name and group id come from the statics loaded from
	 * preferences rather than from the record.
	 */
	public void Server_Post_Stock_Store_From_Local_Db(final String SR_Id,String D_ID,String D_Name,String P_ID,String P_Name,String P_Category,String P_Qty,String Store_date) {

		Calendar c = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = dateFormat.format(c.getTime());

		SimpleDateFormat dateFormatOrderID = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String order_Unique_ID = dateFormatOrderID.format(c.getTime());

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("SR_ID",SR_Id);
		params.put("D_ID",D_ID);
		params.put("D_Name",D_Name);

		params.put("P_ID",P_ID);
		params.put("P_Name",P_Name);
		params.put("P_Category",P_Category);
		params.put("P_Qty",P_Qty);

		params.put("Base_Code", GetBase_Code_Stock);
		params.put("Base_Name",GetBase_Name_Stock);
		params.put("Store_date",Store_date);
		params.put("SR_Group_ID",SR_Group_ID);

		// Wrapped in try because table is still null when no row has been built in this fragment.
		try {
			table.removeAllViews();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		client.post(Stock_Store_Item_Url, params, new AsyncHttpResponseHandler() {


			@Override

			public void onSuccess(String result) {

				Log.d("Rs service_ReloadSqlDB res ", result);

				try {
					JSONObject jsonObj = new JSONObject(result);

					String message = jsonObj.getString("message");

					// Only this exact message counts as success; any other message leaves the
					// table, quantity and local records unchanged.
					if(message.equals("Stock_Store Successful"))
					{
						if(Response_Counter==0) {
							Toast toast2 = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
							toast2.setGravity(Gravity.CENTER, 0, 0);
							toast2.show();

							Response_Counter++;
						}

						table.removeAllViews();

						pQty.setText("");
						P_Quantity="";
						// Uses the DealerName static, not the posted row's D_Name, so the delete
						// depends on the dealer selected when the response arrives.
						db.delete_Store_Stock_Last(SR_Id,DealerName);
						get_Order_All.clear();

                       

					}

				} catch (JSONException e) {
					Log.d("Response Data Status:", e.getLocalizedMessage());
				}

			}

			@Override
			public void onFailure(Throwable arg) {
				super.onFailure(arg);

				Log.d(" RS onFailure ", arg.toString());
				return;
			}

		});
	}



	

	/**
	 * Copies the quantity as raw text without parsing, then builds and stores the row.
	 */
	public void ADD_Item() {
		 try
		 {
			P_Quantity = pQty.getText().toString();
		 }
		 catch (NumberFormatException e)
		 {
			 e.printStackTrace();
		 }

		tableCreate();
		
	}

	/**
	 * Requests the dealers for the base code and SR id read from preferences.
	 */
	public void Server_Result_Dealer_List() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("BS_ID", GetBase_Code_Stock);
		params.put("SR_ID",Login_Sr_ID_order);

		client.post(Ulr_dealer, params, new AsyncHttpResponseHandler()
		{


			@Override
			public void onSuccess(String result)
			{
				Log.d("Rs service_ReloadSqlDB res ", result);
				try
				{
					// The dealer names and ids are cleared together, so the index that maps a
					// name to Dealer_ID stays aligned on each reload.
					BaseWise_Dealer_name.clear();
					Dealer_ID.clear();

					JSONArray jsonArray = new JSONArray(result);
					for (int i=0; i < jsonArray.length(); i++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Dealer_ID.add(jsonObject.getString("Dealer_ID"));
						BaseWise_Dealer_name.add(jsonObject.getString("Dealer_name"));

						D_Id="";
						DealerName="";

						// The adapter wraps BaseWise_Dealer_name itself, so it shows the list
						// contents as they are at that moment.
						SET_Dealer_name();

					}
				}
				catch (JSONException e1)
				{
					Log.d("Response Data Status:", e1.getLocalizedMessage());

				}

			}

			@Override
			public void onFailure(Throwable arg)
			{
				super.onFailure(arg);
				Log.d(" RS onFailure ", arg.toString());
				return;
			}

		});
	}


	/**
	 * Binds the dealer list to its spinner; the listener reads the name and id from the same
	 * position, relying on the two lists staying aligned.
	 */
	public void SET_Dealer_name()
	{
		dataAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, BaseWise_Dealer_name);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerDealer_Name.setAdapter(dataAdapter);
		spinnerDealer_Name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									   long arg3)
			{


				((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

				D_Id="";
				DealerName="";

				DealerName=BaseWise_Dealer_name.get(arg2);
				D_Id=Dealer_ID.get(arg2);


			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{

			}
		});

	}

	/**
	 * Fetches category names for the SR group; a progress dialog opens in onStart and onFinish
	 * dismisses it after either success or failure.
	 */
	public void Server_Result_Product() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("Group_Code", SR_Group_ID);
		client.post(Product_Url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onStart()
			{
				pDialog = new ProgressDialog(getActivity());
				pDialog.setMessage("Sending Request..");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();

			}
			@Override
			public  void onFinish() {
				super.onFinish();
				pDialog.dismiss();
			}

			@Override
			public void onSuccess(String result) {

				Log.d("Rs service_ReloadSqlDB res ", result);

				try {
					JSONArray jsonArray = new JSONArray(result);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						// Appends without clearing, so the caller must clear Product_Category
						// before each request to avoid duplicates.
						Product_Category.add(jsonObject.getString("Product_Name"));
						SET_Product_name();


					}
				} catch (JSONException e1) {
					Log.d("Response Data Status:", e1.getLocalizedMessage());

				}
				;

			}

			@Override
			public void onFailure(Throwable arg) {
				super.onFailure(arg);
				Log.d(" RS onFailure ", arg.toString());
				return;
			}

		});
	}


	/**
	 * Each category selection clears both item lists and requests the items for that category
	 * name.
	 */
	public void SET_Product_name() {
		dataAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, Product_Category);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerP_Category_ID.setAdapter(dataAdapter);
		spinnerP_Category_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									   long arg3) {


				((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));



				send_ProductName = "";

				send_ProductName = Product_Category.get(arg2);

				// Cleared before the request because the item response handler only appends,
				// keeping Product_ID and Product_Item_name aligned.
				Product_Item_name.clear();

				Product_ID.clear();

				Server_Result_Product_Item_Name(send_ProductName);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				 
			}
		});

	}
	/**
	 * Posts the category name and group code; each returned object supplies "Product_id" and
	 * "Item_Code_Name".
	 */
	public void Server_Result_Product_Item_Name(String P_Name) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		params.put("P_Name", P_Name);
		params.put("Group_Code", SR_Group_ID);
		client.post(P_category_Url, params, new AsyncHttpResponseHandler() {


			@Override
			public void onSuccess(String result) {

				Log.d("Rs Product_Catagory ", result);

				try {
					JSONArray jsonArray = new JSONArray(result);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						Product_ID.add(jsonObject.getString("Product_id"));
						Product_Item_name.add(jsonObject.getString("Item_Code_Name"));

						SET_Product_Item();
					}
				} catch (JSONException e1) {
					Log.d("Response Data Status:", e1.getLocalizedMessage());

				}
				;

			}

			@Override
			public void onFailure(Throwable arg) {
				super.onFailure(arg);
				Log.d(" RS onFailure ", arg.toString());
				return;
			}

		});
	}


	/**
	 * Item selection writes the product code label and stores the id and name, for example id
	 * "105" shows "Code:105".
	 */
	public void SET_Product_Item() {
		dataAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, Product_Item_name);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerP_Item_Name.setAdapter(dataAdapter);
		spinnerP_Item_Name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									   long arg3) {


				((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));


                ((TextView) getActivity().findViewById(R.id.tv_code)).setText("Code:"+Product_ID.get(arg2));


				P_Id="";
				Item_Name="";

				P_Id=Product_ID.get(arg2);
				Item_Name=Product_Item_name.get(arg2);


			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}


}

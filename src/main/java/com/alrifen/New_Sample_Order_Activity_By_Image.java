/*
 * Order-entry screen that shows a salesperson's outlets and products from a web service and fills
 * a grid with the items of the chosen product. When the host activity is ready, it empties the
 * local FOC_Program_Info_Table, reads identifiers saved in default shared preferences, and sends
 * asynchronous POST requests for a date check, the outlet list and the product list. Picking an
 * outlet saves its details back to preferences and asks the server whether the outlet was visited
 * today. Picking a product clears the item lists and requests that product's items, which then
 * back a grid adapter; index-aligned lists hold each response's columns, and static fields carry
 * the current selection.
 */
package com.alrifen;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the framework android.app.Fragment: the layout is inflated in onCreateView, and all other
 * view setup waits for onActivityCreated.
 */
public class New_Sample_Order_Activity_By_Image extends Fragment {
    /**
     * Local SQLite helper; onActivityCreated opens it writable only to clear a table.
     */
    SQLIteDatabase_LocalDB db;
    /**
     * Default shared preferences. They supply the IDs sent with each request and receive the
     * selected outlet's details and the reset upload counter.
     */
    SharedPreferences appData;
    ProgressBar progressBar;
    /**
     * Progress dialog shown from onStart and dismissed from onFinish of the two product-related
     * requests.
     */
    private ProgressDialog pDialog;

    /**
     * Integer form of the stored upload counter, parsed once in onActivityCreated.
     */
    public static int order_id;
    /**
     * send_ProductName holds the product currently selected in the product spinner; item responses
     * are checked against it.
     */
    public static String P_Id, send_ProductName, order_id11;
    public static EditText D_amt, D_Percent, pQty;
    public static String P_Discount;
    /**
     * Filled from preferences in onActivityCreated; each is an empty string when its key is
     * absent.
     */
    public static String SR_Group_ID, Login_Sr_ID_order_online, Day_Name_get, D_Id_get, DealerName_get, final_counter,
            get_send_Route_ID;
    /**
     * Set from the outlet spinner on every selection.
     */
    public static String Outlet_id;

    public static String Outlet_Mobile_Number, Outlet_type;

    public static String ii, GetP_Name, OutLet_Name;

    public static String P_Price, Outlet_Id, P_Quantity, ProductName;

    TextView tv, tv1, tv2, tv3;

    Button btn_add_Item, btn_Order;
    Spinner spinnerOutlet_ID, spinnerProduct_ID, spinnerP_Category_ID;

    private GridView gridView;

    /**
     * The outlet lists OutLet_ID, DealerWise_Outlet_name, DealerWise_Outlet_name_Only,
     * Outlet_Mobile and Outlet_Type are parallel: position i of each describes the same outlet,
     * and the spinner position indexes them all.
     */
    public ArrayList<String> OutLet_ID = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();
    public ArrayList<String> Product_ID = new ArrayList<String>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<String>();
    public ArrayList<String> Outlet_Type = new ArrayList<String>();
    /**
     * Product names backing the product spinner, one per object of the product response.
     */
    public ArrayList<String> Product_name = new ArrayList<String>();
    /**
     * The item lists Product_ID, Item_Category, Item_Name, Item_Price, Item_Image and Item_Factor
     * are parallel too. They are cleared on each product selection and refilled from the item
     * response before being handed to the grid adapter.
     */
    public ArrayList<String> Item_Category = new ArrayList<String>();
    public ArrayList<String> Item_Name = new ArrayList<String>();
    public ArrayList<String> Item_Price = new ArrayList<String>();
    public ArrayList<String> Item_Image = new ArrayList<String>();
    public ArrayList<String> Item_Factor = new ArrayList<String>();

    /**
     * Shared by both spinners; each SET_ method replaces it with a new adapter.
     */
    ArrayAdapter dataAdapter;

    TableLayout table;

    /**
     * Each endpoint is built by appending a script name to Config.web_app.
     */
    String Get_SR_Outlet = Config.web_app + "Get_OutLet.php";

    String Product_Url = Config.web_app + "Get_ProductName.php";
    String P_category_Url = Config.web_app + "GetProduct_Category.php";
    String Post_Order_Url = Config.web_app + "Products_Order.php";
    String Check_Date_Url = Config.web_app + "Check_Date_For_Order_Counter_Decrise.php";
    String Get_SR_Outlet_Visited_Status = Config.web_app + "SR_Outlet_Visited_Status.php";

    /**
     * Only inflates the layout; attachToRoot is false because the fragment manager adds the view
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_sample_order_layout_by_image, container,
                false);
    }

    /**
     * Runs setup once the host activity exists, since the views are looked up through
     * getActivity().findViewById.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gridView = getActivity().findViewById(R.id.gridView1);

        db = new SQLIteDatabase_LocalDB(getActivity());
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());

        spinnerOutlet_ID = getActivity().findViewById(R.id.spinner_Outlet_order);
        spinnerProduct_ID = getActivity().findViewById(R.id.spinner_product_order);
        tv1 = getActivity().findViewById(R.id.textView0);
        tv2 = getActivity().findViewById(R.id.textView_order);

        Animation animTranslate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_translate_left);

        Animation animTranslate2 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_translate_right);

        try {

            // Empties the FOC program table and deletes its sqlite_sequence row, so that
            // AUTOINCREMENT ids start again from 1.
            final SQLiteDatabase db1 = db.getWritableDatabase();
            db1.execSQL("delete from FOC_Program_Info_Table;");
            db1.execSQL("delete from sqlite_sequence where name='FOC_Program_Info_Table';");

            get_send_Route_ID = "";

            getActivity().setTitle("Sihir >Order From");

            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");

            Login_Sr_ID_order_online = appData.getString("SR_ID", "");
            try {
                // Only sends the date check. Its possible reset of the stored counter is written
                // to preferences when the response comes back.
                Server_Result_Check_Date();

            } catch (Exception e) {
                e.printStackTrace();
            }
            Day_Name_get = appData.getString("Day_Name_Send", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");

            get_send_Route_ID = appData.getString("New_send_Route_ID", "");

            order_id11 = "";

            // With the default "0", a missing counter parses to 0. A non-numeric value throws
            // NumberFormatException, which the outer catch absorbs, so the outlet and product
            // requests below are then not sent.
            order_id11 = appData.getString("Send_Order_upload_Counter", "0");
            order_id = Integer.parseInt(order_id11);

            Product_name.clear();
            // Both loads are asynchronous; the spinners are filled from their callbacks, not here.
            Server_Result_OutLet();

            DealerWise_Outlet_name.clear();
            Server_Result_Product();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Found through getView(), the layout this fragment inflated. The button opens the screen
        // that lists the items added to the order.
        Button btn_GoToOrder_new = getView().findViewById(R.id.btn_GoToOrder_new);
        btn_GoToOrder_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent inti = new Intent(getActivity(), Display_Added_Order_Item_Activity_Sample_Order.class);
                startActivity(inti);

            }
        });


        Animation myAnim;
        myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

        double amplitude = 0.2;
        double frequency = 20;
        MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);

    }

    /**
     * Posts the salesperson and route IDs and expects a JSON array of outlet objects. Each object
     * appends one entry to each of the five outlet lists, keeping them aligned by index.
     */
    public void Server_Result_OutLet() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_order_online);
        params.put("Route_ID", get_send_Route_ID);

        client.post(Get_SR_Outlet, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        OutLet_ID.add(jsonObject.getString("Outlet_ID"));
                        DealerWise_Outlet_name.add(jsonObject.getString("Outlet_Name"));
                        DealerWise_Outlet_name_Only.add(jsonObject.getString("Outlet_Name_Only"));
                        Outlet_Mobile.add(jsonObject.getString("Outlet_Mobile_No"));
                        Outlet_Type.add(jsonObject.getString("Outlet_Type"));
                        // With an empty array this is never reached, so the outlet spinner gets no
                        // adapter.
                        SET_OutLet_name();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            // Network and HTTP errors are only logged, and the outlet spinner is left as it was.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Binds the outlet spinner to the full outlet names and installs the listener that records the
     * chosen outlet.
     */
    public void SET_OutLet_name() {
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, DealerWise_Outlet_name);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_ID.setAdapter(dataAdapter);

        spinnerOutlet_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                TextView tv = null;
                try {

                    // getChildAt(0) is the spinner's displayed item view. If it is null,
                    // setTextColor throws, and the catch absorbs it so the selection is still
                    // recorded.
                    tv = (TextView) arg0.getChildAt(0);
                    // Set the text color of first item to white.
                    tv.setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // arg2 is the selected position and reads the same index from every outlet list.
                // The spinner shows the Outlet_Name value, while the stored name is the
                // Outlet_Name_Only value.
                Outlet_id = "";
                OutLet_Name = "";
                Outlet_Mobile_Number = "";
                Outlet_type = "";
                OutLet_Name = DealerWise_Outlet_name_Only.get(arg2);
                Outlet_id = OutLet_ID.get(arg2);
                Outlet_Mobile_Number = Outlet_Mobile.get(arg2);
                Outlet_type = Outlet_Type.get(arg2);

                // Stores the outlet under two key sets: the order keys and the damage keys, the
                // damage set without the type. commit writes synchronously, before the visit
                // request starts.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Order_online_Outlet_id", Outlet_id);

                editor.putString("Send_Order_online_OutLet_Name", OutLet_Name);
                editor.putString("Send_Order_online_Outlet_Mobile_Number", Outlet_Mobile_Number);
                editor.putString("Send_Order_online_Outlet_type", Outlet_type);

                editor.putString("Send_Damage_OutLet_Name", OutLet_Name);
                editor.putString("Send_Damage_Outlet_Id", Outlet_id);
                editor.putString("Send_Damage_Outlet_Mobile_Number", Outlet_Mobile_Number);

                editor.commit(); // commit changes

                Log.d(" RS onFailure ", "Outlet_id Outlet_id Outlet_id >" + Outlet_id);
                // Each selection triggers a new visit-status request for that outlet.
                Server_Result_OutLet_Visited_Status(Outlet_id);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Asks whether the salesperson visited this outlet on the device's current date. The date is
     * formatted as a four-digit year, month and day joined by dashes.
     */
    public void Server_Result_OutLet_Visited_Status(String id) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String Visit_date = format.format(c.getTime());

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_order_online);
        params.put("Outlet_Id", id);
        params.put("Date", Visit_date);

        client.post(Get_SR_Outlet_Visited_Status, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_code_main = jsonObject.getString("message");

                    TextView textView3 = getActivity().findViewById(R.id.textView3);
                    // Any message other than exactly "Yes", including a difference in case, shows
                    // the not-visited text.
                    if (response_code_main.equals("Yes")) { // "Yes"

                        textView3.setText("Outlet Visited");

                    } else {
                        textView3.setText("Outlet Not Visited");
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Posts the group code and expects a JSON array of objects with Product_Name. Each name is
     * appended to Product_name, which onActivityCreated cleared beforehand.
     */
    public void Server_Result_Product() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Group_Code", SR_Group_ID);

        client.post(Product_Url, params, new AsyncHttpResponseHandler() {

            // A new cancelable dialog is created for each request. onFinish runs after both
            // success and failure, so the dialog is dismissed either way.
            @Override
            public void onStart() {
                pDialog = new ProgressDialog(getActivity());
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
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Product_name.add(jsonObject.getString("Product_Name"));
                        SET_Product_name();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Binds the product spinner. Selecting a name resets the selection fields and the item lists,
     * then requests that product's items.
     */
    public void SET_Product_name() {
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Product_name);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct_ID.setAdapter(dataAdapter);

        spinnerProduct_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                TextView tv = null;

                // The child view can be null before layout, so the recolouring is skipped then.
                tv = (TextView) arg0.getChildAt(0);
                // Set the text color of first item to white.
                if (tv != null) {
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }

                // Blanks ProductName, P_Price and P_Id, and sets send_ProductName to the selected
                // name, which the item callback compares against.
                ProductName = "";
                send_ProductName = "";
                send_ProductName = Product_name.get(arg2);

                P_Price = "";
                P_Id = "";
                // Clears all six item lists before the new request, so items of the previously
                // selected product are never mixed with the new ones.
                Product_ID.clear();
                Item_Name.clear();
                Item_Category.clear();
                Item_Price.clear();
                Item_Image.clear();
                Item_Factor.clear();
                Server_Result_Product_Category(send_ProductName);

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Posts the product name and group code and expects a JSON array of item objects. pName is
     * final so the callback can compare it with the current selection.
     */
    public void Server_Result_Product_Category(final String pName) {
        GetP_Name = appData.getString("Product_Name", "Default");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("P_Name", pName);
        params.put("Group_Code", SR_Group_ID);
        client.post(P_category_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                pDialog = new ProgressDialog(getActivity());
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
            public void onSuccess(String response) {
                // Drops a stale response. For example, if the user picks product A and then B
                // before A's reply arrives, pName is "A" while send_ProductName is "B", so A's
                // items are ignored. onFinish still dismisses the dialog.
                if (!pName.equals(send_ProductName)) return;
                // called when response HTTP status is "200 OK"
                Log.d("Rs Product_Catagory ", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // One entry is appended to each of the six item lists per object, keeping
                        // them aligned by index for the adapter.
                        Product_ID.add(jsonObject.getString("Product_id"));

                        // The price is reformatted to four decimals. For example, "12.5" becomes
                        // "12.5000", always with "." as the decimal separator.
                        float Price = Float.parseFloat(jsonObject.getString("Product_Price"));
                        String New_Price = String.format(Locale.US, "%.4f", Price);
                        Item_Price.add(New_Price);

                        Item_Category.add(jsonObject.getString("Item_Category"));
                        Item_Name.add(jsonObject.getString("Item_Name"));
                        Item_Image.add(jsonObject.getString("Item_Image"));
                        Item_Factor.add(jsonObject.getString("Item_Factor"));
                    }
                    // The adapter is built after the loop from the filled lists, so an empty array
                    // gives a grid with no items.
                    final MainFragment_CustomAdapter_Gridview_Sample_Order obj_adapter = new MainFragment_CustomAdapter_Gridview_Sample_Order(
                            getActivity(), Product_ID, Item_Image, Item_Category, Item_Name, Item_Price, Item_Factor);
                    gridView.setAdapter(obj_adapter);

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Sends the salesperson ID and the device's current date in year-month-day form. A "No"
     * message resets the stored upload counter to "0"; any other message leaves it unchanged.
     */
    public void Server_Result_Check_Date() {
        Date c = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String Send_date = format.format(c);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID_Online_Order", Login_Sr_ID_order_online);
        params.put("S_Date", Send_date);

        client.post(Check_Date_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs Send_Order_online_Counter upload res ", response + " SSSSSSSS_RRRRRR > " + Login_Sr_ID_order_online);

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String response_code_main = jsonObject.getString("message");

                    // reset the upload counter when the server reports "No"
                    if (response_code_main.equals("No")) {
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Send_Order_upload_Counter", "0");

                        editor.commit(); // commit changes

                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            // On failure the stored counter stays as it was, and the error is only logged.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

}

/*
 * Runs a direct-sales screen for customers who are not retailers. It offers a spinner of four
 * fixed customer types, a spinner of product names fetched from the server, and a grid of the
 * items under the chosen product. On activity creation it reads group, login, day and dealer
 * values from default shared preferences, fills the customer-type spinner, then posts the group
 * code to fetch product names. Picking a product clears five parallel item lists and posts the
 * product name with the group code; the reply fills those lists in step and is handed to the grid
 * adapter. The chosen customer type is saved in preferences, and the order button opens the
 * activity that shows the added order items.
 */
package com.alrifen;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Direct_Others_Sales_Fragment extends Fragment {
    // Progress Dialog
    private ProgressDialog pDialog;

    Spinner spinnerOutlet_ID;
    private GridView gridView;
    Button btn_Order,btn_add_Item;
    /**
     * These are public static, so they belong to the class rather than to one fragment instance
     * and keep their values after the fragment is replaced. onActivityCreated overwrites the
     * group, login, day and dealer values from preferences each time it runs.
     */
    public static String Login_Sr_ID_order, SR_Group_ID,Day_Name_get, D_Id_get,DealerName_get,ProductName,P_Id,P_Price,P_Quantity,P_Discount,send_ProductName;
    public static EditText pQty,D_Percent,D_amt;
    public static int order_id;
    public static String order_Unique_ID, ii, final_counter, GetBase_Name_get, GetP_Name;
    /**
     * Each endpoint is the Config.web_app base with a PHP script name appended. Product_Url and
     * P_category_Url receive the POST requests made below.
     */
    String Product_Url=Config.web_app+"Get_ProductName.php";
    String P_category_Url=Config.web_app+"GetProduct_Category.php";
    String Post_Order_Url=Config.web_app+"Products_Order.php";

    public ArrayList<String> OutLet_ID=new ArrayList<String>();
    public ArrayList<String> Customer_Type=new ArrayList<String>();

    public ArrayList<String> DealerWise_Outlet_name_Only=new ArrayList<String>();
    /**
     * Product_ID, Item_Name, Item_Category, Item_Price and Item_Image are parallel lists: index i
     * of each describes the same item from one category reply, so they are cleared and filled
     * together to stay aligned.
     */
    public ArrayList<String> Product_ID=new ArrayList<String>();
    public ArrayList<String> Product_name=new ArrayList<String>();
    public ArrayList<String> Item_Category=new ArrayList<String>();
    public ArrayList<String> Item_Name=new ArrayList<String>();
    public ArrayList<String> Item_Price=new ArrayList<String>();
    public ArrayList<String> Item_Image=new ArrayList<String>();

    public static String Outlet_Id;

    Spinner spinnerProduct_ID,spinnerP_Category_ID;
    SharedPreferences appData;
    TableLayout table;
    ArrayAdapter dataAdapter;
    SQLIteDatabase_LocalDB db;

    ProgressBar progressBar;
    TextView tv;


    public static String cs_name,cs_Mobile,CS_Type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.direct_sale_layout_by_image, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView Header=(TextView) getActivity().findViewById(R.id.textView3);
        Header.setText("Direct Others Sales");
        TextView type=(TextView) getActivity().findViewById(R.id.textView0);
        type.setText(" Customer  Type");

        gridView = (GridView) getActivity().findViewById(R.id. gridView1);

        db=new SQLIteDatabase_LocalDB(getActivity());
        appData= PreferenceManager.getDefaultSharedPreferences(getActivity());


        spinnerOutlet_ID = (Spinner) getActivity().findViewById(R.id.spinner_Outlet_order);
        spinnerProduct_ID = (Spinner) getActivity().findViewById(R.id.spinner_product_order);


        // Each key is read with an empty-string default, so a missing key yields empty values,
        // which are then sent as Group_Code instead of failing here.
        try {
            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");

            GetBase_Name_get=appData.getString("Base_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Day_Name_get= appData.getString("Day_Name_Send", "");
            D_Id_get= appData.getString("D_ID_Send", "");
            DealerName_get= appData.getString("D_Name_Send", "");

            // Both lists are cleared before refilling, so recreating the view on the same fragment
            // instance does not append a second copy of the customer types or product names.
            Product_name.clear();
            Customer_Type.clear();
            SET_OutLet_name();
            Server_Result_Product();
        }catch (Exception e){
            e.printStackTrace();
        }



        // This button is looked up on the fragment's own view, unlike the spinners and grid, which
        // are found through the activity. This local variable shadows the btn_Order field.
        Button btn_Order = (Button) getView().findViewById(R.id.btn_Direct_Others_Sale);

        btn_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), Direct_Others_Sales_Display_Added_Order_Item_Activity.class);
                startActivity(i);

            }
        });


    }

    /**
     * Fills the customer-type spinner from the fixed list and saves each pick; for example,
     * choosing position 2 stores "Institute" under Send_CS_Type.
     */
    public void SET_OutLet_name() {

        String Booth_Name="Hakwer";
        String Booth_Name1="Direct Customer";
        String Booth_Name2="Institute";
        String Booth_Name3="Others";

        Customer_Type.add(Booth_Name);
        Customer_Type.add(Booth_Name1);
        Customer_Type.add(Booth_Name2);
        Customer_Type.add(Booth_Name3);


        dataAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, Customer_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_ID.setAdapter(dataAdapter);

        spinnerOutlet_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolors the displayed selection white; the try keeps a missing or non-text
                // child from stopping the preference save below.
                try {
                    TextView textView = (TextView) parent.getChildAt(0);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CS_Type = "";
                CS_Type = Customer_Type.get(position);
                SharedPreferences.Editor editor = appData.edit();

                editor.putString("Send_CS_Type", CS_Type);
                // commit writes synchronously, so the stored type is on disk before the listener
                // returns.
                editor.commit();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }


    /**
     * Posts the group code and appends each returned Product_Name to Product_name. It is called
     * from onActivityCreated right after that list is cleared.
     */
    public void Server_Result_Product() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Group_Code", SR_Group_ID);

        client.post(Product_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // Each request creates a new dialog and stores it in the shared pDialog field;
                // onFinish dismisses whichever dialog that field holds at that moment.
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
            public void onSuccess(final String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    // Extract JSON array from the response
                    JSONArray arr = new JSONArray(response);
                    // The reply must be a JSON array of objects, each with a Product_Name key.
                    // SET_Product_name runs after every added name, rebinding the spinner as the
                    // list grows; an empty array never calls it, so the spinner gets no adapter.
                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject obj = arr.getJSONObject(i);
                        Product_name.add(obj.getString("Product_Name"));

                        SET_Product_name();

                    }

                } catch (JSONException e) {
                    // A malformed reply or a missing key stops parsing at that element, and names
                    // already added stay in the list.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Failure is only logged, with no message to the user, so the product spinner
                // stays as it was.
                Log.d(" RS onFailure ", error.toString());

            }
        });
    }

    /**
     * Binds the product spinner to the shared Product_name list; the null check skips binding once
     * the fragment is detached, since the adapter needs a context.
     */
    public void SET_Product_name() {

        if (getActivity() == null) return;
        dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Product_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct_ID.setAdapter(dataAdapter);

        spinnerProduct_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Recolors the displayed selection white, as the customer-type listener does.
                TextView textView = (TextView) parent.getChildAt(0);
                textView.setTextColor(Color.parseColor("#ffffff"));



                // send_ProductName here is the static field; it records the current pick so that
                // late category replies for earlier picks can be recognised.
                ProductName = "";
                send_ProductName = "";
                send_ProductName = Product_name.get(position);
                P_Price = "";
                P_Id = "";


                // The five item lists are emptied before the request, so the new reply does not
                // append to the previous product's items.
                Product_ID.clear();
                Item_Name.clear();
                Item_Category.clear();
                Item_Price.clear();
                Item_Image.clear();

                Server_Result_Product_Category(send_ProductName);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }


    /**
     * The parameter shadows the static send_ProductName and keeps the product this request was
     * made for.
     */
    public void Server_Result_Product_Category(String send_ProductName) {


        GetP_Name=appData.getString("Product_Name", "Default");

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("P_Name", send_ProductName);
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
            public void onSuccess(final String response) {
                // The parameter holds this request's product, while the qualified name reads the
                // latest pick. If the user chose product A, then B before A's reply arrived, "A"
                // differs from "B" and the reply is dropped, so its items do not enter B's lists.
                if (!send_ProductName.equals(Direct_Others_Sales_Fragment.send_ProductName)) return;
                Log.d("Rs Product_Catagory ", response);

                try {

                    JSONArray arr = new JSONArray(response);
                    // Every object must carry all five keys, and each item's values go in at the
                    // same index in every list.
                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject obj = arr.getJSONObject(i);
                        Product_ID.add(obj.getString("Product_id"));
                        Item_Price.add(obj.getString("Product_Price"));
                        Item_Category.add(obj.getString("Item_Category"));
                        Item_Name.add(obj.getString("Item_Name"));
                        Item_Image.add(obj.getString("Item_Image"));

                    }

                    // The adapter receives the same list objects this fragment clears and refills
                    // on each product pick.
                    Direct_Sales_MainFragment_CustomAdapter_Gridview adapter =
                            new Direct_Sales_MainFragment_CustomAdapter_Gridview(

                                    getActivity(),
                                    Product_ID,
                                    Item_Image,
                                    Item_Category,
                                    Item_Name, Item_Price

                            );

                    // The shared grid opens the retailer screen while Retailer_order says
                    // "Retailer", which the retailer flow leaves behind on this device.
                    appData.edit().putString("Retailer_order", "").commit();
                    // The grid shows the new items only once this adapter is set, after the whole
                    // array has been parsed.
                    gridView.setAdapter(adapter);


                } catch (JSONException e) {
                    // A parse error here leaves the grid showing its previous adapter, even though
                    // the lists may already hold part of the new reply.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Failure is only logged, so the grid keeps its previous adapter while the item
                // lists stay emptied.
                Log.d(" RS onFailure ", error.toString());

            }
        });
    }


}

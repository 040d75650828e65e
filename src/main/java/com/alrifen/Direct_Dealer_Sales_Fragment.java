/*
 * Runs a dealer order-entry screen: on activity creation it reads session values such as SR, base,
 * group and route IDs from default SharedPreferences, then loads a dealer list and product
 * categories from web endpoints into spinners. Picking a category fetches that category's items,
 * and picking an item fills public static fields with its ID, name and price, which ADD_Item later
 * reads. The add button prices a line from quantity, price and an optional discount, appends a row
 * to an on-screen table and stores the line through the local SQLite helper.
 * get_Order_From_LocalDB reads today's stored lines for the SR and the selected dealer and posts
 * each one to a stock-store endpoint, deleting local data when the server reports success. Most
 * selection and pricing state sits in public static fields, so every instance of this class shares
 * it and it keeps its value after the fragment is gone.
 */
package com.alrifen;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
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
 * Buttons and network callbacks read the views and session fields bound in onActivityCreated, so
 * that method must have run before any of them fire.
 */
public class Direct_Dealer_Sales_Fragment extends Fragment {

    Spinner spinnerDealer_Name_Direct_Dealer_Sale;
    Spinner spinnerP_Category_ID_Direct_Dealer_Sale, spinnerP_Item_Name_Direct_Dealer_Sale;
    Button btn_add_Item, Show_All_Added_Item;
    /**
     * Created in onActivityCreated; used to insert each added line, to query today's lines and to
     * delete after a successful upload.
     */
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * Session values copied from SharedPreferences in onActivityCreated, each defaulting to an
     * empty string when its key is missing.
     */
    public static String Login_Sr_ID_order, OutLet_Name, Day_Name_get,
            D_Id_get, DealerName_get, Route_ID_get, GetBase_Code_Stock, GetBase_Name_Stock, Outlet_Id, Dealer_mobile_Number, order_Unique_ID, SR_Group_ID;
    /**
     * Bound in onActivityCreated; ADD_Item reads them and the order and upload paths clear them.
     */
    public static EditText pQty_dealer_sale, D_amt_dealer_sale, D_Percent_dealer_sale;
    /**
     * P_Id, item name and price are set together from one item-spinner position; P_Category_Name
     * comes from the category spinner; D_Id and DealerName come from the dealer spinner.
     */
    public static String order_id11, P_Quantity_dealer_sale, ii, DealerName, D_Id, P_Id_dealer_sale, Item_Name_Direct_Dealer_Sale, P_Price_dealer_sale, send_ProductName_Direct_Dealer_Sale, P_Category_Name_Direct_Dealer_Sale;
    /**
     * Discount and net total of the most recent ADD_Item, read by Insert_Order_Info_IN_Locally
     * right after tableCreate.
     */
    public static Float D_amount_dealer_sale = 0.0f, total_price_dealer_sale = 0.0f;
    TextView tv;
    /**
     * Assigned only in tableCreate, so it stays null until the first line has been added.
     */
    TableLayout table;
    public static int order_id;
    public static String final_counter;
    /**
     * Each SET_ method replaces this with a new adapter over its own list, so it always holds the
     * last spinner's adapter.
     */
    ArrayAdapter dataAdapter;
    /**
     * Shown only while the category request runs, created in that request's onStart and dismissed
     * in onFinish.
     */
    private ProgressDialog pDialog;
    /**
     * Receives one stored order line per request in Server_Post_Stock_Store_From_Local_Db.
     */
    String Stock_Store_Item_Url = Config.web_app + "Stock_Store_Item_Submit.php";
    ArrayList<Order_Info_for_Local_DB> get_Order_All;
    /**
     * Returns a JSON array of dealers with Dealer_ID, Dealer_name and Dealer_Mobile for a base and
     * SR.
     */
    private String Ulr_dealer = Config.web_app + "BaseWise_DealerInfo.php";
    /**
     * Despite the name, its Product_Name values fill the category list, not the item list.
     */
    String Product_Url = Config.web_app + "Get_ProductName.php";
    /**
     * Returns items with Product_id, Item_Code_Name and Product_Price for one category name and
     * group code.
     */
    String P_category_Url = Config.web_app + "GetProduct_Category.php";
    /**
     * Dealer ID, name and mobile lists share indexes, as do product ID, item name and price; the
     * category list stands alone.
     */
    public ArrayList<String>
            Dealer_ID_Direct_Dealer_Sale = new ArrayList<String>(),
            BaseWise_Dealer_name_Direct_Dealer_Sale = new ArrayList<String>(),
            Product_ID_Direct_Dealer_Sale = new ArrayList<String>(),
            Product_Item_name_Direct_Dealer_Sale = new ArrayList<String>(),
            Product_Category_Direct_Dealer_Sale = new ArrayList<String>(),
            Product_Category_P_Price_Direct_Dealer_Sale = new ArrayList<String>(),
            Dealer_mobile_Direct_Dealer_Sale = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No views are looked up here; onActivityCreated finds them through the activity once this
        // layout is attached.
        final View view = inflater.inflate(R.layout.direct_dealer_sales_orderform, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // textView3 belongs to the hosting activity's layout, so the title is set on the activity,
        // not inside this fragment.
        TextView getTitle = (TextView) getActivity().findViewById(R.id.textView3);
        getTitle.setText("Direct Dealer Sales");

        db = new SQLIteDatabase_LocalDB(getActivity());
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());

        spinnerDealer_Name_Direct_Dealer_Sale = (Spinner) getActivity().findViewById(R.id.spinner_dealer);

        spinnerP_Category_ID_Direct_Dealer_Sale = (Spinner) getActivity().findViewById(R.id.spinner_product_Category_Direct);
        spinnerP_Item_Name_Direct_Dealer_Sale = (Spinner) getActivity().findViewById(R.id.spinner_product_Item_Direct);

        pQty_dealer_sale = (EditText) getActivity().findViewById(R.id.edtx_qnty_dealer_sale);
        D_amt_dealer_sale = (EditText) getActivity().findViewById(R.id.edtx_discount_dealer_sale);
        D_Percent_dealer_sale = (EditText) getActivity().findViewById(R.id.edtx_discount_percent_dealer_sale);

        btn_add_Item = (Button) getActivity().findViewById(R.id.btn_Add_dealer_sale);
        btn_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adds a line only when the quantity field is not empty.
                FieldValidation();
            }
        });

        Show_All_Added_Item = (Button) getActivity().findViewById(R.id.btn_GoToOrder_all_direct);
        Show_All_Added_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
                dateFormat.format(new Date());
                // Validates the quantity, then opens the activity that lists the added lines.
                FieldValidation_for_Order();
            }
        });

        try {

            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
            GetBase_Code_Stock = appData.getString("Base_Code_Send", "");
            GetBase_Name_Stock = appData.getString("Base_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");

            Day_Name_get = appData.getString("Day_Name_Send", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");

            order_id11 = "";
            // Defaults to "0" so that parseInt succeeds when the key has never been written.
            order_id11 = appData.getString("Send_Order_online_Counter", "0");
            // A stored counter that is not an integer throws here, and the catch below then skips
            // both server loads and the table header.
            order_id = Integer.parseInt(order_id11);

            // Both loads are asynchronous, so tableheader runs before either response arrives and
            // the spinners fill in later.
            Server_Result_Dealer_List();
            Server_Result_Product();
            tableheader();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void FieldValidation() {
        if (!validateQty()) {
            return;
        }
        ADD_Item();
    }

    /**
     * Needs a non-empty quantity too, even though it only navigates and clears the inputs.
     */
    public void FieldValidation_for_Order() {
        if (!validateQty()) {
            return;
        }
        Intent i = new Intent(getActivity(), Direct_Others_Sales_Display_Added_Order_Item_Activity.class);
        startActivity(i);
        try {
            D_amt_dealer_sale.setText("");
            pQty_dealer_sale.setText("");
            D_Percent_dealer_sale.setText("");
            // Until a line has been added, table is null; this throws NullPointerException, the
            // catch absorbs it, and the three fields above are already cleared.
            table.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

///===================================== Field Validation ===================================================
    private boolean validateQty() {
        // Checks only for emptiness; a non-numeric quantity passes here and is rejected later by
        // the parse in ADD_Item.
        if (pQty_dealer_sale.getText().toString().trim().isEmpty()) {
            pQty_dealer_sale.setError("Enter Number Qty");
            requestFocus(pQty_dealer_sale);
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the field actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    //////////////////////////// Table create and view data line wise /////////////////////////////////
    private void tableheader() {
        // Adds one header row to a separate header table, so clearing the data table never removes
        // the headings.
        TableLayout header_table = (TableLayout) getActivity().findViewById(R.id.header_table);
        TableRow.LayoutParams Item_Name = null;
        TableRow th = new TableRow(getActivity());
        GradientDrawable gdBackground1 = new GradientDrawable();
        gdBackground1.setColor(Color.parseColor("#088A4B"));
        gdBackground1.setCornerRadius(1);
        gdBackground1.setStroke(1, Color.parseColor("#9900FF"));

        TextView tv_code = new TextView(getActivity());
        tv_code.setText("Item Code");
        tv_code.setTextColor(Color.parseColor("#FFC104"));
        tv_code.setGravity(Gravity.CENTER);
        // Width 0 with weight 0.25 in each of the four cells splits the row into four equal
        // columns.
        Item_Name = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_Name.weight = 0.25f;
        tv_code.setLayoutParams(Item_Name);
        tv_code.setBackground(gdBackground1);

        TextView tv_qty = new TextView(getActivity());
        tv_qty.setText("Item Qty");
        tv_qty.setTextColor(Color.parseColor("#FFC104"));
        tv_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Item_Ctn = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_Ctn.weight = 0.25f;
        tv_qty.setLayoutParams(Item_Ctn);
        tv_qty.setBackground(gdBackground1);

        TextView tv_d_amt = new TextView(getActivity());
        tv_d_amt.setText("D.Amt");
        tv_d_amt.setTextColor(Color.parseColor("#FFC104"));
        tv_d_amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Item_pCs = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_pCs.weight = 0.25f;
        tv_d_amt.setLayoutParams(Item_pCs);
        tv_d_amt.setBackground(gdBackground1);

        TextView tv_t_amt = new TextView(getActivity());
        tv_t_amt.setText("T.Amt");
        tv_t_amt.setTextColor(Color.parseColor("#FFC104"));
        tv_t_amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Item_POP = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Item_POP.weight = 0.25f;
        tv_t_amt.setLayoutParams(Item_POP);
        tv_t_amt.setBackground(gdBackground1);

        th.addView(tv_code);
        th.addView(tv_qty);
        th.addView(tv_d_amt);
        th.addView(tv_t_amt);

        header_table.addView(th);
    }

    /**
     * Draws one data row from the current static selection and the given amounts, then stores that
     * same line locally.
     */
    private void tableCreate(Float Amount_of_Discount, Float Total_Price_of_Item) {

        TableRow.LayoutParams Item_Name = null;
        GradientDrawable gdBackground = new GradientDrawable();
        gdBackground.setColor(Color.parseColor("#ffffff"));
        gdBackground.setCornerRadius(5);
        gdBackground.setStroke(1, Color.parseColor("#9900FF"));

        // Looked up on each call and kept in the field, which other methods use to clear the rows.
        table = (TableLayout) getActivity().findViewById(R.id.view_table);

        TableRow tr = new TableRow(getActivity());

        TextView tv_code = new TextView(getActivity());
        tv_code.setTextColor(Color.BLACK);
        tv_code.setGravity(Gravity.CENTER);
        Item_Name = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_code.setLayoutParams(Item_Name);
        // Set after setLayoutParams, but on the same params object, so the cell still gets the
        // 0.25 weight when the row is laid out.
        Item_Name.weight = 0.25f;

        TextView tv_qty = new TextView(getActivity());
        tv_qty.setTextColor(Color.BLACK);
        tv_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Item_Ctn = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_qty.setLayoutParams(Item_Ctn);
        Item_Ctn.weight = 0.25f;

        TextView tv_d_amt = new TextView(getActivity());
        tv_d_amt.setTextColor(Color.BLACK);
        tv_d_amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Item_pCs = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_d_amt.setLayoutParams(Item_pCs);
        Item_pCs.weight = 0.25f;

        TextView tv_t_amt = new TextView(getActivity());
        tv_t_amt.setTextColor(Color.BLACK);
        tv_t_amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Item_POP = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_t_amt.setLayoutParams(Item_POP);
        Item_POP.weight = 0.25f;

        tv_code.setBackground(gdBackground);
        tv_qty.setBackground(gdBackground);
        tv_d_amt.setBackground(gdBackground);
        tv_t_amt.setBackground(gdBackground);

        tv_code.setText(P_Id_dealer_sale + "");
        tv_qty.setText(P_Quantity_dealer_sale + "");
        // Float concatenation shows one decimal place at least, e.g. 480.0.
        tv_d_amt.setText(Amount_of_Discount + "");
        tv_t_amt.setText(Total_Price_of_Item + "");

        tr.addView(tv_code);
        tr.addView(tv_qty);
        tr.addView(tv_d_amt);
        tr.addView(tv_t_amt);

        table.addView(tr);

        // Runs after the row is on screen and reads the static pricing fields, which hold the same
        // values passed in here.
        Insert_Order_Info_IN_Locally();

    }

    public void Insert_Order_Info_IN_Locally() {

        try {
            // Marks the customer type as Dealer for later screens; commit writes synchronously
            // before the insert below.
            SharedPreferences.Editor editorIn = appData.edit();
            editorIn.putString("Send_CS_Type", "Dealer");
            editorIn.commit();

            // The Float values are stored as text, e.g. 25.0 becomes "25.0".
            String d_amnt = "" + D_amount_dealer_sale;
            String T_P = "" + total_price_dealer_sale;

            // Uses D_Id_get and DealerName_get read from preferences at start-up, not the dealer
            // chosen in the spinner; a return value of 1 counts as success.
            if (db.Insert_Direct_Other_Sales_Order_Info_IN_Locally(Login_Sr_ID_order, D_Id_get, DealerName_get, "Dealer", P_Id_dealer_sale, Item_Name_Direct_Dealer_Sale, P_Category_Name_Direct_Dealer_Sale, P_Quantity_dealer_sale, d_amnt, T_P, Route_ID_get) == 1) {
                Log.d("Rs Direct Dealer Sales", "Login_Sr_ID_order  >>>> " + Login_Sr_ID_order + " D_Id_get " + D_Id_get + "DealerName_get " + DealerName_get + "Get_CS_Type DealerP_Id " + P_Id_dealer_sale + "Item_Name " + Item_Name_Direct_Dealer_Sale + "P_Category_Name " + P_Category_Name_Direct_Dealer_Sale + "P_Quantity " + P_Quantity_dealer_sale + "d_amnt " + d_amnt + "T_P " + T_P + "Route_ID_get " + Route_ID_get);
            } else {
                // Any other return value only shows a toast; the table row stays on screen.
                Toast.makeText(getActivity(), "Add Order Fail!", Toast.LENGTH_LONG).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects today's stored lines for the SR and the spinner-selected DealerName and sends each
     * one to the server.
     */
    public void get_Order_From_LocalDB() {
        Calendar mcurrentDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The query date uses yyyy-MM-dd, e.g. 2-digit month and day, so it must match how the
        // helper stores dates.
        String formatted_date = dateFormat.format(mcurrentDate.getTime());
        get_Order_All = db.get_Direct_Dealer_Sales_Info(Login_Sr_ID_order, DealerName, formatted_date);
        int dataCount = get_Order_All.size();
        for (int i = 0; i < dataCount; i++) {
            // getP_Name is passed as P_Name and getP_Item as P_Category; each line gets its own
            // request, all issued before any reply arrives.
            Server_Post_Stock_Store_From_Local_Db(
                    get_Order_All.get(i).getSR_Id().toString(),
                    get_Order_All.get(i).getD_Id().toString(),
                    get_Order_All.get(i).getD_Name().toString(),
                    get_Order_All.get(i).getP_Id().toString(),
                    get_Order_All.get(i).getP_Name().toString(),
                    get_Order_All.get(i).getP_Item().toString(),
                    get_Order_All.get(i).getP_Qty().toString(),
                    get_Order_All.get(i).getDate().toString());
        }
    }

    /**
     * Posts one stored line with base code, base name and SR group from the session, and uses the
     * passed date as Store_date.
     */
    public void Server_Post_Stock_Store_From_Local_Db(final String SR_ID, final String D_ID, final String D_Name, final String P_ID, final String P_Name, final String P_Category, final String P_Qty, String date) {

        Calendar mcurrentDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formatted_date = dateFormat.format(mcurrentDate.getTime());

        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Store_date_time = dateTimeFormat.format(mcurrentDate.getTime());

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        params.put("SR_ID", SR_ID);
        params.put("D_ID", D_ID);
        params.put("D_Name", D_Name);
        params.put("P_ID", P_ID);
        params.put("P_Name", P_Name);
        params.put("P_Category", P_Category);
        params.put("P_Qty", P_Qty);
        params.put("Base_Code", GetBase_Code_Stock);
        params.put("Base_Name", GetBase_Name_Stock);
        params.put("Store_date", date);
        params.put("SR_Group_ID", SR_Group_ID);

        try {
            // Clears the on-screen rows when each request is sent; a null table before any add is
            // caught here.
            table.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callbacks arrive after the send loop in get_Order_From_LocalDB has finished, so clearing
        // get_Order_All on success does not cut that loop short.
        client.post(Stock_Store_Item_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String answer) {
                Log.d("Rs service_ReloadSqlDB res ", answer);
                try {
                    //Creating an object
                    JSONObject reader = new JSONObject(answer);

                    String message = reader.getString("message");

                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    // Local data is removed only on this exact message; any other message is just
                    // shown as a toast.
                    if (message.equals("Stock_Store Successful")) {
                        table.removeAllViews();
                        pQty_dealer_sale.setText("");
                        P_Quantity_dealer_sale = "";
                        // Deletes by SR_ID and the current spinner DealerName, which may differ
                        // from the dealer stored with the line.
                        db.delete_Store_Stock_Last(SR_ID, DealerName);
                        get_Order_All.clear();
                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Prices the entered line into the static discount and total fields, then adds it to the table
     * and local store.
     */
    public void ADD_Item() {

        try {

            // Kept as the raw text so the table and local insert show exactly what was typed.
            P_Quantity_dealer_sale = pQty_dealer_sale.getText().toString();
            String temp_net_amount = D_amt_dealer_sale.getText().toString();
            String temp_net_amount_percent = D_Percent_dealer_sale.getText().toString();

            Float temp_P_Quantity = Float.parseFloat(P_Quantity_dealer_sale);
            // With no item selected the price is null, the empty string fails to parse, and the
            // method returns without adding a row.
            Float temp_P_Price = Float.parseFloat(P_Price_dealer_sale == null ? "" : P_Price_dealer_sale);

            String temp_P_Price1 = "" + temp_P_Price;

            // a per-unit discount amount takes precedence over a discount percent
            if (!temp_net_amount.equals("")) {
                Float temp_net_amount_s = Float.parseFloat(temp_net_amount);
                // Example: quantity 10, price 50, D.Amt 2 gives a discount of 20 and a total of
                // 500 − 20 = 480.
                D_amount_dealer_sale = temp_net_amount_s * temp_P_Quantity;
                Float temp_total_price = temp_P_Quantity * temp_P_Price;
                total_price_dealer_sale = temp_total_price - D_amount_dealer_sale;
            } else if (!temp_net_amount_percent.equals("")) {

                Float temp_percent_s = Float.parseFloat(temp_net_amount_percent);
                Float temp_total_price = temp_P_Quantity * temp_P_Price;
                // Example: quantity 10, price 50, 5 percent gives 500 × 5 / 100 = 25 off, so the
                // total is 475.
                D_amount_dealer_sale = (temp_total_price * temp_percent_s) / 100;
                total_price_dealer_sale = temp_total_price - D_amount_dealer_sale;
            } else {
                D_amount_dealer_sale = 0.0f;
                // With neither discount field filled, 10 at price 50 gives 500 and a discount of
                // 0.
                total_price_dealer_sale = temp_P_Quantity * temp_P_Price;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A bad quantity, discount or price leaves the static totals as they were and adds
            // nothing.
            return;
        }
        // This runs only when the line was priced without a NumberFormatException.
        tableCreate(D_amount_dealer_sale, total_price_dealer_sale);
    }

    /**
     * Fetches the dealers for the session base and SR and loads them into the dealer spinner.
     */
    public void Server_Result_Dealer_List() {

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        params.put("BS_ID", GetBase_Code_Stock);
        params.put("SR_ID", Login_Sr_ID_order);
        client.post(Ulr_dealer, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String answer) {
                Log.d("Rs service_ReloadSqlDB res ", answer);
                try {
                    // The name, ID and mobile lists are all cleared before reloading so they stay
                    // aligned by position.
                    BaseWise_Dealer_name_Direct_Dealer_Sale.clear();
                    Dealer_ID_Direct_Dealer_Sale.clear();
                    Dealer_mobile_Direct_Dealer_Sale.clear();
                    // A reply that is not a JSON array throws JSONException after the lists are
                    // already cleared, leaving them empty.
                    JSONArray jsonArray = new JSONArray(answer);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject reader = jsonArray.getJSONObject(i);
                        //Getting the json object of the particular index inside the array
                        Dealer_ID_Direct_Dealer_Sale.add(reader.getString("Dealer_ID"));
                        BaseWise_Dealer_name_Direct_Dealer_Sale.add(reader.getString("Dealer_name"));
                        Dealer_mobile_Direct_Dealer_Sale.add(reader.getString("Dealer_Mobile"));
                        // Cleared on every element, so the selection fields are empty until the
                        // spinner reports a choice.
                        D_Id = "";
                        DealerName = "";

                        // The adapter is rebuilt after each element; an empty array clears the
                        // lists without rebuilding it.
                        SET_Dealer_name();

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Binds the dealer spinner to the name list and saves the chosen dealer to preferences for
     * other screens.
     */
    public void SET_Dealer_name() {

        // Network replies can arrive after the fragment has detached, when there is no activity to
        // build an adapter from.
        if (getActivity() == null) return;
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, BaseWise_Dealer_name_Direct_Dealer_Sale);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDealer_Name_Direct_Dealer_Sale.setAdapter(dataAdapter);

        spinnerDealer_Name_Direct_Dealer_Sale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                D_Id = "";
                DealerName = "";
                Dealer_mobile_Number = "";

                DealerName = BaseWise_Dealer_name_Direct_Dealer_Sale.get(position);

                // ID and mobile are taken at the same position as the name, which relies on the
                // three lists staying aligned.
                D_Id = Dealer_ID_Direct_Dealer_Sale.get(position);
                Dealer_mobile_Number = Dealer_mobile_Direct_Dealer_Sale.get(position);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Dealer_Id_Send_Direct", D_Id);
                editor.putString("DealerName_Send_Direct", DealerName);
                editor.putString("Dealer_mobile_Number_Send_Direct", Dealer_mobile_Number);

                // Written synchronously, so the values are stored before another screen reads
                // these keys.
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fetches the category names for the SR group and fills the category spinner while a progress
     * dialog is shown.
     */
    public void Server_Result_Product() {

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // The group code comes from Send_SR_Group_ID in preferences, empty if never set.
        params.put("Group_Code", SR_Group_ID);

        client.post(Product_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // Start Progress Dialog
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
            public void onSuccess(String answer) {
                Log.d("Rs service_ReloadSqlDB res ", answer);
                try {
                    JSONArray jsonArray = new JSONArray(answer);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject reader = jsonArray.getJSONObject(i);
                        //Getting the json object of the particular index inside the array
                        Product_Category_Direct_Dealer_Sale.add(reader.getString("Product_Name"));
                        // Rebuilds the adapter after each element, so the spinner ends up showing
                        // the whole list.
                        SET_Product_name();

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Binds the category spinner; each selection reloads the item spinner for that category.
     */
    public void SET_Product_name() {

        if (getActivity() == null) return;
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Product_Category_Direct_Dealer_Sale);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Category_ID_Direct_Dealer_Sale.setAdapter(dataAdapter);

        spinnerP_Category_ID_Direct_Dealer_Sale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                send_ProductName_Direct_Dealer_Sale = "";
                send_ProductName_Direct_Dealer_Sale = Product_Category_Direct_Dealer_Sale.get(position);

                // This category name is what gets stored with each added line.
                P_Category_Name_Direct_Dealer_Sale = send_ProductName_Direct_Dealer_Sale;

                // The three item lists are emptied together before the fetch so the new items keep
                // ID, name and price aligned by position.
                Product_Item_name_Direct_Dealer_Sale.clear();
                Product_ID_Direct_Dealer_Sale.clear();
                Product_Category_P_Price_Direct_Dealer_Sale.clear();
                Server_Result_Product_Item_Name(send_ProductName_Direct_Dealer_Sale);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches the items of one category for the SR group and fills the three parallel item lists.
     */
    public void Server_Result_Product_Item_Name(final String Send_ProductName) {

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        params.put("P_Name", Send_ProductName);
        params.put("Group_Code", SR_Group_ID);

        client.post(P_category_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String answer) {
                Log.d("Rs Product_Catagory ", answer);
                try {
                    JSONArray jsonArray = new JSONArray(answer);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject reader = jsonArray.getJSONObject(i);
                        //Getting the json object of the particular index inside the array
                        Product_ID_Direct_Dealer_Sale.add(reader.getString("Product_id"));
                        Product_Item_name_Direct_Dealer_Sale.add(reader.getString("Item_Code_Name"));
                        Product_Category_P_Price_Direct_Dealer_Sale.add(reader.getString("Product_Price"));

                        // Rebuilds the item spinner after each element; an empty reply leaves the
                        // lists empty and the adapter not rebuilt.
                        SET_Product_Item();

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Binds the item spinner; each selection sets the product ID, name and price that ADD_Item and
     * the local insert use.
     */
    public void SET_Product_Item() {

        if (getActivity() == null) return;
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Product_Item_name_Direct_Dealer_Sale);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Item_Name_Direct_Dealer_Sale.setAdapter(dataAdapter);

        spinnerP_Item_Name_Direct_Dealer_Sale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                P_Id_dealer_sale = "";
                Item_Name_Direct_Dealer_Sale = "";
                P_Price_dealer_sale = "";

                // All three are read at one position, so the price always belongs to the chosen
                // item.
                P_Id_dealer_sale = Product_ID_Direct_Dealer_Sale.get(position);
                Item_Name_Direct_Dealer_Sale = Product_Item_name_Direct_Dealer_Sale.get(position);
                P_Price_dealer_sale = Product_Category_P_Price_Direct_Dealer_Sale.get(position);
                Log.d("Rs P_Id_dealer_sale >", P_Id_dealer_sale + " Item_Name >" + Item_Name_Direct_Dealer_Sale + " P_Price_dealer_sale >" + P_Price_dealer_sale);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}

/*
 * Shows a dealer stock report. On start it reads the user's SR and base codes from default shared
 * preferences and posts them to a dealer-list service. The returned dealer names fill a spinner.
 * Choosing a dealer posts that dealer's id to a second service, and its JSON array becomes table
 * rows of category, code, name and quantity under a coloured header row. Two parallel lists keep
 * ids and names at the same index, which is how a spinner position maps back to a dealer id.
 * Network results arrive through async-http callbacks, which clear and rebuild the tables.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Dealer_Stock_Details_Report extends AppCompatActivity {

    /**
     * The selected dealer's id and name: set from the spinner position, and reset to empty while
     * dealers are being loaded.
     */
    public static String Dealer_Id_Dealer_Stock, Dealer_Name_Dealer_Stock;
    /**
     * Copies of the preference values read in onCreate; each is an empty string when its key was
     * never stored. Of these, only the base code and SR id are sent to the server.
     */
    public static String Sr_ID_Dealer_Stock,SR_Group_ID_Dealer_Stock,GetBase_Code_Dealer_Stock,GetBase_Name_Dealer_Stock;
    public static String OutLet_Name, Re_Id, Re_date;
    public static String Re_Outlet_Name, Re_Notification_Number, Re_Note_Subject, Re_Note_Text, Item_Name, Item_Qty, Item_Price;
    /**
     * Endpoint that returns the stock rows for one dealer id.
     */
    String Dealer_Stock_Detail_Url = Config.web_app + "Dealer_Stock_Details_Info.php";
    static String img;
    TextView header, tv_tValue, tv_d;
    Spinner spinner_Dealer_Stock_Dealer_list;
    /**
     * Created fresh in each report request's onStart and dismissed in that request's onFinish.
     */
    private ProgressDialog pDialog;
    /**
     * tb holds the header row and table holds the data rows; both stay null until the first
     * non-empty report runs tableheader and tableCreate, which look them up.
     */
    TableLayout tb, table, tb2, table2;

    SharedPreferences appData;

    /**
     * Endpoint that returns the dealers for a base and SR.
     */
    private String Ulr_dealer_List = Config.web_app + "BaseWise_DealerInfo.php";
    /**
     * Parallel lists: index i in the id list and index i in the name list describe the same
     * dealer, and the name list backs the spinner adapter.
     */
    public ArrayList<String> Dealer_ID_DealerStock = new ArrayList<String>();
    public ArrayList<String> Dealer_Name_DealerStock = new ArrayList<String>();
    ArrayAdapter dataAdapter;
    Bitmap theImage;
    int Total_unDelivery_Amount = 0;

    PhotoViewAttacher mAttacher;

    /**
     * Inflates the layout, wires the toolbar back arrow to finish(), loads the identifiers from
     * default shared preferences and starts the dealer-list request; anything thrown along the way
     * is only printed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dealer_stock_details_layout);
        spinner_Dealer_Stock_Dealer_list = (Spinner) findViewById(R.id.spinner_Dealer_list);
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        header = (TextView) findViewById(R.id.textView10);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_note);
        toolbar.setTitle("Northwind >Dealer Stock");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The preference values must be loaded before Server_Result_Dealer_List, because it reads
        // them to build the request.
        try {
            Sr_ID_Dealer_Stock=appData.getString("SR_ID", "");
            SR_Group_ID_Dealer_Stock=appData.getString("Send_SR_Group_ID", "");
            GetBase_Code_Dealer_Stock=appData.getString("Base_Code_Send", "");
            GetBase_Name_Dealer_Stock=appData.getString("Base_Name_Send","");
            Server_Result_Dealer_List();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts BS_ID and SR_ID and, on success, parses a JSON array of objects with Dealer_ID and
     * Dealer_name, appending each to the parallel lists. A failure or a malformed body is only
     * logged, which leaves the spinner empty.
     */
    public void Server_Result_Dealer_List() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("BS_ID", GetBase_Code_Dealer_Stock);
        params.put("SR_ID",Sr_ID_Dealer_Stock);
        client.post(Ulr_dealer_List, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String res_service) {
                Log.d("Rs service_ReloadSqlDB res ", res_service);
                try {

                    // The body must be a JSON array at top level; an object or plain error text
                    // throws JSONException, which is logged.
                    JSONArray jsonarray = new JSONArray(res_service);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);

                        // getString throws JSONException if either key is missing, which stops the
                        // loop but keeps the dealers already added.
                        Dealer_ID_DealerStock.add(obj.getString("Dealer_ID"));
                        Dealer_Name_DealerStock.add(obj.getString("Dealer_name"));

                        // Clears the selection while the list is rebuilt; the spinner listener
                        // sets it again from the chosen position.
                        Dealer_Id_Dealer_Stock = "";
                        Dealer_Name_Dealer_Stock = "";

                        // Runs once per parsed dealer, so the adapter is rebuilt over the growing
                        // list; for three dealers it is built with one, two, then three names, and
                        // the last adapter holds all three.
                        SET_Dealer_info();
                    }
                } catch (JSONException e) {
                    // JSON error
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
     * Binds the dealer names to the spinner and installs the selection listener that requests the
     * report for the chosen dealer.
     */
    public void SET_Dealer_info() {
        dataAdapter = new ArrayAdapter(Dealer_Stock_Details_Report.this, android.R.layout.simple_spinner_item, Dealer_Name_DealerStock);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Dealer_Stock_Dealer_list.setAdapter(dataAdapter);

        spinner_Dealer_Stock_Dealer_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Recolours the closed spinner's visible text white, then looks up the chosen dealer
            // and requests its stock.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get select item
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                Dealer_Id_Dealer_Stock = "";
                Dealer_Name_Dealer_Stock = "";

                // The position indexes both parallel lists, so the id sent is the one stored
                // beside the chosen name.
                Dealer_Id_Dealer_Stock = Dealer_ID_DealerStock.get(position);
                Dealer_Name_Dealer_Stock = Dealer_Name_DealerStock.get(position);

                Server_Result_Dealer_Stock_Detail_Report(Dealer_Id_Dealer_Stock);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Posts the dealer id as Dealer_Id and shows a cancelable progress dialog from onStart until
     * onFinish. On success it clears both tables, then rebuilds them from the array, or shows a
     * long "No Data Found" toast when the array is empty.
     */
    public void Server_Result_Dealer_Stock_Detail_Report(String Dealer_Iddd) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Dealer_Id", Dealer_Iddd);
        client.post(Dealer_Stock_Detail_Url, params, new AsyncHttpResponseHandler() {
            public void onStart() {
                // show dialog
                pDialog = new ProgressDialog(Dealer_Stock_Details_Report.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            // Relies on onStart having created pDialog for this same request.
            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String res_service) {
                Log.d("Rs service_ReloadSqlDB res ", res_service);
                try {

                    // On the first report tb and table are still null, so removeAllViews throws
                    // and the catch lets parsing go on. On later reports this removes the previous
                    // dealer's header and rows so they do not stack up.
                    try {
                        tb.removeAllViews();
                        table.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonarray = new JSONArray(res_service);

                    // The header is added only when at least one row came back, so an empty result
                    // leaves both tables blank.
                    if (jsonarray.length() >= 1) {

                        tableheader(); //// Header tab

                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject obj = jsonarray.getJSONObject(i);

                            // Every field is read as a string; a missing key throws JSONException,
                            // which ends the loop and leaves the rows built so far on screen.
                            String Item_Category_Name = obj.getString("Item_Category_Name");
                            String Item_Code = obj.getString("Item_Code");
                            String Item_Name = obj.getString("Item_Name");
                            String Stock_Item_Qty = obj.getString("Stock_Item_Qty");

                            tableCreate(Item_Category_Name, Item_Code, Item_Name, Stock_Item_Qty); // Table Create

                        }
                    }
                    else
                    {
                        String text = "No Data Found";
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(Dealer_Stock_Details_Report.this, text, duration);
                        toast.show();
                    }

                } catch (JSONException e) {
                    // JSON error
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
     * Builds one row of four header cells, with a green fill, purple border and amber text, and
     * adds it to the header table.
     */
    private void tableheader() {

        tb = (TableLayout) findViewById(R.id.header_table_Note);
        TableRow row = new TableRow(Dealer_Stock_Details_Report.this);
        // One drawable is shared by all four header cells.
        final GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));
        //----------------------TextView 1----------------------

        TextView t_h_ItemName = new TextView(Dealer_Stock_Details_Report.this);
        t_h_ItemName.setText("Item Category");
        t_h_ItemName.setTextColor(Color.parseColor("#FFC104"));
        // 17 is the value of Gravity.CENTER, which centres the text both horizontally and
        // vertically.
        t_h_ItemName.setGravity(17);
        // A width of 0 with a weight makes the row split its width by weight alone. The four
        // header weights 0.30, 0.20, 0.30 and 0.20 add up to the row's weight sum of 1, so the
        // columns take 30, 20, 30 and 20 percent.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.30f;
        t_h_ItemName.setLayoutParams(params);
        t_h_ItemName.setBackground(gd);

        //----------------------TextView 2----------------------
        TextView t_h_Price = new TextView(Dealer_Stock_Details_Report.this);
        t_h_Price.setText("Item Code");
        t_h_Price.setTextColor(Color.parseColor("#FFC104"));
        t_h_Price.setGravity(17);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.weight = 0.20F;
        t_h_Price.setLayoutParams(params2);
        t_h_Price.setBackground(gd);
        //----------------------TextView 3----------------------

        TextView t_h_DN = new TextView(Dealer_Stock_Details_Report.this);
        t_h_DN.setText("Item Name");
        t_h_DN.setTextColor(Color.parseColor("#FFC104"));
        t_h_DN.setGravity(17);
        TableRow.LayoutParams p = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        p.weight = 0.30F;
        t_h_DN.setLayoutParams(p);
        t_h_DN.setBackground(gd);

        //----------------------TextView 4----------------------

        TextView t_h_NDN = new TextView(Dealer_Stock_Details_Report.this);
        t_h_NDN.setText("Stock Item Qty");
        t_h_NDN.setTextColor(Color.parseColor("#FFC104"));
        t_h_NDN.setGravity(17);
        TableRow.LayoutParams p4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        p4.weight = 0.20F;
        t_h_NDN.setLayoutParams(p4);
        t_h_NDN.setBackground(gd);

        row.setWeightSum(1);
        row.addView(t_h_ItemName);
        row.addView(t_h_Price);
        row.addView(t_h_DN);
        row.addView(t_h_NDN);
        tb.addView(row);
    }

    /**
     * Appends one data row whose cells use the same column weights as the header, so the columns
     * line up. The cells share a white rounded background with the header's border colour.
     */
    private void tableCreate(String Item_Category_Name, String Item_Code, String Item_Name, String Stock_Item_Qty) {

        final GradientDrawable gd2 = new GradientDrawable();
        gd2.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd2.setCornerRadius(5);
        gd2.setStroke(1, Color.parseColor("#9900FF"));
        // Looked up on each call, so table is set before the first addView even though no earlier
        // step assigns it.
        table = (TableLayout) findViewById(R.id.view_table_Note);
        TableRow row2 = new TableRow(Dealer_Stock_Details_Report.this);
        //----------------------TextView 1----------------------

        TextView Item_Category_Name_t = new TextView(Dealer_Stock_Details_Report.this);
        Item_Category_Name_t.setTextColor(Color.BLACK);
        Item_Category_Name_t.setGravity(17);
        TableRow.LayoutParams params_Category_Name = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Item_Category_Name_t.setLayoutParams(params_Category_Name);
        params_Category_Name.weight = 0.30f;
        //----------------------TextView 2----------------------
        TextView t2 = new TextView(Dealer_Stock_Details_Report.this);
        t2.setTextColor(Color.BLACK);
        t2.setGravity(17);
        TableRow.LayoutParams p2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t2.setLayoutParams(p2);
        p2.weight = 0.20F;

        //----------------------TextView 3----------------------
        TextView t3 = new TextView(Dealer_Stock_Details_Report.this);
        t3.setTextColor(Color.BLACK);
        t3.setGravity(17);
        TableRow.LayoutParams p3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t3.setLayoutParams(p3);
        p3.weight = 0.30F;

        //----------------------TextView 4----------------------
        TextView t4 = new TextView(Dealer_Stock_Details_Report.this);
        t4.setInputType(InputType.TYPE_CLASS_NUMBER);
        t4.setTextColor(Color.BLACK);
        t4.setGravity(17);
        TableRow.LayoutParams p4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        t4.setLayoutParams(p4);
        p4.weight = 0.20F;

        // One drawable is shared by the four cells of this row, and each new row gets its own.
        Item_Category_Name_t.setBackground(gd2);
        t2.setBackground(gd2);
        t3.setBackground(gd2);
        t4.setBackground(gd2);
        // Enter data on TextBox
        Item_Category_Name_t.setText("" + Item_Category_Name);
        t2.setText("" + Item_Code);
        t3.setText("" + Item_Name);
        t4.setText("" + Stock_Item_Qty);
        // A weight sum of 1 matches the header row, so both tables split their width the same way.
        row2.setWeightSum(1);
        row2.addView(Item_Category_Name_t);
        row2.addView(t2);
        row2.addView(t3);
        row2.addView(t4);
        table.addView(row2);
    }

}

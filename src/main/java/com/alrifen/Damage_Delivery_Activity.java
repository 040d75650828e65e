/*
 * Drives a screen where a sales representative, identified by the SR_ID and Set_Date values in
 * default shared preferences, reviews and submits damage deliveries. Requests run as a chain of
 * POSTs: the outlet list fills the first spinner, choosing an outlet fetches its damage types into
 * the second spinner, and choosing a type fetches detail rows. Each detail row is drawn by
 * tableCreate as a five-column row with a derived delivered quantity and due amount, followed by a
 * totals row. The Delivery button posts every table row back to the server. Static fields carry
 * the current outlet and the most recently parsed detail row between these steps, and a sequence
 * counter drops detail responses made stale by a newer selection.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Damage_Delivery_Activity extends AppCompatActivity {
    ArrayAdapter dataAdapter;
    SharedPreferences appData;
    SQLIteDatabase_LocalDB db;
    /**
     * Every endpoint is Config.web_app with a script name appended, and every request below sends
     * form parameters by POST.
     */
    String Damage_Delivery_Search_For_OutLet_Name_Url = Config.web_app + "Damage_Delivery_Search_For_OutLet_Name.php";
    String Search_For_Damage_All_Type_Url = Config.web_app + "Search_For_Damage_Type.php";
    String Search_For_Damage_Order_Details_Url = Config.web_app + "Search_For_Damage_Order_Details.php";
    String Send_Damage_Delivery_Order_Url = Config.web_app + "Damage_Delivery_Order.php";

    /**
     * Filled from preferences in onCreate and from the outlet spinner. They are static, so they
     * are shared by every instance of this activity and keep their values after it closes.
     */
    public static String Login_Sr_ID_Delivery, Date_Delivery, Get_Outlet_Id, DealerName_get, Get_OutLet_Name;
    public static String Damage_type_Damage_Delivery, Get_D_ID_Damage_Delivery, Get_D_Name_Damage_Delivery;
    /**
     * Overwritten by each parsed detail row just before tableCreate reads them. At send time they
     * therefore hold only the last row's Note, Payment_Type and dealer, and those values go out
     * with every item.
     */
    public static String Group_ID, P_Id, P_Class_name, P_Item_name,P_Qty,Total_Amount,Note_get,payment_Type_get,Get_Damage_Type;

    public static  String Total_Rise_Amount;
    public static String Delivery_Status;
    /**
     * Recomputed from zero in tableCreate as the sum of the due column over all table rows.
     */
    public static Float total_amnt = (float) 0;
    /**
     * Reset to 0 on each Delivery click so that, of the several success replies a batch can
     * produce, only the first shows a toast.
     */
    public static int Response_Counter;
    TextView tv1, date, tv4, pabamnt;
    public static EditText pQty;

    EditText EditTextItem_Qty;
    Button btn_Damage_Delivery_om;
    TableLayout table_damage_delivery, table2;
    Spinner spinnerP_Damage_Outlet_name, spinnerP_Damage_Type;

    /**
     * The outlet name and ID lists are parallel: index i in both comes from the same JSON object,
     * so a spinner position selects the matching ID.
     */
    public ArrayList<String> Damage_Delivery_Damage_Type = new ArrayList<String>();
    public ArrayList<String> Damage_Delivery_Outlet_name = new ArrayList<String>();
    public ArrayList<String> Damage_Delivery_Outlet_ID = new ArrayList<String>();
    Float to_apbl_amnt=(float)0;

    private ProgressDialog pDialog;
    /**
     * Generation number for detail requests. Each request captures the incremented value, and its
     * response is used only if no later outlet or type selection has bumped the counter since.
     */
    private int Details_Request_Seq;


    public static EditText Edt_Date;
    private Calendar cal;
    private int day;
    private int month;
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damage_delivery_layout);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        btn_Damage_Delivery_om = (Button) findViewById(R.id.btn_Delivery_Damage_Order);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        Edt_Date = (EditText) findViewById(R.id.edt_Delivery_order_date);

        date = (TextView) findViewById(R.id.textView_date);
        pabamnt = (TextView) findViewById(R.id.textView_tv_Payable_amount);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_damage);
        myToolbar.setTitle("Northwind > Damage Delivery");
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow simply finishes this activity.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spinnerP_Damage_Outlet_name = (Spinner) findViewById(R.id.spinner_OutLet_name_dm_delivery);
        spinnerP_Damage_Type = (Spinner) findViewById(R.id.spinner_delivery_Damage_Type);
        try {
            // Missing keys yield empty strings, which are then sent to the server unchanged.
            Login_Sr_ID_Delivery = appData.getString("SR_ID", "");
            Date_Delivery = appData.getString("Set_Date", "");

            date.setText("Date: " + Date_Delivery);
            tableheader();
            Damage_Delivery_Outlet_name.clear();

            Server_Result_Outlet_name();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Asks for the outlets that have deliveries for this SR and date, then builds the outlet
     * spinner from the reply. Parse errors are only logged, and the spinner keeps whatever was
     * there before.
     */
    public void Server_Result_Outlet_name() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Delivery.toString());
        params.put("S_Date" , Date_Delivery.toString());
        // Callbacks of this AsyncHttpResponseHandler run after the request completes, so the lists
        // are filled asynchronously and not before this method returns.
        client.post(Damage_Delivery_Search_For_OutLet_Name_Url, params, new AsyncHttpResponseHandler() {
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                JSONArray jsonarray;
                try {

                    jsonarray = new JSONArray(response);

                    if (jsonarray.length() > 0) {
                        // The spinner adapter is rebuilt after each element is appended. For
                        // example, three outlets cause three adapter swaps, and the last one shows
                        // all three.
                        for (int i = 0; i < jsonarray.length(); i++) {

                            JSONObject jsonObject = jsonarray.getJSONObject(i);

                            Damage_Delivery_Outlet_ID.add(jsonObject.getString("Outlet_ID"));
                            Damage_Delivery_Outlet_name.add(jsonObject.getString("Outlet_Name"));
                            SET_OutLetName();
                        }
                    } else {
                        // An empty array empties both lists and the spinner, and clears any detail
                        // rows left from before.
                        Toast.makeText(getApplicationContext(), "No Un Delivery Order in List", Toast.LENGTH_LONG).show();
                        Damage_Delivery_Outlet_name.clear();
                        Damage_Delivery_Outlet_ID.clear();
                        SET_OutLetName();

                        try {
                            // table_damage_delivery is only assigned in tableCreate. Before the
                            // first row is drawn it is null, and the catch absorbs the resulting
                            // exception.
                            table_damage_delivery.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }


            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Binds the outlet names to the spinner. Selecting an outlet resets the detail table and
     * starts the damage-type request for that outlet.
     */
    public void SET_OutLetName() {

        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Damage_Delivery_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Damage_Outlet_name.setAdapter(dataAdapter);
        spinnerP_Damage_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                Get_Outlet_Id = "";Get_OutLet_Name = "";

                // Uses the same position in both parallel lists to get the ID and name of the
                // chosen outlet.
                Get_Outlet_Id = Damage_Delivery_Outlet_ID.get(position);
                Get_OutLet_Name = Damage_Delivery_Outlet_name.get(position);

                try {
                    table_damage_delivery.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The type list is cleared first because the damage-type response appends to it.
                // Bumping the sequence makes any detail response still in flight for the previous
                // outlet be ignored.
                Damage_Delivery_Damage_Type.clear();
                Details_Request_Seq++;
                Server_Result_Damage_All_Type(Get_OutLet_Name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Asks for the damage types present for one outlet on this date, then fills the type spinner.
     * An empty reply empties the spinner and shows a toast.
     */
    public void Server_Result_Damage_All_Type(final String Get_OutLet_Name) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_Delivery);
        params.put("OutLet_Name",Get_OutLet_Name);
        params.put("S_Date", Date_Delivery.toString());

        client.post(Search_For_Damage_All_Type_Url, params, new AsyncHttpResponseHandler() {
            public void onSuccess(String response) {
                Log.d("Rs All_Damage_Type res ", response);

                JSONArray jsonarray;
                try {
                    jsonarray = new JSONArray(response);

                    if (jsonarray.length() > 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonObject = jsonarray.getJSONObject(i);

                            Damage_Delivery_Damage_Type.add(jsonObject.getString("Damage_Type"));
                            // As with outlets, the adapter is rebuilt per element, and selecting
                            // an item in the new adapter triggers the detail request.
                            SET_Damage_Type(Get_OutLet_Name);

                        }
                    } else {
                        Damage_Delivery_Damage_Type.clear();
                        SET_Damage_Type(Get_OutLet_Name);
                        Toast.makeText(getApplicationContext(), "No Order Found In List", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Binds the damage types to the second spinner. Each selection clears the detail table and
     * requests the detail rows for the chosen outlet and type.
     */
    public void SET_Damage_Type(final String Get_OutLet_Name) {

        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Damage_Delivery_Damage_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Damage_Type.setAdapter(dataAdapter);
        spinnerP_Damage_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));


                // Clears the previous row's values so that nothing from an earlier type remains if
                // the new request fails.
                Damage_type_Damage_Delivery = ""; Get_D_ID_Damage_Delivery = ""; Get_D_Name_Damage_Delivery =""; P_Id = ""; P_Class_name = ""; P_Item_name = "";  P_Qty = "";
                Total_Amount = ""; payment_Type_get = ""; Note_get = "";

                try {
                    Damage_type_Damage_Delivery = Damage_Delivery_Damage_Type.get(position);
                    // Clearing happens before the request so the table shows only rows from the
                    // new response.
                    table_damage_delivery.removeAllViews();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Server_Result_Damage_Order_Details(Get_OutLet_Name, Damage_type_Damage_Delivery);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Fetches the item rows for one outlet and damage type. Each row is parsed into the static
     * fields and immediately drawn with tableCreate, and a progress dialog is shown while the
     * request runs.
     */
    public void Server_Result_Damage_Order_Details(final String Get_OutLet_Name, final String Damage_type_out) {
        to_apbl_amnt = (float) 0;
        // The pre-incremented value is the newest generation, and the callback compares against it
        // in onSuccess.
        final int request_Seq = ++Details_Request_Seq;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Login_Sr_ID_Delivery);
        params.put("OutLet_Name", Get_OutLet_Name);
        params.put("Damage_type", Damage_type_out);
        params.put("S_Date",Date_Delivery.toString());
        client.post(Search_For_Damage_Order_Details_Url, params, new AsyncHttpResponseHandler() {
            // The dialog is shown when the request starts and dismissed in onFinish, which runs
            // after both success and failure.
            public void onStart() {
                pDialog = new ProgressDialog(Damage_Delivery_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();

            }

            public void onSuccess(String response) {
                Log.d("Rs Damage_Order_Details res ", response);
                // Another selection happened after this request was sent, so its rows would belong
                // to the wrong outlet or type and are dropped.
                if (request_Seq != Details_Request_Seq) {
                    return;
                }

                JSONArray jsonarray;
                try {
                    jsonarray = new JSONArray(response);
                    // Each element must carry every key read below. A missing key throws
                    // JSONException, which stops the loop and leaves the rows already drawn in
                    // place.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                        Group_ID = jsonObject.getString("Group_ID");
                        Get_Damage_Type = jsonObject.getString("Damage_Type");
                        Get_D_ID_Damage_Delivery = jsonObject.getString("Dealer_ID");
                        Get_D_Name_Damage_Delivery = jsonObject.getString("Dealer_Name");
                        P_Class_name = jsonObject.getString("Item_Class");
                        P_Id = jsonObject.getString("Item_Code");
                        P_Item_name = jsonObject.getString("Item_Name");
                        P_Qty = jsonObject.getString("Item_Qty");
                        Total_Amount = jsonObject.getString("Total_Amount");
                        Note_get = jsonObject.getString("Note");
                        payment_Type_get = jsonObject.getString("Payment_Type");

                        // Must come after all the fields above are set, because tableCreate reads
                        // them instead of taking parameters.
                        tableCreate();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Posts one item of the delivery. Item values come from the arguments, while the outlet,
     * dealer, note and payment type come from the shared static fields.
     */
    public void Server_Send_Damage_Delivery_Order(final String fpId, final String fp_Item_name, final String Damage_Qty, final String Del_Qty_amount, String Damage_type) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Login_Sr_ID_Delivery);
        params.put("Damage_Type", Damage_type);
        // Dealer values are those of the last parsed detail row.
        params.put("D_ID", Get_D_ID_Damage_Delivery);
        params.put("D_Name", Get_D_Name_Damage_Delivery);
        params.put("OutLet_ID", Get_Outlet_Id);
        params.put("OutLet_Name", Get_OutLet_Name);
        params.put("P_ID", fpId);
        params.put("P_Item_Name", fp_Item_name);
        params.put("P_Qty", Damage_Qty);
        params.put("Del_Qty_amount", Del_Qty_amount);
        params.put("Note", Note_get);
        params.put("Payment_Type", payment_Type_get);
        client.post(Send_Damage_Delivery_Order_Url, params, new AsyncHttpResponseHandler() {
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response + " Total_Rise_Amount: " +  Total_Rise_Amount);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");

                    // Only this exact message counts as success. Any other message leaves the
                    // tables as they are, and the reply is only logged.
                    if (message.equals("Send Delivery Successful")) {
                        // One click sends one request per row, so this counter keeps the toast
                        // from repeating for each successful reply.
                        if (Response_Counter == 0) {
                            Toast toast=Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Response_Counter++;
                        }

                        // Clears the item rows, the totals row and the payable text once a send
                        // succeeds.
                        table_damage_delivery.removeAllViews();
                        table2.removeAllViews();
                        pabamnt.setText("");

                    }

                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }


            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Draws the single totals row of "Total", "=", then the received sum, delivered sum and due
     * sum.
     */
    private void table_total(Float Rcv, Float Dchg, Float total_amnt) {
        // This lookup is the only place table2 is assigned, so it stays null until the first
        // totals row is drawn.
        table2 = (TableLayout) findViewById(R.id.total_table);
        Total_Rise_Amount = "";
        TableRow tr = new TableRow(this);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView txt = new TextView(this);
        txt.setText("Total");

        txt.setTextColor(Color.parseColor("#FFC104"));
        txt.setGravity(Gravity.CENTER);
        // Five cells with weight 0.2 each and zero base width share the row equally.
        TableRow.LayoutParams params_cell = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell.weight = (float) .2;
        txt.setLayoutParams(params_cell);
        txt.setBackground(gd);

        TextView txt1 = new TextView(this);
        txt1.setText("=");
        txt1.setTextColor(Color.parseColor("#FFC104"));
        txt1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell1.weight = (float) .2;
        txt1.setLayoutParams(params_cell1);
        txt1.setBackground(gd);

        TextView txt2 = new TextView(this);
        // The number is printed with Float's string form, so a sum of 5 shows as "5.0".
        txt2.setText("" + Rcv);
        txt2.setTextColor(Color.parseColor("#FFC104"));
        txt2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell2.weight = (float) .2;
        txt2.setLayoutParams(params_cell2);
        txt2.setBackground(gd);


        TextView txt3 = new TextView(this);
        txt3.setText("" + Dchg);
        txt3.setTextColor(Color.parseColor("#FFC104"));
        txt3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell3.weight = (float) .2;
        txt3.setLayoutParams(params_cell3);
        txt3.setBackground(gd);

        TextView txt4 = new TextView(this);
        txt4.setText("" + total_amnt);
        txt4.setTextColor(Color.parseColor("#FFC104"));
        txt4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell4.weight = (float) .2;
        txt4.setLayoutParams(params_cell4);
        txt4.setBackground(gd);


        tr.addView(txt);
        tr.addView(txt1);
        tr.addView(txt2);
        tr.addView(txt3);
        tr.addView(txt4);

        table2.addView(tr);


    }

    /**
     * Builds the fixed column header row, whose five titles match the column order used by
     * tableCreate, table_total and the Delivery button.
     */
    private void tableheader() {

        TableLayout table_header = (TableLayout) findViewById(R.id.header_table);
        TableRow tr = new TableRow(getApplicationContext());

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView txt = new TextView(this);
        txt.setText("Item Code");

        txt.setTextColor(Color.parseColor("#FFC104"));
        txt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell.weight = (float) .2;
        txt.setLayoutParams(params_cell);
        txt.setBackground(gd);

        TextView txt1 = new TextView(this);
        txt1.setText("Item Name");
        txt1.setTextColor(Color.parseColor("#FFC104"));
        txt1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell1.weight = (float) .2;
        txt1.setLayoutParams(params_cell1);
        txt1.setBackground(gd);

        TextView txt2 = new TextView(this);
        txt2.setText("Recv.Qty");
        txt2.setTextColor(Color.parseColor("#FFC104"));
        txt2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell2.weight = (float) .2;
        txt2.setLayoutParams(params_cell2);
        txt2.setBackground(gd);


        TextView txt3 = new TextView(this);
        txt3.setText("Delv.Qty");
        txt3.setTextColor(Color.parseColor("#FFC104"));
        txt3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell3.weight = (float) .2;
        txt3.setLayoutParams(params_cell3);
        txt3.setBackground(gd);

        TextView txt4 = new TextView(this);
        txt4.setText("Due.Amnt");
        txt4.setTextColor(Color.parseColor("#FFC104"));
        txt4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_cell4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        params_cell4.weight = (float) .2;
        txt4.setLayoutParams(params_cell4);
        txt4.setBackground(gd);


        // A weight sum of 1 against five 0.2 weights gives each column a fifth of the width.
        tr.setWeightSum(1);
        tr.addView(txt);
        tr.addView(txt1);
        tr.addView(txt2);
        tr.addView(txt3);
        tr.addView(txt4);

        table_header.addView(tr);
    }

    /**
     * Appends one row built from the static detail fields, recomputes all totals from every row in
     * the table, redraws the totals row, and rebinds the Delivery button to send the table's rows.
     */
    private void tableCreate() {
          GradientDrawable gd = new GradientDrawable();
          gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
          gd.setCornerRadius(5);
          gd.setStroke(1, Color.parseColor("#9900FF"));
          // The lookup assigns the field that other methods use to clear this table.
          table_damage_delivery = (TableLayout) findViewById(R.id.table_damage_delivery);
          TableRow tr = new TableRow(this);

                TextView tt11 = new TextView(this);
                tt11.setTextColor(Color.BLACK);
                tt11.setGravity(Gravity.CENTER);
                TableRow.LayoutParams params_Order_Qty = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                tt11.setLayoutParams(params_Order_Qty);
                params_Order_Qty.weight = (float) .2;

                TextView tt22 = new TextView(this);
                tt22.setTextColor(Color.BLACK);
                tt22.setGravity(Gravity.CENTER);
                TableRow.LayoutParams params_Order_Qty2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                tt22.setLayoutParams(params_Order_Qty2);
                params_Order_Qty2.weight = (float) .2;

                TextView tt33 = new TextView(this);
                tt33.setTextColor(Color.BLACK);
                tt33.setGravity(Gravity.CENTER);
                TableRow.LayoutParams params_Order_Qty3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                tt33.setLayoutParams(params_Order_Qty3);
                params_Order_Qty3.weight = (float) .2;

                TextView tt44 = new TextView(this);
                tt44.setTextColor(Color.BLACK);
                tt44.setGravity(Gravity.CENTER);
                TableRow.LayoutParams params_Order_Qty4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                tt44.setLayoutParams(params_Order_Qty4);
                params_Order_Qty4.weight = (float) .2;

                TextView tt55 = new TextView(this);
                tt55.setInputType(InputType.TYPE_CLASS_NUMBER);
                tt55.setTextColor(Color.BLACK);
                tt55.setGravity(Gravity.CENTER);
                TableRow.LayoutParams params_Order_Qty5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                tt55.setLayoutParams(params_Order_Qty5);
                params_Order_Qty5.weight = (float) .2;

                tt11.setBackground(gd);
                tt22.setBackground(gd);
                tt33.setBackground(gd);
                tt44.setBackground(gd);
                tt55.setBackground(gd);

                // Unit price is total amount divided by quantity, for example 100 / 5 = 20.0. This
                // is float division, so a quantity of 0 gives Infinity or NaN instead of throwing.
                Float total_recive_in_gp = Float.parseFloat(Total_Amount);
                Float total_recive_qty_int = Float.parseFloat(P_Qty);
                Float total_amnt_perQty =     total_recive_in_gp / total_recive_qty_int;
                Float total_recv_qty = 0F;
                Float total_deliv_qty = 0F;

                // The match is exact and case-sensitive, so any other spelling takes the
                // half-delivery branch.
                if (Get_Damage_Type.equals("Intake Damage")) {
                    // Intake damage is delivered in full with nothing due
                    tt11.setText("" + P_Id );
                    tt22.setText("" + P_Item_name );
                    tt33.setText("" + P_Qty );
                    tt44.setText("" + P_Qty );
                    // The text "0" is parsed as 0 when the totals loop below reads this column.
                    tt55.setText("0");

                    tr.setWeightSum(1);
                    tr.addView(tt11);
                    tr.addView(tt22);
                    tr.addView(tt33);
                    tr.addView(tt44);
                    tr.addView(tt55);
                    table_damage_delivery.addView(tr);
                    // total_recv_qty is still 0 here, so this resets the due total before it is
                    // summed again.
                    total_amnt = total_recv_qty;
                    int childcount = table_damage_delivery.getChildCount();
                    childcount = table_damage_delivery.getChildCount();
                    // Every row in the table is summed, including rows drawn earlier from the same
                    // response, so the totals always cover the whole table. Columns 2, 3 and 4
                    // hold received, delivered and due values.
                    for (int i = 0; i < childcount; i++) {
                        View v = table_damage_delivery.getChildAt(i);

                        if (v instanceof TableRow) {
                            TableRow row = (TableRow) v;

                            String Rcv_qty = ((TextView) row.getChildAt(2)).getText().toString();
                            String Dchg_qty = ((TextView) row.getChildAt(3)).getText().toString();
                            String Total_amnt = ((TextView) row.getChildAt(4)).getText().toString();
                            Float Rec_Qty = Float.parseFloat(Rcv_qty);
                            Float   Delv_qty = Float.parseFloat(Dchg_qty);
                            Float   Total_amnt_qty = Float.parseFloat(Total_amnt);
                            total_recv_qty = total_recv_qty + Rec_Qty;
                            total_deliv_qty = total_deliv_qty + Delv_qty;
                            total_amnt = total_amnt + Total_amnt_qty;

                        }
                    }
                    try {
                        // Removing the old totals row first keeps only one totals row. The catch
                        // covers table2 still being null before the first table_total call.
                        table2.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    table_total(total_recv_qty, total_deliv_qty, total_amnt);
                    pabamnt.setText("Total Payable Amount:" + total_amnt);
                } else {

                    // Half of the received quantity, rounded, is delivered
                    double dd;
                    // dd is half the quantity, using float division because the quantity is a
                    // Float. Math.round rounds halves up, so 5 gives 2.5 and then 3, and 1 gives
                    // 0.5 and then 1. Both branches compute the same value; only the log text
                    // differs.
                    int round_number4;

                    if (total_recive_qty_int % 2 == 0) {
                        dd = total_recive_qty_int / 2;
                        round_number4 = (int) (double) Math.round(dd);
                        System.out.println(total_recive_qty_int + "even rounded is " + round_number4);
                    } else {
                        dd = total_recive_qty_int / 2;
                        round_number4 = (int) (double) Math.round(dd);
                        System.out.println(total_recive_qty_int + " odd rounded is " + round_number4);
                    }

                    // All three branches store delivered = round(qty/2) and due = (round(qty/2) ×
                    // unit) − (qty/2 × unit). For example, qty 1 with amount 30 gives unit 30,
                    // delivered 1 and due 30 − 15 = 15.0, while qty 2 gives delivered 1 and due
                    // 0.0.
                    if (round_number4 == 1) {
                        Float total_amnt_perQty_odd = total_recive_in_gp / total_recive_qty_int;
                        Float Round_qty = round_number4 * total_amnt_perQty_odd;
                        Float total_recive_qty_int_odd = total_recive_qty_int / 2;
                        Float total_amnt_update = total_amnt_perQty_odd * total_recive_qty_int_odd;
                        Float total_amnt_update1 = (Round_qty - total_amnt_update);
                        tt11.setText("" + P_Id);
                        tt22.setText("" + P_Item_name);
                        tt33.setText("" + P_Qty);
                        tt44.setText("" + round_number4);
                        tt55.setText("" + total_amnt_update1);
                    } else if (dd == round_number4) {
                        Float Round_qty = round_number4 * total_amnt_perQty;
                        Float total_recive_qty_int_odd = total_recive_qty_int / 2;
                        Float total_amnt_update = total_amnt_perQty * total_recive_qty_int_odd;
                        Float total_amnt_update1 = (Round_qty - total_amnt_update);
                        tt11.setText("" + P_Id);
                        tt22.setText("" + P_Item_name);
                        tt33.setText("" + P_Qty);
                        tt44.setText("" + round_number4);
                        tt55.setText("" + total_amnt_update1);
                    } else {
                        Float total_amnt_perQty_odd = total_recive_in_gp / total_recive_qty_int;
                        Float Round_qty = round_number4 * total_amnt_perQty_odd;
                        Float total_recive_qty_int_odd = total_recive_qty_int / 2;
                        Float total_amnt_update = total_amnt_perQty_odd * total_recive_qty_int_odd;
                        Float total_amnt_update1 = (Round_qty - total_amnt_update);
                        tt11.setText("" + P_Id);
                        tt22.setText("" + P_Item_name);
                        tt33.setText("" + P_Qty);
                        tt44.setText("" + round_number4);
                        tt55.setText("" + total_amnt_update1);
                    }

                    tr.setWeightSum(1);
                    tr.addView(tt11);
                    tr.addView(tt22);
                    tr.addView(tt33);
                    tr.addView(tt44);
                    tr.addView(tt55);
                    table_damage_delivery.addView(tr);
                    // As in the other branch, this restarts the due total at 0 before summing all
                    // rows.
                    total_amnt = total_recv_qty;
                    int  childcount2 = table_damage_delivery.getChildCount();
                    childcount2 = table_damage_delivery.getChildCount();
                    // These are the same sums as above. Each value was written with Float's string
                    // form, so it parses back without loss of format.
                    for (int i = 0; i < childcount2; i++) {
                        View v = table_damage_delivery.getChildAt(i);

                        if (v instanceof TableRow) {
                            TableRow row = (TableRow) v;
                            String Rcv_qty = ((TextView) row.getChildAt(2)).getText().toString();
                            String Dchg_qty = ((TextView) row.getChildAt(3)).getText().toString();
                            String Total_amnt = ((TextView) row.getChildAt(4)).getText().toString();
                            Float Rec_Qty = Float.parseFloat(Rcv_qty);
                            Float   Delv_qty = Float.parseFloat(Dchg_qty);
                            Float   Total_amnt_qty = Float.parseFloat(Total_amnt);
                            total_recv_qty = total_recv_qty + Rec_Qty;
                            total_deliv_qty = total_deliv_qty + Delv_qty;
                            total_amnt = total_amnt + Total_amnt_qty;

                        }
                    }

                    try {
                        table2.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The payable text repeats the due total shown in the last totals cell.
                    table_total(total_recv_qty, total_deliv_qty, total_amnt);
                    pabamnt.setText("Total Payable Amount:" + total_amnt);
                }

        // setOnClickListener replaces the previous listener, so each drawn row rebinds the button.
        // The rows themselves are read only when the button is clicked, so the listener always
        // sends the current table.
        Button  Btn_Delivery_Damage_Order = (Button) findViewById(R.id.btn_Delivery_Damage_Order);
        Btn_Delivery_Damage_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Restarts the success-toast gate for this batch of sends.
                 Response_Counter = 0;
                    int childcount = table_damage_delivery.getChildCount();
                    childcount = table_damage_delivery.getChildCount();

                    for (int i = 0; i < childcount; i++) {
                        View v3 = table_damage_delivery.getChildAt(i);

                        if (v3 instanceof TableRow) {
                            TableRow row = (TableRow) v3;

                            // Sends the code, name, delivered quantity and due amount columns. The
                            // received column (index 2) is not sent.
                            String PID = ((TextView) row.getChildAt(0)).getText().toString();
                            String fp_Item_name = ((TextView) row.getChildAt(1)).getText().toString();
                            String Damage_Qty = ((TextView) row.getChildAt(3)).getText().toString();
                            String Del_Qty_amount = ((TextView) row.getChildAt(4)).getText().toString();
                            // One POST per row, each issued without waiting for earlier replies.
                            // The damage type sent is the one parsed from the last detail row.
                            Server_Send_Damage_Delivery_Order(PID, fp_Item_name, Damage_Qty, Del_Qty_amount, Get_Damage_Type);
                        }
                    }

            }


        });

    }
}

/*
 * Shows the items added to a direct-sale order for one outlet, sends them to the server and then
 * texts a summary to the outlet. onCreate reads the SR id, outlet and saved order counter from
 * shared preferences, draws the table header and fills rows from today's local records. Pressing
 * the order button builds one order id and posts each stored item in its own request; each success
 * deletes that item's local row and enables the SMS button. Tapping a row opens a dialog: Update
 * fetches the item price from the server and rewrites the local row, and Delete removes it. Either
 * path, on success, starts Display_Added_Order_Item_Activity and finishes this one.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class Direct_Sale_Display_Added_Order_Item_Activity extends AppCompatActivity {


    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    Button btn_Order,btn_add_Item;
    TextView tv,tv1,tv2,tv3,tv4,tv5;
    TableLayout table;
    int row = 0;
    /**
     * These static fields carry state between the click handlers, the row builder and the HTTP
     * callbacks. order_Unique_ID must be set by the order button before the per-item posts read
     * it.
     */
    public static String order_id_get,Login_Sr_ID_order,Get_Outlet_Id,Get_OutLet_Name,ProductName,order_Unique_ID,final_counter,ii,GetP_Name,Get_Item_Price,Update_Item_Qty;
    /**
     * order_id holds the last saved counter. Response_Counter limits the success toast to one per
     * order press. T_D_Amt and T_P_Amt are the rounded totals shown in tv1 and tv2.
     */
    public static int order_id,Response_Counter,T_P_Amt,T_D_Amt;
    public static EditText pQty,D_amt,D_Percent;
    public static String Outlet_Id,PCategoryName,OutLet_Name,P_Id,P_Quantity,Route_ID_get,P_Discount,P_T_Price,Outlet_name_sw,Day_Name_get,item_name_sw,item_qty_sw,P_Discount1,DealerName_get,send_ProductName,Get_Outlet_Mobile_Number_Direct;
    /**
     * get_Order_All is the list read when posting, and get_Order_All_Show the list read when
     * drawing the table. A successful post clears both.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_All,get_Order_All_Show;
    public static String  D_Id_get;
    private ProgressDialog pDialog;

    String Post_Direct_Sale_Order_Url = Config.web_app + "Direct_Sale_Products_Order.php";
    String Ulr_Get_Item_Price_From_Server = Config.web_app + "Get_Item_Price_From_Server.php";

    Button Btn_sms_Send_Direct;
    /**
     * These are assigned each time the row dialog is built and read later by goto_update and the
     * price callback, so they hold the values of the last dialog shown.
     */
    EditText EditTextItem_Qty, EditTextDiscount_Amt;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_added_order_item_layout);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        btn_Order = (Button) findViewById(R.id.btn_GoToOrder_New);
        tv1 = (TextView) findViewById(R.id.D_amt);
        tv2 = (TextView) findViewById(R.id.p_amt);

        tv3 = (TextView) findViewById(R.id.textView_U_Name);
        tv4 = (TextView) findViewById(R.id.textView14);

        Btn_sms_Send_Direct = (Button) findViewById(R.id.button_SMS);
        // The SMS button stays disabled and blank until a successful order post enables it.
        Btn_sms_Send_Direct.setEnabled(false);
        Btn_sms_Send_Direct.setText("");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_New);
        toolbar.setTitle("Sihir > Order From");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // Any failure here is only printed, and the header and item rows are then not drawn. One
        // example is a non-numeric saved counter, which makes parseInt throw.
        try {

            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
            order_id_get = "";
            // The counter defaults to "0", so the first order press with no saved value gives
            // counter 1, written as "01".
            order_id_get = appData.getString("Send_Order_upload_Counter", "0");
            Get_Outlet_Mobile_Number_Direct = appData.getString("Send_Order_online_Outlet_Mobile_Number", "");

            order_id = Integer.parseInt(order_id_get);

            tableheader();

            Show_Order_ALL_details();

        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
                String formattedDate = simpleDateFormat.format(new Date());

                // Reset here so that the first successful item response of this press shows its
                // toast.
                Response_Counter = 0;


                // The counter is raised before the id is built, so each press uses a new number
                // even if every post fails.
                order_id = order_id + 1;

                // Pad a five-digit SR id to six digits
                int length2 = (int) Math.log10(Integer.parseInt(Login_Sr_ID_order)) + 1;
                // For example, SR id 12345 gives log10 of about 4.09, which casts to 4; adding 1
                // gives 5, so ii becomes "012345". A six-digit id is used as it is.
                if (length2 == 5) {
                    ii = "0" + Login_Sr_ID_order;
                } else {
                    ii = Login_Sr_ID_order;
                }
                String abc = "" + order_id;

                // Pad a single-digit counter to two digits
                int length1 = (int) Math.log10(Integer.parseInt(abc)) + 1;
                // A counter of 7 gives "07" and 12 stays "12". A counter of 100 also stays as it
                // is, so the id then grows by one digit.
                if (length1 == 1) {

                    final_counter = "0" + abc;

                } else {
                    final_counter = abc;
                }

                SharedPreferences.Editor editor = appData.edit();
                // The counter is saved padded, such as "07". Integer.parseInt reads that back as 7
                // in the next onCreate, so numbering continues across launches.
                editor.putString("Send_Order_upload_Counter", final_counter);
                editor.commit();

                // For example, SR id 12345 and counter 7 give "012345", then the six yyMMdd
                // digits, then "07".
                order_Unique_ID = ii + formattedDate + final_counter;

                // This must follow the assignment above, since every per-item post reads
                // order_Unique_ID.
                get_Order_From_LocalDB();



            }
        });

        Btn_sms_Send_Direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                send_SMS_direct();


            }
        });


    }

    public void send_SMS_direct() {

        try {
            tv5 = (TextView) findViewById(R.id.textView5);
            tv5.setText("");


            // The text is the outlet name, then the item list that get_Order_From_LocalDB built in
            // tv4, then both total lines. It therefore has content only after an order press has
            // filled tv4.
            tv5.setText(Get_OutLet_Name + "\n" + tv4.getText().toString() + "\n" + tv1.getText().toString() + "," + tv2.getText().toString());
            SmsManager smsManager = SmsManager.getDefault();

            String sendK = tv5.getText().toString();
            String First_k = sendK;
            int Length_k = sendK.length();


            int limit_k = 159;

            // Send the text in parts of at most 159 characters
            int begin_id_k = 0;
            // For a 200-character text, the first pass sends characters 0 to 158 and keeps the
            // other 41 as rest_k. The second pass sends those 41, begin_id_k becomes 318, and the
            // loop ends. Each part goes as a separate message to the outlet's number.
            while (begin_id_k < Length_k) {

                String rest_k;
                if (First_k.length() > limit_k) {
                    int end_length_k = begin_id_k + limit_k;

                    First_k = sendK.substring(begin_id_k, end_length_k);

                    rest_k = sendK.substring(end_length_k, Length_k);
                } else {
                    rest_k = First_k;
                }


                System.out.println("Rs " + First_k);
                System.out.println("Rs " + First_k.length());

                // No sent or delivery intents are passed, so the toast below reports only that
                // every call returned without throwing.
                smsManager.sendTextMessage(Get_Outlet_Mobile_Number_Direct, null, First_k, null, null);

                begin_id_k += limit_k;
                First_k = rest_k;
            }

            Toast toast = Toast.makeText(getApplicationContext(), "Send SMS Success", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Disabling the button and clearing the labels stops the same summary from being sent
            // again until a later successful post enables it.
            Btn_sms_Send_Direct.setEnabled(false);
            Btn_sms_Send_Direct.setText("");
            tv5.setText("");
            tv4.setText("");
            tv3.setText("");
            tv1.setText("");
            tv2.setText("");


        } catch (Exception ex) {
            ex.printStackTrace();
        }




    }

    /**
     * The cells have zero width with weights 0.25, 0.15, 0.15 and 0.25, so they split the row
     * width in proportion. tableCreate uses the same weights, which keeps the data columns under
     * these headings.
     */
    private void tableheader() {

        TableLayout header = (TableLayout) findViewById(R.id.header_table);

        TableRow row = new TableRow(this);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#088A4B"));
        shape.setCornerRadius(1);
        shape.setStroke(1, Color.parseColor("#9900FF"));

        TextView textView1 = new TextView(this);
        textView1.setText("Item Name");
        textView1.setTextColor(Color.parseColor("#FFC104"));
        textView1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tble1.weight = 0.25f;
        textView1.setLayoutParams(tble1);
        textView1.setBackground(shape);


        TextView textView2 = new TextView(this);
        textView2.setText("Qty");
        textView2.setTextColor(Color.parseColor("#FFC104"));
        textView2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tble2.weight = 0.15f;
        textView2.setLayoutParams(tble2);
        textView2.setBackground(shape);


        TextView textView3 = new TextView(this);
        textView3.setText("D.Amt");
        textView3.setTextColor(Color.parseColor("#FFC104"));
        textView3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tble3.weight = 0.15f;
        textView3.setLayoutParams(tble3);
        textView3.setBackground(shape);


        TextView textView4 = new TextView(this);
        textView4.setText("Total Price");
        textView4.setTextColor(Color.parseColor("#FFC104"));
        textView4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tble4.weight = 0.25f;
        textView4.setLayoutParams(tble4);
        textView4.setBackground(shape);


        row.addView(textView1);
        row.addView(textView2);
        row.addView(textView3);
        row.addView(textView4);


        header.addView(row);
    }

    /**
     * The totals are recomputed from zero each call, but rows are only appended, so the table must
     * be empty before this runs.
     */
    public void Show_Order_ALL_details() {


        T_D_Amt = 0;
        T_P_Amt = 0;
        tv1.setText("");
        tv2.setText("");

        Calendar cal2 = Calendar.getInstance();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        final String saveCurrentDate = dateFormat2.format(cal2.getTime());
        // Only rows for this SR, this outlet and today's yyyy-MM-dd date are shown. Items
        // from earlier days do not appear and are not sent.
        get_Order_All_Show = db.get_Order_Info(Login_Sr_ID_order, Get_Outlet_Id, saveCurrentDate);

        int get_Order_Counter_len = get_Order_All_Show.size();

        if (get_Order_Counter_len > 0) {
            btn_Order.setEnabled(true);
            for (int i = 0; i < get_Order_Counter_len; i++) {

                String Out_Name = get_Order_All_Show.get(i).getOut_Name();
                Outlet_name_sw = Out_Name;

                item_name_sw = (get_Order_All_Show.get(i).getP_Name()).toString();
                item_qty_sw = (get_Order_All_Show.get(i).getP_Qty()).toString();

                P_Discount1 = get_Order_All_Show.get(i).getP_Discount();
                P_T_Price = get_Order_All_Show.get(i).getP_T_Price();

                // The values are stored as text. Each one is parsed as a float and rounded to the
                // nearest int before summing: 2.5 becomes 3 and 99.4 becomes 99. The totals can
                // therefore differ from the sum of the cells shown.
                int t0 = Math.round(Float.parseFloat(P_Discount1));
                int t1 = Math.round(Float.parseFloat(P_T_Price));


                String item_id = (get_Order_All_Show.get(i).getP_Id()).toString();

                T_D_Amt = T_D_Amt + t0;
                T_P_Amt = T_P_Amt + t1;


                tv3.setText("Outlet= "+Outlet_name_sw);
                // These labels are rewritten on every pass, and the last pass leaves the full
                // totals.
                tv1.setText("Total D.Amt= " + T_D_Amt);
                tv2.setText("Total P.Amt= " + T_P_Amt);

                // tableCreate reads item_name_sw, item_qty_sw, P_Discount1 and P_T_Price, so those
                // fields must already hold this item's values.
                tableCreate(item_id);
            }
        } else {

            Toast toast = Toast.makeText(getApplicationContext(), "No Item In Add List", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();

            // With no rows for today the order button is disabled, so nothing can be posted from
            // an empty list.
            btn_Order.setEnabled(false);

        }
    }

    private void tableCreate(final String item_id) {


        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#ffffff"));
        shape.setCornerRadius(5);
        shape.setStroke(1, Color.parseColor("#9900FF"));


        table = (TableLayout) findViewById(R.id.view_table);
        final TableRow row = new TableRow(this);
        final TextView textView1 = new TextView(this);
        textView1.setTextColor(Color.BLACK);
        textView1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        textView1.setLayoutParams(tble1);
        tble1.weight = 0.25f;


        final TextView textView2 = new TextView(this);
        textView2.setTextColor(Color.BLACK);
        textView2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        textView2.setLayoutParams(tble2);
        tble2.weight = 0.15f;

        final TextView textView3 = new TextView(this);
        textView3.setTextColor(Color.BLACK);
        textView3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        textView3.setLayoutParams(tble3);
        tble3.weight = 0.15f;


        final TextView textView4 = new TextView(this);
        textView4.setTextColor(Color.BLACK);
        textView4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tble4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

        textView4.setLayoutParams(tble4);
        tble4.weight = 0.25f;


        textView1.setBackground(shape);
        textView2.setBackground(shape);
        textView3.setBackground(shape);
        textView4.setBackground(shape);

        textView1.setText("" + item_name_sw);
        textView2.setText("" + item_qty_sw);
        textView3.setText("" + P_Discount1);
        textView4.setText("" + P_T_Price);

        // The values are copied into finals because the next row overwrites the fields, while this
        // row's click listener needs its own values.
        final String item_namee = item_name_sw;
        final String item_qtyy = item_qty_sw;
        final String discount = P_Discount1;
        final String totalPrice = P_T_Price;

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLogRowData(item_id, item_namee, item_qtyy, discount, totalPrice);

            }
        });


        row.addView(textView1);
        row.addView(textView2);
        row.addView(textView3);
        row.addView(textView4);
        table.addView(row);
    }

    public void delete_row(String item_id) {

        SharedPreferences appData = PreferenceManager.getDefaultSharedPreferences(this);
        String item_id_Dialog = appData.getString("item_id_Dialog", "");

        // The row is deleted by SR id, item code and outlet id, and any positive return is treated
        // as success.
        int i = db.delete_Item_Order(Login_Sr_ID_order, item_id, Get_Outlet_Id);

        Log.d("Rs deleted :", i + " Login_Sr_ID_order:" + Login_Sr_ID_order + " item_id:" + item_id + " Get_OutLet_Name:" + Get_OutLet_Name);

        if (i > 0) {
            Toast toast = Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();

            // After a delete the screen is not changed in place: Display_Added_Order_Item_Activity
            // is started and this activity is closed.
            startActivity(new Intent(this, Display_Added_Order_Item_Activity.class));
            finish();

        } else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();

        }

    }

    public void goto_update(String item_id) {

        Update_Item_Qty="";

        // The quantity comes from the field created by the most recent showLogRowData dialog.
        Update_Item_Qty = EditTextItem_Qty.getText().toString();

        Log.d("Rs item_id :", item_id + " / item_qty Update:  "+Update_Item_Qty);

        Get_Item_Price_From_Server(item_id,Update_Item_Qty);


    }

    public void Get_Item_Price_From_Server(final String item_id,final String Update_Item_Qty) {

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Only the item code is sent; the unit price comes back in the response.
        params.put("Item_Code", item_id);

        client.post(Ulr_Get_Item_Price_From_Server, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // show dialog
                pDialog = new ProgressDialog(Direct_Sale_Display_Added_Order_Item_Activity.this);
                pDialog.setMessage("Sending Request...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // dismiss dialog
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {

                    JSONArray jsonArray = new JSONArray(response);

                    // If the array holds several objects, only the last Item_Price is kept. If it
                    // is empty, the value from an earlier call, or null, stays in place.
                    // Integer.parseInt of null throws NumberFormatException.
                    for (int j = 0; j < jsonArray.length(); j++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(j);

                        Get_Item_Price = jsonObject.getString("Item_Price");



                    }
                    // Price, quantity and discount must all be whole numbers. A price such as
                    // 12.50 throws NumberFormatException, and the update is dropped with a Not
                    // Updated toast.
                    int get_Price = Integer.parseInt(Get_Item_Price);

                    int get_Qty = Integer.parseInt(Update_Item_Qty);

                    int total_cal = get_Price*get_Qty;


                    String Discount_Value = EditTextDiscount_Amt.getText().toString();

                    int discount = Integer.parseInt(Discount_Value);

                    // Total = price × quantity − discount. For example, a price of 12, a quantity
                    // of 5 and a discount of 4 give 56. A non-numeric quantity or discount throws
                    // NumberFormatException, which is caught and logged below.
                    String total_cal1 = ""+(total_cal-discount);


                    // The outlet name, not the outlet id, is passed with the item code, the new
                    // quantity, the computed total and the discount as typed.
                    int status =  db.Update_Item_Qty_And_Price(item_id, Update_Item_Qty,total_cal1,Discount_Value,Get_OutLet_Name);

                    if (status > 0) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Updated Successful!", Toast.LENGTH_LONG);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();

                        // go() changes screens only after a positive update status.
                        go();

                    } else {
                        Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                    }



                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                    Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);

                // A failed request is only logged, and the local row is left unchanged.
                Log.d(" RS onFailure ", error.toString());
            }

        });
    }

    void go() {

        // This uses the same restart as a successful delete, so the list is rebuilt from the
        // database with the new values.
        startActivity(new Intent(this, Display_Added_Order_Item_Activity.class));

        finish();

    }

    /**
     * Update reads the edited quantity and discount from the EditText fields assigned here. Delete
     * removes the row, and Cancel closes the dialog without changes.
     */
    public void showLogRowData(final String item_id, String item_name, String item_qty, String Discount, String Total_Price) {

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_update(item_id);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        delete_row(item_id);

                        break;
                    case DialogInterface.BUTTON_NEUTRAL:

                        // Cancel button

                        break;
                }
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(this);
        textView.setText("Order Details!");
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(10, 10, 10, 10);
        textView.setBackgroundColor((Color.parseColor("#f26522")));
        textView.setTextSize((float) 18.0);

        TextView textView1 = new TextView(this);
        textView1.setText("Item_Code: " + item_id);
        textView1.setPadding(20, 10, 10, 10);

        TextView textView3 = new TextView(this);
        textView3.setText("Item_Name: " + item_name);
        textView3.setPadding(20, 10, 10, 10);

        LinearLayout orderLayout = new LinearLayout(this);
        orderLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView2 = new TextView(this);
        textView2.setText("Item_Qty: ");
        textView2.setPadding(20, 10, 10, 10);

        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(item_qty);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);

        // This places the cursor after the prefilled text, so typing continues from the end.
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        orderLayout.addView(textView2);
        orderLayout.addView(EditTextItem_Qty);



        LinearLayout orderLayout1 = new LinearLayout(this);
        orderLayout1.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView4 = new TextView(this);
        textView4.setText("Discount Amt: ");
        textView4.setPadding(20, 10, 10, 10);

        EditTextDiscount_Amt = new EditText(this);
        EditTextDiscount_Amt.setText(Discount);
        EditTextDiscount_Amt.setPadding(20, 10, 10, 10);
        EditTextDiscount_Amt.setWidth(100);

        EditTextDiscount_Amt.setSelection(EditTextDiscount_Amt.getText().length());

        orderLayout1.addView(textView4);
        orderLayout1.addView(EditTextDiscount_Amt);

        TextView textView6 = new TextView(this);
        textView6.setText("Total Amt: " + Total_Price);
        textView6.setPadding(20, 10, 10, 10);

        layout.addView(textView);
        layout.addView(textView1);
        layout.addView(textView3);
        layout.addView(orderLayout);
        layout.addView(orderLayout1);
        layout.addView(textView6);

        builder.setView(layout);

        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"), listener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"), listener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), listener);


        AlertDialog alertDialog = builder.show();

    }

    public void get_Order_From_LocalDB() {

        Calendar cal2 = Calendar.getInstance();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        final String saveCurrentDate = dateFormat2.format(cal2.getTime());

        // The filter is the same SR, outlet and current date used for the table, so the items
        // posted match those shown on the same day.
        get_Order_All = db.get_Order_Info(Login_Sr_ID_order, Get_Outlet_Id, saveCurrentDate);

        int get_Order_Counter_len = get_Order_All.size();

        tv4.setText("");

        for (int i = 0; i < get_Order_Counter_len; i++) {


            String SR_ID = (get_Order_All.get(i).getSR_Id()).toString();

            String D_ID = (get_Order_All.get(i).getD_Id()).toString();
            String D_Name = (get_Order_All.get(i).getD_Name()).toString();


            String OutLet_ID = (get_Order_All.get(i).getOut_Id());
            String OutLet_Name1 = (get_Order_All.get(i).getOut_Name());

            String P_Id = (get_Order_All.get(i).getP_Id()).toString();
            String P_Name = (get_Order_All.get(i).getP_Name()).toString();
            String P_Category = (get_Order_All.get(i).getP_Item()).toString();
            String P_Qty = (get_Order_All.get(i).getP_Qty()).toString();

            String Route_id = get_Order_All.get(i).getRoute_id();

            String p_Discount = get_Order_All.get(i).getP_Discount();
            String p_T_Price = get_Order_All.get(i).getP_T_Price();

            // tv4 is cleared before the loop, so it holds only the items of this press.
            tv4.append(P_Name + "-" + P_Qty + ",");


            // Each post returns at once without waiting for its response, and every item shares
            // the order_Unique_ID set by the order button.
            Server_Result_PostOrder_From_Local_Db(SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name1, P_Id, P_Name, P_Category, P_Qty,p_Discount,p_T_Price, Route_id);


        }


    }

    public void Server_Result_PostOrder_From_Local_Db(final String SR_ID, final String D_ID, final String D_Name, final String OutLet_ID, final String OutLet_Name, final String P_Id, final String P_Name, final String P_Category, final String P_Qty,final String Discount,final String Total_price, final String Route_id) {


        Calendar cal2 = Calendar.getInstance();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        // Order_Time and date are both formatted from the same Calendar reading, so they always
        // agree.
        final String saveCurrentDate = dateFormat2.format(cal2.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String saveCurrentTime = dateFormat.format(cal2.getTime());


        AsyncHttpClient client = new AsyncHttpClient();


        RequestParams params = new RequestParams();
        params.put("Order_Time", "" + saveCurrentTime);
        params.put("date", saveCurrentDate);
        params.put("Order_ID", "" + order_Unique_ID);
        params.put("SR_ID", SR_ID);

        params.put("D_ID", D_ID);
        params.put("D_Name", D_Name);

        params.put("OutLet_ID", OutLet_ID);
        params.put("OutLet_Name", OutLet_Name);

        params.put("P_ID", P_Id);
        params.put("P_Name", P_Name);

        params.put("P_Category", P_Category);
        params.put("P_Qty", P_Qty);

        params.put("P_Discount", ""+Discount);
        params.put("P_Total_Price", ""+Total_price);

        params.put("Route_id", ""+Route_id);


        client.post(Post_Direct_Sale_Order_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {


                    JSONObject jsonObjecttt = new JSONObject(response);
                    String message = jsonObjecttt.getString("message");


                    // Any other message leaves the local row in place. A response without a
                    // message key throws JSONException, which is only logged.
                    if (message.equals("Send Order Successful")) {

                        // Response_Counter is reset by the order button, so this toast appears
                        // only for the first successful item of a press.
                        if (Response_Counter == 0) {
                            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            Response_Counter++;
                        }



                        // Each success moves the screen to the SMS step: the SMS button is
                        // enabled, and the order button is disabled and blanked.
                        Btn_sms_Send_Direct.setEnabled(true);
                        Btn_sms_Send_Direct.setText("Send SMS");
                        btn_Order.setEnabled(false);
                        btn_Order.setText("");


                        // The whole table is emptied on the first success, including rows whose
                        // posts have not answered yet.
                        table.removeAllViews();
                        // Only the local row of the item in this response is deleted, by SR,
                        // item code and outlet, so items whose posts fail stay stored.
                        db.delete_Item_Order(SR_ID, P_Id, OutLet_ID);

                        // Both lists are cleared here. get_Order_All is refilled from the database
                        // on the next order press, and get_Order_All_Show when the table is
                        // rebuilt.
                        get_Order_All.clear();
                        get_Order_All_Show.clear();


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


}

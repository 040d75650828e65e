/*
 * Shows one product's details, fetches its current stock for the selected dealer, and lets the
 * user add it to a locally stored order with a quantity and an optional discount. onCreate copies
 * session values from the default shared preferences into static fields and starts a server date
 * check that may reset an upload counter. It then reads the product from the intent extras and
 * starts an asynchronous stock request whose reply fills the stock label later. The add button
 * runs validateQty and then ADD_Item, which computes the discount and line total, inserts the row
 * through SQLIteDatabase_LocalDB, clears the inputs and shows a dialog whose Ok closes the screen.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Direct_Others_Sales_Product_Details_Activity extends AppCompatActivity {

    int th = 0;
    TextView tView;
    String img;
    /**
     * Public static session values; each onCreate reloads them from shared preferences, so they
     * hold whatever the most recently created instance read.
     */
    public static String Login_Sr_ID_order, final_counter_Direct, ii,Route_ID_get;

    public static String Item_category;
    public static String GetP_Name;
    public static String Code;
    String Item_Name;
    Bitmap theImage;
    public static String Price, P_Discount;
    public static String Get_CS_Name, Get_CS_Mobile, DealerName_get,GetBase_Name_get,D_Id_get, Day_Name_get, Get_CS_Type;
    /**
     * P_Quantity is overwritten by every row of the stock reply, so it ends up holding the last
     * row's value.
     */
    public static String P_Id, P_Quantity, ProductName;
    TextView tv1, tv4, tv5;
    public static ImageView imageView;
    public static EditText quantity, D_Amount, D_Percent;
    public static int order_id_Direct;
    public static String order_id_Direct_get;
    Button button_add_Item;
    SQLIteDatabase_LocalDB db;
    /**
     * Posted with Item_Code and Dealer_Code; the reply is parsed as a JSON array of rows, each
     * carrying Item_Stock_Qty.
     */
    private String Ulr_Item_Stock_List = Config.web_app + "Item_Stock_List.php";
    PhotoViewAttacher mAttacher;
    private ProgressDialog pDialog;
    SharedPreferences appData;
    /**
     * Posted with the SR id and today's date; a reply whose message is "No" resets the local
     * upload counter.
     */
    String Check_Date_Url = Config.web_app + "Check_Date_For_Order_Counter_Decrise.php";

    RelativeLayout productImageLayout;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // Touch states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    // Remember some things for zooming
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_zoom_layout);

        quantity = (EditText) findViewById(R.id.quantity_edit_qty);
        // Places the cursor after any text the field already holds.
        quantity.setSelection(quantity.getText().length());
        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        D_Amount = (EditText) findViewById(R.id.d_amount);
        D_Percent = (EditText) findViewById(R.id.D_Percent);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);

        // Find the toolbar view inside the activity layout
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        toolbar.setTitle("Brightmoor > Product Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Direct_Others_Sales_Product_Details_Activity.this.finish();
            }

        });
        // A failed read here skips the remaining reads in this block but still lets the screen
        // build.
        try {
            Get_CS_Type = appData.getString("Send_CS_Type", "");

            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");

            Login_Sr_ID_order = appData.getString("SR_ID", "");
            // Login_Sr_ID_order must be read before this call because the request sends it; the
            // inner try keeps a failure here from skipping the route and dealer reads below.
            try {
                Server_Result_Check_Date();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Route_ID_get = appData.getString("New_send_Route_ID", "");

            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getExtras returns null when the starting intent has no extras, so this screen must be
        // opened with code, name, image, price and category, as the grid adapter does.
        Bundle extraBundle = getIntent().getExtras();
        Code = extraBundle.getString("code");

        Item_Name = extraBundle.getString("name");
        img = extraBundle.getString("image");
        Price = extraBundle.getString("price");
        Item_category = extraBundle.getString("category");

        imageView = (ImageView) findViewById(R.id.productActiveImage);

        // D_Id_get must already be loaded, since the request sends it as Dealer_Code. The reply is
        // handled on the main thread after onCreate returns, so tv5, assigned further down, is set
        // by the time the reply writes to it.
        Server_Result_Item_Stock_List(Code);

        // An empty string means no picture, so the bundled sp1 drawable is shown; otherwise the
        // text is decoded as Base64 with default flags and then as a bitmap.
        if (img.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        } else {
            byte[] imageAsBytes = Base64.decode(img.getBytes(), 0);
            theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));

            imageView.setImageBitmap(theImage);
        }

        button_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; text that does not parse as a number is caught
                // inside ADD_Item.
                if (!validateQty()) {
                    return;
                } else {
                    ADD_Item();

                }

            }
        });
        TextView tv = (TextView) findViewById(R.id.labelzoom);
        tv.setText(Item_Name);

        // Adds pinch-zoom and panning to the product image, starting from the image container's
        // matrix.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());
        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);
        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);
        //--------- price
        tv4 = (TextView) findViewById(R.id.textView_price1);
        tv4.setText(Price);
        //--------- stock
        tv5 = (TextView) findViewById(R.id.textView_Stock);

        TextView tea_price = (TextView) findViewById(R.id.textView04);
        tea_price.setText(Item_category);

    }

    public void Server_Result_Check_Date() {
        //Getting Current time
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID_Online_Order", Login_Sr_ID_order);
        // Today's date in year-month-day form, taken from the device's default time zone.
        params.put("S_Date", currentDate);
        client.post(Check_Date_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs Send_Order_online_Counter upload res ", response + " SSSSSSSS_RRRRRR > " + Login_Sr_ID_order);

                try {
                    JSONObject json = new JSONObject(response);
                    String sLogin_Sts = json.getString("message");
                    // Any other message leaves the counter untouched; commit writes synchronously
                    // on the main thread.
                    if (sLogin_Sts.equals("No")) {
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Send_Order_upload_Counter", "0");
                        editor.commit();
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

    public void Server_Result_Item_Stock_List(String Product_Stock_ID) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Item_Code", Product_Stock_ID);
        params.put("Dealer_Code", D_Id_get);
        client.post(Ulr_Item_Stock_List, params, new AsyncHttpResponseHandler() {
            // The progress dialog is created in onStart and dismissed in onFinish, which the
            // library calls after both success and failure; cancelling it with back only hides it
            // and does not stop the request.
            @Override
            public void onStart() {
                // Show Progress Dialog
                pDialog = new ProgressDialog(Direct_Others_Sales_Product_Details_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                // Hide Progress Dialog
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jArr = new JSONArray(response);
                    // Each row overwrites the stock label, so with several rows the last one is
                    // shown; an empty array leaves the label as the layout set it.
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject json = jArr.getJSONObject(i);
                        P_Quantity = json.getString("Item_Stock_Qty");

                        // getString turns a JSON null into the text "null", which is shown as a
                        // stock of 0.
                        if (P_Quantity.equals("null")) {
                            tv5.setText("0");

                        } else {
                            tv5.setText(P_Quantity);
                        }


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

    private boolean validateQty() {

        // Whitespace-only input counts as empty; the field gets an error marker and focus.
        if (quantity.getText().toString().trim().isEmpty()) {
            quantity.setError("Enter Number Qty");
            requestFocus(quantity);
            return false;
        }

        return true;
    }

    /**
     * The keyboard is forced visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Opens the list of added order items and finishes this screen so that back does not return to
     * it.
     */
    public void Display_Order_Item(View v) {


        Intent intent = new Intent(Direct_Others_Sales_Product_Details_Activity.this, Display_Added_Order_Item_Activity.class);
        startActivity(intent);
        finish();


    }


    /**
     * Static, so the values from the last ADD_Item call stay readable until the next call.
     */
    static Float total_price = 0f;
    static Float D_amount = 0f;

    public void ADD_Item() {
        try {

            String Pro_qty = quantity.getText().toString();
            String discount_amount = D_Amount.getText().toString();
            String discount_percent = D_Percent.getText().toString();

            // A non-numeric quantity or price throws NumberFormatException; the catch at the end
            // swallows it, so nothing is inserted and no message is shown.
            Float num1 = Float.parseFloat(Pro_qty);
            Float PPrice = Float.parseFloat(Price);

            String num2 = "" + PPrice;

            // The discount amount wins: if both fields are filled, the percent is ignored. The
            // amount is per unit: quantity 3, price 50 and amount 2 give D_amount 6 and a total of
            // 150 - 6 = 144.
            if (!(discount_amount.equals(""))) {
                // Discount amount is per unit
                Float amount = Float.parseFloat(discount_amount);
                D_amount = amount * num1;
                Float total = (num1 * PPrice) - D_amount;
                total_price = total;

            } else if (!(discount_percent.equals(""))) {
                // The percent applies to the whole line: quantity 3, price 50 and 10 percent give
                // D_amount 15 and a total of 135.
                Float percent = Float.parseFloat(discount_percent);
                D_amount = ((num1 * PPrice) * percent) / 100;
                Float total = (num1 * PPrice) - D_amount;
                total_price = total;

            } else {
                // With no discount, the total is quantity times price, for example 3 × 50 = 150.
                D_amount = 0f;
                Float total = (num1 * PPrice);
                total_price = total;

            }
            // Float-to-string concatenation stores text such as "6.0" and "144.0"; these computed
            // values are saved as the discount and total, while the quantity is saved as typed.
            String num5 = "" + D_amount;
            String num6 = "" + total_price;

            int check_code = db.Insert_Direct_Other_Sales_Order_Info_IN_Locally(Login_Sr_ID_order,D_Id_get,DealerName_get, Get_CS_Type,Code, Item_Name, Item_category, Pro_qty, num5, num6,  Route_ID_get);


            // A return of 1 means the row was stored; any other value shows the failure toast and
            // keeps the inputs for a retry.
            if (check_code == 1) {

                try {
                    quantity.setText("");
                    D_Percent.setText("");
                    D_Amount.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Inputs are cleared before the dialog appears, and its Ok button finishes this
                // activity.
                Dialog();
            } else {
                Toast.makeText(getApplicationContext(), "Add Order Fail!", Toast.LENGTH_LONG).show();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same styled dialog as Dialog, but with an "already added" message; its Ok handler
     * does nothing, so pressing it only closes the dialog.
     */
    void Dialog2() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setText("Confirmation Box!");
        tvTitle.setGravity(Gravity.CENTER);//set in this center
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(20, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#83BB66"));
        tvTitle.setTextSize(22);

        TextView tvMessage = new TextView(this);
        tvMessage.setTypeface(Typeface.SERIF);
        tvMessage.setText("Already Add to Cart List!");
        tvMessage.setTextColor(Color.parseColor("#000000"));
        tvMessage.setPadding(20, 20, 20, 20);
        tvMessage.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMessage.setTextSize(15);
        layout.addView(tvTitle);
        layout.addView(tvMessage);

        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Uses a custom view for the coloured title and message instead of setTitle and setMessage;
     * only a positive button is set, and it finishes this activity.
     */
    void Dialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;

                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("Confirmation Box!");
        tvTitle.setGravity(Gravity.CENTER);//set in this center
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(20, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#83BB66"));
        tvTitle.setTextSize(22);
        TextView tvMessage = new TextView(this);
        tvMessage.setTypeface(Typeface.SERIF);
        tvMessage.setText("Add Item Successfully!");
        tvMessage.setTextColor(Color.parseColor("#000000"));
        tvMessage.setPadding(20, 20, 20, 20);
        tvMessage.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMessage.setTextSize(15);
        layout.addView(tvTitle);
        layout.addView(tvMessage);

        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);
        builder.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
}

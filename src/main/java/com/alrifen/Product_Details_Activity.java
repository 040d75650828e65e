/*
 * Shows one product's details from the start Intent and lets the user add it to a locally stored
 * order, either as a piece count or as a carton count multiplied by the item factor. On creation
 * it reads login, dealer, route and outlet values from default SharedPreferences. It then posts a
 * stock request; that request's success handler shows the stock and sold quantities, stores the
 * GST flag and chains a second request for FOC or modern-trade pricing. The second response sets
 * the wholesale discount percent and the displayed price, or saves free-item rules in the local
 * database. The add button refuses until both responses have set their values; ADD_Item or
 * ADD_Item1 then computes discount, total and 6% GST and inserts one order row.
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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Product_Details_Activity extends AppCompatActivity {
    /**
     * Views and per-item values are public static fields, so every instance of this activity
     * shares them and they keep their values after it finishes; onCreate reassigns the views and
     * extras before they are used.
     */
    public static EditText edt_quantity, edt_carton;
    public static TextView tView;
    public static ImageView label_tv;
    public static ImageView imageView;
    public static TextView tv1, tv4, tv5,tv6,textView_Added_Factor,tv_factor;
    public static EditText D_Amount, D_Percent;
    /**
     * Item code from the "code" extra; it is sent with both server requests and stored in each
     * order row.
     */
    public static String Code;

    /**
     * Route, day, dealer, login and base values are read from preferences in onCreate; a missing
     * key becomes an empty string.
     */
    public static String Route_ID_get;
    public static String Day_Name_get;
    public static String D_Id_get;
    public static String Login_Sr_ID_order;
    public static String DealerName_get;
    public static String GetBase_Name_get;

    /**
     * An outlet type of "2" selects wholesale-percent pricing in both add methods; any other
     * value, including the empty default, prices from the shown unit price and the discount
     * fields.
     */
    public static String Get_Outlet_Id;
    public static String Get_OutLet_Name;
    public static String Get_Outlet_type;
    /**
     * Units-per-carton value from the "item_factor" extra; it is shown in tv_factor, which the
     * quantity watcher and the carton path parse back.
     */
    public static String Item_Factor;
    public static String P_Quantity;
    /**
     * ITEM_MRP and ITEM_WS_Price are filled by the FOC response; ITEM_WS_Price is a discount
     * percent and becomes "0" when that response array is empty.
     */
    public static String ITEM_MRP;
    public static String ITEM_WS_Price;
    /**
     * GST flag from the stock response; only "Y" adds 6% GST, and while it is null the add button
     * refuses.
     */
    public static String Item_GST;
    String img, Item_Name;

    public static int counter;
    public static String P_Id = null;
    public static String ProductName = null;
    public static String GetP_Name = null;
    public static String P_Price = null;
    public static String Price = null;
    public static String Item_category = null;
    public static String P_Discount = null;
    Bitmap theImage;
    SharedPreferences appData;
    private ProgressDialog pDialog;
    SQLIteDatabase_LocalDB db;
    Button button_add_Item,button_check_foc;
    /**
     * Both endpoint names are appended to Config.web_app, so both requests go to the same server
     * base.
     */
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise= Config.web_app+"Check_FOC_OR_Modern_Trade_Single_Item_Wise.php";
    private String Ulr_Item_Stock_List= Config.web_app+"Item_Stock_List.php";
    RelativeLayout productImageLayout;
    PhotoViewAttacher mAttacher;
    /**
     * total_price, GST_AMT and D_amount hold the results of the last ADD_Item or ADD_Item1 call.
     */
    static Float total_price,GST_AMT;
    static Float D_amount;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    // Remember some things for zooming
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    /**
     * Wires the views, loads saved session values and the item extras, then starts the stock
     * request that leads to the FOC request; adding stays blocked until both have answered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_layout);
        edt_carton = (EditText) findViewById(R.id.quantity_edit_carton);
        edt_quantity = (EditText) findViewById(R.id.quantity_edit_qty);
        tv_factor = (TextView) findViewById(R.id.textView_factor);
        textView_Added_Factor = (TextView) findViewById(R.id.textView_Added_Factor);

        // Puts the cursor after any text the quantity field already holds.
        edt_quantity.setSelection(edt_quantity.getText().length());
        label_tv = (ImageView) findViewById(R.id.label_tv);
        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        button_check_foc=(Button)findViewById(R.id.button_check_foc);
        //disable edit text
        D_Amount = (EditText) findViewById(R.id.d_amount);
        // With both discount fields disabled, the user cannot type into them on this screen, so in
        // the add methods their branches apply only if their text is set some other way.
        D_Amount.setEnabled(false);
        D_Percent = (EditText) findViewById(R.id.D_Percent);
        D_Percent.setEnabled(false);
        //control layout visibility
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_dscnt);
        LinearLayout layout_p = (LinearLayout) findViewById(R.id.layout_dPercnt);
        layout.setVisibility(View.GONE);
        layout_p.setVisibility(View.GONE);

        // Local database helper used to store FOC rules and order rows.
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);
        Toolbar tool = (Toolbar) findViewById(R.id.toolbarzoom);
        tool.setTitle("Sihir > Product Details");
        setSupportActionBar(tool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //get Login Rote info from Prefs
        try {
            GetBase_Name_get = appData.getString("Base_Name_Send","");
            Day_Name_get = appData.getString("Day_Name_Send","");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");
            //-----------------------------------------------------Oultlet Location
            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
            Get_Outlet_type = appData.getString("Send_Order_online_Outlet_type", "");
        }catch (Exception e){
            e.printStackTrace();
        }


        // Requires a start Intent whose extras bundle holds code, name, image, price, category and
        // item_factor.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Code = bundle.getString("code");
        Item_Name = bundle.getString("name");
        img = bundle.getString("image");
        Price = bundle.getString("price");
        Item_category = bundle.getString("category");
        Item_Factor= bundle.getString("item_factor");
        imageView = (ImageView) findViewById(R.id.productActiveImage);
        //get Stock avalible
        ITEM_WS_Price = null;
        Item_GST = null;
        // Starts the stock request; its success handler in turn starts the FOC request, so the two
        // always run in that order.
        Server_Result_Item_Stock_List(Code);

        // An empty image string shows the bundled placeholder; otherwise the string is
        // Base64-decoded into bytes and then decoded into a Bitmap.
        if(img.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        }else{
            theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(Base64.decode(img.getBytes(), Base64.DEFAULT)));
            imageView.setImageBitmap(theImage);
        }
        button_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Item_QTY=edt_quantity.getText().toString();
                String Carton_QTY=edt_carton.getText().toString();
                // Item_GST is set only by a parsed stock response and ITEM_WS_Price only by a
                // parsed FOC response, so any add before both arrive is refused. If both fields
                // hold text, the quantity field wins, e.g. quantity "5" and carton "2" adds 5
                // pieces.
                if(Item_GST == null || (Get_Outlet_type.equals("2") && ITEM_WS_Price == null)){
                    Toast.makeText(getApplicationContext(), "Stock details not loaded yet!", Toast.LENGTH_LONG).show();
                }else if(!Item_QTY.equals("")){
                    ADD_Item();
                }else if(!Carton_QTY.equals("")){
                    ADD_Item1();
                }else{
                    Toast.makeText(getApplicationContext(), "Item Qty Or Carton Qty Empty!", Toast.LENGTH_LONG).show();
                }
            }
        });

        TextView label = (TextView) findViewById(R.id.labelzoom);
        label.setText(Item_Name);
        // PhotoViewAttacher adds pinch and drag zoom to the product image, starting from the
        // layout's matrix.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());
        //item details
        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);

        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);

        // Shows the Intent price at first; the FOC response may replace it with ITEM_MRP, and both
        // add methods parse whatever this view holds as the unit price.
        tv4 = (TextView) findViewById(R.id.textView_price1);
        tv4.setText(Price);
        tv5 = (TextView) findViewById(R.id.textView_Stock);
        tv6 = (TextView) findViewById(R.id.textView_Sold_item);

        // This local tv4 shadows the static field for the rest of onCreate only; the field still
        // refers to the price view.
        TextView tv4 = (TextView) findViewById(R.id.textView04);
        tv4.setText(Item_category);

        // Same view id as tv_factor, so the factor set here is the value later parsed as units per
        // carton.
        TextView tv_f = (TextView) findViewById(R.id.textView_factor);
        tv_f.setText(Item_Factor);

        //=============================================checking
        edt_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_carton.setText("");
            }
        });
        edt_carton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_quantity.setText("");
            }
        });
        // Each watcher rewrites the textView_Added_Factor hint as the user types.
        edt_quantity.addTextChangedListener(Item_Qty_Watcher);
        edt_carton.addTextChangedListener(Item_Factor_Watcher);

        button_check_foc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the single-item FOC screen with this item's code and name.
                Intent  intent1 = new Intent(getApplicationContext(), Check_FOC_Single_Item_Wise.class);
                intent1.putExtra("Buy_Item_Code", Code);
                intent1.putExtra("Buy_Item_Name", Item_Name);
                startActivity(intent1);
            }
        });
    }
//------------------------------------------------
    public void Server_Result_Item_Stock_List(final String Code) {

        // Posts the item code and dealer ID to the stock endpoint; the response is expected as a
        // JSON array of objects with Item_Stock_Qty, Soled_Item_Qty and Item_GST.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Item_Code", Code);
        params.put("Dealer_Code",D_Id_get);
        client.post(Ulr_Item_Stock_List, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog opened here is dismissed by the FOC handler, which runs only
                // after this request succeeds.
                pDialog = new ProgressDialog(Product_Details_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onSuccess(String Is_Success) {
                String res = Is_Success.toString();

                Log.d("Rs service_ReloadSqlDB res ", res);
                try {
                    JSONArray arr = new JSONArray(res);
                    // Every object overwrites the same fields, so with several rows the last row's
                    // values remain.
                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject obj = arr.getJSONObject(i);
                        P_Quantity="";
                        P_Quantity = obj.getString("Item_Stock_Qty");

                        String s = obj.getString("Soled_Item_Qty");
                        Item_GST= obj.getString("Item_GST");

                        // org.json's getString returns the text "null" for a JSON null, which is
                        // shown here as 0.
                        if(P_Quantity.equals("null")){
                            tv5.setText("0");

                        }else{
                            tv5.setText(P_Quantity);

                        }
                        if(s.equals("null")){
                            tv6.setText("0");

                        }else{
                            tv6.setText(s);
                        }

                    }

                    // Chaining here makes the FOC request run only after Item_GST is set; a
                    // JSONException skips it, leaving ITEM_WS_Price null.
                    Server_Result_Check_FOC();

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            // On a failed stock request the FOC check is never started, so tv5 and tv6 keep their
            // earlier values and Item_GST and ITEM_WS_Price stay unset.
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }

        });

    }

    //-------------------------------------------------------------------------------------------------
    //check foc modern
    public void Server_Result_Check_FOC() {

        // Posts dealer ID, outlet type and item code to the FOC/modern-trade endpoint and reads a
        // JSON array of rows.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("Send_Dealer_ID",D_Id_get);
        params.put("Send_Outlet_type",Get_Outlet_type);
        params.put("Send_Item_ID",Code);

        client.post(Ulr_Get_FOC_Program_Outlet_AND_Item_Wise, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String Is_Success) {
                String res = Is_Success.toString();

                Log.d("Rs service_ReloadSqlDB res ", res);
                try {
                    JSONArray arr = new JSONArray(res);
                    if (arr.length() > 0) {

                        for (int i = 0; i < arr.length(); i++) {

                            JSONObject obj = arr.getJSONObject(i);

                            String Outlet_Type = obj.getString("Outlet_Type");
                            // Rows with Outlet_Type "2" carry pricing: the MRP replaces the shown
                            // unit price and ITEM_WS_Price becomes the discount percent the add
                            // methods apply.
                            if(Outlet_Type.equals("2")){
                                ITEM_MRP= obj.getString("ITEM_MRP");
                                ITEM_WS_Price= obj.getString("ITEM_WS_Price");
                                tv4.setText(ITEM_MRP);
                            }else{
                                // Other rows describe a free-item offer and are copied into the
                                // local database with the dealer ID, while the shown price returns
                                // to the Intent price.
                                tv4.setText(Price);
                                String Buy_Item_ID = obj.getString("Buy_Item_ID");
                                String ITEM_FQNTY = obj.getString("ITEM_FQNTY");
                                String ITEM_TQNTY = obj.getString("ITEM_TQNTY");
                                String Free_Item_ID = obj.getString("Free_Item_ID");
                                String Category_Name = obj.getString("Category_Name");
                                String Free_Item_Name = obj.getString("Free_Item_Name");
                                String Free_Item_Qty = obj.getString("Free_Item_Qty");
                                db.Insert_FOC_Program_IN_Locally(D_Id_get, Buy_Item_ID, ITEM_FQNTY, ITEM_TQNTY,Free_Item_ID, Category_Name,Free_Item_Name, Free_Item_Qty);
                            }

                        }


                        pDialog.dismiss();
                    } else {
                        // An empty array sets the percent to "0", which unlocks adding for type
                        // "2" outlets with no discount; e.g. 10 pieces at 50 then give a total of
                        // 500.
                        ITEM_WS_Price="0";
                        tv4.setText(Price);
                        pDialog.dismiss();
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A failed request only shows a toast and closes the dialog; ITEM_WS_Price stays
                // null, so type "2" outlets remain blocked from adding.
                Toast.makeText(getApplicationContext(), "No FOC Program For This Item!", Toast.LENGTH_LONG).show();
                pDialog.dismiss();
                Log.d(" RS onFailure ", error.toString());
            }
        });

    }


    //=====================watcher
    private final TextWatcher Item_Factor_Clear = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                edt_carton.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
    };

    private final TextWatcher Item_Quantity_Clear = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                edt_quantity.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
    };

    /**
     * Attached to the quantity field; turns a piece count into cartons and pieces using the factor
     * shown in tv_factor.
     */
    private final TextWatcher Item_Qty_Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field, such as after a tap on the carton field clears it, hides the hint.
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);

            } else {
                textView_Added_Factor.setText("");
                String Edit_Item_Qty=edt_quantity.getText().toString();
                String Edit_Item_Factor=tv_factor.getText().toString();

                // Both texts are parsed as floats; tv_factor holds the item_factor extra set in
                // onCreate.
                Float Item_Qty = Float.parseFloat(Edit_Item_Qty);
                Float Item_Factor = Float.parseFloat(Edit_Item_Factor);
                // Below one carton the typed text is echoed; e.g. qty 7 with factor 12 gives "You
                // Type : 7 Piece".
                if (Item_Qty < Item_Factor) {
                    String Total = "" + edt_quantity.getText() + " Piece";
                    textView_Added_Factor.setText("You Type : "+Total);
                }else if (Item_Qty == Item_Factor) {
                    boolean multipleOf; // my boolean result is saved here
                    multipleOf = Item_Qty % Item_Factor == 0;
                    if(multipleOf){
                        Float D1 = Item_Qty / Item_Factor;

                        int d2=(int)Math.floor(D1);
                        Float r = (Item_Qty % Item_Factor);
                        Math.round(r);
                        String Total = d2+" Carton " + r + " Piece";
                        textView_Added_Factor.setText("You Type : "+Total);
                    }
                }else {
                    // Above one carton, the floor of the quotient gives cartons and the rounded
                    // remainder gives pieces; e.g. qty 30 with factor 12 gives 2.5, so "2 Carton 6
                    // Piece".
                    Float D1 = Item_Qty / Item_Factor;

                    int d2=(int)Math.floor(D1);
                    Float r = (Item_Qty % Item_Factor);
                    int piece = Math.round(r);
                    String Total = d2+ " Carton " + piece + " Piece";
                    textView_Added_Factor.setText("You Type : "+Total);
                }
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
    };

    /**
     * Attached to the carton field; echoes the typed carton count without converting it to pieces.
     */
    private final TextWatcher Item_Factor_Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                String Total = "" + edt_carton.getText() + " Carton";
                textView_Added_Factor.setText("You Type: "+Total);
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
    };


    private boolean validate_Carton_Qty() {
        if (edt_carton.getText().toString().trim().isEmpty()) {
            edt_carton.setError("Enter Carton Qty");
            requestFocus(edt_carton);
            return false;
        }
        return true;
    }
    private boolean validateQty() {
        if (edt_quantity.getText().toString().trim().isEmpty()) {
            edt_quantity.setError("Enter Number Qty");
            requestFocus(edt_quantity);
            return false;
        }

        return true;
    }
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    //-------------------------------------------------------------

    public void Display_Order_Item(View v) {

        // Opens the list of order items added so far and closes this screen, so Back does not
        // return to it.
        Intent intent = new Intent(Product_Details_Activity.this,Display_Added_Order_Item_Activity.class);
        startActivity(intent);
        finish();

    }
    //--------------------------------------------------------------------------------------------------
    public void ADD_Item()  {
        // Adds the typed quantity as pieces, prices it by one of four branches, adds GST and
        // inserts one order row.
        try {
            String Qty = edt_quantity.getText().toString();
            String Edit_text1 = D_Amount.getText().toString();
            String Edit_text2 = D_Percent.getText().toString();


            Float i = Float.parseFloat(Qty);
            String I_Qty = "" + Qty;

            // The unit price comes from tv4 (Intent price or ITEM_MRP) and is cut to four decimals
            // through a Locale.US string, so the decimal separator is always a point.
            Float D_text = Float.parseFloat(tv4.getText().toString());
            Float Price = Float.parseFloat(String.format(Locale.US, "%.4f", D_text));

            String Itemprice = "" + Price;
            // Type "2" outlets get ITEM_WS_Price percent off the gross; e.g. 10 pieces at 50 with
            // 5 gives gross 500, discount 25 and total 475. Only the stored D_amount is rounded to
            // four decimals; the total uses the unrounded discount.
            if(Get_Outlet_type.equals("2")){
                Float F_ITEM_WS_Price = Float.parseFloat(ITEM_WS_Price);
                Float F_Price = Float.parseFloat(tv4.getText().toString());
                Float help1 = (i * F_Price);
                Float help2 = help1* F_ITEM_WS_Price/100;
                Float help_price = help1 - help2;

                Float F_help2 = Float.parseFloat(String.format(Locale.US, "%.4f", help2));
                Float help3 = (F_help2);
                D_amount = help3;
                total_price = help_price;

            }else if(!Edit_text1.equals("")){

                // Per-unit discount amount; e.g. 10 pieces at 50 with 2 off each gives discount 20
                // and total 480.
                Float j = Float.parseFloat(Edit_text1);
                Float help_discount = (i * j);
                Float help_price = (i * Price) - help_discount;
                D_amount = help_discount;
                total_price = help_price;
            }else if(!Edit_text2.equals("")){
                // Percent discount off the gross; e.g. 10 pieces at 50 with 10 gives discount 50
                // and total 450.
                Float s = Float.parseFloat(Edit_text2);
                Float help_discount = (i * Price)*s/100;
                Float help_price = (i * Price) - help_discount;
                D_amount = help_discount;
                total_price = help_price;
            }else {
                // No discount applies, so the total is quantity times unit price.
                D_amount = Float.valueOf(0);
                total_price = (i * Price);
            }
            // GST is 6% of the discounted total when the flag is "Y", e.g. total 475 gives 28.5;
            // any other flag gives 0.
            if(Item_GST.equals("Y")){
                Float help1 = (total_price *6);
                GST_AMT = help1/100;
            }else{
                GST_AMT=Float.valueOf(0);
            }
            String D_amount_ = "" + D_amount;
            String GST_AMT_ = "" + GST_AMT;
            String total_price_ = "" + total_price;
            // The insert counts as successful only when it returns 1; the quantity is stored
            // exactly as typed, e.g. "10".
            boolean Insert_Sale_Details = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order, D_Id_get, DealerName_get, Get_Outlet_Id, Get_OutLet_Name, Code, Item_Name, Item_category, I_Qty,GST_AMT_,total_price_,Route_ID_get) == 1;
            // The add button stays disabled until the confirmation dialog's Ok closes this screen.
            if (Insert_Sale_Details == true) {
                button_add_Item.setEnabled(false);
                try {
                    edt_quantity.setText("");
                    D_Percent.setText("");
                    D_Amount.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog();
            } else {
                // Any other insert result is reported to the user as an item already added with
                // the same quantity.
                Toast toast = Toast.makeText(getApplicationContext(), "Already Added Same Item Same Quantity!", Toast.LENGTH_LONG);
                View v = toast.getView();
                v.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.show();

            }
        }catch (NumberFormatException e){
            // Text that fails to parse ends the add here: no row is written and only a stack trace
            // is logged.
            e.printStackTrace();
        }
    }
    //=================Item Carton Add
    public void ADD_Item1()  {
        // Adds cartons by first converting them to pieces with the item factor, then pricing like
        // ADD_Item.
        try {
            String Carton_Qty = edt_carton.getText().toString();
            String Carton_Qty_Facotr1 = tv_factor.getText().toString();
            String Edit_text1 = D_Amount.getText().toString();
            String Edit_text2 = D_Percent.getText().toString();

            Float i = Float.parseFloat(Carton_Qty);
            Float Item_Factor = Float.parseFloat(Carton_Qty_Facotr1);
            Float D_text = Float.parseFloat(tv4.getText().toString());
            Float Price = Float.parseFloat(String.format(Locale.US, "%.4f", D_text));

            // e.g. 3 cartons with factor 12 gives 36 pieces, which every branch below prices as 36
            // units.
            Float Total_Item_Qty = i * Item_Factor;

            // The four pricing branches match ADD_Item but use Total_Item_Qty in place of the
            // typed quantity.
            if(Get_Outlet_type.equals("2")){
                Float F_ITEM_WS_Price = Float.parseFloat(ITEM_WS_Price);
                Float F_Price = Float.parseFloat(tv4.getText().toString());
                Float help1 = (Total_Item_Qty * F_Price);
                Float help2 = help1* F_ITEM_WS_Price/100;
                Float help_price = help1 - help2;

                Float F_help2 = Float.parseFloat(String.format(Locale.US, "%.4f", help2));
                Float help3 = (F_help2);
                D_amount = help3;
                total_price = help_price;

            }else if(!Edit_text1.equals("")){

                Float j = Float.parseFloat(Edit_text1);
                Float help_discount = (Total_Item_Qty * j);
                Float help_price = (Total_Item_Qty * Price) - help_discount;
                D_amount = help_discount;
                total_price = help_price;
            }else if(!Edit_text2.equals("")){
                Float s = Float.parseFloat(Edit_text2);
                Float help_discount = (Total_Item_Qty * Price)*s/100;
                Float help_price = (Total_Item_Qty * Price) - help_discount;
                D_amount = help_discount;
                total_price = help_price;
            }else {
                D_amount = Float.valueOf(0);
                total_price = (Total_Item_Qty * Price);
            }

            if(Item_GST.equals("Y")){
                Float help1 = (total_price *6);
                GST_AMT = help1/100;
            }else{
                GST_AMT=Float.valueOf(0);
            }
            String D_amount_ = "" + D_amount;
            String GST_AMT_ = "" + GST_AMT;
            String total_price_ = "" + total_price;
            // The piece total is rounded only for storage; e.g. 2.5 cartons with factor 5 is
            // priced as 12.5 pieces but stored as "13".
            int rounded = Math.round(Total_Item_Qty);
            String I_Qty = "" + rounded;
            boolean Insert_Sale_Details = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order, D_Id_get, DealerName_get, Get_Outlet_Id, Get_OutLet_Name, Code, Item_Name, Item_category, I_Qty,GST_AMT_,total_price_,Route_ID_get) == 1;
            if (Insert_Sale_Details == true) {
                button_add_Item.setEnabled(false);
                try {
                    edt_quantity.setText("");
                    D_Percent.setText("");
                    D_Amount.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Already Added Same Item Same Quantity!", Toast.LENGTH_LONG);
                View v = toast.getView();
                v.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.show();

            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }


    //--------------------Dialog Message----------------------------------------------------
    void Dialog(){
        // The dialog has only an Ok button; its handler closes this activity and re-enables the
        // add button.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        button_add_Item.setEnabled(true);
                        break;
                }
            }
        };
        // A custom view with a green title bar and a message text replaces the default title and
        // message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setText("Confirmation Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20,10,10,10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);
        TextView tv1 = new TextView(this);
        tv1.setTypeface(Typeface.SERIF);
        tv1.setText("Add Item Successfully!");
        tv1.setTextColor(Color.parseColor("#000000"));
        tv1.setPadding(20,20,20,20);
        tv1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv1.setTextSize(15);

        layout.addView(tv);
        layout.addView(tv1);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);
        builder.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
}

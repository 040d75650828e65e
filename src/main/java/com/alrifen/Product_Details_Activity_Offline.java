/*
 * Shows one product's details without a network connection and records an order line for it in a
 * local database. The product's code, name, price, category, factor, tax flag and image come from
 * intent extras. Route, dealer and outlet identifiers come from the default SharedPreferences, and
 * the latest device position comes from LocationManager. All of these sit in static fields that
 * ADD_Item or ADD_Item1 read when the add button is pressed. The user types either a piece
 * quantity or a carton count, text watchers echo that entry as cartons and pieces, and a
 * successful insert opens a confirmation dialog whose OK closes the screen.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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

import java.io.ByteArrayInputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The activity is its own LocationListener, so it can pass this to requestLocationUpdates in
 * onCreate and to removeUpdates in onDestroy; the callbacks only store or log the latest position.
 */
public class Product_Details_Activity_Offline extends AppCompatActivity implements android.location.LocationListener {


    public static String Code;
    /**
     * These statics are written in onCreate and read by ADD_Item and ADD_Item1. Being static, they
     * keep the last opened product's values after this activity is gone, until the next onCreate
     * overwrites them.
     */
    public static String P_Id_Pdetails_Offline,Item_Name_Pdetails_Offline,Item_Category_Pdetails_Offline,Price,outlet_Location_productive_offLine_order;
    public static String Route_ID_get_Pdetails_offline,Outlet_Id_Pdetails_Offline,OutLet_Name_Pdetails_Offline,OutLet_Mobile_number_Offline,Login_Sr_ID_Pdetails_Offline,D_Id_get_Pdetails_Offline,DealerName_get_Pdetails_Offline;
    SharedPreferences customSharedPreference;


    /**
     * item_Factor is the pieces-per-carton value from the extra "item_factor". It is shown in
     * tv_factor and parsed back from that view's text when converting. item_gst turns on the tax
     * step only when it equals "Y".
     */
    public static String item_Factor,item_gst;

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

    RelativeLayout productImageLayout;
    SQLIteDatabase_LocalDB db;
    Button button_add_Item;
    public static EditText edt_carton, edt_quantity,D_Amount,D_Percent;
    public static TextView tv_factor, textView_Added_Factor;

    PhotoViewAttacher mAttacher;
    public static TextView tv1,tView,tv4,tv5,tv6;
    public static ImageView imageView;
    Bitmap theImage;
    String img,string;

    /**
     * These hold the results of the most recent add. Every branch of ADD_Item and ADD_Item1
     * overwrites them before they are converted to strings and stored.
     */
    static Float D_amount = 0.0f,GST_AMT,total_price = 0.0f;
    protected LocationManager locationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_layout);


        edt_carton = (EditText) findViewById(R.id.quantity_edit_carton);
        edt_quantity = (EditText) findViewById(R.id.quantity_edit_qty);
        tv_factor = (TextView) findViewById(R.id.textView_factor);
        textView_Added_Factor = (TextView) findViewById(R.id.textView_Added_Factor);


        D_Amount = (EditText) findViewById(R.id.d_amount);
        // The amount box is disabled, and both discount rows are hidden just below. Unless their
        // text is set elsewhere, they stay empty, so both add methods fall through to their branch
        // with no deduction.
        D_Amount.setEnabled(false);
        D_Percent = (EditText) findViewById(R.id.D_Percent);
        LinearLayout d_layout_disc = (LinearLayout) findViewById(R.id.layout_dscnt);
        LinearLayout d_layout_prcnt = (LinearLayout) findViewById(R.id.layout_dPercnt);
        d_layout_disc.setVisibility(View.GONE);
        d_layout_prcnt.setVisibility(View.GONE);



        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        db = new SQLIteDatabase_LocalDB(this);

        customSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        toolbar.setTitle("Northwind> Item Details Offline");
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        button_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both boxes hold text, quantity wins. The click listeners further down clear
                // the other box, so normally only one is filled.
                String Item_qty = edt_quantity.getText().toString();
                String Item_carton = edt_carton.getText().toString();


                if (!Item_qty.equals("")) {

                    ADD_Item();


                } else if (!Item_carton.equals("")) {

                    ADD_Item1();


                } else {

                    Toast.makeText(getApplicationContext(), "Item Qty Or Carton Qty Empty!", Toast.LENGTH_LONG).show();
                }
            }
        });





        // Missing keys read as "", so a missing preference becomes an empty string in the stored
        // order rather than an exception.
        try {
            Route_ID_get_Pdetails_offline=customSharedPreference.getString("send_Route_ID_offline", "");
            Login_Sr_ID_Pdetails_Offline=customSharedPreference.getString("SR_ID_offline", "");
            D_Id_get_Pdetails_Offline=customSharedPreference.getString("D_ID_Send_offline", "");
            DealerName_get_Pdetails_Offline=customSharedPreference.getString("D_Name_Send_offline", "");
            Outlet_Id_Pdetails_Offline= customSharedPreference.getString("Send_Order_offline_Outlet_id", "");
            OutLet_Name_Pdetails_Offline=customSharedPreference.getString("Send_Order_offline_OutLet_Name", "");
            OutLet_Mobile_number_Offline=customSharedPreference.getString("Send_Order_offline_OutLet_Mobile_Number", "");
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The launching intent must carry extras. getExtras returns null otherwise, and the
        // getString calls below would then throw.
        Bundle bundle = getIntent().getExtras();
        P_Id_Pdetails_Offline = bundle.getString("code");
        Item_Name_Pdetails_Offline = bundle.getString("name");
        Price = bundle.getString("price");
        item_Factor= bundle.getString("item_factor");

        tv_factor.setText(item_Factor);

        item_gst= bundle.getString("item_gst");
        Item_Category_Pdetails_Offline = bundle.getString("category");



        // decodeStream returns null when the bytes are not a decodable image, and the ImageView
        // then shows nothing.
        byte[] byteArray = getIntent().getByteArrayExtra("image");
        Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));


        TextView label = (TextView) findViewById(R.id.labelzoom);
        imageView = (ImageView) findViewById(R.id.productActiveImage);


        label.setText(Item_Name_Pdetails_Offline);
        imageView.setImageBitmap(bmp);


        // PhotoViewAttacher gives the product image pinch-zoom and panning. Its starting display
        // matrix is taken from the surrounding layout.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());

        tv1 = (TextView)findViewById(R.id.textView1);
        tv1.setText(P_Id_Pdetails_Offline);

        tView = (TextView)findViewById(R.id.textView02);
        tView.setText(Item_Name_Pdetails_Offline);

        ((TextView)findViewById(R.id.textView04)).setText(Item_Category_Pdetails_Offline);

        tv4 = (TextView)findViewById(R.id.textView_price1);
        tv4.setText(Price);


        try {
            // The try block also absorbs a SecurityException from requestLocationUpdates when
            // location permission is not granted. In that case the location field keeps whatever
            // value it last had.
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            // Updates are requested every 1 ms with no distance threshold, from both GPS and
            // network, and are removed in onDestroy.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
            Location lAsNetwork=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location lAsGPS=locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A last known GPS position is preferred over a network one. Clearing the field and
            // then calling onLocationChanged writes it in the same "lat,long" form as live
            // updates.
            if(lAsGPS!=null){
                double mLat=lAsGPS.getLatitude();
                double mLong=lAsGPS.getLongitude();
                String latitude=new Double(mLat).toString();
                String longitude=new Double(mLong).toString();
                outlet_Location_productive_offLine_order ="";
                onLocationChanged(lAsGPS);
            }
            else if(lAsNetwork!=null){
                double mLat=lAsNetwork.getLatitude();
                double mLong=lAsNetwork.getLongitude();
                String latitude=new Double(mLat).toString();
                String longitude=new Double(mLong).toString();

                outlet_Location_productive_offLine_order ="";
                onLocationChanged(lAsNetwork);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping one box empties the other, so an order line is entered either in pieces or in
        // cartons, never as a mix.
        edt_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_carton.setText("");
            }

        });

        edt_carton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_quantity.setText("");
            }

        });

        // The quantity watcher converts pieces into cartons plus pieces. The carton watcher only
        // echoes the carton count.
        edt_quantity.addTextChangedListener(Item_Qty_Watcher);
        edt_carton.addTextChangedListener(Item_Factor_Watcher);

    }



    @Override
    public void onLocationChanged(Location location) {
        // The position is stored as latitude and longitude joined by a comma, for example
        // "12.5,77.25", and passed unchanged to the insert as the outlet location.
        String latitude = String.valueOf(new StringBuilder().append(location.getLatitude()).append(",").append(location.getLongitude()));
        outlet_Location_productive_offLine_order = latitude;
    }

    @Override
    public void onProviderDisabled(String arg0) {
        Log.d("Latitude", "disable");
    }

    @Override
    public void onProviderEnabled(String arg0) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        Log.d("Latitude", "status");

    }
    /**
     * The dialog text includes the provider name. "Settings" opens the system location-source
     * screen and "Cancel" only dismisses, so nothing here re-requests updates.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(provider + " SETTINGS");

        // Setting Dialog Message
        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");

        // Setting OK Button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Product_Details_Activity_Offline.this.startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Adds an order line from a piece quantity. The line total is quantity times unit price, minus
     * either a per-piece amount or a percentage, and the 6% tax is then taken from that total.
     */
    public void ADD_Item() {

        try {

            String Item_qty = edt_quantity.getText().toString();
            String Item_D_amnt = D_Amount.getText().toString();
            String Item_D_percent = D_Percent.getText().toString();


            // If this parse or any parse below fails, the NumberFormatException is caught at the
            // end of the method. The trace is printed, nothing is inserted and no message is
            // shown.
            Float total_price1 = Float.parseFloat(Item_qty);

            Float Item_price = Float.parseFloat(Price);

            // The stored price column is the unit price as given, not the line total.
            String total_price_convt = ""+Item_price;

            if (!Item_D_amnt.equals("")) {

                Float d_ammountfloat = Float.parseFloat(Item_D_amnt);
                // The amount is per piece. With quantity 4, price 25 and amount 2, the deduction
                // is 8 and the total is 100 − 8 = 92.
                Float pDdAmounttt = d_ammountfloat * total_price1;
                Float total_final_price = (total_price1 * Item_price) - pDdAmounttt;

                D_amount = pDdAmounttt ;
                total_price = total_final_price;

            }

            else if (!Item_D_percent.equals("")) {


                Float d_percent = Float.parseFloat(Item_D_percent);

                // With quantity 4, price 25 and 10 percent, the deduction is 4×25×10/100 = 10 and
                // the total is 90.
                Float percentOFD_charges =  total_price1* Item_price*d_percent/100;
                Float total_final_price = (total_price1 * Item_price )- percentOFD_charges ;

                D_amount = percentOFD_charges ;
                total_price = total_final_price;

            } else{



                D_amount = 0.0f;
                Float total_finalValue = total_price1 * Item_price;

                total_price = total_finalValue;



            }





            // Only the exact string "Y" adds tax, at 6% of the discounted total. A total of 92
            // gives 5.52; otherwise the tax is 0.
            if(item_gst.equals("Y")){


                GST_AMT = (total_price*6/100);

            }
            else{

                GST_AMT = 0.0f;


            }

            String gst_atmtconvt = ""+GST_AMT;
            String total_pr_converted = ""+total_price;




            // The typed quantity string is passed as given. The float results are stored through
            // string concatenation, so 92 becomes "92.0".
            int s = db.Insert_OffLine_Order_Info_IN_Locally(OutLet_Mobile_number_Offline,Login_Sr_ID_Pdetails_Offline,
                    D_Id_get_Pdetails_Offline,DealerName_get_Pdetails_Offline,
                    Outlet_Id_Pdetails_Offline,OutLet_Name_Pdetails_Offline,P_Id_Pdetails_Offline,Item_Category_Pdetails_Offline,
                    Item_Name_Pdetails_Offline,Item_qty,total_price_convt,gst_atmtconvt,total_pr_converted,Route_ID_get_Pdetails_offline,outlet_Location_productive_offLine_order);


            // Only a return of exactly 1 counts as success. Any other value shows the failure
            // toast and leaves the inputs filled for another try.
            if (s == 1) {

                Log.d("Rs Pdetails_Offline res ",  "OutLet_Mobile_number_Offline  >>>> "+OutLet_Mobile_number_Offline+  " Login_Sr_ID "+Login_Sr_ID_Pdetails_Offline+
                        "D_ID "+D_Id_get_Pdetails_Offline+ "D_DealerName "+ DealerName_get_Pdetails_Offline+ "Outlet_Id "+ Outlet_Id_Pdetails_Offline+
                        "OutLet_Name "+OutLet_Name_Pdetails_Offline+ "P_Id "+P_Id_Pdetails_Offline+ "Item_Category "+Item_Category_Pdetails_Offline+
                        "Item_Name "+Item_Name_Pdetails_Offline+ "P_Quantity "+Item_qty+ "d_amnt "+gst_atmtconvt+ "T_P "+total_pr_converted+ "R_ID "+Route_ID_get_Pdetails_offline+
                        "outlet_Location_productive_offLine_order"+outlet_Location_productive_offLine_order);

                try {


                    // The inputs are cleared before the confirmation dialog, so returning to the
                    // screen does not resubmit the same values.
                    edt_quantity.setText("");
                    D_Percent.setText("");
                    D_Amount.setText("");



                } catch (Exception e) {


                    e.printStackTrace();
                }
                Dialog();

            }else{

                Toast.makeText(getApplicationContext(), "Add Order Fail!", Toast.LENGTH_LONG).show();
            }


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds an order line from a carton count. Cartons are first turned into pieces using the
     * factor text in tv_factor, and the pricing then follows the same three branches as ADD_Item,
     * working on pieces.
     */
    public void ADD_Item1() {

        try {

            String Item_carton = edt_carton.getText().toString();
            String t_factor = tv_factor.getText().toString();

            String Item_D_amnt = D_Amount.getText().toString();
            String Item_D_percent = D_Percent.getText().toString();


            Float Item_carton_qty = Float.parseFloat(Item_carton);

            Float Item_factor = Float.parseFloat(t_factor);
            Float Item_carton_Float = Float.parseFloat(Price);


            // Cartons 3 with factor 12 give 36 pieces. At price 2.5 with no deduction, the total
            // is 90.0.
            Float total_price1 = Item_carton_qty * Item_factor;

            String total_price_convt = ""+Item_carton_Float;

            if (!Item_D_amnt.equals("")) {

                Float d_ammountfloat = Float.parseFloat(Item_D_amnt);
                Float pDdAmounttt = d_ammountfloat * total_price1;
                Float total_final_price = (total_price1 * Item_carton_Float) - pDdAmounttt;

                D_amount = pDdAmounttt ;
                total_price = total_final_price;
            }

            else if (!Item_D_percent.equals("")) {


                Float d_percent = Float.parseFloat(Item_D_percent);

                Float percentOFD_charges =  total_price1* Item_carton_Float*d_percent/100;
                Float total_final_price = (total_price1 * Item_carton_Float )- percentOFD_charges ;

                D_amount = percentOFD_charges ;
                total_price = total_final_price;

            } else{



                D_amount = 0.0f;
                Float total_finalValue = total_price1 * Item_carton_Float;

                total_price = total_finalValue;



            }

            if(item_gst.equals("Y")){


                GST_AMT = (total_price*6/100);

            }
            else{

                GST_AMT = 0.0f;


            }

            String gst_atmtconvt = ""+GST_AMT;
            String total_pr_converted = ""+total_price;


            String total_price_coonverted = ""+total_price1;
            // The quantity column gets the piece count rounded to a whole number. 36.0 becomes
            // "36", and a fractional factor such as 3 × 2.5 = 7.5 becomes "8".
            String roundString = ""+Math.round( Float.parseFloat( total_price_coonverted ) );





            int s = db.Insert_OffLine_Order_Info_IN_Locally(OutLet_Mobile_number_Offline,Login_Sr_ID_Pdetails_Offline,
                    D_Id_get_Pdetails_Offline,DealerName_get_Pdetails_Offline,
                    Outlet_Id_Pdetails_Offline,OutLet_Name_Pdetails_Offline,P_Id_Pdetails_Offline,Item_Category_Pdetails_Offline,
                    Item_Name_Pdetails_Offline,roundString,total_price_convt,gst_atmtconvt,total_pr_converted,Route_ID_get_Pdetails_offline,outlet_Location_productive_offLine_order);

            if (s == 1) {


                try {


                    edt_quantity.setText("");
                    D_Percent.setText("");
                    D_Amount.setText("");




                } catch (Exception e) {


                    e.printStackTrace();
                }
                Dialog();

            }else{

                Toast.makeText(getApplicationContext(), "Add Order Fail!", Toast.LENGTH_LONG).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }



    }

    /**
     * Returns false and marks the quantity box with an error when it is empty or only spaces. It
     * also moves focus there through requestFocus.
     */
    private boolean validateQty() {


        if (edt_quantity.getText().toString().trim().isEmpty()) {

            edt_quantity.setError("Enter Number Qty");
            requestFocus(edt_quantity);
            return false;

        }

        return true;
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only when the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Builds the success dialog from two stacked TextViews, a title bar and a message. The only
     * button is OK, and pressing it finishes the activity.
     */
    void Dialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:

                        // Only the positive button is handled. Dismissing the dialog another way
                        // leaves the screen open with its inputs already cleared.
                        finish();
                        break;

                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        //No need to provide width and height of text views

        TextView tv = new TextView(this);
        tv.setText("Confirmation Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);


        TextView tv1 = new TextView(this);
        tv1.setTypeface(Typeface.SERIF);
        tv1.setText("Add Order Successfully!");
        tv1.setTextColor(Color.parseColor("#000000"));
        tv1.setPadding(20, 20, 20, 20);
        tv1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv1.setTextSize(15);


        layout.addView(tv);
        layout.addView(tv1);

        builder.setView(layout);


        // Html.fromHtml renders the button label in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);
        builder.show();

    }


    /**
     * Recomputes the carton and piece breakdown on every edit of the quantity box. onTextChanged
     * shows the label, and afterTextChanged hides it again when the box is empty.
     */
    private final TextWatcher Item_Qty_Watcher =  new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            textView_Added_Factor.setVisibility(View.VISIBLE);

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(s.length() == 0){

                textView_Added_Factor.setVisibility(View.GONE);
            }
            else {

                textView_Added_Factor.setText("");
                String qtyyy = edt_quantity.getText().toString();
                String factorr = tv_factor.getText().toString();

                // Both values are parsed without a catch here. The factor comes from tv_factor,
                // which holds the "item_factor" extra.
                Float Quantity = Float.parseFloat(qtyyy);
                Float Item_factor = Float.parseFloat(factorr);

                // Below one carton the entry is echoed as pieces only. Quantity 5 with factor 12
                // gives "You Type : 5 Piece".
                if(Quantity < Item_factor){

                    textView_Added_Factor.setText("You Type : "+edt_quantity.getText()+" Piece");

                }
                else if (Quantity == Item_factor){



                    if( Quantity % Item_factor == 0){


                        // In this branch the remainder is zero. b is printed unrounded, so the
                        // text reads like "1 Carton 0.0 Piece".
                        Float a = (float) Quantity / Float.valueOf(Item_factor);
                        int c = (int)Math.floor(a);

                        Float b = (Quantity % Item_factor);

                        String roundString = ""+Math.round(b);

                        textView_Added_Factor.setText("You Type : "+c+" Carton "+b+" Piece");


                    }


                }
                else{


                    // Whole cartons come from the floor of quantity divided by factor, and the
                    // rest is the remainder. Quantity 30 with factor 12 gives 2 cartons and 6
                    // pieces.
                    Float a = (float) Quantity / Float.valueOf(Item_factor);
                    int c = (int)Math.floor(a);
                    Float b = (Quantity % Item_factor);

                    textView_Added_Factor.setText("You Type : "+c+" Carton "+Math.round(b)+" Piece");

                }



            }
        }
    };




    /**
     * For the carton box there is nothing to convert. The label only repeats the carton count, and
     * it is hidden when the box is emptied.
     */
    private final TextWatcher Item_Factor_Watcher =  new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            textView_Added_Factor.setVisibility(View.VISIBLE);

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(s.length() == 0){

                textView_Added_Factor.setVisibility(View.GONE);
            }
            else {


                textView_Added_Factor.setText("You Type: "+edt_carton.getText()+" Carton");

            }
        }
    };




    @Override
    protected void onDestroy() {
        // locationManager is assigned inside a try in onCreate, so it may be null here. Removing
        // updates stops the 1 ms callbacks from reaching a destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The toolbar set as the support action bar in onCreate gets its items from menu_main.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return super.onCreateOptionsMenu(menu);
    }




}

/*
 * Shows the outlet selected elsewhere in the app and lets the user move on to check-in for it.
 * onCreate binds four text views, sets up a toolbar whose back arrow closes the screen, then reads
 * the outlet's id, name, mobile and type, plus several route and dealer values, from the default
 * shared preferences. Go_To_CheckIn then forwards the outlet id and name to the attendance screen.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class New_Report_Info_Activity extends AppCompatActivity {

    SharedPreferences appData;

    /**
     * Static, so these values belong to the class rather than one screen instance and are
     * overwritten each time onCreate runs; every key read there falls back to an empty string when
     * absent.
     */
    public static String GetBase_Name_get, DealerName_get, P_Quantity, P_Price, Price, GetP_Name,
            Day_Name_get, Login_Sr_ID_order, Route_ID_get, P_Id, D_Id_get, P_Discount,
            Check_OGet_Outlet_Mobile, Check_OGet_OutLet_Name, Check_OGet_Outlet_Id, Check_OGet_Outlet_type;

    /**
     * View references are static as well, so they point at whichever instance last ran onCreate.
     */
    public static ImageView imageView, label_tv;
    public static TextView tv1, tv2, tv3, tv4;

    public static EditText edt_quantity, edt_carton, D_Amount, D_Percent;

    String Item_Name;
    Bitmap theImage;

    // url to check the FOC / modern trade program for a single item
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = Config.web_app + "Check_FOC_OR_Modern_Trade_Single_Item_Wise.php";

    // Progress Dialog
    private ProgressDialog pDialog;

    public static String Code, ProductName, Item_category, Item_Factor, ITEM_MRP,
            ITEM_WS_Price, Item_GST;

    SQLIteDatabase_LocalDB db;

    Button button_add_Item, button_check_foc;

    public static int counter;

    RelativeLayout productImageLayout;
    String img;

    PhotoViewAttacher mAttacher;
    Matrix matrix = new Matrix();

    // matrices that will be used to move and zoom image
    Matrix savedMatrix = new Matrix();

    // we can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    // remember some things for zooming
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Starts at 1 so a distance ratio against it is never a division by zero before a pinch is
     * measured.
     */
    float oldDist = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_report_info_layout);

        tv1 = (TextView) findViewById(R.id.tv_Out_Id_1);
        tv2 = (TextView) findViewById(R.id.tv_Out_name1);
        tv3 = (TextView) findViewById(R.id.tv_Out_mobile1);
        tv4 = (TextView) findViewById(R.id.tv_Out_type1);

        // The same default preferences file is where the outlet and route keys below are looked
        // up.
        appData = PreferenceManager.getDefaultSharedPreferences(New_Report_Info_Activity.this);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        toolbar.setTitle("Sihir > Multi Task Form");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns the user to the screen that started it.
                finish();


            }
        });

        // Any failure while reading or displaying is only printed, leaving the views with whatever
        // text was already set.
        try {

            GetBase_Name_get = appData.getString("Base_Name_Send", "");

            Day_Name_get = appData.getString("Day_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");

            DealerName_get = appData.getString("D_Name_Send", "");

            Check_OGet_Outlet_Id = appData.getString("Check_OutLet_Id", "");
            Check_OGet_OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
            Check_OGet_Outlet_Mobile = appData.getString("Check_outlet_mobile", "");
            Check_OGet_Outlet_type = appData.getString("Check_outlet_type", "");

            tv1.setText(Check_OGet_Outlet_Id);
            tv2.setText(Check_OGet_OutLet_Name);
            tv3.setText(Check_OGet_Outlet_Mobile);



            // Only the exact string "1" counts as General Trade; "2", an empty default or any
            // other value shows Modern Trade.
            if(Check_OGet_Outlet_type.equals("1")){
                tv4.setText("General Trade");
            }else{
                tv4.setText("Modern Trade");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Its View parameter matches the shape Android requires for a click handler named in a layout.
     */
    public void Go_To_CheckIn(View v) {

        Intent i = new Intent(New_Report_Info_Activity.this, Attendance_Status_Fragment_Activity.class);

        // The receiving screen must read these exact extra keys to get the outlet's id and name.
        i.putExtra("send_Check_OutLet_Id", Check_OGet_Outlet_Id);
        i.putExtra("send_Check_Outlet_name_Only", Check_OGet_OutLet_Name);

        startActivity(i);
    }
}

/*
 * Runs the task hub for one outlet visit. On creation it resets the promotion-related preference
 * keys. It empties the local order, damage and promotion tables, resets their autoincrement
 * counters, and copies the session and outlet values from default shared preferences into static
 * fields. It then posts the outlet id to a server endpoint; a non-empty JSON array reply refreshes
 * a local MSP item table, and an empty one clears two preference flags. Each image button opens
 * another screen, while the order button chooses between two order forms from the stored MSP id
 * and the MSP_UAE_New_Order flag. Back is blocked, so leaving goes through check-out: either a
 * server check-out request that opens the outlet check screen on success, or a non-productive
 * order screen.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Most fields are public static, so they can be reached from other classes without an instance,
 * and they keep their last values for the life of the process rather than per activity instance.
 */
public class Structure_Menu_Button_Picture_Activity extends AppCompatActivity {

    /**
     * Local SQLite helper built in onCreate. Its writable database serves both the table wipes at
     * start-up and the MSP table refresh in the sync reply.
     */
    SQLIteDatabase_LocalDB db;
    /**
     * Default shared preferences. Every session and outlet value shown or sent by this screen is
     * read from here, and the reset flags are written back here.
     */
    SharedPreferences appData;
    public static String ou_id;
    public static EditText edt_carton,edt_quantity,D_Amount,D_Percent;
    public static int counter;
    public static ImageView imageView,label_tv;
    public static TextView tv1,tv2,tv3,tv4;
    PhotoViewAttacher mAttacher;
    /**
     * The endpoint URLs are made by appending a PHP script name to Config.web_app. This one is
     * posted by Check_Out, and Ulr_Get_MSP_ID by Server_Result_Sync_MSP_Order_Table.
     */
    private String Ulr_Check_Out= Config.web_app+"Check_Out_From_Outlet.php";
    String Ulr_Sync_T_Promotion_Table= Config.web_app+"Sync_T_Promotion_Table.php";
    String Ulr_Get_MSP_ID= Config.web_app+"Get_MSP_ID.php";
    /**
     * An empty Site_Get_MSP_ID always sends the order button to the standard order form, whatever
     * MSP_UAE_New_Order holds.
     */
    public static String GetP_Name,D_Id_get,GetBase_Name_get,Day_Name_get,Login_Sr_ID_order,Site_Get_MSP_ID;
    public static String ProductName,ITEM_WS_Price,ITEM_MRP,Item_Factor,Code,Price,P_Id,P_Quantity,P_Price,P_Discount,DealerName_get;
    public static String Route_ID_get,MSP_UAE_New_Order;
    public static String Check_OGet_Outlet_Id,Check_OGet_OutLet_Name,Check_OGet_Outlet_type,
            Item_category,Send_Order_upload_Signal,Site_Discount_ID,Outlet_owner_name,Check_OGet_Outlet_Mobile;
    String order_level_price = "0";
    String order_level_percentage = "0";

    String special_foc_block = "0";
    String special_order_level_block = "0";
    String special_line_level_block = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.structure_menu_button_layout);

        // The views are bound before the preferences are read so that the try block below can fill
        // their text.
        tv1 = (TextView) findViewById(R.id.textView_out_id);
        tv2 = (TextView) findViewById(R.id.textView_out_name);
        tv3 = (TextView) findViewById(R.id.textView4);

        // All eight buttons are looked up here and get their listeners at the end of onCreate; an
        // id missing from the layout would give null and fail when its listener is set.
        button_order = (ImageButton)findViewById(R.id.btn_order);
        button_cash = (ImageButton)findViewById(R.id.btn_cash);
        button_note = (ImageButton)findViewById(R.id.btn_task);
        button_report = (ImageButton)findViewById(R.id.btn_report);
        button_return = (ImageButton)findViewById(R.id.btn_return);
        button_people = (ImageButton)findViewById(R.id.btn_people);
        button_check_out = (ImageButton)findViewById(R.id.btn_check_out);
        button_info = (ImageButton)findViewById(R.id.btn_info);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        //Reset old order promotion data for this outlet
        SharedPreferences.Editor editor1 = appData.edit();
        // Each visit starts with the promotion totals, the MSP flag and special_block set to "0".
        // commit writes synchronously, so the order button's later read sees "0" unless the sync
        // reply has since replaced it with an empty string.
        editor1.putString("order_level_price","0");
        editor1.putString("order_level_percentage","0");
        editor1.putString("MSP_UAE_New_Order","0");
        editor1.putString("special_block","0");
        editor1.commit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sihir > Multi Task Form");
        setSupportActionBar(toolbar);

        SQLiteDatabase db_del = db.getWritableDatabase();//Delete all item from table
        // Each table is emptied and its row removed from sqlite_sequence, so AUTOINCREMENT ids
        // start again at 1 for this outlet's rows. The wipe runs on the main thread before the
        // preferences are read.
        db_del.execSQL("delete from Tag_Buy_Item_Promotion_ID_Table;");
        db_del.execSQL("delete from sqlite_sequence where name='Tag_Buy_Item_Promotion_ID_Table';");
        db_del.execSQL("delete from Tag_Free_Item_Promotion_ID_Table;");
        db_del.execSQL("delete from sqlite_sequence where name='Tag_Free_Item_Promotion_ID_Table';");
        db_del.execSQL("delete from Order_Table_Uae;");
        db_del.execSQL("delete from sqlite_sequence where name='Order_Table_Uae';");
        db_del.execSQL("delete from Damage_Order_Table;");
        db_del.execSQL("delete from sqlite_sequence where name='Damage_Order_Table';");
        // An exception anywhere in this block is only printed, and it also skips the MSP sync; the
        // button listeners below are still attached.
        try{
            // Missing keys read as empty strings, except Send_Order_upload_Signal, which falls
            // back to "default".
            Site_Get_MSP_ID = appData.getString("Site_Get_MSP_ID", "");
            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");

            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");

            Check_OGet_Outlet_Id = appData.getString("Check_OutLet_Id", "");
            Check_OGet_OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
            Outlet_owner_name = appData.getString("Outlet_owner_name", "");
            Check_OGet_Outlet_Mobile = appData.getString("Check_outlet_mobile", "");
            Check_OGet_Outlet_type = appData.getString("Check_outlet_type", "");
            ou_id = appData.getString("ou_id_N", "");
            Site_Discount_ID = appData.getString("Site_Discount_ID", "");

            // The signal is read again in Check_Out_Action, so a value stored while this screen is
            // open still decides check-out.
            Send_Order_upload_Signal = appData.getString("Send_Order_upload_Signal", "default");

            tv1.setText("Outlet Id: "+Check_OGet_Outlet_Id);
            tv2.setText("OutLet Name: "+Check_OGet_OutLet_Name);

            tv3.setText("Owner Name:" + Outlet_owner_name);
            tv3.setTextColor(Color.WHITE);
            tv3.setTypeface(Typeface.DEFAULT_BOLD);

            //Sync MSP Table to check have any order;
            Server_Result_Sync_MSP_Order_Table();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        button_order.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The flag is read on every click rather than once, because the sync reply may
                // have rewritten it after onCreate. The empty default means a missing key never
                // equals "30".
                MSP_UAE_New_Order = appData.getString("MSP_UAE_New_Order", "");
                Log.d("Rs MSP_UAE_New_Order:", MSP_UAE_New_Order);

                // Example: MSP id "M1" with the flag still "0" from onCreate opens the MSP order
                // form. An empty MSP id, or a flag equal to "30", opens the standard form.
                if(!Site_Get_MSP_ID.equals("") && !MSP_UAE_New_Order.equals("30")) {
                    Intent intent = new Intent(getApplicationContext(), MSP_UAE_New_Order_Form_UAE_Activity.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                    startActivity(intent);
                }

            }
        });

        // The cash, note, report, return and people buttons each only start another activity
        // without finishing this one, so closing that screen comes back here.
        button_cash.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), Cash_Receive_Activity.class);
                startActivity(intent);
            }
        });

        button_note.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), Note_Book_Main_Fragment_Activity.class);
                startActivity(intent);
            }
        });


        button_report.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), Report_Main_Fragment_Activity.class);
                startActivity(intent);
            }
        });

        button_return.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), Damage_Activity_With_Image.class);
                startActivity(intent);
            }
        });

        button_people.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), People_Around_Activity.class);
                startActivity(intent);

            }
        });

        // Check-out is routed through Check_Out_Action, which chooses between the server check-out
        // and the non-productive screen.
        button_check_out.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Check_Out_Action();
            }
        });

        button_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Shows only a centred, bordered toast and opens no screen.
                Toast toast = Toast.makeText(getApplicationContext(), "Temporary Block This", Toast.LENGTH_LONG);
                View view2 = toast.getView();
                view2.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,0);
                toast.setView(view2);
                toast.show();
            }
        });

    }


    /**
     * Posts Site_Code, the current outlet id, on a new request queue. The reply arrives
     * asynchronously on the main thread, after onCreate has returned.
     */
    public void Server_Result_Sync_MSP_Order_Table()
    {
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, Ulr_Get_MSP_ID,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.d("Rs Sync_T_Promotion_Tab", response);

                        try
                        {
                            // A reply that is not a JSON array, such as an object or plain text,
                            // throws JSONException and is only logged, leaving both the table and
                            // the preferences unchanged.
                            JSONArray jsonArray = new JSONArray(response);
                            Log.d("Rs Sync_T_Promotion jsonArray", jsonArray.length()+"");

                            // A non-empty array replaces MSP_Item_MSP_Locally_New completely: the
                            // old rows and the counter are removed first, and then the raw
                            // response string is passed to the helper to parse and insert.
                            if (jsonArray.length() > 0)
                            {
                                SQLiteDatabase db_del = db.getWritableDatabase();//Delete all item from table
                                db_del.execSQL("delete from MSP_Item_MSP_Locally_New;");
                                db_del.execSQL("delete from sqlite_sequence where name='MSP_Item_MSP_Locally_New';");

                                db.Sync_MSP_Item_MSP_From_Server(response);
                            }
                            else
                            {
                                // An empty array stores an empty Send_MSP_To_Server_Ok and an
                                // empty MSP_UAE_New_Order. An empty flag still differs from "30"
                                // at the order button, so the MSP id alone decides the form.
                                SharedPreferences.Editor editor1 = appData.edit();
                                editor1.putString("Send_MSP_To_Server_Ok", "");
                                editor1.putString("MSP_UAE_New_Order", "");
                                editor1.commit();
                            }


                        } catch (JSONException e)
                        {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Network failures and timeouts are only logged, so the preferences keep
                        // the values set in onCreate.
                        Log.d("login_error", error.toString());
                    }
                }
        )
        {
            // Volley calls getParams when it builds the request body, so the outlet id current at
            // that moment is sent.
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Site_Code", Check_OGet_Outlet_Id);

                return params;
            }

        };
        // Sets a 35-second timeout, one retry and a backoff multiplier of 1.0. Volley adds timeout
        // times multiplier before retrying, so the retry waits up to 70 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * The signal is re-read so that a "Send_Order" value stored during this visit takes effect.
     */
    public void Check_Out_Action()
    {
        Send_Order_upload_Signal = appData.getString("Send_Order_upload_Signal", "default");
        // Only the exact string "Send_Order" triggers the server check-out. The "default"
        // fallback, an empty string and any other value all lead to the non-productive screen.
        if(Send_Order_upload_Signal.equals("Send_Order"))
        {
            Check_Out();
        }
        else
        {

            Intent aa = new Intent((Structure_Menu_Button_Picture_Activity.this), NON_Productive_Order_Fragment_Activity.class);
            startActivity(aa);
            // finish closes this hub, so returning from the non-productive screen does not land
            // back here.
            finish();

        }
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Keeps the soft keyboard hidden each time the activity resumes, including after returning
        // from another screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    //Sends the check out of the current outlet to the server
    public void Check_Out()
    {
        // Sends the SR id, outlet id and route id read in onCreate. Navigation happens only on the
        // exact success message.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, Ulr_Check_Out,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.d("Rs Ulr_Check_Out res ", response);
                        try
                        {
                            // A reply that is not a JSON object, or has no message key, throws
                            // JSONException and is logged. Any other message leaves the user on
                            // this screen with no feedback.
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("message");
                            if(result.equals("Check Out Successful"))
                            {
                                Gooo();
                            }

                        } catch (JSONException e)
                        {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Log.d("login_error", error.toString());
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();

                params.put("SR_ID", Login_Sr_ID_order);
                params.put("Outlet_ID", Check_OGet_Outlet_Id);
                params.put("Route_ID", Route_ID_get);
                return params;
            }

        };
        // Uses a 35-second initial timeout with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Starts the outlet check screen with NEW_TASK and CLEAR_TOP. CLEAR_TOP removes the activities
     * above an existing instance of that screen in its task; this activity does not finish itself
     * here.
     */
    void Gooo()
    {
        Intent aa=new Intent(Structure_Menu_Button_Picture_Activity.this,Check_Outlet_Activity.class);
        aa.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(aa);
    }

    @Override
    public void onBackPressed()
    {
        // Back never leaves this screen; the toast points the user to the check-out button
        // instead.
        Toast toast = Toast.makeText(getApplicationContext(), "Please Check Out", Toast.LENGTH_LONG);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.textinputborder);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,0);
        toast.setView(view);
        toast.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.exit_menu, menu);

        // Shows the logged-in SR id as a menu title; a missing preference gives an empty title.
        MenuItem Sr_Id_ID = menu.findItem(R.id.Sr_ID);
        Sr_Id_ID.setTitle(Login_Sr_ID_order);

        // The menu's check-out and log-out items are hidden, so check-out goes only through the
        // button on this screen.
        MenuItem back_check_out = menu.findItem(R.id.action_Check_Out);
        back_check_out.setVisible(false);

        MenuItem back_log_out = menu.findItem(R.id.action_Log_Out);
        back_log_out.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override//use This code for hide keyboard when user touch the screen
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Only a press outside the focused EditText's on-screen bounds clears its focus and hides
        // the keyboard; a tap inside the field leaves both as they are.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are used because getGlobalVisibleRect reports the field's bounds
                // in screen space.
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY()))
                {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view beneath it.
        return super.dispatchTouchEvent( event );
    }

    /**
     * Bound in onCreate; each button opens a screen or starts check-out.
     */
    ImageButton button_order,button_cash,button_note,button_report,button_return,button_people,button_check_out,button_info;

    private ProgressDialog pDialog_next;
    RelativeLayout productImageLayout;
    Bitmap theImage;
    String img;
    String Item_Name;

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;

    int mode = NONE;

}

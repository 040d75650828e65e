/*
 * Lets a user who logged in offline pick a base, dealer, day and route from the local database
 * helper, then move on to the offline order screen. onCreate reads the stored offline ID, loads
 * that ID's bases and wires the base and day spinners. Picking a base reloads the dealer and route
 * spinners, and picking a day reloads routes. Each choice is written to default shared preferences
 * and to static fields. The Next button only proceeds once a route ID has been set, and Back asks
 * for confirmation before starting a notification service and finishing.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class After_OffLine_Login_Activity extends AppCompatActivity {

    private Button btnGoTo_Next;
    private Button btnGuest;

    SQLIteDatabase_LocalDB db;

    /**
     * Backs the base spinner. onCreate replaces it with the database result before SET_Base_Name
     * builds the adapter, so the adapter holds the loaded list.
     */
    public ArrayList<String> Base_Name = new ArrayList<String>();
    /**
     * Parallel to Dealer_ID and Dealer_Mobile: the dealer listener reads all three at the same
     * position, so they must share length and order for one base.
     */
    public ArrayList<String> BaseWise_Dealer_name = new ArrayList<String>();
    public ArrayList<String> Day_Name = new ArrayList<String>();
    /**
     * Static, so its contents outlive this activity instance and are shared by all instances.
     */
    public static ArrayList<String> Dealer_ID = new ArrayList<String>();
    public ArrayList<String> Dealer_Mobile = new ArrayList<String>();
    /**
     * Parallel to DayWise_Route_Name_Offline: the route listener reads both at the same position.
     */
    public ArrayList<String> DayWise_Route_ID_Offline = new ArrayList<String>();
    public ArrayList<String> DayWise_Route_Name_Offline = new ArrayList<String>();

    public static ArrayList<Order_Info_for_Local_DB> get_Dealer_Info;

    Spinner spinnerBase_ID;
    Spinner spinnerDealer_ID;
    Spinner spinnerDay;
    Spinner spinnerRoute;

    ArrayAdapter dataAdapter;

    private ProgressDialog pDialog;

    private TextInputLayout inputLayoutEmail;
    private TextInputLayout inputLayoutPassword;

    /**
     * These static fields keep their last values across instances. D_Id and DealerName are set
     * only by the dealer spinner listener.
     */
    public static String Sr_ID;
    public static String Sr_Pass;
    public static String Login_Sr_ID_offline;
    public static String Sr_Login_Access;
    public static String D_Id;
    public static String DealerName;


    /**
     * An empty value means no route is chosen, and GoToMainClass refuses to continue. Because it
     * is static, a route from an earlier visit stays set until SET_Route_Name finds no routes and
     * clears it.
     */
    public static String send_Route_ID = "";
    public static String send_Route_Name = "";

    /**
     * Holds the most recently selected base; the day listener passes it to SET_Route_Name.
     */
    public static String send_BaseName;
    public static int outlet;

    /**
     * Default shared preferences; every selection is stored under a key ending in "_offline".
     */
    SharedPreferences appData;

    Button button;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_login);

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_after_login);
        setSupportActionBar(toolbar);

        spinnerBase_ID = (Spinner)findViewById(R.id.spinner_base);

        spinnerDealer_ID = (Spinner)findViewById(R.id.spinner_dealer);
        spinnerDay = (Spinner)findViewById(R.id.spinner_Day);
        spinnerRoute = (Spinner)findViewById(R.id.spinner_Route);
        btnGoTo_Next = findViewById(R.id.btn_GoToMain);

        button = findViewById(R.id.button);
        // The generic button is hidden and gets no listener here.
        button.setVisibility(View.GONE);


        try{
            // Falls back to an empty string when no offline ID was ever stored.
            Login_Sr_ID_offline = appData.getString("SR_ID_offline", "");
            Log.d("Rs ddd res ", " Login_Sr_ID >>>> "+Login_Sr_ID_offline);


            Base_Name.clear();

            // The base listener reads Day_Name at the day spinner's selected position, so it needs
            // SET_Day_Name to have added today's entry.
            Base_Name = db.GetToDayBase(Login_Sr_ID_offline);
            SET_Base_Name();
            SET_Day_Name();
        }catch (Exception e){
            // Any failure while loading is only logged, and the screen keeps whichever spinners
            // were already set up.
            e.printStackTrace();
        }



        btnGoTo_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoToMainClass();
            }
        });

    }

    /**
     * Fills the base spinner. Each selection saves the base and refreshes the dealers and the
     * routes that depend on it.
     */
    public void SET_Base_Name(){

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Base_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBase_ID.setAdapter(dataAdapter);
        spinnerBase_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                ((TextView)parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                send_BaseName ="";
                // The list position maps directly to the base name, because the adapter shows
                // Base_Name in order.
                send_BaseName = Base_Name.get(selectedItemPosition);
                BaseWise_Dealer_name.clear();
                TextView my_bt = (TextView) findViewById(R.id.textView5);
                my_bt.setText("");
                my_bt.setText(send_BaseName);

                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Base_Name_Send_offline", send_BaseName);
                // commit writes synchronously, so the base is saved before the dependent spinners
                // reload.
                editor.commit();

                BaseWise_Dealer_name.clear();

                set_DealerName(send_BaseName);
                // Routes depend on both base and day, so they are reloaded here with the day
                // currently chosen.
                SET_Route_Name(send_BaseName, Day_Name.get(spinnerDay.getSelectedItemPosition()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Runs three separate lookups for one base and binds the names to the dealer spinner. For
     * example, with names [A, B] and IDs [10, 20], choosing position 1 gives dealer B with ID 20.
     */
    public void set_DealerName(String base_Name){

        BaseWise_Dealer_name = db.GetBaseWise_Dealer(base_Name);
        Dealer_ID = db.GetBaseWise_Dealer_ID(base_Name);
        Dealer_Mobile = db.GetBaseWise_Dealer_Mobile(base_Name);
        // A new adapter is created on each base change, because the name list is a new object from
        // the database.
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, BaseWise_Dealer_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDealer_ID.setAdapter(dataAdapter);
        spinnerDealer_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                ((TextView)parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                TextView my_bt = (TextView) findViewById(R.id.textView5);
                my_bt.setText("");
                my_bt.setText(BaseWise_Dealer_name.get(position));
                DealerName = "";
                D_Id = "";

                DealerName = BaseWise_Dealer_name.get(position);
                D_Id = Dealer_ID.get(position);

                // The mobile number is saved to preferences but is not kept in a field.
                String get_D_Mobile = Dealer_Mobile.get(position);


                SharedPreferences.Editor editor = appData.edit();
                editor.putString("D_ID_Send_offline", D_Id);
                editor.putString("D_Name_Send_offline", DealerName);
                editor.putString("D_Mobile_Send_offline", get_D_Mobile);
                // ID, name and mobile are committed together, so the three keys always describe
                // the same dealer.
                editor.commit();

                Log.d("Rs ddd res ", "get_D_Id >>>> "+D_Id+"get_DealerName >>>> "+DealerName);

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Acts as the gate to the order screen. It shows a centered toast when no route is set and
     * otherwise starts the offline order activity.
     */
    public void GoToMainClass(){

        try {

            if (send_Route_ID.equals("")) {
                Toast toast = Toast.makeText(getApplicationContext(), "You Have No Route Today !", Toast.LENGTH_LONG);
                View v = toast.getView();
                // The toast's own view gets a custom background before it is recentered and shown.
                v.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.show();
            } else {

                startActivity(new Intent(After_OffLine_Login_Activity.this, Order_Activity_Offline_New_By_Image.class));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds just one entry, today's weekday, so the day spinner offers only today. Locale.ENGLISH
     * keeps the name in English, for example "Monday", whatever the device language.
     */
    public void SET_Day_Name(){
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String string_Day = dateFormat.format(date.getTime());
        // Called once from onCreate, and each new instance starts with an empty list, so no
        // duplicate days build up.
        Day_Name.add(string_Day);

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Day_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDay.setAdapter(dataAdapter);
        spinnerDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                ((TextView)parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                TextView my_bt = (TextView) findViewById(R.id.textView5);
                my_bt.setText("");
                my_bt.setText(Day_Name.get(position));

                String get_Day = Day_Name.get(position);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Day_Name_Send_offline", get_Day);
                editor.commit();
                // Uses the last selected base together with this day, so both spinners feed the
                // same route lookup.
                SET_Route_Name(send_BaseName, get_Day);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the lookup uses the values passed in.
     * Names and IDs come from two queries with the same arguments and are expected to line up.
     */
    public void SET_Route_Name(String send_BaseName, String Day_Name){
        DayWise_Route_Name_Offline = db.GetToDay_Route_Name(send_BaseName,Day_Name);
        DayWise_Route_ID_Offline = db.GetToDay_Route_ID(send_BaseName,Day_Name);
        if (!DayWise_Route_Name_Offline.isEmpty()) {
            dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, DayWise_Route_Name_Offline);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRoute.setAdapter(dataAdapter);
            spinnerRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                    // The same position indexes both route lists, giving a matching ID and name.
                    send_Route_ID = DayWise_Route_ID_Offline.get(position);
                    send_Route_Name = DayWise_Route_Name_Offline.get(position);
                    SharedPreferences.Editor editor = appData.edit();
                    editor.putString("send_Route_ID_offline", send_Route_ID);
                    editor.putString("send_Route_Name_offline", send_Route_Name);
                    editor.commit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
        else {

            // With no routes, the ID is reset to empty so the Next button is blocked, and both
            // lists are emptied before the toast appears.
            send_Route_ID = "";
            DayWise_Route_ID_Offline.clear();
            DayWise_Route_Name_Offline.clear();
            Toast toast = Toast.makeText(getApplicationContext(), "You Have No Route Today !", Toast.LENGTH_LONG);
            View v = toast.getView();
            v.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(v);
            toast.show();
        }
    }

    /**
     * Builds the logout confirmation dialog, with a custom green title bar and a message body
     * placed in a vertical layout.
     */
    private void Dialog(){

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        Intent myService = new Intent(getApplication(), Service_Notification_To_SR.class);
                        // On Yes, the notification service starts before this activity finishes.
                        startService(myService);
                        finish();
                        break;


                    // On No, nothing is done beyond the dialog's default dismissal.
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(After_OffLine_Login_Activity.this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setText("Alert Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#8ec63f"));
        tv.setTextSize(22);
        // Set the message text view
        TextView messageText = new TextView(this);
        messageText.setTypeface(Typeface.SERIF);
        messageText.setText("Are You Want to Logout From Sihir!");
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setPadding(20, 20, 20, 20);
        messageText.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageText.setTextSize(15);
        linearLayout.addView(tv);
        linearLayout.addView(messageText);
        builder.setView(linearLayout);
        // Html.fromHtml makes the button labels bold.
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>No<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Back never leaves directly. It only opens the confirmation dialog, and the activity finishes
     * only when the user picks Yes.
     */
    @Override
    public void onBackPressed() {
        Dialog();
    }
}

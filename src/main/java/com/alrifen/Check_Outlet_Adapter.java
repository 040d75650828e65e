/*
 * Binds parallel string lists of outlet data to rows of the check-outlet list. Each list is
 * indexed by row position, and the row count comes from OutLet_ID, so every other list must be at
 * least that long. A row shows site ID, owner, address, name and payment type. It marks the outlet
 * visited or not by comparing its dealer-wise name with its plain name. Tapping a row writes that
 * row's values into default shared preferences under fixed keys and then opens
 * CheckIn_Main_Activity.
 */
package com.alrifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Check_Outlet_Adapter extends BaseAdapter {
    SharedPreferences appData;

    private Context context;

    /**
     * The adapter keeps references to the caller's lists, not copies, so later changes to those
     * lists appear the next time rows are drawn.
     */
    private ArrayList<String> OutLet_ID;
    private ArrayList<String> DealerWise_Outlet_name;
    private ArrayList<String> DealerWise_Outlet_name_Only;
    private ArrayList<String> Outlet_Owner_Name;
    private ArrayList<String> Outlet_Mobile;
    private ArrayList<String> Outlet_Region_Code;
    private ArrayList<String> Outlet_Zone_Code;
    private ArrayList<String> Outlet_Site_Code;
    private ArrayList<String> Outlet_Chanel;
    private ArrayList<String> Outlet_Sub_Channel;
    private ArrayList<String> Site_Address;
    public ArrayList<String> Site_Payment_Type;
    public ArrayList<String> Site_Limit;
    public ArrayList<String> Site_Balance;
    public ArrayList<String> Site_Order_Expire_Day;
    public ArrayList<String> Outlet_Base_Code;
    private ArrayList<String> Site_Discount_ID;
    public ArrayList<String> avail;
    public ArrayList<String> VAT_TRN;

    /**
     * The parameters arrive in a different order from the field assignments below (site_Address
     * comes sixth), so callers must follow this parameter order.
     */
    public Check_Outlet_Adapter(Context context, ArrayList<String> outLet_ID,
                                ArrayList<String> dealerWiseOutlet_name,
                                ArrayList<String> dealerWiseOutlet_name_Only,
                                ArrayList<String> outlet_Owner_Name,
                                ArrayList<String> outlet_Mobile,
                                ArrayList<String> site_Address,
                                ArrayList<String> outlet_Region_Code,
                                ArrayList<String> outlet_Zone_Code,
                                ArrayList<String> outlet_Site_Code,
                                ArrayList<String> outlet_Chanel,
                                ArrayList<String> outlet_Sub_Channel,
                                ArrayList<String> site_Payment_Type,
                                ArrayList<String> site_Limit,
                                ArrayList<String> site_Balance,
                                ArrayList<String> site_Order_Expire_Day,
                                ArrayList<String> outlet_Base_Code,
                                ArrayList<String> site_Discount_ID,
                                ArrayList<String> avail,
                                ArrayList<String> VAT_TRN) {

        this.context = context;
        this.OutLet_ID = outLet_ID;
        this.DealerWise_Outlet_name = dealerWiseOutlet_name;
        this.DealerWise_Outlet_name_Only = dealerWiseOutlet_name_Only;
        this.Outlet_Owner_Name = outlet_Owner_Name;
        this.Outlet_Mobile = outlet_Mobile;
        this.Outlet_Region_Code = outlet_Region_Code;
        this.Outlet_Zone_Code = outlet_Zone_Code;
        this.Outlet_Site_Code = outlet_Site_Code;
        this.Outlet_Chanel = outlet_Chanel;
        this.Outlet_Sub_Channel = outlet_Sub_Channel;
        this.Site_Address = site_Address;
        this.Site_Payment_Type = site_Payment_Type;
        this.Site_Limit = site_Limit;
        this.Site_Balance = site_Balance;
        this.Site_Order_Expire_Day = site_Order_Expire_Day;
        this.Outlet_Base_Code = outlet_Base_Code;
        this.Site_Discount_ID = site_Discount_ID;
        this.avail = avail;
        this.VAT_TRN = VAT_TRN;
        // Kept once here so every row's click handler can write through the same preferences
        // object.
        appData = PreferenceManager.getDefaultSharedPreferences(context);

    }

    @Override
    public int getCount() {
        // Only OutLet_ID decides the row count; a shorter list elsewhere would throw in getView.
        return OutLet_ID.size();
    }

    @Override
    public Object getItem(int i) {
        return OutLet_ID.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell outlets apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused and only inflated when none is offered, so every field below
        // must be set on every call to overwrite the old row's values.
        if (v == null) {
            View view = new View(context);
            LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
            v = inflater.inflate(R.layout.list_item_check_outlet, parent, false);
        }

        ImageView imageView = v.findViewById(R.id.icon);
        LinearLayout listLayout = v.findViewById(R.id.List_layout);

        TextView OutLetid = v.findViewById(R.id.text1);
        TextView outlet_owner_name = v.findViewById(R.id.text1_owner);

        TextView site_address = v.findViewById(R.id.text_Adress);

        TextView outlet_name = v.findViewById(R.id.text);
        TextView Get_site_Payment_Type = v.findViewById(R.id.text3);

        TextView OutLetName = v.findViewById(R.id.Visited_Status);
        ImageView status_image = v.findViewById(R.id.iicon);

        // All values are final copies for this position so the click listener keeps the row it was
        // created for, even after the view is recycled.
        final String O_ID = OutLet_ID.get(position);
        final String dealer_wise_name = DealerWise_Outlet_name.get(position);
        final String Outlet_name_Only = DealerWise_Outlet_name_Only.get(position);
        final String Outlet_owner_name = Outlet_Owner_Name.get(position);
        final String outlet_mobile = Outlet_Mobile.get(position);
        final String site_address1 = Site_Address.get(position);

        final String Outlet_Region_Code1 = Outlet_Region_Code.get(position);
        final String Outlet_Zone_Code1 = Outlet_Zone_Code.get(position);
        // The site code is shown as "Site ID" and saved under two keys on click.
        final String Outlet_Site_Code1 = Outlet_Site_Code.get(position); // SITE ID
        final String Outlet_Chanel1 = Outlet_Chanel.get(position);
        final String Outlet_Sub_Channel1 = Outlet_Sub_Channel.get(position);
        final String Site_Payment_Type1 = Site_Payment_Type.get(position);
        final String Site_Limit1 = Site_Limit.get(position);
        final String Site_Balance1 = Site_Balance.get(position);
        final String Site_Order_Expire_Day1 = Site_Order_Expire_Day.get(position);
        final String Outlet_Base_Code1 = Outlet_Base_Code.get(position);


        final String Site_Discount_ID1 = Site_Discount_ID.get(position);
        final String availstr = avail.get(position);
        final String VAT_tRN = VAT_TRN.get(position);
        Log.e("Rs VAT_tRN ADAPTER", VAT_tRN);
        imageView.setImageResource(R.drawable.shop_icon);
        OutLetid.setText("Site ID: " + Outlet_Site_Code1);
        outlet_owner_name.setText("Owner Name:" + Outlet_owner_name);
        outlet_owner_name.setTextColor(Color.parseColor("#9900ff"));
        outlet_owner_name.setTypeface(Typeface.DEFAULT_BOLD);
        site_address.setText("Customer Adress:" + site_address1);
        site_address.setTextColor(Color.BLUE);
        outlet_name.setText("Site Name: " + Outlet_name_Only);
        Get_site_Payment_Type.setText("Payment Type: " + Site_Payment_Type1);
        Get_site_Payment_Type.setTextColor(Color.BLUE);

        // Equal names mean "Not Visited" in red; any difference, such as "Shop A" against "Shop A
        // (visited)", means "Visited" in green.
        if (dealer_wise_name.equals(Outlet_name_Only)) {
            OutLetName.setText("Not Visited");
            OutLetName.setTextColor(Color.RED);
            status_image.setBackgroundResource(R.drawable.nn);

        } else {

            OutLetName.setText("Visited");
            OutLetName.setTextColor(Color.GREEN);
            status_image.setBackgroundResource(R.drawable.visited_ok);

        }
        listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Check_OutLet_Id", Outlet_Site_Code1);
                // SP_FOC is reset to an empty string on every outlet selection.
                editor.putString("SP_FOC", "");
                editor.putString("Check_Outlet_name_Only", Outlet_name_Only);
                editor.putString("Outlet_owner_name", Outlet_owner_name);
                editor.putString("Check_outlet_mobile", outlet_mobile);
                editor.putString("Check_site_address", site_address1);


                editor.putString("Outlet_Region_Code", Outlet_Region_Code1);
                editor.putString("Outlet_Zone_Code", Outlet_Zone_Code1);
                editor.putString("Outlet_Site_Code", Outlet_Site_Code1);
                editor.putString("Outlet_Chanel", Outlet_Chanel1);
                editor.putString("Outlet_Sub_Channel", Outlet_Sub_Channel1);

                editor.putString("Check_OutLet_Base_ID", Outlet_Base_Code1);


                editor.putString("Put_Site_Payment_Type", Site_Payment_Type1);
                editor.putString("Site_Limit", Site_Limit1);

                editor.putString("Site_Balance", Site_Balance1);
                editor.putString("Site_Order_Expire_Day", Site_Order_Expire_Day1);
                editor.putString("Site_Discount_ID", Site_Discount_ID1);
                editor.putString("avail", availstr);
                editor.putString("Site_VAT_TRN", VAT_tRN);


                // commit writes synchronously, so all values are stored before the check-in
                // activity is started.
                editor.commit();
                Log.e("Rs VAT_tRN ADAPTER", VAT_tRN);
                // The activity is started through the adapter's context, so that context must be
                // able to start activities.
                Intent in = new Intent(context, CheckIn_Main_Activity.class);
                context.startActivity(in);

            }
        });
        return v;
    }
}

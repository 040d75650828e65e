/*
 * Turns each OrderSummeryDetailClass from OrderSummeryDetailsActivity into one list row of seven
 * text views. It draws from the list it was given by reference. The constructor also reads the
 * "SR_ID" preference into a static field.
 */
package com.alrifen.order_summery;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrifen.R;

import java.util.ArrayList;

public class OrderSummeryDetailsBaseAdapter extends BaseAdapter {

    /**
     * Shared by all instances and replaced by each constructor call.
     */
    private static LayoutInflater inflater = null;
    Context context;
    ArrayList<OrderSummeryDetailClass> userClassArray = new ArrayList<OrderSummeryDetailClass>();
    SharedPreferences appData;
    public static String Login_Sr_ID_order;

    public OrderSummeryDetailsBaseAdapter(Context c, ArrayList<OrderSummeryDetailClass> UserData) {
        context = c;
        userClassArray = UserData;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appData = PreferenceManager.getDefaultSharedPreferences(context);
        Login_Sr_ID_order = appData.getString("SR_ID", "");
    }

    @Override
    public int getCount() {
        return userClassArray.size();
    }

    /**
     * Returns the position, not the row object.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a new row on each call, without reusing the view passed in, and puts the product
     * name and id on two lines of one text view. The net amount shown is the string computed by
     * the activity and is not recalculated here.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.order_summery_details_baseadapter, null);
        holder.tvPIdName = (TextView) rowView.findViewById(R.id.tvPIdName);
        holder.tvQty = (TextView) rowView.findViewById(R.id.tvQty);
        holder.tvTAmt = (TextView) rowView.findViewById(R.id.tvTAmt);
        holder.tvPD = (TextView) rowView.findViewById(R.id.tvPD);
        holder.tvnetAmount = (TextView) rowView.findViewById(R.id.tvnetAmount);
        holder.tvDefaultDiscount = (TextView) rowView.findViewById(R.id.tvDefaultDiscount);
        holder.tvPromotionDiscount = (TextView) rowView.findViewById(R.id.tvPromotionDiscount);
        holder.tvPIdName.setText(userClassArray.get(i).getProduct_Name()+"\n"+userClassArray.get(i).getProduct_id());
        holder.tvQty.setText(userClassArray.get(i).getProduct_Quantity());
        holder.tvTAmt.setText(userClassArray.get(i).getTotal_Item_Price());
        holder.tvPD.setText(userClassArray.get(i).getDiscount());
        holder.tvnetAmount.setText(userClassArray.get(i).getNetAmount());
        holder.tvDefaultDiscount.setText(userClassArray.get(i).getDefault_discount());
        holder.tvPromotionDiscount.setText(userClassArray.get(i).getPromo_discount());

        return rowView;
    }

    /**
     * Holds the seven text views of one row; getView makes a new one for each call.
     */
    public static class Holder {
        TextView tvPIdName,tvQty, tvTAmt,tvPD,tvnetAmount,tvDefaultDiscount,tvPromotionDiscount;

    }
}

/*
 * Adapter that shows the item lines of one GRV order, one row per Grv_SummeryDetailClass. Each
 * getView call inflates a new row and fills six views with name and id, quantity, total price,
 * MRP, damage reason and expiry date. The constructor stores the caller's list as is, so appending
 * to it and notifying updates the rows, and also copies "SR_ID" from default preferences into a
 * static field.
 */
package com.alrifen.grv_summary;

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

public class Grv_SummeryDetailsBaseAdapter extends BaseAdapter {
    Context context;
    /**
     * The initial empty list is replaced by the constructor argument, so the caller's list is the
     * one shown.
     */
    ArrayList<Grv_SummeryDetailClass> userClassArray = new ArrayList<Grv_SummeryDetailClass>();
    SharedPreferences appData;
    public static String Login_Sr_ID_order;

    private static LayoutInflater inflater = null;

    public Grv_SummeryDetailsBaseAdapter(Context context, ArrayList<Grv_SummeryDetailClass> userClassArray) {
        this.context = context;
        this.userClassArray = userClassArray;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appData = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Empty string when no SR id is stored; static, so the last adapter created sets it for
        // all.
        Login_Sr_ID_order = appData.getString("SR_ID", "");
    }

    @Override
    public int getCount() {
        return userClassArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives back the position itself rather than the detail object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        Grv_SummeryDetailsBaseAdapter.Holder holder = new Grv_SummeryDetailsBaseAdapter.Holder();
        // Always inflates a new row and ignores the recycled view passed in.
        final View _view = inflater.inflate(R.layout.grv_order_summery_details_baseadapter, null);

        holder.tvPIdName = (TextView) _view.findViewById(R.id.tvPIdName);
        holder.tvQty = (TextView) _view.findViewById(R.id.tvQty);
        holder.tvTAmt = (TextView) _view.findViewById(R.id.tvTAmt);
        holder.tvPD = (TextView) _view.findViewById(R.id.tvPD);//mrp
        holder.tvnetAmount = (TextView) _view.findViewById(R.id.tvnetAmount);//damage reason
        holder.tvDefaultDiscount = (TextView) _view.findViewById(R.id.tvDefaultDiscount);//expiry date

        // Name and id share one view on two lines; a null value is printed as the text "null".
        holder.tvPIdName.setText(userClassArray.get(position).getProduct_Name() + "\n" +userClassArray.get(position).getProduct_id());
        holder.tvQty.setText(userClassArray.get(position).getProduct_Quantity());
        holder.tvTAmt.setText(userClassArray.get(position).getTotal_Item_Price());
        holder.tvPD.setText(userClassArray.get(position).getMrp());
        holder.tvnetAmount.setText(userClassArray.get(position).getDamage_reason());
        holder.tvDefaultDiscount.setText(userClassArray.get(position).getExpiry_date());


        return _view;

    }

    /**
     * Created per row and never set as a view tag, so it only names the looked-up views.
     */
    public static class Holder {
        TextView tvPIdName, tvQty, tvTAmt, tvPD,tvnetAmount,tvDefaultDiscount, tvPromotionDiscount;
    }
}

/*
 * Adapter that turns a list of GRV order summaries into list rows, each row showing order id,
 * outlet id, order date, outlet name, total amount and party GRV number. The constructor keeps the
 * caller's list, stores a layout inflater in a static field and copies the "SR_ID" preference into
 * a public static field. getView builds a new row on every call, and refreshEvents swaps the list
 * contents in place and then notifies through the static adapter field, so that field must refer
 * to the adapter whose list changed.
 */
package com.alrifen.grv_summary;

import android.app.ProgressDialog;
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
import java.util.List;

public class Grv_OrderSummeryBaseAdapter extends BaseAdapter {
    /**
     * Shared reference that refreshEvents notifies; nothing in this class sets it.
     */
    public static Grv_OrderSummeryBaseAdapter adapter;
    Context context;
    ArrayList<Grv_OrderSummeryClass> userClassArray = new ArrayList<Grv_OrderSummeryClass>();
    SharedPreferences appData;
    public static String Login_Sr_ID_order;
    private ProgressDialog pDialog;
    /**
     * Static, so each new adapter overwrites the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;

    public Grv_OrderSummeryBaseAdapter(Context context, ArrayList<Grv_OrderSummeryClass> userClassArray) {
        this.context = context;
        this.userClassArray = userClassArray;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appData = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Falls back to an empty string when no "SR_ID" is stored; being static, the most recently
        // built adapter decides its value.
        Login_Sr_ID_order = appData.getString("SR_ID", "");
    }

    @Override
    public int getCount() {
        return userClassArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as a boxed Integer, not the summary object at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        Holder holder = new Holder();
        // The recycled view argument is ignored, so every call inflates and looks up a fresh row.
        final View _view = inflater.inflate(R.layout.grv_order_summery_baseadapter, null);
        holder.tvOrderID = (TextView) _view.findViewById(R.id.tvOrderID);
        holder.tvOId = (TextView) _view.findViewById(R.id.tvOId);
        holder.tvOdate = (TextView) _view.findViewById(R.id.tvOdate);
        holder.tvOName = (TextView) _view.findViewById(R.id.tvOName);
        holder.tvOAmt = (TextView) _view.findViewById(R.id.tvOAmt);
        holder.tvStatus = (TextView) _view.findViewById(R.id.tvStatus);

        holder.tvOrderID.setText(userClassArray.get(position).getGRV_Order_Id());
        holder.tvOId.setText(userClassArray.get(position).getOutLet_ID());
        holder.tvOdate.setText(userClassArray.get(position).getGrv_Order_date());
        holder.tvOName.setText(userClassArray.get(position).getOutLet_Name());
        holder.tvOAmt.setText(userClassArray.get(position).getGRV_Order_Total_Amount());
        // The status view is filled with the party GRV number, not with the status field.
        holder.tvStatus.setText(userClassArray.get(position).getParty_GRV_number());

        userClassArray.get(position).getOutLet_ID();
        userClassArray.get(position).getOutLet_Name();
        userClassArray.get(position).getDate();
        userClassArray.get(position).getOrder_ID();
        userClassArray.get(position).getOrder_Amount();
        userClassArray.get(position).getStatus();

        return _view;
    }
    /**
     * The list is cleared before copying, so passing the adapter's own list leaves it empty; a
     * list of 3 events replaces whatever was shown with exactly those 3.
     */
    public void refreshEvents(List<Grv_OrderSummeryClass> events) {
        this.userClassArray.clear();
        this.userClassArray.addAll(events);
        adapter.notifyDataSetChanged();
    }

    /**
     * A fresh holder is made on every getView call and is never attached to the view, so it only
     * groups the six lookups.
     */
    public static class Holder {

        TextView tvOrderID, tvOId, tvOdate, tvOName, tvOAmt, tvStatus;

    }
}

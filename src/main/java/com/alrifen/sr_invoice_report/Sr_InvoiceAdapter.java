package com.alrifen.sr_invoice_report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrifen.R;
import com.alrifen.spacial_foc.BuildingInfo;
import com.alrifen.spacial_foc.DataHelper;

import java.util.ArrayList;

/**
 * Feeds a ListView from a list of Sr_InvoiceClass, one row per invoice built from the
 * sr_invoice_list_adapter layout with four text fields. The list passed to the constructor is kept
 * by reference, and the row count follows its size.
 */
public class Sr_InvoiceAdapter extends BaseAdapter {
    Context context;
    private static LayoutInflater inflater;
    ArrayList<Sr_InvoiceClass> userClassArray = new ArrayList<>();
    private DataHelper dbHelper;
    BuildingInfo buildingInfo;

    public Sr_InvoiceAdapter(Context applicationContext, ArrayList<Sr_InvoiceClass> userClassArray) {
        this.context = applicationContext;
        this.userClassArray = userClassArray;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return userClassArray.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }


    @Override
    public long getItemId(int i) {
        // The row position doubles as the row's id.
        return i;
    }
    public class Holder {

        TextView tvinvoice_code, tvsite_id, tvSite_Name, tvamount;


    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row, fills a fresh Holder with its four TextViews and sets them
        // from the item at position i, showing the stored strings unchanged.
        final Holder holder;
        holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.sr_invoice_list_adapter, null);
        holder.tvinvoice_code= (TextView) rowView.findViewById(R.id.tvinvoice_code);
        holder.tvsite_id = (TextView) rowView.findViewById(R.id.tvsite_id);
        holder.tvSite_Name = (TextView) rowView.findViewById(R.id.tvSite_Name);
        holder.tvamount = (TextView) rowView.findViewById(R.id.tvamount);


        holder.tvinvoice_code.setText(userClassArray.get(i).getInvoice_code());
        holder.tvsite_id.setText(userClassArray.get(i).getSite_id());
        holder.tvSite_Name.setText(userClassArray.get(i).getSite_Name());
        holder.tvamount.setText(userClassArray.get(i).getAmount());


        return rowView;
    }
}

/*
 * Feeds DpCategorySubClass items to a ListView, reusing the dp_category_listview row layout and
 * tvCategory text view of the category screen. Each row shows getCategory_Name() of its item, and
 * a tap starts DpSubCategoryActivity with that value under the Category_Name extra key.
 */
package com.alrifen.spacial_foc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrifen.R;

import java.util.ArrayList;

public class DpCategorySubAdapter extends BaseAdapter {
    /**
     * Shared by all instances; each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    ArrayList<DpCategorySubClass> userClassArray = new ArrayList<DpCategorySubClass>();
    Context context;
    public DpCategorySubAdapter(Context context, ArrayList<DpCategorySubClass> userClassArray) {

        this.context = context;
        this.userClassArray = userClassArray;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return userClassArray.size();
    }

    @Override
    public Object getItem(int position) {
        return (Object)position;
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    public class Holder
    {
        TextView tvCategory;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;

            rowView = inflater.inflate(R.layout.dp_category_listview , null);
            holder.tvCategory = (TextView) rowView.findViewById(R.id.tvCategory);
            holder.tvCategory.setText(userClassArray.get(position).getCategory_Name());
            Log.e("DETA",userClassArray.get(position).getCategory_Name());
            // A final copy captured by the listener, so each row starts the next screen with its
            // own value.
            final String Category_Name = userClassArray.get(position).getCategory_Name();

            rowView.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Intent i = new Intent(context, DpSubCategoryActivity.class);
                                               i.putExtra("Category_Name", Category_Name);
                                               context.startActivity(i);
                                           }

                                       });


        return rowView;
    }
}

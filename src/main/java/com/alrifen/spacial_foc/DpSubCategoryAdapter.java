/*
 * Binds DpSubCategoryClass rows to the dp_sub_category layout, showing name, cartons, unit and
 * pieces. Tapping a row opens a dialog with two fields: Done copies a whole-number entry from
 * etDiscount into the row's cartons and from etPrice into its pieces, then redraws the list; Close
 * leaves the row unchanged. The list is the caller's own object, so these edits are visible to
 * whoever passed it in.
 */
package com.alrifen.spacial_foc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrifen.R;

import java.util.ArrayList;

public class DpSubCategoryAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which is kept by
     * reference.
     */
    ArrayList<DpSubCategoryClass> userClassArray = new  ArrayList<DpSubCategoryClass>();

    /**
     * Static, so each new adapter replaces the inflater for all instances.
     */
    private static LayoutInflater inflater = null;
    Context context;
    TextWatcher t1;
    BuildingInfo buildingInfo;
    private DataHelper dbHelper;

    public DpSubCategoryAdapter(Context context, ArrayList<DpSubCategoryClass> arrayList) {
        this.context = context;
        this.userClassArray = arrayList;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return userClassArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the row object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // convertView is never reused: each call inflates a fresh row and a new Holder.
        final Holder holder = new Holder();
        View vi = convertView;

            vi = inflater.inflate(R.layout.dp_sub_category, null);
            holder.tvProductName = (TextView) vi.findViewById(R.id.tvProductName);
            holder.etUnit = (TextView) vi.findViewById(R.id.etUnit);
            holder.ckCase = (CheckBox) vi.findViewById(R.id.ckCase);

            holder.etCartoon = (TextView) vi.findViewById(R.id.etCartoon);

            holder.etPics = (TextView) vi.findViewById(R.id.etPics);

            dbHelper = new DataHelper(context);

            vi.setTag(holder);

            // The checkbox is also stored under its own id as a keyed tag, apart from the holder
            // tag.
            vi.setTag(R.id.ckCase, holder.ckCase);


            // After the dialog changes a row, notifyDataSetChanged calls getView again, and these
            // lines show the new values.
            holder.tvProductName.setText(userClassArray.get(position).getItem_Name());
            holder.etCartoon.setText(userClassArray.get(position).getCartoon());
            holder.etUnit.setText(userClassArray.get(position).getUnit());
            holder.etPics.setText(userClassArray.get(position).getPics());
            String name = userClassArray.get(position).getItem_Name();
            String code = userClassArray.get(position).getItem_Code();
            String united = userClassArray.get(position).getUnit();
            // Captured as finals so the click listeners below can read this row's price.
            final String Dp_Price = userClassArray.get(position).getDp_Price();
            final String cartoon_q = userClassArray.get(position).getCartoon();
            holder.etCartoon.setText(userClassArray.get(position).getCartoon());


        // Each tap builds a new dialog for this position; position is final, so the listeners
        // always edit this row.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("pos",""+position);

                LayoutInflater inflater = LayoutInflater.from(context);
                View subView = inflater.inflate(R.layout.foc_dialog_layout,null);

                // The etPrice field's text goes to the row's pieces and etDiscount's to its
                // cartons.
                final EditText etLvPrice = (EditText)subView.findViewById(R.id.etPrice);
                final EditText etLvDiscount = (EditText)subView.findViewById(R.id.etDiscount);
                final TextView tvNotify = (TextView)subView.findViewById(R.id.tvNotify);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(subView);
                builder.setCancelable(false);
                // Null listeners here; the real handlers are attached after show(), which keeps
                // Done from closing the dialog on its own.
                builder.setPositiveButton("Done",null);
                builder.setNegativeButton("Close",null);

                final AlertDialog alertDialog = builder.create();

                // getButton returns the buttons only once the dialog is shown, so show() must come
                // first.
                alertDialog.show();

                Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.e("dataF",etLvDiscount.getText().toString()+"->"+etLvPrice.getText().toString());

                        Log.e("Dk1",etLvDiscount.getText().toString());

                        // Only whole cartons are taken, as the save parses them as integers; other
                        // input leaves cartons unchanged.
                        if(!etLvDiscount.getText().toString().matches("[0-9]+"))
                        { }else{
                            Log.e("Dk2", etLvDiscount.getText().toString());

                            // Cartons are stored before the price arithmetic below, so a failing
                            // parse there does not undo the change.
                            userClassArray.get(position).setCartoon(etLvDiscount.getText().toString());
                            Log.e("array1", userClassArray.get(position).getCartoon());

                            Log.e("array1", holder.etCartoon.getText().toString());

                            Log.e("dp price", "" + Dp_Price);

                            String dp_price = userClassArray.get(position).getCartoon();

                            String total_qty = userClassArray.get(position).getPics();

                            // Both values are parsed as doubles: cartons from the row and Dp_Price
                            // from the local lookup; e.g. 3 cartons at 2.5 give 7.5.
                            Double val1 = Double.valueOf(dp_price);



                            Double val2 = Double.valueOf(Dp_Price);

                            Double sum = (val1 * val2);

                        }


                        Log.e("KB2",  userClassArray.toString());

                        // The same rule applies to pieces: anything but whole pieces keeps the old value.
                        if(!etLvPrice.getText().toString().matches("[0-9]+"))
                        { }else {

                            // Pieces are stored the same way, independently of whether the cartons
                            // field was accepted.
                            userClassArray.get(position).setPics(etLvPrice.getText().toString());
                            Log.e("array1", userClassArray.get(position).getPics());

                            // In this branch the product is also cartons times price; the new
                            // pieces value is not part of it.
                            String dp_price = userClassArray.get(position).getCartoon();

                            String total_qty = userClassArray.get(position).getPics();

                            Double val1 = Double.parseDouble(dp_price);
                            Double val2 = Double.parseDouble(Dp_Price);

                            Double sum = (val1 * val2);

                        }

                            // Runs whether or not either field was accepted, so Done always
                            // refreshes the list and closes the dialog.
                            notifyDataSetChanged();
                            alertDialog.dismiss();
                    }
                });

                Button buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close discards whatever was typed; the row keeps its previous values.
                        alertDialog.dismiss();
                        Toast.makeText(context, "Finish", Toast.LENGTH_LONG).show();
                    }
                });


            }
        });


        return vi;
    }


    /**
     * Holds one row's views; the same holder instance is captured by that row's Done listener.
     */
    public class Holder {
        TextView tvProductName, etUnit,etCartoon,etPics;
        CheckBox ckCase;
        private TextInputLayout input_layout_cartoon;
    }
}

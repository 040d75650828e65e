/*
 * Lets the user choose a sales type, Dealer or Others, from a spinner, then opens the matching
 * sales fragment in the activity's frame container. The spinner listener writes the chosen label
 * into the static Sales_Type, which the Next button reads. Each transaction is added to the back
 * stack, so back returns to this chooser.
 */
package com.alrifen;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Direct_Sales_Main_Fragment extends Fragment {
    Spinner spinner_Sales_Type;

    /**
     * Static, so the last choice outlives this fragment instance until the spinner sets it again.
     */
    public  static String Sales_Type;

    public ArrayList<String> Sales_Type_Array = new ArrayList<>();
    ArrayAdapter dataAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.direct_sales_main_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner is found through the activity's view tree and the button through this
        // fragment's own view; both lookups need the layout to be inflated by now.
        spinner_Sales_Type = (Spinner) getActivity().findViewById(R.id.spinner_Sale_Type);


        Button button_next = (Button) getView().findViewById(R.id.button_next);

        // listen to button click
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact value "Dealer" opens the dealer fragment; "Others" and any other
                // value take the else branch.
                if (Sales_Type.equals("Dealer")) {
                    Direct_Dealer_Sales_Fragment blank_order = new Direct_Dealer_Sales_Fragment();
                    FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, blank_order);
                    transaction.addToBackStack(null);
                    transaction.commit();

                    getActivity().setTitle("Brightmoor >Direct Dealer Sales");
                } else {

                    Direct_Others_Sales_Fragment direct_others_sales_fragment = new Direct_Others_Sales_Fragment();
                    FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, direct_others_sales_fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();

                    getActivity().setTitle("Brightmoor >Direct Others Sales");

                }

            }
        });

        // Called after the button listener is set; a Spinner reports its initial selection once it
        // is laid out, which sets Sales_Type to "Dealer" at position 0.
        SET_OutLet_name();

    }

    public void SET_OutLet_name() {
        // Cleared first so that repeated calls do not add duplicate entries.
        Sales_Type_Array.clear();

        Sales_Type_Array.add("Dealer");

        Sales_Type_Array.add("Others");

        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Sales_Type_Array);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Sales_Type.setAdapter(dataAdapter);
        // The listener turns the selected row's text white and stores its label, so position 0
        // gives "Dealer" and position 1 gives "Others".
        spinner_Sales_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // On selecting a spinner item

                try {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The label is copied from the backing list rather than read from the view, so it
                // matches the strings compared in the Next button handler.
                Sales_Type = "";
                Sales_Type = Sales_Type_Array.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}

/*
 * Lets the user apply one order-wide discount, either as a fixed amount or as a percentage of the
 * order total passed in through the starting intent, and then shows the discount and the payable
 * amount. The save button checks that exactly one of the two fields holds text and computes the
 * result. When the discount is below the total, it stores the discount under order_level_price in
 * default shared preferences, along with a special_block entry, and reveals the finalize button.
 * Finalize opens UAE_Selected_Item_Display_Activity and closes this screen.
 */
package com.alrifen.special_order_discount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrifen.R;
import com.alrifen.UAE_Selected_Item_Display_Activity;

public class OrderLevelActivity extends AppCompatActivity {
    Button btnOrderFinalize,btnSaveOrderDiscount;
    EditText etPrice,etPercentage,etTotalAmt,etSp,etPayableAmt;
    TextView tvTotalAmount,tvError;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_level);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The total arrives as text under the T_P_Amt extra and is parsed again on every save;
        // getExtras() returns null when the starting intent carries no extras, so callers must
        // supply this one.
        final String totalAmount = getIntent().getExtras().getString("T_P_Amt");

        tvTotalAmount = (TextView)findViewById(R.id.tvTotalAmount);
        etPrice = (EditText)findViewById(R.id.etPrice);
        etPercentage = (EditText)findViewById(R.id.etPercentage);
        btnSaveOrderDiscount = (Button)findViewById(R.id.btnSaveOrderDiscount);
        etTotalAmt = (EditText)findViewById(R.id.etTotalAmt);
        etSp = (EditText)findViewById(R.id.etSp);
        etPayableAmt = (EditText)findViewById(R.id.etPayableAmt);
        btnOrderFinalize = (Button)findViewById(R.id.btnOrderFinalize);
        tvError= (TextView)findViewById(R.id.tvError);



        tvTotalAmount.setText("Total Amount: "+totalAmount);


        // These focus listeners ignore whether focus was gained or lost, so any focus change on
        // one field empties the other; moving from a filled price into the percentage field clears
        // the price, which keeps both inputs from holding values at once.
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etPercentage.setText("");
            }
        });
        etPercentage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etPrice.setText("");
            }
        });
        btnSaveOrderDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String price = etPrice.getText().toString();
                String percentage = etPercentage.getText().toString();
                Log.e("Data",price+"->"+percentage);

                // The total field is refreshed on every save click, before any check, so it shows
                // even when the input is then rejected.
                etTotalAmt.setText(totalAmount);
                // Exactly one of price and percentage must be non-empty; matches("") is true only
                // for an empty string, and both the all-empty and the all-filled cases give the
                // same message.
                if (price.matches("") && percentage.matches(""))
                {
                    Toast.makeText(getApplicationContext(),"Select only one price",Toast.LENGTH_LONG).show();
                }
                else if(!price.matches("") && !percentage.matches(""))
                {
                    Toast.makeText(getApplicationContext(),"Select only one price",Toast.LENGTH_LONG).show();
                }
                else if(!price.matches(""))
                {
                    //Calculation
                    Double p;
                    try {
                        p = Double.valueOf(price);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),"Enter a valid price",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A total that isn't a number makes Double.valueOf throw NumberFormatException,
                    // and nothing here catches it.
                    Double tk = Double.valueOf(totalAmount);
                    // Example: a total of 200 and a price of 50 give subTotal 150.0; a price of
                    // 200 or more fails the check below and hides the finalize button.
                    Double subTotal = tk - p;

                    if (p < tk)
                    {
                        btnOrderFinalize.setVisibility(View.VISIBLE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // The special price is shown exactly as typed ("50"), while the payable
                        // amount uses Double's text form ("150.0").
                        etSp.setText(""+price);
                        etPayableAmt.setText(""+ subTotal);
                        editor.putString("order_level_price",""+price);
                        editor.putString("special_block", "17");
                        // commit() writes synchronously, so the stored values are in place before
                        // the finalize click can be handled and the next screen opened.
                        editor.commit();
                    }
                    else
                    {
                        btnOrderFinalize.setVisibility(View.INVISIBLE);
                        tvError.setText("SP Discount is larger then Total Amount!!");
                    }

                }
                else {
                    //calculation

                    Double tk = Double.valueOf(totalAmount); // Total tk
                    Double percentageValue;
                    try {
                        percentageValue = Double.valueOf(percentage);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),"Enter a valid percentage",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Example: a total of 200 at 10 percent gives discount 20.0 and subTotal
                    // 180.0; 100 percent or more makes the discount not less than the total and
                    // takes the error branch.
                    Double discount = (tk * percentageValue)/100;
                    Double subTotal = tk - discount;
                    if (discount < tk)
                    {

                        btnOrderFinalize.setVisibility(View.VISIBLE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        etSp.setText(""+ discount);
                        etPayableAmt.setText("" + subTotal);
                        // Here the stored order_level_price is the computed discount amount, not
                        // the entered percentage, so both branches store an amount under this key.
                        editor.putString("order_level_price",""+discount);
                        Log.e("Discount",""+discount);
                        editor.putString("special_block", "17");
                        editor.commit();
                    }
                    else
                    {
                        btnOrderFinalize.setVisibility(View.INVISIBLE);
                        tvError.setText("SP Discount is larger then Total Amount!!");
                    }
                }

            }
        });
        btnOrderFinalize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() removes this screen after starting the next one, so back navigation
                // from there skips it.
                Intent intent = new Intent(OrderLevelActivity.this,UAE_Selected_Item_Display_Activity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}

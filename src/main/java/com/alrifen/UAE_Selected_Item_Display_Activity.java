/*
 * Shows the checked-in outlet's UAE order lines from the local database as a table with totals,
 * lets a line's quantity be changed or the line deleted, and posts the order line by line. On
 * every onCreate it first spreads any order-level discount from the prefs over the stored lines,
 * then reads the lines back to draw the rows and totals, so each edit or delete restarts the
 * screen through go() to redo both steps. Send_Order fires one request per line and Order_Response
 * counts the answers. Only when every line is confirmed are the prefs, cart and tag tables cleared
 * and the outlet menu reopened. The outlet, dealer, route and order ID are kept in static fields.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.alrifen.spacial_foc.DpCategoryActivity;
import com.alrifen.special_order_discount.OrderLevelActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The UAE cart of the checked-in outlet: the lines of Order_Table_Uae with their discounts, GST and
 * VAT and the order-level (SP) discount that OrderLevelActivity leaves in the prefs. A line is edited
 * or deleted from its row; the order goes to Products_Order.php one line at a time, as the legacy
 * cart Display_Added_Order_Item_Activity sends it, after which check-out is allowed.
 */
public class UAE_Selected_Item_Display_Activity extends AppCompatActivity {

    /**
     * Local database helper behind every read and write of the cart lines and the promotion tag
     * tables.
     */
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    TableLayout table;
    TextView tv_Total, tv_Discount, tv_Vat, tv_Sp, tv_Payable;
    EditText edt_Delivery_Date, EditTextItem_Qty;
    Button btn_Send, btn_Order_Level, btn_Special_Foc;
    /**
     * The lines last read by Show_Order_Items; Send_Order posts from this list and drops each line
     * the server confirms, so after a partial send it holds only the unsent lines.
     */
    ArrayList<Order_Info_for_Local_DB2> get_Order_Details_Uae;
    String Post_Order_Url = Config.web_app + "Products_Order.php";
    /**
     * Refilled from the prefs on every onCreate; order_Unique_ID is read back by the tests to find
     * the rows the server stored.
     */
    public static String Login_Sr_ID_order, D_Id_get, DealerName_get, Route_ID_get, Get_Outlet_Id,
            Get_OutLet_Name, Get_Outlet_Mobile_Number, Payment_Type, order_level_price, special_block,
            order_Unique_ID;
    /**
     * Net payable from the last Show_Order_Items, handed to OrderLevelActivity as T_P_Amt.
     */
    public static float Payable_Amount;
    /**
     * Number of answers, and of confirmed lines, for the current send; both are reset at the start
     * of Send_Order.
     */
    int Response_Counter, Success_Counter;
    /**
     * Set once any line is stored, so later sends from this screen reuse order_Unique_ID and the
     * server sees a single order.
     */
    boolean Part_Sent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uae_selected_item_display_layout);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_uae_selected);
        toolbar.setTitle("Show Added Order Item");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing key gives an empty string, except that payment type falls back to Cash and the
        // two special values fall back to "0", which parse() reads as no discount.
        Login_Sr_ID_order = appData.getString("SR_ID", "");
        D_Id_get = appData.getString("D_ID_Send", "");
        DealerName_get = appData.getString("D_Name_Send", "");
        Route_ID_get = appData.getString("New_send_Route_ID", "");
        Get_Outlet_Id = appData.getString("Check_OutLet_Id", "");
        Get_OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
        Get_Outlet_Mobile_Number = appData.getString("Check_outlet_mobile", "");
        Payment_Type = appData.getString("Put_Site_Payment_Type", "Cash");
        order_level_price = appData.getString("order_level_price", "0");
        special_block = appData.getString("special_block", "0");

        ((TextView) findViewById(R.id.tv_uae_selected_outlet)).setText(Get_Outlet_Id + " - " + Get_OutLet_Name);
        table = (TableLayout) findViewById(R.id.view_table_uae_selected);
        tv_Total = (TextView) findViewById(R.id.tv_uae_total_amt);
        tv_Discount = (TextView) findViewById(R.id.tv_uae_discount_amt);
        tv_Vat = (TextView) findViewById(R.id.tv_uae_vat_amt);
        tv_Sp = (TextView) findViewById(R.id.tv_uae_sp_discount);
        tv_Payable = (TextView) findViewById(R.id.tv_uae_payable_amt);
        edt_Delivery_Date = (EditText) findViewById(R.id.edt_uae_delivery_date);
        btn_Send = (Button) findViewById(R.id.btn_uae_send_order);
        btn_Order_Level = (Button) findViewById(R.id.btn_uae_order_level);
        btn_Special_Foc = (Button) findViewById(R.id.btn_uae_special_foc);

        // Default delivery two days ahead, in the legacy cart's format
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, 2);
        // The "yyyy-M-d" pattern leaves month and day without leading zeros; the field stays
        // editable, and its text is sent as Delivery_Date.
        edt_Delivery_Date.setText(new SimpleDateFormat("yyyy-M-d").format(today.getTime()));

        // Must run before Show_Order_Items, which reads back the P_Discount shares and VAT amounts
        // this method writes to the database.
        Apply_Order_Level_Discount();
        Show_Order_Items();

        // One special (order-level discount or special free goods) per order: both leave
        // special_block = "17"
        if (special_block.equals("17")) {
            btn_Order_Level.setVisibility(View.GONE);
            btn_Special_Foc.setVisibility(View.GONE);
        }

        btn_Order_Level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UAE_Selected_Item_Display_Activity.this, OrderLevelActivity.class);
                // The payable is sent as text; this screen then finishes, and the order-level
                // screen is the one that reopens the cart.
                intent.putExtra("T_P_Amt", "" + Payable_Amount);
                startActivity(intent);
                finish();
            }
        });

        btn_Special_Foc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes here too, so the cart is rebuilt from the database when the special
                // free goods flow returns to it.
                startActivity(new Intent(UAE_Selected_Item_Display_Activity.this, DpCategoryActivity.class));
                finish();
            }
        });

        btn_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Send_Order();
            }
        });
    }

    /**
     * Spreads the order-level discount over the paid lines by their amount (kept in P_Discount) and
     * takes the VAT on what is left.
     */
    void Apply_Order_Level_Discount() {
        // A missing, zero or unreadable discount returns at once and leaves every line's stored
        // share and VAT as they are.
        float sp = parse(order_level_price);
        if (sp <= 0) return;
        ArrayList<Order_Info_for_Local_DB2> lines = db.add_Show_Data();
        float gross = 0;
        // Gross value of the order is the sum of line amounts, with free lines counting as zero.
        for (Order_Info_for_Local_DB2 l : lines) gross += parse(l.getP_T_Price());
        if (gross <= 0) return;
        for (Order_Info_for_Local_DB2 l : lines) {
            float g = parse(l.getP_T_Price());
            // Free lines take no share, so their VAT stays as stored.
            if (g == 0) continue;
            // Proportional share: a 10.00 discount over lines of 30.00 and 70.00 gives 3.00 and
            // 7.00, and the shares add up to the discount up to float rounding.
            float share = sp * g / gross;
            // VAT base is the amount less the default, promotion and order-level discounts, plus
            // GST on the full amount; one line of 1.00 with a 0.40 share and no GST has a base of
            // 0.60, and 5 % VAT on it is 0.03.
            float base = g - parse(l.getDefault_discount()) - parse(l.getPromo_discount()) - share
                    + g * parse(l.getGst()) / 100;
            // Runs again on every onCreate, so after a line is edited or deleted the discount is
            // spread again over the lines that remain.
            db.update_discount_price(l.getP_Id(), Float.toString(share));
            db.update_Vat_Amount(l.getP_Id(), base * parse(l.getVat_Percent()) / 100);
        }
    }

    /**
     * One row per line: item, quantity (pcs), rate, amount, discount, VAT; then the totals.
     */
    void Show_Order_Items() {
        get_Order_Details_Uae = db.add_Show_Data();
        // Cleared first because rows are only ever added here; the header is built with a null
        // line, which gives it the header border and no click.
        table.removeAllViews();
        table.addView(row(null, "Item", "Qty", "Rate", "Amount", "Disc", "VAT"));
        float total = 0, discount = 0, sp = 0, gst = 0, vat = 0;
        for (final Order_Info_for_Local_DB2 l : get_Order_Details_Uae) {
            float g = parse(l.getP_T_Price());
            // Only the default and promotion discounts go here; the order-level share is summed
            // separately into sp.
            float d = parse(l.getDefault_discount()) + parse(l.getPromo_discount());
            float v = parse(l.getVat_Amt());
            total += g;
            discount += d;
            sp += parse(l.getP_Discount());
            // GST is charged on the full line amount, before any discount.
            gst += g * parse(l.getGst()) / 100;
            vat += v;
            table.addView(row(l, l.getP_Id() + "-" + l.getP_Item(), l.getP_Qty(), l.getRate(),
                    g == 0 ? "FOC" : fmt(g), fmt(d), fmt(v)));
        }
        // One 1.00 line with a 0.40 share and 0.03 VAT gives 1.00 - 0 - 0.40 + 0 + 0.03 = 0.63.
        Payable_Amount = total - discount - sp + gst + vat;
        tv_Total.setText("Total Amount: " + fmt(total));
        tv_Discount.setText("Discount: " + fmt(discount));
        tv_Vat.setText("GST: " + fmt(gst) + "  VAT: " + fmt(vat));
        tv_Sp.setText("SP Discount: " + fmt(sp));
        tv_Payable.setText("Net Payable: " + fmt(Payable_Amount));
    }

    /**
     * Builds one row of centred text cells; a non-null line makes the row open that line's edit
     * dialog when tapped, and null builds the header.
     */
    TableRow row(final Order_Info_for_Local_DB2 line, String... cells) {
        TableRow tr = new TableRow(this);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(cells[i]);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(line == null ? R.drawable.header_row_border : R.drawable.row_border);
            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
            // The weights split the row's width: 0.30 for the first column and 0.14 for each of
            // the header's five others, 1.00 in all.
            lp.weight = i == 0 ? 0.30f : 0.14f;
            tv.setLayoutParams(lp);
            tr.addView(tv);
        }
        if (line != null) {
            tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLogRowData(line);
                }
            });
        }
        return tr;
    }

    /**
     * Update sets the typed quantity (pcs), Delete removes the line; Cancel does nothing.
     */
    public void showLogRowData(final Order_Info_for_Local_DB2 line) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Negative is Delete and positive is Update; the neutral Cancel matches no case,
                // so the dialog just closes.
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(line);
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_update(line);
                        break;
                }
            }
        };
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LinearLayout r = new LinearLayout(this);
        r.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#8ec63f"));
        title.setTextSize(18);

        TextView l1 = new TextView(this);
        l1.setText("Item_Code: " + line.getP_Id() + "\nItem_Name: " + line.getP_Item() + "\nItem_Qty (Pcs):");
        l1.setPadding(20, 10, 10, 10);

        // Kept in a field because goto_update reads the typed quantity from it only after Update
        // is pressed.
        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(line.getP_Qty());
        // Puts the cursor after the current quantity.
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        r.addView(title);
        r.addView(l1);
        r.addView(EditTextItem_Qty);
        dialog.setView(r);
        dialog.setPositiveButton(Html.fromHtml("<b>Update<b>"), listener);
        dialog.setNegativeButton(Html.fromHtml("<b>Delete<b>"), listener);
        dialog.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), listener);
        dialog.show();
    }

    /**
     * A plain line is repriced at its rate for the new quantity, with its default discount percent
     * and VAT; a promotion line (free item, FOC tag or slab discount) only changes through its slab.
     */
    public void goto_update(Order_Info_for_Local_DB2 line) {
        // Resolves the line's product code from its local row ID; every later lookup and update is
        // keyed by this code.
        String P_ID = db.Check_Item_ID_From_Order_UAE("" + line.getID());
        String Update_Item_Qty = EditTextItem_Qty.getText().toString();
        float qty = parse(Update_Item_Qty);
        String tag = db.Check_Get_FOC_Ref_Tag(P_ID);
        // A line counts as a promotion line if it is a free item in the tag table, carries an FOC
        // tag, or has a promotion discount; such lines are refused and left unchanged.
        if (db.Check_Item_ID_From_Free_Tag_Table(P_ID) == 1 || (tag != null && !tag.equals(""))
                || parse(db.Get_Item_Promo_discount_From_Order_UAE(P_ID)) > 0) {
            Toast.makeText(getApplicationContext(), "Promotion Item! Delete And Add Again", Toast.LENGTH_LONG).show();
            return;
        }
        float factor = parse(line.getP_Item_Factor());
        // A zero, negative or unreadable quantity, or a missing factor, is refused before the
        // division below.
        if (qty <= 0 || factor <= 0) {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
            return;
        }
        // Pieces divided by pieces per carton, times the carton price; 96 pcs with a factor of 48
        // at 1.00 gives 2.00.
        float total = qty / factor * parse(db.Get_Item_Price_From_Order_UAE(P_ID));
        float dd = total * parse(line.getDf_d_percent()) / 100;
        // VAT is taken on the amount after the default discount, plus GST; 2.00 with no discount,
        // no GST and 5 % VAT gives 0.10.
        float vat = (total - dd + total * parse(line.getGst()) / 100) * parse(line.getVat_Percent()) / 100;
        // The _dfd variant also stores the new default discount; a line without one takes the
        // plain update.
        if (dd > 0) {
            db.Uae_Update_Item_Qty_And_Price_dfd(P_ID, Update_Item_Qty, Float.toString(total), Float.toString(dd), Float.toString(vat));
        } else {
            db.Uae_Update_Item_Qty_And_Price(P_ID, Update_Item_Qty, Float.toString(total), Float.toString(vat));
        }
        Toast.makeText(getApplicationContext(), "Updated Successful!", Toast.LENGTH_LONG).show();
        // Restarting recomputes the order-level shares and the totals for the new amount.
        go();
    }

    /**
     * Removes the line and, for a promotion's buy item, the buy and free lines of its tag, as the
     * order grid does when an item is unticked.
     */
    public void delete_row(Order_Info_for_Local_DB2 line) {
        String P_ID = db.Check_Item_ID_From_Order_UAE("" + line.getID());
        // Both promotion lookups run before the line is deleted.
        int promo = db.Check_Item_ID_From_Buy_Tag_Table(P_ID);
        String tag = db.Check_Get_FOC_Item_Tag(P_ID);
        // The tag cascade runs only when exactly one line was deleted and the code is a
        // promotion's buy item; it then removes that promotion's buy and free lines, their
        // promotion discounts and their tag entries.
        if (db.Uae_delete_Non_P_Order_Last_Upload(P_ID) == 1 && promo == 1) {
            db.delete_All_Item_Tag_Promo_Discount_From_Order_Table(tag);
            db.delete_BUY_Item_From_Order_Table(tag);
            db.delete_BUY_Item_From_FOC_Tag_Table(tag);
            db.delete_Free_Item_From_Order_table(tag);
            db.delete_FREE_Item_FOC_Tag_Table(tag);
        }
        Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
        go();
    }

    /**
     * Starts a fresh copy of this screen and finishes the current one, so onCreate reloads
     * everything from the database.
     */
    void go() {
        startActivity(new Intent(UAE_Selected_Item_Display_Activity.this, UAE_Selected_Item_Display_Activity.class));
        finish();
    }

    /**
     * Posts every line under one Order_ID; when all are stored the cart is cleared and the outlet
     * menu may check out. A line the server stored is dropped from the list, so sending again
     * posts only the rest, under the same Order_ID.
     */
    public void Send_Order() {
        // Taken before any answer arrives; answers remove confirmed lines from the list, so
        // Order_Response compares against the number actually sent.
        final int lines = get_Order_Details_Uae.size();
        if (lines == 0) {
            Toast.makeText(getApplicationContext(), "No Item In Add List", Toast.LENGTH_LONG).show();
            return;
        }
        // Disabled so a second tap cannot post the lines again while answers are pending; it is
        // enabled again only when a send fails.
        btn_Send.setEnabled(false);
        Calendar c = Calendar.getInstance();
        String order_date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        String order_DateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        // The SR ID followed by the time to the second; it is not renewed after a partial send, so
        // the remaining lines join the same order.
        if (!Part_Sent) order_Unique_ID = Login_Sr_ID_order + new SimpleDateFormat("yyMMddHHmmss").format(c.getTime());
        Response_Counter = 0;
        Success_Counter = 0;

        AsyncHttpClient client = new AsyncHttpClient();
        for (Order_Info_for_Local_DB2 l : get_Order_Details_Uae) {
            float g = parse(l.getP_T_Price());
            // The sent discount adds the order-level share to the default and promotion discounts;
            // a free line sends no discount.
            float d = g == 0 ? 0 : parse(l.getDefault_discount()) + parse(l.getPromo_discount()) + parse(l.getP_Discount());
            RequestParams params = new RequestParams();
            params.put("Order_Time", order_DateTime);
            params.put("date", order_date);
            params.put("Delivery_Date", edt_Delivery_Date.getText().toString());
            params.put("Order_ID", order_Unique_ID);
            params.put("SR_ID", Login_Sr_ID_order);
            params.put("Payment_Type", Payment_Type);
            params.put("D_ID", D_Id_get);
            params.put("D_Name", DealerName_get);
            params.put("OutLet_ID", Get_Outlet_Id);
            params.put("OutLet_Name", Get_OutLet_Name);
            params.put("Outlet_Mobile_Number", Get_Outlet_Mobile_Number);
            params.put("P_ID", l.getP_Id());
            params.put("P_Name", l.getP_Item());
            params.put("P_Category", l.getP_Name());
            params.put("P_Qty", l.getP_Qty());
            params.put("P_Discount", "" + d);
            // Net amount after every discount.
            params.put("P_Total_Price", "" + (g - d));
            params.put("Route_id", Route_ID_get);
            params.put("Outlet_Location", "");
            params.put("Cheque_Date", order_date);
            params.put("Cheque_Number", "");
            params.put("Cheque_Amount", "");
            client.post(Post_Order_Url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String res) {
                    Log.d("Rs  res ", res);
                    try {
                        // Only this exact message counts as stored; any other message, or a body
                        // that is not JSON, leaves the line in the list for the next try.
                        if (new JSONObject(res).getString("message").equals("Send Order Successful")) {
                            Success_Counter++;
                            Part_Sent = true;
                            get_Order_Details_Uae.remove(l);
                        }
                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                    // Called on both success and failure so that every answer is counted.
                    Order_Response(lines);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
                    Log.d(" RS onFailure ", throwable.toString());
                    Order_Response(lines);
                }
            });
        }
    }

    void Order_Response(int lines) {
        // Returns until the last answer of this send has arrived.
        if (++Response_Counter < lines) return;
        // If any line went unconfirmed, Send is enabled again; confirmed lines are already out of
        // the list, so the next try posts only the rest.
        if (Success_Counter < lines) {
            btn_Send.setEnabled(true);
            Toast.makeText(getApplicationContext(), "Order Not Sent! Please Try Again", Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences.Editor editor = appData.edit();
        editor.putString("Send_Order_upload_Signal", "Send_Order");
        // Clears the order-level discount and the one-special block, so the next order starts
        // without them.
        editor.putString("order_level_price", "0");
        editor.putString("special_block", "0");
        editor.commit();
        // Once the whole order is stored, the local cart and both promotion tag tables are
        // emptied.
        db.Uae_delete_Non_P_Order_Last_Upload();
        SQLiteDatabase db_del = db.getWritableDatabase();
        db_del.execSQL("delete from Tag_Buy_Item_Promotion_ID_Table;");
        db_del.execSQL("delete from Tag_Free_Item_Promotion_ID_Table;");
        Toast.makeText(getApplicationContext(), "Send Order Successful", Toast.LENGTH_LONG).show();

        // Back to the outlet menu, where check-out is now allowed
        Intent intent = new Intent(UAE_Selected_Item_Display_Activity.this, Structure_Menu_Button_Picture_Activity.class);
        // Brings back an existing outlet menu and clears the screens above it, instead of stacking
        // a new menu.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    static String fmt(float f) {
        // Two decimals in the default locale, rounding half up, so 13.125 shows as 13.13.
        return String.format("%.2f", f);
    }

    /**
     * Reads a number from stored text; null, empty or unreadable text gives 0, which the callers
     * treat as no amount, discount or rate.
     */
    static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }
}

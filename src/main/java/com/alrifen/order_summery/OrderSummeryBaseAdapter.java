/*
 * Shows one row per order summary entry in a list and lets the user either open that order's
 * details or delete it on the server. The adapter holds the caller's list by reference, so
 * refreshEvents and removeOrder change that same list and then call notifyDataSetChanged to
 * redraw. Order_Summary_Alert builds a two-button dialog. Its positive button starts
 * OrderSummeryDetailsActivity with intent extras, and its negative button calls
 * Server_Result_Item_Stock_List, whose success callback calls removeOrder. The id read from
 * preferences in the constructor lives in a static field, so the adapter built last sets it for
 * every instance.
 */
package com.alrifen.order_summery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrifen.Config;
import com.alrifen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class
OrderSummeryBaseAdapter extends BaseAdapter {

    /**
     * Static, so every instance shares it and each constructor call replaces it; getView uses
     * whichever inflater was set last.
     */
    private static LayoutInflater inflater = null;
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, so edits made here
     * show in the caller's list and the other way round.
     */
    ArrayList<OrderSummeryClass> userClassArray = new ArrayList<OrderSummeryClass>();
    SharedPreferences appData;
    /**
     * Read from the "SR_ID" preference in the constructor, and an empty string when that key is
     * absent.
     */
    public static String Login_Sr_ID_order;

    /**
     * Endpoint for the delete request, built by appending the script name to Config.web_app.
     */
    private String Ulr_Delete_Order_From_Order_Summary = Config.web_app + "Delete_Order_From_Order_Summary.php";

    private ProgressDialog pDialog;

    /**
     * Stores the list by reference and gets the inflater and default preferences from the given
     * context, which is also used later to build dialogs, toasts and the request queue.
     */
    public OrderSummeryBaseAdapter(Context c, ArrayList<OrderSummeryClass> UserData) {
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
     * Returns the position itself rather than the OrderSummeryClass at that position, so callers
     * get back an Integer.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    /**
     * The row id is the position, so the ids of later rows change when a row is removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a new row on every call, without reusing the view passed in, and copies six string
     * fields of the entry at position i into its text views. The position must be below getCount,
     * or get throws IndexOutOfBoundsException.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.grv_order_summery_baseadapter, null);
        holder.tvOrderID = (TextView) rowView.findViewById(R.id.tvOrderID);
        holder.tvOId = (TextView) rowView.findViewById(R.id.tvOId);
        holder.tvOdate = (TextView) rowView.findViewById(R.id.tvOdate);
        holder.tvOName = (TextView) rowView.findViewById(R.id.tvOName);
        holder.tvOAmt = (TextView) rowView.findViewById(R.id.tvOAmt);
        holder.tvStatus = (TextView) rowView.findViewById(R.id.tvStatus);
        holder.tvOrderID.setText(userClassArray.get(i).getOrder_ID());
        holder.tvOId.setText(userClassArray.get(i).getOutLet_ID());
        holder.tvOdate.setText(userClassArray.get(i).getDate());
        holder.tvOName.setText(userClassArray.get(i).getOutLet_Name());
        holder.tvOAmt.setText(userClassArray.get(i).getOrder_Amount());
        holder.tvStatus.setText(userClassArray.get(i).getStatus());


        final String Outlet_ID =userClassArray.get(i).getOutLet_ID();
        final String Outlet_Name =userClassArray.get(i).getOutLet_Name();
        final String Date=userClassArray.get(i).getDate();
        final String Order_ID =userClassArray.get(i).getOrder_ID();
        final String Order_Amount =userClassArray.get(i).getOrder_Amount();
        final String Status = userClassArray.get(i).getStatus();

        return rowView;
    }

    /**
     * Groups the row's six text views; getView makes a fresh one for each row and does not attach
     * it to the view.
     */
    public static class Holder {
        TextView tvOrderID;
        TextView tvOId;
        TextView tvOdate;
        TextView tvOName;
        TextView tvOAmt;
        TextView tvStatus;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the list handed to the
     * constructor is updated too. If shopClasses is that same list, clear empties it before addAll
     * copies, leaving the adapter with no rows.
     */
    public void refreshEvents(List<OrderSummeryClass> shopClasses) {
        userClassArray.clear();
        userClassArray.addAll(shopClasses);
        notifyDataSetChanged();
    }


    /**
     * Shows a dialog whose two buttons route the order either to its detail screen or to deletion.
     * The parameter Login_Sr_ID_order hides the static field of the same name, so the detail
     * screen gets whatever the caller passes.
     */
    public void Order_Summary_Alert(final String Login_Sr_ID_order, final String outletId,final String date, final String Order_ID,final String Order_Amount,final String outletName){

        // One listener serves both buttons, and which tells them apart; any other button value
        // does nothing.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // These extra keys must match the ones OrderSummeryDetailsActivity reads
                        // in onCreate, since a renamed key would arrive there as null.
                        Intent intent = new Intent(context, OrderSummeryDetailsActivity.class);
                        intent.putExtra("sr_id", Login_Sr_ID_order);
                        intent.putExtra("outlet_id", outletId );
                        intent.putExtra("date",date);
                        intent.putExtra("Order_ID",Order_ID);
                        intent.putExtra("Order_Amount",Order_Amount);
                        intent.putExtra("outletName",outletName);

                        context.startActivity(intent);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // Deletion goes to the server with no second confirmation, and the row is
                        // removed only when the server answers with success 1.
                        Server_Result_Item_Stock_List( outletId,date,Order_ID);

                        break;

                }

            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A vertical layout holding a colored title and a message is used as the dialog's whole
        // content in place of the builder's own title and message.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Order Summary Alert!");

        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18);

        TextView msg = new TextView(context);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("What You Want to Do ?");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        layout.addView(title);
        layout.addView(msg);

        builder.setView(layout);
        // Html.fromHtml renders the button labels in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Order Details<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete Order<b>"), dialogClickListener);
        builder.show();

    }


    /**
     * Posts the outlet id, date and order id to the delete endpoint while a progress dialog is
     * shown. Each call builds a new Volley queue, and Volley delivers the response on the main
     * thread, so the listener can change the adapter and show a toast.
     */
    public void Server_Result_Item_Stock_List(final String outletId,final String date, final String Order_ID){

            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Sending Request..");
            pDialog.setIndeterminate(false);
            // Cancelable, so the user can close the dialog with back while the request is pending.
            pDialog.setCancelable(true);
            pDialog.show();

           RequestQueue queue = Volley.newRequestQueue(context);

            StringRequest sr = new StringRequest(Request.Method.POST, Ulr_Delete_Order_From_Order_Summary, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.d("Rs Get_SR_Outlet ", response);

                    try {
                        JSONObject jsonobj = new JSONObject(response);

                        // getInt and getString throw JSONException if the key is missing, which
                        // jumps to the catch and skips the toast and the dismissal below.
                        int Action = jsonobj.getInt("success");
                        String Message = jsonobj.getString("message");

                        if (Action == 1){

                            // Removes the deleted order from the shared list and refreshes this adapter.
                            removeOrder(Order_ID);

                        }
                        // The server's message is shown whether or not the delete succeeded.
                        Toast toast = Toast.makeText(context, Message, Toast.LENGTH_LONG);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();

                        pDialog.dismiss();

                    } catch (JSONException e){
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("login_error", error.toString());
                }
            }){
                @Override
                protected Map<String, String> getParams(){
                    // The outlet id goes out under the key Site_Code, alongside date and Order_ID,
                    // as form fields of the POST.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Site_Code", outletId);
                    params.put("date", date);
                    params.put("Order_ID", Order_ID);
                    return params;
                }
            };
            // Waits up to 35000 ms per attempt, with Volley's default retry count and backoff
            // multiplier.
            sr.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(sr);
        }

    /**
     * Removes the rows whose order id matches orderId; all errors are swallowed.
     */
    void removeOrder(String orderId) {
        try {
            // Walks from the end so that removing index k does not shift the entries still to be
            // checked. Every match is removed, so ids A, B, A with orderId A leave just B. A null
            // orderId throws at equals, and the catch then skips notifyDataSetChanged.
            for (int k = userClassArray.size() - 1; k >= 0; k--) {
                if (orderId.equals(userClassArray.get(k).getOrder_ID())) {
                    userClassArray.remove(k);
                }
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
        }
    }
}

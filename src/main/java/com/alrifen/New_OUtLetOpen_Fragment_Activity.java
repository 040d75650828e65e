/*
 * Collects a new outlet's details (name, mobile, address, owner, house number, VAT TRN, a camera
 * photo and the current position) and posts them to the server as one form. The region comes from
 * saved preferences. Selecting it starts a chain: the region selection fetches zones, and the zone
 * selection fetches bases, each over a Volley POST that refills shared static lists and rebinds
 * the next spinner. The chosen codes, the Base64 photo and the latest location fix sit in static
 * fields that the submit reads later. A submit goes out only after field validation, a
 * connectivity check and a non-null zone, base and payment value; a successful reply opens
 * MainActivity and finishes the host activity.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LocationListener so the fragment itself receives the GPS and network fixes it
 * registers for, and keeps the newest one in the static coordinate strings.
 */
public class New_OUtLetOpen_Fragment_Activity extends Fragment implements LocationListener
{

	public static final String TAG             = "MY MESSAGE";
	public static final String UPLOAD_URL      = "http://upload-host.example/ImageUpload/upload.php";
	public static final String UPLOAD_KEY      = "image";
	/**
	 * Two request codes tell the camera results apart in onActivityResult: this one for the PO
	 * photo, CAMERA_REQUEST1 for the outlet photo.
	 */
	private static final int   CAMERA_REQUEST  = 1880;
	private static final int   CAMERA_REQUEST1 = 188;


	/**
	 * Static, so these values outlive any one fragment instance; a zone, base or payment picked
	 * earlier in the process is still set when a new form opens.
	 */
	public static String                      Reg_id, region_id, zone_code, base_code, Shop_Category_id, Route_id, Sr_ID, SR_Group_ID, region_name, zone_name, base_name, Shop_Category_name, Route_Name, Address, Outlet_image, Payment_type, payment_type, outle_image, po_image, New_Outlet_ID, outlet_id, outlet_name, get_SR_Day, get_send_Route_ID;
	public static  Spinner                    spinner_Region;
	public static  Spinner                    spinner_Zone;
	public static  Spinner                    spinner_Base;
	public static  Spinner                    spinner_Payment_Type;
	public static  int                        T_Target, rest_trg, achiv, Mobile_no;
	private static ImageView imageView_po;
	/**
	 * The name and ID lists run in parallel: the same index in a name list and its ID list
	 * describes one entry, and the spinner position selects both.
	 */
	public static ArrayList<String> Payment_Type    = new ArrayList<>();
	public static ArrayList<String> Region_Name     = new ArrayList<>();
	public static ArrayList<String> Zone_Name       = new ArrayList<>();
	public static ArrayList<String> Base_Name       = new ArrayList<>();
	public static ArrayList<String> Region_ID       = new ArrayList<>();
	public static ArrayList<String> Zone_ID         = new ArrayList<>();
	public static ArrayList<String> Base_ID         = new ArrayList<>();
	public static String            location;
	/**
	 * Empty strings until a fix arrives, then the latitude and longitude as decimal text; they are
	 * sent as-is, even if still empty.
	 */
	public static String            outlet_Lat_Location, outlet_Lon_Location;
	protected     LocationManager locationManager;
	Button btn_sub, btn_outlet_img, po_img_btn;
	ArrayAdapter dataAdapter;
	public EditText                 tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, txtOwnerName, txtHouseNo, VAT_TRN;
	SharedPreferences appData;

	private static ImageView imageView_outlet;
	/**
	 * Endpoints are built by appending a script name to Config.web_app.
	 */
	private  String    Ulr_Zone_Details        = Config.web_app + "Get_Zone_Details_For_New_Outlet.php";
	private  String    Ulr_Find_Base_Details   = Config.web_app + "Base_Details_For_New_Outlet_Open.php";
	private  String    Ulr_Open_OutLet_Submit  = Config.web_app + "Open_New_Oultet_Submit_update.php";
	Check check;
	private ProgressDialog pDialog;
	private Bitmap bitmap2, bitmap1;
	ProgressBar progressBar;
	private Uri filePath;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.new_outlet_open_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The default shared preferences supply the SR, route and region values that an earlier
		// screen stored.
		appData = PreferenceManager.getDefaultSharedPreferences(getActivity());

		imageView_outlet = (ImageView) getActivity().findViewById(R.id.outlet_picture);

		spinner_Region = (Spinner) getActivity().findViewById(R.id.spinner_Region);
		spinner_Zone = (Spinner) getActivity().findViewById(R.id.spinner_Zone);
		spinner_Base = (Spinner) getActivity().findViewById(R.id.spinner_Base);
		spinner_Payment_Type = (Spinner) getActivity().findViewById(R.id.spinner_Payment_Type);

		tv1 = (EditText) getActivity().findViewById(R.id.Site_name);
		tv5 = (EditText) getActivity().findViewById(R.id.mobile_no);
		tv6 = (EditText) getActivity().findViewById(R.id.address);

		txtOwnerName = (EditText) getActivity().findViewById(R.id.txtOwnerName);
		txtHouseNo = (EditText) getActivity().findViewById(R.id.txtHouseNo);
		VAT_TRN = (EditText) getActivity().findViewById(R.id.VAT_TRN);


		getActivity().setTitle("Sirir >New Outlet Open Form");

		btn_sub = (Button) getActivity().findViewById(R.id.button_submit_new_outlet);
		btn_sub.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				submitForm();
			}
		});

		btn_outlet_img = (Button) getActivity().findViewById(R.id.Outlet_image);
		btn_outlet_img.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Get_Outlet_image();
			}
		});


		try
		{
			outlet_Lat_Location = "";
			outlet_Lon_Location = "";

			// A missing key yields an empty string, never null, so the later toString calls on
			// these values do not fail for a missing key.
			Sr_ID = appData.getString("SR_ID", "");
			SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
			Route_Name = appData.getString("New_send_Route_Name", "");
			get_send_Route_ID = appData.getString("New_send_Route_ID", "");

			Reg_id = appData.getString("Reg_id", "");
			region_id = appData.getString("Get_Region_ID", "");
			region_name = appData.getString("Get_Region_Name", "");

			Log.d("Rs Region_iD mm ", region_id);
			Log.d("Rs Region_name mm ", region_name);

			// The static lists are cleared before they are refilled, because a previous instance
			// may have left entries in them and SET_Region_Name and SET_Payment_Type only append.
			Region_Name.clear();
			Region_ID.clear();
			Payment_Type.clear();

			// Binding the region spinner makes it report its initial selection, which starts the
			// zone fetch without a tap.
			SET_Region_Name();
			SET_Payment_Type();


		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

		// A minimum time of 1 ms and a distance of 0 ask both providers for every update they
		// produce; each one overwrites the coordinates through onLocationChanged. They stop in
		// onDestroyView.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

		// The names are crossed: locationG holds the network fix and locationN the GPS fix.
		Location locationG = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location locationN = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

		// prefer the GPS fix, fall back to the network fix
		if ( locationN != null )
		{
			double latitude  = locationN.getLatitude();
			double longitude = locationN.getLongitude();

			new Double(latitude).toString();
			new Double(longitude).toString();

			// The coordinates are reset here and then filled by onLocationChanged from the chosen
			// last-known fix.
			outlet_Lat_Location = "";
			outlet_Lon_Location = "";

			onLocationChanged(locationN);
		}
		else if ( locationG != null )
		{
			double latitude  = locationG.getLatitude();
			double longitude = locationG.getLongitude();

			new Double(latitude).toString();
			new Double(longitude).toString();

			outlet_Lat_Location = "";
			outlet_Lon_Location = "";

			onLocationChanged(locationG);
		}
		else
		{
			// With no cached fix from either provider, the user is offered the location settings.
			// The coordinates stay empty until a live update arrives.
			showSettingsAlert("GPS");
		}

	}

	/**
	 * Fetches the zones of one region and fills Zone_Name and Zone_ID. The caller must have
	 * cleared those lists first, because this only appends.
	 */
	public void Server_Result_Zone(final String Region_iD)
	{

		// Each call replaces pDialog with a new dialog. The zone spinner's selection handler
		// dismisses this one once the zones are bound.
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Sending Request..");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();


		// Each call builds a fresh RequestQueue rather than sharing one across requests.
		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Zone_Details,
		        new Response.Listener<String>()
		        {
			        @Override
			        public void onResponse(String response)
			        {
				        // A null activity means the fragment was detached while the request ran,
				        // so the response is dropped instead of touching views.
				        if ( getActivity() == null )
				        {
					        return;
				        }

				        Log.d("Rs Ulr_Zone_Details", response);

				        // the response is a JSON array of zones
				        try
				        {

					        JSONArray array = new JSONArray(response);

					        // Each element must carry Zone_Name and Zone_ID strings. A missing key
					        // throws JSONException, which stops the loop and leaves the zones
					        // parsed so far in the lists.
					        for ( int i = 0; i < array.length(); i++ )
					        {

						        JSONObject object = array.getJSONObject(i);

						        Zone_Name.add(object.getString("Zone_Name"));
						        Zone_ID.add(object.getString("Zone_ID"));

						        // The spinner is rebound after every appended zone, so for three
						        // zones it is bound three times and the last binding holds all
						        // three. An empty array binds nothing and leaves the dialog open
						        // until the user cancels it.
						        SET_Zone_Name();

					        }

				        }
				        catch (JSONException e)
				        {
					        Log.d("Response Data Status:", e.getLocalizedMessage());

				        }

			        }
		        }, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{

				Log.d("login_error", error.toString());
			}
		})
		{
			@Override
			protected Map<String, String> getParams()
			{
				Map<String, String> params = new HashMap<String, String>();

				// Sent as form fields; Sr_ID comes from preferences and Region_iD is the selected
				// region's ID.
				params.put("SR_ID", Sr_ID);
				params.put("Region_ID", Region_iD);

				return params;
			}

		};

		// Adding request to volley request queue

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
		requestQueue.add(stringRequest);

	}

	/**
	 * Binds Zone_Name to the zone spinner. Selecting a zone records its name and code and starts
	 * the base fetch for that code.
	 */
	public void SET_Zone_Name()
	{
		dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Zone_Name);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_Zone.setAdapter(dataAdapter);

		spinner_Zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
			        long id)
			{
				((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
				zone_code = "";
				zone_name = "";

				// position indexes both parallel lists, so the name and code always come from the
				// same server entry.
				zone_name = (Zone_Name.get(position));
				zone_code = (Zone_ID.get(position));

				Log.d("Rs zone_name ", zone_name);
				Log.d("Rs zone_code ", zone_code);

				// The base lists are emptied before Server_Result_Base, because its response
				// handler only appends.
				Base_Name.clear();
				Base_ID.clear();

				// Dismisses the dialog that the zone request opened, just before
				// Server_Result_Base replaces pDialog with its own.
				pDialog.dismiss();

				Server_Result_Base(zone_code);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
	}

	/**
	 * Fills the payment spinner with a single "Cash" option. Its initial selection sets
	 * payment_type, which the submit requires to be non-null.
	 */
	public void SET_Payment_Type()
	{

		Payment_Type.add("Cash");

		dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Payment_Type);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_Payment_Type.setAdapter(dataAdapter);
		spinner_Payment_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

				payment_type = "";

				payment_type = Payment_Type.get(position);

				Log.d("Rs Payment_Type", payment_type);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});

	}

	/**
	 * Puts the one region read from preferences into the region lists and binds them. Picking the
	 * region clears the zone lists and refetches zones for its ID.
	 */
	public void SET_Region_Name()
	{
		Region_Name.add(region_name);
		Region_ID.add(region_id);

		dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Region_Name);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_Region.setAdapter(dataAdapter);
		spinner_Region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
			        long id)
			{

				((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
				region_id = "";

				String region = Region_Name.get(position);
				region_id = Region_ID.get(position);

				Log.d("Rs Region_iD Region_iD ", region_id);
				Log.d("Rs Region Region_name", region);

				// Both zone lists are emptied before the fetch, so the parallel indexes stay
				// aligned with the new response.
				Zone_ID.clear();
				Zone_Name.clear();

				Server_Result_Zone(region_id);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{

			}
		});
	}

	/**
	 * Runs in three gates: every input field filled, then a connection check, then
	 * Submit_data_Open_Outlet, which applies its own spinner check. Without a connection the user
	 * only sees a notice.
	 */
	private void submitForm()
	{
		if ( ! validateInputField() )
		{
			return;
		}

		check = new Check(getActivity());
		if ( check.isConnectedToInternet() )
		{
			Submit_data_Open_Outlet();
		}
		else
		{
			Dialog();
		}

	}

	/**
	 * Checks the fields in screen order and stops at the first empty one, so only one error shows
	 * at a time. Text is trimmed, so whitespace alone counts as empty.
	 */
	private boolean validateInputField()
	{
		if ( tv1.getText().toString().trim().isEmpty() )
		{
			tv1.setError("Enter Outlet Name");
			requestFocus(tv1);
			return false;
		}

		else if ( tv5.getText().toString().trim().isEmpty() )
		{
			tv5.setError("Enter Mobile No");
			requestFocus(tv5);
			return false;
		}

		else if ( tv6.getText().toString().trim().isEmpty() )
		{
			tv6.setError("Enter Address");
			requestFocus(tv6);
			return false;
		}

		else if ( txtOwnerName.getText().toString().trim().isEmpty() )
		{
			txtOwnerName.setError("Enter Owner Name");
			requestFocus(txtOwnerName);
			return false;
		}

		else if ( txtHouseNo.getText().toString().trim().isEmpty() )
		{
			txtHouseNo.setError("Enter Makani No");
			requestFocus(txtHouseNo);
			return false;
		}

		else if ( VAT_TRN.getText().toString().trim().isEmpty() )
		{
			VAT_TRN.setError("Enter VAT TRN");
			requestFocus(VAT_TRN);
			return false;
		}

		else if ( imageView_outlet.getDrawable() == null )
		{
			Toast.makeText(getActivity(), "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * Moves focus to the failing field and, if it accepted focus, asks the window to keep the soft
	 * keyboard shown so the user can type right away.
	 */
	private void requestFocus(View view)
	{
		if ( view.requestFocus() )
		{
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Shows a no-connection notice built from a custom title and body view. The OK listener is
	 * empty, so the button only closes the dialog.
	 */
	private void Dialog()
	{
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LinearLayout        lay     = new LinearLayout(getActivity());
		lay.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(getActivity());
		title.setText("Alert Box!");
		title.setGravity(Gravity.CENTER);
		title.setCompoundDrawablePadding(20);
		title.setTextColor(Color.parseColor("#FFFFFF"));
		title.setPadding(20, 10, 10, 10);
		title.setBackgroundColor(Color.parseColor("#83BB66"));
		title.setTextSize(22);
		TextView text = new TextView(getActivity());
		text.setTypeface(Typeface.SERIF);
		text.setText("You Have Not Internet Connection!");
		text.setTextColor(Color.parseColor("#000000"));
		text.setPadding(20, 20, 20, 20);
		text.setBackgroundColor(Color.parseColor("#F5F5F5"));
		text.setTextSize(15);
		lay.addView(title);
		lay.addView(text);
		builder.setView(lay);
		builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);
		builder.show();

	}

	/**
	 * Works like Server_Result_Zone but for bases: posts SR_ID and the zone code, then appends
	 * each Base_Code and Base_Name to the parallel base lists and rebinds the base spinner after
	 * each one.
	 */
	public void Server_Result_Base(final String Zone_Code)
	{

		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Sending Request..");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();

		RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Find_Base_Details,
		        new Response.Listener<String>()
		        {
			        @Override
			        public void onResponse(String response)
			        {
				        if ( getActivity() == null )
				        {
					        return;
				        }

				        Log.d("Rs Find_Base_Details", response);

				        // the response is a JSON array of bases
				        try
				        {

					        JSONArray array = new JSONArray(response);

					        for ( int i = 0; i < array.length(); i++ )
					        {

						        JSONObject object = array.getJSONObject(i);

						        // The ID is added before the name here; both go in at the same
						        // index, so the pair stays aligned.
						        Base_ID.add(object.getString("Base_Code"));
						        Base_Name.add(object.getString("Base_Name"));

						        SET_Base_Name();
					        }

				        }
				        catch (JSONException e)
				        {
					        Log.d("Response Data Status:", e.getLocalizedMessage());

				        }

			        }
		        }, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{

				Log.d("login_error", error.toString());
			}
		})
		{
			@Override
			protected Map<String, String> getParams()
			{
				Map<String, String> params = new HashMap<String, String>();

				params.put("SR_ID", Sr_ID);
				params.put("Zone_Code", Zone_Code);

				return params;
			}

		};

		// Adding request to volley request queue

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
		requestQueue.add(stringRequest);

	}

	/**
	 * Binds Base_Name to the base spinner. A selection records the base name and code that the
	 * submit sends.
	 */
	public void SET_Base_Name()
	{
		dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Base_Name);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_Base.setAdapter(dataAdapter);
		spinner_Base.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

				base_name = "";
				base_code = "";

				base_name = (Base_Name.get(position));
				base_code = (Base_ID.get(position));

				Log.d("Rs base_name ", base_name);
				Log.d("Rs base_code ", base_code);

				// Closes the dialog that the base request opened.
				pDialog.dismiss();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
	}

	/**
	 * Opens the camera for the PO photo when the device has one; the thumbnail comes back under
	 * CAMERA_REQUEST.
	 */
	public void Get_Po_image()
	{
		if ( getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) )
		{
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
		}
		else
		{
			Toast.makeText(getActivity(), "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Both branches do the same work for different photos: show the returned thumbnail, encode it
	 * for upload, and save a JPEG copy under the ".sss" folder on external storage.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ( requestCode == CAMERA_REQUEST )
		{
			if ( resultCode == getActivity().RESULT_OK )
			{
				// ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail Bitmap
				// in the "data" extra, so this image is a thumbnail, not the full-size photo.
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				imageView_po.setImageBitmap(bitmap);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// Quality 100 is the highest JPEG setting, so the bytes are about as large as this
				// format gets for the thumbnail.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byte[] imageBytes = stream.toByteArray();
				// Base64.DEFAULT breaks the output into lines, so the encoded text contains
				// newlines.
				po_image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				// The folder name starts with a dot, which hides it from most file browsers. mkdir
				// does nothing if the folder already exists.
				File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);

				wallpaperDirectory.mkdir();

				String File_po_img = "po_img.jpg";

				try
				{
					File fileP = new File(wallpaperDirectory, File_po_img);
					wallpaperDirectory.createNewFile();
					FileOutputStream fo = new FileOutputStream(fileP);
					fo.write(bytes.toByteArray());
					fo.close();

				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		if ( requestCode == CAMERA_REQUEST1 )
		{
			if ( resultCode == getActivity().RESULT_OK )
			{
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				imageView_outlet.setImageBitmap(bitmap);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byte[] imageBytes = stream.toByteArray();
				// This encoded photo is what the submit sends as OutLet_Picture. Each new capture
				// replaces it.
				outle_image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "/.sss" + File.separator);

				wallpaperDirectory.mkdir();

				String File_img = "outlet_img.jpg";

				try
				{
					// The file name is fixed, so each outlet photo overwrites the previous copy on
					// storage.
					File file = new File(wallpaperDirectory, File_img);
					wallpaperDirectory.createNewFile();
					FileOutputStream fo = new FileOutputStream(file);
					fo.write(bytes.toByteArray());
					fo.close();

				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Starts the outlet photo capture, whose result lands in the CAMERA_REQUEST1 branch. A device
	 * without a camera gets a toast, and validation then blocks the submit.
	 */
	public void Get_Outlet_image()
	{
		if ( getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) )
		{
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST1);
		}
		else
		{
			Toast.makeText(getActivity(), "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Location updates stop when the view goes away, so the static coordinates are no longer
	 * written after the form closes.
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if ( locationManager != null )
		{
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Each fix from either provider overwrites both strings; concatenation with "" gives the
	 * default double text, such as 25.2048.
	 */
	@Override
	public void onLocationChanged(Location location)
	{
		outlet_Lat_Location = "" + location.getLatitude();
		outlet_Lon_Location = "" + location.getLongitude();
	}

	@Override
	public void onProviderDisabled(String provider)
	{
		Log.d("Latitude", "disable");
	}

	@Override
	public void onProviderEnabled(String provider)
	{
		Log.d("Latitude", "enable");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
		Log.d("Latitude", "status");
	}

	/**
	 * Offers to open the system location settings. The provider name, here "GPS", only fills in
	 * the title and message text.
	 */
	public void showSettingsAlert(String provider)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle(provider + " SETTINGS");
		alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");
		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivity(intent);
			}
		});

		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		alertDialog.show();
	}

	/**
	 * Sends the new outlet in a single POST. The zone, base and payment values come from the last
	 * spinner selections and outle_image from the last outlet photo; the submit stops with a
	 * message when no zone, base or payment value has been selected.
	 */
	public void Submit_data_Open_Outlet()
	{
		// Because these fields are static and reset to "" before being set, null only means no
		// selection was ever made in this process. The same toast covers a missing payment type.
		if ( zone_code == null || base_code == null || payment_type == null )
		{
			Toast.makeText(getActivity(), "Please select Zone and Base !", Toast.LENGTH_SHORT).show();
			return;
		}

		AsyncHttpClient Open_New_params = new AsyncHttpClient();
		RequestParams   params          = new RequestParams();

		// Sr_ID and Reg_id come from preferences with an empty-string default, so the toString
		// calls here do not meet null from a missing key.
		params.put("SR_ID", Sr_ID.toString());
		params.put("Region_Code", Reg_id.toString());
		params.put("Zone_Code", zone_code.toString());
		params.put("Base_Code", base_code.toString());
		params.put("Outlet_Name", tv1.getText().toString());
		params.put("Payment_type", payment_type.toString());
		params.put("Route_ID", get_send_Route_ID);

		// outle_image is set only by a successful outlet photo capture; validation requires that
		// photo before this method runs.
		params.put("OutLet_Picture", outle_image.toString());

		params.put("Mobile_No", tv5.getText().toString());
		params.put("Address", tv6.getText().toString());
		params.put("house_no", txtHouseNo.getText().toString());
		params.put("owner_name", txtOwnerName.getText().toString());
		params.put("VAT_TRN", VAT_TRN.getText().toString());

		// The latest fix at the moment of submitting is sent; empty strings go out if no fix has
		// arrived.
		params.put("GPS_Lat_Location", outlet_Lat_Location.toString());
		params.put("GPS_Lon_Location", outlet_Lon_Location.toString());

		Log.d("Rs Open New params", params.toString());
		Log.d("Rs Ulr_Open_OutLet_Submit", Ulr_Open_OutLet_Submit.toString());

		// AsyncHttpClient posts the params as a form and invokes these callbacks: onStart before
		// sending, then onSuccess or onFailure, then onFinish.
		Open_New_params.post(Ulr_Open_OutLet_Submit, params, new AsyncHttpResponseHandler()
		{

			@Override
			public void onStart()
			{

				// onStart opens the dialog and onFinish closes it, so the dialog covers the whole
				// request whatever its result.
				pDialog = new ProgressDialog(getActivity());
				pDialog.setMessage("Sending Request..");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();

			}

			@Override
			public void onFinish()
			{
				super.onFinish();

				pDialog.dismiss();
			}

			@Override
			public void onSuccess(final String response)
			{

				Log.d("Rs Open New OutLet", response);

				// Skips all UI work if the fragment was detached before the reply arrived.
				if ( getActivity() == null )
				{
					return;
				}

				try
				{

					JSONObject jsonObj = new JSONObject(response);
					String msg = jsonObj.getString("message");

					Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

					// Only this exact message counts as success. Any other message is shown as a
					// toast and leaves the form filled in for another try.
					if ( msg.equals("Open New OutLet Successful") )
					{

						// Only the name, mobile and address fields are cleared, because the host
						// activity finishes right after.
						clearField();

						Intent intent = new Intent(getActivity(), MainActivity.class);
						startActivity(intent);

						getActivity().finish();
					}

				}
				catch (JSONException e)
				{
					Log.d("Response Data Status:", e.getLocalizedMessage());
				}

			}

			// A transport failure is only logged; onFinish still dismisses the dialog, and the
			// form stays as it was.
			@Override
			public void onFailure(Throwable e)
			{
				super.onFailure(e);
				Log.d(" RS onFailure ", e.toString());

			}

		});
	}

	void clearField()
	{
		tv1.setText("");
		tv5.setText("");
		tv6.setText("");
	}
}

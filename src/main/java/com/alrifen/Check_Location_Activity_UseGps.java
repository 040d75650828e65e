/*
 * Shows a map that marks a stored delivery point and tracks the device's own position relative to
 * it. onCreate reads the outlet name and a "lat,long" string from default shared preferences,
 * parses them into DAVAO1 and places the delivery marker. GPS and network updates both go to one
 * mylocationlistener. Each fix sets DAVAO and calls addLines, which draws a line to DAVAO1, and
 * then showmap, which replaces the current-position marker. A typed search is geocoded off the UI
 * thread by GeocoderTask, and onDestroy removes the listener's updates.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class Check_Location_Activity_UseGps extends AppCompatActivity {
	private TextView latituteField;
	private TextView longitudeField;
	/**
	 * Static fields, so the outlet name and geo string read in onCreate remain visible to other
	 * classes after this activity closes.
	 */
	public static String Get_OutLet_Name;
	public  static String Get_Geo_Location;
private GoogleMap map;
private GoogleMap map1;
private LatLng latlon1;
Marker marker;
LatLng latLng;
SharedPreferences appData;
protected LocationManager locationManager;
private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

// The minimum time between updates in milliseconds
private static final long MIN_TIME_BW_UPDATES = 1000 * 10 *1;
Marker davao;
/**
 * Latest fix from the listener; static, so it outlives the activity instance.
 */
public static double lon ;
public static double lat ;
/**
 * DAVAO holds the current fix and DAVAO1 the delivery point; addLines and showmap read both, and
 * DAVAO1 stays null when the stored string has no comma.
 */
private static LatLng DAVAO;
private static LatLng DAVAO1;
Polyline polyline ;
private mylocationlistener locationListenergps;


@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.check_location_layout);
	Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_location);
		mToolbar.setTitle("Sihir >Check Location");
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	});

	try {
		// Missing keys default to "", which the split below turns into a one-element array.
		appData = PreferenceManager.getDefaultSharedPreferences(Check_Location_Activity_UseGps.this);
		Get_OutLet_Name = appData.getString("Send_OutLet_Name", "");
		Get_Geo_Location = appData.getString("Send_Geo_Location", "");


	} catch (Exception e) {
		e.printStackTrace();

	}
	
	/* text view  */
latituteField = (TextView) findViewById(R.id.TextView02);
longitudeField = (TextView) findViewById(R.id.TextView);
        /* ***** get location  GPS *******/

	LocationManager locationManagergps = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	locationListenergps =new mylocationlistener();
	// Both providers feed the same listener, at most every 10000 ms and after 10 m of movement, so
	// whichever provider reports first redraws the map.
	locationManagergps.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 10 * 1, 10, locationListenergps);
	locationManagergps.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 10 *1, 10, locationListenergps);

	locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
	// last known network and GPS locations
	Location net_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

	// The settings prompt appears only when neither provider has a cached fix.
	if (location == null && net_loc == null) {
		showSettingsAlert("GPS");
	}

		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();


// Limit 2 splits at the first comma only: "25.2,55.3" gives ["25.2", "55.3"], and any later commas
// stay in the second part.
String ABC[] = Get_Geo_Location.split(",", 2);
if (ABC.length < 2) {
	DAVAO1 = null;
	// Returning here skips the delivery marker, but later fixes still draw the current-position
	// marker because addLines returns early when DAVAO1 is null.
	return;
}
String  textLatt= ABC[0];
String  textLong= ABC[1];
Double Get_Lat= Double.parseDouble(textLatt);
Double Get_Long= Double.parseDouble(textLong);
	
		DAVAO1 = new LatLng(Get_Lat, Get_Long);
		CameraPosition cameraPosition = map.getCameraPosition();
	Marker kiel = map.addMarker(new MarkerOptions()
			.position(DAVAO1)
			.title(Get_OutLet_Name)
			.snippet("Your Delivery Point"));
		// The camera jumps to the delivery point at zoom 15 first, and the animation then runs
		// from there.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(DAVAO1,15));
		map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);

	
	}



@Override
protected void onDestroy() {
	// One removeUpdates call stops both providers because they share this listener.
	if (locationListenergps != null) {
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListenergps);
	}
	super.onDestroy();
}

public void showSettingsAlert(String provider) {
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(Check_Location_Activity_UseGps.this);

	alertDialog.setTitle(provider + " SETTINGS");

	alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");

	alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
		}
	});

	alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	});

	alertDialog.show();
}


private class mylocationlistener implements LocationListener{
	@Override
	public void onLocationChanged(Location location) {
		// DAVAO must be set before addLines reads it. addLines moves the camera to the delivery
		// point and showmap then moves it to the current fix, so the camera ends on the device.
		if (location!=null){
			Log.d("LOCATION CHANGED", location.getLatitude() + "");
			Log.d("LOCATION CHANGED", location.getLongitude() + "");
			latituteField.setText("= "+location.getLatitude());
			longitudeField.setText(" = "+location.getLongitude());
			DAVAO = new LatLng(location.getLatitude(), location.getLongitude());
			addLines();

			lon=location.getLongitude();
			lat=location.getLatitude();

			showmap();

		}

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}



private void addLines() {
	if (DAVAO1 == null) {
		return;
	}
	// The previous line is removed first, so at most one line from the current fix to the delivery
	// point is on the map.
	if (polyline != null) {
		polyline.remove();
		polyline = null;
	}
	polyline = map.addPolyline(new PolylineOptions()
			.add(DAVAO, DAVAO1)
			.width(5)
			.color(Color.BLUE).geodesic(true));

	map.moveCamera(CameraUpdateFactory.newLatLngZoom(DAVAO1, 15));
}



void showmap(){
		if (DAVAO == null) {
			return;
		}

		// The old marker is removed before a new one is added, so only one azure current-position
		// marker exists.
		if (davao != null) {
			davao.remove();
			davao = null;
		}

		davao = map.addMarker(new MarkerOptions()
				.position(DAVAO)
				.title("Now here You")
				.snippet("Your Current Location")
				.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
		CameraPosition cameraPosition = map.getCameraPosition();
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(DAVAO,15));
		CircleOptions circleOptions = new CircleOptions()
				.center( new LatLng(lat, lon) )   //set center
				.radius(1000)
				.strokeColor(0xff00ff00);
		map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);

	}


/**
 * Picks a point at random within radiusMeters of the centre; the parameters come longitude first,
 * but the result is LatLng(latitude, longitude).
 */
public static LatLng getLocation(double centerLongitude, double centerLatitude, int radiusMeters)

{
	Random random = new java.util.Random();

	//Convert radius from meters to degrees
	double radiusInDegrees = radiusMeters/111000f;

	double u = random.nextDouble();
	double v = random.nextDouble();
	// Taking sqrt(u) spreads points evenly over the disc's area instead of bunching them near the
	// centre.
	double w = radiusInDegrees * Math.sqrt(u);
	double t = 2 * Math.PI * v;
	double x = w * Math.cos(t);
	double y = w * Math.sin(t);

	//Adjust the x-coordinate for the shrinking of the east-west distances
	double new_x = x / Math.cos(centerLatitude);

	double foundLongitude = new_x + centerLongitude;
	double foundLatitude = y + centerLatitude;

	System.out.println("Longitude: "+foundLongitude +"  Latitude: " + foundLatitude);
	LatLng amasterlat = new LatLng(foundLatitude, foundLongitude);
	return amasterlat;
}



	/** A method to search  */
public void searchLocation(View view) {

	EditText locationSearch = (EditText) findViewById(R.id.search);
	String location = locationSearch.getText().toString();

	// Empty search text starts no task.
	if (location != null && !location.equals("")) {
		new GeocoderTask().execute(location);
	}

}



/** An AsyncTask class to retrieve and display search results  on the map */
private class GeocoderTask extends AsyncTask<String, Void, List<Address>> {
	@Override
	protected List<Address> doInBackground(String... locationName) {
		// Creating an instance of Geocoder class
		Geocoder geocoder = new Geocoder(getBaseContext());
		List<Address> addresses = null;
		
		try {
			
			// Asks for at most 3 matches; an IOException leaves the result null, which
			// onPostExecute treats as no match.
			addresses = geocoder.getFromLocationName(locationName[0], 3);
			
		
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	

		return addresses;
	}

	@Override
	protected void onPostExecute(List<Address> addresses) {


		// On no match, the toast appears and showmap still redraws the current-position marker.
		if (addresses == null || addresses.size() == 0) {
			Toast.makeText(getBaseContext(), "No Location found you search", Toast.LENGTH_SHORT).show();
			showmap();


		}
		showmap();

		// Adding Markers on Google Map for each matching address
		for (int i = 0; addresses != null && i < addresses.size(); i++) {
			
			Address address = (Address) addresses.get(i);
			
			// Creating a LatLng, to display in Google Map
			latLng = new LatLng(address.getLatitude(), address.getLongitude());
			
		String addressLine= address.getAddressLine(i);
			String addressText2 = String.format("%s,%s",
					address.getLocality(),
					address.getCountryName());


		
			Log.d("LOCATION addressText","addressText "+addressText2);
			
			if (marker != null) {
				marker.remove();
				marker = null;
			}
			if(marker==null){
			marker = map.addMarker(new MarkerOptions()
			.position(latLng)
			.title(addressLine)
			.snippet(addressText2)
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));}
			
			// Locate the first location
			if(i==0)
				map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
		}
	}
}


}

/*
 * A started service that listens to the GPS and network location providers and keeps the newest
 * position in the static location field, where other code reads it. onStartCommand registers for
 * updates and seeds the field from a last known fix, and onDestroy unregisters.
 */
package com.alrifen.GPSTracker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Tracks the SR's position through the working day, from the online login on: keeps the last
 * fix that GPS or the network gives.
 */
public class GPSTracker extends Service implements LocationListener {

    /**
     * Null until a provider gives a fix or a last known location exists; shared by all readers and
     * overwritten on each update.
     */
    public static Location location;
    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Updates come at most every 60 seconds and only after 10 metres of movement;
                    // disabled providers are skipped.
                    locationManager.requestLocationUpdates(provider, 60000, 10, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    // A last known fix only fills an empty field and never replaces a newer one;
                    // GPS is tried before network.
                    if (last != null && location == null) location = last;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the request throws; the service stays started but gets
            // no updates.
            e.printStackTrace();
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location l) {
        location = l;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/* Stand-in for Google Maps' GoogleMap, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the markers and lines on it and its camera; camera moves take effect at once. */
public class GoogleMap {
	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final List<Marker> markers = new ArrayList<>();
	private final List<Polyline> polylines = new ArrayList<>();
	private CameraPosition camera = new CameraPosition(null, 2);

	public Marker addMarker(MarkerOptions options) {
		Marker m = new Marker(options, markers);
		markers.add(m);
		return m;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline p = new Polyline(options, polylines);
		polylines.add(p);
		return p;
	}

	public void moveCamera(CameraUpdate update) { camera = update.applyTo(camera); }

	public void animateCamera(CameraUpdate update) { moveCamera(update); }

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
		// onFinish runs inside this call and durationMs is ignored; the library calls onFinish
		// later, once the animation ends.
		if (callback != null) callback.onFinish();
	}

	public CameraPosition getCameraPosition() { return camera; }

	/** The markers now on the map. */
	public List<Marker> getMarkers() { return new ArrayList<>(markers); }

	/** The lines now on the map. */
	public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }
}

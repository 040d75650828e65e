/* Stand-in for Google Maps' Polyline, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line on a map; remove() takes it off that map. */
public final class Polyline {
	private final PolylineOptions options;
	private final List<Polyline> onMap;

	/** Made by GoogleMap.addPolyline, which passes the map's line list. */
	public Polyline(PolylineOptions options, List<Polyline> onMap) {
		this.options = options;
		this.onMap = onMap;
	}

	public List<LatLng> getPoints() { return new ArrayList<>(options.points); }

	public void remove() { onMap.remove(this); }
}

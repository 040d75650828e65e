/* Stand-in for Google Maps' Marker, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a map; remove() takes it off that map. */
public final class Marker {
	private final MarkerOptions options;
	private final List<Marker> onMap;

	/** Made by GoogleMap.addMarker, which passes the map's marker list. */
	public Marker(MarkerOptions options, List<Marker> onMap) {
		this.options = options;
		this.onMap = onMap;
	}

	public LatLng getPosition() { return options.position; }

	public String getTitle() { return options.title; }

	public String getSnippet() { return options.snippet; }

	public void remove() { onMap.remove(this); }
}

/* Stand-in for Google Maps' CircleOptions, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps.model;

/** The code builds one but never adds it to the map, so no Circle is needed. */
public final class CircleOptions {
	LatLng center;
	double radius;
	int strokeColor;

	public CircleOptions center(LatLng center) { this.center = center; return this; }

	public CircleOptions radius(double radius) { this.radius = radius; return this; }

	public CircleOptions strokeColor(int strokeColor) { this.strokeColor = strokeColor; return this; }
}

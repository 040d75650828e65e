/* Stand-in for Google Maps' BitmapDescriptor, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps.model;

/** A marker icon, here just the hue of a default marker. */
public final class BitmapDescriptor {
	public final float hue;

	BitmapDescriptor(float hue) { this.hue = hue; }
}

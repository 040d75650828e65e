/* Stand-in for Google Maps' BitmapDescriptorFactory, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	/** Hues in degrees on the colour wheel. */
	public static final float HUE_GREEN = 120f;
	public static final float HUE_AZURE = 210f;

	private BitmapDescriptorFactory() { }

	public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(hue); }
}

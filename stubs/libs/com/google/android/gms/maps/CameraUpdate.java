/* Stand-in for Google Maps' CameraUpdate, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A new target and/or zoom; a null part keeps the camera's current one. */
public final class CameraUpdate {
	private final LatLng target;
	private final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition from) {
		return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
	}
}

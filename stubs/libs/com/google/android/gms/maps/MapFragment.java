/* Stand-in for Google Maps' MapFragment, which no registry serves; keeps what it is given. */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A platform fragment holding one GoogleMap; its view is an empty frame. */
public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(inflater.getContext());
	}

	/**
	 * Never null, unlike the library's before its view is ready.
	 */
	public GoogleMap getMap() { return map; }
}

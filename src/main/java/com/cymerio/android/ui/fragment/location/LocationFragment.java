/*
 * Shows a map with one marker at the current event's location. onCreateView inflates the layout,
 * finds the nested map fragment and requests the map asynchronously, passing this fragment as the
 * callback. When the map is ready, onMapReady reads the event id from the fragment parameters,
 * fetches that event from the business context, places a marker at its latitude and longitude and
 * centres the camera there.
 */
package com.cymerio.android.ui.fragment.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class LocationFragment extends FragmentTemplate implements FwkUIActionEvtFactory<LocationActionEvt>, OnMapReadyCallback {

	private GoogleMap mMap;

	public static LocationFragment newInstance() {
		return new LocationFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, R.layout.fragment_location);
		
		// The map fragment is looked up through the child fragment manager, so this must run after
		// super.onCreateView has inflated fragment_location.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.locationContainer);
		mapFragment.getMapAsync(this);
		
		return rootView;
	}

	public LocationActionEvt createUiActionEvent() {
		return new LocationActionEvt(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// onMapReady is the only place the field is set, so it stays null until the asynchronous
		// request delivers the map.
		mMap = googleMap;
		EventData event = RolApplicationContext.getBusinessContext().getEvent(getParameters().getEventId());
		LatLng position = new LatLng(event.getLocation().getLatitude(), event.getLocation().getLongitude());
		mMap.addMarker(new MarkerOptions().position(position).title("Marker in location"));
		// Zoom level 15 frames the area around the marker at roughly street scale.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0f));
	}
	
}

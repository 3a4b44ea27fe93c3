// Stand-in for Google Maps' GoogleMap (no map tiles or Play services here): shows as text the
// markers added and the camera position in the view of its SupportMapFragment.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    private final TextView view;
    private String markers = "";
    private String camera = "";

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers += "Marker: " + options + "\n";
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = "Camera: " + update;
        show();
    }

    private void show() {
        view.setText(markers + camera);
    }
}

// Stand-in for Google Play services' maps (play-services-maps needs the Google Play services app, a
// host these machines lack): only what the app calls. It draws no real map and fetches nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera goes: the point at the middle of the map, and the zoom. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

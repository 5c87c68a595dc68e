// Stand-in for Google Play services' maps (play-services-maps needs the Google Play services app, a
// host these machines lack): only what the app calls. It draws no real map and fetches nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}

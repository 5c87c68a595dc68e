// Stand-in for Google Play services' maps (play-services-maps needs the Google Play services app, a
// host these machines lack): only what the app calls. It draws no real map and fetches nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

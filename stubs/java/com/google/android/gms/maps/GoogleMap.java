// Stand-in for Google Play services' maps (play-services-maps needs the Google Play services app, a
// host these machines lack): only what the app calls. It draws no real map and fetches nothing.
// The map keeps the camera, style and markers it is given and draws a solid area with each marker's
// icon where the marker is.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;
    private MapStyleOptions style;
    private View view;

    GoogleMap() {
    }

    View createView(Context context) {
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.rgb(214, 230, 205));
                if (camera == null) {
                    return;
                }
                // Degrees to pixels as a 256-pixel world tile at the camera's zoom.
                double scale = 256 * Math.pow(2, camera.zoom) / 360 * getResources().getDisplayMetrics().density;
                for (MarkerOptions marker : markers) {
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.getIcon().resourceId);
                    float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - camera.target.longitude) * scale);
                    float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - camera.target.latitude) * scale);
                    canvas.drawBitmap(icon, x - marker.getAnchorU() * icon.getWidth(), y - marker.getAnchorV() * icon.getHeight(), null);
                }
            }
        };
        return view;
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        redraw();
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        redraw();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        redraw();
    }

    /** The markers added so far, oldest first. */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}

// Stand-in for the Baidu map controller: keeps the markers, info window and status it is given and places them on its MapView.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindow infoWindow;
    private MapStatus status;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * The map type is ignored, since this stub draws no tiles at all.
     */
    public void setMapType(int mapType) {
    }

    public Marker addOverlay(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        if (options.icon != null) {
            icon.setImageResource(options.icon.resId);
        }
        Marker marker = new Marker(options.position, icon);
        markers.add(marker);
        view.addView(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
        }
        infoWindow = window;
        view.addView(window.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.requestLayout();
    }

    public MapStatus getMapStatus() {
        // This is null until setMapStatus is called, unlike Baidu's map, which always has a
        // current status.
        return status;
    }

    void clear() {
        markers.clear();
        infoWindow = null;
        view.removeAllViews();
    }

    void layout(int width, int height) {
        // With no status set, nothing is placed, so markers and the info window stay unpositioned.
        if (status == null) {
            return;
        }
        for (Marker marker : markers) {
            place(marker.view, marker.position, 0, width, height);
        }
        if (infoWindow != null) {
            place(infoWindow.view, infoWindow.position, infoWindow.yOffset, width, height);
        }
    }

    // Web Mercator, 256 px for the world at zoom 0; the centre shows the target, a view's bottom centre its point.
    private void place(View child, LatLng point, int yOffset, int width, int height) {
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        int x = width / 2 + (int) Math.round((point.longitude - status.target.longitude) * scale);
        int y = height / 2 + (int) Math.round((mercator(status.target.latitude) - mercator(point.latitude)) * scale) + yOffset;
        int w = child.getMeasuredWidth();
        child.layout(x - w / 2, y - child.getMeasuredHeight(), x - w / 2 + w, y);
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}

// Stand-in for the Baidu location client: hands on to the device's LocationManager (GPS when opened, then network), and to its Geocoder for the city when the address is asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    // Answers the last known fix at once; without one (or for a scan span of 1000 ms and more) waits for the device's updates.
    public void start() {
        started = true;
        Location last = null;
        boolean waiting = false;
        try {
            for (String provider : option.openGps ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                    : new String[]{LocationManager.NETWORK_PROVIDER}) {
                if (last == null) {
                    last = manager.getLastKnownLocation(provider);
                }
                if (manager.isProviderEnabled(provider) && (last == null || option.scanSpan >= 1000)) {
                    // With a scan span of 1000 ms or more, updates keep coming at that interval;
                    // below that, deliver removes them after the first fix.
                    manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
                    waiting = true;
                }
            }
        } catch (SecurityException e) {
            waiting = false;
        }
        if (last != null || !waiting) {
            Location fix = last;
            handler.post(() -> deliver(fix));
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        if (option.scanSpan < 1000) {
            manager.removeUpdates(updates);
        }
        // The coordinates are the device's own fix, not converted to Baidu coordinates as the
        // Baidu SDK does. The city comes from the device's Geocoder, on the main thread, and is
        // null when no geocoder is present or the lookup fails.
        BDLocation result = new BDLocation(location, option.needAddress ? city(location) : null);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(result);
        }
    }

    private String city(Location location) {
        try {
            List<Address> found = location == null || !Geocoder.isPresent() ? null
                    : geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }
}

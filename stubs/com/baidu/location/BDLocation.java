// Stand-in for a Baidu location result: a device fix (61 GPS, 161 network) or 62 when the device has none, with the city the device's address service names for it (or null).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final int locType;
    private final String city;

    BDLocation(Location location, String city) {
        this.city = city;
        latitude = location == null ? 0 : location.getLatitude();
        longitude = location == null ? 0 : location.getLongitude();
        locType = location == null ? 62 : LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }
}

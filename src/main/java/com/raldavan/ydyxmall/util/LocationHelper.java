/*
 * Fetches the device location through the Baidu location SDK and hands it to callbacks, and offers
 * a dialog that sends the user to the app's settings page to grant location permission. Each
 * request pushes a callback on a stack. A cached fix with non-zero coordinates answers at once;
 * otherwise a new client starts, and its listener stores the first accepted fix, stops the client
 * and answers. The cached fix is static, so every instance shares it and later requests reuse it.
 */
package com.raldavan.ydyxmall.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Stack;

public class LocationHelper {
    public LocationClient locationClient = null;
    /**
     * Callbacks are answered newest first, one per notifyCallbacks call.
     */
    public Stack<LocationCallback> callbacks;
    private LocationListener locationListener = null;
    private static BDLocation lastLocation;
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    public  void requestLocation(Application application, LocationCallback callback) {
        if (callbacks == null) {
            callbacks = new Stack<>();
        }
        callbacks.push(callback);
        // A cached fix at latitude or longitude exactly 0.0 counts as no fix and triggers a fresh
        // lookup.
        if (lastLocation != null && lastLocation.getLatitude() != 0.0 && lastLocation.getLongitude() != 0.0) {
            Log.d("Baidu", "not zero!");
            notifyCallbacks();
        } else {
            if (locationListener == null) {
                locationListener = new LocationListener();
            }
            // Each uncached request builds and starts its own client, all sharing the one
            // listener.
            this.locationClient = new LocationClient(application);
            this.locationClient.registerLocationListener(locationListener);    //注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
            option.setCoorType("bd09ll");//设置返回的定位结果坐标系
            option.setScanSpan(100);//设置发起定位请求的间隔
            option.setIsNeedAddress(true);//设置是否需要地址信息
            option.setOpenGps(true);//设置是否使用gps
            option.setLocationNotify(true);
            option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
            option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(false);
            option.setEnableSimulateGps(false);
            this.locationClient.setLocOption(option);
            this.locationClient.start();
        }
    }

    /**
     * Pops a single callback, so when two are waiting, one location event answers only the most
     * recent. Being synchronized keeps the size check and the pop together.
     */
    private synchronized void notifyCallbacks() {
        if (callbacks != null && callbacks.size() > 0) {
            LocationCallback callback = callbacks.pop();
            if (callback != null) {
                callback.onLocation(lastLocation);
            }
        }
    }


    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only these four location-type codes are accepted as a fix. Any other result still
            // notifies a callback below, passing the previous cached location, which may be null.
            if (location != null && (location.getLocType() == 61
                    || location.getLocType() == 66
                    || location.getLocType() == 161
                    || location.getLocType() == 68)) {
                lastLocation = location;
                if (locationClient != null && locationClient.isStarted()) {
                    locationClient.stop();
                }
                locationClient = null;
                System.gc();
            }
            Log.d("Baidu", "on receive!");
            notifyCallbacks();
        }
    }

    public static void showPermissionDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("权限申请")
                .setMessage("需要使用到定位相关权限，请前往权限设置页面开启")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page in system settings, where its
                        // permissions are granted.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}

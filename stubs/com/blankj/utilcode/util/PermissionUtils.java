// Stands in for blankj's AndroidUtilCode class PermissionUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }

    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Reports at once when all are granted or none can be asked, else asks through the top activity. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        Activity top = ActivityUtils.getTopActivity();
        // With no activity on top, nothing is asked and every missing permission is reported as
        // denied forever. AndroidUtilCode instead starts its own activity to ask.
        if (missing.isEmpty() || top == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(top);
            return;
        }
        // A headless fragment added to the top activity makes the request here, in place of the
        // library's own permission activity.
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.missing = missing.toArray(new String[0]);
        top.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** Tells the callback the granted ones and the denied ones (forever: no longer asked with a rationale). */
    private void report(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted);
        }
        if (!denied.isEmpty()) {
            callback.onDenied(deniedForever, denied);
        }
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions from the activity it is added to and reports the answer. */
    public static final class RequestFragment extends Fragment {
        PermissionUtils owner;
        String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (owner == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(missing, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            owner.report(getActivity());
        }
    }
}

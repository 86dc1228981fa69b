/*
 * Stand-in for XXPermissions, written for this project: no registry serves it. Only the members
 * that WebCameraHelper calls: a check against the platform, and a request that asks the platform
 * through a headless fragment and reports its answer to an OnPermission.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This stub reports an empty permission list as all granted with an empty list, whereas
 * XXPermissions then requests the permissions declared in the manifest; it also gives no special
 * handling to permissions such as SYSTEM_ALERT_WINDOW.
 */
public class XXPermissions {
    private final Activity activity;
    private String[] permissions = new String[0];

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        if (isHasPermission(activity, permissions)) {
            callback.hasPermission(Arrays.asList(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        fragment.requestPermissions(permissions, 1);
    }

    /**
     * Receives the platform's answer, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        OnPermission callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    quick |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
        }
    }
}

/*
 * Checks each requested permission and answers at once through the listener when all of them are
 * already granted. Otherwise it adds a RequestFragment with no view that asks only for the missing
 * ones. The fragment gets its permissions, request code and listener through package fields before
 * it is added. It asks in onCreate, splits the system's answer into granted and denied lists,
 * reports the result and then removes itself.
 */
package com.jalbedor.login.ui.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to a listener.
 */
public class RequestPermissionUtil {

    public interface OnHzhPermissionListener {
        void onHzhPermissionGrantedListener(int requestCode, String[] grantedPermissions);

        void onHzhPermissionDenitedListener(int requestCode, String[] deniedPermissions);
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode, OnHzhPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        // Only ungranted permissions go into missing: asking for camera and storage when camera is
        // already held requests storage alone.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already held, the listener gets the full requested array and no
            // fragment is added.
            listener.onHzhPermissionGrantedListener(requestCode, permissions);
            return;
        }
        // A window-less fragment asks, so that the answer comes back here and not to the activity.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "RequestPermissionUtil").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        int requestCode;
        OnHzhPermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system rebuilds after a restart has lost these fields, so listener is
            // null; the fragment removes itself instead of asking with null permissions.
            if (listener == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] perms, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < perms.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[i]);
            }
            // An empty answer means the request was cancelled: nothing was granted.
            if (denied.isEmpty() && perms.length > 0) {
                // Only the permissions asked through the fragment are reported as granted, not the
                // ones already held before the request.
                listener.onHzhPermissionGrantedListener(code, granted.toArray(new String[0]));
            } else {
                // On an empty answer the whole missing array is reported as denied. Otherwise only
                // the refused ones are reported, so one refusal among three sends just that one
                // permission.
                listener.onHzhPermissionDenitedListener(code, perms.length > 0 ? denied.toArray(new String[0]) : permissions);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

/*
 * request checks the collected names and either answers at once or hands the whole list to a
 * RequestFragment. That fragment calls requestPermissions in onCreate and sorts the system's
 * answer into granted and denied, so one request may reach both callback methods. The static
 * denied and findActivity helpers are also used by PermissionHelper for the location check.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for runtime permissions: {@code with(host).permission(...).request(callback)}. Permissions
 * already granted are answered at once; the others are asked for through a window-less fragment
 * added to the host activity, which reports the answer and removes itself.
 */
public final class PermissionRequest {
    public final Context context;
    /**
     * Names pile up across permission() calls and may repeat; denied drops the repeats, but the
     * full list is still passed on.
     */
    public final List<String> permissions = new ArrayList<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment.getActivity());
    }

    public PermissionRequest permission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> denied = denied(context, permissions.toArray(new String[0]));
        if (denied.isEmpty()) {
            // Answered synchronously on the calling thread, with a copy so the callback cannot
            // change this request's list.
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        // Only a FragmentActivity can host the support fragment. Without one, every missing name
        // is reported denied with never false, since no dialog was shown.
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // All names go to the fragment, not just the missing ones; the system answers already
        // granted ones without showing a dialog.
        fragment.permissions = permissions.toArray(new String[0]);
        // Both fields are set before the fragment is added, since onCreate reads them. Committing
        // with state loss allowed lets the request start even after the activity has saved its
        // state.
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /** Opens this app's page in the system settings, where the user can grant permissions by hand. */
    public static void openSettings(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that has no activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static List<String> denied(Context context, String... names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED && !denied.contains(name)) {
                denied.add(name);
            }
        }
        return denied;
    }

    static Activity findActivity(Context context) {
        // Unwraps wrappers until an Activity is met; a chain that ends in a non-wrapper base, as
        // the application's does, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is fixed; the fragment handles only its own request, so the code is
            // not checked in the result.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // never becomes true if any refused name has no rationale to show, which is
                    // the case after the user chose not to be asked again.
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // The fragment removes itself before calling back; getFragmentManager is checked
            // because the fragment may already be detached.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (!granted.isEmpty()) {
                // Example: fine and coarse are asked and only coarse is granted, giving
                // onGranted([coarse], false) followed by onDenied([fine], never).
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}

// Stand-in for GrowingIO's analytics agent com.growingio.android.sdk.autoburry.VdsAgent: its
// build plugin adds these calls after clicks, shows and visibility changes to record them. Here
// they record nothing; the app's own code has already done the work they report.
package com.growingio.android.sdk.autoburry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class VdsAgent {
    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onCheckedChanged(Object listener, View button, boolean isChecked) {
    }

    public static void onStopTrackingTouch(Object listener, View seekBar) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNotify(Object notificationManager, int id, Object notification) {
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags, PendingIntent pendingIntent) {
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showToast(Object toast) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }
}

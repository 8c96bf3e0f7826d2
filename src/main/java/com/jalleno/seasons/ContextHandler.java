/*
 * On message 666, looks up app info for the bundle's appid, stores it in AppInfoHelper, then wakes
 * one thread waiting on AppInfoHelper's lock.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ContextHandler extends Handler {

  public Context context;

  public ContextHandler(AppInfoHelper enumReplacedInfo, Looper looper, Context context) {
    super(looper);
    this.context = context;
  }

  @Override
  public final void handleMessage(Message message) {
    if (message.what == 666) {
      try {
        Bundle data = message.getData();
        if (data != null) {
          String appid = data.getString("appid");
          AppInfoHelper.setAppInfo(AppInfoHelper.queryAppInfo(context, appid));
        }

        // Also runs when the bundle is null; if the lookup throws, it is skipped and the error is
        // logged.
        synchronized (AppInfoHelper.getLock()) {
          AppInfoHelper.getLock().notify();

        }
      } catch (Throwable e1) {
        ErrorLogger.log(e1);
      }
    }
  }
}

// Stand-in for OneSignal 4 (push delivery needs Google Play services, FCM and OneSignal's
// servers): the members this app calls. See README.
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Nullable;

/** The SDK's entry points, and the delivery of a push to the app's service extension. */
public final class OneSignal {
  private static final String EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension";
  private static @Nullable Context appContext;
  private static @Nullable OSRemoteNotificationReceivedHandler extension;
  private static @Nullable String appId;

  private OneSignal() {}

  public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

  /** The app's hook for each push before it is shown. */
  public interface OSRemoteNotificationReceivedHandler {
    void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
  }

  /** This stand-in writes no logs of its own, so the levels change nothing. */
  public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {}

  /** Instantiates the service extension named by the manifest's meta-data. */
  public static void initWithContext(Context context) {
    appContext = context.getApplicationContext();
    // Only the extension is loaded; OneSignal's init also restores its own state and registers the
    // device for pushes.
    try {
      ApplicationInfo info =
          appContext
              .getPackageManager()
              .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
      String name = info.metaData == null ? null : info.metaData.getString(EXTENSION_META_DATA);
      if (name != null) {
        extension =
            (OSRemoteNotificationReceivedHandler)
                Class.forName(name).getDeclaredConstructor().newInstance();
      }
    } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
      Log.e("OneSignal", "Service extension not loaded: " + e);
    }
  }

  /**
   * Only kept for the check in receiveNotification; OneSignal's registers the device with its
   * servers.
   */
  public static void setAppId(String newAppId) {
    appId = newAppId;
  }

  /**
   * Delivers a push as the SDK does: the service extension gets it first. Returns what is to be
   * shown, or null when the extension completed it with null.
   */
  public static @Nullable OSNotification receiveNotification(OSNotification notification) {
    OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(notification);
    if (extension != null && appId != null) {
      extension.remoteNotificationReceived(appContext, event);
    }
    return event.getShown();
  }
}

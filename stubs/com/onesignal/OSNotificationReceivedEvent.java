// Stand-in for OneSignal 4 (push delivery needs Google Play services, FCM and OneSignal's
// servers): the members this app calls. See README.
package com.onesignal;

import androidx.annotation.Nullable;

/** A push handed to the app's extension, which completes it with what is to be shown. */
public class OSNotificationReceivedEvent {
  private final OSNotification notification;
  private @Nullable OSNotification shown;

  OSNotificationReceivedEvent(OSNotification notification) {
    this.notification = notification;
    this.shown = notification;
  }

  public OSNotification getNotification() {
    return notification;
  }

  /** Null: the push is not shown. */
  public void complete(@Nullable OSNotification notification) {
    // Each call overwrites the last; OneSignal heeds only the first.
    shown = notification;
  }

  @Nullable OSNotification getShown() {
    return shown;
  }
}

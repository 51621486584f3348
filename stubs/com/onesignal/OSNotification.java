// Stand-in for OneSignal 4 (push delivery needs Google Play services, FCM and OneSignal's
// servers): the members this app calls. See README.
package com.onesignal;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** A push as it arrived: its body and the sender's additional data. */
public class OSNotification {
  private final String body;
  private final @Nullable JSONObject additionalData;

  public OSNotification(String body, @Nullable JSONObject additionalData) {
    this.body = body;
    this.additionalData = additionalData;
  }

  public String getBody() {
    return body;
  }

  public @Nullable JSONObject getAdditionalData() {
    return additionalData;
  }
}

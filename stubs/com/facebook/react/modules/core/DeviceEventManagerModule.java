// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;

/** Holds the JS module that receives device events. */
public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {}

  public interface RCTDeviceEventEmitter {
    void emit(String eventName, @Nullable Object data);
  }
}

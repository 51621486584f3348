/*
 * Gives JS a small string key-value store kept in one private SharedPreferences file, opened once
 * in the constructor. Each method settles its promise exactly once. Writes use apply(), which
 * updates the in-memory copy at once and writes to disk later, so a getValue right after setValue
 * already sees the new value.
 */
package com.lannozo.tdg.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NSUserDefaultsModule extends ReactContextBaseJavaModule {
  private static final String MODULE_NAME = "NSUserDefaultsModule";
  private SharedPreferences sharedPreferences;

  public NSUserDefaultsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    sharedPreferences = reactContext.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE);
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  @ReactMethod
  public void setValue(String key, String value, Promise promise) {
    try {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(key, value);
      // apply() gives no disk-write result, so the promise resolves as soon as the edit is queued.
      editor.apply();
      promise.resolve("Value set successfully");
    } catch (Exception e) {
      promise.reject("set_error", "Failed to set value");
    }
  }

  @ReactMethod
  public void getValue(String key, Promise promise) {
    try {
      // A key that is not stored resolves with null instead of rejecting.
      String value = sharedPreferences.getString(key, null);
      promise.resolve(value);
    } catch (Exception e) {
      promise.reject("get_error", "Failed to get value");
    }
  }

  @ReactMethod
  public void removeValue(String key, Promise promise) {
    try {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.remove(key);
      editor.apply();
      promise.resolve("Value removed successfully");
    } catch (Exception e) {
      promise.reject("remove_error", "Failed to remove value");
    }
  }
}

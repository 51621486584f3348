// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.bridge;

import android.os.Bundle;

/** Converts native values into the ones handed to JS. */
public final class Arguments {
  private Arguments() {}

  @SuppressWarnings("deprecation")
  public static WritableMap fromBundle(Bundle bundle) {
    WritableMap map = new WritableMap();
    for (String key : bundle.keySet()) {
      // Values go in raw; React Native converts nested bundles and arrays.
      map.put(key, bundle.get(key));
    }
    return map;
  }
}

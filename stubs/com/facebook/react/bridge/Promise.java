// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/** The answer of a native method to the JS call that awaits it. */
public interface Promise {
  void resolve(@Nullable Object value);

  void reject(String code, String message);
}

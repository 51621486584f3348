// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.bridge;

/** A native module that JS reaches by its name. */
public interface NativeModule {
  String getName();
}

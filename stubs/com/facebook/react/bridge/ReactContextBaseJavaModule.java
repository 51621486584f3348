// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.bridge;

/** A native module made with the React context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  /**
   * The context is dropped; React Native keeps it for getReactApplicationContext.
   */
  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {}
}

// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The context of a running React app: its native modules and the way to JS. */
public class ReactContext extends ContextWrapper {
  private final List<NativeModule> mNativeModules = new ArrayList<>();

  public ReactContext(Context base) {
    super(base);
  }

  /**
   * React Native's context has no such method: its modules come from the running instance's
   * registry.
   */
  public void addNativeModule(NativeModule module) {
    mNativeModules.add(module);
  }

  public @Nullable <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
    for (NativeModule module : mNativeModules) {
      if (moduleClass.isInstance(module)) {
        return moduleClass.cast(module);
      }
    }
    return null;
  }

  /**
   * A JS module's calls. There is no JS engine: each call is written to the log under the tag
   * ReactNativeJS, with its arguments (an event's name and data).
   */
  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(
        Proxy.newProxyInstance(
            jsInterface.getClassLoader(),
            new Class<?>[] {jsInterface},
            (proxy, method, args) -> {
              Log.i("ReactNativeJS", TextUtils.join(" ", args));
              return null;
            }));
  }
}

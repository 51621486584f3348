// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.List;

/** Holds the app's React configuration and the instance manager built from it. */
public abstract class ReactNativeHost {
  private final Application mApplication;
  private @Nullable ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  /** Built on first use from the packages. */
  public synchronized ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      // Only the packages are used; the bundle and developer-support getters, which React Native's
      // builder reads, are never called here.
      mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
    }
    return mReactInstanceManager;
  }

  public abstract List<ReactPackage> getPackages();

  public abstract String getJSMainModuleName();

  public abstract @Nullable String getJSBundleFile();

  public abstract @Nullable String getBundleAssetName();

  public abstract boolean getUseDeveloperSupport();
}

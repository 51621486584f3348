// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** Loads the React app into its activity. */
public class ReactActivityDelegate {
  private final ReactActivity mActivity;
  private final @Nullable String mMainComponentName;

  public ReactActivityDelegate(ReactActivity activity, @Nullable String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  /**
   * Creates the React context if it isn't up yet and sets a root view running the main
   * component. There is no JS engine: starting the component is written to the log.
   */
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ((ReactApplication) mActivity.getApplication())
        .getReactNativeHost()
        .getReactInstanceManager()
        .createReactContextInBackground();
    // The content is an empty FrameLayout, not a ReactRootView, so the activity shows nothing of
    // the app.
    mActivity.setContentView(new FrameLayout(mActivity));
    Log.i("ReactNativeJS", "Running \"" + mMainComponentName + "\"");
  }

  /** No JS handles back here, so it goes straight to the activity's default handling. */
  public boolean onBackPressed() {
    mActivity.invokeDefaultOnBackPressed();
    return true;
  }
}

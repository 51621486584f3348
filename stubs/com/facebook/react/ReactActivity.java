// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** An activity whose content is a React root, run through its delegate. */
public abstract class ReactActivity extends AppCompatActivity {
  private final ReactActivityDelegate mDelegate;

  protected ReactActivity() {
    mDelegate = createReactActivityDelegate();
  }

  protected @Nullable String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  /**
   * Only creation and back reach the delegate here; React Native's activity also hands it resume,
   * pause, destroy, key and result events.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDelegate.onCreate(savedInstanceState);
  }

  /** Back goes to React first; what it doesn't handle comes to invokeDefaultOnBackPressed. */
  @Override
  @SuppressWarnings("deprecation")
  public void onBackPressed() {
    mDelegate.onBackPressed();
  }

  @SuppressWarnings("deprecation")
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}

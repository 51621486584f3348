// Stand-in for Expo (npm ships only sources that need the Android Gradle plugin and the NDK):
// the members this app calls. See README.
package expo.modules;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/** Wraps the activity's React delegate, handing every call to it. */
public class ReactActivityDelegateWrapper extends ReactActivityDelegate {
  private final ReactActivityDelegate delegate;

  public ReactActivityDelegateWrapper(
      ReactActivity activity, boolean isNewArchitectureEnabled, ReactActivityDelegate delegate) {
    super(activity, null);
    this.delegate = delegate;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Only forwarded; Expo's wrapper also tells its modules' activity listeners.
    delegate.onCreate(savedInstanceState);
  }

  @Override
  public boolean onBackPressed() {
    return delegate.onBackPressed();
  }
}

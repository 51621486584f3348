// Stand-in for Expo (npm ships only sources that need the Android Gradle plugin and the NDK):
// the members this app calls. See README.
package expo.modules;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

/** Wraps the app's React host, handing every call to it. */
public class ReactNativeHostWrapper extends ReactNativeHost {
  private final ReactNativeHost host;

  public ReactNativeHostWrapper(Application application, ReactNativeHost host) {
    super(application);
    this.host = host;
  }

  @Override
  public List<ReactPackage> getPackages() {
    // Handed through unchanged; Expo's wrapper adds its modules' packages to the host's list.
    return host.getPackages();
  }

  @Override
  public String getJSMainModuleName() {
    return host.getJSMainModuleName();
  }

  @Override
  public @Nullable String getJSBundleFile() {
    return host.getJSBundleFile();
  }

  @Override
  public @Nullable String getBundleAssetName() {
    return host.getBundleAssetName();
  }

  @Override
  public boolean getUseDeveloperSupport() {
    return host.getUseDeveloperSupport();
  }

  /** The new architecture's host; this app runs the old one. */
  public static ReactHost createReactHost(Context context, ReactNativeHost reactNativeHost) {
    return new ReactHost() {};
  }
}

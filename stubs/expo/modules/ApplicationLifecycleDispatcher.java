// Stand-in for Expo (npm ships only sources that need the Android Gradle plugin and the NDK):
// the members this app calls. See README.
package expo.modules;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Hands the application's lifecycle to the Expo modules that listen to it. No such module is
 * part of this project, so there is nobody to tell.
 */
public final class ApplicationLifecycleDispatcher {
  private ApplicationLifecycleDispatcher() {}

  public static void onApplicationCreate(Application application) {}

  public static void onConfigurationChanged(Application application, Configuration newConfig) {}
}

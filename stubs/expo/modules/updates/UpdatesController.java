// Stand-in for Expo (npm ships only sources that need the Android Gradle plugin and the NDK):
// the members this app calls. See README.
package expo.modules.updates;

import android.content.Context;

import androidx.annotation.Nullable;

/** Chooses the JS bundle to launch. No update is downloaded here: the embedded one runs. */
public class UpdatesController {
  private static @Nullable UpdatesController instance;

  private UpdatesController() {}

  public static synchronized void initialize(Context context) {
    if (instance == null) {
      instance = new UpdatesController();
    }
  }

  public static synchronized UpdatesController getInstance() {
    if (instance == null) {
      throw new IllegalStateException("UpdatesController.initialize was not called");
    }
    return instance;
  }

  /** The file of a downloaded update; null, so the embedded asset is loaded. */
  public @Nullable String getLaunchAssetFile() {
    return null;
  }

  public String getBundleAssetName() {
    return "index.android.bundle";
  }
}

/*
 * Goes through the same start the tests use, but prints instead of asserting. It prints the
 * Application class Robolectric built, the launcher activity's short component name together with
 * resumida and the main component name, and then the JS name of each of the three hand-added
 * modules found in the current React context.
 */
package com.lannozo.tdg;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.lannozo.tdg.bridge.AbrirAplicativoModule;
import com.lannozo.tdg.bridge.AudioManagerModule;
import com.lannozo.tdg.bridge.NSUserDefaultsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in the Robolectric host as a user does: MainApplication, then the launcher's
 * activity, and prints what started. Not a test (the name keeps it out of `mvn test`); run it
 * with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Started " + app.getClass().getName());
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // setup() drives the activity to resumed, so the resumida value printed below reflects a
    // resumed start.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    System.out.println("Started " + activity.getComponentName().flattenToShortString()
        + " (resumed: " + MainActivity.resumida + ", " + activity.getMainComponentName() + ")");
    ReactContext context =
        ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    // The same three modules that MainApplicationTest checks, looked up by class in the React
    // context.
    for (Class<? extends NativeModule> type :
        java.util.List.of(AbrirAplicativoModule.class, NSUserDefaultsModule.class, AudioManagerModule.class)) {
      System.out.println("React context holds " + context.getNativeModule(type).getName());
    }
  }
}

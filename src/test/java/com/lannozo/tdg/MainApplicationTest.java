/*
 * Checks MainApplication's React setup. After a launcher start, the React context built by its
 * ReactNativeHost must hold AbrirAplicativoModule, NSUserDefaultsModule and AudioManagerModule
 * under their JS names. It also checks the metrics DisplayMetricsHolder hands to React: a
 * landscape start must reach React as portrait in both the window and the screen metrics, while
 * the application's own resources stay landscape. A portrait start passes through unchanged.
 */
package com.lannozo.tdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.lannozo.tdg.bridge.AbrirAplicativoModule;
import com.lannozo.tdg.bridge.AudioManagerModule;
import com.lannozo.tdg.bridge.NSUserDefaultsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  /** The React context of the started app holds the hand-added packages' modules. */
  @Test
  public void appStartRegistersTheHandAddedModules() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Starting the launcher activity brings up the React instance whose current context is read
    // next.
    Robolectric.buildActivity(MainActivity.class, launcher).setup();

    ReactContext context =
        app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    assertEquals(
        "AbrirAplicativoModule", context.getNativeModule(AbrirAplicativoModule.class).getName());
    assertEquals(
        "NSUserDefaultsModule", context.getNativeModule(NSUserDefaultsModule.class).getName());
    assertEquals("AudioManagerModule", context.getNativeModule(AudioManagerModule.class).getName());
  }

  /** Started in landscape, React reads portrait; the app's own metrics stay as they are. */
  @Test
  @Config(qualifiers = "w2400dp-h1080dp-land-mdpi")
  public void landscapeStartGivesReactPortraitMetrics() {
    // At mdpi one dp is one pixel, so the w2400dp-h1080dp qualifiers give a 2400 by 1080 pixel
    // display.
    DisplayMetrics own = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();

    // React's window metrics are swapped to 1080 by 2400; the screen metrics on the next line get
    // the same swap.
    assertSize(1080, 2400, DisplayMetricsHolder.getWindowDisplayMetrics());
    assertSize(1080, 2400, DisplayMetricsHolder.getScreenDisplayMetrics());
    // The swap applies only to React's copy; the application's resources still report landscape.
    assertSize(2400, 1080, own);
  }

  @Test
  @Config(qualifiers = "w1080dp-h2400dp-port-mdpi")
  public void portraitMetricsStayAsTheyAre() {
    assertSize(1080, 2400, DisplayMetricsHolder.getWindowDisplayMetrics());
    assertSize(1080, 2400, DisplayMetricsHolder.getScreenDisplayMetrics());
  }

  private static void assertSize(int width, int height, DisplayMetrics metrics) {
    assertNotNull(metrics);
    assertEquals(width, metrics.widthPixels);
    assertEquals(height, metrics.heightPixels);
  }
}

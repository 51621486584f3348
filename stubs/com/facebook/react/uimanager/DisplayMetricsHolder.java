// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.uimanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** The window and screen metrics that JS reads as its dimensions. */
public class DisplayMetricsHolder {
  private static DisplayMetrics sWindowDisplayMetrics;
  private static DisplayMetrics sScreenDisplayMetrics;

  /**
   * The window metrics are the resources' own object; the screen metrics are the display's full
   * size.
   */
  @SuppressWarnings("deprecation")
  public static void initDisplayMetrics(Context context) {
    sWindowDisplayMetrics = context.getResources().getDisplayMetrics();
    DisplayMetrics screen = new DisplayMetrics();
    screen.setTo(sWindowDisplayMetrics);
    context.getSystemService(WindowManager.class).getDefaultDisplay().getRealMetrics(screen);
    sScreenDisplayMetrics = screen;
  }

  public static DisplayMetrics getWindowDisplayMetrics() {
    return sWindowDisplayMetrics;
  }

  public static void setWindowDisplayMetrics(DisplayMetrics displayMetrics) {
    sWindowDisplayMetrics = displayMetrics;
  }

  public static DisplayMetrics getScreenDisplayMetrics() {
    return sScreenDisplayMetrics;
  }

  public static void setScreenDisplayMetrics(DisplayMetrics displayMetrics) {
    sScreenDisplayMetrics = displayMetrics;
  }
}

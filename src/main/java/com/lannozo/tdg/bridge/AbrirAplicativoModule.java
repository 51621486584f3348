/*
 * Gives JS one call that turns the screen on and starts MainActivity with the ABRIU_APP extra set.
 * The wake lock is kept in a static field so that MainActivity can release it without a reference
 * to this module. The tests show MainActivity releasing the lock on start and clearing the field.
 * If abrirAplicativo runs again before that, the new lock replaces the field, and the earlier lock
 * then ends only through its own timeout.
 */
package com.lannozo.tdg.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lannozo.tdg.MainActivity;

/**
 * React Native bridge exposed to JS as "AbrirAplicativoModule". It wakes the screen and brings
 * MainActivity to the front, so an incoming call opens over the lock screen.
 */
public class AbrirAplicativoModule extends ReactContextBaseJavaModule {
  /** Held from abrirAplicativo until MainActivity comes up, releases it and clears the field. */
  public static PowerManager.WakeLock wakeLock;

  /** The lock runs out by itself if MainActivity never comes up to release it. */
  private static final long TEMPO_WAKE_LOCK_MS = 30_000L;

  private final ReactApplicationContext reactContext;

  public AbrirAplicativoModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JS finds the module under this name, and MainApplicationTest checks that it appears in the
    // started app's React context.
    return "AbrirAplicativoModule";
  }

  @ReactMethod
  @SuppressWarnings("deprecation")
  public void abrirAplicativo() {
    // A full wake lock that causes a wakeup is what turns the screen on.
    PowerManager powerManager = (PowerManager) reactContext.getSystemService(Context.POWER_SERVICE);
    wakeLock = powerManager.newWakeLock(
        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
        "tdg:abrirAplicativo");
    wakeLock.acquire(TEMPO_WAKE_LOCK_MS);

    // The React context is not an activity, hence a new task; the singleTask MainActivity is
    // brought to the front and gets the intent through onNewIntent when it already exists.
    Intent intent = new Intent(reactContext, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // MainActivity reads this extra to show over the lock screen and to turn the screen on, as
    // MainActivityTest checks on both its new-intent and creation paths.
    intent.putExtra(MainActivity.ABRIU_APP, true);
    reactContext.startActivity(intent);
  }
}

/*
 * Drives MainActivity through Robolectric's ActivityController and checks what it does on start:
 * portrait orientation, running the "main" component, releasing the wake lock left in
 * AbrirAplicativoModule's static field, and setting the static instance and resumida fields.
 * Intents with ABRIU_APP must turn on show-when-locked, turn-screen-on and keep-screen-on, whether
 * they arrive through onNewIntent or at creation, and liberarTelaBloqueio must turn all three off
 * again. The overlay permission is read from ShadowSettings at start and again in
 * onActivityResult, but only for request code 1. While the permission is missing, a non-cancelable
 * dialog stays up until OK opens the settings page.
 */
package com.lannozo.tdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannozo.tdg.bridge.AbrirAplicativoModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * setup() runs create, start, post-create, resume and visible, so every test begins with a
   * resumed activity.
   */
  private ActivityController<MainActivity> launch(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  /**
   * The package's own launcher intent, so the start looks like one from the home screen, without
   * the ABRIU_APP extra.
   */
  private Intent launcher() {
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** A launcher start is portrait, runs "main" and releases the lock left behind. */
  @Test
  public void launcherStartRunsMainInPortraitAndReleasesTheWakeLock() {
    // A held lock in the module's static field plays the part of the one abrirAplicativo leaves
    // behind; the launch must release it and set the field to null.
    PowerManager.WakeLock lock =
        app.getSystemService(PowerManager.class).newWakeLock(PowerManager.FULL_WAKE_LOCK, "t");
    lock.acquire();
    AbrirAplicativoModule.wakeLock = lock;

    ActivityController<MainActivity> controller = launch(launcher());
    MainActivity activity = controller.get();

    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    assertTrue(Logs.js().contains("Running \"main\""));
    assertFalse(lock.isHeld());
    assertNull(AbrirAplicativoModule.wakeLock);
    assertSame(activity, MainActivity.instance);
    assertTrue(MainActivity.resumida);
    // A plain launcher start must not show over the lock screen.
    assertFalse(shadowOf(activity).getShowWhenLocked());
    // Pausing must clear resumida, so the flag is true only while the activity is resumed.
    controller.pause();
    assertFalse(MainActivity.resumida);
  }

  /** A call intent shows over the lock screen; liberarTelaBloqueio undoes it. */
  @Test
  @Config(shadows = RecordingKeyguardManager.class)
  public void callIntentShowsOverTheLockScreen() {
    ActivityController<MainActivity> controller = launch(launcher());
    MainActivity activity = controller.get();

    // Sent to the already running activity, so the window flags must come from the new-intent
    // path, not from creation.
    controller.newIntent(new Intent(app, MainActivity.class).putExtra(MainActivity.ABRIU_APP, true));
    assertCallWindow(activity, true);

    activity.liberarTelaBloqueio();
    assertCallWindow(activity, false);

    // A new activity created with the extra covers the creation path.
    MainActivity created =
        launch(new Intent(app, MainActivity.class).putExtra(MainActivity.ABRIU_APP, true)).get();
    assertCallWindow(created, true);

    // The recording shadow keeps the activity passed to requestDismissKeyguard, which shows that
    // desbloquearTela asks the keyguard to go away for this activity.
    created.desbloquearTela();
    assertSame(created, RecordingKeyguardManager.dismissedFor);
  }

  /**
   * The three settings must move together: show when locked, turn screen on, and
   * FLAG_KEEP_SCREEN_ON in the window attributes.
   */
  private static void assertCallWindow(Activity activity, boolean on) {
    assertEquals(on, shadowOf(activity).getShowWhenLocked());
    assertEquals(on, shadowOf(activity).getTurnScreenOn());
    int flags = activity.getWindow().getAttributes().flags;
    assertEquals(on, (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
  }

  /** Without the overlay permission the start asks; only OK closes it and opens settings. */
  @Test
  public void missingOverlayPermissionAsksForItWithADialog() {
    // MainActivity's overlay check reads this shadow value; false makes the start show the dialog.
    ShadowSettings.setCanDrawOverlays(false);
    MainActivity activity = launch(launcher()).get();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    // Request code 1 with the permission still missing leaves a dialog showing; a cancelled result
    // does not close it.
    activity.onActivityResult(1, Activity.RESULT_CANCELED, null);

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(
        app.getString(R.string.atencao),
        ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertEquals(
        app.getString(R.string.mensagem_permissao),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // Because it is not cancelable, back and taps outside cannot dismiss it.
    assertFalse(shadowOf(dialog).isCancelable());

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog delivers the button click and its dismissal as main-looper messages, so the
    // looper is idled before the started activity is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
    // The package: URI points the settings page at this app's own entry.
    assertEquals("package:com.lannozo.tdg", settings.getDataString());
    assertFalse(dialog.isShowing());
  }

  /**
   * A start with the permission granted shows no dialog. Neither do request code 2 with the
   * permission missing nor code 1 with it granted.
   */
  @Test
  public void grantedOverlayPermissionOrAnotherRequestShowsNoDialog() {
    ShadowSettings.setCanDrawOverlays(true);
    MainActivity activity = launch(launcher()).get();

    ShadowSettings.setCanDrawOverlays(false);
    activity.onActivityResult(2, Activity.RESULT_OK, null);
    ShadowSettings.setCanDrawOverlays(true);
    activity.onActivityResult(1, Activity.RESULT_OK, null);

    assertNull(ShadowDialog.getLatestDialog());
  }

  /** After Android 11, back finishes through the default handling. */
  @Test
  @SuppressWarnings("deprecation")
  public void backFinishesTheActivity() {
    MainActivity activity = launch(launcher()).get();

    activity.onBackPressed();

    assertTrue(activity.isFinishing());
  }

  /** Records the activity for which the keyguard was asked to go away. */
  @Implements(KeyguardManager.class)
  public static class RecordingKeyguardManager extends ShadowKeyguardManager {
    /**
     * Static so the test can read it after the shadow instance has handled the call; the code
     * shown never clears it between tests.
     */
    static Activity dismissedFor;

    @Implementation
    @Override
    protected void requestDismissKeyguard(
        Activity activity, KeyguardManager.KeyguardDismissCallback callback) {
      // This only records the activity and never invokes the callback.
      dismissedFor = activity;
    }
  }
}

/*
 * Calls each bridge module the way JS reaches it, taking the instance from the React context that
 * MainApplication's ReactNativeHost builds, and checks the Android side effects through
 * Robolectric shadows. abrirAplicativo must leave a held wake lock in the module's static field
 * and start MainActivity with ABRIU_APP, and starting that activity must release the lock and
 * clear the field. setForceSpeakerphoneOn is driven with 1, 0, -1 and 2 against an AudioManager
 * that offers only the built-in speaker. NSUserDefaultsModule is taken through set, get and
 * remove.
 */
package com.lannozo.tdg.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.PowerManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.lannozo.tdg.MainActivity;
import com.lannozo.tdg.MainApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowPowerManager;

/** The modules as JS reaches them: through the React context that MainApplication's host builds. */
@RunWith(RobolectricTestRunner.class)
public class BridgeModulesTest {
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

  private <T extends com.facebook.react.bridge.NativeModule> T module(Class<T> type) {
    ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
    // The test relies on the context being ready right after this call, without any activity
    // start.
    manager.createReactContextInBackground();
    ReactContext context = manager.getCurrentReactContext();
    return context.getNativeModule(type);
  }

  /** The screen wakes and MainActivity comes over the lock screen, releasing the lock. */
  @Test
  public void abrirAplicativoWakesTheScreenAndOpensMainActivity() {
    module(AbrirAplicativoModule.class).abrirAplicativo();

    PowerManager.WakeLock lock = AbrirAplicativoModule.wakeLock;
    assertTrue(lock.isHeld());
    // The lock in the field is the one most recently created through PowerManager, so
    // abrirAplicativo made a new lock rather than reusing an older one.
    assertEquals(lock, ShadowPowerManager.getLatestWakeLock());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(started.getBooleanExtra(MainActivity.ABRIU_APP, false));

    // Starting the very intent the module sent closes the loop: MainActivity must release the lock
    // and show over the lock screen.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();

    assertFalse(lock.isHeld());
    assertNull(AbrirAplicativoModule.wakeLock);
    assertTrue(shadowOf(activity).getShowWhenLocked());
  }

  @Test
  public void testLaunchActionRunsAbrirAplicativoThroughTheReactContext() {
    // A start with the TEST_ABRIR_APLICATIVO action makes MainActivity call abrirAplicativo
    // through the React context; the recorded MainActivity start shows that the call happened.
    Robolectric.buildActivity(MainActivity.class, new Intent("TEST_ABRIR_APLICATIVO")).setup();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(started.getBooleanExtra(MainActivity.ABRIU_APP, false));
  }

  /** 1 talks on the built-in speaker; 0 and -1 go back to normal; 2 is refused. */
  @Test
  public void setForceSpeakerphoneOnSwitchesTheCallAudio() {
    AudioManager audio = app.getSystemService(AudioManager.class);
    AudioDeviceInfo speaker =
        AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
    // Only a built-in speaker is offered, both as an output and as a communication device, so
    // switching on has exactly one device to pick.
    shadowOf(audio).setOutputDevices(Collections.singletonList(speaker));
    shadowOf(audio).setAvailableCommunicationDevices(Collections.singletonList(speaker));
    AudioManagerModule module = module(AudioManagerModule.class);

    RecordingPromise on = new RecordingPromise();
    module.setForceSpeakerphoneOn(1, on);
    // Flag 1 resolves true, sets MODE_IN_COMMUNICATION and routes communication to that speaker.
    assertEquals(true, on.value);
    assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
    assertEquals(speaker, audio.getCommunicationDevice());

    for (int flag : new int[] {0, -1}) {
      // The speaker is switched on again first, so each off value starts from the speaker state.
      module.setForceSpeakerphoneOn(1, new RecordingPromise());
      RecordingPromise off = new RecordingPromise();
      module.setForceSpeakerphoneOn(flag, off);
      assertEquals(true, off.value);
      assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
      assertNull(audio.getCommunicationDevice());
      // The focus listener abandoned must be the one last requested, so switching off gives back
      // the focus that was taken.
      assertEquals(
          shadowOf(audio).getLastAudioFocusRequest().listener,
          shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    RecordingPromise invalid = new RecordingPromise();
    // 2 is none of 1, 0 or -1, so the promise is rejected with INVALID_FLAG; the mode stays normal
    // from the previous off call.
    module.setForceSpeakerphoneOn(2, invalid);
    assertEquals("INVALID_FLAG", invalid.code);
    assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
  }

  /** Values set are read back until removed; a key never set reads null. */
  @Test
  public void nsUserDefaultsStoresReadsAndRemovesValues() {
    NSUserDefaultsModule module = module(NSUserDefaultsModule.class);

    module.setValue("token", "abc", new RecordingPromise());
    RecordingPromise read = new RecordingPromise();
    module.getValue("token", read);
    assertEquals("abc", read.value);

    module.removeValue("token", new RecordingPromise());
    RecordingPromise removed = new RecordingPromise();
    module.getValue("token", removed);
    // resolved tells a promise resolved with null apart from one never settled, which value alone
    // cannot show.
    assertTrue(removed.resolved);
    assertNull(removed.value);
  }

  /** What JS would get back. */
  static final class RecordingPromise implements Promise {
    boolean resolved;
    Object value;
    String code;

    @Override
    public void resolve(Object value) {
      resolved = true;
      this.value = value;
    }

    @Override
    public void reject(String code, String message) {
      this.code = code;
    }
  }
}

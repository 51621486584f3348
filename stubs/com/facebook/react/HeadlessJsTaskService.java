// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;

/** A service that starts a JS task without UI. */
public abstract class HeadlessJsTaskService extends Service {
  private static @Nullable PowerManager.WakeLock sWakeLock;

  /** A null config starts no task. */
  protected abstract @Nullable HeadlessJsTaskConfig getTaskConfig(Intent intent);

  /**
   * Starts the configured task, holding the wake lock. There is no JS engine: the task's name and
   * data are written to the log under the tag ReactNativeJS.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    HeadlessJsTaskConfig config = getTaskConfig(intent);
    if (config == null) {
      return START_NOT_STICKY;
    }
    acquireWakeLockNow(this);
    Log.i("ReactNativeJS", config.getTaskKey() + " " + config.getData());
    return START_REDELIVER_INTENT;
  }

  /**
   * Holds a partial wake lock, so the CPU stays awake until the task runs. A new one replaces the
   * one held before, so one at most is held.
   */
  public static void acquireWakeLockNow(Context context) {
    // Unlike React Native, which keeps a lock that is still held and makes a new one only when
    // none is, this stub releases the held lock and acquires a fresh one.
    if (sWakeLock != null && sWakeLock.isHeld()) {
      sWakeLock.release();
    }
    PowerManager powerManager = context.getSystemService(PowerManager.class);
    sWakeLock =
        powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, HeadlessJsTaskService.class.getCanonicalName());
    sWakeLock.acquire();
  }

  @Override
  public @Nullable IBinder onBind(Intent intent) {
    return null;
  }
}

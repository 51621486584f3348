/*
 * Lets the React Native JS side move call audio between the built-in speaker and the default route
 * through one promise-based method. The constructor looks up the AudioManager once.
 * setForceSpeakerphoneOn checks the flag, takes or releases audio focus with the shared listener,
 * sets the audio mode, and then routes output. On Android 12+ routing uses the
 * communication-device API; older versions use setSpeakerphoneOn.
 */
package com.lannozo.tdg.bridge;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AudioManagerModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;
  private final AudioManager audioManager;

  public AudioManagerModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    this.audioManager = (AudioManager) reactContext.getSystemService(Context.AUDIO_SERVICE);
  }

  @Override
  public String getName() {
    return "AudioManagerModule";
  }

  /**
   * Kept in a field so that the same object is passed to requestAudioFocus and abandonAudioFocus,
   * because focus is released by listener identity.
   */
  private final AudioManager.OnAudioFocusChangeListener listener =
      new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {}
      };

  /**
   * Requests gain of the voice-call stream before the mode change. The one listener ignores focus
   * changes, so losing focus later is not acted on; the focus is abandoned when the speaker is
   * turned off.
   */
  private void requestAudioFocus() {
    audioManager.requestAudioFocus(listener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
  }

  @ReactMethod
  public void setForceSpeakerphoneOn(int flag, Promise promise) {
    try {
      // Only -1, 0 and 1 pass. A flag of 2, for example, rejects with INVALID_FLAG before any
      // audio state is touched.
      if (flag < -1 || flag > 1) {
        promise.reject("INVALID_FLAG", "Flag deve ser -1, 0 ou 1");
        return;
      }

      if (flag == 1) {
        requestAudioFocus();
      } else {
        audioManager.abandonAudioFocus(listener);
      }
      // Flag 1 selects MODE_IN_COMMUNICATION; -1 and 0 both go back to MODE_NORMAL.
      audioManager.setMode(flag == 1 ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (flag == 1) {
          // The first output whose type is the built-in speaker becomes the communication device.
          // If no such device exists, the route stays as it was and the promise still resolves
          // true.
          AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
          for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
              audioManager.setCommunicationDevice(device);
              break;
            }
          }
        } else if (flag == -1) {
          audioManager.clearCommunicationDevice();
        } else {
          audioManager.clearCommunicationDevice();
        }
      } else {
        // Before Android 12 the speakerphone switch is used. Flags -1 and 0 both turn it off.
        if (flag == 1) {
          audioManager.setSpeakerphoneOn(true);
        } else if (flag == -1) {
          audioManager.setSpeakerphoneOn(false);
        } else {
          audioManager.setSpeakerphoneOn(false);
        }
      }

      promise.resolve(true);
    } catch (Exception e) {
      // Any failure from the audio calls becomes a rejection with code ERROR and the exception
      // message appended.
      promise.reject("ERROR", "Erro ao configurar alto-falante: " + e.getMessage());
    }
  }
}

/*
 * OneSignal handler that decides, for each incoming push, whether the push is shown or treated as
 * a VoIP signal. A push whose body is "voip" (case and surrounding spaces ignored) is hidden and
 * routed. If the app process is in the foreground, the data goes to JS as the
 * "recebeuNotificacaoVoip" event. Otherwise a push flagged flg_voip shows the ChamadaNotificacao
 * call notification, and VoipHeadlessJsService is started. Every path, even after an exception,
 * ends with one call to complete.
 */
package com.lannozo.tdg.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.lannozo.tdg.MainActivity;

import java.util.List;

import org.json.JSONObject;

public class VoipNotificationService implements OneSignal.OSRemoteNotificationReceivedHandler {

  /**
   * Same string as ChamadaNotificacao.CAMPO_DADOS, so every path carries the payload JSON under
   * "dados".
   */
  private final String CAMPO_DADOS = "dados";
  private final String MENSAGEM_VOIP = "voip";

  @Override
  public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent osNotificationReceivedEvent) {
    // Starts as true, so a non-VoIP push, or a failure before the body check, is still shown
    // normally.
    boolean devePropagarNotificacao = true;

    try {
      Log.i("OneSignalExample", "🔔 [DEBUG] remoteNotificationReceived iniciado");
      Context ctx = context.getApplicationContext();

      OSNotification notification = osNotificationReceivedEvent.getNotification();
      String bodyOriginal = notification.getBody();
      Log.i("OneSignalExample", "📦 [DEBUG] Body original: '" + bodyOriginal + "'");

      JSONObject data = notification.getAdditionalData();
      if (data != null) {
        Log.i("OneSignalExample", "📋 [DEBUG] Additional Data: " + data.toString());
      } else {
        Log.i("OneSignalExample", "⚠️ [DEBUG] Additional Data é NULL");
      }

      // For example, " VoIP " matches after trim and lowercasing; a null body never matches.
      if (bodyOriginal != null && bodyOriginal.trim().toLowerCase().equals(MENSAGEM_VOIP)) {
        Log.i("OneSignalExample", "✅ [DEBUG] Body é igual a 'voip', processando...");
        // Cleared before routing, so the VoIP push stays hidden even if a later step throws.
        devePropagarNotificacao = false;

        // Foreground means a running process named like the package with IMPORTANCE_FOREGROUND. A
        // null or empty process list counts as background.
        boolean isAppEmForeground = false;
        ActivityManager activityManager = ContextCompat.getSystemService(ctx, ActivityManager.class);
        if (activityManager != null) {
          List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
          if (runningProcesses != null && !runningProcesses.isEmpty()) {
            String packageName = ctx.getPackageName();
            for (int i = 0, size = runningProcesses.size(); i < size; i++) {
              ActivityManager.RunningAppProcessInfo appProcess = runningProcesses.get(i);
              if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                  && appProcess.processName.equals(packageName)) {
                isAppEmForeground = true;
                break;
              }
            }
          }

          // The whole additionalData is serialized to one JSON string. Because EXTRA_CHAMADA is
          // always added later, the service intent's extras are never null, even when data is
          // null.
          Bundle bundle = new Bundle();
          if (data != null) {
            bundle.putString(CAMPO_DADOS, data.toString());
            Log.i("OneSignalExample", "Dados processados com sucesso e adicionados ao bundle");
          } else {
            Log.w("OneSignalExample", "AdditionalData nulo, bundle enviado sem dados");
          }

          if (isAppEmForeground) {
            Log.i("OneSignalExample", "📱 [DEBUG] App está aberto em Foreground");
            try {
              // This path relies on the static MainActivity.instance and a live React context. If
              // either is missing, the event is dropped with only a warning and there is no
              // headless fallback.
              MainActivity mainActivity = MainActivity.instance;
              if (mainActivity != null) {
                ReactInstanceManager reactInstanceManager = ((ReactApplication) mainActivity.getApplication())
                    .getReactNativeHost()
                    .getReactInstanceManager();

                ReactContext reactContext = reactInstanceManager.getCurrentReactContext();

                if (reactContext != null) {
                  reactContext
                      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                      .emit("recebeuNotificacaoVoip", Arguments.fromBundle(bundle));

                  Log.i("OneSignalExample", "✅ [DEBUG] Evento 'recebeuNotificacaoVoip' emitido para o JS");
                } else {
                  Log.w("OneSignalExample", "⚠️ [DEBUG] ReactContext é null (app pode estar inicializando)");
                }
              } else {
                Log.w("OneSignalExample", "⚠️ [DEBUG] MainActivity.instance é null");
              }
            } catch (Exception e) {
              Log.e("OneSignalExample", "🚨 [DEBUG] Erro ao emitir evento: " + e.getMessage());
              e.printStackTrace();
            }
          } else {
            Log.i("OneSignalExample", "💤 [DEBUG] App em Background/Fechado. Iniciando HeadlessJsService");
            // A true result implies data is non-null, which keeps data.toString() on the next line
            // from failing.
            boolean ehChamada = ehChamada(data);
            if (ehChamada) {
              ChamadaNotificacao.mostrar(ctx, data.toString());
            }
            Intent serviceIntent = new Intent(ctx, VoipHeadlessJsService.class);
            serviceIntent.putExtras(bundle);
            serviceIntent.putExtra(VoipHeadlessJsService.EXTRA_CHAMADA, ehChamada);
            // The service is started before the wake lock is taken. The service must reach
            // startForeground promptly, which VoipHeadlessJsService does in onStartCommand.
            ContextCompat.startForegroundService(ctx, serviceIntent);
            // Holds a wake lock so the device does not sleep before the headless JS task starts.
            HeadlessJsTaskService.acquireWakeLockNow(ctx);
          }
        } else {
          // When ActivityManager is null, neither route runs, yet the push stays hidden.
          Log.e("OneSignalExample", "❌ [DEBUG] ActivityManager retornou NULL");
        }
      } else {
        Log.i("OneSignalExample", "❌ [DEBUG] Body NÃO é igual a 'voip'. Recebido: '" + bodyOriginal + "'");
      }
    } catch (Exception e) {
      Log.e("OneSignalExample", "🚨 [DEBUG] ERRO FATAL: " + e.getMessage());
      e.printStackTrace();
    }
    // Passing null discards the push; passing the notification lets OneSignal display it.
    osNotificationReceivedEvent.complete(devePropagarNotificacao ? osNotificationReceivedEvent.getNotification() : null);
  }

  /** Indica se o push carrega o payload completo de chamada (flg_voip). */
  private boolean ehChamada(JSONObject data) {
    if (data == null) {
      return false;
    }
    // Boolean is used as is. A Number is true when intValue() is non-zero, so 0.5 truncates to 0
    // and gives false. Any other value is true unless its text is empty, "0" or "false" in any
    // case; "1" gives true, and JSON null gives false.
    Object flag = data.opt("flg_voip");
    if (flag == null || JSONObject.NULL.equals(flag)) {
      return false;
    }
    if (flag instanceof Boolean) {
      return (Boolean) flag;
    }
    if (flag instanceof Number) {
      return ((Number) flag).intValue() != 0;
    }
    String texto = flag.toString().trim();
    return !texto.isEmpty() && !texto.equals("0") && !texto.equalsIgnoreCase("false");
  }
}

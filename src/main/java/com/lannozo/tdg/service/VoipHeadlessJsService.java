/*
 * Foreground service that runs the JS headless task "RecebeuLigacaoBackgroundTask" with the
 * starting intent's extras as its data. onStartCommand first builds a notification and promotes
 * the service to the foreground, then hands over to HeadlessJsTaskService, which calls
 * getTaskConfig and starts the task. The EXTRA_CHAMADA flag picks the notification. For a call it
 * uses the ringtone channel from ChamadaNotificacao, silenced. Otherwise it uses a channel named
 * after the package.
 */
package com.lannozo.tdg.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.lannozo.tdg.MainActivity;
import com.lannozo.tdg.R;

/**
 * A Headless JS Service responsável por iniciar a tarefa JS quando o app está
 * em background
 */
public final class VoipHeadlessJsService extends HeadlessJsTaskService {

    /**
     * Boolean extra; a missing value reads as false, which gives the non-call notification.
     */
    public static final String EXTRA_CHAMADA = "chamadaPortaria";

    @Override
    protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
        // Every extra becomes task data, including the "dados" JSON string and the call flag. The
        // last argument lets the task run even while the app is in the foreground.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            return new HeadlessJsTaskConfig(
                    "RecebeuLigacaoBackgroundTask",
                    Arguments.fromBundle(extras),
                    0,
                    true);
        }
        // Returning null means no JS task is started for an intent without extras.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("OneSignalExample", "🚀 [DEBUG] VoipHeadlessJsService: onStartCommand iniciado");

        // The intent can be null, for example on a system restart. That case is treated as not a
        // call.
        boolean ehChamada = intent != null && intent.getBooleanExtra(EXTRA_CHAMADA, false);
        Notification notification = criarNotificacaoServico(ehChamada);

        // After startForegroundService, the service must reach startForeground promptly; this
        // happens before super.onStartCommand starts the task.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.i("OneSignalExample", "🚀 [DEBUG] VoipHeadlessJsService: Chamando startForeground com tipo FOREGROUND_SERVICE_TYPE_PHONE_CALL");
                // ID 1 differs from ChamadaNotificacao.ID_NOTIFICACAO, so this notification does
                // not replace the ringing call notification.
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
            } else {
                Log.i("OneSignalExample", "🚀 [DEBUG] VoipHeadlessJsService: Chamando startForeground padrão");
                startForeground(1, notification);
            }
            Log.i("OneSignalExample", "✅ [DEBUG] VoipHeadlessJsService: startForeground executado");
        } catch (Exception e) {
            Log.e("OneSignalExample", "🚨 [DEBUG] VoipHeadlessJsService ERRO: " + e.getMessage());
            e.printStackTrace();
            // Fallback sem tipo, se algo falhar
            try {
                // Second attempt without a service type. If it also throws, the service stops
                // itself, but super.onStartCommand below still runs.
                startForeground(1, notification);
            } catch (Exception e2) {
                Log.e("OneSignalExample", "🚨 [DEBUG] VoipHeadlessJsService startForeground sem tipo falhou: "
                        + e2.getMessage());
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private Notification criarNotificacaoServico(boolean ehChamada) {
        // Request code 0 with a bare MainActivity intent. It carries no call data, unlike the
        // intent built by ChamadaNotificacao.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        // Reuses the ringtone channel but marks the notification silent, so it does not ring a
        // second time.
        if (ehChamada) {
            ChamadaNotificacao.criarCanal(this);
            builder = new NotificationCompat.Builder(this, ChamadaNotificacao.CANAL)
                    .setContentText("Conectando chamada…")
                    .setSilent(true);
        } else {
            // The channel ID is the package name. Creating a channel that already exists does not
            // reset the user's settings for it.
            String channelId = getPackageName();
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManagerCompat.from(this).createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(this, channelId)
                    .setContentText(getString(R.string.mensagem_notificacao))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // An indeterminate progress bar, from max 0 and indeterminate true, shows the service as
        // busy while the task runs.
        return builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setProgress(0, 0, true) // Isso cria o efeito de carregando
                .setContentIntent(pendingIntent)
                .build();
    }
}

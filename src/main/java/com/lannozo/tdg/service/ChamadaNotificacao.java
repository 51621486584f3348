package com.lannozo.tdg.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;

import com.lannozo.tdg.MainActivity;
import com.lannozo.tdg.R;

/**
 * Exibe a notificação de chamada recebida da portaria, com full-screen intent e, no Android 12+,
 * estilo CallStyle.
 */
public final class ChamadaNotificacao {

  /**
   * Channel id shared with VoipHeadlessJsService, whose service notification posts to this same
   * channel during a call.
   */
  public static final String CANAL = "chamada_portaria";
  /**
   * Also used as the PendingIntent request code, so each new call replaces the previous intent and
   * notification.
   */
  public static final int ID_NOTIFICACAO = 9001;

  /** Nome do SharedPreferences usado para guardar a chamada pendente. */
  private static final String ARQUIVO_PENDENTE = "ChamadaPendente";
  /** Chaves do payload da chamada pendente. */
  public static final String CAMPO_DADOS = "dados";
  /**
   * Same value as CAMPO_DADOS, but used as a separate key inside the pending-call preferences.
   */
  private static final String CHAVE_DADOS = "dados";
  private static final String CHAVE_HORARIO = "horario";

  /** Uma chamada pendente mais antiga que isso é descartada. */
  private static final long VALIDADE_PENDENTE_MS = 60_000L;

  /** A notificação expira após esse tempo (35s). */
  private static final long TEMPO_TOQUE_MS = 35_000L;

  private static final String TAG = "OneSignalExample";

  private ChamadaNotificacao() {}

  /** Cria o canal de chamadas (necessário no Android 8+). Idempotente. */
  public static void criarCanal(Context context) {
    NotificationManager nm = context.getSystemService(NotificationManager.class);
    // The system keeps a channel's sound and vibration once created. Edits below only reach
    // devices where the channel does not exist yet.
    if (nm == null || nm.getNotificationChannel(CANAL) != null) {
      return;
    }
    NotificationChannel canal =
        new NotificationChannel(
            CANAL, "Chamadas da portaria", NotificationManager.IMPORTANCE_HIGH);
    canal.setDescription("Chamadas recebidas da portaria autônoma");
    canal.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    canal.enableVibration(true);
    // No delay, then 300 ms on, 300 ms off, 300 ms on.
    canal.setVibrationPattern(new long[] {0, 300, 300, 300});

    // O som fica no canal (toque padrão do aparelho), não é tocado pelo app.
    Uri somChamada = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
    canal.setSound(
        somChamada,
        new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build());

    nm.createNotificationChannel(canal);
  }

  /**
   * Salva a chamada pendente e mostra a notificação. Usa o estilo CallStyle (Android 12+), com os
   * botões nativos de atender e recusar, e o full-screen intent para abrir a MainActivity.
   */
  public static void mostrar(Context context, String dadosJson) {
    Context app = context.getApplicationContext();
    // Stored before the notification is posted, so MainActivity can recover the call through
    // consumirPendente even without the intent extra.
    salvarPendente(app, dadosJson);
    criarCanal(app);

    // Intent usado pelo toque, pelo full-screen e pelos botões: abre a MainActivity.
    Intent intentAcao = new Intent(app, MainActivity.class);
    intentAcao.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intentAcao.putExtra(MainActivity.ABRIU_APP, true);
    if (dadosJson != null) {
      intentAcao.putExtra(CAMPO_DADOS, dadosJson);
    }
    // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with this call's payload.
    PendingIntent piAcao =
        PendingIntent.getActivity(
            app,
            ID_NOTIFICACAO,
            intentAcao,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(app, CANAL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Portaria")
            .setContentText("Chamada da portaria")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Sem .setSound(): o som vem do canal.
            .setOngoing(true)
            .setAutoCancel(true)
            .setTimeoutAfter(TEMPO_TOQUE_MS)
            .setContentIntent(piAcao)
            .setFullScreenIntent(piAcao, true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // CallStyle: botões nativos de atender e recusar.
      Person pessoa =
          new Person.Builder().setName("Portaria").setImportant(true).build();
      // Answer and decline use the same intent, so both just open MainActivity with the payload.
      builder.setStyle(
          NotificationCompat.CallStyle.forIncomingCall(
              pessoa, piAcao, piAcao));
    }

    // If posting the styled version throws, the retry drops the style and keeps everything else.
    try {
      NotificationManagerCompat.from(app).notify(ID_NOTIFICACAO, builder.build());
    } catch (Exception e) {
      Log.e(TAG, "\uD83D\uDEA8 [DEBUG] ChamadaNotificacao CallStyle falhou: " + e.getMessage());
      // Sem o CallStyle, reemite a versão sem estilo.
      try {
        builder.setStyle(null);
        NotificationManagerCompat.from(app).notify(ID_NOTIFICACAO, builder.build());
      } catch (Exception e2) {
        Log.e(TAG, "\uD83D\uDEA8 [DEBUG] ChamadaNotificacao falhou: " + e2.getMessage());
      }
    }

    // Logged only. The full-screen intent is set whether or not the permission is granted.
    Log.i(TAG, "\uD83D\uDCDE [DEBUG] ChamadaNotificacao exibida | fullScreen="
        + podeUsarFullScreen(app));
  }

  /** Cancela a notificação de chamada. */
  public static void cancelar(Context context) {
    NotificationManagerCompat.from(context.getApplicationContext()).cancel(ID_NOTIFICACAO);
  }

  /**
   * True quando o app pode exibir full-screen intents: Android < 14 (sempre) ou, a partir do 14,
   * quando a permissão especial foi concedida.
   */
  public static boolean podeUsarFullScreen(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return true;
    }
    NotificationManager nm = context.getSystemService(NotificationManager.class);
    return nm != null && nm.canUseFullScreenIntent();
  }

  // --- Chamada pendente ---------------------------------------------------------------------

  private static void salvarPendente(Context context, String dadosJson) {
    // Without data nothing is written, and any earlier pending call is kept.
    if (dadosJson == null) {
      return;
    }
    // commit() grava de forma síncrona.
    context.getSharedPreferences(ARQUIVO_PENDENTE, Context.MODE_PRIVATE)
        .edit()
        .putString(CHAVE_DADOS, dadosJson)
        .putLong(CHAVE_HORARIO, System.currentTimeMillis())
        .commit();
  }

  /**
   * Lê e limpa a chamada pendente, devolvendo os dados originais do payload. Retorna null se não
   * houver pendência recente.
   */
  public static String consumirPendente(Context context) {
    SharedPreferences prefs =
        context
            .getApplicationContext()
            .getSharedPreferences(ARQUIVO_PENDENTE, Context.MODE_PRIVATE);
    String dados = prefs.getString(CHAVE_DADOS, null);
    long horario = prefs.getLong(CHAVE_HORARIO, 0L);
    // Cleared before validation, so a pending call is returned at most once and stale entries are
    // dropped as well.
    prefs.edit().clear().apply();

    if (dados == null) {
      return null;
    }
    // Example: saved at 1_000 and read at 62_000 gives 61_000 > 60_000, so it is discarded.
    if (System.currentTimeMillis() - horario > VALIDADE_PENDENTE_MS) {
      return null; // pendência velha: descarta
    }
    return dados;
  }
}

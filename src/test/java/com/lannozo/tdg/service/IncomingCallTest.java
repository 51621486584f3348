/*
 * Follows a VoIP push from OneSignal.receiveNotification to what the user sees. With the app's
 * process marked as cached, a push titled voip whose flg_voip is truthy is taken over: null is
 * returned, the call notification is posted, a wake lock is held, and VoipHeadlessJsService starts
 * with the payload. With MainActivity running, the push goes to JS as a recebeuNotificacaoVoip
 * event instead. The service tests check the foreground start as a phone call before the
 * RecebeuLigacaoBackgroundTask JS task. The notification tests check the full-screen intent and
 * the pending call, which is read at most once and dropped after a minute.
 */
package com.lannozo.tdg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import androidx.core.app.NotificationCompat;

import com.lannozo.tdg.Logs;
import com.lannozo.tdg.MainActivity;
import com.lannozo.tdg.R;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

  /**
   * Giving the app's own process IMPORTANCE_CACHED is what makes the push handling treat the app
   * as in the background.
   */
  private void appInBackground() {
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
    process.processName = app.getPackageName();
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
    shadowOf(app.getSystemService(ActivityManager.class))
        .setProcesses(Collections.singletonList(process));
  }

  /** In the background, a voip push rings as a call and starts the headless service. */
  @Test
  public void voipPushInTheBackgroundRingsAndStartsTheCallService() throws Exception {
    appInBackground();
    JSONObject data = new JSONObject().put("flg_voip", 1).put("isn_chamada", 77);

    // The title " VOIP " still counts as voip, so the title is matched after trimming and without
    // regard to case; the null result shows the push was taken over.
    assertNull(OneSignal.receiveNotification(new OSNotification(" VOIP ", data)));

    Notification call = shadowOf(notifications).getNotification(ChamadaNotificacao.ID_NOTIFICACAO);
    assertEquals(ChamadaNotificacao.CANAL, call.getChannelId());
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(VoipHeadlessJsService.class.getName(), service.getComponent().getClassName());
    // The whole payload travels as JSON text in the dados extra.
    assertEquals(data.toString(), service.getStringExtra("dados"));
    assertTrue(service.getBooleanExtra(VoipHeadlessJsService.EXTRA_CHAMADA, false));
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  /** With the app open, the push goes to JS as an event and nothing is shown. */
  @Test
  public void voipPushInTheForegroundGoesToJs() throws Exception {
    // With MainActivity started and the process not marked cached, the same kind of push takes the
    // foreground path.
    Robolectric.buildActivity(MainActivity.class).setup();
    JSONObject data = new JSONObject().put("flg_voip", 1);

    assertNull(OneSignal.receiveNotification(new OSNotification("voip", data)));

    // The event name and its dados map appear in the ReactNativeJS log that Logs.js returns.
    assertTrue(Logs.js().contains("recebeuNotificacaoVoip {dados=" + data + "}"));
    assertNull(shadowOf(notifications).getNotification(ChamadaNotificacao.ID_NOTIFICACAO));
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void otherPushesPassUnchanged() throws Exception {
    appInBackground();
    OSNotification push = new OSNotification("Sua encomenda chegou", new JSONObject());

    // Other pushes come back as the very same object, untouched.
    assertSame(push, OneSignal.receiveNotification(push));
    assertNull(shadowOf(app).getNextStartedService());
  }

  /** flg_voip: true, non-zero numbers and other text ring; false, 0, "0", "false", "" and null don't. */
  @Test
  public void onlyATrueFlgVoipRings() throws Exception {
    appInBackground();
    // Worked cases: true, 2 and " sim " ring. false, 0, "0", "FALSE" (so text is compared without
    // regard to case), " " (blank once trimmed) and JSON null stay silent, as does a payload
    // without flg_voip.
    Object[] ring = {true, 2, " sim "};
    Object[] silent = {false, 0, "0", "FALSE", " ", JSONObject.NULL};
    for (Object flag : ring) {
      assertCall(new JSONObject().put("flg_voip", flag), true);
    }
    for (Object flag : silent) {
      assertCall(new JSONObject().put("flg_voip", flag), false);
    }
    assertCall(new JSONObject(), false);
  }

  private void assertCall(JSONObject data, boolean call) {
    // Cleared before each push so that a notification left over from the previous case does not
    // count.
    notifications.cancelAll();
    OneSignal.receiveNotification(new OSNotification("voip", data));
    assertEquals(
        data.toString(),
        call,
        shadowOf(notifications).getNotification(ChamadaNotificacao.ID_NOTIFICACAO) != null);
    // Every voip push starts the service; a silent one must carry EXTRA_CHAMADA false, and the
    // default of true makes a missing extra fail the silent cases.
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(data.toString(), call, service.getBooleanExtra(VoipHeadlessJsService.EXTRA_CHAMADA, true));
  }

  /** The call service goes to the foreground as a phone call and starts the JS task. */
  @Test
  public void callServiceRunsInTheForegroundAndStartsTheJsTask() {
    Intent intent =
        new Intent(app, VoipHeadlessJsService.class)
            .putExtra("dados", "{\"flg_voip\":1}")
            .putExtra(VoipHeadlessJsService.EXTRA_CHAMADA, true);
    VoipHeadlessJsService service =
        Robolectric.buildService(VoipHeadlessJsService.class, intent).create().startCommand(0, 1).get();

    Notification shown = shadowOf(service).getLastForegroundNotification();
    assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    // The foreground start must be typed as a phone call, with notification id 1 as checked just
    // above.
    assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL, service.getForegroundServiceType());
    assertEquals(ChamadaNotificacao.CANAL, shown.getChannelId());
    // The foreground notification is placed in the silent group, so posting it makes no sound.
    assertEquals(NotificationCompat.GROUP_KEY_SILENT, shown.getGroup());
    // Exactly one JS task start is logged, and it carries the dados extra as given.
    assertEquals(1, Logs.js().size());
    assertTrue(Logs.js().get(0).startsWith("RecebeuLigacaoBackgroundTask {"));
    assertTrue(Logs.js().get(0).contains("dados={\"flg_voip\":1}"));
  }

  @Test
  public void serviceWithoutACallUsesThePackageChannelAndWithoutExtrasStartsNoTask() {
    // EXTRA_CHAMADA false takes the plain path: the channel named after the package and the
    // mensagem_notificacao text.
    Intent intent =
        new Intent(app, VoipHeadlessJsService.class).putExtra(VoipHeadlessJsService.EXTRA_CHAMADA, false);
    VoipHeadlessJsService service =
        Robolectric.buildService(VoipHeadlessJsService.class, intent).create().startCommand(0, 1).get();

    Notification shown = shadowOf(service).getLastForegroundNotification();
    assertEquals(app.getPackageName(), shown.getChannelId());
    assertEquals(
        app.getString(R.string.mensagem_notificacao),
        shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // Cleared so that the next check sees only what the start without extras logs.
    ShadowLog.clear();
    Robolectric.buildService(VoipHeadlessJsService.class, new Intent(app, VoipHeadlessJsService.class))
        .create()
        .startCommand(0, 2);
    assertTrue(Logs.js().isEmpty());
  }

  /** The call notification rings, opens MainActivity with the call and keeps it once. */
  @Test
  public void callNotificationOpensMainActivityWithTheCall() throws Exception {
    ChamadaNotificacao.mostrar(app, "{\"isn_chamada\":77}");

    Notification call = shadowOf(notifications).getNotification(ChamadaNotificacao.ID_NOTIFICACAO);
    assertEquals(ChamadaNotificacao.CANAL, call.getChannelId());
    assertEquals(Notification.CallStyle.class.getName(), call.extras.getString(Notification.EXTRA_TEMPLATE));
    // The call notification removes itself after 35 s, which is 35_000 ms.
    assertEquals(35_000L, call.getTimeoutAfter());
    // Sending the full-screen PendingIntent must open MainActivity with ABRIU_APP and the payload
    // under CAMPO_DADOS.
    call.fullScreenIntent.send();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    assertTrue(opened.getBooleanExtra(MainActivity.ABRIU_APP, false));
    assertEquals("{\"isn_chamada\":77}", opened.getStringExtra(ChamadaNotificacao.CAMPO_DADOS));

    // mostrar also stored the payload as pending; the first read returns it and clears it, so the
    // second read gets null.
    assertEquals("{\"isn_chamada\":77}", ChamadaNotificacao.consumirPendente(app));
    assertNull(ChamadaNotificacao.consumirPendente(app));
    ChamadaNotificacao.cancelar(app);
    assertNull(shadowOf(notifications).getNotification(ChamadaNotificacao.ID_NOTIFICACAO));
  }

  @Test
  public void aPendingCallOlderThanAMinuteIsDropped() {
    ChamadaNotificacao.mostrar(app, "{\"isn_chamada\":77}");
    // The ChamadaPendente preferences keep the storing time under horario; moving it back 61 000
    // ms puts it one second past the one-minute limit.
    app.getSharedPreferences("ChamadaPendente", Context.MODE_PRIVATE)
        .edit()
        .putLong("horario", System.currentTimeMillis() - 61_000L)
        .commit();

    // Because the call is stale, consumirPendente returns null even though mostrar stored a
    // payload.
    assertNull(ChamadaNotificacao.consumirPendente(app));
  }
}

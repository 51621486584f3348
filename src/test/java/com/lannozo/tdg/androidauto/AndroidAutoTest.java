/*
 * Tests the Android Auto side end to end. The gate buttons are written into RKStorage the way
 * AsyncStorage keeps them, the car app service is found through its intent filter, a session is
 * moved to CREATED, and the top screen's list template is read. Taps go through each row's click
 * delegate and are judged by the toasts TestAppManager records, against a GateApiServer whose
 * address reaches GateApi through the gate.endpoint system property. stopServer undoes the server
 * and that property after each test.
 */
package com.lannozo.tdg.androidauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestAppManager;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.car.app.validation.HostValidator;
import androidx.lifecycle.Lifecycle;

import gateapi.GateApiServer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoTest {
  /**
   * Two buttons that share uuid_app u-1 and isn_condominio 7. The server in the tap tests accepts
   * only 101,7,u-1, so gate A succeeds and gate B, with 102, fails.
   */
  private static final String TWO_GATES =
      "[{\"isn_btn\":\"101\",\"dsc_nome\":\"Portão A\",\"uuid_app\":\"u-1\","
          + "\"dsc_condominio\":\"Residencial Sol\",\"isn_condominio\":\"7\"},"
          + "{\"isn_btn\":\"102\",\"dsc_nome\":\"Portão B\",\"uuid_app\":\"u-1\","
          + "\"dsc_condominio\":\"Residencial Sol\",\"isn_condominio\":\"7\"}]";

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The test car context supplies the TestScreenManager and TestAppManager that record the pushed
   * screens and the toasts shown.
   */
  private final TestCarContext carContext = TestCarContext.createCarContext(app);
  private GateApiServer server;

  @After
  public void stopServer() {
    if (server != null) {
      server.stop();
    }
    System.clearProperty("gate.endpoint");
  }

  /** Writes @Carplay as React Native's AsyncStorage does; null leaves the key out. */
  private void storeCarplay(String json) {
    // The key and value columns of catalystLocalStorage in the RKStorage database are where the
    // reader looks for @Carplay.
    SQLiteDatabase db =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("RKStorage"), null);
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS catalystLocalStorage (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
    if (json != null) {
      ContentValues row = new ContentValues();
      row.put("key", "@Carplay");
      row.put("value", json);
      // key is the primary key, so replace overwrites any earlier @Carplay row.
      db.replace("catalystLocalStorage", null, row);
    }
    db.close();
  }

  /** The host binds the service its intent filter names and shows the session's screen. */
  private ItemList gateList() throws Exception {
    // Resolving by action instead of naming the class also checks the manifest's intent filter;
    // exactly one service must answer it.
    List<ResolveInfo> services =
        app.getPackageManager()
            .queryIntentServices(new Intent("androidx.car.app.CarAppService"), 0);
    assertEquals(1, services.size());
    GearCarAppService service =
        (GearCarAppService)
            Robolectric.setupService(Class.forName(services.get(0).serviceInfo.name)
                .asSubclass(GearCarAppService.class));
    // Moving the session to CREATED is enough for its first screen to be on top of the screen
    // manager.
    new SessionController(service.onCreateSession(), carContext, new Intent())
        .moveToState(Lifecycle.State.CREATED);
    Screen screen = carContext.getCarService(TestScreenManager.class).getTop();
    ListTemplate template = (ListTemplate) screen.onGetTemplate();
    assertEquals("Acessos", template.getTitle().toString());
    return template.getSingleList();
  }

  private List<CharSequence> toasts() {
    return carContext.getCarService(TestAppManager.class).getToastsShown();
  }

  /** Clicks as the host does, then waits for the gate's answer toast. */
  private void click(Row row, int toastsExpected) throws Exception {
    row.getOnClickDelegate().sendClick(new OnDoneCallback() {});
    // Up to 500 rounds of 10 ms, about 5 s, give the request time to finish while the main looper
    // keeps running posted work.
    for (int i = 0; i < 500 && toasts().size() < toastsExpected; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // An exact count catches an extra toast as well as a missing one.
    assertEquals(toastsExpected, toasts().size());
  }

  /** The stored gate buttons are the rows of the list. */
  @Test
  public void gateListShowsTheStoredButtons() throws Exception {
    storeCarplay(TWO_GATES);

    List<androidx.car.app.model.Item> items = gateList().getItems();

    assertEquals(2, items.size());
    Row first = (Row) items.get(0);
    assertEquals("Portão A", first.getTitle().toString());
    assertEquals("Residencial Sol", first.getTexts().get(0).toString());
    assertEquals("Portão B", ((Row) items.get(1)).getTitle().toString());
  }

  @Test
  public void noDatabaseOrNoKeySaysNoAccess() throws Exception {
    // No RKStorage database exists yet here, so the first check covers a missing database and the
    // second a table without the key.
    assertEquals("Nenhum acesso disponível.", gateList().getNoItemsMessage().toString());
    storeCarplay(null);
    assertEquals("Nenhum acesso disponível.", gateList().getNoItemsMessage().toString());
  }

  @Test
  public void aReleaseBuildAllowsOnlyTheLibraryAllowlist() {
    // Built from the service class directly, without going through the intent filter.
    HostValidator validator = Robolectric.setupService(GearCarAppService.class).createHostValidator();

    List<String> allowlist =
        Arrays.asList(app.getResources().getStringArray(androidx.car.app.R.array.hosts_allowlist_sample));
    assertFalse(validator.getAllowedHosts().isEmpty());
    for (String host : validator.getAllowedHosts().keySet()) {
      // Whitespace is stripped from each allowlist entry, and a host passes only if some entry
      // ends with a comma followed by that host, so every allowed host must come from the
      // library's sample list.
      assertTrue(host, allowlist.stream().anyMatch(entry -> entry.replaceAll("\\s", "").endsWith("," + host)));
    }
  }

  /** A tap triggers the gate on the API and tells how it went. */
  @Test
  public void tappingAGateTriggersItOnTheApi() throws Exception {
    // Port 0 lets the server pick a free port. Its single accepted entry, 101,7,u-1, matches gate
    // A's isn_btn, isn_condominio and uuid_app.
    server = new GateApiServer(0, Arrays.asList("101,7,u-1"));
    System.setProperty("gate.endpoint", server.endpoint());
    storeCarplay(TWO_GATES);
    List<androidx.car.app.model.Item> rows = gateList().getItems();

    // Each tap adds two toasts, the sending notice and the result, so the expected counts run 2,
    // 4, 6.
    click((Row) rows.get(0), 2);
    assertEquals(Arrays.asList("Acionando Portão A...", "Portão acionado com sucesso!"), strings());

    // Gate B's 102 is not on the server's list, so the API answers with a failure.
    click((Row) rows.get(1), 4);
    assertEquals("Não foi possível acionar o portão.", strings().get(3));

    // With the server stopped the request cannot connect, which gives the connection-error toast
    // rather than the failure toast.
    server.stop();
    server = null;
    click((Row) rows.get(0), 6);
    assertEquals("Erro de conexão. Verifique sua internet.", strings().get(5));
  }

  @Test
  public void aSecondTapWhileSendingIsIgnored() throws Exception {
    server = new GateApiServer(0, Arrays.asList("101,7,u-1"));
    System.setProperty("gate.endpoint", server.endpoint());
    storeCarplay(TWO_GATES);
    Row row = (Row) gateList().getItems().get(0);

    // This first click is left in flight, and the second click, sent at once, must be dropped; the
    // result is two toasts, not four.
    row.getOnClickDelegate().sendClick(new OnDoneCallback() {});
    click(row, 2);

    assertEquals(Arrays.asList("Acionando Portão A...", "Portão acionado com sucesso!"), strings());
  }

  @Test
  public void nonNumericIdsSendNothing() throws Exception {
    storeCarplay("[{\"isn_btn\":\"abc\",\"dsc_nome\":\"Portão X\",\"isn_condominio\":\"7\"}]");

    click((Row) gateList().getItems().get(0), 2);

    // No server runs: a request sent would have toasted the connection error.
    assertEquals("Não foi possível acionar o portão.", strings().get(1));
  }

  /** Broken JSON gives no button, a bad element ends the list, missing fields take defaults. */
  @Test
  public void storedButtonsAreReadAsFarAsTheyParse() {
    // The second element is a number rather than an object, so reading stops there and the third
    // button is lost. The first button keeps isn_btn 1 and takes the defaults "Acesso", three
    // empty strings and "app_morador".
    storeCarplay("[{\"isn_btn\":\"1\"}, 5, {\"isn_btn\":\"2\"}]");
    assertEquals(
        Arrays.asList(new ButtonData("1", "Acesso", "", "", "", "app_morador")),
        AsyncStorageReader.INSTANCE.readButtons(app));

    // Truncated JSON yields an empty list rather than an exception.
    storeCarplay("{\"isn_btn\":");
    assertTrue(AsyncStorageReader.INSTANCE.readButtons(app).isEmpty());
  }

  @Test
  public void aNon200AnswerIsAFailure() throws Exception {
    server = new GateApiServer(0, Arrays.asList("101,7,u-1"));
    // Replacing /api with /outra sends the request to a path the server does not serve; the
    // non-200 status that comes back must make acionar return false.
    System.setProperty("gate.endpoint", server.endpoint().replace("/api", "/outra"));

    assertFalse(
        GateApi.INSTANCE.acionar(new ButtonData("101", "Portão A", "u-1", "", "7", "app_morador")));
  }

  /**
   * Toast texts as plain strings, so the lists compare by content.
   */
  private List<String> strings() {
    return toasts().stream().map(CharSequence::toString).collect(java.util.stream.Collectors.toList());
  }
}

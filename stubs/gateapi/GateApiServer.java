// Stand-in for the gate API server, which can't be reached from here: a small working
// replacement on this machine that answers the acionarPortaoCarPlay mutation GateApi sends, from
// its own table of gates. See README.
package gateapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers POST /api; each gate of its table is "isn_btn,isn_condominio,uuid_app". */
public final class GateApiServer {
  private final HttpServer server;
  private final Set<String> gates;

  /** Port 0 takes a free port. */
  public GateApiServer(int port, List<String> gates) throws IOException {
    this.gates = new HashSet<>(gates);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/api", this::answer);
    server.start();
  }

  public String endpoint() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * Result true for a gate in the table and false for any other; HTTP 400 for a body that isn't
   * the mutation with Int ids and String uuid_app and tipoApp.
   */
  private void answer(HttpExchange exchange) throws IOException {
    int status = 400;
    String body = "{\"errors\":[{\"message\":\"expected the acionarPortaoCarPlay mutation\"}]}";
    try {
      JSONObject request =
          new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      JSONObject variables = request.getJSONObject("variables");
      if (request.getString("query").trim().startsWith("mutation acionarPortaoCarPlay")
          && variables.get("isn_btn") instanceof Integer
          && variables.get("isn_condominio") instanceof Integer
          && variables.get("uuid_app") instanceof String
          && variables.get("tipoApp") instanceof String) {
        String gate =
            variables.getInt("isn_btn")
                + ","
                + variables.getInt("isn_condominio")
                + ","
                + variables.getString("uuid_app");
        JSONObject result = new JSONObject().put("result", gates.contains(gate));
        body = new JSONObject().put("data", new JSONObject().put("acionarPortaoCarPlay", result)).toString();
        status = 200;
      }
    } catch (JSONException e) {
      // Not JSON, or a member missing: 400.
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Arguments: the port, then the gates. */
  public static void main(String[] args) throws IOException {
    GateApiServer server =
        new GateApiServer(Integer.parseInt(args[0]), Arrays.asList(args).subList(1, args.length));
    System.out.println("Gate API at " + server.endpoint() + " with gates " + server.gates);
  }
}

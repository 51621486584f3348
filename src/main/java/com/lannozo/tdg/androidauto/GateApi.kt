/*
 * Triggers a gate by posting a GraphQL mutation built from one ButtonData, and reports whether the
 * server confirmed it. acionar opens an HTTP connection and converts the two numeric ids. It then
 * writes the JSON body and reads result from data.acionarPortaoCarPlay, but only on a 200 status.
 * The call blocks on network I/O up to the timeouts, and GearMainScreen calls it from a worker
 * thread.
 */
package com.lannozo.tdg.androidauto

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

object GateApi {

    /** Default of the gate.endpoint system property, which points a run at another server. */
    private const val ENDPOINT = "https://gate.example:4001/api"
    private const val TIMEOUT_MS = 15_000

    @Throws(IOException::class, JSONException::class)
    fun acionar(button: ButtonData): Boolean {
        // The property is read on each call, so changing it affects the next request.
        val url = URL(System.getProperty("gate.endpoint", ENDPOINT))
        val conn = url.openConnection() as HttpURLConnection

        return try {
            conn.apply {
                requestMethod = "POST"
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Content-Type", "application/json")
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                doOutput = true
            }

            // Non-numeric ids return false before anything is sent; for example, isn_btn "12a"
            // fails toIntOrNull. The finally block still disconnects.
            val isnBtn = button.isn_btn.toIntOrNull() ?: return false
            val isnCondominio = button.isn_condominio.toIntOrNull() ?: return false

            val body = JSONObject().apply {
                put(
                    "query",
                    "mutation acionarPortaoCarPlay(\$isn_btn: Int! \$isn_condominio: Int! \$uuid_app: String! \$tipoApp: String!) { acionarPortaoCarPlay(isn_btn: \$isn_btn isn_condominio: \$isn_condominio uuid_app: \$uuid_app tipoApp: \$tipoApp) { result } }"
                )
                put(
                    "variables",
                    JSONObject().apply {
                        // Ids go out as JSON numbers to match the Int! variables, while uuid_app
                        // and tipoApp stay strings.
                        put("isn_btn", isnBtn)
                        put("isn_condominio", isnCondominio)
                        put("uuid_app", button.uuid_app)
                        put("tipoApp", button.tipoApp)
                    }
                )
            }

            OutputStreamWriter(conn.outputStream).apply {
                write(body.toString())
                flush()
                close()
            }

            // Any status other than 200, including other 2xx codes, yields false without reading
            // the body.
            if (conn.responseCode == 200) {
                val reader = BufferedReader(InputStreamReader(conn.inputStream))
                val response = reader.readText()
                reader.close()
                // Malformed response text throws JSONException, which reaches the caller as
                // declared.
                val json = JSONObject(response)
                // A missing data or mutation object, or an absent result, ends as false.
                json.optJSONObject("data")
                    ?.optJSONObject("acionarPortaoCarPlay")
                    ?.optBoolean("result", false) ?: false
            } else {
                false
            }
        } finally {
            // Runs on every exit, including the early false returns.
            conn.disconnect()
        }
    }
}

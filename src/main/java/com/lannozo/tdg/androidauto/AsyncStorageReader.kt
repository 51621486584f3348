/*
 * Reads the list of gate buttons from the app's SQLite key-value database, opening it read-only
 * and fetching the JSON stored under the @Carplay key. readButtons locates and queries the
 * database, then passes the raw string to parseButtons, which turns each array element into a
 * ButtonData. A missing file, a query error or malformed JSON yields an empty or partial list
 * rather than an exception.
 */
package com.lannozo.tdg.androidauto

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.json.JSONArray

object AsyncStorageReader {

    private const val DATABASE_NAME = "RKStorage"
    private const val TABLE_NAME = "catalystLocalStorage"
    private const val KEY_COLUMN = "key"
    private const val VALUE_COLUMN = "value"

    fun readButtons(context: Context): List<ButtonData> {
        val db = context.applicationContext?.getDatabasePath(DATABASE_NAME)
            ?: context.getDatabasePath(DATABASE_NAME)

        // Returning early skips the open call, which would throw on a missing file because no
        // create flag is passed.
        if (!db.exists()) return emptyList()

        var sqliteDb: SQLiteDatabase? = null
        return try {
            sqliteDb = SQLiteDatabase.openDatabase(
                db.path,
                null,
                SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS
            )
            val cursor: Cursor = sqliteDb.rawQuery(
                "SELECT $VALUE_COLUMN FROM $TABLE_NAME WHERE $KEY_COLUMN = ?",
                arrayOf("@Carplay")
            )
            if (cursor.moveToFirst()) {
                // Only the first matching row is read, and a null value becomes an empty string,
                // which parseButtons turns into an empty list.
                val jsonStr = cursor.getString(0) ?: ""
                cursor.close()
                parseButtons(jsonStr)
            } else {
                cursor.close()
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        } finally {
            // Close failures are swallowed here so they cannot replace the list already chosen by
            // the try or catch.
            try {
                sqliteDb?.close()
            } catch (ignored: Exception) {}
        }
    }

    private fun parseButtons(json: String): List<ButtonData> {
        if (json.isBlank()) return emptyList()
        val result = mutableListOf<ButtonData>()
        // An error partway through keeps what was parsed: with three elements where the second is
        // not an object, only the first is returned.
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                // Missing fields fall back to defaults; for example, no dsc_nome gives "Acesso"
                // and no tipoApp gives "app_morador".
                result.add(
                    ButtonData(
                        isn_btn = obj.optString("isn_btn", ""),
                        dsc_nome = obj.optString("dsc_nome", "Acesso"),
                        uuid_app = obj.optString("uuid_app", ""),
                        dsc_condominio = obj.optString("dsc_condominio", ""),
                        isn_condominio = obj.optString("isn_condominio", ""),
                        tipoApp = obj.optString("tipoApp", "app_morador")
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}

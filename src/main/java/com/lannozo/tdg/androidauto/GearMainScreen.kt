/*
 * Shows the stored buttons as a tappable list on the car screen and triggers the gate when a row
 * is tapped. onGetTemplate builds the list from AsyncStorageReader on each call. If building
 * throws, it falls back to a message template. A tap goes to acionarPortao, which shows a toast
 * and runs GateApi on a background thread. The outcome is then posted back to the main executor,
 * where the isSending flag is cleared.
 */
package com.lannozo.tdg.androidauto

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template

class GearMainScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * Blocks overlapping requests: a second tap while one is in flight is ignored until the
     * main-executor callback resets it.
     */
    private var isSending = false

    override fun onGetTemplate(): Template {
        return try {
            buildTemplate()
        } catch (e: Exception) {
            e.printStackTrace()
            MessageTemplate.Builder("Erro ao carregar acessos. Abra o app e tente novamente.")
                .setTitle("Acessos")
                .setHeaderAction(Action.APP_ICON)
                .build()
        }
    }

    private fun buildTemplate(): Template {
        // The database is read synchronously on every template request, so the rows reflect the
        // JSON currently stored.
        val buttons = AsyncStorageReader.readButtons(carContext)

        // An empty result shows a list with a no-items message instead of rows.
        if (buttons.isEmpty()) {
            return ListTemplate.Builder()
                .setTitle("Acessos")
                .setHeaderAction(Action.APP_ICON)
                .setLoading(false)
                .setSingleList(
                    ItemList.Builder()
                        .setNoItemsMessage("Nenhum acesso disponível.")
                        .build()
                )
                .build()
        }

        val listBuilder = ItemList.Builder()

        for (button in buttons) {
            val title = button.dsc_nome.ifBlank { "Acesso" }
            val subtitle = button.dsc_condominio.ifBlank { "" }

            val row = Row.Builder()
                .setTitle(title)
                .apply {
                    // A blank condominium name adds no text line, so the row shows only its title.
                    if (subtitle.isNotBlank()) {
                        addText(subtitle)
                    }
                }
                .setOnClickListener {
                    acionarPortao(button)
                }
                .build()

            listBuilder.addItem(row)
        }

        return ListTemplate.Builder()
            .setTitle("Acessos")
            .setHeaderAction(Action.APP_ICON)
            .setSingleList(listBuilder.build())
            .build()
    }

    private fun acionarPortao(button: ButtonData) {
        // Taps during a pending request return here without any toast.
        if (isSending) return
        isSending = true

        CarToast.makeText(
            carContext,
            "Acionando ${button.dsc_nome}...",
            CarToast.LENGTH_SHORT
        ).show()

        // A plain thread keeps the blocking network call off the main thread, and any Exception
        // maps to a connection-error message.
        Thread {
            val result = try {
                val success = GateApi.acionar(button)
                if (success) "Portão acionado com sucesso!"
                else "Não foi possível acionar o portão."
            } catch (e: Exception) {
                e.printStackTrace()
                "Erro de conexão. Verifique sua internet."
            }

            // The flag reset and the result toast are posted back through the main executor, so
            // isSending is only changed there.
            carContext.mainExecutor.execute {
                isSending = false
                CarToast.makeText(carContext, result, CarToast.LENGTH_LONG).show()
            }
        }.start()
    }
}

/*
 * Hosts the React Native screen, locks it to portrait and, when launched with the abriuApp extra,
 * lets it show over the lock screen and turn the display on. Other code reaches this activity
 * through the companion's `instance` and `resumida` fields. Start, resume and create each release
 * the wake lock that AbrirAplicativoModule may hold. On first start (Android 10 and up only) it
 * asks for the draw-over-other-apps permission. On Android 11 and below, Back sends the task to
 * the background.
 */
package com.lannozo.tdg

import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.lannozo.tdg.bridge.AbrirAplicativoModule
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {
    companion object {
        const val ABRIU_APP = "abriuApp"

        /**
         * True only between onResume and onPause, so other code can tell whether this activity is
         * in the foreground.
         */
        @JvmField
        var resumida = false
        /**
         * Set in onStart and onResume so other code can call liberarTelaBloqueio or
         * desbloquearTela on the current activity.
         */
        @JvmField
        var instance: MainActivity? = null
    }

    /**
     * Returns null until React Native has built its context, so callers must check it.
     */
    private fun getReactContext(): ReactContext? {
        return (application as ReactApplication)
            .reactNativeHost
            .reactInstanceManager
            .currentReactContext
    }

    override fun getMainComponentName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and lock-screen flags are set before super.onCreate so the window is created
        // with them.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        aplicarFlagsChamada(intent)
        // Passing null discards any saved state, so the React view starts fresh after the process
        // is recreated.
        super.onCreate(null)
        if (intent?.action == "TEST_ABRIR_APLICATIVO") {
            val context = getReactContext()
            if (context != null) {
                // Runs only when the React context already exists; otherwise the test intent has
                // no effect.
                AbrirAplicativoModule(context as ReactApplicationContext).abrirAplicativo()
            }
        }
        liberarLock()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest launch rather than
        // the original one.
        setIntent(intent)
        aplicarFlagsChamada(intent)
    }

    private fun aplicarFlagsChamada(intent: Intent?) {
        if (intent == null) return
        // Without the abriuApp extra, the window keeps the default lock-screen behaviour.
        if (intent.getBooleanExtra(ABRIU_APP, false)) {
            // API 27 added the activity-level setters; older releases need the equivalent window
            // flags.
            if (Build.VERSION.SDK_INT >= 27) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                )
            }
        }
    }

    /**
     * Undoes what aplicarFlagsChamada set, so the screen may turn off and the keyguard covers the
     * activity again.
     */
    fun liberarTelaBloqueio() {
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        }
        // Cleared outside the branch because both branches add FLAG_KEEP_SCREEN_ON.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun desbloquearTela() {
        val kg = ContextCompat.getSystemService(this, KeyguardManager::class.java)
        // The null callback means no result is reported; if the service is missing, nothing
        // happens.
        kg?.requestDismissKeyguard(this, null)
    }

    /**
     * Can be called repeatedly: after the first release the shared field is null and later calls
     * return early.
     */
    private fun liberarLock() {
        val lock = AbrirAplicativoModule.wakeLock
        if (lock == null) return
        if (lock.isHeld) lock.release()
        AbrirAplicativoModule.wakeLock = null
    }

    override fun onStart() {
        super.onStart()
        instance = this
        if (gerenciadorEnergia) {
            // Both flags start set, so the check runs on the first start; resetting them makes it
            // happen once per activity.
            if (mostrouGerenciadorEnergia) {
                gerenciadorEnergia = false
                mostrouGerenciadorEnergia = false
                // Shows nothing below Android 10, because verificarPermissaoSistema checks the API
                // level first.
                verificarPermissaoSistema()
            }
        }
        liberarLock()
    }

    private var gerenciadorEnergia = true
    private var mostrouGerenciadorEnergia = true

    override fun onResume() {
        super.onResume()
        instance = this
        resumida = true
        liberarLock()
    }

    override fun onPause() {
        super.onPause()
        resumida = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rechecks whenever a result with request code 1 arrives, so the dialog returns if the
        // permission is still denied.
        if (requestCode == 1) verificarPermissao()
    }

    private fun verificarPermissaoSistema() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) verificarPermissao()
    }

    private fun verificarPermissao() {
        if (!Settings.canDrawOverlays(this)) {
            // Not cancelable, so the user can only leave through OK, which opens this app's
            // overlay-permission settings page.
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.atencao)
                .setMessage(R.string.mensagem_permissao)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    val intent =
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${packageName}"))
                    startActivity(intent)
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun invokeDefaultOnBackPressed() {
        // On Android 11 and below, Back hides the task instead of finishing the activity; the
        // default handling runs only if the task could not be moved.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) super.invokeDefaultOnBackPressed()
            return
        }
        super.invokeDefaultOnBackPressed()
    }

    /**
     * The default delegate is wrapped by Expo's wrapper, and Fabric follows the new-architecture
     * entry point's flag.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        ReactActivityDelegateWrapper(
            this,
            false,
            object : DefaultReactActivityDelegate(
                this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled
            ) {
            }
        )
}

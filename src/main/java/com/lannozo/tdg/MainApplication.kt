/*
 * Creates the process-wide React Native host and initializes native libraries, Expo Updates,
 * OneSignal and Expo's lifecycle hooks at startup. The host combines autolinked packages with four
 * that are added by hand. It loads the JS bundle that Expo Updates reports, runs on Hermes and has
 * developer support turned off. onCreate must load SoLoader before any React Native code runs. It
 * then rewrites React Native's cached display metrics to portrait, because MainActivity is locked
 * to portrait.
 */
package com.lannozo.tdg

import android.app.Application
import android.content.res.Configuration
import android.util.DisplayMetrics
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.uimanager.DisplayMetricsHolder
import com.facebook.soloader.SoLoader
import com.onesignal.OneSignal
import com.lannozo.tdg.bridge.AbrirAplicativoPackage
import com.lannozo.tdg.bridge.AudioManagerPackage
import com.lannozo.tdg.bridge.NSUserDefaultsPackage
import com.yuanzhou.vlc.ReactVlcPlayerPackage
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper
import expo.modules.updates.UpdatesController

class MainApplication : Application(), ReactApplication {
    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    override val reactNativeHost: ReactNativeHost = ReactNativeHostWrapper(
        this,
        object : DefaultReactNativeHost(this) {
            override fun getPackages(): List<ReactPackage> {
                // The autolinked list is extended in place, so manually added packages come after
                // the generated ones.
                val packages = PackageList(this).packages
                packages.add(AbrirAplicativoPackage())
                packages.add(NSUserDefaultsPackage())
                packages.add(AudioManagerPackage())
                packages.add(ReactVlcPlayerPackage())
                return packages
            }

            override fun getJSMainModuleName(): String = ".expo/.virtual-metro-entry"
            override val isNewArchEnabled: Boolean = false
            override val isHermesEnabled: Boolean = true
            // Expo Updates supplies the bundle path, so a downloaded update replaces the embedded
            // bundle when one is available.
            override fun getJSBundleFile(): String? = UpdatesController.getInstance().launchAssetFile

            override fun getBundleAssetName(): String? = UpdatesController.getInstance().bundleAssetName

            override fun getUseDeveloperSupport(): Boolean = false
        }
    )

    /**
     * Builds a new ReactHost from reactNativeHost on every access instead of caching one.
     */
    override val reactHost: ReactHost
        get() = ReactNativeHostWrapper.createReactHost(applicationContext, reactNativeHost)

    override fun onCreate() {
        super.onCreate()
        SoLoader.init(this, OpenSourceMergedSoMapping)

        // Runs after SoLoader.init and before anything reads DisplayMetricsHolder, so React Native
        // never sees landscape sizes.
        normalizarMetricasParaRetrato()
        UpdatesController.initialize(this)
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)

        ApplicationLifecycleDispatcher.onApplicationCreate(this)
    }

    // Makes React Native's cached display metrics report portrait dimensions
    private fun normalizarMetricasParaRetrato() {
        try {
            DisplayMetricsHolder.initDisplayMetrics(this)
            // setTo copies into fresh objects, so the holder's own metrics are not changed until
            // the setters below replace them.
            val w = DisplayMetrics(); w.setTo(DisplayMetricsHolder.getWindowDisplayMetrics())
            val s = DisplayMetrics(); s.setTo(DisplayMetricsHolder.getScreenDisplayMetrics())
            DisplayMetricsHolder.setWindowDisplayMetrics(deitadoParaEmPe(w))
            DisplayMetricsHolder.setScreenDisplayMetrics(deitadoParaEmPe(s))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mutates and returns the same object: 2400x1080 becomes 1080x2400, and a square or portrait
     * 1080x2400 is left unchanged.
     */
    private fun deitadoParaEmPe(metricas: DisplayMetrics): DisplayMetrics {
        if (metricas.widthPixels > metricas.heightPixels) {
            val tmp = metricas.widthPixels
            metricas.widthPixels = metricas.heightPixels
            metricas.heightPixels = tmp
        }
        return metricas
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes so Expo modules receive them as well.
        ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
    }
}

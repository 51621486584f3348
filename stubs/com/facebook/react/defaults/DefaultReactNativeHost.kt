// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

/** The host of the default setup, with the engine switches an app overrides. */
abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {

    /**
     * Neither switch is read here, so no engine choice follows from them.
     */
    protected open val isNewArchEnabled: Boolean
        get() = false

    protected open val isHermesEnabled: Boolean?
        get() = null
}

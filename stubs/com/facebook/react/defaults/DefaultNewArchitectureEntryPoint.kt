// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.defaults

/** The new architecture is not loaded, so Fabric is off. */
object DefaultNewArchitectureEntryPoint {
    /**
     * Fixed false; React Native's is set to true by load.
     */
    val fabricEnabled: Boolean = false
}

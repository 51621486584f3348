// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react

/** The application that owns the React hosts. */
interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
}

// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

/** Maps React's merged native libraries for SoLoader; no library is merged here. */
object OpenSourceMergedSoMapping : ExternalSoMapping {
    /**
     * Names map to themselves; React Native's maps merged ones.
     */
    override fun mapLibName(input: String): String = input

    override fun invokeJniOnload(libraryName: String) {}
}

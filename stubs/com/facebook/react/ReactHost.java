// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react;

/** The new architecture's host. This app runs the old one, so nothing is called on it. */
public interface ReactHost {}

// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.uimanager;

/** A native view type offered to JS. */
public abstract class ViewManager {}

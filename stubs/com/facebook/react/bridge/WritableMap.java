// Stand-in for React Native 0.76 (its bridge needs native libraries built for Android devices):
// the members this app calls. See README.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** A map of values handed to JS. */
public class WritableMap extends LinkedHashMap<String, Object> {}

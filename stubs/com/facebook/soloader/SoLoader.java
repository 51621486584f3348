// Stand-in for SoLoader: the served com.facebook.soloader:soloader 0.12.1 fails in init under
// Robolectric, whose ApplicationInfo has no nativeLibraryDir. See README.
package com.facebook.soloader;

import android.content.Context;

/** Finds and loads native libraries. No native library is part of this project. */
public final class SoLoader {
  private SoLoader() {}

  /**
   * Does nothing, where SoLoader sets up its library paths and mapping.
   */
  public static void init(Context context, ExternalSoMapping externalSoMapping) {}
}

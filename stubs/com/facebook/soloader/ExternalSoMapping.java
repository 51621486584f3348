// Stand-in for SoLoader: the served com.facebook.soloader:soloader 0.12.1 fails in init under
// Robolectric, whose ApplicationInfo has no nativeLibraryDir. See README.
package com.facebook.soloader;

/** Maps a library name to the merged library that holds it. */
public interface ExternalSoMapping {
  String mapLibName(String input);

  void invokeJniOnload(String libraryName);
}

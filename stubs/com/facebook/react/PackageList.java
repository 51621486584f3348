// Stand-in for the PackageList that React Native's Gradle autolinking generates from
// node_modules, which this project doesn't have. See README.
package com.facebook.react;

import java.util.ArrayList;

/** The autolinked packages: none here. */
public class PackageList {
  /**
   * The host is ignored; the generated class keeps it.
   */
  public PackageList(ReactNativeHost reactNativeHost) {}

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}

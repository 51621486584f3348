/*
 * Returns the message of every Robolectric log entry tagged ReactNativeJS, in logged order, so
 * that tests can match whole strings.
 */
package com.lannozo.tdg;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What reached JS: the stand-in writes each JS call under the tag ReactNativeJS. */
public final class Logs {
  private Logs() {}

  public static List<String> js() {
    return ShadowLog.getLogsForTag("ReactNativeJS").stream()
        .map(item -> item.msg)
        .collect(Collectors.toList());
  }
}

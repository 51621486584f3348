/*
 * Each time React Native asks this package for its native modules, it hands back one new
 * AbrirAplicativoModule built on the given React application context. MainApplicationTest finds
 * that module in the context of the started app.
 */
package com.lannozo.tdg.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers AbrirAplicativoModule with React Native. It provides no native views.
 */
public class AbrirAplicativoPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.<NativeModule>singletonList(new AbrirAplicativoModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}

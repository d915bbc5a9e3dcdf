/*
 * Loads the native library megjb when the application object is created.
 */
package com.galrara.tsi.impluc;

import android.app.Application;

public class CmgameApplication extends Application {
  @Override
  public void onCreate() {
    System.loadLibrary("megjb"); //加载动态库
  }
}

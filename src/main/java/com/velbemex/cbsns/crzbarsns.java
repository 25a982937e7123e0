/*
 * Launcher activity: on creation it readies MyServiceRecord, starts MyService, then puts a new
 * MyShare for this activity in the static field, replacing any earlier one.
 */
package com.velbemex.cbsns;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class crzbarsns extends Activity {
  // The app's share calls go through this MyShare.
  public static MyShare myShare = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyServiceRecord.init(this);
    startService(new Intent(this, MyService.class));
    myShare = new MyShare(this);
  }
}

/*
 * Persists one int, the drink time, under the key drinkTime in the private preferences file
 * userDefaultRoot, through static methods that share one context. init must be called first, since
 * save and load both read that context. A missing key loads as 0.
 */
package com.velbemex.cbsns;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class MyServiceRecord {
  static SharedPreferences user = null;
  private final static String root = "userDefaultRoot";
  private static Context context = null;

  public static void init(Context con) {
    context = con;
    Log.i("MyServiceRecord", "MyServiceRecord init ====== ");
  }

  public static void saveDrinkTime(int time){
    user = context.getSharedPreferences(root, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = user.edit();
    editor.putInt("drinkTime", time);
    editor.commit();
  }

  public static int loadDrinkTime(){
    user = context.getSharedPreferences(root, Context.MODE_PRIVATE);
    return user.getInt("drinkTime", 0);
  }
}

/*
 * Logs how a platform's action ended, one line per outcome under a single tag, and does nothing
 * else with the result.
 */
package cn.sharesdk;

import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OneKeyShareCallback implements PlatformActionListener {
  private static final String TAG = "OneKeyShareCallback";

  public void onComplete(Platform platform, HashMap<String, Object> res) {
    // res prints through HashMap's toString as {key=value, ...}, so a post's fields show up as
    // text=..., title=...
    Log.i(TAG, "onComplete " + platform.getName() + " " + res);
  }

  public void onError(Platform platform, Throwable t) {
    Log.e(TAG, "onError " + platform.getName(), t);
  }

  public void onCancel(Platform platform) {
    Log.i(TAG, "onCancel " + platform.getName());
  }
}

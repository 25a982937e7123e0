/*
 * Stand-in for ShareSDK's entry point (third-party, served by no registry): one Platform for each
 * platform that the app shares to, kept for as long as the app runs.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;

public class ShareSDK {
  public static final String[] NAMES = {"SinaWeibo", "TencentWeibo", "QZone", "Wechat"};
  private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

  /** The platform of that name, or null for a platform that the stand-in does not know. */
  public static synchronized Platform getPlatform(Context context, String name) {
    if (!Arrays.asList(NAMES).contains(name)) {
      return null;
    }
    Platform platform = platforms.get(name);
    if (platform == null) {
      platform = new Platform(name);
      platforms.put(name, platform);
    }
    return platform;
  }
}

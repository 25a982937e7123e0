/*
 * Stand-in for ShareSDK's PlatformActionListener (third-party, served by no registry): hears how a
 * platform's action ended.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
  /**
   * No action code argument here, unlike ShareSDK's listener, whose callbacks also receive one.
   */
  void onComplete(Platform platform, HashMap<String, Object> res);

  void onError(Platform platform, Throwable t);

  void onCancel(Platform platform);
}

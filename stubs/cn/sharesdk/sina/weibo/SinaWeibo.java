/* Stand-in for ShareSDK's Sina Weibo platform (third-party, served by no registry): its post type. */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Unlike ShareSDK's SinaWeibo, this does not extend Platform.
 */
public class SinaWeibo {
  public static class ShareParams extends Platform.ShareParams {
  }
}

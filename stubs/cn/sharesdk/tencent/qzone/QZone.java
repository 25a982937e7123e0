/* Stand-in for ShareSDK's QZone platform (third-party, served by no registry): its post type. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * Unlike ShareSDK's QZone, this does not extend Platform.
 */
public class QZone {
  public static class ShareParams extends Platform.ShareParams {
  }
}

/*
 * Stand-in for ShareSDK's ShareContentCustomizeCallback (third-party, served by no registry):
 * shapes a one-key share's content for the platform it goes to, before it is shared.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
  void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

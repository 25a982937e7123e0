/*
 * Reshapes a one-key share for the platform it goes to, editing the given params in place, so the
 * change reaches that platform's post.
 */
package cn.sharesdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
  public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    // Sina Weibo and Tencent Weibo post text alone, so the link goes at the end of the text.
    if ("SinaWeibo".equals(platform.getName()) || "TencentWeibo".equals(platform.getName())) {
      paramsToShare.text = paramsToShare.text + " " + paramsToShare.url;
    }
  }
}

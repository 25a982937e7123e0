/*
 * Stand-in for ShareSDK's OnekeyShare (third-party, served by no registry). It has no edit page:
 * show shares at once, to the platform set, or to the one the user picks from a plain list.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
  private static final int NOTIFICATION_ID = 2000;
  private final Platform.ShareParams params = new Platform.ShareParams();
  private int notificationIcon;
  private String notificationTitle;
  private String platform = null;
  private PlatformActionListener callback = null;
  private ShareContentCustomizeCallback customizeCallback = null;

  public void setNotification(int icon, String title) {
    notificationIcon = icon;
    notificationTitle = title;
  }

  public void setAddress(String address) {
    params.address = address;
  }

  public void setTitle(String title) {
    params.title = title;
  }

  public void setTitleUrl(String titleUrl) {
    params.titleUrl = titleUrl;
  }

  public void setText(String text) {
    params.text = text;
  }

  public void setUrl(String url) {
    params.url = url;
  }

  public void setComment(String comment) {
    params.comment = comment;
  }

  public void setSite(String site) {
    params.site = site;
  }

  public void setSiteUrl(String siteUrl) {
    params.siteUrl = siteUrl;
  }

  /** With no edit page to skip, the share goes out at once, silent or not. */
  public void setSilent(boolean silent) {
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setCallback(PlatformActionListener callback) {
    this.callback = callback;
  }

  public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    customizeCallback = callback;
  }

  public void show(final Context context) {
    if (platform != null) {
      share(context, platform);
      return;
    }
    // The real OnekeyShare offers the platforms set up for the app in its own grid page, while
    // this stub offers only the four names in ShareSDK.NAMES as a dialog list, in that order.
    new AlertDialog.Builder(context)
        .setItems(ShareSDK.NAMES, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            share(context, ShareSDK.NAMES[which]);
          }
        })
        .show();
  }

  private void share(final Context context, String name) {
    Platform plat = ShareSDK.getPlatform(context, name);
    if (customizeCallback != null) {
      customizeCallback.onShare(plat, params);
    }
    plat.setPlatformActionListener(new PlatformActionListener() {
      public void onComplete(Platform platform, HashMap<String, Object> res) {
        postNotice(context, "share completed");
        if (callback != null) {
          callback.onComplete(platform, res);
        }
      }

      public void onError(Platform platform, Throwable t) {
        postNotice(context, "share failed");
        if (callback != null) {
          callback.onError(platform, t);
        }
      }

      public void onCancel(Platform platform) {
        if (callback != null) {
          callback.onCancel(platform);
        }
      }
    });
    plat.share(params);
  }

  private void postNotice(Context context, String text) {
    Notification notification = new Notification.Builder(context)
        .setSmallIcon(notificationIcon)
        .setContentTitle(notificationTitle)
        .setContentText(text)
        .build();
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.notify(NOTIFICATION_ID, notification);
  }
}

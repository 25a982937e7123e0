package com.velbemex.cbsns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.velbemex.cbsns.uc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyShareTest {
  private crzbarsns activity;
  private MyShare share;

  @Before
  public void startApp() {
    // setup runs create, start and resume, so onCreate has already published myShare.
    activity = Robolectric.buildActivity(crzbarsns.class).setup().get();
    share = crzbarsns.myShare;
  }

  @Test
  public void onSharePostsToSinaWeiboAndQZone() {
    Posts weibo = new Posts();
    Posts qzone = new Posts();
    ShareSDK.getPlatform(activity, "SinaWeibo").setPlatformActionListener(weibo);
    ShareSDK.getPlatform(activity, "QZone").setPlatformActionListener(qzone);

    share.onShare();

    assertEquals("测试分享的文本", weibo.post.get("text"));
    assertEquals("/mnt/sdcard/测试分享的图片.jpg", weibo.post.get("imagePath"));
    assertEquals("测试分享的标题", qzone.post.get("title"));
    assertEquals("http://www.someserver.com/测试图片网络地址.jpg", qzone.post.get("imageUrl"));
  }

  @Test
  public void showShareWithACodeSharesThereShapedForThePlatform() {
    share.showShare("1", "干杯");
    share.showShare("3", "干杯");

    List<String> outcomes = callbackLogs();
    assertEquals(2, outcomes.size());
    // Sina Weibo posts text alone, so the link goes into the text; QZone keeps it apart.
    assertTrue(outcomes.get(0).startsWith("onComplete SinaWeibo"));
    assertTrue(outcomes.get(0).contains("text=干杯 http://sharesdk.cn"));
    assertTrue(outcomes.get(0).contains("title=分享"));
    assertTrue(outcomes.get(1).startsWith("onComplete QZone"));
    assertFalse(outcomes.get(1).contains("干杯 http"));

    NotificationManager manager =
        (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // Both shares notify under one id, so the manager keeps only the latest notice; its icon and
    // title are the ones given to setNotification.
    Notification notice = shadowOf(manager).getAllNotifications().get(0);
    assertEquals(R.drawable.icon, notice.getSmallIcon().getResId());
    assertEquals(activity.getString(R.string.app_name), shadowOf(notice).getContentTitle());
  }

  @Test
  public void showShareWithAnUnknownCodeLetsTheUserPick() {
    share.showShare("0", "干杯");

    AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(4, shadowOf(picker).getItems().length);
    // Index 3 of {SinaWeibo, TencentWeibo, QZone, Wechat} is Wechat.
    shadowOf(picker).clickOnItem(3);
    assertTrue(callbackLogs().get(0).startsWith("onComplete Wechat"));
  }

  @Test
  public void authorizeShowsTheUserOfAKnownPlatformOnly() {
    share.authorize("5");
    // An empty log means no platform action reported back for code 5.
    assertTrue(callbackLogs().isEmpty());

    share.authorize("2");
    assertTrue(callbackLogs().get(0).startsWith("onComplete TencentWeibo"));
    assertTrue(callbackLogs().get(0).contains("posts="));
  }

  @Test
  public void showNameLogsTheFourPlatforms() {
    share.showName();

    assertEquals("name ==== SinaWeibo", ShadowLog.getLogsForTag("sina weibo").get(0).msg);
    assertEquals("name ==== QZone", ShadowLog.getLogsForTag("qzone weibo").get(0).msg);
    assertEquals("name ==== TencentWeibo", ShadowLog.getLogsForTag("Tencent weibo").get(0).msg);
    assertEquals("name ==== Wechat", ShadowLog.getLogsForTag("wechat").get(0).msg);
  }

  /**
   * Messages logged under OneKeyShareCallback's tag, oldest first; Robolectric clears the log
   * between tests, so index 0 is this test's first outcome.
   */
  private static List<String> callbackLogs() {
    List<String> messages = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneKeyShareCallback")) {
      messages.add(item.msg);
    }
    return messages;
  }

  /** Keeps the post that a platform reports as taken. */
  private static class Posts implements PlatformActionListener {
    /**
     * Stays null when the platform reports an error or a cancel, so the assertions' lookups then
     * throw.
     */
    HashMap<String, Object> post;

    public void onComplete(Platform platform, HashMap<String, Object> res) {
      post = res;
    }

    public void onError(Platform platform, Throwable t) {
    }

    public void onCancel(Platform platform) {
    }
  }
}

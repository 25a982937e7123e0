/*
 * Wraps the ShareSDK library to share content and show user info on social platforms, using the
 * Context passed to the constructor. showShare and authorize map the string codes "1" to "4" onto
 * SinaWeibo, TencentWeibo, QZone and Wechat. showShare fills a OnekeyShare with fixed titles and
 * links plus the caller's text before showing it. onShare posts fixed sample content straight to
 * SinaWeibo and then QZone. showName only writes the platform names to the log.
 */
package com.velbemex.cbsns;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.OneKeyShareCallback;
import cn.sharesdk.ShareContentCustomizeDemo;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.velbemex.cbsns.uc.R;


public class MyShare
{
  private Context context = null;
  private final static String TEST_IMAGE = "";

  public MyShare(Context con) {
    context = con;
  }

  /**
   * The two shares are issued one after the other with fixed text and a fixed local image path,
   * and neither depends on the other's result.
   */
  public void onShare() {
    // 新浪微博
    SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
    sp.text = "测试分享的文本";
    sp.imagePath = "/mnt/sdcard/测试分享的图片.jpg";
    Platform weibo = ShareSDK.getPlatform(context, "SinaWeibo");
    weibo.share(sp);


    // QZones
    QZone.ShareParams spp = new QZone.ShareParams();
    spp.title = "测试分享的标题";
    spp.titleUrl = "http://sharesdk.cn"; // 标题的超链接
    spp.imageUrl = "http://www.someserver.com/测试图片网络地址.jpg";
    spp.comment = "我对此分享内容的评论";
    spp.site = "发布分享的网站名称";
    spp.siteUrl = "发布分享网站的地址";
    Platform qzone = ShareSDK.getPlatform(context, "QZone");
    qzone.share(spp);
  }

  public void showName() {
    Log.i("sina weibo", "name ==== SinaWeibo");
    Log.i("qzone weibo", "name ==== QZone");
    Log.i("Tencent weibo", "name ==== TencentWeibo");
    Log.i("wechat", "name ==== Wechat");
  }

  /**
   * A code outside "1" to "4" leaves platform null; a null platType throws NullPointerException at
   * the first equals call.
   */
  public void showShare(String platType, String content) {
    String platform = null;
    if(platType.equals("1")) {
      platform = "SinaWeibo";
    } else if(platType.equals("2")) {
      platform = "TencentWeibo";
    } else if(platType.equals("3")) {
      platform = "QZone";
    } else if(platType.equals("4")) {
      platform = "Wechat";
    }

    final OnekeyShare oks = new OnekeyShare();
    // 分享时Notification的图标和文字
    oks.setNotification(R.drawable.icon, context.getString(R.string.app_name));
    // address是接收短信的手机号码
    oks.setAddress("12345678901");
    // title标题
    oks.setTitle(context.getString(R.string.share));
    // titleUrl是标题的网络链接
    oks.setTitleUrl("http://sharesdk.cn");
    // text是分享文本
    oks.setText(content);
    // url是分享的链接
    oks.setUrl("http://sharesdk.cn");
    // comment是我对这条分享的评论
    oks.setComment("很好玩哦");
    // site是分享此内容的网站名称
    oks.setSite("www.sample-site.example");
    // siteUrl是分享此内容的网站地址
    oks.setSiteUrl("http://sharesdk.cn");

    oks.setSilent(true);
    // When platform is null, no platform is preset on the share.
    if(platform != null) {
      oks.setPlatform(platform);
    }
    oks.setCallback(new OneKeyShareCallback());
    oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
    // 启动分享GUI
    oks.show(context);
  }

  /**
   * Codes outside "1" to "4" do nothing. Each branch sets a OneKeyShareCallback listener before
   * showUser(null), so that callback receives the result.
   */
  public void authorize(String platType) {
    if(platType.equals("1")) {
      Platform plat = ShareSDK.getPlatform(context, "SinaWeibo");
      plat.setPlatformActionListener(new OneKeyShareCallback());
      plat.showUser(null);
    } else if(platType.equals("2")) {
      Platform plat = ShareSDK.getPlatform(context, "TencentWeibo");
      plat.setPlatformActionListener(new OneKeyShareCallback());
      plat.showUser(null);
    } else if(platType.equals("3")) {
      Platform plat = ShareSDK.getPlatform(context, "QZone");
      plat.setPlatformActionListener(new OneKeyShareCallback());
      plat.showUser(null);
    } else if(platType.equals("4")) {
      Platform plat = ShareSDK.getPlatform(context, "Wechat");
      plat.setPlatformActionListener(new OneKeyShareCallback());
      plat.showUser(null);
    }
  }
}

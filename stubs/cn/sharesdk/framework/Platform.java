/*
 * Stand-in for ShareSDK's Platform (third-party, served by no registry). The social platforms'
 * servers and sign-in can't be reached: share takes the post in place of the server, and showUser
 * gives the signed-in user of this platform.
 */
package cn.sharesdk.framework;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;

public class Platform {
  private static final String TAG = "ShareSDK";

  /** What a post holds; each platform's ShareParams extends it. */
  public static class ShareParams {
    public String text;
    public String imagePath;
    public String imageUrl;
    public String title;
    public String titleUrl;
    public String url;
    public String comment;
    public String site;
    public String siteUrl;
    public String address;
  }

  private final String name;
  private PlatformActionListener listener = null;
  private int posts = 0;

  Platform(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setPlatformActionListener(PlatformActionListener listener) {
    this.listener = listener;
  }

  /** Takes the post and reports its fields as complete; a post with no text and no image fails. */
  public void share(ShareParams params) {
    // The listener hears back on the calling thread before share returns, unlike ShareSDK, whose
    // share sends the post to the platform's server in the background and reports later.
    HashMap<String, Object> post = new HashMap<String, Object>();
    for (Field field : params.getClass().getFields()) {
      try {
        Object value = field.get(params);
        if (value != null) {
          post.put(field.getName(), value);
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    if (TextUtils.isEmpty(params.text) && TextUtils.isEmpty(params.imagePath)
        && TextUtils.isEmpty(params.imageUrl)) {
      Log.w(TAG, name + " refused a post with no text and no image: " + post);
      if (listener != null) {
        listener.onError(this, new IllegalArgumentException("a post needs text or an image"));
      }
      return;
    }
    posts++;
    Log.i(TAG, name + " took post " + posts + ": " + post);
    if (listener != null) {
      listener.onComplete(this, post);
    }
  }

  /** Reports the signed-in user of this platform (account null), with the posts taken so far. */
  public void showUser(String account) {
    HashMap<String, Object> user = new HashMap<String, Object>();
    user.put("platform", name);
    user.put("posts", posts);
    if (listener != null) {
      listener.onComplete(this, user);
    }
  }
}

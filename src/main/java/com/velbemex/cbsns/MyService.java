/*
 * Runs a background thread that every ten seconds reads the stored drink time. Once the current
 * time in seconds passes that value, the thread posts a status bar notification whose tap opens
 * crzbarsns, then stores 0 so the notice fires once. onCreate builds the notification and pending
 * intent and calls MyServiceRecord.init before starting the thread, which needs all three.
 * onDestroy stops the loop through the volatile flag and an interrupt.
 */
package com.velbemex.cbsns;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.velbemex.cbsns.uc.R;

public class MyService extends Service {
  private static final int msgNotificationID = 1000;
  private MessageThread msgThread = null;
  //用来跳转获取到的intent对象
  private Intent msgIntent = null;
  //发起activity的消息
  private PendingIntent msgPendingIntent = null;
  //状态栏上的提示消息
  private Notification msgNotification = null;
  //状态栏上显示正在运行的消息对象
  private NotificationManager msgNotificationManager = null;


  //得到消息,并显示到Notification上
  class MessageThread extends Thread {
    /**
     * Volatile because onDestroy writes it on the main thread while run reads it on the polling
     * thread.
     */
    public volatile boolean isRunning = true;
    public void run () {
      while(isRunning) { 
        try {
          // Sleeping before the check delays the first poll by ten seconds. An interrupt from
          // onDestroy ends the sleep early, lands in the empty catch, and the loop then sees
          // isRunning false.
          Thread.sleep(10000);
          int dt = MyServiceRecord.loadDrinkTime();
          Log.i("Service", "drink time = " + dt);
          if(dt != 0) {
            int ut = (int)(System.currentTimeMillis()/1000);
            // For example, with dt 500 and ut 501 the notice is posted.
            if(ut > dt) {
              //设置状态栏中的消息提示
              msgNotification.setLatestEventInfo(MyService.this, "秘书的来信", "老板~我们店的酒水卖光了，赶紧回来补充酒水吧~Mua~",
              msgPendingIntent); 
              //更新状态栏中的消息提示
              msgNotificationManager.notify(msgNotificationID, msgNotification);
              // Resetting to 0 stops the same notice from being reposted on every later poll.
              MyServiceRecord.saveDrinkTime(0);
            }
          }
        } catch(InterruptedException e) {}
      }
    }  
  }

  public void onCreate () {
    Log.i("MyService", "MyService create ====== ");
    //设置要显示在状态栏中的提示信息
    msgNotification = new Notification();
    msgNotification.icon = R.drawable.icon;
    msgNotification.tickerText = "秘书的来信";
    msgNotification.defaults = Notification.DEFAULT_VIBRATE;
    //得到系统的Notification服务
    msgNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE );
    //设置单击状态栏的消息后，发起Intent到指定的Activity
    msgIntent = new Intent(this, crzbarsns.class);
    msgPendingIntent = PendingIntent.getActivity(this, 0,msgIntent,0);
    //获取消息
    MyServiceRecord.init(this);
    msgThread = new MessageThread();
    msgThread.isRunning=true;
    msgThread.start();
    super.onCreate();
  }

  public void onDestroy () {
    msgThread.isRunning=false;
    msgThread.interrupt();
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

/*
 * Robolectric tests of the launcher activity and of MyService's drink-time reminder. The reminder
 * test runs the service's own background thread in real time. It paces itself by counting the
 * service's log lines under the Service tag, and after each check it looks at notification 1000
 * and the stored drink time.
 */
package com.velbemex.cbsns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velbemex.cbsns.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class crzbarsnsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void launcherActivityStartsMyService() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<?> launcher = Class.forName(launch.getComponent().getClassName());
    // Launching the class that the manifest names as launcher also proves it is crzbarsns or a
    // subclass; asSubclass throws otherwise.
    Robolectric.buildActivity(launcher.asSubclass(crzbarsns.class), launch).setup();

    // Robolectric records the started service instead of running it, so this is the intent sent
    // from onCreate.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(MyService.class.getName(), started.getComponent().getClassName());
    assertNotNull(crzbarsns.myShare);
  }

  @Test
  public void reminderWaitsForTheDrinkTimeThenFiresOnce() throws Exception {
    MyServiceRecord.init(app);
    assertEquals(0, MyServiceRecord.loadDrinkTime());
    // Ahead at the service's first check (10 s), passed at its second (20 s).
    int drinkTime = (int) (System.currentTimeMillis() / 1000) + 15;
    MyServiceRecord.saveDrinkTime(drinkTime);
    NotificationManager manager =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // create alone starts the checks; onStartCommand is never called.
    ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();

    awaitChecks(1);
    assertNull(shadowOf(manager).getNotification(1000));
    assertEquals(drinkTime, MyServiceRecord.loadDrinkTime());

    awaitChecks(2);
    Notification notice = shadowOf(manager).getNotification(1000);
    assertNotNull(notice);
    assertEquals("秘书的来信", shadowOf(notice).getContentTitle());
    assertEquals("老板~我们店的酒水卖光了，赶紧回来补充酒水吧~Mua~", shadowOf(notice).getContentText());
    assertEquals(R.drawable.icon, notice.icon);
    assertEquals(Notification.DEFAULT_VIBRATE, notice.defaults & Notification.DEFAULT_VIBRATE);
    assertEquals(crzbarsns.class.getName(),
        shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    // Firing clears the stored time to 0, which is what keeps the reminder to one notice.
    assertEquals(0, MyServiceRecord.loadDrinkTime());

    // With the time cleared to 0, the next check posts nothing.
    manager.cancelAll();
    // The notices were cleared first, so any notice that this check posts would show.
    awaitChecks(3);
    assertNull(shadowOf(manager).getNotification(1000));

    // Destroyed while it waits for its next check, the service stops at once and posts nothing.
    MyServiceRecord.saveDrinkTime(drinkTime);
    // Read by field name, so renaming msgThread in MyService breaks this test.
    Thread poller = ReflectionHelpers.getField(service.get(), "msgThread");
    service.destroy();
    // Two seconds is well under the gap between checks, so the thread must end on destroy, not at
    // its next check.
    poller.join(2000);
    assertFalse(poller.isAlive());
    assertNull(shadowOf(manager).getNotification(1000));
  }

  /** Waits until MyService has checked the drink time that many times, and that check is done. */
  private static void awaitChecks(int count) throws InterruptedException {
    // Loops until the service has logged count checks, and never ends if it stops logging.
    while (ShadowLog.getLogsForTag("Service").size() < count) {
      Thread.sleep(100);
    }
    // The extra second lets the work after the log line, such as posting or clearing, finish.
    Thread.sleep(1000);
  }
}

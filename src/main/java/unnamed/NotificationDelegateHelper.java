/*
 * Clears any notification delegate on the given NotificationManager by passing null.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationDelegateHelper {
  public static void clearNotificationDelegate(NotificationManager manager) {
    manager.setNotificationDelegate(null);
  }
}

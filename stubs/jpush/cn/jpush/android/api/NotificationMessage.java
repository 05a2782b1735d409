// Plain stand-in for the JPush SDK, written from the callers in this tree.
package cn.jpush.android.api;

public class NotificationMessage {
    /** JSON text the server attached to the notification; read as a field by the callers. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}

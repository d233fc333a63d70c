// Stand-in for the support library's notification builder: builds a real android.app.Notification.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationBuilder {
    private static final int MAX_TEXT = 5 * 1024;
    private final Context context;
    private final String channelId;
    /** Carries icon, ticker text, defaults and flags. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle, contentText;
    public String groupKey;
    public int visibility, priority, color;
    public PendingIntent contentIntent;
    private boolean autoCancel;
    private Uri sound;
    private MultiLineStyle style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The text, cut to 5120 characters. */
    public static CharSequence asText(CharSequence text) {
        return text != null && text.length() > MAX_TEXT ? text.subSequence(0, MAX_TEXT) : text;
    }

    /**
     * Setters return void here, unlike those of NotificationCompat.Builder, which return the
     * builder for chaining.
     */
    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void setStyle(MultiLineStyle style) {
        this.style = style;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Notification.Builder(Context, String) needs API 26, whereas NotificationCompat.Builder
        // also builds on older levels.
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                .setTicker(notification.tickerText).setAutoCancel(autoCancel).setSound(sound).setGroup(groupKey)
                .setVisibility(visibility).setDefaults(notification.defaults).setPriority(priority)
                .setColor(color).setContentIntent(contentIntent).setLargeIcon(largeIcon);
        if (style != null) {
            Notification.InboxStyle inbox = new Notification.InboxStyle();
            for (CharSequence line : style.lines) inbox.addLine(line);
            b.setStyle(inbox);
        }
        Notification n = b.build();
        n.flags |= notification.flags;
        return n;
    }
}

// Stand-in for Firebase Cloud Messaging's received message (extras convention: FirebaseMessagingService).
package push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public PushMessage(Bundle extras) {
        Bundle b = extras == null ? new Bundle() : extras;
        for (String key : b.keySet()) {
            Object value = b.get(key);
            // Any non-null value is kept as its toString and collapse_key stays in; FCM's getData
            // keeps only String values and drops collapse_key.
            if (value != null && !key.startsWith("gcm.") && !key.startsWith("google.")
                    && !key.equals("from") && !key.equals("message_type")) data.put(key, value.toString());
        }
        String title = b.getString("gcm.notification.title"), body = b.getString("gcm.notification.body"),
                image = b.getString("gcm.notification.image");
        notification = title == null && body == null && image == null ? null : new Notification(title, body, image);
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        public final String title, body, imageUrl;

        public Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }
    }
}

// Stand-in for Firebase Cloud Messaging's service.
// Started with an intent (action com.google.firebase.MESSAGING_EVENT) whose extras are the message:
// "message_type"="deleted_messages" calls onDeletedMessages(); otherwise a push.PushMessage is built from the extras
// ("gcm.notification.title", "gcm.notification.body", "gcm.notification.image" make the notification
// part; other keys not starting "gcm." or "google." and not "from" or "message_type" are the data) and
// passed to onMessageReceived(message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import push.PushMessage;

public class FirebaseMessagingService extends Service {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    /** A message arrived. */
    public void onMessageReceived(PushMessage message) {
    }

    /** Messages were deleted on the server. */
    public void onDeletedMessages() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These callbacks run on the main thread from onStartCommand here, while Firebase calls
        // onMessageReceived on a background thread.
        if (intent != null && ACTION.equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) onDeletedMessages();
            else onMessageReceived(new PushMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * A messaging service whose message-received and deleted-messages callbacks are empty, so any push
 * delivered here is ignored.
 */
package com.telnono.anime.stickers.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import push.PushMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    public MyFirebaseInstanceIDService() {
    }
    @Override
    public final void onMessageReceived(PushMessage message) {
    }
    @Override
    public final void onDeletedMessages() {
    }
}

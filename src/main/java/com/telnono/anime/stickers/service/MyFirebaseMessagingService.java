/*
 * Turns incoming push messages into a system notification. onMessageReceived gates messages with a
 * rateApp key on a dontshowagain flag in the apprater preferences: the first such message sets the
 * flag and is shown, and later ones are dropped. showNotification creates the channel on Android O
 * and later, fills a NotificationBuilder from the message's notification part and data map, picks
 * the tap target from the data keys, tries to load a large icon from the image URL, and posts the
 * result. Every notification uses id 101, so each new one replaces the one before.
 */
package com.telnono.anime.stickers.service;

import notification.MultiLineStyle;
import notification.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import res.ColorResolver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.activity.MainActivity;

import push.PushMessage;

import java.io.IOException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Fetched lazily on the first showNotification call and reused afterwards.
     */
    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;
    public MyFirebaseMessagingService() {
    }
    public final void showNotification(PushMessage remoteMessage) {
        Intent intent;
         if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "animeWallp";
            // Called on every notification; for an existing id, Android keeps the importance,
            // lights and vibration from first creation.
            NotificationChannel channel = new NotificationChannel(
                     channelId,
                    "animeWallp",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("TopAnimeStickers");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            // Values are millisecond durations, starting with a 100 ms wait and then alternating
            // vibrate and pause.
            channel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500, 400, 300, 200, 400
            });
            notificationManager.createNotificationChannel(channel);
        }
        final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MultiLineStyle style=new MultiLineStyle();
        // A data-only message has no notification part, so no title, text or image.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().body != null) {
            // The body feeds both the expanded multi-line style and the collapsed content text.
            style.lines.add(NotificationBuilder.asText(remoteMessage.getNotification().body));
        }
        
        notificationBuilder = new NotificationBuilder(this, "animeWallp");
        notificationBuilder.notification.icon=R.drawable.ic_star;
        notificationBuilder.contentTitle=NotificationBuilder.asText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().title : null);
        notificationBuilder.contentText=NotificationBuilder.asText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().body : null);
        notificationBuilder.notification.tickerText = NotificationBuilder.asText("Top Anime Stickers");
        if(remoteMessage.getData().containsKey("rateApp")){
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + remoteMessage.getData().getOrDefault("rateApp", null)));
            // Restricts the intent to the com.android.vending package so the store app handles it.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else if(remoteMessage.getData().containsKey("rate")){
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + remoteMessage.getData().getOrDefault("rate", null)));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        else{
            if (remoteMessage.getData().containsKey("insta")) {
                String insta = remoteMessage.getData().getOrDefault("insta", null);
                // The insta value is used as a full URI and handed only to the
                // com.instagram.android package.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(insta));
                intent.setPackage("com.instagram.android");
            } else {
                intent = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are closed
                // rather than a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }

        // Request code 0 and no flags: an existing PendingIntent matching this intent's action,
        // data and component is returned unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.groupKey="com.telnono.anime.stickers.anime";
        notificationBuilder.visibility=Notification.VISIBILITY_PUBLIC;
        notificationBuilder.setStyle(style);
        notificationBuilder.notification.defaults = Notification.DEFAULT_ALL;
        notificationBuilder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notificationBuilder.priority=4;
        notificationBuilder.color=ColorResolver.getColor(this,  R.color.colorAccent);
        notificationBuilder.contentIntent = pendingIntent;
        String link = null;
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().imageUrl != null) {
            link = remoteMessage.getNotification().imageUrl;
        }
        Uri imageUri = null;
        if (link != null) {
            imageUri = Uri.parse(link);
        }
        if (imageUri != null) {
            try {
                // The image is read through the content resolver; on an IOException the trace is
                // printed and the notification is posted without a large icon.
                notificationBuilder.setLargeIcon(MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                        remoteMessage.getNotification().imageUrl != null ? Uri.parse(remoteMessage.getNotification().imageUrl) : null));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A fixed id of 101 means each notify call replaces the notification already showing.
        notificationManager.notify(101 , notificationBuilder.build());
    }

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        if (remoteMessage.getData().containsKey("rateApp")) {
            SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
            // Once the flag is true, this and any later rateApp message return without a
            // notification.
            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    // commit writes synchronously, so the flag is stored before the notification
                    // is built.
                    editor.commit();
                }
            }
        }
        showNotification(remoteMessage);

    }

}

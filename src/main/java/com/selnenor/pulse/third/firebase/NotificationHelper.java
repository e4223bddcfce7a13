/*
 * Turns an FCM RemoteMessage into a posted system notification. createDisplayInfo builds the
 * builder, tag and channel from the message extras and the app's manifest metadata.
 * showNotification posts that right away unless the message carries an image URL. In that case
 * Glide loads the image, and the notification is posted from the Glide callback, with the bitmap
 * on success or without it on failure. Each post uses id 0 with the message's tag, so a later
 * message with the same tag replaces the earlier notification.
 */
package com.selnenor.pulse.third.firebase;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.CommonNotificationBuilder;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import com.bumptech.glide.request.RequestListener;

import app.core.AppContext;

public abstract class NotificationHelper {

    public static void showNotificationWithBitmap(CommonNotificationBuilder.DisplayNotificationInfo displayNotificationInfo, Bitmap bitmap) {
        notifyWithBitmap(displayNotificationInfo, bitmap);
    }

    /**
     * Passes the application context for both context arguments; all notification fields come from
     * the extras bundle produced by message.toIntent().
     */
    public static CommonNotificationBuilder.DisplayNotificationInfo createDisplayInfo(RemoteMessage message) {
        Context context = AppContext.getAppContext();
        Bundle data = message.toIntent().getExtras();
        NotificationParams notificationParams = new NotificationParams(data);
        Bundle metaData = getAppMetaData(context);

        String channelId = getChannelId(context, notificationParams, data);
        return CommonNotificationBuilder.createNotificationInfo(context, context, notificationParams, channelId, metaData);
    }

    /**
     * Never returns null: apps without manifest meta-data get Bundle.EMPTY, so the builder calls
     * need no null check.
     */
    public static Bundle getAppMetaData(Context context) {
        Bundle metadata = context.getApplicationInfo().metaData;
        if (metadata != null) {
            return metadata;
        }
        return Bundle.EMPTY;
    }

    /**
     * Resolves the channel id from the id the message requests and the manifest metadata, through
     * the SDK's get-or-create helper.
     */
    public static String getChannelId(Context context, NotificationParams notificationParams, Bundle data) {
        return CommonNotificationBuilder.getOrCreateChannel(context, notificationParams.getNotificationChannelId(), getAppMetaData(context));

    }

    /**
     * Precondition: remoteMessage.getNotification() must be non-null, because its image URL is
     * read without a check; handleReceivedMessage checks this before calling.
     */
    public static void showNotification(RemoteMessage remoteMessage) {
        CommonNotificationBuilder.DisplayNotificationInfo displayNotificationInfo = createDisplayInfo(remoteMessage);
        Uri imageUrl = remoteMessage.getNotification().getImageUrl();

        // 没有图片
        if (null == imageUrl) {
            ((NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(displayNotificationInfo.tag, 0, displayNotificationInfo.notificationBuilder.build());
            return;
        }

        // Posting here is asynchronous. If the image fails to load, the notification is posted
        // without it.
        loadImageAndNotify(displayNotificationInfo, imageUrl);

    }


    public static void notifyWithBitmap(CommonNotificationBuilder.DisplayNotificationInfo displayNotificationInfo, Bitmap bitmap) {
        // The bitmap serves as the collapsed large icon; bigLargeIcon(null) hides it in the
        // expanded view, where the same bitmap fills the big picture.
        displayNotificationInfo.notificationBuilder.setLargeIcon(bitmap);

        NotificationCompat.BigPictureStyle bigPicture =
                new NotificationCompat
                        .BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon((Bitmap) null);

        displayNotificationInfo.notificationBuilder.setStyle(bigPicture);

        ((NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(displayNotificationInfo.tag, 0, displayNotificationInfo.notificationBuilder.build());

    }

    public static void loadImageAndNotify(CommonNotificationBuilder.DisplayNotificationInfo displayNotificationInfo, Uri imageUrl) {
        Glide.with(AppContext.getAppContext())
                .asBitmap()
                .load(imageUrl)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide continue its normal delivery to the target;
                        // the notification itself is posted from this listener.
                        return onBitmapReady(resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onBitmapReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        showNotificationWithBitmap(displayNotificationInfo, resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ((NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(displayNotificationInfo.tag, 0, displayNotificationInfo.notificationBuilder.build());
                        // On any load failure the prepared builder is posted unchanged, so the
                        // message still appears, just without its picture.
                        return false;
                    }
                }).submit();

    }


}

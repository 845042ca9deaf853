/*
 * Builds the app's custom push notifications. createRemoteViews fills a layout from a MessageModel
 * and wires its buttons, and the result goes to createPushNotification as the body for every view
 * style. Tapping the body or the go button opens MainActivity through createContentIntent, keyed
 * by the category ordinal, while the later button fires the shared broadcast from
 * createCancelIntent. The methods are static and share no state.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.norsalor.videomaker.MainActivity;
import com.norsalor.videomaker.R;
import com.norsalor.videomaker.pushes.receivers.LyricRebootAndCommandListener;
import com.norsalor.videomaker.pushes.content.MessageModel;

public abstract class PushNotifications {

    /**
     * Returns the builder without posting it. Priority 1 is NotificationCompat.PRIORITY_HIGH,
     * which decides heads-up display on versions without channels.
     */
    public static final NotificationCompat.Builder createPushNotification(
            Context context,
            RemoteViews body,
            MessageModel pushData
    ) {
        NotificationCompat.Builder builder;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        // The manufacturer is compared exactly, case included, so "huawei" falls to the default
        // branch.
        String str = Build.MANUFACTURER.toString();

        // Unlike the other branches this one sets no auto-cancel and no ticker and uses a black
        // accent, so a tap does not dismiss the notification by itself.
        if (Intrinsics.areEqual(str, "Division"))
        {
            builder = new NotificationCompat.Builder(context, "Lyrical Maker Channel")
            .setSmallIcon(R.drawable.ic_play)
            .setDefaults(Color.WHITE)
                    .setColor(Color.BLACK)
                    .setPriority(1)
                    .setCustomBigContentView(body).setCustomHeadsUpContentView(body).setCustomContentView(body).setGroup("Push");
            Intrinsics.checkNotNullExpressionValue(builder, "setGroup(...)");
        }
        else if(Intrinsics.areEqual(str, "HUAWEI"))
        {
            // Same values as the default branch, only set in a different order.
            builder = new NotificationCompat.Builder(context, "Lyrical Maker Channel")
                    .setSmallIcon(R.drawable.ic_play)
                    .setTicker("")
                    .setDefaults(Color.WHITE)
                    .setAutoCancel(true)
                    .setColor(context.getColor(R.color.lighttheme_color2))
                    .setPriority(1)
                    .setCustomBigContentView(body).setCustomHeadsUpContentView(body).setCustomContentView(body).setGroup("Push");
            Intrinsics.checkNotNullExpressionValue(builder, "setGroup(...)");
        }
        else
        {
            builder = new NotificationCompat.Builder(context, "Lyrical Maker Channel")
                    .setSmallIcon(R.drawable.ic_play)
                    .setTicker("")
                    .setDefaults(Color.WHITE)
                    .setColor(context.getColor(R.color.lighttheme_color2))
                    .setAutoCancel(true)
                    .setPriority(1)
                    .setCustomBigContentView(body)
                    .setCustomHeadsUpContentView(body).setCustomContentView(body).setGroup("Push");
            Intrinsics.checkNotNullExpressionValue(builder, "setGroup(...)");
        }

        return builder;
    }

    /**
     * ch_id is both the channel id and its visible name; the flag picks high importance with
     * vibration or low importance without.
     */
    public static final void createChannel(
            NotificationManager notificationManager,
            String ch_id,
            boolean use_visibility
    ) {
        Intrinsics.checkNotNullParameter(notificationManager, "<this>");
        Intrinsics.checkNotNullParameter(ch_id, "ch_id");

        // NotificationChannel exists only from API 26, so callers must check the SDK level first.
        NotificationChannel channel= new NotificationChannel(
                ch_id,
                ch_id,
                use_visibility
                        ? NotificationManager.IMPORTANCE_HIGH
                        : NotificationManager.IMPORTANCE_LOW
        );

        channel.enableVibration(use_visibility);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Request code 0 and an identical intent on every call mean all notifications share one
     * PendingIntent, sending LYRIC_COMMAND_CANCEL_PUSH to LyricRebootAndCommandListener.
     */
    public static final PendingIntent createCancelIntent(Context context) {
        PendingIntent broadcast;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent cancel_intent;

        cancel_intent = new Intent(context, LyricRebootAndCommandListener.class);
        cancel_intent.setAction("LYRIC_COMMAND_CANCEL_PUSH");

        broadcast = PendingIntent.getBroadcast(
                context,
                0,
                cancel_intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    /**
     * push_key is both the request code and the L_PUSH_KEY extra. Extras are not part of
     * PendingIntent identity, so the distinct request code keeps one category from reusing
     * another's intent with its old extra; ordinal 2 gives request code 2 and extra 2.
     */
    public static final PendingIntent createContentIntent(
            Context context,
            int push_key,
            boolean use_home_cats
    ) {
        PendingIntent activity;
        Intent content_intent;
        Intrinsics.checkNotNullParameter(context, "<this>");

        if(!use_home_cats)
        {
            content_intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from outside one; CLEAR_TASK drops any
            // existing task so MainActivity starts fresh with the extra.
            content_intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            content_intent.putExtra("L_PUSH_KEY", push_key);
        }
        else
        {
            content_intent = new Intent(context, MainActivity.class);
            content_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A launcher-style intent with no extra and no CLEAR_TASK, so a running task is
            // brought forward instead of restarted.
            content_intent.setAction(Intent.ACTION_MAIN);
            content_intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        activity = PendingIntent.getActivity(
                context,
                push_key,
                content_intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    /**
     * Keys are category ordinals, so reordering the PushType constants changes the key
     * MainActivity receives.
     */
    public static final RemoteViews createRemoteViews(
            Context context,
            MessageModel mm,
            boolean use_home_cats
    ) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(mm, "mm");

        RemoteViews body = new RemoteViews(
                context.getPackageName(),
                R.layout.push_lirycal_body
        );

        body.setTextViewText(
                R.id.tvPushMessage,
                context.getString(mm.getMessageRes())
        );

        body.setTextViewText(
                R.id.btnGoApp,
                context.getString(mm.getButtonTextRes())
        );

        body.setImageViewResource(
                R.id.iconPushPicture,
                mm.getIconRes()
        );

        // The go button and the root view get equal PendingIntents, so either tap opens the app
        // the same way.
        body.setOnClickPendingIntent(
                R.id.btnGoApp,
                createContentIntent(
                        context,
                        mm.getCategory().ordinal(),
                        use_home_cats
                )
        );

        body.setOnClickPendingIntent(
                R.id.rootView,
                createContentIntent(
                        context,
                        mm.getCategory().ordinal(),
                        use_home_cats
                )
        );

        // The later button only sends the cancel broadcast and does not open the app.
        body.setOnClickPendingIntent(
                R.id.btnLater,
                createCancelIntent(context)
        );

        return body;
    }
}

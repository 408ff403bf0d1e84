/*
 * Checks push handling in two ways. A Firebase messaging intent is fed straight into
 * FirebaseMessagingServiceId through Robolectric's service controller, and the test inspects the
 * notification posted under id 100: its channel, its title and body in the extras and in both
 * custom layouts, and the MainActivity it opens. A separate test checks that starting the app
 * subscribes to the topics all and CRICKET_FAN_LIVE_LINE.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import com.alsavio.cricketfan.pushnotification.FirebaseMessagingServiceId;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A received push message becomes notification 100, its title and body in their views; MainActivity subscribes its topics. */
public class PushNotificationTest extends AppTest {

    @Test
    public void aReceivedMessageBecomesNotification100() {
        Application app = RuntimeEnvironment.getApplication();
        // the environment: Robolectric's media player knows no default notification sound
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The title and body go in the gcm.notification extras, the keys from which the messaging
        // library builds the notification part of the message.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Wicket!")
                .putExtra("gcm.notification.body", "Kohli c Smith b Cummins 82");
        // create then startCommand delivers the intent the way the platform starts a service with
        // it.
        Robolectric.buildService(FirebaseMessagingServiceId.class, message).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The shadow returns the notification posted under id 100. If none was posted, the next
        // line fails with a NullPointerException.
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("LiveScore-2020", notification.getChannelId());
        // The channel must also exist in the manager, not just be named on the notification.
        assertNotNull(manager.getNotificationChannel("LiveScore-2020"));
        assertEquals("Wicket!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Kohli c Smith b Cummins 82", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Both the collapsed and the expanded custom layouts must carry the same title and body.
        // apply inflates each into a throwaway FrameLayout parent.
        for (RemoteViews custom : new RemoteViews[] {notification.contentView, notification.bigContentView}) {
            View shown = custom.apply(app, new FrameLayout(app));
            assertEquals("Wicket!", ((TextView) shown.findViewById(R.id.txtNotificationTitle)).getText().toString());
            assertEquals("Kohli c Smith b Cummins 82", ((TextView) shown.findViewById(R.id.txtNotificationBody)).getText().toString());
        }
        PendingIntent content = notification.contentIntent;
        // Tapping the notification must start an activity, namely MainActivity, rather than a
        // broadcast or service.
        assertTrue(shadowOf(content).isActivityIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(content).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void mainActivitySubscribesTheAppsTopics() throws Exception {
        startApp();
        // containsAll allows the app to subscribe to further topics as well.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics()
                .containsAll(Arrays.asList("all", "CRICKET_FAN_LIVE_LINE")));
    }
}

/*
 * Turns each incoming FCM message into a custom-layout notification. It plays the default
 * notification sound and vibrates for 200 ms. It then fills small and large RemoteViews with the
 * title, body and image from the message's notification payload and posts the result under a fixed
 * id. Tapping the notification opens MainActivity. On Android O and later, a high-importance
 * channel is created before notify. onNewToken posts the new token as text in an HTTP POST and
 * logs only when the server replies 200.
 */
package com.alsavio.cricketfan.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alsavio.cricketfan.MainActivity
import com.alsavio.cricketfan.R
import timber.log.Timber
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Objects

class FirebaseMessagingServiceId(): FirebaseMessagingService() {
    /**
     * Assigned in onMessageReceived just before it is used; it is nullable only because no value
     * exists at construction.
     */
    private var notificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // getting ring tone
        var uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var ringToneNotification = RingtoneManager.getRingtone(applicationContext,uri)
        ringToneNotification.play()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // setLooping exists only from API 28, hence the guard; it runs after play() has
            // already started.
            ringToneNotification.setLooping(false)
        }

          //vibrate to notify
          var vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
          vibrator.vibrate(VibrationEffect.createOneShot(200,VibrationEffect.DEFAULT_AMPLITUDE))

          //send notification
          var contentView = RemoteViews(packageName, R.layout.notification_small)
          var contentViewBig = RemoteViews(packageName, R.layout.notification_large)
          // Notification Build here
          var builder = NotificationCompat.Builder(this.applicationContext, "LiveScore-2020")
          builder.apply {
              setSmallIcon(R.drawable.ic_notification)
              setLargeIcon(BitmapFactory.decodeResource(this@FirebaseMessagingServiceId.resources, R.drawable.ic_notification))
          }

          val alarmIntent = Intent(this, MainActivity::class.java)

          // Request code 1 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent,
          // updating it in place instead of adding new ones.
          var intent = PendingIntent.getActivity(this, 1,alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

          // image URL from the data payload (currently unused)
          if (remoteMessage.data.containsKey("bigPicture")) {
              val urlImg = remoteMessage.data["bigPicture"]
          }
          // set data here
          contentView.setTextViewText(R.id.txtNotificationTitle, Objects.requireNonNull(remoteMessage.notification).title)
          contentView.setTextViewText(R.id.txtNotificationBody, Objects.requireNonNull(remoteMessage.notification).body)
          contentViewBig.setTextViewText(R.id.txtNotificationTitle, Objects.requireNonNull(remoteMessage.notification).title)
          contentViewBig.setTextViewText(R.id.txtNotificationBody, Objects.requireNonNull(remoteMessage.notification).body)
          contentViewBig.setImageViewUri(R.id.imgNotification, Objects.requireNonNull(remoteMessage.notification).imageUrl)

          // set view here
          builder.setCustomContentView(contentView)
          builder.setCustomBigContentView(contentViewBig)

          builder.setContentTitle(remoteMessage.notification!!.title)
          builder.setContentText(remoteMessage.notification!!.body)
          builder.setContentIntent(intent)

          // The expanded style shows the full body text instead of a single truncated line.
          var bigTextStyle = NotificationCompat.BigTextStyle()
          bigTextStyle.bigText(remoteMessage.notification!!.body)
          builder.setStyle(bigTextStyle)

          // Tapping the notification both opens MainActivity and removes the notification.
          builder.setAutoCancel(true)
          builder.setPriority(NotificationCompat.PRIORITY_HIGH)

          // get notification manager here
          notificationManager = this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              // If a channel with this id already exists, the call does not re-create it; only the
              // name and description can change, so importance stays as first set.
              var notificationChanel = NotificationChannel("LiveScore-2020",
                  "Notify Score", NotificationManager.IMPORTANCE_HIGH)
              notificationChanel.description = remoteMessage.notification!!.body
              notificationChanel.enableLights(true)
              notificationChanel.lightColor = Color.BLUE
              notificationManager!!.createNotificationChannel(notificationChanel)

              builder.setChannelId("LiveScore-2020")
          }

          // building and sending notification here
        notificationManager!!.notify(100,builder.build())
    }

    override fun onNewToken(token: String) {
        try {
            val url = URL("https://fcm.googleapis.com/fcm/send/")
            val httpsURLConnection = url.openConnection() as HttpURLConnection
            // The body is written before connect(); getOutputStream already opens the connection,
            // so connect() adds nothing at that point.
            httpsURLConnection.doOutput = true
            httpsURLConnection.doInput = true
            httpsURLConnection.setRequestMethod("POST")
            val outputStream = DataOutputStream(httpsURLConnection.outputStream)
            outputStream.writeBytes("token=" + token)
            outputStream.close()
            httpsURLConnection.connect()
            // Any other response code is ignored, and IO or URL errors are printed and swallowed,
            // so a failed send never stops the service.
            if (httpsURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
                Timber.d("Token send server successfully")
            }
            httpsURLConnection.disconnect()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

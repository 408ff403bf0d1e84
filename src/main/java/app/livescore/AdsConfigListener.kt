/*
 * Applies a Firestore configuration document to the shared AppConstants.MatchUrls fields and to
 * the fragment's ad message view. Each key present in the document overwrites its field, and keys
 * that are absent keep whatever value was set before. The "Message" value controls txtAddsMsg: an
 * empty string hides it, and any other text is shown as HTML with clickable links and auto-sized
 * text. An error is logged and a missing document goes through logDebug; both then hide the
 * message view.
 */
package app.livescore

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.alsavio.cricketfan.app.CricketFanLiveLineApplication

import app.common.AppConstants

import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import timber.log.Timber

/**
 * The fragment is reached only through LiveScoreFragment.requireBinding to get at txtAddsMsg.
 */
class AdsConfigListener(private val fragment: LiveScoreFragment) : EventListener<DocumentSnapshot> {
    override fun onEvent(documentSnapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Timber.d(error.toString())
        } else if (documentSnapshot!!.exists()) {
            if (documentSnapshot.data!!.containsKey("Message")) {
                // Each !! read throws if the key is present but its value is null.
                AppConstants.MatchUrls.message = documentSnapshot.get("Message", String::class.java)!!
                if (TextUtils.isEmpty(AppConstants.MatchUrls.message)) {
                    LiveScoreFragment.requireBinding(fragment).txtAddsMsg.visibility = View.GONE
                } else {
                    LiveScoreFragment.requireBinding(fragment).txtAddsMsg.visibility = View.VISIBLE
                    // LinkMovementMethod makes the anchor spans produced by HtmlCompat respond to
                    // taps.
                    LiveScoreFragment.requireBinding(fragment).txtAddsMsg.movementMethod =
                        LinkMovementMethod.getInstance()
                    LiveScoreFragment.requireBinding(fragment).txtAddsMsg.text =
                        HtmlCompat.fromHtml(AppConstants.MatchUrls.message!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // Text size shrinks to fit, between 10 and 18 dip in steps of 2, so it takes
                    // one of 10, 12, 14, 16 or 18.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        LiveScoreFragment.requireBinding(fragment).txtAddsMsg,
                        10,
                        18,
                        2,
                        TypedValue.COMPLEX_UNIT_DIP
                    )
                }
            }
            if (documentSnapshot.data!!.containsKey("Phone")) {
                AppConstants.MatchUrls.phone = documentSnapshot.get("Phone", String::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("ContactUs")) {
                AppConstants.MatchUrls.contactUs = documentSnapshot.get("ContactUs", String::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("Telegram")) {
                AppConstants.MatchUrls.telegram = documentSnapshot.get("Telegram", String::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("IsFullAdsShow")) {
                AppConstants.MatchUrls.isFullAdsShow = documentSnapshot.get("IsFullAdsShow", Boolean::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("BannerAds")) {
                AppConstants.MatchUrls.bannerAds = documentSnapshot.get("BannerAds", String::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("FullAdsName")) {
                AppConstants.MatchUrls.fullAdsName = documentSnapshot.get("FullAdsName", String::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("AdsVisible")) {
                AppConstants.MatchUrls.isAdsVisible = documentSnapshot.get("AdsVisible", Boolean::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("BannerAdsBig")) {
                documentSnapshot.get("BannerAdsBig", String::class.java)!!
            }
            if (documentSnapshot.data!!.containsKey("IsUrl")) {
                documentSnapshot.get("IsUrl") as Boolean
            }
            if (documentSnapshot.data!!.containsKey("UrlName")) {
                AppConstants.MatchUrls.urlName = documentSnapshot.get("UrlName", String::class.java)
            }
            // Returning here skips the hiding step below, so only the error and missing-document
            // paths reach it.
            return
        } else {
            logDebug()
        }
        LiveScoreFragment.requireBinding(fragment).txtAddsMsg.visibility = View.GONE
    }

    // Only looks up the app label that serves as the log tag; nothing is written out.
    private fun logDebug() {
        val appContext = CricketFanLiveLineApplication.Companion.instance!!
        val applicationInfo = appContext.applicationInfo
        val stringId = applicationInfo.labelRes
        if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            appContext.getString(stringId)
        }
    }
}

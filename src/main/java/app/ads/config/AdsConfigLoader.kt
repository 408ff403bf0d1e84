/*
 * Listens for snapshots of a Firestore config document and copies each field it finds into the
 * shared AppConstants.MatchUrls state. It then decides whether the ads area of the given
 * MoreFragment shows a banner. When ads are visible and a banner name is set, it asks the
 * fragment's storage reference for that image's download URL. It passes success and failure to
 * BannerImageLoader and BannerImageFailureListener on the main thread; otherwise it hides the ads
 * container. A listener error shows a toast and a log line and leaves MatchUrls untouched.
 */
package app.ads.config

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.common.AppConstants
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.alsavio.cricketfan.ui.more.MoreFragment
import timber.log.Timber

class AdsConfigLoader(val fragment: MoreFragment) : EventListener<DocumentSnapshot?> {

    override fun onEvent(doc: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // A reported error returns here, before the snapshot is dereferenced, so later steps run
        // only on a successful read.
        if (error != null) {
            Toast.makeText(fragment.activity, "Error While Loading !", Toast.LENGTH_LONG)
                .show()
            Timber.e("${error.toString()}")
            return
        }

        // Each key is copied only when present, so a key missing from this snapshot keeps whatever
        // value an earlier snapshot or default put in MatchUrls.
        if (doc!!.exists()) {
            if (doc.contains("Message")) {
                val message = doc.getString("Message")!!
                AppConstants.MatchUrls.message = message
            }
            if (doc.contains("Phone")) {
                val phone = doc.getString("Phone")!!
                AppConstants.MatchUrls.phone = phone
            }

            if (doc.contains("ContactUs")) {
                val contactUs = doc.getString("ContactUs")!!
                AppConstants.MatchUrls.contactUs = contactUs
            }

            if (doc.contains("Telegram")) {
                val telegram = doc.getString("Telegram")!!
                AppConstants.MatchUrls.telegram = telegram
            }
            if (doc.contains("IsFullAdsShow")) {
                val isFullAdsShow = doc.getBoolean("IsFullAdsShow")!!
                AppConstants.MatchUrls.isFullAdsShow = isFullAdsShow
            }
            if (doc.contains("BannerAds")) {
                val bannerAds = doc.getString("BannerAds")!!
                AppConstants.MatchUrls.bannerAds = bannerAds
            }
            if (doc.contains("FullAdsName")) {
                val fullAdsName = doc.getString("FullAdsName")!!
                AppConstants.MatchUrls.fullAdsName = fullAdsName
            }
            if (doc.contains("AdsVisible")) {
                val visible = doc.getBoolean("AdsVisible")!!
                AppConstants.MatchUrls.isAdsVisible = visible
            }
            // Value is read and required to be present, but not kept
            if (doc.contains("BannerAdsBig")) {
                doc.getString("BannerAdsBig")!!
            }
            // Value is read and cast, but not kept
            if (doc.contains("IsUrl")) {
                doc.get("IsUrl") as Boolean
            }
            if (doc.contains("UrlName")) {
                AppConstants.MatchUrls.urlName = doc.getString("UrlName")
            }
            // This check reads MatchUrls after the copies above, so it can act on a bannerAds
            // value kept from an earlier snapshot; for example, AdsVisible true with BannerAds
            // "top.png" requests "Ads/top.png".
            if (AppConstants.MatchUrls.isAdsVisible
                && !TextUtils.isEmpty(AppConstants.MatchUrls.bannerAds)) {
                val downloadUrlTask =
                    fragment.storageRef.child("Ads/${AppConstants.MatchUrls.bannerAds}").downloadUrl
                // Both listeners are bound to the main-thread executor because their targets are
                // the fragment's views.
                downloadUrlTask.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    BannerImageLoader(fragment)
                )
                downloadUrlTask.addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    BannerImageFailureListener(fragment)
                )
            } else {
                // Reached when ads are switched off or no banner name is set, so the container
                // takes no space.
                fragment.mBinding.linearAdsMore.visibility =
                    View.GONE
            }
        } else {
            // A missing document is only logged; no view is changed here.
            Timber.e("Document filed not exists or empty")
        }
    }


}

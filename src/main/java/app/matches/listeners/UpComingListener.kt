/*
 * Firestore snapshot listener for UpComingFragment that copies settings from one document into the
 * shared AppConstants.MatchUrls object and then decides whether the fragment shows a banner ad. It
 * writes the same MatchUrls fields as RecentListener, so whichever listener receives a snapshot
 * last sets the shared values. On an error it shows a toast, logs and returns. For an existing
 * document it copies each present key. If ads are on and a banner name is set, it resolves a
 * storage download URL under "Ads/" and passes the result to the Upcoming banner listeners on the
 * main thread. Otherwise it hides the upcoming ads container.
 */
package app.matches.listeners

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment
import app.common.AppConstants.MatchUrls
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import android.net.Uri
import timber.log.Timber

class UpComingListener(private val fragment: UpComingFragment) : EventListener<DocumentSnapshot?> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Toast.makeText(fragment.context, "Error While Loading !", Toast.LENGTH_LONG).show()
            Timber.d(error.toString())
            return
        }
        // A null snapshot with no error makes the !! throw here.
        if (value!!.exists()) {
            // Absent keys leave the earlier MatchUrls values in place; a key present with a null
            // value makes the !! throw.
            if (value.data!!.containsKey("Message")) {
                MatchUrls.message = value.getString("Message")!!
            }
            if (value.data!!.containsKey("Phone")) {
                MatchUrls.phone = value.getString("Phone")!!
            }
            if (value.data!!.containsKey("ContactUs")) {
                MatchUrls.contactUs = value.getString("ContactUs")!!
            }
            if (value.data!!.containsKey("Telegram")) {
                MatchUrls.telegram = value.getString("Telegram")!!
            }
            if (value.data!!.containsKey("IsFullAdsShow")) {
                MatchUrls.isFullAdsShow = value.getBoolean("IsFullAdsShow")!!
            }
            if (value.data!!.containsKey("BannerAds")) {
                MatchUrls.bannerAds = value.getString("BannerAds")!!
            }
            if (value.data!!.containsKey("FullAdsName")) {
                MatchUrls.fullAdsName = value.getString("FullAdsName")!!
            }
            if (value.data!!.containsKey("AdsVisible")) {
                MatchUrls.isAdsVisible = value.getBoolean("AdsVisible")!!
            }
            if (value.data!!.containsKey("BannerAdsBig")) {
                value.getString("BannerAdsBig")!!
            }
            if (value.data!!.containsKey("IsUrl")) {
                value.get("IsUrl") as Boolean
            }
            if (value.data!!.containsKey("UrlName")) {
                MatchUrls.urlName = value.getString("UrlName")
            }
            // Both conditions use MatchUrls after the copies above, so a banner name from an
            // earlier snapshot still triggers a load; e.g. AdsVisible true with BannerAds
            // "side.png" requests "Ads/side.png".
            if (MatchUrls.isAdsVisible && !TextUtils.isEmpty(MatchUrls.bannerAds)) {
                //load banner ads
                val task: Task<Uri> = fragment.storageRef.child("Ads/" + MatchUrls.bannerAds).downloadUrl
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpcomingBannerLoader(fragment))
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, UpcomingBannerFailureListener(fragment))
            } else {
                // This is reached when ads are off or no banner name is known.
                fragment.mBinding.linearAdsUpcoming.visibility = View.GONE
            }
        } else {
            Timber.d("Document filed not exists or empty")
        }
    }

}

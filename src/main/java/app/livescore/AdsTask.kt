/*
 * Runs one of two ad actions chosen by type. Type 0 shows the ad dialog based on a shared counter,
 * and type 1 resolves a Firebase Storage download URL for the full ad image and passes the result
 * to listeners on the main thread.
 */
package app.livescore

import android.text.TextUtils

import app.common.AppConstants

import com.google.android.gms.tasks.TaskExecutors

class AdsTask(private val type: Int, private val fragment: LiveScoreFragment) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The counter is checked before it is incremented, so calls made at counts 0, 3, 6
                // and so on show the dialog while counts 1, 2, 4 and 5 skip it.
                if (AppConstants.MatchUrls.adsDialogCount == 0 || AppConstants.MatchUrls.adsDialogCount % 3 == 0) {
                    LiveScoreFragment.showAdDialog(fragment)
                }
                AppConstants.MatchUrls.adsDialogCount++
            }
            1 -> {
                if (!TextUtils.isEmpty(AppConstants.MatchUrls.fullAdsName)) {
                    val downloadUrlTask = fragment.storageRef
                        .child("Ads/" + AppConstants.MatchUrls.fullAdsName)
                        .downloadUrl
                    downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ImageLoadSuccessListener(fragment))
                    downloadUrlTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, ImageFailureLogger())
                }
            }
            else -> throw NullPointerException()
        }
    }

}

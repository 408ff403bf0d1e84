package app.livescore

import android.speech.tts.TextToSpeech
import android.text.TextUtils

class SpeechRunnable(private val activity: LiveScoreFragment) : Runnable {
    override fun run() {
        val textToSpeech = activity
        var text = ""
        // Text stays empty unless an ad is showing and the chosen pair of strings is non-empty.
        // speak still runs with empty text when sound is on.
        if (textToSpeech.isShowingAd) {
            if (activity.isFirstInning) {
                if (!TextUtils.isEmpty(activity.team1Score) && !TextUtils.isEmpty(
                        activity.team1Overs
                    )
                ) {
                    // For example, "150-3" and "20.4" give "150 runs for 3 Wickets in 20 Overs".
                    // The first value needs a '-'.
                    val filenameArray = activity.team1Score!!.split("-".toRegex())
                        .toTypedArray()
                    val over = activity.team1Overs!!.split("\\.".toRegex())
                        .toTypedArray()
                    text =
                        filenameArray[0] + " runs for " + filenameArray[1] + " Wickets in " + over[0] + " Overs"
                }
            } else if (!TextUtils.isEmpty(activity.team2Score) && !TextUtils.isEmpty(
                    activity.team2Overs
                )
            ) {
                val filenameArray = activity.team2Score!!.split("-".toRegex())
                    .toTypedArray()
                val over = activity.team2Overs!!.split("\\.".toRegex())
                    .toTypedArray()
                text =
                    filenameArray[0] + " runs for " + filenameArray[1] + " Wickets in " + over[0] + " Overs"
            }
        }
        if (activity.soundEnabled) {
            activity.initTextToSpeech()
            // QUEUE_FLUSH drops any queued utterance, so only the latest line is heard.
            activity.textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

}

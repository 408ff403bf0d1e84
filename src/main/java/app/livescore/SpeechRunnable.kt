/*
 * Builds a spoken score line for the side that is batting, then speaks it through the fragment's
 * TextToSpeech when sound is on. Text is only built while isShowingAd is true and both the score
 * and the overs are non-empty; otherwise an empty string is passed to speak.
 */
package app.livescore

import android.speech.tts.TextToSpeech
import android.text.TextUtils

class SpeechRunnable(private val fragment: LiveScoreFragment) : Runnable {
    override fun run() {
        var text = ""
        if (fragment.isShowingAd) {
            if (fragment.isFirstInning) {
                if (!TextUtils.isEmpty(fragment.team1Score) && !TextUtils.isEmpty(
                        fragment.team1Overs
                    )
                ) {
                    // A score of "120-3" with overs "15.4" gives "120 runs for 3 Wickets in 15
                    // Overs". A score without "-" leaves scoreParts with a single element, so
                    // reading scoreParts[1] throws ArrayIndexOutOfBoundsException.
                    val scoreParts = fragment.team1Score!!.split("-".toRegex())
                        .toTypedArray()
                    val overParts = fragment.team1Overs!!.split("\\.".toRegex())
                        .toTypedArray()
                    text =
                        scoreParts[0] + " runs for " + scoreParts[1] + " Wickets in " + overParts[0] + " Overs"
                }
            } else if (!TextUtils.isEmpty(fragment.team2Score) && !TextUtils.isEmpty(
                    fragment.team2Overs
                )
            ) {
                val scoreParts = fragment.team2Score!!.split("-".toRegex())
                    .toTypedArray()
                val overParts = fragment.team2Overs!!.split("\\.".toRegex())
                    .toTypedArray()
                text =
                    scoreParts[0] + " runs for " + scoreParts[1] + " Wickets in " + overParts[0] + " Overs"
            }
        }
        if (fragment.soundEnabled) {
            fragment.initTextToSpeech()
            // QUEUE_FLUSH drops any utterance still pending and speaks this one at once.
            fragment.textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

}

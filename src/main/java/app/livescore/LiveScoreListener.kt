/*
 * Turns Firestore document snapshots into updates on the live score screen. Each listener is built
 * with a case number, and onEvent uses it to choose one branch that reads the fields it expects
 * and writes them into views of the fragment's mBinding, into fragment fields or into MatchUrls
 * properties. Branches share state through the fragment (team1Score and team1Overs, team2Score and
 * team2Overs, isFirstInning, isMatchLive, matchInfo, soundEnabled, textToSpeech, appContext) and
 * through MatchUrls, so one snapshot can change what a later one shows or speaks. The batsman,
 * bowler and ball-by-ball branches compare incoming values with the text already in a view to
 * decide what to speak, so the order in which snapshots arrive changes what is announced. In most
 * branches a key missing from a snapshot leaves its view as it was. A case number outside 0 to 17
 * makes the first event throw NullPointerException.
 */
package app.livescore

import android.content.pm.ApplicationInfo
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import app.common.AppConstants.MatchUrls
import app.model.session.SessionSettings
import com.alsavio.cricketfan.LiveScoreActivity
import com.alsavio.cricketfan.R
import com.alsavio.cricketfan.app.CricketFanLiveLineApplication
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.google.firebase.storage.FirebaseStorage
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Snapshot listener of the live score screen; [caseIndex] selects which document
 * the listener handles and [fragment] is the [LiveScoreFragment] it updates.
 */
class LiveScoreListener : EventListener<DocumentSnapshot> {
    @JvmField
    val caseIndex: Int
    /**
     * Target of every write in onEvent. Its mBinding views, textToSpeech and appContext are
     * dereferenced from inside the snapshot callback, so they must be usable for as long as
     * snapshots are delivered to this listener.
     */
    @JvmField
    val fragment: LiveScoreFragment

    /**
     * The only constructor. It stores both values with no range check, so a caseIndex outside 0 to
     * 17 is accepted here and fails only when the first event arrives.
     */
    constructor(caseIndex: Int, fragment: LiveScoreFragment) {
        this.caseIndex = caseIndex
        this.fragment = fragment
    }

    /**
     * Firestore passes either an error or a snapshot. Every branch tests error first. Branches 0
     * to 7 and 10 to 16 also test for a null snapshot and call exists() before reading data.
     * Branches 8, 9 and 17 use !! on the snapshot instead, so they need a non-null snapshot
     * whenever error is null. All view writes happen directly in this callback with no thread
     * switch, so the callback must run on the main thread.
     */
    override fun onEvent(documentSnapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // Exactly one branch runs per event, and no branch calls another, so changing one case
        // cannot affect the others except through the shared fragment and MatchUrls state.
        when (caseIndex) {
            // In every case getData() must be non-null whenever exists() is true, or the !! on it throws.
            // appContext must be set while snapshots arrive wherever it is dereferenced.
            0 -> {
                // Case 0 stores only isFirstInning on the fragment and touches no view, so any
                // effect it has shows up only where other code reads that flag.
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            // A present key with a null or non-Boolean value makes the
                            // non-nullable as Boolean cast throw, so the key must hold a real
                            // boolean whenever it exists.
                            if (documentSnapshot.data!!.containsKey("IsFirstInning")) {
                                fragment.isFirstInning = documentSnapshot.get("IsFirstInning") as Boolean
                            }
                        }
                    }
                }
            }
            // Case 1 rebuilds the first team's score line from Score and Over, which are kept on
            // the fragment between snapshots.
            1 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("Score")) {
                                // team1Score and team1Overs live on the fragment, so a
                                // snapshot without Score or Over reuses the last value. Example:
                                // "145/3" and "18.2" show as "145/3 (18.2)". A null field shows as
                                // "null" because of toString().
                                fragment.team1Score = documentSnapshot.get("Score", String::class.java).toString()
                            }
                            if (documentSnapshot.data!!.containsKey("Over")) {
                                fragment.team1Overs = documentSnapshot.get("Over", String::class.java).toString()
                            }
                            // This runs for every existing snapshot, even one with neither key, so
                            // the line is always rebuilt from whatever pair the fragment currently
                            // holds. For example, a snapshot with only Over "18.3" after "145/3"
                            // gives "145/3 (18.3)".
                            fragment.mBinding.txtTeamScore1.text = String.format("%s (%s)", fragment.team1Score, fragment.team1Overs)
                        }
                    }
                }
            }
            // Case 2 mirrors case 1 for the second team. It writes team2Score and team2Overs, and
            // only txtTeamScore2 changes.
            2 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("Score")) {
                                // Same as case 1 for the second team, using team2Score and
                                // team2Overs, e.g. "98/2 (12.4)".
                                fragment.team2Score = documentSnapshot.get("Score", String::class.java).toString()
                            }
                            if (documentSnapshot.data!!.containsKey("Over")) {
                                fragment.team2Overs = documentSnapshot.get("Over", String::class.java).toString()
                            }
                            // Rebuilt on every existing snapshot from the stored pair. Until a
                            // Score first arrives, the score half shows whatever team2Score held
                            // before.
                            fragment.mBinding.txtTeamScore2.text = String.format("%s (%s)", fragment.team2Score, fragment.team2Overs)
                        }
                    }
                }
            }
            // Case 3 fills the current rate, the OtherInfo text and the required rate. Each key is
            // written independently, so a snapshot carrying only RRR leaves txtCRR and txtRunNeed
            // as they were.
            3 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("CRR")) {
                                // get with String::class.java returns null for a null value, and
                                // setting null text on a TextView shows an empty view, so a
                                // present but null CRR clears it.
                                fragment.mBinding.txtCRR.text = documentSnapshot.get("CRR", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("OtherInfo")) {
                                val px = fragment.mBinding.txtCRR.textSize
                                val sp = px / fragment.appContext!!.resources.displayMetrics.scaledDensity
                                sp.roundToInt()
                                fragment.mBinding.txtRunNeed.text = documentSnapshot.get("OtherInfo", String::class.java)
                                // The arguments are minimum 12, maximum 16 and step granularity
                                // 12, all in dip. Auto-sizing is reconfigured on txtRunNeed every
                                // time OtherInfo arrives, after the new text is set.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtRunNeed, 12, 16, 12, TypedValue.COMPLEX_UNIT_DIP)
                            }
                            if (documentSnapshot.data!!.containsKey("RRR")) {
                                fragment.mBinding.txtRRR.text = documentSnapshot.get("RRR", String::class.java)
                            }
                        }
                    }
                }
            }
            // Case 4 handles the first batsman row: name, runs, balls, fours, sixes and strike
            // rate, plus the font that marks the striker and an optional spoken announcement.
            4 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            // Both fonts are resolved on every existing snapshot before any key is
                            // checked, so appContext must be non-null even for a snapshot that
                            // carries only a stat such as Run.
                            val boldMontserrat = ResourcesCompat.getFont(fragment.appContext!!, R.font.montserrat_medium)
                            val regularMontserrat = ResourcesCompat.getFont(fragment.appContext!!, R.font.montserrat_regular)
                            if (documentSnapshot.data!!.containsKey("BatsmanName")) {
                                // The name is read before txtBatsmanName1 is overwritten, so the
                                // announcement check compares the incoming name with the previous
                                // text. For example, a previous "*" and an incoming "Player A*"
                                // speaks "New BatsMan Player A*".
                                val batsman1Name = documentSnapshot.get("BatsmanName", String::class.java)
                                if (fragment.soundEnabled) {
                                    // announce only when the slot was empty or held the "*" placeholder
                                    if (TextUtils.isEmpty(fragment.mBinding.txtBatsmanName1.text.toString()) || fragment.mBinding.txtBatsmanName1.text.toString() == "*") {
                                        // The incoming name must itself be non-empty and not the
                                        // bare "*" placeholder. A slot going from "" to "*" is
                                        // therefore silent.
                                        if (!TextUtils.isEmpty(batsman1Name) && batsman1Name != "*") {
                                            val toSpeak = "New BatsMan $batsman1Name"
                                            // QUEUE_FLUSH drops anything still queued or playing
                                            // on this TextToSpeech instance, so a later
                                            // announcement from any branch cuts this one off. The
                                            // !! needs textToSpeech to be set whenever
                                            // soundEnabled is true.
                                            fragment.textToSpeech!!.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null)
                                        }
                                    }
                                }
                                // The field is read a second time from the same snapshot, so it
                                // holds the same value as batsman1Name.
                                fragment.mBinding.txtBatsmanName1.text = documentSnapshot.get("BatsmanName", String::class.java)
                                // the batsman on strike is marked with "*"
                                if (documentSnapshot.get("BatsmanName", String::class.java)!!.contains("*")) {
                                    // In this marked branch both rows are restyled: row 1 gets the
                                    // medium font and row 2 the regular font. Case 5 does the
                                    // reverse, so once either has run at most one row uses the
                                    // medium font at a time.
                                    fragment.mBinding.txtBatsmanName1.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtRun1.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtB1.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt4s1.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt6s1.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtSR1.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtBatsmanName2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtRun2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtB2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt4s2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt6s2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtSR2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                } else {
                                    // In the unmarked branch only row 1 is reset to regular. Row 2
                                    // keeps the font case 5 last gave it, so a striker shown on
                                    // row 2 stays highlighted.
                                    fragment.mBinding.txtBatsmanName1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtRun1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtB1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt4s1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt6s1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtSR1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                }
                            }
                            // Each stat key updates one row-1 view, and absent keys keep their old
                            // text. These writes come after the font change, and setText does not
                            // affect the typeface, so the fonts set above still apply.
                            if (documentSnapshot.data!!.containsKey("Run")) {
                                fragment.mBinding.txtRun1.text = documentSnapshot.get("Run", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("Ball")) {
                                fragment.mBinding.txtB1.text = documentSnapshot.get("Ball", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("4s")) {
                                fragment.mBinding.txt4s1.text = documentSnapshot.get("4s", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("6s")) {
                                fragment.mBinding.txt6s1.text = documentSnapshot.get("6s", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("SR")) {
                                fragment.mBinding.txtSR1.text = documentSnapshot.get("SR", String::class.java)
                            }
                        }
                    }
                }
            }
            // Case 5 mirrors case 4 for the second batsman row. It writes txtBatsmanName2 and the
            // row-2 stat views, and it uses the medium font for row 2 when the name is marked.
            5 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            // As in case 4, the fonts are loaded before any key check, so
                            // appContext is dereferenced on every existing snapshot.
                            val boldMontserrat = ResourcesCompat.getFont(fragment.appContext!!, R.font.montserrat_medium)
                            val regularMontserrat = ResourcesCompat.getFont(fragment.appContext!!, R.font.montserrat_regular)
                            if (documentSnapshot.data!!.containsKey("BatsmanName")) {
                                val batsman2Name = documentSnapshot.get("BatsmanName", String::class.java)
                                if (fragment.soundEnabled) {
                                    // announce only when the slot was empty or held the "*" placeholder
                                    if (TextUtils.isEmpty(fragment.mBinding.txtBatsmanName2.text.toString()) || fragment.mBinding.txtBatsmanName2.text.toString() == "*") {
                                        if (!TextUtils.isEmpty(batsman2Name) && batsman2Name != "*") {
                                            val toSpeak = "New BatsMan $batsman2Name"
                                            // speak returns TextToSpeech.ERROR when the request
                                            // cannot be queued. That result is only logged under
                                            // tag TTS; nothing is retried and the view update
                                            // below still runs.
                                            if (fragment.textToSpeech!!.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null) == TextToSpeech.ERROR) {
                                                Log.d("TTS", "Error in converting Text to Speech!")
                                            }
                                        }
                                    }
                                }
                                // Unlike case 4, the value read once is reused for both the view
                                // and the strike test, so there is a single read per snapshot.
                                fragment.mBinding.txtBatsmanName2.text = batsman2Name
                                // the batsman on strike is marked with "*"
                                if (batsman2Name!!.contains("*")) {
                                    // In the marked branch row 2 gets the medium font and every
                                    // row-1 view is set to regular, so a striker mark on one row
                                    // removes the highlight from the other.
                                    fragment.mBinding.txtBatsmanName2.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtRun2.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtB2.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt4s2.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt6s2.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtSR2.setTypeface(boldMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtBatsmanName1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtRun1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtB1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt4s1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt6s1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtSR1.setTypeface(regularMontserrat, Typeface.NORMAL)
                                } else {
                                    // The unmarked branch resets only row 2. Row 1 keeps the font
                                    // case 4 last set.
                                    fragment.mBinding.txtBatsmanName2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtRun2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtB2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt4s2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txt6s2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                    fragment.mBinding.txtSR2.setTypeface(regularMontserrat, Typeface.NORMAL)
                                }
                            }
                            // Row-2 stats update independently of the name, and an absent key
                            // keeps the previous text in its view.
                            if (documentSnapshot.data!!.containsKey("Run")) {
                                fragment.mBinding.txtRun2.text = documentSnapshot.get("Run", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("Ball")) {
                                fragment.mBinding.txtB2.text = documentSnapshot.get("Ball", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("4s")) {
                                fragment.mBinding.txt4s2.text = documentSnapshot.get("4s", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("6s")) {
                                fragment.mBinding.txt6s2.text = documentSnapshot.get("6s", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("SR")) {
                                fragment.mBinding.txtSR2.text = documentSnapshot.get("SR", String::class.java)
                            }
                        }
                    }
                }
            }
            // Case 6 fills the current bowler's name and figures. Only the economy value triggers
            // a change in text sizing.
            6 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("BowlerName")) {
                                val bowlerName = documentSnapshot.get("BowlerName", String::class.java)
                                if (fragment.soundEnabled) {
                                    // The bowler is announced only when the view was empty before
                                    // this update; there is no "*" placeholder test here. For
                                    // example, "" followed by "Bowler X" speaks "Bowler X In
                                    // Ball", but "Bowler X" followed by "Bowler Y" is silent.
                                    if (TextUtils.isEmpty(fragment.mBinding.txtCurrentBowlerName.text.toString()) && !TextUtils.isEmpty(bowlerName)) {
                                        val toSpeak = "$bowlerName In Ball"
                                        fragment.textToSpeech!!.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null)
                                    }
                                }
                                // The field is read again, so the view takes the same value as
                                // bowlerName. A null value clears the view, which makes the next
                                // non-empty name speak.
                                fragment.mBinding.txtCurrentBowlerName.text = documentSnapshot.get("BowlerName", String::class.java)
                            }
                            // Over, Maiden, Run and Wicket each update one view only when their
                            // key is present. A present null clears that view.
                            if (documentSnapshot.data!!.containsKey("Over")) {
                                fragment.mBinding.txtCurrentBowlerOver.text = documentSnapshot.get("Over", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("Maiden")) {
                                fragment.mBinding.txtCurrentBowlerMaiden.text = documentSnapshot.get("Maiden", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("Run")) {
                                fragment.mBinding.txtCurrentBowlerRun.text = documentSnapshot.get("Run", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("Wicket")) {
                                fragment.mBinding.txtCurrentBowlerWicket.text = documentSnapshot.get("Wicket", String::class.java)
                            }
                            if (documentSnapshot.data!!.containsKey("Eco")) {
                                // The wicket view's text size is converted from px to sp, e.g. 42
                                // px at scaledDensity 3.0 gives 14 sp. The roundToInt result is the third
                                // argument to setAutoSizeTextTypeUniformWithConfiguration for
                                // txtCurrentBowlerER, so that view's sizing follows the wicket view.
                                val px = fragment.mBinding.txtCurrentBowlerWicket.textSize
                                val sp = px / fragment.appContext!!.resources.displayMetrics.scaledDensity
                                // The value is rounded to whole units because the auto-size call
                                // takes integer sizes.
                                val wicketSize = sp.roundToInt()
                                fragment.mBinding.txtCurrentBowlerER.text = documentSnapshot.get("Eco", String::class.java)
                                // The arguments are minimum 8, maximum wicketSize and step 2, in
                                // dip. The call needs the maximum to be greater than the minimum,
                                // so txtCurrentBowlerWicket must be larger than 8 sp, as in 42 px
                                // at 3.0 giving 14.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtCurrentBowlerER, 8, wicketSize, 2, TypedValue.COMPLEX_UNIT_DIP)
                            }
                        }
                    }
                }
            }
            // Case 7 updates only txtPartnerShip. A snapshot without Partnership changes nothing.
            7 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("Partnership")) {
                                fragment.mBinding.txtPartnerShip.text = documentSnapshot.get("Partnership", String::class.java)
                            }
                        }
                    }
                }
            }
            // Case 8 fills txtLastWicket from Message. It is the only branch that shows a Toast
            // when the listener reports an error.
            8 -> {
                if (error != null) {
                    // A long Toast is shown for each error event, using fragment.context, so that
                    // context must be available whenever an error arrives.
                    Toast.makeText(fragment.context, "Error While Loading !", Toast.LENGTH_LONG).show()
                    error.toString()
                } else {
                    // The snapshot is asserted non-null with !! rather than checked, so a call
                    // with both arguments null throws here.
                    if (documentSnapshot!!.exists()) {
                        if (documentSnapshot.data!!.containsKey("Message")) {
                            val message = documentSnapshot.get("Message", String::class.java)
                            val pixels = fragment.mBinding.lblLastWicket.textSize
                            val scaledDensity = fragment.appContext!!.resources.displayMetrics.scaledDensity
                            (pixels / scaledDensity).roundToInt()
                            // Only txtLastWicket changes. A present but null Message clears it,
                            // and a missing key leaves the previous wicket text.
                            fragment.mBinding.txtLastWicket.text = message
                        }
                    }
                }
            }
            // Case 9 reads the message and link and ad settings into MatchUrls, shows or hides
            // txtAddsMsg, and then triggers the fragment's ad refresh and banner calls.
            9 -> {
                if (error != null) {
                    // On error only the message is passed to Timber.d. No view changes, and
                    // neither ad call runs.
                    Timber.d(error.toString())
                } else {
                    // The snapshot is asserted with !!, so an event with neither error nor
                    // snapshot throws before either ad call.
                    if (documentSnapshot!!.exists()) {
                        if (documentSnapshot.data!!.containsKey("Message")) {
                            // The !! throws when Message is present but null, before
                            // MatchUrls.message is written. An empty string passes and hides the
                            // view below.
                            val msg = documentSnapshot.get("Message", String::class.java)!!
                            // MatchUrls.message is set before the view changes and keeps the
                            // unparsed string, not the Spanned produced by fromHtml.
                            MatchUrls.message = msg
                            // isEmpty is true for "", so the view is set to GONE and the previous
                            // HTML stays in it hidden. Any other value, even one that renders to
                            // nothing, makes it VISIBLE.
                            if (TextUtils.isEmpty(msg)) {
                                fragment.mBinding.txtAddsMsg.visibility = View.GONE
                            } else {
                                fragment.mBinding.txtAddsMsg.visibility = View.VISIBLE
                                // LinkMovementMethod is what makes the URLSpans created by
                                // fromHtml respond to taps. Without it the links display but
                                // cannot be clicked.
                                fragment.mBinding.txtAddsMsg.movementMethod = LinkMovementMethod.getInstance()
                                // FROM_HTML_MODE_LEGACY separates block elements such as
                                // paragraphs with two newlines. A plain string with no tags shows
                                // unchanged.
                                fragment.mBinding.txtAddsMsg.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                // The arguments are minimum 10, maximum 18 and step 2, in dip, so
                                // the message can shrink in 2 dip steps to fit the view.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtAddsMsg, 10, 18, 2, TypedValue.COMPLEX_UNIT_DIP)
                            }
                        }
                        // Each key below is copied into its MatchUrls property only when present.
                        // A missing key keeps the value MatchUrls already had from an earlier
                        // snapshot or its default.
                        if (documentSnapshot.data!!.containsKey("Phone")) {
                            // The !! throws on a present but null Phone. That also stops every
                            // later MatchUrls write and both ad calls for this snapshot.
                            MatchUrls.phone = documentSnapshot.get("Phone", String::class.java)!!
                        }
                        if (documentSnapshot.data!!.containsKey("ContactUs")) {
                            MatchUrls.contactUs = documentSnapshot.get("ContactUs", String::class.java)!!
                        }
                        if (documentSnapshot.data!!.containsKey("Telegram")) {
                            MatchUrls.telegram = documentSnapshot.get("Telegram", String::class.java)!!
                        }
                        if (documentSnapshot.data!!.containsKey("IsFullAdsShow")) {
                            // Boolean::class.javaObjectType requests the boxed java.lang.Boolean,
                            // which can be null. The !! turns a null value into an exception
                            // before isFullAdsShow is written.
                            MatchUrls.isFullAdsShow = documentSnapshot.get("IsFullAdsShow", Boolean::class.javaObjectType)!!
                        }
                        if (documentSnapshot.data!!.containsKey("BannerAds")) {
                            MatchUrls.bannerAds = documentSnapshot.get("BannerAds", String::class.java)!!
                        }
                        if (documentSnapshot.data!!.containsKey("FullAdsName")) {
                            MatchUrls.fullAdsName = documentSnapshot.get("FullAdsName", String::class.java)!!
                        }
                        if (documentSnapshot.data!!.containsKey("AdsVisible")) {
                            // Same pattern as IsFullAdsShow: the boxed type is read and then
                            // asserted non-null before isAdsVisible changes.
                            MatchUrls.isAdsVisible = documentSnapshot.get("AdsVisible", Boolean::class.javaObjectType)!!
                        }
                        if (documentSnapshot.data!!.containsKey("BannerAdsBig")) {
                            documentSnapshot.get("BannerAdsBig", String::class.java)!!
                        }
                        if (documentSnapshot.data!!.containsKey("IsUrl")) {
                            documentSnapshot.get("IsUrl") as Boolean
                        }
                        if (documentSnapshot.data!!.containsKey("UrlName")) {
                            // This is the only MatchUrls write without !!, so a present null
                            // UrlName is stored as null instead of throwing.
                            MatchUrls.urlName = documentSnapshot.get("UrlName", String::class.java)
                        }
                        // scheduleAdRefresh runs only when exists() is true. showBannerAd below runs
                        // after every snapshot that arrives without an error.
                        fragment.scheduleAdRefresh()
                    } else {
                        // When the document does not exist, only this log runs. MatchUrls keeps
                        // its previous values and scheduleAdRefresh is skipped.
                        Timber.d("Document filed not exists or empty")
                    }
                    // This call comes after every MatchUrls write above, so whatever ad settings
                    // it reads already reflect this snapshot.
                    fragment.showBannerAd()
                }
            }
            // Case 10 shows or hides the favourite-team card and writes the two rates beside it.
            10 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("FavTeam")) {
                                val favTeamName = documentSnapshot.get("FavTeam", String::class.java)
                                // isEmpty covers both null and "". Either hides
                                // cardViewMatchFavourite but leaves the old name in
                                // txtFavTeamName, so it reappears if the card is shown again.
                                if (!TextUtils.isEmpty(favTeamName)) {
                                    fragment.mBinding.txtFavTeamName.text = favTeamName
                                    fragment.mBinding.cardViewMatchFavourite.visibility = View.VISIBLE
                                } else {
                                    fragment.mBinding.cardViewMatchFavourite.visibility = View.GONE
                                }
                            }
                            // Unlike case 11, the rates are written even when empty or null, so a
                            // blank Rate1 clears txtMatchRate1.
                            if (documentSnapshot.data!!.containsKey("Rate1")) {
                                val winPriceTeam1 = documentSnapshot.get("Rate1", String::class.java)
                                fragment.mBinding.txtMatchRate1.text = winPriceTeam1
                            }
                            if (documentSnapshot.data!!.containsKey("Rate2")) {
                                val winPriceTeam2 = documentSnapshot.get("Rate2", String::class.java)
                                fragment.mBinding.txtMatchRate2.text = winPriceTeam2
                            }
                        }
                    }
                }
            }
            // Case 11 fills the session card: its name and visibility, both rates, and the open,
            // minimum and maximum values.
            11 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("SessionName")) {
                                val sessionName = documentSnapshot.get("SessionName", String::class.java)
                                // A null or empty SessionName hides cardViewMatchSessionRate, and
                                // the other session views keep being updated while hidden.
                                if (!TextUtils.isEmpty(sessionName)) {
                                    // Formatting with "%s" yields the name unchanged, e.g. "10
                                    // Over" shows as "10 Over".
                                    fragment.mBinding.txtSessionOvers.text = String.format("%s", sessionName)
                                    fragment.mBinding.cardViewMatchSessionRate.visibility = View.VISIBLE
                                } else {
                                    fragment.mBinding.cardViewMatchSessionRate.visibility = View.GONE
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("Rate1")) {
                                val rate1 = documentSnapshot.get("Rate1", String::class.java)
                                // An empty or null Rate1 is skipped, so txtSessionRate1 keeps its
                                // previous value instead of going blank.
                                if (!TextUtils.isEmpty(rate1)) {
                                    fragment.mBinding.txtSessionRate1.text = rate1.toString()
                                    fragment.mBinding.txtSessionRate1.textSize.toString()
                                    // resolves the app label; the result is not used
                                    val context = CricketFanLiveLineApplication.instance!!
                                    val app: ApplicationInfo = context.applicationInfo
                                    val stringId = app.labelRes
                                    if (stringId == 0) app.nonLocalizedLabel.toString() else context.getString(stringId)
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("Rate2")) {
                                val rate2 = documentSnapshot.get("Rate2", String::class.java)
                                // Rate2 follows the same rule as Rate1: a blank value leaves
                                // txtSessionRate2 untouched, including its sizing.
                                if (!TextUtils.isEmpty(rate2)) {
                                    // txtSessionRate2's sizing is derived from txtSessionRate1's
                                    // current size in sp, e.g. 42 px at scaledDensity 3.0 gives 14
                                    // sp before roundToInt.
                                    val pixels = fragment.mBinding.txtSessionRate1.textSize
                                    val scaledDensity = fragment.appContext!!.resources.displayMetrics.scaledDensity
                                    val maxTextSize = (pixels / scaledDensity).roundToInt()
                                    // Rate2 is fetched again here instead of reusing rate2. Both
                                    // reads come from the same snapshot.
                                    fragment.mBinding.txtSessionRate2.text = documentSnapshot.get("Rate2", String::class.java)
                                    // The minimum is 14 dip and the step 2. The call needs
                                    // maxTextSize to be greater than 14, so txtSessionRate1 must
                                    // measure above 14 sp, e.g. 48 px at scaledDensity 3.0 gives
                                    // 16.
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtSessionRate2, 14, maxTextSize, 2, TypedValue.COMPLEX_UNIT_DIP)
                                }
                            }
                            // OpenSession, MinSession and MaxSession each update their view only
                            // when non-empty, so a blank value never clears them.
                            if (documentSnapshot.data!!.containsKey("OpenSession")) {
                                val openSession = documentSnapshot.get("OpenSession", String::class.java)
                                if (!TextUtils.isEmpty(openSession)) {
                                    fragment.mBinding.txtSessionOpen.text = openSession
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("MinSession")) {
                                val min = documentSnapshot.get("MinSession", String::class.java)
                                if (!TextUtils.isEmpty(min)) {
                                    fragment.mBinding.txtMinimum.text = min
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("MaxSession")) {
                                val max = documentSnapshot.get("MaxSession", String::class.java)
                                if (!TextUtils.isEmpty(max)) {
                                    fragment.mBinding.txtMaximum.text = max
                                }
                            }
                        }
                    }
                }
            }
            // Case 12 writes the session ball and run counters. Empty or null values are ignored,
            // so the views only ever move to a new non-empty value.
            12 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            // A snapshot with only Run leaves txtBalls unchanged, and likewise the
                            // other way round.
                            if (documentSnapshot.data!!.containsKey("Ball")) {
                                val ballNo = documentSnapshot.get("Ball", String::class.java)
                                if (!TextUtils.isEmpty(ballNo)) {
                                    fragment.mBinding.txtBalls.text = ballNo
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("Run")) {
                                val runNo = documentSnapshot.get("Run", String::class.java)
                                if (!TextUtils.isEmpty(runNo)) {
                                    fragment.mBinding.txtRun.text = runNo
                                }
                            }
                        }
                    }
                }
            }
            // Case 13 mirrors case 11 for the Lambi views: the card, both rates, and the open,
            // minimum and maximum values, all reading their own keys.
            13 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("LambiName")) {
                                val lambiName = documentSnapshot.get("LambiName", String::class.java)
                                // A blank LambiName hides cardViewMatchSessionRateLambi. The other
                                // Lambi views are still updated while it is hidden.
                                if (!TextUtils.isEmpty(lambiName)) {
                                    fragment.mBinding.txtSessionOversLambi.text = String.format("%s", lambiName)
                                    fragment.mBinding.cardViewMatchSessionRateLambi.visibility = View.VISIBLE
                                } else {
                                    fragment.mBinding.cardViewMatchSessionRateLambi.visibility = View.GONE
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("Lambi1")) {
                                val lambi1 = documentSnapshot.get("Lambi1", String::class.java)
                                if (!TextUtils.isEmpty(lambi1)) {
                                    // Only a non-empty Lambi1 is written, so a blank value keeps
                                    // the previous text.
                                    fragment.mBinding.txtSessionRate1Lambi.text = lambi1.toString()
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("Lambi2")) {
                                val lambi2 = documentSnapshot.get("Lambi2", String::class.java)
                                if (!TextUtils.isEmpty(lambi2)) {
                                    // txtSessionRate2Lambi is sized from txtSessionRate1Lambi's
                                    // current text size in sp, e.g. 48 px at scaledDensity 3.0
                                    // gives 16.
                                    val pixels = fragment.mBinding.txtSessionRate1Lambi.textSize
                                    val scaledDensity = fragment.appContext!!.resources.displayMetrics.scaledDensity
                                    val maxTextSize = (pixels / scaledDensity).roundToInt()
                                    fragment.mBinding.txtSessionRate2Lambi.text = lambi2
                                    // As in case 11, the minimum is 14 dip and the step 2, so the
                                    // maxTextSize computed above must be greater than 14 for the
                                    // call to accept it.
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtSessionRate2Lambi, 14, maxTextSize, 2, TypedValue.COMPLEX_UNIT_DIP)
                                }
                            }
                            // The open, minimum and maximum Lambi values are written only when
                            // non-empty, so blanks never clear them.
                            if (documentSnapshot.data!!.containsKey("OpenLambi")) {
                                val openSession = documentSnapshot.get("OpenLambi", String::class.java)
                                if (!TextUtils.isEmpty(openSession)) {
                                    fragment.mBinding.txtSessionOpenLambi.text = openSession
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("MinLambi")) {
                                val min = documentSnapshot.get("MinLambi", String::class.java)
                                if (!TextUtils.isEmpty(min)) {
                                    fragment.mBinding.txtMinimumLambi.text = min
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("MaxLambi")) {
                                val max = documentSnapshot.get("MaxLambi", String::class.java)
                                if (!TextUtils.isEmpty(max)) {
                                    fragment.mBinding.txtMaximumLambi.text = max
                                }
                            }
                        }
                    }
                }
            }
            // Case 14 mirrors case 12 for the Lambi ball and run counters, ignoring empty or null
            // values.
            14 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("Ball")) {
                                val ballNo = documentSnapshot.get("Ball", String::class.java)
                                if (!TextUtils.isEmpty(ballNo)) {
                                    fragment.mBinding.txtBallsLambi.text = ballNo
                                }
                            }
                            if (documentSnapshot.data!!.containsKey("Run")) {
                                val runNo = documentSnapshot.get("Run", String::class.java)
                                if (!TextUtils.isEmpty(runNo)) {
                                    fragment.mBinding.txtRunLambi.text = runNo
                                }
                            }
                        }
                    }
                }
            }
            // Case 15 shows the latest ball event in txtRateUs1 and, when sound is on, speaks it.
            // Some events are also rewritten to a short display form, and an over end schedules a
            // delayed SpeechRunnable.
            15 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("BallByBall")) {
                                val ballByBall = documentSnapshot.get("BallByBall", String::class.java)
                                // The raw value goes into the view first and is read back, so
                                // ballType is the view text. A null BallByBall therefore gives ""
                                // rather than null, which matches nothing and speaks an empty
                                // string.
                                fragment.mBinding.txtRateUs1.text = ballByBall
                                val ballType = fragment.mBinding.txtRateUs1.text.toString()
                                // text to speak; unmatched values are spoken as shown
                                var spokenText = ballType
                                // contentEquals is an exact, case-sensitive match with no
                                // trimming. "ball" or "1 Run " falls through, stays as shown and
                                // is spoken as-is.
                                if (ballType.contentEquals("BALL")) {
                                    spokenText = "Ball Start Ball"
                                } else if (ballType.contentEquals("0 Run")) {
                                    spokenText = "dot ball"
                                    // The dot ball is displayed as "0" but spoken as "dot ball",
                                    // so the view and the speech differ from here on.
                                    fragment.mBinding.txtRateUs1.text = "0"
                                } else if (ballType.contentEquals("1 Run")) {
                                    spokenText = "One Run One"
                                    // For example, "1 Run" displays "1" and speaks "One Run One".
                                    // Runs 2 and 3 follow the same pattern.
                                    fragment.mBinding.txtRateUs1.text = "1"
                                } else if (ballType.contentEquals("2 Run")) {
                                    spokenText = "Two Run"
                                    fragment.mBinding.txtRateUs1.text = "2"
                                } else if (ballType.contentEquals("3 Run")) {
                                    spokenText = "Three Run"
                                    fragment.mBinding.txtRateUs1.text = "3"
                                } else if (ballType.contentEquals("It's 6")) {
                                    spokenText = "Six Six Six"
                                    // A six displays "6-6-6" and a four displays "4-4-4", while
                                    // the spoken forms repeat the word three times.
                                    fragment.mBinding.txtRateUs1.text = "6-6-6"
                                } else if (ballType.contentEquals("It's 4")) {
                                    spokenText = "Four Four Four"
                                    fragment.mBinding.txtRateUs1.text = "4-4-4"
                                } else if (ballType.contentEquals("WD + 1")) {
                                    spokenText = "Wide Plus one"
                                    // For these wides the view text is set to the same string it
                                    // already held, so only the spoken form changes.
                                    fragment.mBinding.txtRateUs1.text = "WD + 1"
                                } else if (ballType.contentEquals("WD + 2")) {
                                    spokenText = "Wide Plus Two"
                                    fragment.mBinding.txtRateUs1.text = "WD + 2"
                                } else if (ballType.contentEquals("WD + 4")) {
                                    // The remaining wide, the no-balls and the wickets keep the
                                    // raw text in the view; only spokenText is replaced.
                                    spokenText = "Wide Plus Four"
                                } else if (ballType.contentEquals("No + 1")) {
                                    spokenText = "No Ball Plus One"
                                } else if (ballType.contentEquals("No + 2")) {
                                    spokenText = "No Ball Plus Two"
                                } else if (ballType.contentEquals("No + 4")) {
                                    spokenText = "No Ball Plus Four"
                                } else if (ballType.contentEquals("No + 6")) {
                                    spokenText = "No Ball Plus Six"
                                } else if (ballType.contentEquals("It's Wicket!!!")) {
                                    spokenText = "It's Wicket"
                                } else if (ballType.contentEquals("1 + Wicket")) {
                                    spokenText = "One Plus Wicket"
                                } else if (ballType.trim().contentEquals("Over Complete")) {
                                    // A main-looper Handler runs SpeechRunnable(fragment) after
                                    // fragment.delayMillis. spokenText is still the raw value, so
                                    // it is also spoken at once below if sound is on. A second
                                    // over-end event before the delay schedules a second runnable.
                                    Handler(Looper.getMainLooper()).postDelayed(SpeechRunnable(fragment), fragment.delayMillis)
                                } else if (ballType.trim().contentEquals("Over")) {
                                    Handler(Looper.getMainLooper()).postDelayed(SpeechRunnable(fragment), fragment.delayMillis)
                                }
                                // The arguments are minimum 16, maximum 40 and step 16, in dip.
                                // Auto-sizing is reconfigured after the display rewrite above, so
                                // it applies to the final text.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtRateUs1, 16, 40, 16, TypedValue.COMPLEX_UNIT_DIP)
                                if (fragment.soundEnabled) {
                                    // initTextToSpeech runs before every spoken ball, unlike the
                                    // batsman and bowler branches, which use textToSpeech as it
                                    // is. The !! on the next line needs it to leave textToSpeech
                                    // non-null.
                                    fragment.initTextToSpeech()
                                    // QUEUE_FLUSH cancels any unfinished speech, so rapid ball
                                    // updates are cut off and only the newest event is heard in
                                    // full.
                                    fragment.textToSpeech!!.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, null)
                                }
                            }
                        }
                    }
                }
            }
            // Case 16 fills the six recent-ball slots. Each key is handled alike: set the text,
            // then size and colour it when non-empty.
            16 -> {
                if (error != null) {
                    error.toString()
                } else {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.data!!.containsKey("Ball1")) {
                                // toString() on a null value gives "null", which is not empty, so
                                // a present null shows "null" in white.
                                val recentBall = documentSnapshot.get("Ball1", String::class.java).toString()
                                fragment.mBinding.txtBall1.text = recentBall
                                // An empty value clears the text but skips sizing and colour, so
                                // the slot keeps whatever colour its previous ball gave it.
                                if (!TextUtils.isEmpty(recentBall)) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtBall1, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
                                    // Colours come from exact matches: "W" is red, "6" or "4" is
                                    // colorPrimaryDark, and anything else, such as "1" or "4lb",
                                    // is white.
                                    if ("W".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall1.setTextColor(fragment.appContext!!.getColor(R.color.colorRed))
                                    } else if ("6".contentEquals(recentBall) || "4".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall1.setTextColor(fragment.appContext!!.getColor(R.color.colorPrimaryDark))
                                    } else {
                                        fragment.mBinding.txtBall1.setTextColor(fragment.appContext!!.getColor(R.color.colorWhite))
                                    }
                                }
                            }
                            // Ball2 follows the same text, size and colour rules as Ball1, written
                            // to txtBall2.
                            if (documentSnapshot.data!!.containsKey("Ball2")) {
                                val recentBall = documentSnapshot.get("Ball2", String::class.java).toString()
                                fragment.mBinding.txtBall2.text = recentBall
                                if (!TextUtils.isEmpty(recentBall)) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtBall2, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
                                    if ("W".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall2.setTextColor(fragment.appContext!!.getColor(R.color.colorRed))
                                    } else if ("6".contentEquals(recentBall) || "4".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall2.setTextColor(fragment.appContext!!.getColor(R.color.colorPrimaryDark))
                                    } else {
                                        fragment.mBinding.txtBall2.setTextColor(fragment.appContext!!.getColor(R.color.colorWhite))
                                    }
                                }
                            }
                            // Ball3 uses the same rules, written to txtBall3.
                            if (documentSnapshot.data!!.containsKey("Ball3")) {
                                val recentBall = documentSnapshot.get("Ball3", String::class.java).toString()
                                fragment.mBinding.txtBall3.text = recentBall
                                if (!TextUtils.isEmpty(recentBall)) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtBall3, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
                                    if ("W".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall3.setTextColor(fragment.appContext!!.getColor(R.color.colorRed))
                                    } else if ("6".contentEquals(recentBall) || "4".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall3.setTextColor(fragment.appContext!!.getColor(R.color.colorPrimaryDark))
                                    } else {
                                        fragment.mBinding.txtBall3.setTextColor(fragment.appContext!!.getColor(R.color.colorWhite))
                                    }
                                }
                            }
                            // Ball4 uses the same rules, written to txtBall4.
                            if (documentSnapshot.data!!.containsKey("Ball4")) {
                                val recentBall = documentSnapshot.get("Ball4", String::class.java).toString()
                                fragment.mBinding.txtBall4.text = recentBall
                                if (!TextUtils.isEmpty(recentBall)) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtBall4, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
                                    if ("W".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall4.setTextColor(fragment.appContext!!.getColor(R.color.colorRed))
                                    } else if ("6".contentEquals(recentBall) || "4".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall4.setTextColor(fragment.appContext!!.getColor(R.color.colorPrimaryDark))
                                    } else {
                                        fragment.mBinding.txtBall4.setTextColor(fragment.appContext!!.getColor(R.color.colorWhite))
                                    }
                                }
                            }
                            // Ball5 uses the same rules, written to txtBall5.
                            if (documentSnapshot.data!!.containsKey("Ball5")) {
                                val recentBall = documentSnapshot.get("Ball5", String::class.java).toString()
                                fragment.mBinding.txtBall5.text = recentBall
                                if (!TextUtils.isEmpty(recentBall)) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtBall5, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
                                    if ("W".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall5.setTextColor(fragment.appContext!!.getColor(R.color.colorRed))
                                    } else if ("6".contentEquals(recentBall) || "4".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall5.setTextColor(fragment.appContext!!.getColor(R.color.colorPrimaryDark))
                                    } else {
                                        fragment.mBinding.txtBall5.setTextColor(fragment.appContext!!.getColor(R.color.colorWhite))
                                    }
                                }
                            }
                            // Ball6 uses the same rules, written to txtBall6. A snapshot can
                            // update any subset of the six slots.
                            if (documentSnapshot.data!!.containsKey("Ball6")) {
                                val recentBall = documentSnapshot.get("Ball6", String::class.java).toString()
                                fragment.mBinding.txtBall6.text = recentBall
                                if (!TextUtils.isEmpty(recentBall)) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtBall6, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
                                    if ("W".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall6.setTextColor(fragment.appContext!!.getColor(R.color.colorRed))
                                    } else if ("6".contentEquals(recentBall) || "4".contentEquals(recentBall)) {
                                        fragment.mBinding.txtBall6.setTextColor(fragment.appContext!!.getColor(R.color.colorPrimaryDark))
                                    } else {
                                        fragment.mBinding.txtBall6.setTextColor(fragment.appContext!!.getColor(R.color.colorWhite))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Case 17 rebuilds the fragment's matchInfo from the match document, writes the team
            // names to the views and MatchUrls, sets isMatchLive and retitles the activity's
            // toolbar.
            17 -> {
                if (error != null) {
                    error.toString()
                } else {
                    // The snapshot is asserted with !!, so an event with neither error nor
                    // snapshot throws here.
                    if (documentSnapshot!!.exists()) {
                        // A fresh SessionSettings replaces matchInfo on every existing snapshot.
                        // Any field whose key is missing reverts to SessionSettings' defaults
                        // instead of keeping the previous snapshot's value.
                        fragment.matchInfo = SessionSettings()
                        if (documentSnapshot.data!!.containsKey("MatchDetail")) {
                            // MatchDetail and MatchOver are stored only on matchInfo; no view here
                            // shows them.
                            fragment.matchInfo!!.matchDetail = documentSnapshot.get("MatchDetail", String::class.java)
                        }
                        if (documentSnapshot.data!!.containsKey("MatchOver")) {
                            fragment.matchInfo!!.matchOver = documentSnapshot.get("MatchOver", String::class.java)
                        }
                        if (documentSnapshot.data!!.containsKey("Team1")) {
                            // The name is stored on matchInfo first, and the view and MatchUrls
                            // are filled from there. toString() turns a null name into the text
                            // "null" in MatchUrls.team1Name.
                            fragment.matchInfo!!.team1Name = documentSnapshot.get("Team1", String::class.java)
                            fragment.mBinding.txtTeamName1.text = fragment.matchInfo!!.team1Name
                            MatchUrls.team1Name = fragment.matchInfo!!.team1Name.toString()
                            // The arguments are minimum 5, maximum 20 and step 2, in dip, letting
                            // a long team name shrink to fit.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtTeamName1, 5, 20, 2, TypedValue.COMPLEX_UNIT_DIP)
                        }
                        if (documentSnapshot.data!!.containsKey("Team2")) {
                            // The same steps as Team1, applied to team2Name, txtTeamName2 and
                            // MatchUrls.team2Name.
                            fragment.matchInfo!!.team2Name = documentSnapshot.get("Team2", String::class.java)
                            fragment.mBinding.txtTeamName2.text = fragment.matchInfo!!.team2Name
                            MatchUrls.team2Name = fragment.matchInfo!!.team2Name.toString()
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.mBinding.txtTeamName2, 5, 20, 2, TypedValue.COMPLEX_UNIT_DIP)
                        }
                        if (documentSnapshot.data!!.containsKey("IsShowFlag")) {
                            // The !! throws when IsShowFlag is present but null. That aborts the
                            // rest of this snapshot, including isMatchLive and the toolbar title.
                            fragment.matchInfo!!.isShowFlag = documentSnapshot.get("IsShowFlag", Boolean::class.javaObjectType)!!
                            // The flag paths are built from the team names read earlier in this
                            // snapshot, so Team1 and Team2 must appear in the same document to
                            // produce paths with real names.
                            if (fragment.matchInfo!!.isShowFlag) {
                                // storage references of both team flags
                                FirebaseStorage.getInstance().reference.child("FlagIcon/" + fragment.matchInfo!!.team1Name + ".png")
                                FirebaseStorage.getInstance().reference.child("FlagIcon/" + fragment.matchInfo!!.team2Name + ".png")
                            } else {
                                println("IsShow Flag Condition Else==>")
                                fragment.appContext!!.getDrawable(R.drawable.player)
                            }
                        }
                        if (documentSnapshot.data!!.containsKey("MatchStatus")) {
                            val matchStatus = documentSnapshot.get("MatchStatus", String::class.java).toString()
                            // The match is exact and case-sensitive: only "LIVE" sets isMatchLive
                            // to true. A null value becomes "null", which gives false. If the key
                            // is absent, isMatchLive keeps its previous value.
                            fragment.isMatchLive = matchStatus == "LIVE"
                        }
                        // isToss is false when the key is missing or its value is null, and it
                        // takes the stored boolean otherwise. Example: no IsToss gives false,
                        // IsToss true gives true.
                        fragment.matchInfo!!.isToss = if (documentSnapshot.data!!.containsKey("IsToss")) {
                            documentSnapshot.get("IsToss", Boolean::class.javaObjectType) ?: false
                        } else {
                            false
                        }
                        // When getActivity() is non-null it must be a LiveScoreActivity, or the cast throws.
                        // Title example: Team1 "Alpha" and Team2 "Beta" give "Alpha Vs Beta".
                        if (fragment.activity != null) {
                            val activity = fragment.activity as LiveScoreActivity
                            // The title uses this snapshot's matchInfo, so a document missing
                            // Team1 or Team2 shows the SessionSettings defaults for that side
                            // rather than the name from an earlier snapshot.
                            activity.changeToolBarText(fragment.matchInfo!!.team1Name + " Vs " + fragment.matchInfo!!.team2Name)
                        }
                    } else {
                        fragment.appContext!!.getDrawable(R.drawable.player)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Shows a live cricket scoreboard whose fields come from Firestore documents under the match id in
 * the host activity's intent. It also offers a sound toggle, a text-to-speech engine, and sponsor
 * banner and dialog ads. onCreate builds one DocumentReference per match document. onStart
 * attaches a LiveScoreListener with its own integer code to each, plus config listeners on
 * adsConfigRef when the ad paths or the message are not yet cached in AppConstants.MatchUrls.
 * mBinding is assigned only in initProgressBar, so every method that reads it needs that call
 * first. The speech engine is rebuilt on each resume and shut down on pause and destroy.
 */
package app.livescore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.speech.tts.TextToSpeech
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import app.base.ui.BaseFragment
import app.common.AppConstants
import app.common.PrefsManager
import app.databinding.LiveScoreBinding
import app.model.session.SessionSettings

import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import com.alsavio.cricketfan.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Implements OnClickListener for the two sound icons and the banner container, and OnInitListener
 * so that the engine built in initTextToSpeech reports to onInit.
 */
class LiveScoreFragment : BaseFragment(), View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * A lateinit property assigned only in initProgressBar; initView, onClick, onStart and
     * showBannerAd throw UninitializedPropertyAccessException if they run before it.
     */
    lateinit var mBinding: LiveScoreBinding
    /**
     * Set in onAttach, which runs before onCreate; onCreate, onClick and the ad code dereference
     * it with !!.
     */
    @JvmField var appContext: Context? = null
    /**
     * Mirrors the saved sound preference: initProgressBar loads it, onClick flips it, and onPause
     * stops speech only while it is true.
     */
    var soundEnabled = false
    /**
     * Created in onCreate from appContext; it supplies both the preferences object and the
     * soundKey name that onClick writes and initProgressBar reads.
     */
    private var soundPreferences: PrefsManager? = null

    /**
     * These references are built in onCreate only when documentId is present; onStart dereferences
     * every one with !!, so a match id is required.
     */
    private var teamOneRef: DocumentReference? = null
    private var teamTwoRef: DocumentReference? = null
    private var liveScoreRef: DocumentReference? = null
    private var scoreBatsman1Ref: DocumentReference? = null
    private var scoreBatsman2Ref: DocumentReference? = null
    private var bowlerInfoRef: DocumentReference? = null
    private var partnershipInfoRef: DocumentReference? = null
    private var matchScoreRef: DocumentReference? = null
    private var liveMatchRef: DocumentReference? = null
    private var otherMessageRef: DocumentReference? = null
    private var sessionRef: DocumentReference? = null
    private var sessionLambiRef: DocumentReference? = null
    private var ballXRunRef: DocumentReference? = null
    private var ballXRunLambiRef: DocumentReference? = null
    private var lastBallInfoRef: DocumentReference? = null
    private var lastBallInfoLbdRef: DocumentReference? = null
    private var squadRef: DocumentReference? = null
    /** The snapshot listeners onStart adds; onStop removes them, so a restart adds each once. */
    private val snapshotListeners = ArrayList<ListenerRegistration>()
    private var sessionHolder: ArrayList<String?> = ArrayList()
    private var sessionHolderLambi: ArrayList<String?> = ArrayList()
    private var ballsPerRun: ArrayList<Char> = ArrayList()
    private var matchName: String? = null
    /**
     * Read with a default of 0, so a missing extra still formats, showing the epoch instant in the
     * header.
     */
    private var matchDate: Long? = null
    /**
     * Must be non-null by initProgressBar; the exact text "LIVE" is replaced by the live_with_dot
     * string, and any other status is shown as it is.
     */
    private var matchStatus: String? = null
    /** Set by LiveScoreListener from the match document: true while its MatchStatus is "LIVE". */
    var isMatchLive = false
    private var documentId: String? = null
    /**
     * Delay before scheduleAdRefresh runs its AdsTask: 3000 ms, so the dialog appears about three
     * seconds after the call.
     */
    var delayMillis: Long = 3_000
    var isFirstInning = false
    var matchInfo: SessionSettings? = null
    var adsDrawable: Drawable? = null
    var team1Score = ""
    var team2Score = ""
    var team1Overs = ""
    var team2Overs = ""
    var isShowingAd = false
    private val firestore = FirebaseFirestore.getInstance()
    private val storage = FirebaseStorage.getInstance()
    /**
     * Root of Firebase Storage; showBannerAd resolves Ads/<bannerAds> beneath it.
     */
    val storageRef = storage.reference

    init {
        firestore.document("CricketFanLine/AdMessage")
    }

    /**
     * Config document watched from onStart, with LiveScoreListener code 9 and with
     * AdsConfigListener, whenever the ad paths or the message are not yet cached.
     */
    private val adsConfigRef = firestore.document("LiveMatch/CricketFanLine")

    /**
     * Null until initTextToSpeech runs; onResume shuts it down and resets it so a new engine is
     * built.
     */
    var textToSpeech: TextToSpeech? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /** The binding of [fragment], for the ad callbacks written in Java. */
        @JvmStatic
        fun requireBinding(fragment: LiveScoreFragment): LiveScoreBinding = fragment.mBinding

        /** Shows the ad dialog of [fragment]; called by AdsTask and ImageLoadSuccessListener. */
        @JvmStatic
        fun showAdDialog(fragment: LiveScoreFragment) = fragment.showAdsDialog()
    }

    /**
     * Reads the match id, status, name and date from the host activity's intent, then builds every
     * document reference from the id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // permitAll lifts the thread policy on the main thread, so the decodeFile calls in
        // showBannerAd and showAdsDialog raise no StrictMode violation there.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        soundPreferences = PrefsManager(appContext!!)
        documentId = requireActivity().intent.getStringExtra("documentId")
        matchStatus = requireActivity().intent.getStringExtra("matchStatus")
        matchName = requireActivity().intent.getStringExtra("matchName")
        matchDate = requireActivity().intent.getLongExtra("matchDate", 0)
        if (documentId != null) {
            // Paths come from AppConstants.MatchUrls.INSTANCE builders; each !! asserts that the
            // builder returned a path for this id.
            teamOneRef = firestore.document(AppConstants.MatchUrls.INSTANCE.scoreTeam1Path(documentId!!)!!)
            teamTwoRef = firestore.document(AppConstants.MatchUrls.INSTANCE.scoreTeam2Path(documentId!!)!!)
            matchScoreRef = firestore.document(AppConstants.MatchUrls.INSTANCE.matchRatePath(documentId!!)!!)
            sessionRef =
                firestore.document("MatchList/" + documentId!! + "/SessionRate/Session")
            ballXRunRef =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/BallXRun")
            sessionLambiRef =
                firestore.document("MatchList/" + documentId!! + "/SessionRate/Lambi")
            ballXRunLambiRef =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/BallXRunLambi")
            lastBallInfoLbdRef =
                firestore.document("MatchList/" + documentId!! + "/LastBallInfo/LBD")
            lastBallInfoRef =
                firestore.document("MatchList/" + documentId!! + "/LastBallInfo/LB")
            liveScoreRef = firestore.document(AppConstants.MatchUrls.INSTANCE.runRatePath(documentId!!)!!)
            scoreBatsman1Ref =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/ScoreBatsman1")
            scoreBatsman2Ref =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/ScoreBatsman2")
            bowlerInfoRef =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/BowlerInfo")
            partnershipInfoRef =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/PartnershipInfo")
            firestore.document("MatchList/" + documentId!! + "/LiveMatch/LM")
            firestore.document("MatchList/" + documentId!! + "/CricketFanLine/ShowAds")
            firestore.document("CricketFanLine/AdMessage")
            otherMessageRef =
                firestore.document("MatchList/" + documentId!! + "/LiveMatch/OtherMessage")
            firestore.document("MatchList/" + documentId!! + "/LiveMatch/NewTeamSquade")
            squadRef =
                firestore.document(AppConstants.MatchUrls.INSTANCE.matchListPath(documentId!!)!!)
            liveMatchRef =
                firestore.document(AppConstants.MatchUrls.INSTANCE.isFirstInningsPath(documentId!!)!!)
        }
    }
    override fun getResource(): Int {
        return R.layout.fragment_live_score
    }

    /**
     * Makes this fragment the click handler for both sound icons and the banner container, then
     * starts speech; initTextToSpeech does nothing if an engine already exists.
     */
    override fun initView() {
        val binding = mBinding
        binding.imgSoundOn.setOnClickListener(this)
        binding.imgSoundOff.setOnClickListener(this)
        binding.linearAdsLiveScore.setOnClickListener(this)
        initTextToSpeech()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun observeData() {
    }

    override fun handleListener() {
    }

    /**
     * Tapping the visible sound icon flips soundEnabled, swaps which icon is shown and writes the
     * new value under soundKey, so initProgressBar restores it next time.
     */
    override fun onClick(v: View?) {
        val binding = mBinding
        // The view is dereferenced with !!, so a null view throws before any branch runs.
        when(v!!.id) {
            R.id.imgSoundOn -> {
                soundEnabled = false
                binding.imgSoundOn.visibility = View.GONE
                binding.imgSoundOff.visibility = View.VISIBLE
                soundPreferences!!.apply {
                    preferences.edit().putBoolean(soundKey, soundEnabled).apply()
                }
            }
            R.id.imgSoundOff -> {
                soundEnabled = true
                binding.imgSoundOff.visibility = View.GONE
                binding.imgSoundOn.visibility = View.VISIBLE
                soundPreferences!!.apply {
                    preferences.edit().putBoolean(soundKey, soundEnabled).apply()
                }
            }
            // Both banner views open the sponsor contact link from AppConstants.MatchUrls.
            R.id.linearAdsLiveScore, R.id.imgSmallBannerLiveScore -> {
                val context = appContext!!
                val url = "https://api.whatsapp.com/send?phone=" + AppConstants.MatchUrls.phone
                try {
                    // From API 30 (R), package-visibility rules can hide apps from
                    // resolveActivity, so the urlName link is started directly; below R, the
                    // intent is aimed at a set package with the phone-based send URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.MatchUrls.urlName))
                        )
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setPackage("com.whatsapp")
                        intent.data = Uri.parse(url)
                        // Below R, a device without the target package gets the install message
                        // toast instead of a crash.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.install_whats_app_msg),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    // From R on, an intent that no activity handles ends here and is only printed.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Obtains the view binding, sets the sound icons from the saved preference and fills the
     * header: status text, auto-sized team names, and the match name followed by its date.
     */
    override fun initProgressBar() {
        mBinding = getViewBinding()
        val binding = mBinding
        // The default is true, so sound starts enabled until the user first turns it off.
        if (soundPreferences!!.preferences.getBoolean(soundPreferences!!.soundKey, true)) {
            binding.imgSoundOff.visibility = View.GONE
            binding.imgSoundOn.visibility = View.VISIBLE
            soundEnabled = true
        } else {
            binding.imgSoundOff.visibility = View.VISIBLE
            binding.imgSoundOn.visibility = View.GONE
            soundEnabled = false
        }
        binding.txtMatchStatus.text =
            if (matchStatus!!.contentEquals("LIVE")) appContext!!.resources.getString(R.string.live_with_dot)
            else matchStatus
        // Uniform auto-sizing from 5 to 20 dp in 2 dp steps lets long team names shrink instead of
        // wrapping.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.txtTeamName1, 5, 20, 2, TypedValue.COMPLEX_UNIT_DIP
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.txtTeamName2, 5, 20, 2, TypedValue.COMPLEX_UNIT_DIP
        )
        // Pattern gives the day, full English month name, then hour:minute and AM/PM;
        // String.format puts matchName and a space before it.
        val sdf = SimpleDateFormat("dd MMMM, h:mm a", Locale.ENGLISH)
        val cal = Calendar.getInstance(Locale.ENGLISH)
        // match date is stored in seconds
        cal.timeInMillis = matchDate!! * 1000L
        binding.txtMatchLeagueNameAndDate.text = String.format("%s %s", matchName, sdf.format(cal.time))
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.txtMatchLeagueNameAndDate, 10, 20, 2, TypedValue.COMPLEX_UNIT_DIP
        )
    }

    /**
     * Ads are shown at once when both cached file paths exist; otherwise the config listener (code
     * 9) loads them. The message follows the same rule.
     */
    override fun onStart() {
        super.onStart()
        val binding = mBinding
        // Both the banner path and the dialog path must be non-empty; showBannerAd reads one and
        // scheduleAdRefresh checks the other.
        if (AppConstants.MatchUrls.bannerAdsPath.isNullOrEmpty().not() && AppConstants.MatchUrls.alertDialogBannerAdsPath.isNullOrEmpty().not()) {
            scheduleAdRefresh()
            showBannerAd()
        } else {
            snapshotListeners += adsConfigRef.addSnapshotListener(LiveScoreListener(9, this))
        }

        if (AppConstants.MatchUrls.message.isNullOrEmpty().not()) {
            binding.txtAddsMsg.visibility = View.VISIBLE
            // LinkMovementMethod makes links in the HTML message clickable.
            binding.txtAddsMsg.movementMethod = LinkMovementMethod.getInstance()
            binding.txtAddsMsg.text =
                HtmlCompat.fromHtml(AppConstants.MatchUrls.message!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.txtAddsMsg, 10, 18, 2, TypedValue.COMPLEX_UNIT_DIP
            )
        } else {
            // With no cached message, AdsConfigListener on the same config document supplies it.
            snapshotListeners += adsConfigRef.addSnapshotListener(AdsConfigListener(this))
        }

        // Each match document gets its own LiveScoreListener code: 10 to 17 and 0 to 8 here, with
        // 9 above, so the codes 0 to 17 each appear at most once.
        snapshotListeners += matchScoreRef!!.addSnapshotListener(LiveScoreListener(10, this))
        snapshotListeners += sessionRef!!.addSnapshotListener(LiveScoreListener(11, this))
        snapshotListeners += ballXRunRef!!.addSnapshotListener(LiveScoreListener(12, this))
        snapshotListeners += sessionLambiRef!!.addSnapshotListener(LiveScoreListener(13, this))
        snapshotListeners += ballXRunLambiRef!!.addSnapshotListener(LiveScoreListener(14, this))
        snapshotListeners += lastBallInfoLbdRef!!.addSnapshotListener(LiveScoreListener(16, this))
        snapshotListeners += lastBallInfoRef!!.addSnapshotListener(LiveScoreListener(15, this))
        snapshotListeners += squadRef!!.addSnapshotListener(LiveScoreListener(17, this))
        snapshotListeners += liveMatchRef!!.addSnapshotListener(LiveScoreListener(0, this))
        snapshotListeners += teamOneRef!!.addSnapshotListener(LiveScoreListener(1, this))
        snapshotListeners += teamTwoRef!!.addSnapshotListener(LiveScoreListener(2, this))
        snapshotListeners += liveScoreRef!!.addSnapshotListener(LiveScoreListener(3, this))
        snapshotListeners += scoreBatsman1Ref!!.addSnapshotListener(LiveScoreListener(4, this))
        snapshotListeners += scoreBatsman2Ref!!.addSnapshotListener(LiveScoreListener(5, this))
        snapshotListeners += bowlerInfoRef!!.addSnapshotListener(LiveScoreListener(6, this))
        snapshotListeners += partnershipInfoRef!!.addSnapshotListener(LiveScoreListener(7, this))
        snapshotListeners += otherMessageRef!!.addSnapshotListener(LiveScoreListener(8, this))
    }

    /**
     * Removes every registration before super.onStop and empties the list, so the next onStart
     * starts from zero listeners.
     */
    override fun onStop() {
        snapshotListeners.forEach { it.remove() }
        snapshotListeners.clear()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The previous engine is shut down (onPause may already have done so) and the field
        // cleared, so initTextToSpeech builds a fresh engine on every resume.
        textToSpeech?.shutdown()
        textToSpeech = null
        initTextToSpeech()
    }

    /**
     * Stops and shuts down speech only while sound is enabled; with sound off, the engine lives on
     * until onResume or onDestroy shuts it down.
     */
    override fun onPause() {
        super.onPause()
        if (soundEnabled) {
            if (textToSpeech != null) {
                textToSpeech?.stop()
                textToSpeech?.shutdown()
            }
        }
    }
    /**
     * Stops any speech in progress and releases the engine before the fragment is destroyed.
     */
    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
        }
        super.onDestroy()
    }

    /**
     * The engine is built with the host activity and this fragment as listener, and only when the
     * field is null; readiness arrives later through onInit.
     */
    fun initTextToSpeech() {
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(activity, this)
        }
    }

    /**
     * Called by the engine once it is ready; on SUCCESS it selects Locale.US.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech!!.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {

            }
        }
    }

    /**
     * Builds the sponsor dialog only while the fragment is added and visible, so a delayed AdsTask
     * that fires after the user leaves shows nothing.
     */
    private fun showAdsDialog() {
        val builder = MaterialAlertDialogBuilder(appContext!!, R.style.MyAlertDialogStyle)
        if (isVisible && isAdded) {
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_custom_ads_show, null)
            builder.setView(dialogView)
            val materialCard: MaterialCardView = dialogView.findViewById(R.id.materialCard)
            val imgAdsLiveScore: RoundedImageView = dialogView.findViewById(R.id.imgAdsLiveScore)
            val txtAddMsgDialog: MaterialTextView = dialogView.findViewById(R.id.txtAddMsgDialog)
            val imgCloseDialog = dialogView.findViewById<ImageView>(R.id.imgCloseDialog)
            // decodeFile returns null for a missing or undecodable file, and then no dialog is shown.
            if (AppConstants.MatchUrls.alertDialogBannerAdsPath.isNullOrEmpty().not()) {
            val bitmap = BitmapFactory.decodeFile(AppConstants.MatchUrls.alertDialogBannerAdsPath) ?: return
            adsDrawable = BitmapDrawable(appContext!!.resources, bitmap)
            }
            // Glide shows adsDrawable, either the bitmap decoded just above or whatever the field
            // already held when no dialog path is cached.
            Glide.with(appContext!!).load(adsDrawable).into(imgAdsLiveScore)
            val dialog = builder.create()
            txtAddMsgDialog.text = "Sponsored by"
            // Card taps go to WhatsAppShareClickListener and the close icon to
            // DismissClickListener, both given this dialog so they can act on it.
            materialCard.setOnClickListener(WhatsAppShareClickListener(this, dialog))
            imgCloseDialog.setOnClickListener(DismissClickListener(dialog))
            // A transparent window background leaves only the card's own shape visible around the
            // content.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the dialog do not cancel it; the close icon is the on-screen way
            // out.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Each call posts one more delayed run on the main looper, so calling it twice schedules the
     * ad twice.
     */
    fun scheduleAdRefresh() {
        // The delayed ad runs only when isFullAdsShow is set. A cached label path selects the
        // dialog, and otherwise the dialog image is first fetched from Ads/ (AdsTask).
        if (AppConstants.MatchUrls.isFullAdsShow) {
            if (AppConstants.MatchUrls.alertDialogBannerAdsPath.isNullOrEmpty().not()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    AdsTask(0, this).run()
                }, delayMillis)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    AdsTask(1, this).run()
                }, delayMillis)
            }
        }
    }

    /**
     * Sets the small banner from a cached local file when ads are visible; otherwise it asks
     * Storage for the download URL of Ads/<bannerAds>, for example Ads/b.png when bannerAds is
     * "b.png".
     */
    fun showBannerAd() {
        val binding = mBinding
        if (AppConstants.MatchUrls.isAdsVisible && AppConstants.MatchUrls.bannerAdsPath.isNullOrEmpty().not()) {
            try {
                // decodeFile returns null for a missing or undecodable file; the !! turns that
                // into an exception that the catch logs, leaving the banner unchanged.
                val bitmap = BitmapFactory.decodeFile(AppConstants.MatchUrls.bannerAdsPath)!!
                val drawable = BitmapDrawable(appContext!!.resources, bitmap)
                binding.imgSmallBannerLiveScore.setImageDrawable(drawable)
                binding.linearAdsLiveScore.visibility = View.VISIBLE
            } catch (e: Exception) {
                Timber.d("LiveScoreBoardFrag" + e.message)
            }
        } else {
            // When no local file exists, the image is fetched from Firebase Storage under "Ads/"
            // plus bannerAds. The download URL arrives asynchronously.
            if (AppConstants.MatchUrls.isAdsVisible && AppConstants.MatchUrls.bannerAds.isNullOrEmpty().not()) {
                // ImageSuccessBinder receives the download URL and ImageFailureHider receives any
                // failure, each holding this fragment.
                storageRef.child("Ads/" + AppConstants.MatchUrls.bannerAds)
                    .downloadUrl
                    .addOnSuccessListener(ImageSuccessBinder(this))
                    .addOnFailureListener(ImageFailureHider(this))
            } else {
                binding.linearAdsLiveScore.visibility = View.GONE
            }
            // In this branch the container is hidden at once, whether or not a download was
            // requested above.
            binding.linearAdsLiveScore.visibility = View.GONE
        }
    }

}

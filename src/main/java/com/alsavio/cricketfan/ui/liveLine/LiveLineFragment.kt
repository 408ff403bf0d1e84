/*
 * Shows a list of live cricket matches and an ad banner, with the ad and contact settings read
 * from Firestore into the shared AppConstants.MatchUrls fields. On each resume it asks Firestore
 * for up to ten live matches and passes the result to LiveMatchesLoadListener, which receives this
 * fragment; the adapter and this fragment share matchListArrayList. The ad settings come from one
 * document through a snapshot listener, unless a cached banner path is already set, in which case
 * the cached image is shown instead. onAttach must set context before initProgressBar runs, and
 * observeData must build progressDialog before onResume uses it.
 */
package com.alsavio.cricketfan.ui.liveLine

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.common.AppConstants
import app.databinding.FragmentLiveBinding
import app.livematch.adapter.LiveMatchAdapter
import app.liveline.ui.LiveBannerFailureListener
import app.liveline.ui.LiveBannerLoader
import app.liveline.ui.LiveMatchClickListener
import app.liveline.ui.LiveMatchesLoadListener
import app.shared.dialog.extensions.toggleLoading
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.alsavio.cricketfan.MainActivity
import com.alsavio.cricketfan.R
import timber.log.Timber

class LiveLineFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentLiveBinding
    /**
     * Set in onAttach and read with !! by initProgressBar, observeData, showCachedBanner and
     * onClick; the Toast in the snapshot listener uses the Fragment's own getContext() instead.
     */
    private var context: Context? = null
    @JvmField var progressDialog: Dialog? = null
    @JvmField var adapter: LiveMatchAdapter? = null
    @JvmField val firestore: FirebaseFirestore
    private val storage: FirebaseStorage
    private val storageRef: StorageReference
    private val documentRef: DocumentReference
    /** The ads document listener: one at a time, removed in onPause, added again on resume. */
    private var adsListener: ListenerRegistration? = null
    /**
     * The adapter gets this same list instance, so changes made to it show after a notify call on
     * the adapter.
     */
    @JvmField var matchListArrayList: ArrayList<QueryDocumentSnapshot>

    init {
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference
        // One document holds every ad and contact setting that loadAdsConfig copies out.
        documentRef = firestore.document("LiveMatch/CricketFanLine")
        matchListArrayList = ArrayList()
    }

    override fun getResource(): Int {
        return R.layout.fragment_live_line
    }

    override fun initProgressBar() {
        mBinding = binding as FragmentLiveBinding
        // Needs context from onAttach and the binding from BaseFragment to exist by now.
        adapter = LiveMatchAdapter(context!!, matchListArrayList)
        adapter!!.setListener(LiveMatchClickListener(this))

        // The recyclerView !! calls assume the layout contains that view.
        mBinding.recyclerView!!.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        mBinding.recyclerView!!.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()

        loadAdsConfig()
    }

    fun loadAdsConfig() {
        // Without a cached banner the ad configuration is read from Firestore
        if (TextUtils.isEmpty(
                AppConstants.MatchUrls
                    .bannerAdsPath
            )
        ) {
            // The listener stays registered until onPause and runs again on every change to the
            // document, so the shared AppConstants values follow the live document.
            adsListener?.remove()
            adsListener = documentRef.addSnapshotListener(
                EventListener<DocumentSnapshot?> { value, error ->
                    if (error != null) {
                        Toast.makeText(
                            getContext(),
                            "Error While Loading !",
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.d(error.toString())
                    } else {
                        // Each field below is copied only when its key is present, so a key that
                        // is missing leaves the value from an earlier snapshot or its default in
                        // place.
                        if (value!!.exists()) {
                            if (value.data!!.containsKey("Message")) {
                                AppConstants.MatchUrls.message = value.getString("Message")!!
                            }

                            if (value.data!!.containsKey("Phone")) {
                                AppConstants.MatchUrls.phone = value.getString("Phone")!!
                            }

                            if (value.data!!.containsKey("ContactUs")) {
                                AppConstants.MatchUrls.contactUs =
                                    value.getString("ContactUs")!!
                            }

                            if (value.data!!.containsKey("Telegram")) {
                                AppConstants.MatchUrls.telegram =
                                    value.getString("Telegram")!!
                            }

                            if (value.data!!.containsKey("IsFullAdsShow")) {
                                AppConstants.MatchUrls.isFullAdsShow =
                                    value.getBoolean("IsFullAdsShow")!!
                            }

                            if (value.data!!.containsKey("BannerAds")) {
                                AppConstants
                                    .MatchUrls.bannerAds = value.getString("BannerAds")!!
                            }

                            if (value.data!!.containsKey("FullAdsName")) {
                                AppConstants
                                    .MatchUrls.fullAdsName = value.getString("FullAdsName")!!
                            }

                            if (value.data!!.containsKey("AdsVisible")) {
                                AppConstants.MatchUrls.isAdsVisible =
                                    value.getBoolean("AdsVisible")!!
                            }

                            if (value.data!!.containsKey("BannerAdsBig")) {
                                // The values read for BannerAdsBig and IsUrl are not stored
                                // anywhere.
                                value.getString("BannerAdsBig")!!
                            }

                            if (value.data!!.containsKey("IsUrl")) {
                                value.get("IsUrl") as Boolean
                            }

                            if (value.data!!.containsKey("UrlName")) {
                                AppConstants
                                    .MatchUrls.urlName = value.getString("UrlName")
                            }

                            // The banner is fetched only when ads are visible and a file name is
                            // set. For example, BannerAds "top.png" resolves the download URL of
                            // "Ads/top.png", and the loader and failure listener run on the main
                            // thread.
                            if (AppConstants.MatchUrls.isAdsVisible &&
                                !TextUtils.isEmpty(AppConstants.MatchUrls.bannerAds)
                            ) {
                                storageRef.child("Ads/" + AppConstants.MatchUrls.bannerAds).downloadUrl
                                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, LiveBannerLoader(this))
                                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, LiveBannerFailureListener(this))
                            } else {
                                mBinding.adsLayout.visibility = View.GONE
                            }
                            (activity as MainActivity).getSmallBannerUrl()
                            (activity as MainActivity).getAlertDialogBannerUrl()
                        } else {
                            Timber.d("Document filed not exists or empty")
                        }
                    }
                })
        } else {
            showCachedBanner()
        }
    }

    fun showCachedBanner() {
        // The banner is shown only when ads are visible and a local file path is cached; otherwise
        // the ads layout is hidden.
        if (AppConstants.MatchUrls
                .isAdsVisible && !TextUtils.isEmpty(AppConstants.MatchUrls.bannerAdsPath)
        ) {
            try {
                // If the file can't be decoded, decodeFile returns null and the !! throws. The
                // catch logs the exception, and the layout below is still made visible.
                val bitmap = BitmapFactory.decodeFile(AppConstants.MatchUrls.bannerAdsPath)!!
                val drawable: Drawable =
                    BitmapDrawable(context!!.getResources(), bitmap)
                mBinding.imgSmallBanner.setImageDrawable(drawable)
            } catch (e: Exception) {
                Timber.d("LiveLineFrg" + e.message)
            }
            mBinding.adsLayout.visibility = View.VISIBLE
        } else {
            mBinding.adsLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // get() returns at once; the rows arrive later, and LiveMatchesResultListener hides the
        // dialog then.
        progressDialog!!.toggleLoading(true, progressDialog)
        // The query takes matches whose MatchStatus is "LIVE", newest MatchDate first, and limits
        // the result to 10. Firestore needs a composite index for an equality filter combined with
        // orderBy on another field.
        firestore.collection("MatchList")
            .whereEqualTo(
                "MatchStatus",
                "LIVE"
            )
            .orderBy("MatchDate", Query.Direction.DESCENDING)
            .limit(10)
            .get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, LiveMatchesLoadListener(this))

        // The ads listener was removed in onPause, so it is registered again here. If a banner
        // path has been cached meanwhile, the cached image is used instead.
        loadAdsConfig()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops snapshot callbacks from touching mBinding while the fragment is not
        // resumed.
        adsListener?.remove()
    }

    override fun observeData() {
        // Built without a title and not cancelable, so the user can't dismiss it while matches
        // load.
        progressDialog = Dialog(context!!)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(R.layout.progress_dialog)
        progressDialog!!.setCancelable(false)
    }

    override fun handleListener() {}

    override fun initView() {
        mBinding.adsLayout.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The thread policy applies to the whole calling thread, not only this fragment.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    override fun onClick(v: View?) {
        // A click is handled only when it comes from the view with id linearAdsLive; the !!
        // assumes a non-null view.
        if (v!!.id == R.id.linearAdsLive) {
            val c = context!!
            val url = "https://api.whatsapp.com/send?phone=" + AppConstants.MatchUrls
                .phone
            try {
                val pm = c.packageManager
                // From Android 11 (API 30) the configured urlName is opened as a generic view
                // intent. Below that, a chat link built from the phone setting is sent to one
                // fixed messaging package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.MatchUrls.urlName))
                    c.startActivity(i)
                } else {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse(url))
                    val whatsappPackageName = "com.whatsapp"
                    i.setPackage(whatsappPackageName)
                    // Before the intent is started, resolveActivity checks that the target package
                    // is installed; if it isn't, the user gets the install message instead.
                    if (i.resolveActivity(pm) != null) {
                        c.startActivity(i)
                    } else {
                        Toast.makeText(
                            c,
                            c.resources.getString(R.string.install_whats_app_msg),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val initialState = 0

        // The Java listeners of app.liveline.ui read the binding through this.
        @JvmStatic
        fun getBinding(fragment: LiveLineFragment): FragmentLiveBinding = fragment.mBinding
    }
}

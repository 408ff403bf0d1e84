/*
 * Shows up to 30 upcoming matches from the Firestore MatchList collection, soonest first, in a
 * vertical list, with an ad banner that calls AppConstants.openWhatsAppChat when tapped. onAttach
 * stores the context, observeData builds the progress dialog, and initProgressBar binds the
 * adapter to matchListArrayList. Each onResume then shows the dialog through showProgress and
 * sends the query result to UpcomingMatchesResultListener. The banner uses the cached image path
 * in MatchUrls when one exists, or otherwise a snapshot listener on the ads document, which lives
 * from that resume until the next onPause. Java listener classes reach the fragment's state
 * through the @JvmField fields, showProgress and getBinding.
 */
package com.alsavio.cricketfan.ui.matches.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.alsavio.cricketfan.R
import app.base.ui.BaseFragment
import app.common.AppConstants
import app.common.AppConstants.MatchUrls
import app.databinding.UpcomingBindingBase
import app.livematch.adapter.LiveMatchAdapter
import app.matches.listeners.UpComingListener
import app.matches.listeners.UpcomingMatchClickListener
import app.matches.listeners.UpcomingMatchesResultListener
import com.google.firebase.firestore.QueryDocumentSnapshot
import app.shared.dialog.extensions.toggleLoading
import timber.log.Timber

class UpComingFragment : BaseFragment(), View.OnClickListener {
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val storage: FirebaseStorage = FirebaseStorage.getInstance()
    val storageRef: StorageReference = storage.reference
    /**
     * Resolved once at construction, so every getImageFromFireStore call listens to this same
     * document.
     */
    private val newAdsDocument: DocumentReference = firestore.document("LiveMatch/CricketFanLine")
    /** The ads document listener, removed in onPause and added again on resume. */
    private var adsListener: ListenerRegistration? = null
    @JvmField var matchListArrayList = ArrayList<QueryDocumentSnapshot>()
    private var context: Context? = null
    /** The same context for the Java banner listeners; like [context], it stays set after detach. */
    @JvmField var mContext: Context? = null
    @JvmField var adapter: LiveMatchAdapter? = null
    var progressDialog: Dialog? = null
    lateinit var mBinding: UpcomingBindingBase

    override fun initProgressBar() {
        mBinding = getViewBinding()
        // requireContext throws IllegalStateException when the fragment is not attached.
        adapter = LiveMatchAdapter(requireContext(), matchListArrayList)
        adapter!!.setListener(UpcomingMatchClickListener(this))
        mBinding.recyclerViewUpcomingMatchList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mBinding.recyclerViewUpcomingMatchList.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerViewUpcomingMatchList.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    override fun getResource(): Int {
        return R.layout.fragment_up_coming
    }

    override fun onResume() {
        super.onResume()
        // Firestore get() is asynchronous; UpcomingMatchesResultListener hides the progress when the
        // match results arrive.
        showProgress(true)
        // Next 30 upcoming matches, soonest first
        firestore.collection("MatchList")
            .whereEqualTo("MatchStatus", "UPCOMING")
            .orderBy("MatchDate", Query.Direction.ASCENDING).limit(30).get()
            .addOnCompleteListener(UpcomingMatchesResultListener(this))

        // The first case is an empty path, which only adds the listener. The second is a cached
        // path with isAdsVisible true, which shows the banner. The third is a cached path with
        // isAdsVisible false, which sets the container to GONE.
        if (TextUtils.isEmpty(MatchUrls.bannerAdsPath)) getImageFromFireStore()
        else if (MatchUrls.isAdsVisible
            && !TextUtils.isEmpty(MatchUrls.bannerAdsPath)
        ) {
            // Show the ad banner from the locally cached image
            try {
                // A missing or undecodable file makes decodeFile return null, and the !! throws
                // into the catch below, so the container is still shown with its previous image.
                val bitmap = BitmapFactory.decodeFile(MatchUrls.bannerAdsPath)!!
                val drawable = BitmapDrawable(context!!.resources, bitmap)
                mBinding.smallBanner.setImageDrawable(drawable)
            } catch (e: Exception) {
                Timber.d("UpcomingFrg" + e.message)
            }
            mBinding.linearAdsUpcoming.visibility = View.VISIBLE
        } else {
            mBinding.linearAdsUpcoming.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips resumes that used a cached path and so added no listener.
        adsListener?.remove()
    }

    override fun initView() { mBinding.linearAdsUpcoming.setOnClickListener(this) }

    override fun observeData() {
        // context!! requires onAttach to have run, and showProgress depends on this dialog
        // existing.
        progressDialog = Dialog(context!!)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(R.layout.progress_dialog)
        progressDialog!!.setCancelable(false)
    }

    override fun handleListener() {
    }

    private fun getImageFromFireStore() {
        // One listener while the page is resumed: onPause removes it, and each onResume without a
        // cached path adds it again. It fires on every change to the ads document.
        adsListener = newAdsDocument.addSnapshotListener(UpComingListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        mContext = context
    }

    /**
     * toggleLoading receives the same dialog as both receiver and argument, and the !! makes this
     * throw if observeData has not created it.
     */
    fun showProgress(isShow: Boolean){
        progressDialog!!.toggleLoading(isShow, progressDialog)
    }

    override fun onClick(view: View?) {
        // A null view throws here, and any id other than the banner container is ignored.
        when (view!!.id) {
            R.id.linearAdsUpcoming -> {
                AppConstants.openWhatsAppChat(context!!)
            }
        }
    }

    companion object {
        /** Java listeners reach the binding through this, as `UpComingFragment.getBinding(fragment)`. */
        @JvmStatic
        fun getBinding(fragment: UpComingFragment): UpcomingBindingBase = fragment.mBinding
    }
}

/*
 * Shows up to 30 completed matches from the Firestore MatchList collection in a vertical list,
 * with an ad banner above them that calls AppConstants.openWhatsAppChat when tapped. onAttach must
 * store the context before observeData and initProgressBar dereference it, and observeData must
 * build the progress dialog before onResume shows it. Each onResume starts the query, and its
 * result goes to RecentMatchesLoadListener. The banner image comes from a cached file path in
 * MatchUrls or, when no path is cached, from a snapshot listener on the ads document that onPause
 * removes. Java listener classes reach the list, adapter, dialog and binding through the @JvmField
 * fields and getBinding.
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
import app.databinding.RecentBindingBase
import app.livematch.adapter.LiveMatchAdapter
import app.matches.listeners.RecentListener
import app.matches.listeners.RecentMatchClickListener
import app.matches.listeners.RecentMatchesLoadListener
import com.google.firebase.firestore.QueryDocumentSnapshot
import app.shared.dialog.extensions.toggleLoading
import timber.log.Timber

class RecentFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onAttach, and every context!! in this class assumes that has already happened.
     */
    private var context: Context? = null
    /** The same context for the Java banner listeners; like [context], it stays set after detach. */
    @JvmField var mContext: Context? = null
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val storage: FirebaseStorage = FirebaseStorage.getInstance()
    val storageRef: StorageReference = storage.reference
    /**
     * Created in observeData, and onResume dereferences it with !!, so observeData has to run
     * before the first resume.
     */
    @JvmField var progressDialog: Dialog? = null
    /**
     * The ads config document, resolved once when the fragment is constructed
     * rather than onResume.
     */
    private val newAdsDocument: DocumentReference = firestore.document("LiveMatch/CricketFanLine")
    /** The ads document listener, removed in onPause and added again on resume. */
    private var adsListener: ListenerRegistration? = null
    @JvmField var matchListArrayList = ArrayList<QueryDocumentSnapshot>()
    @JvmField var adapter: LiveMatchAdapter? = null
    lateinit var mBinding: RecentBindingBase

    override fun initProgressBar() {
        mBinding = getViewBinding()
        // context!! throws if onAttach has not yet stored a context.
        adapter = LiveMatchAdapter(context!!, matchListArrayList)
        adapter!!.setListener(RecentMatchClickListener(this))
        mBinding.recyclerViewRecentMatchList.layoutManager = LinearLayoutManager(
            context!!, LinearLayoutManager.VERTICAL, false
        )
        mBinding.recyclerViewRecentMatchList.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerViewRecentMatchList.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    override fun getResource(): Int {
        return R.layout.fragment_recent
    }

    override fun onResume() {
        super.onResume()
        progressDialog!!.toggleLoading(true, progressDialog)
        // Latest 30 completed matches, newest first
        firestore.collection("MatchList")
            .whereEqualTo("MatchStatus",
                "COMPLETED").orderBy("MatchDate",
                Query.Direction.DESCENDING).limit(30).get().addOnCompleteListener(RecentMatchesLoadListener(this))
        // There are three cases: no cached path adds the snapshot listener and leaves the banner's
        // visibility untouched here, a cached path with isAdsVisible true shows the banner, and a
        // cached path with isAdsVisible false hides it.
        if (TextUtils.isEmpty(MatchUrls.bannerAdsPath)) getImageFromFireStore()
        else if (MatchUrls.isAdsVisible && !TextUtils.isEmpty(MatchUrls.bannerAdsPath)) {
            // Show the ad banner from the locally cached image
            try {
                // decodeFile returns null for a missing or undecodable file, and the !! turns that
                // into an exception caught below, so the container is still made visible with its
                // previous image.
                val bitmap = BitmapFactory.decodeFile(MatchUrls.bannerAdsPath)!!
                val drawable = BitmapDrawable(context!!.resources, bitmap)
                mBinding.smallBanner.setImageDrawable(drawable)
            } catch (e: Exception) {
                Timber.d("RecentFrg" + e.message)
            }
            mBinding.linearAdsRecent.visibility = View.VISIBLE
        } else {
            mBinding.linearAdsRecent.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe call covers resumes that found a cached path and never added a listener.
        adsListener?.remove()
    }

    override fun initView() {
        mBinding.linearAdsRecent.setOnClickListener(this)
    }

    private fun getImageFromFireStore() {
        // One listener while the page is resumed: onPause removes it, and each onResume without a
        // cached path adds it again. It fires on every change to the ads document.
        adsListener = newAdsDocument.addSnapshotListener(RecentListener(this))
    }

    override fun observeData() {
        progressDialog = Dialog(context!!)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(R.layout.progress_dialog)
        progressDialog!!.setCancelable(false)
    }

    override fun handleListener() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        mContext = context
    }

    override fun onClick(view: View?) {
        // A null view throws here, and ids other than the banner container do nothing.
        when (view!!.id) {
            R.id.linearAdsRecent -> {
                AppConstants.openWhatsAppChat(context!!)
            }
        }
    }

    companion object {
        /** Java listeners reach the binding through this, as `RecentFragment.getBinding(fragment)`. */
        @JvmStatic
        fun getBinding(fragment: RecentFragment): RecentBindingBase = fragment.mBinding
    }
}

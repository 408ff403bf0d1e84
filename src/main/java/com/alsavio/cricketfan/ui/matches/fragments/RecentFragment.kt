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
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.alsavio.cricketfan.R
import app.base.ui.BaseFragment
import app.common.AppConstants
import app.common.MatchUrls
import app.databinding.RecentBindingBase
import app.livematch.adapter.LiveMatchAdapter
import app.matches.listeners.RecentListener
import app.matches.listeners.RecentMatchClickListener
import app.matches.listeners.RecentMatchesLoadListener
import f.f.c.u.w_2

/**
 * Lists up to 30 completed matches from "MatchList", with an ad banner that opens a WhatsApp chat
 * when tapped.
 */
class RecentFragment : BaseFragment<RecentBindingBase>(), View.OnClickListener {
    private var context: Context? = null
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val storage: FirebaseStorage = FirebaseStorage.getInstance()
    private val storageRef: StorageReference = storage.reference
    var progressDialog: Dialog? = null
    /**
     * Resolved when the fragment is constructed, so a null from getNewAds fails construction
     * rather than onResume.
     */
    private val newAdsDocument: DocumentReference = firestore.document(AppConstants.getNewAds()!!)
    private var matches = ArrayList<w_2>()
    private var adapter: LiveMatchAdapter? = null
    private lateinit var mBinding: RecentBindingBase

    override fun initProgressBar() {
        mBinding = getBinding()
        // context is only assigned in onAttach, so the fragment must be attached before this runs.
        adapter = LiveMatchAdapter(context!!, matches)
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
        // progressDialog is only created in observeData, which must run before onResume or this
        // throws.
        f.f.a.c.a.w3(progressDialog!!, true, progressDialog)
        // Latest 30 completed matches, newest first
        firestore.collection("MatchList")
            .whereEqualTo("MatchStatus",
                "COMPLETED").orderBy("MatchDate",
                Query.Direction.DESCENDING).limit(30).get().addOnSuccessListener(RecentMatchesLoadListener(this))
        // With no cached path, the banner comes through the snapshot listener and its visibility
        // stays unchanged here. The else-if is reached only with a non-empty path.
        if (TextUtils.isEmpty(MatchUrls.cachedPath)) getImageFromFireStore()
        else if (MatchUrls.isLiveCached && !TextUtils.isEmpty(MatchUrls.cachedPath)) {
            // Show the ad banner from the locally cached image
            try {
                // decodeFile returns null for an unreadable file, and the !! turns that into an
                // exception caught below. The container is still made visible.
                val bitmap = BitmapFactory.decodeFile(MatchUrls.cachedPath)!!
                val d = BitmapDrawable(context!!.resources, bitmap)
                mBinding.smallBanner.setImageDrawable(d)
            } catch (e: Exception) {
                w.a.a.d.a("RecentFrg" + e.message)
            }
            mBinding.linearAdsRecent.visibility = View.VISIBLE
        } else {
            mBinding.linearAdsRecent.visibility = View.GONE
        }
    }

    override fun initView() {
        mBinding.linearAdsRecent.setOnClickListener(this)
    }

    private fun getImageFromFireStore() {
        // Registers another listener on each onResume while no path is cached. Each one fires on
        // every change to the ads document.
        newAdsDocument.addSnapshotListener(RecentListener(this))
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
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.linearAdsRecent -> {
                AppConstants.openWhatsAppChat(context!!)
            }
        }
    }
}

/*
 * Runs the More screen: a banner ad block plus rows for Telegram, rating, disclaimer, sharing and
 * contact, each routed through onClick to an outside activity or a dialog. Link targets and the
 * banner file path come from the shared MatchUrls values. On resume it either shows a cached
 * banner decoded from bannerAdsPath or, when no path is set, attaches an AdsConfigLoader listener
 * to the live-match document. It also listens to the display-message document, and onPause
 * detaches both registrations. mBinding is assigned only in initProgressBar, so initView, onResume
 * and onClick depend on that having run first.
 */
package com.alsavio.cricketfan.ui.more

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ads.config.AdsConfigLoader
import app.ads.config.DismissDialogListener
import app.ads.config.DocumentListener
import app.base.ui.BaseFragment
import app.common.AppConstants.MatchUrls
import app.databinding.MoreBindingBase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import com.alsavio.cricketfan.R
import timber.log.Timber

class MoreFragment : BaseFragment(), View.OnClickListener {
    /**
     * Reading this before initProgressBar assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MoreBindingBase
    /**
     * Set in onAttach; the !! uses throughout the class assume the fragment is attached.
     */
    @JvmField var context: Context? = null
    private val firestore = FirebaseFirestore.getInstance()
    private val storage = FirebaseStorage.getInstance()
    val storageRef = storage.reference

    /**
     * Firestore documents whose snapshot listeners are attached in onResume; the registrations are
     * kept so that onPause can remove them.
     */
    private val displayMessageDoc =
        firestore.document("DisplayMessage/Mobile")
    private val liveMatchDoc = firestore.document("LiveMatch/CricketFanLine")
    /**
     * Stays null on any resume that found a cached banner path, because only the other branch
     * assigns it.
     */
    private var liveMatchRegistration: ListenerRegistration? = null
    private var displayMessageRegistration: ListenerRegistration? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun getResource(): Int {
        return R.layout.fragment_more
    }

    override fun initProgressBar() {
        // Casts the base class binding to this screen's type; a binding of another class throws
        // ClassCastException here.
        mBinding = binding as MoreBindingBase
    }

    override fun observeData() {
    }

    override fun handleListener() {
    }

    override fun onResume() {
        super.onResume()
        // Show the cached banner image if there is one, otherwise load the ad config
        if (!TextUtils.isEmpty(MatchUrls.bannerAdsPath)) {
            if (MatchUrls.isAdsVisible && !TextUtils.isEmpty(MatchUrls.bannerAdsPath)) {
                try {
                    // decodeFile returns null for a missing or unreadable file. The !! turns that
                    // into an exception, the catch only logs it, and the ad row is still made
                    // visible, just without an image.
                    val myBitmap = BitmapFactory.decodeFile(MatchUrls.bannerAdsPath)!!
                    val myDrawable = BitmapDrawable(context!!.resources, myBitmap)
                    mBinding.imgSmallBannerMore.setImageDrawable(myDrawable)
                } catch (e: Exception) {
                    Timber.d("LiveLineFrg${e.message}")
                }
                mBinding.linearAdsMore.visibility = View.VISIBLE
            } else {
                mBinding.linearAdsMore.visibility = View.GONE
            }
        } else {
            // Only this branch listens to the live-match document, and AdsConfigLoader receives
            // its snapshots with this fragment.
            liveMatchRegistration = liveMatchDoc.addSnapshotListener(AdsConfigLoader(this))
        }
        // Registered on every resume, whatever the banner state; onPause removes both listeners.
        displayMessageRegistration = displayMessageDoc.addSnapshotListener(DocumentListener(this))
    }

    override fun onPause() {
        super.onPause()
        // The ?. skips removal when nothing was registered, for example when every resume so far
        // found a cached banner.
        liveMatchRegistration?.remove()
        displayMessageRegistration?.remove()
    }

    override fun initView() {
        mBinding.linearAdsMore.setOnClickListener(this)
        mBinding.relativeTelegram.setOnClickListener(this)
        mBinding.relativeRateUs.setOnClickListener(this)
        mBinding.relativeDisclaimer.setOnClickListener(this)
        mBinding.relativeShare.setOnClickListener(this)
        mBinding.relativeContactUs.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v must be non-null; any id not listed falls into the empty else branch and does nothing.
        when (v!!.id) {
            R.id.linearAdsMore -> {
                openWhatsAppChat()
            }
            R.id.relativeContactUs -> {
                val contactUsUrl = MatchUrls.contactUs
                // A null or empty contact URL leaves the click with no effect.
                if (!TextUtils.isEmpty(contactUsUrl)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contactUsUrl)))
                }
            }
            R.id.relativeDisclaimer -> {
                val alertDialogBuilder = AlertDialog.Builder(requireActivity())
                alertDialogBuilder.setTitle(requireActivity().resources.getString(R.string.disclaimer))
                alertDialogBuilder.setIcon(R.drawable.ic_disclamer)
                alertDialogBuilder.setMessage(
                    requireActivity().resources.getString(R.string.disclaimer_msg))
                alertDialogBuilder.setPositiveButton(
                    requireActivity().resources.getString(R.string.ok),
                    DismissDialogListener.instance)
                val alert: AlertDialog = alertDialogBuilder.create()
                // Only the OK button, which uses the shared DismissDialogListener, closes the
                // dialog; touching outside does not.
                alert.setCanceledOnTouchOutside(false)
                // Set before show() so that the bottom-to-top animation applies when the dialog
                // appears.
                alert.window!!.attributes.windowAnimations = R.style.DialogAnimationBottomToTop
                alert.show()
                // getButton returns null until show() has built
                // the views, so styling has to follow show().
                val dialogButton: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
                dialogButton.setTextColor(requireActivity().resources.getColor(R.color.colorWhite,
                    context!!.theme))
                dialogButton.setBackgroundColor(requireActivity().resources
                    .getColor(R.color.colorSecondary, context!!.theme))
            }
            R.id.relativeRateUs -> {
                // The market scheme opens the Play Store app directly. If no app handles it, the
                // catch falls back to the web page for the same package id.
                val uri: Uri = Uri.parse("market://details?id=" + context!!.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT together
                // with MULTIPLE_TASK opens it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    context!!.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    context!!.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context!!.packageName)))
                }
            }
            R.id.relativeShare -> {
                try {
                    // The chooser lists the apps that accept plain text. The subject is the app's
                    // label and the body ends with the store link; any exception is silently
                    // ignored.
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_SUBJECT,
                        context!!.applicationInfo.loadLabel(context!!.packageManager).toString())
                    val appLink = "https://play.google.com/store/apps/details?id=${context!!.packageName}\n"
                    i.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application\n$appLink")
                    context!!.startActivity(Intent.createChooser(i, "Select"))
                } catch (e: Exception) {
                }
            }
            R.id.relativeTelegram -> {
                try {
                    // The Telegram link is parsed as given, and any exception, such as having no
                    // app to open it, is only printed.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MatchUrls.telegram)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
    }

    /**
     * On API 30 and above, the cached title URI opens directly. Below that, a WhatsApp chat link
     * uses phone as the phone number. Only ActivityNotFoundException is caught.
     */
    private fun openWhatsAppChat() {
        val phoneNumber = MatchUrls.phone
        val url = "https://api.whatsapp.com/send?phone=$phoneNumber"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MatchUrls.urlName)))
            } else {
                val whatsAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                whatsAppIntent.setPackage("com.whatsapp")
                // Checks that a WhatsApp activity can take the intent before starting it, so a
                // missing app shows the toast instead of starting anything.
                if (whatsAppIntent.resolveActivity(context!!.packageManager) != null) {
                    context!!.startActivity(whatsAppIntent)
                } else {
                    Toast.makeText(context,
                        context!!.resources.getString(R.string.install_whats_app_msg),
                        Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Java listeners reach the binding through this, as `MoreFragment.getBinding(fragment)`. */
        @JvmStatic
        fun getBinding(fragment: MoreFragment): MoreBindingBase = fragment.mBinding
    }
}

package com.alsavio.cricketfan

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.databinding.DataBindingBase
import app.base.ui.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SplashActivity : BaseActivity() {
    private var mBinding: DataBindingBase? = null
    private val handler = Handler()
    /**
     * Same side-effect styling as other screens, but with a transparent status bar colour.
     */
    override fun getResource(): Int {
        // Light status bar over a transparent background
        val decorView = window.decorView
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorTransparent)
        return R.layout.activity_splash
    }

    override fun initProgressBar() {}
    override fun displayMessage(message: String) {}
    override fun showLoadingIndicator(isShow: Boolean) {}

    override fun initView() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("Start logging!")
        val decorView: View = window.decorView
        // Added to the flags set in getResource, so the light status bar stays; content is laid out
        // under the status bar with stable insets.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        mBinding = getBinding()
        redirectToMain()
    }

    override fun handleListener() {}

    /**
     * Opens the main screen after a short delay.
     */
    private fun redirectToMain() {
        val SPLASH_TIME_OUT = 3000
        // The handler is bound to the main looper that creates the activity, so the callback runs
        // there; onDestroy drops it when the user leaves first.
        handler.postDelayed({
            val i = Intent(
                this@SplashActivity,
                MainActivity::class.java
            )
            startActivity(i)
            // The transition must be set right after startActivity to apply to this switch.
            overridePendingTransition(R.anim.rightto, R.anim.left)
            // Finishes this activity and any below it in the task, so back from MainActivity does
            // not return here.
            finishAffinity()
        }, SPLASH_TIME_OUT.toLong())
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

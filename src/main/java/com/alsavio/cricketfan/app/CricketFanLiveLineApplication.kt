/*
 * Sets up process-wide state when the app starts: MultiDex is attached first, then onCreate plants
 * a Timber debug tree and starts Koin with appModules. The class registers itself as its own
 * activity lifecycle listener. That lets the shared inBackground flag be set when the UI is hidden
 * (onTrimMemory) and cleared when any activity starts again. Companion fields expose the instance
 * and a Context to code that has neither; init fills both, and onCreate later swaps appContext for
 * applicationContext.
 */
package com.alsavio.cricketfan.app

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import app.di.AppModules.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class CricketFanLiveLineApplication : Application(),
    Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Moves from false to true once, in onCreate, and is not reset anywhere here.
         */
        var initialized: Boolean = false
        lateinit var appContext: Context

        /**
         * Set by onTrimMemory at UI_HIDDEN or above; cleared by onActivityStarted.
         */
        var inBackground                         = false
        var activityCreated                      = false
        var instance: CricketFanLiveLineApplication? = null
    }

    /**
     * Per-instance atomic flags; subscribeActive starts true and subscribeAdlib starts false, and
     * nothing in this class changes either.
     */
    var subscribeActive                          = AtomicBoolean(true)
    var subscribeAdlib                           = AtomicBoolean(false)

    init {
        // Set in the constructor, so instance and appContext are already readable in
        // attachBaseContext, before onCreate.
        instance = this
        appContext = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can load by the time Timber and
        // Koin start.
        MultiDex.install(this)
    }

   override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN is 20; higher levels such as TRIM_MEMORY_BACKGROUND (40) also mean
        // no UI is visible, so >= covers them, while the RUNNING_* levels below 20 leave the flag
        // unchanged.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true
        }
        super.onTrimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTerminate() {
        // fails if the application context was never set
        val context = appContext
        super.onTerminate()
    }

    override fun onCreate() {
        super.onCreate()
        // After this call the onActivity* overrides below receive callbacks for every activity in
        // the process.
        registerActivityLifecycleCallbacks(this)
        Timber.plant(Timber.DebugTree())
        startKoin {
            // Level.ERROR: at INFO, Koin 2.2 times modules() with an older kotlin.time API, one
            // that the Kotlin 2 standard library changed (IncompatibleClassChangeError at start).
            androidLogger(Level.ERROR)
            androidContext(this@CricketFanLiveLineApplication)
            modules(appModules)
        }
        appContext = applicationContext
        if (!initialized) {
            initialized = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val message = "########## onActivityCreated; activity=$activity"
        if (!activityCreated) {
            activityCreated = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val message = "########## onActivityDestroyed; activity=$activity"
    }

    override fun onActivityPaused(activity: Activity) {
        val message = "########## onActivityPaused; activity=$activity"
    }

    override fun onActivityResumed(activity: Activity) {
        val message = "########## onActivityResumed; activity=$activity"
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val message = "########## onActivitySaveInstanceState; activity=$activity"
    }

    override fun onActivityStarted(activity: Activity) {
        val message = "########## onActivityStarted; activity=$activity"

        // Any activity starting means the UI is visible again, which undoes the flag set in
        // onTrimMemory.
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val message = "########## onActivityStopped; activity=$activity"
    }
}

/*
 * Hosts the app's bottom-navigation screens and, at start-up, wires the toolbar share button,
 * posts a refreshed installation token to a messaging endpoint, subscribes to two topics, checks
 * for an immediate store update and asks for storage permissions. Once both permissions are
 * granted and the device is online, a Firestore listener copies ad and contact settings into the
 * shared MatchUrls object and persists the ad flags. The small and dialog banner images are then
 * resolved through Firebase Storage, downloaded whenever their url differs from the stored one,
 * written to files, and their paths kept in PrefsManager. When offline, the stored paths and flags
 * are restored instead, and the live line fragment is told to show the cached banner. The
 * isPermissionGranted flag and request codes 111 and 14 tie the settings round trip and the update
 * flow back into onResume and onActivityResult.
 */
package com.alsavio.cricketfan

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.StrictMode
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment

import app.base.ui.BaseActivity
import app.common.AppConstants.MatchUrls
import app.common.BitmapUtils
import app.common.PrefsManager
import app.databinding.ActivityMainBinding
import app.shared.dialog.extensions.toggleLoading

import timber.log.Timber

import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * initView sets everything up, and getInfo, called last there, creates the preference manager that
 * most later callbacks dereference with !!.
 */
class MainActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivityMainBinding
    private val firebaseStorage: FirebaseStorage = FirebaseStorage.getInstance()
    private val fireStore = FirebaseFirestore.getInstance()
    var dialog: Dialog? = null
    /**
     * Document watched by getInfo; only its MobileNo field is read.
     */
    private val documentReferenceMobileNumber =
        fireStore.document("DisplayMessage/Mobile")
    private val storageRef: StorageReference = firebaseStorage.reference
    /**
     * Document whose snapshots carry the ad and contact settings handled in
     * getBannersFromFireStorage.
     */
    private val documentReferenceShowMessageNewAds =
        fireStore.document("LiveMatch/CricketFanLine")
    /**
     * Set to true by openSettings when the user is sent to the app settings screen; afterwards
     * onResume re-checks permissions on every resume and the settings dialog is no longer offered.
     */
    private var isPermissionGranted = false
    /**
     * Kept so the ad settings listener can be removed before re-registering and in onDestroy.
     */
    private var adsConfigRegistration: ListenerRegistration? = null
    /**
     * Assigned in initView; receives showCachedBanner calls once a banner path is known.
     */
    private var liveLineFragment: LiveLineFragment? = null
    /**
     * Null until getInfo runs, and every use below dereferences it with !!, so any path reaching
     * those uses must come after getInfo has assigned it.
     */
    private var preference: PrefsManager? = null

    override fun initView() {
        mBinding = getBinding()
        // Permits all main-thread disk and network work, which the token post and banner downloads
        // below perform inside Task callbacks delivered on the main thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        FirebaseCrashlytics.getInstance().log("Start logging!")
        //to Change Status Bar Color
        val decorView = window.decorView
        // Clearing the translucent flag lets the solid statusBarColor set below apply; the
        // light-status-bar bit asks for dark status icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        val toolbarMain =
            findViewById<Toolbar>(R.id.toolbarMain)
        val imageShare =
            toolbarMain.findViewById<ImageView>(R.id.imgShareMain)
        setSupportActionBar(toolbarMain)
        // Hides the up arrow and the title so the toolbar shows only its own views, such as the
        // share icon.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        val navView =
            findViewById<BottomNavigationView>(R.id.nav_view)
        // The cast throws if nav_host_fragment_container is not a NavHostFragment; its controller
        // then keeps the bottom navigation selection in step with the current destination.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        NavigationUI.setupWithNavController(navView, navController)
        imageShare.setOnClickListener(this)
        // The live line screen is the first child of the navigation host fragment
        val fm: FragmentManager = supportFragmentManager
        // first() throws when no fragment is attached, and the cast on the next line throws if the
        // start destination is another screen, so this lookup depends on the navigation graph
        // starting at the live line screen.
        val navHostChildManager: FragmentManager =
            fm.fragments.first().childFragmentManager
        liveLineFragment = navHostChildManager.fragments.first() as LiveLineFragment
        // Runs in this order; getInfo goes last and is where the preference manager is created and
        // the permission check begins.
        subscribeTopicForFireBaseMsg()
        checkAppUpdate()
        getInfo()
    }

    override fun getResource(): Int {
        return R.layout.activity_main
    }

    override fun onClick(v: View?) {
        // A null view would throw here; only the share icon is handled and any other id falls
        // through.
        when (v!!.id) {
            R.id.imgShareMain -> {
                try {
                    // Shares the app label as subject and a store link built from packageName; for
                    // a package com.example.app the text ends with id=com.example.app and a
                    // newline.
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(
                        Intent.EXTRA_SUBJECT,
                        applicationInfo.loadLabel(packageManager).toString()
                    )
                    val text =
                        "Let me recommend you this application\nhttps://play.google.com/store/apps/details?id=" + packageName + "\n"
                    i.putExtra(Intent.EXTRA_TEXT, text)
                    // Any failure while launching the chooser is caught and ignored, so the click
                    // then does nothing.
                    startActivity(Intent.createChooser(i, "Select"))
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun initProgressBar() {
        // showLoadingIndicator dereferences dialog with !!, so this must run before any loading
        // call; the dialog cannot be dismissed by back or outside taps.
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.progress_dialog)
        dialog!!.setCancelable(false)
    }

    override fun handleListener() {}
    override fun showLoadingIndicator(isShow: Boolean) {
        // toggleLoading comes from the shared dialog extensions and receives the dialog both as
        // receiver and as argument.
        dialog!!.toggleLoading(isShow, dialog)
    }

    override fun displayMessage(message: String) {
        // Short snackbar on the root of the bound layout; the offline message in
        // getBannersFromFireStorage goes through here.
        Snackbar.make(mBinding.root, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 111 is also the request code of the settings screen in openSettings; only the first
        // result entry is checked.
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dexter is asked again only when both storage permissions are still missing;
                // otherwise the banners load straight away.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    askMultiplePermission()
                    return
                }
                getBannersFromFireStorage()
            } else {
                Toast.makeText(
                    this,
                    "Permission denied Please Open in AppSetting screen.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun subscribeTopicForFireBaseMsg() {
        // getToken(true) forces a fresh installation auth token; the callback posts it as the body
        // token=<value> and logs only on HTTP 200, other status codes pass without notice.
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val token = task.result!!.token
                    try {
                        val url =
                            URL("https://fcm.googleapis.com/fcm/send/")
                        val conn =
                            url.openConnection() as HttpURLConnection
                        conn.doOutput = true
                        conn.doInput = true
                        conn.requestMethod = "POST"
                        // Getting the output stream already opens the connection, so the later
                        // connect call has no further effect.
                        val os = DataOutputStream(conn.getOutputStream())
                        os.writeBytes("token=$token")
                        os.close()
                        conn.connect()
                        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                            Timber.d("Token send server successfully")
                        }
                        conn.disconnect()
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    Timber.d("Installations Unable to get Installation auth token")
                }
            }
        // Topic subscriptions start immediately, whether or not the token request succeeds.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance().subscribeToTopic("CRICKET_FAN_LIVE_LINE")
    }

    private fun checkAppUpdate() {
        // The update info arrives asynchronously; 14 is the request code matched in
        // onActivityResult.
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Request the update.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 14)
            }
        }
    }

    private fun getBannersFromFireStorage() {
        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Checking the network is connected to the internet or not
        val net = connectivityManager.activeNetwork
        val actNw = if (net != null) connectivityManager.getNetworkCapabilities(net) else null
        // Online means an active network offering Wi-Fi, cellular, ethernet or Bluetooth
        // transport; no network, or any other transport, counts as offline.
        val isConnected =
            actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ))
        if (isConnected) {
            // Only the latest listener stays registered: each call removes the one before, and
            // onDestroy removes the last.
            adsConfigRegistration?.remove()
            // Each snapshot copies only the fields that are present, so absent fields keep their
            // earlier MatchUrls values. A present field must hold a non-null value of the expected
            // type, or the !! and casts throw inside the listener. Errors show a toast and leave
            // MatchUrls unchanged.
            adsConfigRegistration = documentReferenceShowMessageNewAds.addSnapshotListener { document: DocumentSnapshot?, e: FirebaseFirestoreException? ->
                if (e != null) {
                    Toast.makeText(this@MainActivity, "Error While Loading !", Toast.LENGTH_LONG)
                        .show()
                    Timber.d(e.toString())
                } else {
                    // document is non-null whenever no error is reported; a missing document is
                    // only logged.
                    if (document!!.exists()) {
                        if (document.data!!.containsKey("Message")) {
                            MatchUrls.message =
                                document.getString("Message")!!
                        }
                        if (document.data!!.containsKey("Phone")) {
                            MatchUrls.phone =
                                document.getString("Phone")!!
                        }
                        if (document.data!!.containsKey("ContactUs")) {
                            MatchUrls.contactUs =
                                document.getString("ContactUs")!!
                        }
                        if (document.data!!.containsKey("Telegram")) {
                            MatchUrls.telegram =
                                document.getString("Telegram")!!
                        }
                        if (document.data!!.containsKey("AdsVisible")) {
                            MatchUrls.isAdsVisible =
                                document.getBoolean("AdsVisible")!!
                            // The flag is persisted and then read back, so MatchUrls holds the
                            // stored value; e.g. AdsVisible false is written under adsVisibleKey
                            // and later restored as false by the offline branch below.
                            preference!!.preferences.edit().putBoolean(preference!!.adsVisibleKey, MatchUrls.isAdsVisible).apply()
                            MatchUrls.isAdsVisible = preference!!.preferences.getBoolean(preference!!.adsVisibleKey, false)
                        }
                        if (document.data!!.containsKey("IsFullAdsShow")) {
                            MatchUrls.isFullAdsShow =
                                document.getBoolean("IsFullAdsShow")!!
                            // Same persist-and-read-back for the full-screen ad flag, under
                            // fullAdsVisibleKey.
                            preference!!.preferences.edit().putBoolean(preference!!.fullAdsVisibleKey, MatchUrls.isFullAdsShow).apply()
                            MatchUrls.isFullAdsShow = preference!!.preferences.getBoolean(preference!!.fullAdsVisibleKey, false)
                        }
                        if (document.data!!.containsKey("BannerAds")) {
                            MatchUrls.bannerAds =
                                document.getString("BannerAds")!!
                        }
                        if (document.data!!.containsKey("FullAdsName")) {
                            MatchUrls.fullAdsName =
                                document.getString("FullAdsName")!!
                        }
                        if (document.data!!.containsKey("BannerAdsBig")) {
                            val cachedSessionId =
                                document.getString("BannerAdsBig")!!
                        }
                        if (document.data!!.containsKey("IsUrl")) {
                            val cachedAppVersion =
                                document.get("IsUrl") as Boolean
                        }
                        if (document.data!!.containsKey("UrlName")) {
                            MatchUrls.urlName =
                                document.getString("UrlName")
                        }
                        // Both lookups run after the field copy because they read bannerAds and
                        // fullAdsName set just above; they repeat on every snapshot, and the
                        // stored url comparison keeps an unchanged image from downloading again.
                        getSmallBannerUrl()
                        getAlertDialogBannerUrl()
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
            }
        } else {
            displayMessage(resources.getString(R.string.internet_msg))
            // Offline, the last stored paths and flags are restored so the live line screen can
            // still show the cached banner; a screen not yet started shows it itself while it
            // sets up its views.
            MatchUrls.bannerAdsPath = preference!!.getString(preference!!.bannerAdsPathKey, null)
            MatchUrls.alertDialogBannerAdsPath = preference!!.getString(preference!!.alertDialogBannerAdsPathKey, null)
            MatchUrls.isAdsVisible = preference!!.preferences.getBoolean(preference!!.adsVisibleKey, false)
            MatchUrls.isFullAdsShow = preference!!.preferences.getBoolean(preference!!.fullAdsVisibleKey, false)

            // Only a fragment that is at least STARTED is refreshed here; a null fragment or an
            // earlier state skips the call.
            liveLineFragment?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }?.showCachedBanner()
        }
    }

    override fun onResume() {
        super.onResume()
        // isPermissionGranted is true only after openSettings, so from then on every resume
        // re-runs the Dexter check, which loads the banners again when both permissions are
        // granted.
        if (isPermissionGranted) {
            askMultiplePermission()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 111 the block runs only on RESULT_OK; request 14 always enters, so a failed
        // or cancelled update can be logged.
        if (resultCode == Activity.RESULT_OK || requestCode == 14) {
            when (requestCode) {
                111 -> {
                    getBannersFromFireStorage()
                }
                14 -> if (resultCode != Activity.RESULT_OK) {
                    Timber.d("Update flow failed! Result code: $resultCode")
                }
            }
        }
    }

    fun getSmallBannerUrl() {
        // An empty bannerAds name skips the lookup; the name is resolved under the Ads folder of
        // the default Storage bucket.
        if (!TextUtils.isEmpty(MatchUrls.bannerAds)) {
            val pathReference: StorageReference = storageRef.child("Ads/" + MatchUrls.bannerAds)
            // Compares the freshly resolved download url with the one stored by
            // storeBannerFileToDevice: equal urls restore the stored file path and show it, while
            // a different or missing stored url triggers a new download. Failures are only logged.
            pathReference.downloadUrl.addOnSuccessListener { uri: Uri ->
                val url = uri.toString()
                val cachedUrl = preference!!.getString(preference!!.bannerAdsUrlKey, null)

                // Reuse the stored banner when its download url has not changed
                if (!TextUtils.isEmpty(cachedUrl)) {
                    if (cachedUrl!!.contentEquals(url)) {
                        MatchUrls.bannerAdsPath = preference!!.getString(preference!!.bannerAdsPathKey, null)

                        // Uses !!, relying on initView having found the fragment.
                        liveLineFragment!!.showCachedBanner()
                    } else {
                        storeBannerFileToDevice(url)
                    }
                } else {
                    storeBannerFileToDevice(url)
                }
            }.addOnFailureListener { exception: Exception ->
                Logger.e("Banner ad Failure" + exception.message)
            }
        }
    }

    fun getAlertDialogBannerUrl() {
        // Same stored-url check as getSmallBannerUrl, for the fullAdsName image; a match only
        // restores the stored path, with no screen to refresh.
        if (!TextUtils.isEmpty(MatchUrls.fullAdsName)) {
            val pathReference: StorageReference = storageRef.child("Ads/" + MatchUrls.fullAdsName)
            pathReference.downloadUrl.addOnSuccessListener { uri: Uri ->
                val url = uri.toString()
                val cachedUrl = preference!!.getString(preference!!.alertDialogBannerAdsUrlKey, null)

                // Reuse the stored banner when its download url has not changed
                if (!TextUtils.isEmpty(cachedUrl)) {
                    if (cachedUrl!!.contentEquals(url)) {
                        MatchUrls.alertDialogBannerAdsPath =
                            preference!!.getString(preference!!.alertDialogBannerAdsPathKey, null)
                    } else {
                        storeAlertDialogBannerFileToDevice(url)
                    }
                } else {
                    storeAlertDialogBannerFileToDevice(url)
                }
            }.addOnFailureListener { exception: Exception ->
                println("Dialog image Failure" + exception.message)
            }
        }
    }

    /**
     * Records the url first, then writes the image to images/dialogCricketFanLiveLine.png under
     * the app's external files directory and copies the same bytes into an app-private file of
     * that name; the external path is what MatchUrls and the preferences keep.
     */
    private fun storeAlertDialogBannerFileToDevice(imgUrl: String) {
        preference!!.putString(preference!!.alertDialogBannerAdsUrlKey, imgUrl)
        val directory = File(applicationContext.getExternalFilesDir(null)?.absolutePath, "images")
        if (!directory.exists()) {
            // mkdir makes a single level, which is enough because getExternalFilesDir creates its
            // own directory.
            directory.mkdir()
        }
        val bannerFile = File(directory, "dialogCricketFanLiveLine.png")
        try {
            // createNewFile returns false when the file already exists; the FileOutputStream below
            // truncates it either way.
            bannerFile.createNewFile()
            Logger.e("Test File path", bannerFile.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.e("Test File path", " IO Exception" + e.localizedMessage)
            Logger.e("Test File path", " Exception" + directory.absolutePath)
        }
        try {
            val fos = FileOutputStream(bannerFile)
            // Use the compress method on the BitMap object to write image to the OutputStream
            var bitmap: Bitmap? = null
            try {
                // The download blocks the calling thread; decodeStream returns null for data it
                // cannot decode as an image.
                val url = URL(imgUrl)
                val conn = url.openConnection()
                conn.connect()
                val `is` = conn.getInputStream()
                val bis = BufferedInputStream(`is`)

                //Convert bis to Bitmap
                bitmap = BitmapFactory.decodeStream(bis)
                bis.close()
                `is`.close()
            } catch (e: IOException) {
                Log.e("CommonUtils", "Error getting bitmap", e)
            }
            // Nothing to store: the url is forgotten, so the next snapshot downloads it again
            if (bitmap == null) {
                fos.close()
                preference!!.putString(preference!!.alertDialogBannerAdsUrlKey, null)
                return
            }
            // PNG is lossless, so the encoder ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            val file = "dialogCricketFanLiveLine.png"
            val outputStream = openFileOutput(file, MODE_PRIVATE)
            // use closes the private file stream even if the write throws.
            outputStream.use { it.write(bannerFile.readBytes()) }
            // Published to MatchUrls and persisted so the offline branch of
            // getBannersFromFireStorage can restore it.
            MatchUrls.alertDialogBannerAdsPath = bannerFile.absolutePath
            preference!!.putString(preference!!.alertDialogBannerAdsPathKey, MatchUrls.alertDialogBannerAdsPath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Logger.e("Test File path", " AlertDialog File not Found Exception" + e.printStackTrace())
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.e("Test File path", "AlertDialog IO Exception" + e.printStackTrace())
        }
    }

    /**
     * Same steps as storeAlertDialogBannerFileToDevice for smallBannerCricketFanLiveLine.png,
     * except the download goes through BitmapUtils, the image is scaled before writing, and the
     * live line fragment is told to show it at the end.
     */
    private fun storeBannerFileToDevice(imgUrl: String) {
        preference!!.putString(preference!!.bannerAdsUrlKey, imgUrl)
        val directory = File(applicationContext.getExternalFilesDir(null)?.absolutePath, "images")
        if (!directory.exists()) {
            directory.mkdir()
        }
        val bannerFile = File(directory, "smallBannerCricketFanLiveLine.png")
        try {
            bannerFile.createNewFile()
            Logger.e("Test File path", bannerFile.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.e("Test File path", " IO Exception" + e.localizedMessage)
            Logger.e("Test File path", " Exception" + directory.absolutePath)
        }
        try {
            val fos = FileOutputStream(bannerFile)
            // Use the compress method on the BitMap object to write image to the OutputStream
            val bitmap: Bitmap? = BitmapUtils.downloadBitmap(imgUrl)
            // Nothing to store: the url is forgotten, so the next snapshot downloads it again
            if (bitmap == null) {
                fos.close()
                preference!!.putString(preference!!.bannerAdsUrlKey, null)
                return
            }
            // Only the scaled banner is written, so the file holds a single image
            val scaleBitmap: Bitmap = BitmapUtils.scaleBitmap(bitmap, 1080, 60)!!
            scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            val file = "smallBannerCricketFanLiveLine.png"
            val outputStream = openFileOutput(file, MODE_PRIVATE)
            outputStream.use { it.write(bannerFile.readBytes()) }
            MatchUrls.bannerAdsPath = bannerFile.absolutePath
            preference!!.putString(preference!!.bannerAdsPathKey, MatchUrls.bannerAdsPath)
            // Called through ?., so a null fragment just skips the refresh.
            liveLineFragment?.showCachedBanner()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Logger.e("Test File path", "File not Found Exception" + e.printStackTrace())
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.e("Test File path", "IO Exception" + e.printStackTrace())
        }
    }

    private fun askMultiplePermission() {
        // Requests both storage permissions together; the report callback decides between loading
        // banners and offering the settings screen.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        // Both checks run independently: a full grant loads banners, and a
                        // permanent denial offers the settings dialog only before the user has
                        // been sent there once.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Logger.e("Permission enabled")
                            getBannersFromFireStorage()
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied && !isPermissionGranted) {
                            Logger.e("Permission isAnyPermissionPermanentlyDenied")
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                            list: List<PermissionRequest>,
                            permissionToken: PermissionToken
                    ) {
                        // Continuing without showing a rationale lets the system prompt appear
                        // again.
                        permissionToken.continuePermissionRequest()
                    }
                }).withErrorListener { error -> Logger.e("There was an error: $error") }.onSameThread().check()
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.alert_title_need_permission))
        builder.setMessage(resources.getString(R.string.alert_title_permission_settings))
        builder.setPositiveButton(resources.getString(R.string.ok)) { dialog: DialogInterface, which: Int ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
            dialog.cancel()
        }
        val alertDialog = builder.create()
        // Outside taps cannot dismiss it, so the user picks OK or Cancel; setCancelable is left
        // unchanged, so back still cancels.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Buttons exist only after show(), so they are fetched and recoloured afterwards.
        val btPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val btNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        btPositive.setTextColor(resources.getColor(R.color.colorPrimaryDark, theme))
        btPositive.setBackgroundColor(resources.getColor(R.color.colorAccent, theme))
        btNegative.setTextColor(resources.getColor(R.color.colorRed, theme))
        btNegative.setBackgroundColor(resources.getColor(R.color.colorAccent, theme))
    }

    // navigating user to app settings
    private fun openSettings() {
        // Set before leaving, so onResume re-checks permissions on return and the settings dialog
        // is not offered again; 111 routes the result to onActivityResult.
        isPermissionGranted = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        Logger.e("Permission navigating to setting")
        startActivityForResult(intent, 111)
    }

    override fun onDestroy() {
        // Only the ad settings listener needs explicit removal; the mobile-number listener is
        // scoped to the activity.
        adsConfigRegistration?.remove()
        super.onDestroy()
    }

    private fun getInfo() {
        // Created before askMultiplePermission, because its granted path reaches
        // getBannersFromFireStorage, which dereferences preference.
        preference = PrefsManager(this)
        askMultiplePermission()
        val count = preference!!.preferences.getInt(preference!!.matchAndSessionAddKey, 0)
        // Passing the activity scopes the listener to it, so Firestore detaches it when the
        // activity stops; EXCLUDE ignores metadata-only changes such as pending-write state.
        documentReferenceMobileNumber.addSnapshotListener(
            this,
            MetadataChanges.EXCLUDE
        ) { snapshot: DocumentSnapshot?, firebaseFirestoreException: FirebaseFirestoreException? ->
            if (firebaseFirestoreException != null) {
                Toast.makeText(this@MainActivity, "Error While Loading !", Toast.LENGTH_LONG)
                    .show()
                Timber.tag("Error Document").d(firebaseFirestoreException.toString())
            } else if (snapshot != null) {
                if (snapshot.exists()) {
                    val callNumber = snapshot.getString("MobileNo")!!
                }
            }
        }
    }

}

/*
 * Reads and writes strings in the app-private SharedPreferences file "cricketfan-Prefs". The key
 * names for the sound, ads and banner settings are exposed as fields, for callers to pass to
 * getString and putString. Nothing is cached here: each call goes to SharedPreferences.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsManager {

    public final Context context;
    public final SharedPreferences preferences;

    public PrefsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.preferences = context.getSharedPreferences("cricketfan-Prefs", Context.MODE_PRIVATE);
        this.matchAndSessionAddKey = "matchAndSessionAdd";
        this.soundKey = "sound";
        this.bannerAdsUrlKey = "BannerAdsURL";
        this.alertDialogBannerAdsUrlKey = "AlertDialogBannerAdsURL";
        this.bannerAdsPathKey = "BannerAdsPath";
        this.alertDialogBannerAdsPathKey = "AlertDialogBannerAdsPath";
        this.adsVisibleKey = "AdsVisible";
        this.fullAdsVisibleKey = "FullAdsVisible";
    }

    public final String matchAndSessionAddKey;
    public final String soundKey;
    public final String bannerAdsUrlKey;
    public final String alertDialogBannerAdsUrlKey;
    public final String bannerAdsPathKey;
    public final String alertDialogBannerAdsPathKey;
    public final String adsVisibleKey;
    public final String fullAdsVisibleKey;

    public final String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent. Android throws ClassCastException if the
        // key holds a value that is not a string.
        return this.preferences.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A following
        // getString sees the value, but a crash just after may lose the write. A null value
        // removes the key.
        this.preferences.edit().putString(key, value).apply();
    }
}

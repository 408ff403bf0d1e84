/*
 * Task success callback that takes a Uri, downloads and decodes the image it points to, and shows
 * it in the MoreFragment banner view. The fragment is kept so that its binding and context can be
 * reached when the task completes.
 */
package app.ads.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.alsavio.cricketfan.ui.more.MoreFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageLoader implements OnSuccessListener{

    public final MoreFragment fragment;

    public BannerImageLoader(MoreFragment moreFragment) {
        fragment=moreFragment;
    }

    // Downloads the banner image from the resolved URL and shows it in the "more" screen
    @Override
    public void onSuccess(Object o) {
        // The task result arrives untyped, so a result that is not a Uri fails this cast with
        // ClassCastException.
        String bannerImageUrl = ((Uri) o).toString();
        Bitmap bitmap = null;
        try {
            URL url = new URL(bannerImageUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // decodeStream returns null instead of throwing when the bytes are not a decodable
            // image, and the null check below catches that case.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (IOException e) {
            // The IOException is logged and not rethrown, so bitmap stays null and the row gets
            // hidden.
            Log.e("CommonUtils", "Error getting bitmap", e);
        }
        // Without an image the ad row is hidden, as BannerImageFailureListener does.
        if (bitmap == null) {
            MoreFragment.getBinding(fragment).linearAdsMore.setVisibility(View.GONE);
            return;
        }
        Context context = fragment.context;
        // Throws NullPointerException when the fragment's context field is null, before any view
        // is changed.
        Intrinsics.checkNotNull(context);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        MoreFragment.getBinding(fragment).imgSmallBannerMore.setImageDrawable(bitmapDrawable);
        MoreFragment.getBinding(fragment).linearAdsMore.setVisibility(View.VISIBLE);

    }
}

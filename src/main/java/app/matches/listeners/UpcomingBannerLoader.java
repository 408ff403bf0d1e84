/*
 * Turns a resolved banner URI into the upcoming-matches screen's small banner. It opens a
 * connection to the URI's text as a URL, decodes the response stream into a bitmap and wraps it in
 * a drawable for the banner view. On success the ads container is made visible. When no bitmap
 * results, the container is hidden, matching the paired failure listener.
 */
package app.matches.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class UpcomingBannerLoader implements OnSuccessListener {

    public UpcomingBannerLoader(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // The success result is cast to Uri, so a result of any other type throws
        // ClassCastException here.
        final Uri uri = (Uri) obj;
        Bitmap bitmap = null;

        String string = uri.toString();

        try {
            URL url = new URL(string);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();
            BufferedInputStream bin = new BufferedInputStream(in);
            // decodeStream returns null, without throwing, when the bytes are not an image it can
            // decode.
            bitmap = BitmapFactory.decodeStream(bin);
            bin.close();
            in.close();
        } catch (IOException e) {
            Log.e("CommonUtils","Error getting bitmap", e);
        }
        // A read error or an undecodable image leaves bitmap null; the container is then hidden
        // as on a failed download.
        if (bitmap == null) {
            UpComingFragment.getBinding(fragment).linearAdsUpcoming.setVisibility(View.GONE);
            return;
        }
        // Resources come from the fragment's stored mContext field and set the drawable's density
        // scaling.
        Resources resource = fragment.mContext.getResources();
        BitmapDrawable newBitmapDrawable = new BitmapDrawable(resource, bitmap);

        // The image is set before the container is made visible, so the container appears already
        // holding the new banner.
        UpComingFragment.getBinding(fragment).smallBanner.setImageDrawable(newBitmapDrawable);
        UpComingFragment.getBinding(fragment).linearAdsUpcoming.setVisibility(View.VISIBLE);
    }

    public final UpComingFragment fragment;
}

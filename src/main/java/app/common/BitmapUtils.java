/*
 * Two independent static bitmap helpers that share no state. downloadBitmap fetches an image over
 * a URL connection and decodes it. Because it does network I/O, it has to run off the main thread.
 * scaleBitmap shrinks a bitmap so that its shorter side fits the smaller requested dimension while
 * its aspect ratio is kept.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {

    /**
     * Returns null when an IOException occurs, which is only logged, and also when BitmapFactory
     * cannot decode the bytes, so callers must check for null.
     */
    public static final Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            urlConnection.connect();
            InputStream in = urlConnection.getInputStream();
            BufferedInputStream bufferedIn = new BufferedInputStream(in);
            bitmap = BitmapFactory.decodeStream(bufferedIn);
            bufferedIn.close();
            in.close();
        } catch (IOException e) {
            Log.e("CommonUtils", "Error getting bitmap", e);
        }
        return bitmap;
    }

    public static final Bitmap scaleBitmap(Bitmap source, int w, int h) {
        Intrinsics.checkNotNullParameter(source, "source");
        // An exact size match returns the same object. Every other path returns a copy, except
        // when copying fails.
        if (source.getHeight() == h && source.getWidth() == w) return source;
        // Only the smaller of w and h is used. The image's shorter side is capped at it and the
        // other side follows the ratio, so the result is generally not w by h.
        int targetMax = Math.min(w, h);

        Bitmap mutableBitmap;
        Bitmap scaledBitmap;
        try {
            // If copy returns null, the following check throws NullPointerException. That, like
            // any exception from copy, falls back to the original bitmap.
            mutableBitmap = source.copy(source.getConfig(), true);
            Intrinsics.checkNotNullExpressionValue(mutableBitmap, "source.copy(source.config, true)");
        } catch (Exception e) {
            return source;
        }

        try {
            // Portrait case. For example, a 1080x1920 source with w=400 and h=600 gives
            // targetMax=400. Since 1080 > 400, the result is 400 wide and
            // (int)(400*1920/1080.0)=711 tall.
            if (mutableBitmap.getHeight() > mutableBitmap.getWidth()) {
                if (mutableBitmap.getWidth() > targetMax)
                    scaledBitmap = Bitmap.createScaledBitmap(
                            mutableBitmap,
                            targetMax,
                            (int) (targetMax * ((double) mutableBitmap.getHeight() /
                                    mutableBitmap.getWidth())),
                            false
                    );
                else
                    return mutableBitmap;
            } else {
                // Landscape and square images cap the height instead, so 1920x1080 with targetMax
                // 400 becomes 711x400. A height already at or below targetMax returns the unscaled
                // copy.
                if (mutableBitmap.getHeight() > targetMax)
                    scaledBitmap = Bitmap.createScaledBitmap(
                            mutableBitmap,
                            (int) (targetMax * ((double) mutableBitmap.getWidth() /
                                    mutableBitmap.getHeight())),
                            targetMax,
                            false
                    );
                else
                    return mutableBitmap;
            }
        } catch (Exception e) {
            // If scaling fails, the mutable copy is returned at its original size.
            return mutableBitmap;
        }
        return scaledBitmap;
    }
}

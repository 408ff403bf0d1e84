package app.livematch.adapter;

import android.graphics.drawable.Drawable;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows the given placeholder drawable in the row's first (index 0) or second (index 1) team logo
 * when resolving the flag URL fails, unless the holder has since been rebound to another match;
 * the exception is ignored.
 */
public final class FlagImageListener implements OnFailureListener {

    public final int index;
    public final LiveMatchAdapter.ViewHolder holder;
    public final Drawable drawable;
    /** The match the holder showed when the flag was requested. */
    public final String matchId;

    public FlagImageListener(int index, LiveMatchAdapter.ViewHolder holder, Drawable drawable) {
        this.index = index;
        this.holder = holder;
        this.drawable = drawable;
        this.matchId = holder.matchId;
    }

    @Override
    public final void onFailure(Exception e) {
        if (!matchId.equals(holder.matchId)) {
            return;
        }
        if (index == 0) {
            holder.imgTeam1Logo.setImageDrawable(drawable);
        } else {
            holder.imgTeam2Logo.setImageDrawable(drawable);
        }
    }
}

package app.livematch.adapter;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Loads the resolved flag URL into the row's first (index 0) or second (index 1) team logo once
 * Firebase Storage returns it, unless the holder has since been rebound to another match.
 */
public final class FlagUriListener implements OnSuccessListener<Uri> {

    public final int index;
    public final LiveMatchAdapter adapter;
    public final LiveMatchAdapter.ViewHolder holder;
    /** The match the holder showed when the flag was requested. */
    public final String matchId;

    public FlagUriListener(int index, LiveMatchAdapter adapter, LiveMatchAdapter.ViewHolder holder) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
        this.matchId = holder.matchId;
    }

    /**
     * The application context ties the Glide request to the app's lifecycle rather than a
     * screen's.
     */
    @Override
    public void onSuccess(Uri uri) {
        if (!matchId.equals(holder.matchId)) {
            return;
        }
        if (index == 0) {
            Glide.with(adapter.context.getApplicationContext()).load(uri).into(holder.imgTeam1Logo);
        } else {
            Glide.with(adapter.context.getApplicationContext()).load(uri).into(holder.imgTeam2Logo);
        }
    }
}

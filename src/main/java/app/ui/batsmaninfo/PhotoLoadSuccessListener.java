/*
 * Loads a player's photo from its download URI into the row's image through Glide, using the
 * application context. It skips the load when the row's tag no longer holds the listener's name,
 * as happens once a recycled row has been rebound to another player.
 */
package app.ui.batsmaninfo;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

public final class PhotoLoadSuccessListener implements OnSuccessListener<Uri> {

    public final BatsmanInfoViewHolder holder;
    public final Context context;
    public final String name;

    @Override
    public void onSuccess(Uri uri) {
        if (!name.equals(holder.itemView.getTag())) {
            return; // the row now shows another player
        }
        // Got the download URL for uri
        Glide.with(context.getApplicationContext()).asDrawable().load(uri).into(holder.imageView);
    }

    public PhotoLoadSuccessListener(BatsmanInfoViewHolder holder, Context context, String name) {
        this.holder = holder;
        this.context = context;
        this.name = name;
    }
}

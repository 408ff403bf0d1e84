/*
 * Shows a fixed drawable in a player row's image when the photo lookup fails. It does so only if
 * the row's view tag still equals the name the listener was created for, so a recycled row keeps
 * its new player's image.
 */
package app.ui.batsmaninfo;

import android.graphics.drawable.Drawable;

import com.google.android.gms.tasks.OnFailureListener;

public final class DrawableFallbackListener implements OnFailureListener {

    public final BatsmanInfoViewHolder holder;
    public final Drawable drawable;
    public final String name;

    @Override
    public final void onFailure(Exception e) {
        if (!name.equals(this.holder.itemView.getTag())) {
            return; // the row now shows another player
        }
        this.holder.imageView.setImageDrawable(this.drawable);
    }

    public DrawableFallbackListener(BatsmanInfoViewHolder holder, Drawable drawable, String name) {
        this.holder = holder;
        this.drawable = drawable;
        this.name = name;
    }
}

/*
 * Caches the photo, name and title views of one player row. They are found by ID once in the
 * constructor, so each later bind reaches them without searching the layout again.
 */
package app.ui.batsmaninfo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public final class BatsmanInfoViewHolder extends RecyclerView.ViewHolder  {

    /**
     * Receives either the downloaded player photo or the placeholder drawable.
     */
    public final RoundedImageView imageView;
    public final MaterialTextView nameView;
    public final MaterialTextView titleView;

    public BatsmanInfoViewHolder(View itemView) {
        super(itemView);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayoutBatsManInfoArrow);

        this.imageView = itemView.findViewById(R.id.imgBatsManInfo);
        this.nameView = itemView.findViewById(R.id.txtBatsmanNameInfo);
        this.titleView = itemView.findViewById(R.id.txtBatsmanTitleInfo);
    }
}

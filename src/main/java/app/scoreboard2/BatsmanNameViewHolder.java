/*
 * Holds the row container and the name, overs and runs text views of one row, each found once by
 * id when the holder is built. WicketScoreAdapter uses this holder for both its header and data
 * rows, so both of those layouts need all four ids.
 */
package app.scoreboard2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

/** [BatsmanNameViewHolder] is a viewholder class
 *
 * @param [itemView] is the row view that holds the layout
 * */
public final class BatsmanNameViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rowLayout;
    public final MaterialTextView nameView;
    public final MaterialTextView oversView;
    public final MaterialTextView runsView;

    public BatsmanNameViewHolder(View itemView) {
        super(itemView);
        rowLayout = itemView.findViewById(R.id.linearBatsManNameScoreBoard);
        nameView = itemView.findViewById(R.id.txtBatsManNameScoreBoard);
        oversView = itemView.findViewById(R.id.txtBatsManOverScoreBoard);
        runsView = itemView.findViewById(R.id.txtBatsManScoreScoreBoard);
    }
}

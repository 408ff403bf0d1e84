/*
 * Holds the context and the seven views of one bowling row, each found once by id, so
 * BowlerScoreAdapter only sets text, alpha and autosize when binding.
 */
package app.scoreboard2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

/** [BowlerViewHolder] is a viewholder class
 *
 * @param [context] is the context used to scale the row's text
 *
 * @param [itemView] is the row view that holds the layout
 * */
public final class BowlerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read by BowlerScoreAdapter for the display metrics that convert the overs text size to sp.
     */
    public final Context context;
    public final LinearLayout rowLayout;
    public final MaterialTextView nameView;
    public final MaterialTextView oversView;
    public final MaterialTextView maidenView;
    public final MaterialTextView runsView;
    public final MaterialTextView wicketsView;
    public final MaterialTextView economyView;

    public BowlerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Header and data rows both build this holder, so each of these ids must exist in both
        // bowler layouts. Otherwise the field is null and the adapter's first setText on it fails.
        this.rowLayout = itemView.findViewById(R.id.linearBowlerNameScoreBoard);
        this.economyView = itemView.findViewById(R.id.txtBowlerERScoreBoard);
        this.maidenView = itemView.findViewById(R.id.txtBowlerMaidenScoreBoard);
        this.nameView = itemView.findViewById(R.id.txtBowlerNameScoreBoard);
        this.oversView = itemView.findViewById(R.id.txtBowlerOpenScoreBoard);
        this.runsView = itemView.findViewById(R.id.txtBowlerRunScoreBoard);
        this.wicketsView = itemView.findViewById(R.id.txtBowlerWicketScoreBoard);
    }
}

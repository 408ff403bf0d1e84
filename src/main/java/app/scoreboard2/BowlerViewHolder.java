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
     * Kept so binding can read the display metrics for text scaling without going through the
     * adapter.
     */
    public final Context context;
    public final LinearLayout rowLayout;
    public final MaterialTextView nameView;
    public final MaterialTextView oversView;
    public final MaterialTextView maidenView;
    public final MaterialTextView runsView;
    public final MaterialTextView wicketsView;
    public final MaterialTextView economyView;

    /**
     * Used by BowlerScoreAdapter for both header and data rows, so both layouts must define all
     * seven ids. A missing id leaves that field null, and binding then fails on it.
     */
    public BowlerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        View findViewById = itemView.findViewById(R.id.linearBowlerNameScoreBoard);
        this.rowLayout = (LinearLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.txtBowlerERScoreBoard);
        this.economyView = (MaterialTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.txtBowlerMaidenScoreBoard);
        this.maidenView = (MaterialTextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.txtBowlerNameScoreBoard);
        this.nameView = (MaterialTextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.txtBowlerOpenScoreBoard);
        this.oversView = (MaterialTextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.txtBowlerRunScoreBoard);
        this.runsView = (MaterialTextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.txtBowlerWicketScoreBoard);
        this.wicketsView = (MaterialTextView) findViewById7;
    }
}

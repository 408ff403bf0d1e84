package app.scoreboard2;

import android.view.View;

import app.model.stats.ScoreBoardModel;

/** [ScoreClickListener] expands or collapses an innings row.
 *
 * @param [index] is 0 for a tap on the wickets summary and 1 for a tap on the arrow; both toggle
 * @param [position] is the row's adapter position
 * @param [holder] is the innings row to toggle
 * @param [model] is the row's scores, which decide the sections shown when expanded
 * */
public final class ScoreClickListener implements View.OnClickListener {
    public final int index;
    public final int position;
    public final InningsViewHolder holder;
    public final ScoreBoardModel model;

    public ScoreClickListener(int index, int position, InningsViewHolder holder, ScoreBoardModel model) {
        this.index = index;
        this.position = position;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (holder.isExpanded()) {
            holder.collapseItem(holder.context);
        } else {
            holder.expandItem(holder.context, position, model);
        }
    }
}

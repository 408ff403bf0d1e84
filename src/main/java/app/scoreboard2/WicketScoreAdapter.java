/*
 * Binds the wickets list of one innings, one row per entry, each with a name, a score and an over.
 * Position 0 uses a header layout, but both types build BatsmanNameViewHolder, and every position,
 * the first included, is bound from the OverSummary at its index. Names ending in '*' are dimmed,
 * and the name text autosizes up to the runs column's size.
 */
package app.scoreboard2;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.cricketfan.R;

import java.util.ArrayList;

import kotlin.math.MathKt;

import app.model.stats.OverSummary;

/** [WicketScoreAdapter] is a tool which binds the scoreboard stats in the card view.
 *
 * @param [context] is the context used to scale the row's text
 * @param [wickets] is an ArrayList which stores the info of the wickets
 * */
public final class WicketScoreAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<OverSummary> wickets;


    public static final int TYPE_NAME = 0;
    public static final int TYPE_DATA = 1;

    public WicketScoreAdapter(
            Context context,
            ArrayList<OverSummary> wickets) {

        this.context = context;
        this.wickets = wickets;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return wickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header; this code chooses the layout in onCreateViewHolder.
        return position == 0 ? TYPE_NAME : TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup childViewGroup, int viewType) {
        if (viewType == TYPE_NAME) {
            View view = inflater.inflate(R.layout.row_score_board_child_batsman_name, childViewGroup, false);
            return new BatsmanNameViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.row_score_board_child_batsman, childViewGroup, false);
            return new BatsmanNameViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        BatsmanNameViewHolder holder = (BatsmanNameViewHolder) viewHolder;
        OverSummary wicket = wickets.get(position);
        // Null entries are skipped, so a recycled holder keeps its previous texts.
        if (wicket != null) {
            holder.nameView.setText(wicket.name);
            holder.runsView.setText(wicket.score);
            holder.oversView.setText(wicket.over);

            // Rows whose name carries a '*' are dimmed
            if (wicket.name.endsWith("*")) {
                holder.rowLayout.setAlpha(0.4f);
            } else {
                // Restores full opacity that a recycled holder may have kept from a dimmed row.
                holder.rowLayout.setAlpha(1f);
            }

            // Scaling by scaled density
            int maxTextSize = MathKt.roundToInt(holder.runsView.getTextSize() / context.getResources()
                    .getDisplayMetrics().scaledDensity);
            // For example, a runs text of 48 px at scaledDensity 3 gives 16 sp, so the name
            // autosizes through 5, 7, 9, 11, 13 and 15 sp; the name is the only autosized column.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.nameView, 5, maxTextSize, 2, TypedValue.COMPLEX_UNIT_SP);
        }
    }
}

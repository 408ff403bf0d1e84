/*
 * Binds one innings' bowling figures into a RecyclerView. Position 0 uses a header layout and the
 * other positions use a data layout. Both types become BowlerViewHolder, and every position, the
 * first included, is bound from the ScoreSummary at its index, so both layouts need the same view
 * ids. Null entries are skipped and keep whatever a recycled holder last showed.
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

import app.model.stats.ScoreSummary;

/** [BowlerScoreAdapter] is a tool which binds the bowling stats in the card view.
 *
 * @param [context] is the context used to create the view holders
 * @param [bowlers] is an ArrayList which stores the info of the bowlers
 * */
public final class BowlerScoreAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    public final LayoutInflater inflater;
    public final ArrayList<ScoreSummary> bowlers;

    public static final int TYPE_NAME = 0;
    public static final int TYPE_DATA = 1;

    public BowlerScoreAdapter(
            Context context,
            ArrayList<ScoreSummary> bowlers) {
        this.bowlers = bowlers;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header; the two codes choose the layout in onCreateViewHolder.
        return position == 0 ? TYPE_NAME : TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup childViewGroup, int viewType) {
        if (viewType == TYPE_NAME) {
            View view = inflater.inflate(R.layout.row_score_board_child_bowler_name, childViewGroup, false);
            return new BowlerViewHolder(context, view);
        } else {
            View view = inflater.inflate(R.layout.row_score_board_child_bowler, childViewGroup, false);
            return new BowlerViewHolder(context, view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        BowlerViewHolder holder = (BowlerViewHolder) viewHolder;
        ScoreSummary bowler = bowlers.get(position);
        if (bowler != null) {
            holder.nameView.setText(bowler.name);
            holder.oversView.setText(bowler.overs);
            holder.maidenView.setText(bowler.maidens);
            holder.runsView.setText(bowler.runs);
            holder.wicketsView.setText(bowler.wickets);
            holder.economyView.setText(bowler.economy);

            // Rows whose name carries a '*' are dimmed
            if (bowler.name.endsWith("*")) {
                holder.rowLayout.setAlpha(0.4f);
            } else {
                // Restores full opacity that a recycled holder may have kept from a dimmed row;
                // name must be non-null for the check above.
                holder.rowLayout.setAlpha(1f);
            }

            // Text size in pixels divided by scaledDensity gives sp. For example, an overs text of
            // 36 px at scaledDensity 3 gives 12 sp, so the name and economy columns autosize
            // through 5, 7, 9 and 11 sp.
            final int maxTextSize = MathKt.roundToInt(holder.oversView.getTextSize() / holder.context.getResources()
                    .getDisplayMetrics().scaledDensity);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.nameView, 5, maxTextSize, 2, TypedValue.COMPLEX_UNIT_SP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.economyView, 5, maxTextSize, 2, TypedValue.COMPLEX_UNIT_SP);
        }
    }
}

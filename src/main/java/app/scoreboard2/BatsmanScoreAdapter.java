/*
 * Binds one innings' batting card into a RecyclerView. Position 0 is a header row, inflated from
 * its own layout and left unbound. Every later position shows the BattingScore at the same index.
 * Each data row fills seven text views, hides the extra-info line when it is empty, picks a
 * background by whether the name holds a '*', and autosizes the name and strike-rate text up to
 * the sixes column's size. Item 0 of the list is counted but never read, so the listed batsmen
 * start at index 1.
 */
package app.scoreboard2;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

import java.util.ArrayList;

import kotlin.math.MathKt;

import app.model.stats.BattingScore;

/** [BatsmanScoreAdapter] is a tool which binds the batting scores in the card view.
 *
 * @param [context] is the context used for colours and text scaling
 * @param [scoreDataModelArrayList] is an ArrayList which stores the info of the batsmen's scores
 * */
public final class BatsmanScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * [battingItems] is a ArrayList which stores the batsman scoreCard.
     */
    public ArrayList<BattingScore> battingItems;
    /**
     * Used only in onBindViewHolder, for the highlight colour and for the display metrics that
     * turn pixels into sp.
     */
    public Context context;

    /**
     * Holds the eight views of a data row, looked up once by id so that each bind only sets text
     * and styling.
     */
    public static final class BatsmanViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public MaterialTextView nameView;
        public MaterialTextView otherInfoView;
        public MaterialTextView runsView;
        public MaterialTextView ballsView;
        public MaterialTextView foursView;
        public MaterialTextView sixesView;
        public MaterialTextView strikeRateView;

        public BatsmanViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.linearBatsMan1ScoreBoard);
            nameView = itemView.findViewById(R.id.txtBatsmanNameScoreBoard);
            otherInfoView =
                    itemView.findViewById(R.id.txtBatsmanOtherInfoScoreBoard);
            runsView = itemView.findViewById(R.id.txtRScoreBoard);
            ballsView = itemView.findViewById(R.id.txtBScoreBoard);
            foursView = itemView.findViewById(R.id.txt4sScoreBoard);
            sixesView = itemView.findViewById(R.id.txt6sScoreBoard);
            strikeRateView = itemView.findViewById(R.id.txtSRScoreBoard);
        }
    }

    /**
     * Holder for the header row; the header layout is shown as inflated, since onBindViewHolder
     * sets nothing on it.
     */
    public static final class NameHeaderViewHolder extends RecyclerView.ViewHolder {
        public NameHeaderViewHolder(View itemView) {
            super(itemView);
            LinearLayout rowLayout = itemView.findViewById(R.id.linearBatsMan1ScoreBoard);
        }
    }

    /**
     * The list is kept by reference, not copied, so changes to it reach the rows only after the
     * adapter is notified.
     */
    public BatsmanScoreAdapter(Context context, ArrayList<BattingScore> scoreDataModelArrayList) {
        this.context = context;
        this.battingItems = scoreDataModelArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_NAME : TYPE_SCORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NAME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_score_board_child_name, parent, false
            );
            return new NameHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_score_board_child, parent, false
            );
            return new BatsmanViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Counts index 0 too, since that position becomes the header row.
        return battingItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are skipped here, so a header-type holder is never cast to
        // BatsmanViewHolder.
        if (holder.getItemViewType() != TYPE_NAME) {
            BattingScore battingItem = battingItems.get(position);
            BatsmanViewHolder batsmanHolder = (BatsmanViewHolder) holder;
            batsmanHolder.nameView.setText(battingItem.name);
            batsmanHolder.otherInfoView.setText(battingItem.otherInfo);
            batsmanHolder.ballsView.setText(battingItem.balls);
            batsmanHolder.runsView.setText(battingItem.runs);
            batsmanHolder.foursView.setText(battingItem.fours);
            batsmanHolder.sixesView.setText(battingItem.sixes);
            batsmanHolder.strikeRateView.setText(battingItem.strikeRate);
            // Both branches are needed because a recycled holder may still hide this line from an
            // earlier row.
            if (TextUtils.isEmpty(battingItem.otherInfo)) {
                batsmanHolder.otherInfoView.setVisibility(View.GONE);
            } else {
                batsmanHolder.otherInfoView.setVisibility(View.VISIBLE);
            }

            // Rows whose name carries a '*' get a different background
            if (battingItem.name.contains("*")) {
                batsmanHolder.rowLayout.setBackgroundColor(context.getColor(R.color.colorBgNo));
            } else {
                // Restores the card background, since a recycled holder may still carry the
                // highlight colour; name must be non-null for the check above.
                batsmanHolder.rowLayout.setBackgroundResource(R.drawable.bg_card_color);
            }

            // Autosize up to the sixes column's text size in sp; that column is not autosized, so the
            // maximum stays the same from bind to bind
            int nameMaxSize = MathKt.roundToInt(batsmanHolder.sixesView.getTextSize() / context.getResources()
                    .getDisplayMetrics().scaledDensity);
            // Autosizes from 5 up to nameMaxSize in steps of 2. The maximum must exceed 5 or this
            // throws IllegalArgumentException.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    batsmanHolder.nameView, 5, nameMaxSize, 2, TypedValue.COMPLEX_UNIT_SP
            );

            // Same conversion as for the name: a 42 px sixes text at scaledDensity 3 gives 14 sp,
            // so the strike rate steps through 5, 7, 9, 11 and 13 sp.
            int strikeRateMaxSize = MathKt.roundToInt(batsmanHolder.sixesView.getTextSize()
                    / context.getResources().getDisplayMetrics().scaledDensity);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    batsmanHolder.strikeRateView,
                    5,
                    strikeRateMaxSize,
                    2,
                    TypedValue.COMPLEX_UNIT_SP
            );
        }
    }

    /**
     * View-type codes returned by getItemViewType; only position 0 gets TYPE_NAME.
     */
    private static final int TYPE_NAME = 0;
    private static final int TYPE_SCORE = 1;
}

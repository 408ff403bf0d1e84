/*
 * Binds each innings of a match as one expandable card. The card shows the team name, the extras
 * line, and three nested lists for batting, bowling and wickets; each list is shown only when it
 * holds more than its header entry. On every bind the card also attaches Firestore snapshot
 * listeners to the two team score documents of the match named by documentId. onViewRecycled calls
 * removeScoreListeners again when the row is recycled. The expanded state is read from
 * InningsViewHolder and re-applied on each bind.
 */
package app.scoreboard2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.alsavio.cricketfan.R;

import java.util.ArrayList;

import app.model.stats.ScoreBoardModel;

/** [ScoreParentAdapter] is a tool which binds the innings scorecards in the card view.
 *
 * @param [context] is the context passed to the view holders
 * @param [scoreModelArrayList] is an ArrayList of class ScoreBoardModel which stores the info of the scores
 * @param [documentId] is a string which stores the documentID
 * */
public final class ScoreParentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<ScoreBoardModel> inningsScores;
    /**
     * Forms the middle of both Firestore paths, so it must be a single path segment; document()
     * needs an even number of segments.
     */
    public String documentId;

    public ScoreParentAdapter(
            Context context,
            ArrayList<ScoreBoardModel> scoreModelArrayList,
            String documentId
            ) {
        this.context = context;
        this.inningsScores = scoreModelArrayList;
        this.documentId = documentId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return inningsScores.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_score_board_parent, parent, false);
        return new InningsViewHolder(view, this.context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        InningsViewHolder holder = (InningsViewHolder) viewHolder;
        ScoreBoardModel scoreModel = inningsScores.get(position);
        holder.teamNameView.setText(scoreModel.teamName);

        // For a documentId of m1 this gives MatchList/m1/LiveMatch/ScoreTeam1, which is four
        // segments.
        DocumentReference scoreCard1 = holder.fireStore.document("MatchList/" +
                documentId +
                "/LiveMatch/ScoreTeam1"
        );

        DocumentReference scoreCard2 = holder.fireStore.document("MatchList/" +
                documentId +
                "/LiveMatch/ScoreTeam2"
        );

        // Each bind replaces the holder's pair of listeners; the first argument, 0 or 1, tells
        // team 1 from team 2.
        holder.removeScoreListeners();
        // Both documents are watched from every innings row, whatever its position; the row's
        // position is passed along with the team index.
        holder.scoreListeners.add(scoreCard1.addSnapshotListener(new ScoreTeamListener(0, position, holder)));
        holder.scoreListeners.add(scoreCard2.addSnapshotListener(new ScoreTeamListener(1, position, holder)));

        // A fresh layout manager and animator are set on each bind, replacing the ones a recycled
        // holder carried.
        LinearLayoutManager layoutManagerPlayer = new LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false);
        holder.childRecycler.setLayoutManager(layoutManagerPlayer);
        holder.childRecycler.setItemAnimator(new DefaultItemAnimator());

        // More than one entry is needed because BatsmanScoreAdapter turns index 0 into a header; a
        // list holding only that entry hides the batting list.
        if(scoreModel.scoreDataList.size() > 1) {
            holder.childRecycler.setVisibility(View.VISIBLE);
            holder.childRecycler.setAdapter(
                    new BatsmanScoreAdapter(holder.context, scoreModel.scoreDataList));
        }
        else
            holder.childRecycler.setVisibility(View.GONE);

        // The extras text is shown in extrasCard, which is hidden when the text is null or empty.
        if(TextUtils.isEmpty(scoreModel.extras)){
            holder.extrasCard.setVisibility(View.GONE);
        }
        else{
            holder.extrasView.setText(scoreModel.extras);
            holder.extrasCard.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManagerBowler = new LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManagerWickets = new LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false);

        holder.bowlerRecycler.setLayoutManager(layoutManagerBowler);
        holder.bowlerRecycler.setItemAnimator(new DefaultItemAnimator());
        // Same header rule as the batting list, but here the whole bowling section is hidden, not
        // just the list. When the section is hidden, the recycler keeps any adapter from an
        // earlier bind.
        if(scoreModel.bowlersList.size() > 1) {
            holder.bowlerRecycler
                    .setAdapter(new BowlerScoreAdapter(holder.context, scoreModel.bowlersList));
            holder.bowlerLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.bowlerLayout.setVisibility(View.GONE);
        holder.wicketsRecycler.setLayoutManager(layoutManagerWickets);
        holder.wicketsRecycler.setItemAnimator(new DefaultItemAnimator());
        // The wickets list follows the same rule, with index 0 as the header row of
        // WicketScoreAdapter.
        if(scoreModel.wicketsList.size() > 1) {
        holder.wicketsRecycler.setAdapter(
                new WicketScoreAdapter(holder.context, scoreModel.wicketsList));
            holder.wicketsLayout.setVisibility(View.VISIBLE);
        }
        else
            holder.wicketsLayout.setVisibility(View.GONE);

        // A rebind after a live change keeps an open innings open
        if (holder.isExpanded()) holder.expandItem(holder.context, position, scoreModel);
        else holder.collapseItem(holder.context);

        // The first argument, 0 for the summary row and 1 for the arrow, tells the shared listener
        // class which view was tapped; both listeners get the current position and model.
        holder.wicketsSummaryLayout.setOnClickListener(
                new ScoreClickListener(0, position, holder, scoreModel)
        );
        holder.arrowExpand.setOnClickListener(
                new ScoreClickListener(1, position, holder, scoreModel)
        );
    }

    /**
     * Runs when RecyclerView recycles the row, so the snapshot listeners added in onBindViewHolder
     * are removed before the holder is reused.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((InningsViewHolder) holder).removeScoreListeners();
    }

}

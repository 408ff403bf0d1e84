/*
 * Binds one header row per squad, showing the team name above a nested list of that squad's
 * players. Each bind gives the nested list a new vertical layout manager and, for squads of more
 * than one player, a new player adapter, then resets the row to collapsed. Taps on the header or
 * its arrow then toggle the holder's expanded state.
 */
package app.ui.batsmaninfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

import app.ui.squads.SquadModel;

import java.util.ArrayList;

public final class TeamSquadAdapter extends RecyclerView.Adapter<TeamHeaderViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    public final ArrayList<SquadModel> squadsModelArrayList;
    public String documentId;

    public TeamSquadAdapter(Context context, ArrayList<SquadModel> squadsModelArrayList, String documentId) {
        this.context = context;
        this.documentId = documentId;

        this.inflater = LayoutInflater.from(this.context);
        this.squadsModelArrayList = squadsModelArrayList;
    }

    @Override
    public TeamHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate
                (R.layout.row_batsman_info_parent, parent, false
                );


        return new TeamHeaderViewHolder(view, this.context
        );
    }

    @Override
    public void onBindViewHolder(final TeamHeaderViewHolder holder, final int position) {

            final SquadModel squadsModel = this.squadsModelArrayList.get(position);
            MaterialTextView teamName;
            String teamNameText;
            // A null or empty squad name shows as blank text, so a recycled row never keeps the
            // previous team's name.
            if (TextUtils.isEmpty(squadsModel.name)) {
                teamName = holder.teamName;
                teamNameText = ""
                ;
            } else {
                teamName = holder.teamName;
                teamNameText = squadsModel.name
                ;
            }
            teamName.setText(teamNameText);



            // A fresh manager is made on every bind, since a RecyclerView layout manager cannot be
            // shared between two lists.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false);

            RecyclerView childList = holder.childList;
            if (childList != null) {

                childList.setLayoutManager(mLayoutManager);

                holder.childList.setItemAnimator(new DefaultItemAnimator());

                holder.childList.setNestedScrollingEnabled(false);

                // For example, a squad of 11 players gets its own adapter and a visible list,
                // while a squad of 1 leaves the list hidden, matching the rule in expand.
                if (squadsModel.players.size() > 1) {

                    holder.childList.setAdapter(new BatsmanInfoAdapter(holder.context, squadsModel.players)
                    );

                    holder.childList.setVisibility(View.VISIBLE);
                } else {
                    holder.childList.setVisibility(View.GONE);
                }
            }

            // Every bind starts collapsed, so expansion state is not carried over when a holder is
            // reused; collapse also hides the nested list made visible just above.
            holder.collapse(holder.context);
            // Header and arrow share the same toggle: a tap collapses an expanded row or expands a
            // collapsed one, using the squad captured at bind time.
            holder.teamLayout.setOnClickListener(view -> {
                if (holder.expanded) {
                    holder.collapse(holder.context);
                } else {
                    TeamHeaderViewHolder.expand(holder, holder.context, position, squadsModel);
                }
            });

            holder.arrowView.setOnClickListener(view -> {
                if (holder.expanded) {
                    holder.collapse(holder.context);
                } else {
                    TeamHeaderViewHolder.expand(holder, holder.context, position, squadsModel);
                }
            });

    }

    @Override
    public int getItemCount() {
        return this.squadsModelArrayList.size();
    }

}

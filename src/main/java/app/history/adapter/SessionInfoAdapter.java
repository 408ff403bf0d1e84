/*
 * Outer RecyclerView adapter with one item per SessionInfo, each showing a team name above a
 * nested vertical list of that team's session entries. onCreateViewHolder always inflates the same
 * layout, so every holder is a TeamHeaderViewHolder. Its constructor sets up the nested
 * RecyclerView with a linear layout manager built from this adapter's context. onBindViewHolder
 * then gives the nested list a fresh SessionHistoryAdapter over the team's entry list.
 */
package app.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

import java.util.ArrayList;
import java.util.Objects;

import app.shared.Marker;
import app.history.model.SessionInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SessionInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<SessionInfo> sessionInfoModels;
    public final Marker host;
    /**
     * Read by each TeamHeaderViewHolder when it is constructed, and passed on to every nested
     * SessionHistoryAdapter.
     */
    public Context context;

    public SessionInfoAdapter( final Context context,
                               final ArrayList<SessionInfo> sessionInfoModelArrayList,
                               final Marker host ) {
        super();
        Intrinsics.checkNotNullParameter( context, "context" );
        Intrinsics.checkNotNullParameter( sessionInfoModelArrayList, "sessionInfoModelArrayList" );
        Intrinsics.checkNotNullParameter( host, "host" );
        this.context = context;
        sessionInfoModels = sessionInfoModelArrayList;
        this.host = host;

    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup viewGroup, final int viewType ) {
        Intrinsics.checkNotNullParameter( viewGroup, "viewGroup" );
        final View view = LayoutInflater.from( viewGroup.getContext() ).inflate(
                R.layout.row_session_history_live_header_list_item, viewGroup, false);
        return new TeamHeaderViewHolder( view );
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder( @NonNull final RecyclerView.ViewHolder viewHolder, final int i ) {
        // The cast comes before the null check; it holds because onCreateViewHolder only ever
        // creates TeamHeaderViewHolder instances.
        final TeamHeaderViewHolder teamHeaderViewHolder = (TeamHeaderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter( teamHeaderViewHolder, "viewHolder" );
        final SessionInfo model = sessionInfoModels.get( i );
        teamHeaderViewHolder.teamName.setText( model.teamName );
        // When the team has no entries, this call leaves the nested list's adapter unchanged.
        if ( model.sessionEntries.size() > 0 ) {
            // A new adapter is built on every bind, sharing the model's entry list by reference.
            final SessionHistoryAdapter sessionHistoryAdapter = new SessionHistoryAdapter(
                    context, model.sessionEntries );
            // The constructor tolerates a missing nested RecyclerView, but here a missing one
            // throws NullPointerException.
            Objects.requireNonNull( teamHeaderViewHolder.recyclerView )
                    .setAdapter( sessionHistoryAdapter );
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return sessionInfoModels.size();
    }

    /**
     * ViewHolder for a row that shows a team name above its nested session
     * history list
     */
    public final class TeamHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Team name label
         */
        public MaterialTextView teamName;
        /**
         * Nested list of session history entries
         */
        public RecyclerView recyclerView;

        /**
         * As an inner class, the holder reads the outer adapter's context for its layout manager.
         */
        @SuppressWarnings("ConstantConditions")
        public TeamHeaderViewHolder( @NonNull final View itemView ) {
            super( itemView );
            teamName = itemView.findViewById( R.id.txtTeamName );
            recyclerView = itemView.findViewById( R.id.recyclerViewSessionHistory );
            // The nested list is configured only when the inflated layout contains it.
            if ( recyclerView != null ) {
                final LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager( context );
                recyclerView.setLayoutManager( linearLayoutManager );

                recyclerView.setItemAnimator( new DefaultItemAnimator() );

                // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
                // relayout on them.
                recyclerView.setHasFixedSize( true );
            }
        }
    }

}

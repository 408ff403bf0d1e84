package app.ui.batsmaninfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.alsavio.cricketfan.R;

import app.ui.squads.SquadModel;

/**
 * Header row for one team. expanded starts false, and each bind calls collapse, so recycled rows
 * start closed.
 */
public final class TeamHeaderViewHolder extends RecyclerView.ViewHolder  {

    public ImageView arrowView;
    public RecyclerView childList;
    public MaterialTextView teamName;
    public final LinearLayout teamLayout;
    public boolean expanded;
    public Context context;

    /**
     * Marks the row collapsed, shows the expand arrow and hides the player list.
     */
    public final void collapse(Context context) {
        this.expanded = false;
        this.arrowView.setImageDrawable(context.getDrawable(R.drawable.arrow_expand));
        this.childList.setVisibility(View.GONE);
    }

    // Shows the player list only when the squad has more than one player
    public static final void expand(TeamHeaderViewHolder holder, Context context, int position, SquadModel squadsModel) {
        holder.expanded = true;
        holder.arrowView.setImageDrawable(context.getDrawable(R.drawable.arrow_collapse));
        // A squad with zero or one player stays hidden even while expanded.
        holder.childList.setVisibility(squadsModel.players.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The context is kept for drawable lookups and for the nested player adapter created on bind.
     */
    public TeamHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        FirebaseFirestore.getInstance();

        this.arrowView = itemView.findViewById(R.id.imgArrowExpandBatsManInfo);
        this.childList = itemView.findViewById(R.id.recyclerViewChildBatsManInfo);
        this.teamName = itemView.findViewById(R.id.txtTeamNameBatsManInfo);
        this.teamLayout = itemView.findViewById(R.id.linearBatsManTeamInfo);
    }
}

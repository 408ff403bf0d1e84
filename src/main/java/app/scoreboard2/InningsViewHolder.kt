/*
 * Holds the views of one innings row in a scoreboard list and switches it between a collapsed
 * header and an expanded view of its sections. expandItem sets isExpanded and shows the extras
 * card and the child, bowler and wickets sections according to the bound ScoreBoardModel.
 * collapseItem hides all four and swaps the arrow icon back. Firestore listener registrations made
 * during a bind are collected in scoreListeners, and removeScoreListeners detaches them, so
 * calling it before a rebind stops the previous bind's listeners from firing.
 */
package app.scoreboard2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.stats.ScoreBoardModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.alsavio.cricketfan.R

class InningsViewHolder(itemView: View, @JvmField val context: Context) : RecyclerView.ViewHolder(itemView) {
    private val ballBoardLayout: LinearLayout = itemView.findViewById(R.id.linearBallScoreBoard)
    @JvmField
    val bowlerLayout: LinearLayout = itemView.findViewById(R.id.linearBowlerScoreBoard)
    @JvmField
    val wicketsSummaryLayout: LinearLayout = itemView.findViewById(R.id.linearScoreBoardName)
    private val wicketBoardLayout: LinearLayout = itemView.findViewById(R.id.linearWicketScoreBoard)
    @JvmField
    val wicketsLayout: LinearLayout = itemView.findViewById(R.id.linearWicketsScoreBoard)
    @JvmField
    val arrowExpand: ImageView = itemView.findViewById(R.id.imgArrowExpand)
    @JvmField
    val extrasCard: MaterialCardView = itemView.findViewById(R.id.materialCardExtras)
    @JvmField
    val bowlerRecycler: RecyclerView = itemView.findViewById(R.id.recyclerViewBowlerScoreBoard)
    @JvmField
    val childRecycler: RecyclerView = itemView.findViewById(R.id.recyclerViewChildScoreBoard)
    @JvmField
    val wicketsRecycler: RecyclerView = itemView.findViewById(R.id.recyclerViewWicketsScoreBoard)
    var teamName = ""
    var teamScore = ""
    var overs = ""
    var wicketsText = ""
    @JvmField
    val fireStore = FirebaseFirestore.getInstance()
    @JvmField
    var teamNameView: MaterialTextView = itemView.findViewById(R.id.txtTeamNameScoreBoard)
    @JvmField
    val extrasView: MaterialTextView = itemView.findViewById(R.id.txtExtras)
    @JvmField
    var teamScoreView: MaterialTextView = itemView.findViewById(R.id.txtTeamScoreBoard)
    /**
     * Only expandItem and collapseItem set this, so it always matches the arrow icon and section
     * visibility that were applied last.
     */
    var isExpanded = false
    // The live score listeners of the current bind
    @JvmField
    val scoreListeners = ArrayList<ListenerRegistration>()

    /**
     * Removing each registration stops its snapshot callbacks. Clearing afterwards keeps a second
     * call from removing the same registrations again and leaves the list empty for the next bind.
     */
    fun removeScoreListeners() {
        scoreListeners.forEach { it.remove() }
        scoreListeners.clear()
    }

    // Sections with at most one entry stay hidden when expanded
    fun expandItem(context: Context?, position: Int, model: ScoreBoardModel) {
        isExpanded = true
        // Callers must pass a non-null context, because the !! throws on null.
        arrowExpand.setImageDrawable(context!!.getDrawable(R.drawable.arrow_collapse))
        // TextUtils.isEmpty also treats null as empty, so missing extras hide the extras card.
        if (TextUtils.isEmpty(model.extras)) {
            extrasCard.visibility = View.GONE
        } else {
            extrasCard.visibility = View.VISIBLE
            extrasView.text = model.extras
        }
        // A list of size 1 gives 1 > 1 false, so a single entry hides the child list exactly as an
        // empty list does; two or more entries show it.
        if (model.scoreDataList.size > 1) {
            childRecycler.visibility = View.VISIBLE
        } else {
            childRecycler.visibility = View.GONE
        }
        if (model.bowlersList.size > 1) {
            bowlerLayout.visibility = View.VISIBLE
        } else {
            bowlerLayout.visibility = View.GONE
        }
        if (model.wicketsList.size > 1) {
            wicketsLayout.visibility = View.VISIBLE
        } else {
            wicketsLayout.visibility = View.GONE
        }
    }

    /**
     * Hides the same four sections that expandItem may show, whatever the model holds, so
     * collapsing needs no model; the context must be non-null for the !! below.
     */
    fun collapseItem(context: Context?) {
        isExpanded = false
        arrowExpand.setImageDrawable(context!!.getDrawable(R.drawable.arrow_expand))
        childRecycler.visibility = View.GONE
        extrasCard.visibility = View.GONE
        bowlerLayout.visibility = View.GONE
        wicketsLayout.visibility = View.GONE
    }
}

/*
 * Shows a live two-team scoreboard for one match by listening to seven Firestore documents under
 * MatchList/<matchId>/ScoreCard and merging them into two ScoreBoardModel objects, one per team.
 * The match id comes from the activity intent, onActivityCreated turns it into document
 * references, and initProgressBar binds a ScoreParentAdapter to the shared scores list. onStart
 * attaches one ScoreSnapshotListener per document, each keyed by an index from 0 to 6, and after a
 * short delay adds both team models to scores. Each snapshot rebuilds one batting, bowling or
 * wicket list, or the extras, puts a null entry at position 0, stores the result on the matching
 * team model and notifies the adapter. onStop removes these registrations and the listeners held
 * by the visible rows.
 */
package app.scoreboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.common.AppConstants
import app.databinding.ScoreBoardBindingBase
import app.model.stats.BattingScore
import app.model.stats.OverSummary
import app.model.stats.ScoreBoardModel
import app.model.stats.ScoreSummary
import app.scoreboard2.InningsViewHolder
import app.scoreboard2.ScoreParentAdapter
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.alsavio.cricketfan.R
import java.util.Objects
import timber.log.Timber

/**
 * Setup is spread over onCreate, onActivityCreated, initProgressBar and onStart, so the order in
 * which the base class and the lifecycle call them matters.
 */
class ScoreBoardFragment : BaseFragment(){

    /**
     * Assigned only in initProgressBar. showScoreBoard and onStop read it, so calling either one
     * before initProgressBar throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ScoreBoardBindingBase
    override fun getResource(): Int {
        return R.layout.fragment_score_board
    }

    /**
     * These three base hooks are left empty. The setup they might hold is done in the lifecycle
     * overrides below.
     */
    override fun initView() {}
    override fun observeData() {}
    override fun handleListener() {}

    /**
     * Stays null until initProgressBar runs. The delayed block in onStart checks it, and the
     * listeners use ?. so they skip the notify while it is null.
     */
    private var adapter: ScoreParentAdapter? = null
    /**
     * Is null when the intent has no "documentId" extra. In that case onActivityCreated builds no
     * references.
     */
    private var matchId: String? = null
    /**
     * Hold the last Extra1 and Extra2 strings read from the Extra document, and are copied onto
     * team1Score and team2Score.
     */
    private var extra1: String? = null
    private var extra2: String? = null
    /**
     * These seven references are built together in onActivityCreated. onStart dereferences every
     * one with !!, so a non-null matchId is needed before onStart.
     */
    private var scoreTeam1Ref: DocumentReference? = null
    private var scoreTeam2Ref: DocumentReference? = null
    private var extraRef: DocumentReference? = null
    private var bowlerList1Ref: DocumentReference? = null
    private var bowlerList2Ref: DocumentReference? = null
    private var wicketList1Ref: DocumentReference? = null
    private var wicketList2Ref: DocumentReference? = null
    private val delayMillis = 150L // Delay in milliseconds
    private val registrations = ArrayList<ListenerRegistration>() // removed in onStop



    private val firestore = FirebaseFirestore.getInstance()
    /**
     * onStart replaces both models with new instances. A listener writes into whichever instance
     * is current when its snapshot arrives.
     */
    private var team1Score: ScoreBoardModel = ScoreBoardModel()
    private var team2Score: ScoreBoardModel = ScoreBoardModel()
    /**
     * Handed to the adapter in initProgressBar. After that it is only cleared and added to, never
     * reassigned.
     */
    private var scores: ArrayList<ScoreBoardModel>  = arrayListOf()
    /**
     * Each list is cleared and refilled whenever its document changes, and then gets a null at
     * index 0. For example, a ScoreTeam1 array with two rows leaves batsmen1 as [null, A, B], so
     * its size is the row count plus one.
     */
    private var batsmen1: ArrayList<BattingScore?> = arrayListOf()
    private var batsmen2: ArrayList<BattingScore?> = arrayListOf()
    private var bowlers1: ArrayList<ScoreSummary?> = arrayListOf()
    private var bowlers2: ArrayList<ScoreSummary?> = arrayListOf()
    private var wickets1: ArrayList<OverSummary?> = arrayListOf()
    private var wickets2: ArrayList<OverSummary?> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initProgressBar builds the adapter with matchId inside super.onActivityCreated, before
        // onActivityCreated below reads it, so the id is read here first.
        matchId = requireActivity().intent.getStringExtra("documentId")
    }

    /**
     * Reads the id again and derives the seven ScoreCard document paths from it. For id m1, the
     * first path is MatchList/m1/ScoreCard/ScoreTeam1.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        matchId = requireActivity().intent.getStringExtra("documentId")
        matchId?.let {
            firestore.document("MatchList/$matchId/")
            // Each document name matches the field key that the listener with the same index looks
            // for inside that document.
            scoreTeam1Ref = firestore.document("MatchList/$matchId/ScoreCard/ScoreTeam1")
            scoreTeam2Ref = firestore.document("MatchList/$matchId/ScoreCard/ScoreTeam2")
            extraRef = firestore.document("MatchList/$matchId/ScoreCard/Extra")
            bowlerList1Ref = firestore.document("MatchList/$matchId/ScoreCard/BowlerList1")
            bowlerList2Ref = firestore.document("MatchList/$matchId/ScoreCard/BowlerList2")
            wicketList1Ref = firestore.document("MatchList/$matchId/ScoreCard/WicketList1")
            wicketList2Ref = firestore.document("MatchList/$matchId/ScoreCard/WicketList2")
        }
    }

    /**
     * Sets up a vertical, non-reversed list with the default item animator. The string template
     * turns a null matchId into the text "null".
     */
    override fun initProgressBar() {
        mBinding = binding as ScoreBoardBindingBase

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.recyclerViewScoreBoard.layoutManager = linearLayoutManager
        mBinding.recyclerViewScoreBoard.itemAnimator = DefaultItemAnimator()
        adapter = ScoreParentAdapter(requireContext(),scores, "$matchId")
        mBinding.recyclerViewScoreBoard.adapter = adapter
    }

    /**
     * Clearing scores and creating fresh models keeps a restart from showing rows left over from
     * before onStop.
     */
    override fun onStart() {
        super.onStart()
        scores.clear()
        team1Score = ScoreBoardModel()
        team2Score = ScoreBoardModel()
        // The index given to each listener picks its branch in onEvent: 0 ScoreTeam1, 1
        // ScoreTeam2, 2 Extra, 3 BowlerList1, 4 BowlerList2, 5 WicketList1, 6 WicketList2.
        // Changing the order here without changing the when branches would parse a document under
        // the wrong key.
        registrations.add(scoreTeam1Ref!!.addSnapshotListener(ScoreSnapshotListener(0,this)))
        registrations.add(scoreTeam2Ref!!.addSnapshotListener(ScoreSnapshotListener(1,this)))
        registrations.add(extraRef!!.addSnapshotListener(ScoreSnapshotListener(2,this)))
        registrations.add(bowlerList1Ref!!.addSnapshotListener(ScoreSnapshotListener(3,this)))
        registrations.add(bowlerList2Ref!!.addSnapshotListener(ScoreSnapshotListener(4,this)))
        registrations.add(wicketList1Ref!!.addSnapshotListener(ScoreSnapshotListener(5,this)))
        registrations.add(wicketList2Ref!!.addSnapshotListener(ScoreSnapshotListener(6,this)))

        // Runs once, delayMillis after the listeners are attached, so snapshots that arrive first
        // (for example from cache) are already in team1Score and team2Score when the models join
        // scores. Later snapshots change those same models in place and notify the adapter.
        Handler(Looper.getMainLooper()).postDelayed({
            // The team names are read from AppConstants.MatchUrls when the delay ends, not when
            // the listeners are attached.
            team1Score.teamName = AppConstants.MatchUrls.team1Name
            team2Score.teamName = AppConstants.MatchUrls.team2Name
            scores.add(team1Score)
            scores.add(team2Score)
            // && binds tighter than ||, so this reads (batsmen1.size <= 1 && batsmen2.size <= 1)
            // || adapter == null. A size of 1 means only the null placeholder. So batsmen1 [null]
            // with batsmen2 [] hides the board, while batsmen1 [null, A] shows it.
            if (batsmen1.size <= 1 && batsmen2.size <= 1 || adapter == null) {
                showScoreBoard(false)
            } else {
                showScoreBoard(true)
                adapter!!.notifyDataSetChanged()
            }
        }, delayMillis)
    }

    override fun onStop() {
        super.onStop()
        // onStart attaches the seven listeners again, and the rows' listeners on their next bind.
        registrations.forEach { it.remove() }
        registrations.clear()
        val rows = mBinding.recyclerViewScoreBoard
        // Only the rows attached at this moment are visited, and each one is cast to
        // InningsViewHolder.
        for (i in 0 until rows.childCount) (rows.getChildViewHolder(rows.getChildAt(i)) as InningsViewHolder).removeScoreListeners()
    }
    /**
     * Keeps a reference to the fragment so it can write that fragment's lists and models. The
     * index alone decides which document key is parsed and which team model receives the result.
     */
    private class ScoreSnapshotListener(
        private val index: Int,
        private val fragment: ScoreBoardFragment
    ):EventListener<DocumentSnapshot> {
        /**
         * On an error the listener only logs. For a missing document it logs. For a document
         * without the expected key it leaves the lists untouched. In all of these cases the
         * adapter is still notified at the end.
         */
        override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            when (index) {
                0 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            // Checking for the key means a document that exists but lacks
                            // ScoreTeam1 leaves batsmen1, team1Score and the board's visibility as
                            // they were.
                            if (Objects.requireNonNull(value.data).containsKey("ScoreTeam1")) {
                                // Each row field is cast to String?, so the document must store
                                // these values as strings. A key missing from a row gives null for
                                // that property.
                                val list: ArrayList<HashMap<*, *>>? =
                                    value.get("ScoreTeam1") as ArrayList<HashMap<*, *>>?
                                fragment.batsmen1.clear()
                                // A null or empty array still ends up as [null] once the
                                // placeholder is inserted below.
                                if (list != null && list.size > 0) {
                                    for (i in list.indices) {
                                        val row = list[i]
                                        val battingScore = BattingScore()
                                        battingScore.name = row["Name"] as String?
                                        battingScore.otherInfo = row["OtherInfo"] as String?
                                        battingScore.balls = row["Ball"] as String?
                                        battingScore.runs = row["Run"] as String?
                                        battingScore.fours = row["4s"] as String?
                                        battingScore.sixes = row["6s"] as String?
                                        battingScore.strikeRate = row["SR"] as String?
                                        fragment.batsmen1.add(battingScore)
                                    }
                                }
                                // The placeholder goes in at defaultIndex 0 after the rows are
                                // filled. Eleven batters therefore give a list of twelve entries.
                                fragment.batsmen1.add(defaultIndex,null)
                                fragment.team1Score.scoreDataList = fragment.batsmen1
                                // A batting snapshot that has the key shows the board, even if the
                                // delayed check in onStart hid it earlier.
                                fragment.showScoreBoard(true)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
                // Mirrors branch 0 for the second team, filling batsmen2 and team2Score.
                1 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            if (Objects.requireNonNull(value.data).containsKey("ScoreTeam2")) {
                                val list = value.get("ScoreTeam2") as ArrayList<HashMap<*, *>>?
                                fragment.batsmen2.clear()
                                if (list != null && list.size > 0) {
                                    for (i in list.indices) {
                                        val row = list[i]
                                        val battingScore = BattingScore()
                                        battingScore.name = row["Name"] as String?
                                        battingScore.otherInfo = row["OtherInfo"] as String?
                                        battingScore.balls = row["Ball"] as String?
                                        battingScore.runs = row["Run"] as String?
                                        battingScore.fours = row["4s"] as String?
                                        battingScore.sixes = row["6s"] as String?
                                        battingScore.strikeRate = row["SR"] as String?
                                        fragment.batsmen2.add(battingScore)
                                    }
                                }
                                fragment.batsmen2.add(defaultIndex,null)
                                fragment.team2Score.scoreDataList = fragment.batsmen2
                                fragment.showScoreBoard(true)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
                // The Extra document holds plain string fields, not arrays, so no list or
                // placeholder is built here.
                2 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            // Extra1 and Extra2 are checked on their own, so a document with only
                            // one of them updates only that team's extras.
                            if (Objects.requireNonNull(value.data)
                                    .containsKey("Extra1")
                            ) {
                                fragment.extra1 = ""
                                fragment.extra1 = value.get("Extra1", String::class.java)
                                fragment.team1Score.extras = fragment.extra1
                            }
                            if (Objects.requireNonNull(value.data)
                                    .containsKey("Extra2")
                            ) {
                                fragment.extra2 = ""
                                fragment.extra2 = value.get("Extra2", String::class.java)
                                fragment.team2Score.extras = fragment.extra2
                            }
                            // Runs after any Extra snapshot that exists, even one with neither
                            // key.
                            fragment.showScoreBoard(true)
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
                // Unlike the batting and extras branches, the bowler and wicket branches never
                // call showScoreBoard. They only refresh data, and visibility is left to the other
                // branches and the delayed check.
                3 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            if (Objects.requireNonNull(value.data)
                                    .containsKey("BowlerList1")
                            ) {
                                val list = value.get("BowlerList1") as ArrayList<HashMap<*, *>>?
                                fragment.bowlers1.clear()
                                if (list != null && list.size > 0) {
                                    for (i in list.indices) {
                                        val row = list[i]
                                        val scoreSummary = ScoreSummary()
                                        // Bowling rows read the keys Name, ER, Maiden, Over, Run
                                        // and Wicket, each cast to String?.
                                        scoreSummary.name = row["Name"] as String?
                                        scoreSummary.economy = row["ER"] as String?
                                        scoreSummary.maidens = row["Maiden"] as String?
                                        scoreSummary.overs = row["Over"] as String?
                                        scoreSummary.runs = row["Run"] as String?
                                        scoreSummary.wickets = row["Wicket"] as String?
                                        fragment.bowlers1.add(scoreSummary)
                                    }
                                }
                                // Keeps the same layout as the batting lists, with one null
                                // placeholder at index 0 ahead of the bowler rows.
                                fragment.bowlers1.add(defaultIndex,null)
                                fragment.team1Score.bowlersList = fragment.bowlers1
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
                // Mirrors branch 3 for the second team, filling bowlers2 and
                // team2Score.bowlersList.
                4 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            if (Objects.requireNonNull(value.data)
                                    .containsKey("BowlerList2")
                            ) {
                                val list = value.get("BowlerList2") as ArrayList<HashMap<*, *>>?
                                fragment.bowlers2.clear()
                                if (list != null && list.size > 0) {
                                    for (i in list.indices) {
                                        val row = list[i]
                                        val scoreSummary = ScoreSummary()
                                        scoreSummary.name = row["Name"] as String?
                                        scoreSummary.economy = row["ER"] as String?
                                        scoreSummary.maidens = row["Maiden"] as String?
                                        scoreSummary.overs = row["Over"] as String?
                                        scoreSummary.runs = row["Run"] as String?
                                        scoreSummary.wickets = row["Wicket"] as String?
                                        fragment.bowlers2.add(scoreSummary)
                                    }
                                }
                                fragment.bowlers2.add(defaultIndex,null)
                                fragment.team2Score.bowlersList = fragment.bowlers2
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
                // Wicket rows read only Name, Score and Over into OverSummary.
                5 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            if (Objects.requireNonNull(value.data)
                                    .containsKey("WicketList1")
                            ) {
                                val list = value.get("WicketList1") as ArrayList<HashMap<*, *>>?
                                fragment.wickets1.clear()
                                if (list != null && list.size > 0) {
                                    for (i in list.indices) {
                                        val row = list[i]
                                        val overSummary = OverSummary()
                                        overSummary.name = row["Name"] as String?
                                        overSummary.score = row["Score"] as String?
                                        overSummary.over = row["Over"] as String?
                                        fragment.wickets1.add(overSummary)
                                    }
                                }
                                fragment.wickets1.add(defaultIndex,null)
                                fragment.team1Score.wicketsList = fragment.wickets1
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("DocDocument filed not exists or empty")
                    }
                }
                // Mirrors branch 5 for the second team, filling wickets2 and
                // team2Score.wicketsList.
                6 -> if (error != null) {
                    Timber.d("Error Document$error")
                } else {
                    if (value!!.exists()) {
                        try {
                            if (Objects.requireNonNull(value.data)
                                    .containsKey("WicketList2")
                            ) {
                                val list = value.get("WicketList2") as ArrayList<HashMap<*, *>>?
                                fragment.wickets2.clear()
                                if (list != null && list.size > 0) {
                                    for (i in list.indices) {
                                        val row = list[i]
                                        val overSummary = OverSummary()
                                        overSummary.name = row["Name"] as String?
                                        overSummary.score = row["Score"] as String?
                                        overSummary.over = row["Over"] as String?
                                        fragment.wickets2.add(overSummary)
                                    }
                                }
                                fragment.wickets2.add(defaultIndex, null) // null placeholder at the top
                                fragment.team2Score.wicketsList = fragment.wickets2
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        Timber.d("Document filed not exists or empty")
                    }
                }
                else -> throw NullPointerException()
            }
            // Reached after every branch, including errors and missing documents, so each event
            // triggers a full redraw of the list.
            fragment.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Makes exactly one of the list and the no-data text visible: true shows the list, false shows
     * the text.
     */
    private fun showScoreBoard(showOrHide: Boolean) {
        if (showOrHide) {
            mBinding.txtNoDataScoreBoard.visibility = View.GONE
            mBinding.recyclerViewScoreBoard.visibility = View.VISIBLE
        } else {
            mBinding.recyclerViewScoreBoard.visibility = View.GONE
            mBinding.txtNoDataScoreBoard.visibility = View.VISIBLE
        }
    }

    companion object{
        /**
         * The insert position used by every branch for its null placeholder.
         */
        private const val defaultIndex=0
    }

}

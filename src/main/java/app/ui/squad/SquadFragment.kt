/*
 * Fragment that shows the two team squads of one match, read live from the Firestore document
 * "MatchList/<documentId>". The id comes from the host activity's intent. The recycler view and
 * TeamSquadAdapter are built in initProgressBar around the shared matchItems list.
 * onActivityCreated builds the document reference. onStart registers a snapshot listener, and
 * onStop removes it. Each snapshot clears and refills matchItems with one SquadModel per team,
 * taken from the comma-separated "TeamSquade" map. It also copies the team names into
 * AppConstants.MatchUrls. Afterwards it shows either the list or the no-data text.
 */
package app.ui.squad

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.alsavio.cricketfan.R
import app.base.ui.BaseFragment
import app.common.AppConstants
import app.databinding.SquadBindingBase
import app.ui.batsmaninfo.TeamSquadAdapter
import app.ui.squads.SquadModel
import java.util.Objects
import timber.log.Timber

class SquadFragment : BaseFragment() {

    /**
     * Set in onAttach; initProgressBar needs it to create the adapter.
     */
    var mContext: Context? = null
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    var documentRef: DocumentReference? = null
    var registration: ListenerRegistration? = null
    var adapter: TeamSquadAdapter? = null
    lateinit var mBinding: SquadBindingBase
    /**
     * The same list instance is handed to the adapter, so the listener clears and refills it in
     * place and then notifies the adapter; replacing the list would leave the adapter showing the
     * old one.
     */
    val matchItems = ArrayList<SquadModel>()
    /**
     * Both player lists are reused for every snapshot and are cleared before each parse.
     */
    val team1Players = ArrayList<String>()
    val team2Players = ArrayList<String>()
    var documentId: String? = null

    override fun getResource(): Int
        = R.layout.fragment_squad_list

    override fun initView() {}
    override fun initProgressBar() {
        mBinding = binding as SquadBindingBase
        val layoutManager = LinearLayoutManager(context)
        mBinding.recyclerViewSquad.layoutManager = layoutManager
        mBinding.recyclerViewSquad.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerViewSquad.setHasFixedSize(true)
        // Needs mContext from onAttach and documentId from onCreate; if either is still
        // null here, the !! throws.
        adapter = TeamSquadAdapter(mContext!!, matchItems, documentId!!)
        mBinding.recyclerViewSquad.adapter = adapter
        mBinding.recyclerViewSquad.isClickable = true
    }

    override fun observeData() {}
    override fun handleListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initProgressBar builds the adapter with documentId inside super.onActivityCreated, before
        // onActivityCreated below reads it, so the id is read here first.
        documentId = requireActivity().intent.getStringExtra("documentId")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        documentId = requireActivity().intent.getStringExtra("documentId")
        if (documentId != null) {
            // Without a documentId extra, documentRef stays null and the !! in onStart throws.
            documentRef = firestore.document("MatchList/" + documentId + "/")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        // Each onStart adds a fresh listener and stores its registration, so the removal in onStop
        // always applies to the latest one.
        registration = documentRef!!.addSnapshotListener(object : EventListener<DocumentSnapshot?> {
            override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
                if (error != null) {
                    Toast.makeText(context, "Error While Loading !", Toast.LENGTH_LONG).show()
                    Timber.tag("Error Document").d(error.toString())
                    return
                }
                if (value!!.exists()) {
                    try {
                        // A document without TeamSquade skips to setSquadVisible(false) below and
                        // shows the no-data text.
                        if (Objects.requireNonNull<Map<String, Any>>(value.data).containsKey("TeamSquade")) {
                            // Clearing before refilling stops a second snapshot from adding to the
                            // first one's players.
                            matchItems.clear()
                            team1Players.clear()
                            team2Players.clear()
                            // Team names default to empty strings when Team1 or Team2 is missing
                            // from the document.
                            var team1: String? = ""
                            var team2: String? = ""
                            if (value.data!!.containsKey("Team1")) {
                                team1 = value.getString("Team1")
                                AppConstants.MatchUrls.team1Name = team1.toString()
                            }
                            if (value.data!!.containsKey("Team2")) {
                                team2 = value.getString("Team2")
                                AppConstants.MatchUrls.team2Name = team2.toString()
                            }
                            val teamSquads = value["TeamSquade"] as HashMap<*, *>?
                            if (teamSquads != null) {
                                val team1Squad = teamSquads["Team1"]
                                val team2Squad = teamSquads["Team2"]

                                if (team1Squad != null && !TextUtils.isEmpty(team1Squad.toString())) {
                                    // The string is split on each comma without trimming, e.g. "A,
                                    // B" gives "A" and " B".
                                    val arrTeam1 = team1Squad.toString().split(",".toRegex()).toTypedArray()
                                    team1Players.addAll(arrTeam1)
                                }

                                if (team2Squad != null && !TextUtils.isEmpty(team2Squad.toString())) {
                                    val arrTeam2 = team2Squad.toString().split(",".toRegex()).toTypedArray()
                                    team2Players.addAll(arrTeam2)
                                }

                                // Both teams always get an entry, Team1 first and Team2 second,
                                // even when one of them has no players.
                                val squad1 = SquadModel()
                                squad1.setTeamName(team1)
                                squad1.setPlayers(team1Players)
                                matchItems.add(squad1)

                                val squad2 = SquadModel()
                                squad2.setTeamName(team2)
                                squad2.setPlayers(team2Players)
                                matchItems.add(squad2)

                                // The list is shown if either team has players, e.g. sizes 2 and 0
                                // show it, while 0 and 0 fall through to the no-data text; the
                                // return skips setSquadVisible(false).
                                if (team1Players.size > 0 || team2Players.size > 0) {
                                    setSquadVisible(true)
                                    adapter!!.notifyDataSetChanged()
                                    return
                                }
                            }
                        }
                        setSquadVisible(false)
                    } catch (ex: IndexOutOfBoundsException) {
                        ex.printStackTrace()
                        setSquadVisible(false)
                    }
                } else
                    Timber.d("Document filed not exists or empty")
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // onStart listens again
        registration?.remove()
    }

    /**
     * After each call exactly one of the recycler view and the no-data text is visible.
     */
    private fun setSquadVisible(visible: Boolean) {
        if (visible) {
            mBinding.txtNoDataFoundSquad.visibility = View.GONE
            mBinding.recyclerViewSquad.visibility = View.VISIBLE
        } else {
            mBinding.txtNoDataFoundSquad.visibility = View.VISIBLE
            mBinding.recyclerViewSquad.visibility = View.GONE
        }
    }
}

/*
 * Shows a match's session history for each team in a RecyclerView, refreshed live from a Firestore
 * document. onCreate builds the document reference from the hosting activity's "documentId" extra,
 * onStart registers a snapshot listener on it and onStop removes that listener, so updates arrive
 * only while the fragment is started. Each snapshot clears sessionList, adds one SessionInfo for
 * each non-empty history array and installs a new SessionInfoAdapter. The listener needs mBinding
 * and sessionList from initProgressBar and the context captured in onAttach before the first
 * snapshot arrives.
 */
package app.history

import android.content.Context
import android.os.Bundle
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
import com.alsavio.cricketfan.app.CricketFanLiveLineApplication

import app.base.ui.BaseFragment
import app.databinding.LiveSessionBindingBase
import app.history.adapter.SessionInfoAdapter
import app.history.model.SessionEntry
import app.history.model.SessionInfo
import app.shared.Marker

class SessionListFragment : BaseFragment(), Marker {
    private val firestore = FirebaseFirestore.getInstance()

    private val firestoreRef = firestore.document("CricketFanLine/AdMessage")
    private var documentId: String? = null
    private var sessionDocument: DocumentReference? = null
    private var registration: ListenerRegistration? = null
    private var sessionList: ArrayList<SessionInfo>? = null
    /**
     * Assigned in initProgressBar; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveSessionBindingBase
    private var team1Name: String? = null
    private var team2Name: String? = null
    /**
     * Set in onAttach; the listener uses it for the error toast and, with !!, for the adapter.
     */
    private var context: Context? = null


    override fun getResource(): Int {
        return R.layout.fragment_session_list_live_line
    }

    override fun initProgressBar() {
        // The cast throws ClassCastException if the inflated layout's binding is some other type.
        mBinding = binding as LiveSessionBindingBase
        // Starts empty; every snapshot clears and refills this same list.
        sessionList = ArrayList()
        val layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.setHasFixedSize(true)
    }

    override fun initView() {}

    override fun handleListener() {}

    override fun observeData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity must pass "documentId", because onStart requires sessionDocument.
        documentId = requireActivity().intent.getStringExtra("documentId")
        if (documentId != null) {
            // For documentId "m1" the path is "MatchList/m1/"; when the extra is absent the
            // reference stays null.
            sessionDocument =
                firestore
                    .document(
                        "MatchList/" + documentId + "/"
                    )
        }
    }

    override fun onStart() {
        super.onStart()
        // Kept so onStop can detach it; each onStart adds a fresh listener. Without an executor,
        // Firestore delivers these callbacks on the main thread, so views can be touched directly.
        registration = sessionDocument!!.addSnapshotListener(object : EventListener<DocumentSnapshot> {
            override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
                // On error the current list and adapter are left as they were.
                if (error != null) {
                    Toast.makeText(context, "Error While Loading !", Toast.LENGTH_LONG)
                        .show()
                    error.toString()
                    return
                }
                // With no error the snapshot is taken as non-null; a missing document falls to the
                // else branch and leaves the view unchanged.
                if (snapshot!!.exists()) {
                    team1Name = snapshot.get("Team1", String::class.java)
                    team2Name = snapshot.get("Team2", String::class.java)
                    // Each field is read as a list of maps; an absent field gives null and that
                    // team is skipped, while a value of another type throws ClassCastException.
                    var sessionHistoryList1: ArrayList<*>? =
                        snapshot.data!!["SessionHistoryInfo1"] as ArrayList<*>?
                    var sessionHistoryList2: ArrayList<*>? =
                        snapshot.data!!["SessionHistoryInfo2"] as ArrayList<*>?

                    sessionList!!.clear()

                    if (sessionHistoryList1 != null && sessionHistoryList1.size > 0) {
                        logDebug("SessionHistory1==>$sessionHistoryList1")
                        val entries = ArrayList<SessionEntry>()
                        for (i in sessionHistoryList1.indices) {
                            // Rows are read by the keys Name, Open, Min, Max and Complete; a
                            // missing key becomes a null field in the entry.
                            val row = sessionHistoryList1[i] as Map<*, *>
                            val name = row["Name"] as String?
                            val open = row["Open"] as String?
                            val min = row["Min"] as String?
                            val max = row["Max"] as String?
                            val complete = row["Complete"] as String?
                            entries.add(SessionEntry(name, open, min, max, complete))
                        }
                        // A blank entry is put at index 0 ahead of the rows, so 3 rows give 4
                        // entries with the blank one first.
                        entries.add(0, SessionEntry("", "", "", "", ""))
                        val team1Info = SessionInfo()
                        team1Info.teamName = team1Name
                        team1Info.sessionEntries = entries
                        sessionList!!.add(team1Info)
                    }

                    // Same steps as team 1, so the list ends up with 0, 1 or 2 items, team 1 first
                    // when both are present.
                    if (sessionHistoryList2 != null && sessionHistoryList2.size > 0) {
                        logDebug("SessionHistory2==>$sessionHistoryList2")
                        val entries = ArrayList<SessionEntry>()
                        for (i in sessionHistoryList2.indices) {
                            val row = sessionHistoryList2[i] as Map<*, *>
                            val name = row["Name"] as String?
                            val open = row["Open"] as String?
                            val min = row["Min"] as String?
                            val max = row["Max"] as String?
                            val complete = row["Complete"] as String?
                            entries.add(SessionEntry(name, open, min, max, complete))
                        }
                        entries.add(0, SessionEntry("", "", "", "", ""))
                        val team2Info = SessionInfo()
                        team2Info.teamName = team2Name
                        team2Info.sessionEntries = entries
                        sessionList!!.add(team2Info)
                    }


                    // A new adapter is built for every snapshot instead of updating the old one;
                    // the list is hidden when neither array had rows.
                    if (sessionList != null && sessionList!!.size > 0) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        val adapter = SessionInfoAdapter(
                            context!!,
                            sessionList!!,
                            this@SessionListFragment
                        )
                        mBinding.recyclerView.adapter = adapter
                    } else {
                        mBinding.recyclerView.visibility = View.GONE
                    }
                } else {
                    logDebug()
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // onStart listens again
        registration?.remove()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    // Only looks up the app label that serves as the log tag; the message is not written out.
    private fun logDebug(message: String? = null) {
        val appContext = CricketFanLiveLineApplication.Companion.instance!!
        val applicationInfo = appContext.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the label has no string resource, so the non-localized label text
        // is used instead.
        if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            appContext.getString(stringId)
        }
    }

}

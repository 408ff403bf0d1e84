/*
 * A Firestore snapshot listener for one document behind a match row. Each event first drops errors
 * and empty or missing documents, then the index chooses which of the holder's text views the
 * fields go to. The adapter is used only for its context, to show the error toast. Both the holder
 * and the index are fixed when the listener is created.
 */
package app.livematch.adapter;

import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import timber.log.Timber;

/**
 * Fills one part of a match row from one of its documents. The index picks the document and the
 * views: 0 MatchRate/Match (FavTeam, Rate1, Rate2), 1 LiveMatch/ScoreTeam1 and 2
 * LiveMatch/ScoreTeam2 (Score, Over), 3 LiveMatch/RunRateInfo (CRR, OtherInfo, RRR). A key missing
 * from the document leaves its view as it is.
 */
public final class DocumentListener implements EventListener<DocumentSnapshot> {

    public final int index;
    public final LiveMatchAdapter adapter;
    public final LiveMatchAdapter.ViewHolder holder;

    public DocumentListener(int index, LiveMatchAdapter adapter, LiveMatchAdapter.ViewHolder holder) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        // A failed listen shows a long toast and logs the error, and leaves the row's current text
        // as it is.
        if (error != null) {
            Toast.makeText(adapter.context, "Error While Loading !", Toast.LENGTH_LONG).show();
            Timber.d(error.toString());
            return;
        }
        // A deleted document, or one with no fields, changes nothing. The null check on getData()
        // also keeps setText from calling containsKey on null.
        if (value == null || !value.exists() || value.getData() == null) {
            Timber.d("Document filed not exists or empty");
            return;
        }
        // An index outside 0 to 3 matches no case, so the snapshot is ignored.
        switch (index) {
            case 0:
                setText(value, "FavTeam", holder.txtFavTeam);
                setText(value, "Rate1", holder.txtRate1);
                setText(value, "Rate2", holder.txtRate2);
                break;
            case 1:
                setText(value, "Score", holder.txtTeam1Score);
                setText(value, "Over", holder.txtTeam1Over);
                break;
            case 2:
                setText(value, "Score", holder.txtTeam2Score);
                setText(value, "Over", holder.txtTeam2Over);
                break;
            case 3:
                setText(value, "CRR", holder.txtCRR);
                setText(value, "OtherInfo", holder.txtRunNeed);
                setText(value, "RRR", holder.txtRRR);
                break;
        }
    }

    /**
     * A key that is present with a null value passes the check, and its view is then set from
     * whatever getString returns for it.
     */
    private static void setText(DocumentSnapshot value, String key, TextView view) {
        if (value.getData().containsKey(key)) {
            view.setText(value.getString(key));
        }
    }
}

package app.scoreboard2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

import timber.log.Timber;

/** [ScoreTeamListener] puts a team's live score on its innings row.
 *
 * @param [index] is 0 for LiveMatch/ScoreTeam1 and 1 for LiveMatch/ScoreTeam2
 * @param [position] is the row the holder is bound to: row 0 is team 1, row 1 is team 2
 * @param [holder] is the innings row whose teamScoreView shows "Score (Over)"
 * */
public final class ScoreTeamListener implements EventListener<DocumentSnapshot> {
    public final int index;
    public final int position;
    public final InningsViewHolder holder;

    public ScoreTeamListener(int index, int position, InningsViewHolder holder) {
        this.index = index;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException error) {
        if (error != null) {
            Timber.d("Error Document" + error);
            return;
        }
        // Every row listens to both teams; only the document of the row's own team is shown.
        if (index != position) {
            return;
        }
        if (documentSnapshot == null || !documentSnapshot.exists()) {
            Timber.d("Document filed not exists or empty");
            return;
        }
        Map<String, Object> data = documentSnapshot.getData();
        // A snapshot without Score or Over keeps the value the holder already has.
        if (data != null && data.containsKey("Score")) {
            holder.setTeamScore(String.valueOf(documentSnapshot.get("Score", String.class)));
        }
        if (data != null && data.containsKey("Over")) {
            holder.setOvers(String.valueOf(documentSnapshot.get("Over", String.class)));
        }
        // For example "145/3" and "18.2" show as "145/3 (18.2)".
        holder.teamScoreView.setText(String.format("%s (%s)", holder.getTeamScore(), holder.getOvers()));
    }
}

/*
 * Binds each Firestore match snapshot in a list to one row of the live match list, filling team
 * names, status, result, date and team flags from the snapshot's fields. onCreateViewHolder
 * inflates the row and hands the adapter's current click listener to a new ViewHolder, which looks
 * up its views once and reports clicks by adapter position. onBindViewHolder sets the fixed text,
 * starts Firebase Storage download-URL lookups for the two flags with callbacks on the main
 * thread, and attaches five Firestore snapshot listeners per row. The holder keeps those
 * registrations so the next bind can remove them before adding its own.
 */
package app.livematch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.alsavio.cricketfan.R;

import app.common.AppConstants;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import androidx.core.widget.TextViewCompat;

import app.livematch.adapter.DocumentListener;
import app.livematch.adapter.FlagImageListener;
import app.livematch.adapter.FlagUriListener;

/**
 * Keeps the caller's snapshot list by reference rather than a copy, so the caller edits that list
 * and then notifies the adapter, and getItemCount reads its current size each time.
 */
public final class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * The same list object the constructor received; positions passed to onBindViewHolder and to
     * the click callback index into it.
     */
    public final ArrayList<QueryDocumentSnapshot> liveMatchModels;

    /**
     * Read only in onCreateViewHolder, so a listener set after rows exist never reaches those
     * rows, because each holder keeps the listener it was built with.
     */
    public LiveMatchAdapter.OnItemClickListener listener;

    /**
     * Root of the default storage bucket; flag images are looked up under it as FlagIcon/<team
     * name>.png.
     */
    public final StorageReference storageRef;

    public final FirebaseFirestore fireStore;

    public void setListener(LiveMatchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row at the moment of the tap, not the position
     * it had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the row's views and tracks which match the row shows and which live listeners belong
     * to it.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView imgTeam1Logo;

        public CircularImageView imgTeam2Logo;

        public MaterialTextView txtStatus;

        public MaterialTextView txtMatchStatus;

        public MaterialTextView txtMatchDate;

        public MaterialTextView txtTeam1Name;

        public MaterialTextView txtTeam2Name;

        public MaterialTextView txtTeam1Score;

        public MaterialTextView txtTeam2Score;

        public MaterialTextView txtTeam1Over;

        public MaterialTextView txtTeam2Over;

        public MaterialTextView txtFavTeam;

        public MaterialTextView txtRate1;

        public MaterialTextView txtRate2;

        public MaterialTextView txtCompletedResult;

        public MaterialTextView txtCRR;

        public MaterialTextView txtRunNeed;

        public MaterialTextView txtRRR;

        public RelativeLayout relativeRateInfo;

        public RelativeLayout relativeCompleted;

        public LinearLayout linearNeedRun;

        /** The id of the match last bound here; late flag results for another match are dropped. */
        public String matchId;

        /** The snapshot listeners of the match last bound here, removed when the holder is rebound. */
        public final ArrayList<ListenerRegistration> registrations = new ArrayList<>();

        /**
         * The click handler below captures this constructor's listener argument, so the holder
         * never sees later changes to the adapter's field.
         */
        public ViewHolder(View itemView, LiveMatchAdapter.OnItemClickListener listener) {
            super(itemView);
            this.imgTeam1Logo = itemView.findViewById(R.id.imgTeam1LogoLiveMatchList);
            this.imgTeam2Logo = itemView.findViewById(R.id.imgTeam2LogoLiveMatchList);
            this.txtStatus = itemView.findViewById(R.id.txtStatusLiveMatchList);
            this.txtMatchStatus = itemView.findViewById(R.id.txtMatchStatus);
            this.txtMatchDate = itemView.findViewById(R.id.txtMatchDateMatchList);
            this.txtTeam1Name = itemView.findViewById(R.id.txtTeam1Name);
            this.txtTeam2Name = itemView.findViewById(R.id.txtTeam2Name);
            this.txtTeam1Score = itemView.findViewById(R.id.txtTeam1ScoreLiveMatch);
            this.txtTeam2Score = itemView.findViewById(R.id.txtTeam2ScoreLiveMatch);
            this.txtTeam1Over = itemView.findViewById(R.id.txtTeam1OverLiveMatch);
            this.txtTeam2Over = itemView.findViewById(R.id.txtTeam2OverLiveMatch);
            this.txtFavTeam = itemView.findViewById(R.id.txtMatchFavTeamMatchList);
            this.txtRate1 = itemView.findViewById(R.id.txtMatchRateMatchList1);
            this.txtRate2 = itemView.findViewById(R.id.txtMatchRateMatchList2);
            this.txtCompletedResult = itemView.findViewById(R.id.txtMatchCompletedResultMatchList);
            this.txtCRR = itemView.findViewById(R.id.txtCRRMatchList);
            this.txtRunNeed = itemView.findViewById(R.id.txtRunNeedMatchList);
            this.txtRRR = itemView.findViewById(R.id.txtRRRMatchList);
            RelativeLayout relativeMatchDate = itemView.findViewById(R.id.relativeMatchDateMatchList);
            this.relativeRateInfo = itemView.findViewById(R.id.relativeRateInfo);
            this.relativeCompleted = itemView.findViewById(R.id.relativeCompleted);
            this.linearNeedRun = itemView.findViewById(R.id.linearNeedRunMatchList);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // A null listener means no callback was set when the row was created, and taps
                    // do nothing.
                    if (listener != null) {
                        // getAdapterPosition returns NO_POSITION while the row is being removed or
                        // a data change is pending layout; skipping that case keeps -1 from
                        // reaching the callback.
                        int position = ViewHolder.this.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.liveMatchModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params but leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_live_match_list, parent, false);
        return new LiveMatchAdapter.ViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveMatchAdapter.ViewHolder holder = (LiveMatchAdapter.ViewHolder)viewHolder;
        StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        StrictMode.setThreadPolicy(policy);
        MaterialTextView materialTextView = holder.txtCompletedResult;
        // If MatchResult is absent, get returns null and String.valueOf turns it into the text
        // "null".
        String matchResultText = String.valueOf(this.liveMatchModels.get(position).getData().get("MatchResult"));
        materialTextView.setText(matchResultText);
        // Cleared when MatchDetail is missing so a recycled row does not keep another match's
        // detail.
        if (this.liveMatchModels.get(position).getData().containsKey("MatchDetail")) {
            String matchDetailText = String.valueOf(this.liveMatchModels.get(position).getData().get("MatchDetail"));
            holder.txtStatus.setText(matchDetailText);
        } else {
            holder.txtStatus.setText("");
        }
        // Uniform autosize from 7 to 11 dip in 2 dip steps allows the sizes 7, 9 and 11.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.txtStatus, 7, 11, 2, TypedValue.COMPLEX_UNIT_DIP);
        // When MatchStatus is absent this whole block is skipped, so status text, panel visibility
        // and background stay as the last bind left them.
        if (this.liveMatchModels.get(position).getData().containsKey("MatchStatus")) {
            String matchStatusText = String.valueOf(this.liveMatchModels.get(position).getData().get("MatchStatus"));
            holder.txtMatchStatus.setText(matchStatusText);
            // A LIVE match hides the date, shows the runs-needed row and swaps the raw status for
            // a resource string.
            if (matchStatusText.contentEquals("LIVE")) {
                holder.txtMatchDate.setVisibility(View.GONE);
                holder.linearNeedRun.setVisibility(View.VISIBLE);
                holder.txtMatchStatus.setText(context.getResources().getString(R.string.live_with_dot));
            } else {
                holder.linearNeedRun.setVisibility(View.GONE);
                holder.txtMatchDate.setVisibility(View.VISIBLE);
            }

            RelativeLayout shownPanel;
            // Exactly one of the two panels ends up visible: the completed panel for COMPLETED,
            // the rate panel for any other status.
            if (matchStatusText.contentEquals("COMPLETED")) {
                holder.relativeRateInfo.setVisibility(View.GONE);
                shownPanel = holder.relativeCompleted;
            } else {
                holder.relativeCompleted.setVisibility(View.GONE);
                shownPanel = holder.relativeRateInfo;
            }

            shownPanel.setVisibility(View.VISIBLE);
            // All three backgrounds are loaded on every bind, though only one is applied.
            Drawable liveBg = this.context.getDrawable(R.drawable.bg_live);
            Drawable upcomingBg = this.context.getDrawable(R.drawable.bg_upcoming);
            Drawable drawableFinishedBg = this.context.getDrawable(R.drawable.bg_finished);
            // LIVE and COMPLETED get their own backgrounds; every other status value gets the
            // upcoming one.
            if (matchStatusText.contentEquals("LIVE")) {
                holder.txtMatchStatus.setBackground(liveBg);
            } else if (matchStatusText.contentEquals("COMPLETED")) {
                holder.txtMatchStatus.setBackground(drawableFinishedBg);
            } else {
                holder.txtMatchStatus.setBackground(upcomingBg);
            }
        }

        // Team names may shrink from 100 down to 5 dip in 2 dip steps to fit their views.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.txtTeam1Name, 5, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.txtTeam2Name, 5, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
        // The placeholder serves both when flags are turned off and, through the failure
        // listeners, when a flag URL lookup fails.
        Drawable drawable = this.context.getDrawable(R.drawable.ic_place_holder_match);
        String team1 = String.valueOf(this.liveMatchModels.get(position).getData().get("Team1"));
        String team2 = String.valueOf(this.liveMatchModels.get(position).getData().get("Team2"));
        holder.txtTeam1Name.setText(team1);
        holder.txtTeam2Name.setText(team2);
        // Set before the flag lookups below start, so their callbacks can compare against the
        // match this holder now shows.
        holder.matchId = this.liveMatchModels.get(position).getId();
        if (this.liveMatchModels.get(position).getData().containsKey("IsShowFlag")) {
            // A substring test on the text form: a Boolean true gives "true" and passes, and any
            // string that contains "true" passes as well.
            if (String.valueOf(this.liveMatchModels.get(position).getData().get("IsShowFlag")).contains("true")) {
                // The team name goes into the path unchanged, so a Team1 value of "India" is
                // looked up as FlagIcon/India.png.
                StorageReference flagRef = this.storageRef.child("FlagIcon/" + team1 + ".png");
                Task<Uri> flagTask = flagRef.getDownloadUrl();
                // Index 0 marks team 1 and index 1 marks team 2; both outcome listeners run on the
                // main thread so they can touch views directly.
                flagTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FlagUriListener(0, this, holder));
                flagTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new FlagImageListener(0, holder, drawable));
                flagRef = this.storageRef.child("FlagIcon/" + team2 + ".png");
                flagTask = flagRef.getDownloadUrl();
                flagTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FlagUriListener(1, this, holder));
                flagTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new FlagImageListener(1, holder, drawable));
            } else {
                holder.imgTeam1Logo.setImageDrawable(drawable);
                holder.imgTeam2Logo.setImageDrawable(drawable);
            }
        } else {
            holder.imgTeam1Logo.setImageDrawable(drawable);
            holder.imgTeam2Logo.setImageDrawable(drawable);
        }

        long matchDateSeconds;
        // Without MatchDate the date text is left untouched, so a recycled row may show an earlier
        // match's date.
        if (this.liveMatchModels.get(position).getData().containsKey("MatchDate")) {
            // requireNonNull throws NullPointerException if getLong yields null for the field.
            Long matchDate = this.liveMatchModels.get(position).getLong("MatchDate");
            Objects.requireNonNull(matchDate);
            matchDateSeconds = matchDate.longValue();
            MaterialTextView dateView = holder.txtMatchDate;
            // The pattern gives the day, full English month name, then 12-hour time with AM or PM,
            // in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, h:mm a", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // MatchDate is stored in seconds
            cal.setTimeInMillis(matchDateSeconds * DateUtils.SECOND_IN_MILLIS);
            String formattedDate = sdf.format(cal.getTime());
            dateView.setText(formattedDate);
        }

        String documentId = this.liveMatchModels.get(position).getId();
        // Five document paths are derived from the same match id; each requireNonNull throws if a
        // path helper returns null, before any listener is attached.
        AppConstants.MatchUrls matchUrls = AppConstants.MatchUrls.INSTANCE;
        String path = matchUrls.scoreTeam1Path(documentId);
        Objects.requireNonNull(path);
        DocumentReference team1Doc = this.fireStore.document(path);
        path = matchUrls.scoreTeam2Path(documentId);
        Objects.requireNonNull(path);
        DocumentReference team2Doc = this.fireStore.document(path);
        path = matchUrls.matchRatePath(documentId);
        Objects.requireNonNull(path);
        DocumentReference matchDoc = this.fireStore.document(path);
        path = matchUrls.isFirstInningsPath(documentId);
        Objects.requireNonNull(path);
        DocumentReference firstInningsDoc = this.fireStore.document(path);
        path = matchUrls.runRatePath(documentId);
        Objects.requireNonNull(path);
        DocumentReference infoDoc = this.fireStore.document(path);
        // The match, team1, team2 and info listeners are given this holder. The first-innings
        // listener gets only the adapter. The listeners of the match this holder showed before are
        // removed first, so a recycled row takes updates from its new match alone.
        for (ListenerRegistration registration : holder.registrations) {
            // Removing the old registrations stops snapshots for the previous match from reaching
            // this holder.
            registration.remove();
        }
        // Cleared after removal so the list holds only the five registrations added next.
        holder.registrations.clear();
        // The first argument tells the shared listener class which document it watches: 0 for the
        // rate document, 1 and 2 for the two team scores, 3 for the run-rate info.
        holder.registrations.add(matchDoc.addSnapshotListener(new DocumentListener(0, this, holder)));
        holder.registrations.add(team1Doc.addSnapshotListener(new DocumentListener(1, this, holder)));
        holder.registrations.add(team2Doc.addSnapshotListener(new DocumentListener(2, this, holder)));
        // Kept in the holder's list like the others, so it is also removed on the next bind of
        // this holder.
        holder.registrations.add(firstInningsDoc.addSnapshotListener(new FirstInningListener(this)));
        holder.registrations.add(infoDoc.addSnapshotListener(new DocumentListener(3, this, holder)));
    }

    /**
     * Takes the default FirebaseStorage and FirebaseFirestore instances once, so every bind reuses
     * the same root reference and database.
     */
    public LiveMatchAdapter(Context context, ArrayList<QueryDocumentSnapshot> liveMatchModelArrayList) {
        super();
        this.context = context;
        this.liveMatchModels = liveMatchModelArrayList;
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        StorageReference reference = firebaseStorage.getReference();
        this.storageRef = reference;
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        this.fireStore = firestore;
    }
}

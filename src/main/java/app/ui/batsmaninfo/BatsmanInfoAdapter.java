package app.ui.batsmaninfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.alsavio.cricketfan.R;

import java.util.ArrayList;

/**
 * Lists one squad's player names. Each row shows a name and fetches Players/<name>.png from
 * Firebase Storage.
 */
public final class BatsmanInfoAdapter extends RecyclerView.Adapter<BatsmanInfoViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    public final ArrayList<String> names;

    /**
     * The list is kept by reference, so changes to it show only after a notify call.
     */
    public BatsmanInfoAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }

    // Inflate the item layout and create the holder
    @Override
    public BatsmanInfoViewHolder onCreateViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.row_batsman_info, childViewGroup, false);

        return new BatsmanInfoViewHolder(view);
    }

    // Populate data in the item row
    @Override
    public void onBindViewHolder(BatsmanInfoViewHolder holder, int position) {
        // A null name leaves the row untouched, so a recycled holder keeps its previous text and
        // image.
        String name = this.names.get(position);

        if (name != null) {
            holder.nameView.setText(name);
            // An empty name hides the label; any other name shows it.
            if (TextUtils.isEmpty(name)) {
                holder.nameView.setVisibility(View.GONE);

            } else {
                holder.nameView.setVisibility(View.VISIBLE);

            }
            // Apply the title view's text size configuration
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.titleView, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP);
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference();
            FirebaseFirestore.getInstance();
            // The placeholder serves both empty names and failed download-URL lookups.
            Drawable placeholder = context.getDrawable(R.drawable.ic_cricketer_place_holder);

            // The lookups below drop their result when the row has since been bound to another
            // name, and a photo still loading for the row's previous player is cancelled
            holder.itemView.setTag(name);
            Glide.with(context).clear(holder.imageView);
            if (!TextUtils.isEmpty(name)) {
                // Surrounding spaces are trimmed, so " A B " looks up "Players/A B.png".
                StorageReference photoRef = storageRef.child("Players/" + name.trim() + ".png");
                Task<Uri> task = photoRef.getDownloadUrl();
                // Both listeners run on the main thread because they touch views. A late result
                // can reach a holder already rebound to another row, and is then dropped.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PhotoLoadSuccessListener(holder, context, name));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DrawableFallbackListener(holder, placeholder, name));
            } else {
                Glide.with(context).asDrawable().load(placeholder).into(holder.imageView);
            }
        }

    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses row_batsman_info.
        return 1;
    }
}

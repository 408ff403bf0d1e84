/*
 * RecyclerView adapter for a list of session entries. Position 0 is always a header row of column
 * labels, and every later position is a row showing the over, open, min, max and done values of
 * the entry at the same list index. getItemViewType picks the type from the position,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills in only
 * rows. SessionInfoAdapter builds one of these per team and attaches it to a nested list.
 */
package app.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

import java.util.ArrayList;

import app.history.model.SessionEntry;
import kotlin.jvm.internal.Intrinsics;

public final class SessionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/* Identifier for each type of row in RecyclerView */
	private static final int VIEW_TYPE_ROW = 1;
	/**
	 * Header is type 0 and rows are type 1; getItemViewType, onCreateViewHolder and
	 * onBindViewHolder all rely on these values.
	 */
	private static final int VIEW_TYPE_HEADER = 0;

	/**
	 * Kept by reference, not copied. The item count includes the header, so the entry at index 0
	 * takes the header's place and is never bound as a row.
	 */
	public final ArrayList<SessionEntry> sessionHistoryModels;

	public SessionHistoryAdapter( final Context context,
			final ArrayList<SessionEntry> sessionHistoryModelArrayList ) {
		Intrinsics.checkNotNullParameter( context, "context" );
		Intrinsics.checkNotNullParameter( sessionHistoryModelArrayList, "sessionHistoryModelArrayList" );

		sessionHistoryModels = sessionHistoryModelArrayList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getItemViewType( final int position ) {
		// Example: position 0 gives VIEW_TYPE_HEADER, and positions 1, 2 and 3 give VIEW_TYPE_ROW.
		// With an empty list getItemCount is 0, so not even the header appears.
		return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ROW;
	}

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( @NonNull final ViewGroup parent, final int viewType ) {
		Intrinsics.checkNotNullParameter( parent, "parent" );

		final View view;
		final RecyclerView.ViewHolder viewHolder;
		// Any type other than the header falls through to the row layout.
		if ( viewType == VIEW_TYPE_HEADER ) {
			// Header row with the column labels
			view = LayoutInflater.from( parent.getContext() )

					.inflate( R.layout.row_session_history_child_list_item_name, parent, false );
			viewHolder = new NameHeaderViewHolder( view );
		} else {
			// Row for a single session history entry
			view = LayoutInflater.from( parent.getContext() )

					.inflate( R.layout.row_session_history_child_list_item, parent, false );
			viewHolder = new RowViewHolder( view, null );

		}
		return viewHolder;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onBindViewHolder( @NonNull final RecyclerView.ViewHolder holder, final int i ) {
		Intrinsics.checkNotNullParameter( holder, "holder" );
		final int viewType = holder.getItemViewType();

		// Header holders are left as inflated; only rows receive data.
		if ( viewType != VIEW_TYPE_HEADER ) {
			// The cast holds because onCreateViewHolder creates a RowViewHolder for every
			// non-header type.
			final RowViewHolder rowViewHolder = (RowViewHolder) holder;
			// The position indexes the list directly, so position 2 shows entry 2.
			final SessionEntry model = sessionHistoryModels.get( i );
			if ( model.over != null ) {
				rowViewHolder.overText.setText( String.format( "%s", model.over ) );
			} else {
				// Clearing is needed because holders are recycled; without it, a reused row would
				// keep the previous entry's over text.
				rowViewHolder.overText.setText( "" );
			}
			// String.format with %s prints a null as the text null, so unlike over these fields
			// show null when a value is missing.
			rowViewHolder.openText.setText( String.format( "%s", model.open ) );
			rowViewHolder.minText.setText( String.format( "%s", model.min ) );
			rowViewHolder.maxText.setText( String.format( "%s", model.max ) );
			rowViewHolder.doneText.setText( String.format( "%s", model.done ) );

		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getItemCount() {
		return sessionHistoryModels.size();
	}

	/**
	 * ViewHolder for a row that shows one session history entry
	 */
	public static final class RowViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Container of the row's values
		 */
		private final LinearLayout linearSessionHistoryChildItems;
		/**
		 * Public so onBindViewHolder can set the text directly.
		 */
		public MaterialTextView overText;
		public MaterialTextView openText;
		public MaterialTextView minText;
		public MaterialTextView maxText;
		public MaterialTextView doneText;

		public RowViewHolder( @NonNull final View itemView, final OnItemClickListener listener ) {
			super( itemView );
			linearSessionHistoryChildItems = itemView
					.findViewById( R.id.linearSessionHistoryChildItems );
			overText = itemView.findViewById( R.id.txtOverHistory );
			openText = itemView.findViewById( R.id.txtOpenHistory );
			minText = itemView.findViewById( R.id.txtMinHistory );
			maxText = itemView.findViewById( R.id.txtMaxHistory );
			doneText = itemView.findViewById( R.id.txtDoneHistory );
			// No click listener is ever wired to these rows
			itemView.setOnClickListener( view -> {
				if ( (OnItemClickListener) null != null ) {
					final int position = getAdapterPosition();
					if ( position != RecyclerView.NO_POSITION ) {
						((OnItemClickListener) null).onItemClick( position );
					}
				}
			} );

		}
	}

	public static final class NameHeaderViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Container of the column labels
		 */
		private final LinearLayout linearSessionHistoryChildItems;
		private MaterialTextView overText;
		private MaterialTextView openText;
		private MaterialTextView minText;
		private MaterialTextView maxText;
		private MaterialTextView doneText;

		@SuppressWarnings("ConstantConditions")
		public NameHeaderViewHolder( @NonNull final View itemView ) {
			super( itemView );
			linearSessionHistoryChildItems = itemView
					.findViewById( R.id.linearSessionHistoryChildItems );
			overText = itemView.findViewById( R.id.lblOverHistory );
			openText = itemView.findViewById( R.id.lblOpenHistory );
			minText = itemView.findViewById( R.id.lblMinHistory );
			maxText = itemView.findViewById( R.id.lblMaxHistory );
			doneText = itemView.findViewById( R.id.lblDoneHistory );

			// Setting a listener makes the header view clickable, and the shared no-op instance
			// makes a tap on it do nothing.
			itemView.setOnClickListener( NoOpClickListener.INSTANCE );
		}
	}

	/**
	 * Interface to communicate click events
	 */
	public interface OnItemClickListener {
		/**
		 * Receives the adapter position of the clicked row.
		 */
		void onItemClick( int i );
	}

}

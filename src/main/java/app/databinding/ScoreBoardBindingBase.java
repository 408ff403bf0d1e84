/*
 * Keeps a scoreboard RecyclerView and its no-data text view as public final fields, in that
 * parameter order, after passing the first three arguments to DataBindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ScoreBoardBindingBase extends DataBindingBase {

    public final RecyclerView recyclerViewScoreBoard;
    public final MaterialTextView txtNoDataScoreBoard;

    public ScoreBoardBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , MaterialTextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewScoreBoard = recyclerView;
        this.txtNoDataScoreBoard = noDataText;
    }
}

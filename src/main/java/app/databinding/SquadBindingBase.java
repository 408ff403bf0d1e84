/*
 * Keeps a squad RecyclerView and its no-data text view as public final fields, after passing the
 * first three arguments to DataBindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class SquadBindingBase extends DataBindingBase {

    public final RecyclerView recyclerViewSquad;
    public final MaterialTextView txtNoDataFoundSquad;

    /**
     * Subclasses pass the list first, then the text view.
     */
    public SquadBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , MaterialTextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewSquad = recyclerView;
        this.txtNoDataFoundSquad = noDataText;
    }
}

/*
 * Stores the RecyclerView passed by a subclass constructor in a public final field, after handing
 * the other three arguments to DataBindingBase's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveSessionBindingBase extends DataBindingBase {

    public final RecyclerView recyclerView;

    public LiveSessionBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

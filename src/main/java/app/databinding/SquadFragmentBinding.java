/*
 * Binds a squad layout whose root is a LinearLayout with a RecyclerView and a no-data
 * MaterialTextView. The public constructor maps 3 views by id. The private one passes slots 1 and
 * 2 to SquadBindingBase, keeps slot 0 as rootLayout, stores itself on the root view, sets
 * dirtyFlags to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public class SquadFragmentBinding extends SquadBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewSquad, 1);
        sViewsWithIds.put(R.id.txtNoDataFoundSquad, 2);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public SquadFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is slot 0 for the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SquadFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (MaterialTextView) bindings[2]
    );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag and sets no view values here, so hasPendingBindings turns false
        // after one pass.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}

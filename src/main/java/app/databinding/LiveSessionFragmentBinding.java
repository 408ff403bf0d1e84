/*
 * Binds a layout whose root is a LinearLayout containing one RecyclerView. The public constructor
 * gathers the views into an array by id. The private one passes slot 1 to LiveSessionBindingBase,
 * keeps slot 0 as rootLayout, registers itself on the root view, sets dirtyFlags to 1 and requests
 * a rebind. executeBindings then clears the flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.cricketfan.R;

public class LiveSessionFragmentBinding extends LiveSessionBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 isn't listed here, because the constructor reads it as the root layout.
        sViewsWithIds.put(R.id.recyclerViewSessionListLive, 1);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public LiveSessionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 2 is slot 0 plus the one mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LiveSessionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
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
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}

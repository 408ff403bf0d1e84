/*
 * Binds the main layout. mapBindings fills a six-slot array: slot 0 holds the root, and the
 * toolbar, title, share image, fragment container and bottom navigation fill slots 1 to 5. The
 * root reaches the parent as a constructor argument, which stores it in rootLayout. The
 * constructor then clears the root's tag, registers this binding on the root, marks it dirty and
 * requests a rebind. Because there are no variables, the rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * View id to slot number. Each cast in the private constructor reads the slot assigned here,
     * so the table and the casts must change together.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarMain, 1);
        sViewsWithIds.put(R.id.txtTitleMain, 2);
        sViewsWithIds.put(R.id.imgShareMain, 3);
        sViewsWithIds.put(R.id.nav_host_fragment_container, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids. null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. imgShareMain comes from
        // slot 3 and navView from slot 5, for example.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[0],
                (ImageView) bindings[3],
                (FragmentContainerView) bindings[4],
                (BottomNavigationView) bindings[5],
                (MaterialToolbar) bindings[1],
                (MaterialTextView) bindings[2]
        );
        // rootLayout here is the parent's field, already set from slot 0 by the super call.
        this.rootLayout.setTag(null);
        // Lets data binding find this binding from the root view instead of creating a new one.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so that requestRebind() has something to process. executeBindings() resets the flags to 0, and
            // hasPendingBindings() reports any nonzero value.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no variables to apply, so executing only resets the flags, under the same lock
        // as hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}

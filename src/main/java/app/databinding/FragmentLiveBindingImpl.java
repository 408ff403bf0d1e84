/*
 * Binds the live-matches layout. mapBindings fills a six-slot array: slot 0 holds the root, and
 * slots 1 to 5 hold the views in sViewsWithIds. The private constructor casts those slots into the
 * parent's parameters. It then clears the root's tag, registers this binding on the root, marks it
 * dirty and requests a rebind. Because there are no variables, the rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    /**
     * View id to slot number. The casts in the private constructor read these slots, so both must
     * change together.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearTopLive, 1);
        sViewsWithIds.put(R.id.recyclerViewLiveMatchList, 2);
        sViewsWithIds.put(R.id.txtNoDataLive, 3);
        sViewsWithIds.put(R.id.linearAdsLive, 4);
        sViewsWithIds.put(R.id.imgSmallBannerLive, 5);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids. null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the ImageView imgSmallBannerLive comes from slot 5, adsLayout from slot 4
        // and noDataText from slot 3.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[2],
                (MaterialTextView) bindings[3]
        );

        // Slot 0 is the root RelativeLayout, and its tag is cleared once mapping is done.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets data binding return this binding for the same root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before requestRebind() runs. executeBindings() clears the flags and
            // hasPendingBindings() reports whether any remain.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock shared with hasPendingBindings.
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

/*
 * Binds a recent-matches layout whose root is a RelativeLayout. The public constructor collects 6
 * views by id. The private one casts slots 1 to 5 into RecentBindingBase's parameters, keeps slot
 * 0 as rootLayout, registers itself on the root view, sets dirtyFlags to 1 and requests a rebind.
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public class RecentFragmentBinding extends RecentBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearRecentTop, 1);
        sViewsWithIds.put(R.id.recyclerViewRecentMatchList, 2);
        sViewsWithIds.put(R.id.txtNoDataRecent, 3);
        sViewsWithIds.put(R.id.linearAdsRecent, 4);
        sViewsWithIds.put(R.id.imgSmallBannerRecent, 5);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public RecentFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is slot 0 for the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecentFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the banner is slot 5, the ad layout 4, the top
        // layout 1, the list 2 and the no-data text 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (MaterialTextView) bindings[3]
    );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        // Sets no view values, and afterwards hasPendingBindings returns false until dirtyFlags is
        // set again.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}

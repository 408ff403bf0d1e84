/*
 * Binds an upcoming-matches layout whose root is a RelativeLayout. The public constructor collects
 * 5 views by id. The private one casts slots 1 to 4 into UpcomingBindingBase's parameters, keeps
 * slot 0 as rootLayout, stores itself on the root view, sets dirtyFlags to 1 and requests a
 * rebind. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public class UpcomingFragmentBinding extends UpcomingBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewUpcomingMatchList, 1);
        sViewsWithIds.put(R.id.txtNoDataUpcoming, 2);
        sViewsWithIds.put(R.id.linearAdsUpcoming, 3);
        sViewsWithIds.put(R.id.imgSmallBannerUpcoming, 4);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public UpcomingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is slot 0 for the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UpcomingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order isn't slot order: the banner is slot 4, the ad layout 3, the list 1 and
        // the no-data text 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (RecyclerView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1, so hasPendingBindings reports true until executeBindings
        // resets it to 0.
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

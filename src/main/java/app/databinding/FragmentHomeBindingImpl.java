/*
 * Binds the home fragment's layout. mapBindings fills a ten-slot array: slot 0 holds the root, and
 * slots 1 to 9 hold the match and news lists, their empty-state texts, the page indicator and the
 * ads views. The private constructor casts each slot into the parent's parameters in parameter
 * order. It then registers this binding on the root and marks it dirty before requesting a rebind.
 * Executing only clears the flags.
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

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * View id to slot number. The cast positions in the private constructor must follow these
     * numbers.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearMatchListing, 1);
        sViewsWithIds.put(R.id.recyclerViewLiveAndUpcomingMatchList, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.txtNoDataLiveAndUpComing, 4);
        sViewsWithIds.put(R.id.linearNewsListing, 5);
        sViewsWithIds.put(R.id.recyclerViewNewsList, 6);
        sViewsWithIds.put(R.id.txtNoDataNewsList, 7);
        sViewsWithIds.put(R.id.linearAdsHome, 8);
        sViewsWithIds.put(R.id.imgSmallBannerHome, 9);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids. null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, imgSmallBannerHome comes from slot
        // 9, the indicator from slot 3 and recyclerViewNewsList from slot 6.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[9],
                (ScrollingPagerIndicator) bindings[3],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[6],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[7]
        );
        // Slot 0 is the root RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Unlike most other bindings, the root keeps a layout tag string instead of having its tag
        // cleared.
        this.rootLayout.setTag("layout/fragment_home_0");
        // Registers this binding on the root so data binding can return it for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marked dirty before requestRebind() runs. executeBindings() zeroes the flags and
            // hasPendingBindings() tests them.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No variables to apply, so executing only clears the flags under the shared lock.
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

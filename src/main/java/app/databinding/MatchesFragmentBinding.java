/*
 * Concrete binding for a layout holding a tab strip and a pager. mapBindings fills a three-slot
 * array from root using sViewsWithIds; slots 1 and 2 become MatchesPagerBinding's TabLayout and
 * ViewPager, and slot 0 becomes rootLayout. The dirty flags follow LiveScoreBindingImpl's pattern:
 * 1L after construction, 0L after executeBindings(), with hasPendingBindings() true for any
 * non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alsavio.cricketfan.R;

// Bindable - fragment_matches
public class MatchesFragmentBinding extends MatchesPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tabsMatchList, 1);
        sViewsWithIds.put(R.id.viewPagerMatches, 2);
    }
    public long mDirtyFlags = -1L;

    public MatchesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 3 is the highest slot, 2, plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MatchesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Sets a string tag on rootLayout, where LiveScoreBindingImpl clears its own root tag to
        // null.
        this.rootLayout.setTag("layout/fragment_matches_0");
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty, then request the first rebind
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}

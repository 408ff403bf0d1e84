/*
 * Binds the live-score layout. mapBindings fills a six-slot array: slot 0 holds the root, and
 * slots 1 to 5 hold the views listed in sViewsWithIds. The private constructor casts those slots
 * into the parent's view parameters. It then registers this binding on the root and marks it dirty
 * before asking for a rebind. Because there are no variables, a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.alsavio.cricketfan.R;

public class ActivityLiveScoreBindingImpl extends ActivityLiveScoreBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. The casts in the private
     * constructor read slots by these numbers, so the table and the casts must change together.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLiveLine, 1);
        sViewsWithIds.put(R.id.txtTitleLiveLine, 2);
        sViewsWithIds.put(R.id.imgShareLive, 3);
        sViewsWithIds.put(R.id.tabsLiveScore, 4);
        sViewsWithIds.put(R.id.viewpagerLiveScore, 5);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ActivityLiveScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids in the table. null means no included
        // layouts. A view absent from the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityLiveScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (TabLayout) bindings[4],
                (MaterialToolbar) bindings[1],
                (MaterialTextView) bindings[2],
                (ViewPager2) bindings[5]
        );
        // mapBindings puts the layout's root view in slot 0. Its tag is cleared once mapping is
        // done.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where data binding looks it
        // up to return the existing binding for that view instead of creating another.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty before requestRebind() runs. executeBindings() clears the
            // flags, and hasPendingBindings() reports whether any flags are still set.
            this.mDirtyFlags = 1L;
        }
        // The rebind is scheduled, not run here, so hasPendingBindings stays true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The lock matches the constructor and hasPendingBindings, so a check never sees a
        // half-finished update.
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

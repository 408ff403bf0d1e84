/*
 * Binds the splash layout, which has no views looked up by id. mapBindings returns a single slot,
 * the root RelativeLayout. The constructor clears the root's tag, registers this binding on the
 * root, marks it dirty and requests a rebind. Executing only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavio.cricketfan.R;

public class ActivitySplashBindingImpl extends DataBindingBase {

    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;

    public ActivitySplashBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: only the root is bound, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivitySplashBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, 
                root, 
                0
        );
        // Slot 0 is the root RelativeLayout, and its tag is cleared once mapping is done.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Data binding reads this tag to return this binding for the same root.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initially -1, then set to 1 here so that hasPendingBindings() reports true until executeBindings() clears the
            // flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock hasPendingBindings uses.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}

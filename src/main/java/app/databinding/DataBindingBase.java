package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes its arguments straight to ViewDataBinding. Subclasses declare whatever view fields they
 * need.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public DataBindingBase(
            Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

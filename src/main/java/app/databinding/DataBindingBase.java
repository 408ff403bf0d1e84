/*
 * Base for every binding in this package, supplying inert versions of ViewDataBinding's abstract
 * methods. The Impl classes replace executeBindings and hasPendingBindings with dirty-flag
 * versions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {
    public DataBindingBase(
            Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // What ViewDataBinding declares abstract: these layouts bind no variables or observables.
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false reports the variable id as not handled, since these layouts declare none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

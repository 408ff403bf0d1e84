/*
 * Abstract binding for the main screen's layout. ActivityMainBindingImpl finds the views and
 * passes them in. This constructor forwards the component, root and field count, and keeps only
 * the root RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityMainBinding extends DataBindingBase {
    public final RelativeLayout rootLayout;

    public ActivityMainBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RelativeLayout rootLayout, 
            ImageView imgShareMain, 
            FragmentContainerView navHostFragmentContainer, 
            BottomNavigationView navView, 
            MaterialToolbar toolbarMain, 
            MaterialTextView txtTitleMain
    ) {
        super(bindingComponent, root, localFieldCount);
        // ActivityMainBindingImpl reads rootLayout right after super() returns, so it must be
        // assigned here.
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract binding for the live-score screen. ActivityLiveScoreBindingImpl looks up the views and
 * passes them in. This constructor forwards the component, root and field count, and keeps only
 * imgShareLive and txtTitleLiveLine as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityLiveScoreBinding extends DataBindingBase {
    public final ImageView imgShareLive;
    public final MaterialTextView txtTitleLiveLine;

    public ActivityLiveScoreBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imgShareLive, TabLayout tabsLiveScore, MaterialToolbar toolbarLiveLine,
            MaterialTextView txtTitleLiveLine, ViewPager2 viewpagerLiveScore) {
        super(bindingComponent, root, localFieldCount);
        this.imgShareLive = imgShareLive;
        this.txtTitleLiveLine = txtTitleLiveLine;
    }
}

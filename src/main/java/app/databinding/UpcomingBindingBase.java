/*
 * Keeps four views of an upcoming-matches layout as public final fields, after passing the binding
 * component, root and local field count to DataBindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class UpcomingBindingBase extends DataBindingBase {

    public final android.widget.ImageView smallBanner;
    public final android.widget.LinearLayout linearAdsUpcoming;
    public final RecyclerView recyclerViewUpcomingMatchList;
    public final MaterialTextView txtNoDataUpcoming;

    /**
     * Subclasses pass the banner image, the ad container, the match list and the no-data text, in
     * that order.
     */
    public UpcomingBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView smallBanner
        , android.widget.LinearLayout adsLayout
        , RecyclerView recyclerView
        , MaterialTextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.smallBanner = smallBanner;
        this.linearAdsUpcoming = adsLayout;
        this.recyclerViewUpcomingMatchList = recyclerView;
        this.txtNoDataUpcoming = noDataText;
    }
}

/*
 * Keeps four views of a recent-matches layout as public final fields, after passing the binding
 * component, root and local field count to DataBindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class RecentBindingBase extends DataBindingBase {

    public final android.widget.ImageView smallBanner;
    public final android.widget.LinearLayout linearAdsRecent;
    public final RecyclerView recyclerViewRecentMatchList;
    public final MaterialTextView txtNoDataRecent;

    /**
     * Subclasses pass views in this order: banner image, ad container, top layout, match list,
     * then no-data text.
     */
    public RecentBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView smallBanner
        , android.widget.LinearLayout adsLayout
        , android.widget.LinearLayout linearRecentTop
        , RecyclerView matchList
        , MaterialTextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.smallBanner = smallBanner;
        this.linearAdsRecent = adsLayout;
        this.recyclerViewRecentMatchList = matchList;
        this.txtNoDataRecent = noDataText;
    }
}

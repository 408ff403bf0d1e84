/*
 * Abstract binding for the live-matches fragment. FragmentLiveBindingImpl passes in the views it
 * finds. This constructor forwards the component, root and field count, and stores four of the
 * five views as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLiveBinding extends DataBindingBase {
    /**
     * These field names differ from the layout ids: adsLayout is the view linearAdsLive, and
     * imgSmallBanner, recyclerView and noDataText are imgSmallBannerLive,
     * recyclerViewLiveMatchList and txtNoDataLive.
     */
    public final LinearLayout adsLayout;

    public final ImageView imgSmallBanner;
    public final RecyclerView recyclerView;
    public final MaterialTextView noDataText;

    public FragmentLiveBinding(
            Object bindingComponent, 
            View root, 
            int localFieldCount, 
            ImageView imgSmallBanner, 
            LinearLayout adsLayout, 
            LinearLayout linearTopLive, 
            RecyclerView recyclerView, 
            MaterialTextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgSmallBanner = imgSmallBanner;
        this.adsLayout = adsLayout;
        this.recyclerView = recyclerView;
        this.noDataText = noDataText;
    }
}

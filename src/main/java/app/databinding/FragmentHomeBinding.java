/*
 * Abstract binding for the home fragment's layout. FragmentHomeBindingImpl passes in the nine
 * views it finds. This constructor forwards the component, root and field count to DataBindingBase
 * and keeps none of the nine views as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class FragmentHomeBinding extends DataBindingBase {
    public FragmentHomeBinding(
            Object bindingComponent, 
            View root, 
            int localFieldCount, 
            ImageView imgSmallBannerHome, 
            ScrollingPagerIndicator indicator, 
            LinearLayout linearAdsHome, 
            LinearLayout linearMatchListing, 
            LinearLayout linearNewsListing, 
            RecyclerView recyclerViewLiveAndUpcomingMatchList, 
            RecyclerView recyclerViewNewsList, 
            MaterialTextView txtNoDataLiveAndUpComing, 
            MaterialTextView txtNoDataNewsList
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}

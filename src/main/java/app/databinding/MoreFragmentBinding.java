/*
 * Binds a layout with a RelativeLayout root that holds an options list, five RelativeLayout rows
 * each paired with two ImageViews, and an ad LinearLayout with one more ImageView. The public
 * constructor collects 19 views by id, and the private one passes slots 1 to 18 to MoreBindingBase
 * and keeps slot 0 as rootLayout. Construction sets dirtyFlags to 1 and requests a rebind, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alsavio.cricketfan.R;

public class MoreFragmentBinding extends MoreBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor reads views by these slot numbers, so changing an entry here means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.linearMyAccountOptions, 1);
        sViewsWithIds.put(R.id.relativeTelegram, 2);
        sViewsWithIds.put(R.id.imgTelegram, 3);
        sViewsWithIds.put(R.id.imgRightArrowTelegram, 4);
        sViewsWithIds.put(R.id.relativeRateUs, 5);
        sViewsWithIds.put(R.id.imgRate, 6);
        sViewsWithIds.put(R.id.imgRightArrowRate, 7);
        sViewsWithIds.put(R.id.relativeShare, 8);
        sViewsWithIds.put(R.id.imgShare, 9);
        sViewsWithIds.put(R.id.imgRightArrowShare, 10);
        sViewsWithIds.put(R.id.relativeDisclaimer, 11);
        sViewsWithIds.put(R.id.imgDisclaimer, 12);
        sViewsWithIds.put(R.id.imgRightArrowDisclaimer, 13);
        sViewsWithIds.put(R.id.relativeContactUs, 14);
        sViewsWithIds.put(R.id.imgContactUs, 15);
        sViewsWithIds.put(R.id.imgRightArrowContactUs, 16);
        sViewsWithIds.put(R.id.linearAdsMore, 17);
        sViewsWithIds.put(R.id.imgSmallBannerMore, 18);
    }
    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;

    public MoreFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is slot 0 for the root plus the 18 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private MoreFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MoreBindingBase's parameter order, not slot order: ImageViews 15, 12,
        // 6, 16, 13, 7, 10, 4, 9, 18 and 3, then LinearLayouts 17 and 1, then RelativeLayouts 14,
        // 11, 5, 8 and 2. Swapping two slots of the same type still compiles and binds the wrong
        // view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only that
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}

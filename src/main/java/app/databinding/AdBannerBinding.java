package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the ad banner layout. It keeps the banner image, the ads container and five
 * RelativeLayout ad slots as final fields.
 */
public abstract class AdBannerBinding extends DataBindingBase {

  // Bindable Views
  public final ImageView imgBanner;
  public final LinearLayout linearAdsMore;
  public final RelativeLayout relativeAd1;
  public final RelativeLayout relativeAd2;
  public final RelativeLayout relativeAd3;
  public final RelativeLayout relativeAd4;
  public final RelativeLayout relativeAd5;

  /**
   * Parameters are positional. imgBanner comes tenth among the eleven ImageViews, between imgAd9
   * and imgAd10, so inserting an image parameter earlier shifts which view lands in imgBanner.
   */
  public AdBannerBinding(Object o, View root, int localFieldCount,
      ImageView imgAd1, ImageView imgAd2,
      ImageView imgAd3, ImageView imgAd4, ImageView imgAd5,
      ImageView imgAd6, ImageView imgAd7, ImageView imgAd8,
      ImageView imgAd9, ImageView imgBanner, ImageView imgAd10,
      LinearLayout layoutAdsContainer, LinearLayout layoutAdsBanner,
      RelativeLayout relativeAd1, RelativeLayout relativeAd2,
      RelativeLayout relativeAd3, RelativeLayout relativeAd4,
      RelativeLayout relativeAd5) {
    super(o, root, localFieldCount);
    this.imgBanner = imgBanner;
    this.linearAdsMore = layoutAdsContainer;
    this.relativeAd1 = relativeAd1;
    this.relativeAd2 = relativeAd2;
    this.relativeAd3 = relativeAd3;
    this.relativeAd4 = relativeAd4;
    this.relativeAd5 = relativeAd5;
  }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Base for the More screen layout. It keeps the banner image, the ads container and the five
 * RelativeLayout menu rows as final fields.
 */
public abstract class MoreBindingBase extends DataBindingBase {

  // Bindable Views
  public final ImageView imgSmallBannerMore;
  public final LinearLayout linearAdsMore;
  public final RelativeLayout relativeContactUs;
  public final RelativeLayout relativeDisclaimer;
  public final RelativeLayout relativeRateUs;
  public final RelativeLayout relativeShare;
  public final RelativeLayout relativeTelegram;

  /**
   * Parameters are positional. imgSmallBannerMore comes tenth among the eleven ImageViews,
   * between imgShare and imgTelegram, so inserting an image parameter earlier shifts which view
   * lands in imgSmallBannerMore.
   */
  public MoreBindingBase(Object o, View root, int localFieldCount,
      ImageView imgContactUs, ImageView imgDisclaimer,
      ImageView imgRate, ImageView imgRightArrowContactUs, ImageView imgRightArrowDisclaimer,
      ImageView imgRightArrowRate, ImageView imgRightArrowShare, ImageView imgRightArrowTelegram,
      ImageView imgShare, ImageView imgSmallBannerMore, ImageView imgTelegram,
      LinearLayout linearAdsMore, LinearLayout linearMyAccountOptions,
      RelativeLayout relativeContactUs, RelativeLayout relativeDisclaimer,
      RelativeLayout relativeRateUs, RelativeLayout relativeShare,
      RelativeLayout relativeTelegram) {
    super(o, root, localFieldCount);
    this.imgSmallBannerMore = imgSmallBannerMore;
    this.linearAdsMore = linearAdsMore;
    this.relativeContactUs = relativeContactUs;
    this.relativeDisclaimer = relativeDisclaimer;
    this.relativeRateUs = relativeRateUs;
    this.relativeShare = relativeShare;
    this.relativeTelegram = relativeTelegram;
  }
}

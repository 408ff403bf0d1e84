package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base class holding the live score views as public final fields; each field is assigned once in
 * the constructor from the view passed in the matching position.
 */
public abstract class LiveScoreBinding extends DataBindingBase {

  /**
   * Parameters are positional and are filled by the subclass's cast list in the same order. Most
   * are MaterialTextView, so swapping two of them still compiles but binds the wrong view.
   */
  public LiveScoreBinding(Object o, View root, int localFieldCount,
      MaterialCardView cardViewMatchBowler,
      CardView cardViewMatchFavourite, CardView cardViewMatchScore,
      CardView cardViewMatchSessionRate, CardView cardViewMatchSessionRateLambi,
      CardView cardViewMatchStatus, ImageView imgSmallBannerLiveScore,
      ImageView imgSoundOff, ImageView imgSoundOn, MaterialTextView lbl4s,
      MaterialTextView lbl6Ball, MaterialTextView lbl6s, MaterialTextView lblB,
      MaterialTextView lblBall, MaterialTextView lblBallLambi, MaterialTextView lblBatsman,
      MaterialTextView lblBowlerER, MaterialTextView lblBowlerMaiden,
      MaterialTextView lblBowlerOver, MaterialTextView lblBowlerRun,
      MaterialTextView lblBowlerWicket, MaterialTextView lblCurrentBowlerName,
      MaterialTextView lblFavTeam, MaterialTextView lblLastWicket,
      MaterialTextView lblMarketRate, MaterialTextView lblOverRate,
      MaterialTextView lblOverRateLambi, MaterialTextView lblPartnerShip,
      MaterialTextView lblR, MaterialTextView lblRun, MaterialTextView lblRunLambi,
      MaterialTextView lblSR, MaterialTextView lblSessionRate,
      MaterialTextView lblSessionRateLambi, MaterialTextView lblX,
      MaterialTextView lblXLambi, LinearLayout linearAdsLiveScore,
      LinearLayout linearBowlerInfo1,
      LinearLayout linearBowlerNameLiveScore, LinearLayout linearBtsAndBowler,
      LinearLayout linearLast6Ball, LinearLayout linearNeedRun,
      LinearLayout linearNeedRun1, LinearLayout linearPartnershipName,
      LinearLayout linearRunAndBall, LinearLayout linearRunAndBallLambi,
      LinearLayout linearRuns1, LinearLayout linearRuns2, LinearLayout linearTeam1Score,
      LinearLayout linearTeam2Score, LinearLayout linearVolume,
      MaterialTextView txt4s1, MaterialTextView txt4s2, MaterialTextView txt6s1,
      MaterialTextView txt6s2, MaterialTextView txtAddsMsg,
      MaterialTextView txtB1, MaterialTextView txtB2,
      MaterialTextView txtBall1, MaterialTextView txtBall2, MaterialTextView txtBall3,
      MaterialTextView txtBall4, MaterialTextView txtBall5, MaterialTextView txtBall6,
      MaterialTextView txtBalls, MaterialTextView txtBallsLambi,
      MaterialTextView txtBatsmanName1, MaterialTextView txtBatsmanName2,
      MaterialTextView txtCRR, MaterialTextView txtCurrentBowlerER,
      MaterialTextView txtCurrentBowlerMaiden, MaterialTextView txtCurrentBowlerName,
      MaterialTextView txtCurrentBowlerOver, MaterialTextView txtCurrentBowlerRun,
      MaterialTextView txtCurrentBowlerWicket, MaterialTextView txtFavTeamName,
      MaterialTextView txtLastWicket, MaterialTextView txtMatchLeagueNameAndDate,
      MaterialTextView txtMatchRate1, MaterialTextView txtMatchRate2,
      MaterialTextView txtMatchStatus, MaterialTextView txtMaximum,
      MaterialTextView txtMaximumLambi, MaterialTextView txtMinimum,
      MaterialTextView txtMinimumLambi, MaterialTextView txtPartnerShip,
      MaterialTextView txtRRR, MaterialTextView txtRateUs1,
      MaterialTextView txtRun, MaterialTextView txtRun1, MaterialTextView txtRun2,
      MaterialTextView txtRunLambi, MaterialTextView txtRunNeed,
      MaterialTextView txtSR1, MaterialTextView txtSR2, MaterialTextView txtSessionOpen,
      MaterialTextView txtSessionOpenLambi,
      MaterialTextView txtSessionOvers, MaterialTextView txtSessionOversLambi,
      MaterialTextView txtSessionRate1, MaterialTextView txtSessionRate1Lambi,
      MaterialTextView txtSessionRate2, MaterialTextView txtSessionRate2Lambi,
      MaterialTextView txtTeamName1, MaterialTextView txtTeamName2,
      MaterialTextView txtTeamScore1, MaterialTextView txtTeamScore2) {
    // localFieldCount is passed through unchanged; the subclass passes 0.
    super(o, root, localFieldCount);
    this.cardFavourite = cardViewMatchFavourite;
    this.cardSessionRate = cardViewMatchSessionRate;
    // Parameters ending in Lambi are stored in fields ending in Long, here and at 90, 107, 109,
    // 116, 121, 123, 125 and 127.
    this.cardSessionRateLong = cardViewMatchSessionRateLambi;
    this.imgSmallBanner = imgSmallBannerLiveScore;
    this.imgSoundOff = imgSoundOff;
    this.imgSoundOn = imgSoundOn;
    this.lblLastWicket = lblLastWicket;
    this.layoutAds = linearAdsLiveScore;
    // The 4s/6s parameters are stored under spelled-out names: txt4s1 becomes txtFours1, and
    // txt6s1 becomes txtSixes1.
    this.txtFours1 = txt4s1;
    this.txtFours2 = txt4s2;
    this.txtSixes1 = txt6s1;
    this.txtSixes2 = txt6s2;
    // The parameter is txtAddsMsg but the field is txtAdsMsg; searches by one spelling miss the
    // other.
    this.txtAdsMsg = txtAddsMsg;
    // txtB1 and txtB2 become txtBalls1 and txtBalls2. These are separate from txtBalls at 89,
    // which comes from the txtBalls parameter.
    this.txtBalls1 = txtB1;
    this.txtBalls2 = txtB2;
    // txtBall1 through txtBall6 map in order to txtRecentBall1 through txtRecentBall6, so slot
    // order on screen follows the parameter order.
    this.txtRecentBall1 = txtBall1;
    this.txtRecentBall2 = txtBall2;
    this.txtRecentBall3 = txtBall3;
    this.txtRecentBall4 = txtBall4;
    this.txtRecentBall5 = txtBall5;
    this.txtRecentBall6 = txtBall6;
    this.txtBalls = txtBalls;
    this.txtBallsLong = txtBallsLambi;
    this.txtBatsman1 = txtBatsmanName1;
    this.txtBatsman2 = txtBatsmanName2;
    // Upper-case abbreviations become camel case in field names: txtCRR is stored as txtCrr,
    // txtRRR as txtRrr, and txtSR1 as txtSr1.
    this.txtCrr = txtCRR;
    this.txtCurrentBowlerEcon = txtCurrentBowlerER;
    this.txtCurrentBowlerMaiden = txtCurrentBowlerMaiden;
    this.txtCurrentBowlerName = txtCurrentBowlerName;
    this.txtCurrentBowlerOvers = txtCurrentBowlerOver;
    this.txtCurrentBowlerRuns = txtCurrentBowlerRun;
    this.txtCurrentBowlerWicket = txtCurrentBowlerWicket;
    this.txtFavTeamName = txtFavTeamName;
    this.txtLastWicket = txtLastWicket;
    this.txtLeagueNameAndDate = txtMatchLeagueNameAndDate;
    this.txtMatchRate1 = txtMatchRate1;
    this.txtMatchRate2 = txtMatchRate2;
    this.txtMatchStatus = txtMatchStatus;
    this.txtMaximum = txtMaximum;
    this.txtMaximumLong = txtMaximumLambi;
    this.txtMinimum = txtMinimum;
    this.txtMinimumLong = txtMinimumLambi;
    this.txtPartnership = txtPartnerShip;
    this.txtRrr = txtRRR;
    this.txtRateUs1 = txtRateUs1;
    this.txtRun = txtRun;
    this.txtRun1 = txtRun1;
    this.txtRun2 = txtRun2;
    this.txtRunLong = txtRunLambi;
    this.txtRunsNeed = txtRunNeed;
    this.txtSr1 = txtSR1;
    this.txtSr2 = txtSR2;
    this.txtSessionOpen = txtSessionOpen;
    this.txtSessionOpenLong = txtSessionOpenLambi;
    this.txtSessionOvers = txtSessionOvers;
    this.txtSessionOversLong = txtSessionOversLambi;
    this.txtSessionRate1 = txtSessionRate1;
    this.txtSessionRate1Long = txtSessionRate1Lambi;
    this.txtSessionRate2 = txtSessionRate2;
    this.txtSessionRate2Long = txtSessionRate2Lambi;
    this.txtTeamName1 = txtTeamName1;
    this.txtTeamName2 = txtTeamName2;
    this.txtTeamScore1 = txtTeamScore1;
    this.txtTeamScore2 = txtTeamScore2;
  }

  /**
   * Fields are final, so a binding always refers to the views it was built with; a new layout
   * needs a new binding instance.
   */
  public final CardView cardFavourite;
  public final CardView cardSessionRate;
  public final CardView cardSessionRateLong;
  public final ImageView imgSmallBanner;
  public final ImageView imgSoundOff;
  public final ImageView imgSoundOn;
  public final MaterialTextView lblLastWicket;
  public final LinearLayout layoutAds;
  public final MaterialTextView txtFours1;
  public final MaterialTextView txtFours2;
  public final MaterialTextView txtSixes1;
  public final MaterialTextView txtSixes2;
  public final MaterialTextView txtAdsMsg;
  public final MaterialTextView txtBalls1;
  public final MaterialTextView txtBalls2;
  public final MaterialTextView txtRecentBall1;
  public final MaterialTextView txtRecentBall2;
  public final MaterialTextView txtRecentBall3;
  public final MaterialTextView txtRecentBall4;
  public final MaterialTextView txtRecentBall5;
  public final MaterialTextView txtRecentBall6;
  public final MaterialTextView txtBalls;
  public final MaterialTextView txtBallsLong;
  public final MaterialTextView txtBatsman1;
  public final MaterialTextView txtBatsman2;
  public final MaterialTextView txtCrr;
  public final MaterialTextView txtCurrentBowlerEcon;
  public final MaterialTextView txtCurrentBowlerMaiden;
  public final MaterialTextView txtCurrentBowlerName;
  public final MaterialTextView txtCurrentBowlerOvers;
  public final MaterialTextView txtCurrentBowlerRuns;
  public final MaterialTextView txtCurrentBowlerWicket;
  public final MaterialTextView txtFavTeamName;
  public final MaterialTextView txtLastWicket;
  public final MaterialTextView txtLeagueNameAndDate;
  public final MaterialTextView txtMatchRate1;
  public final MaterialTextView txtMatchRate2;
  public final MaterialTextView txtMatchStatus;
  public final MaterialTextView txtMaximum;
  public final MaterialTextView txtMaximumLong;
  public final MaterialTextView txtMinimum;
  public final MaterialTextView txtMinimumLong;
  public final MaterialTextView txtPartnership;
  public final MaterialTextView txtRrr;
  public final MaterialTextView txtRateUs1;
  public final MaterialTextView txtRun;
  public final MaterialTextView txtRun1;
  public final MaterialTextView txtRun2;
  public final MaterialTextView txtRunLong;
  public final MaterialTextView txtRunsNeed;
  public final MaterialTextView txtSr1;
  public final MaterialTextView txtSr2;
  public final MaterialTextView txtSessionOpen;
  public final MaterialTextView txtSessionOpenLong;
  public final MaterialTextView txtSessionOvers;
  public final MaterialTextView txtSessionOversLong;
  public final MaterialTextView txtSessionRate1;
  public final MaterialTextView txtSessionRate1Long;
  public final MaterialTextView txtSessionRate2;
  public final MaterialTextView txtSessionRate2Long;
  public final MaterialTextView txtTeamName1;
  public final MaterialTextView txtTeamName2;
  public final MaterialTextView txtTeamScore1;
  public final MaterialTextView txtTeamScore2;
}

/*
 * Holds public final references to the views of a live-score screen, all supplied through one long
 * positional constructor. LiveScoreBindingImpl finds the views in an inflated tree, casts each
 * array slot and passes them here in a fixed order. This constructor forwards the first three
 * arguments to DataBindingBase and then stores views in fields. After construction, callers reach
 * the views only through these fields, and nothing here reads or changes them. The constructor is
 * the only writer and every field is final, so the views a binding exposes are fixed for its
 * lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Declared abstract, so Java never instantiates it directly; LiveScoreBindingImpl extends it and
 * overrides executeBindings() and hasPendingBindings().
 */
public abstract class LiveScoreBinding extends DataBindingBase {

  /**
   * Parameters follow the ASCII order of their names, so the cardView…, img…, lbl…, linear… and
   * txt… groups appear in that sequence, and LiveScoreBindingImpl passes its casts in the same
   * order. Many neighbours share the MaterialTextView type. Swapping two of them, or inserting a
   * new view at a different place here than in the cast list, still compiles but hands later
   * fields the wrong views. A new view goes in at its sorted place in both lists and in the
   * assignments below.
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
    // Java requires this call first, so while DataBindingBase's constructor runs every field below
    // is still null and nothing invoked from there can see a view yet.
    super(o, root, localFieldCount);
    // Each final field is assigned exactly once, here, in the same name order as the parameters. A
    // null argument, from a slot the layout did not fill, is stored as null rather than rejected.
    this.cardViewMatchFavourite = cardViewMatchFavourite;
    this.cardViewMatchSessionRate = cardViewMatchSessionRate;
    this.cardViewMatchSessionRateLambi = cardViewMatchSessionRateLambi;
    this.imgSmallBannerLiveScore = imgSmallBannerLiveScore;
    this.imgSoundOff = imgSoundOff;
    this.imgSoundOn = imgSoundOn;
    this.lblLastWicket = lblLastWicket;
    this.linearAdsLiveScore = linearAdsLiveScore;
    this.txt4s1 = txt4s1;
    this.txt4s2 = txt4s2;
    this.txt6s1 = txt6s1;
    this.txt6s2 = txt6s2;
    this.txtAddsMsg = txtAddsMsg;
    this.txtB1 = txtB1;
    this.txtB2 = txtB2;
    this.txtBall1 = txtBall1;
    this.txtBall2 = txtBall2;
    this.txtBall3 = txtBall3;
    this.txtBall4 = txtBall4;
    this.txtBall5 = txtBall5;
    this.txtBall6 = txtBall6;
    this.txtBalls = txtBalls;
    this.txtBallsLambi = txtBallsLambi;
    this.txtBatsmanName1 = txtBatsmanName1;
    this.txtBatsmanName2 = txtBatsmanName2;
    this.txtCRR = txtCRR;
    this.txtCurrentBowlerER = txtCurrentBowlerER;
    this.txtCurrentBowlerMaiden = txtCurrentBowlerMaiden;
    this.txtCurrentBowlerName = txtCurrentBowlerName;
    this.txtCurrentBowlerOver = txtCurrentBowlerOver;
    this.txtCurrentBowlerRun = txtCurrentBowlerRun;
    this.txtCurrentBowlerWicket = txtCurrentBowlerWicket;
    this.txtFavTeamName = txtFavTeamName;
    this.txtLastWicket = txtLastWicket;
    this.txtMatchLeagueNameAndDate = txtMatchLeagueNameAndDate;
    this.txtMatchRate1 = txtMatchRate1;
    this.txtMatchRate2 = txtMatchRate2;
    this.txtMatchStatus = txtMatchStatus;
    this.txtMaximum = txtMaximum;
    this.txtMaximumLambi = txtMaximumLambi;
    this.txtMinimum = txtMinimum;
    this.txtMinimumLambi = txtMinimumLambi;
    this.txtPartnerShip = txtPartnerShip;
    this.txtRRR = txtRRR;
    this.txtRateUs1 = txtRateUs1;
    this.txtRun = txtRun;
    this.txtRun1 = txtRun1;
    this.txtRun2 = txtRun2;
    this.txtRunLambi = txtRunLambi;
    this.txtRunNeed = txtRunNeed;
    this.txtSR1 = txtSR1;
    this.txtSR2 = txtSR2;
    this.txtSessionOpen = txtSessionOpen;
    this.txtSessionOpenLambi = txtSessionOpenLambi;
    this.txtSessionOvers = txtSessionOvers;
    this.txtSessionOversLambi = txtSessionOversLambi;
    this.txtSessionRate1 = txtSessionRate1;
    this.txtSessionRate1Lambi = txtSessionRate1Lambi;
    this.txtSessionRate2 = txtSessionRate2;
    this.txtSessionRate2Lambi = txtSessionRate2Lambi;
    this.txtTeamName1 = txtTeamName1;
    this.txtTeamName2 = txtTeamName2;
    this.txtTeamScore1 = txtTeamScore1;
    this.txtTeamScore2 = txtTeamScore2;
  }

  /**
   * Public and final: any holder of the binding can call methods on these views, but no code can
   * repoint a field once the constructor returns.
   */
  public final CardView cardViewMatchFavourite;
  public final CardView cardViewMatchSessionRate;
  public final CardView cardViewMatchSessionRateLambi;
  /**
   * Comes from slot 107, and linearAdsLiveScore from 106, the last two entries of
   * LiveScoreBindingImpl's slot table.
   */
  public final ImageView imgSmallBannerLiveScore;
  /**
   * imgSoundOff comes before imgSoundOn in the parameter list but from the higher slot.
   * LiveScoreBindingImpl passes bindings[7] and then bindings[6], matching the ids it maps to 7
   * and 6.
   */
  public final ImageView imgSoundOff;
  public final ImageView imgSoundOn;
  public final MaterialTextView lblLastWicket;
  public final LinearLayout linearAdsLiveScore;
  public final MaterialTextView txt4s1;
  public final MaterialTextView txt4s2;
  public final MaterialTextView txt6s1;
  public final MaterialTextView txt6s2;
  public final MaterialTextView txtAddsMsg;
  public final MaterialTextView txtB1;
  public final MaterialTextView txtB2;
  /**
   * txtBall1 to txtBall6 come from consecutive slots 100 to 105, in the same order as their
   * digits, so the suffix and the slot rise together: txtBall4 is slot 103.
   */
  public final MaterialTextView txtBall1;
  public final MaterialTextView txtBall2;
  public final MaterialTextView txtBall3;
  public final MaterialTextView txtBall4;
  public final MaterialTextView txtBall5;
  public final MaterialTextView txtBall6;
  public final MaterialTextView txtBalls;
  public final MaterialTextView txtBallsLambi;
  public final MaterialTextView txtBatsmanName1;
  public final MaterialTextView txtBatsmanName2;
  /**
   * Slot order and field order differ here. txtCRR is slot 16, txtRunNeed 17 and txtRRR 18, yet
   * the ASCII name order puts txtRRR before txtRunNeed in both the parameter and field lists.
   */
  public final MaterialTextView txtCRR;
  public final MaterialTextView txtCurrentBowlerER;
  public final MaterialTextView txtCurrentBowlerMaiden;
  /**
   * The six bowler text fields come from slots 92 to 97 in the order name, over, maiden, run,
   * wicket, ER, while the fields are declared alphabetically, so txtCurrentBowlerER (97) is listed
   * first.
   */
  public final MaterialTextView txtCurrentBowlerName;
  public final MaterialTextView txtCurrentBowlerOver;
  public final MaterialTextView txtCurrentBowlerRun;
  public final MaterialTextView txtCurrentBowlerWicket;
  public final MaterialTextView txtFavTeamName;
  public final MaterialTextView txtLastWicket;
  public final MaterialTextView txtMatchLeagueNameAndDate;
  public final MaterialTextView txtMatchRate1;
  public final MaterialTextView txtMatchRate2;
  /**
   * Along with txtMatchLeagueNameAndDate at slot 2, this field (slot 3) takes the lowest slots
   * after the root's slot 0.
   */
  public final MaterialTextView txtMatchStatus;
  public final MaterialTextView txtMaximum;
  public final MaterialTextView txtMaximumLambi;
  public final MaterialTextView txtMinimum;
  public final MaterialTextView txtMinimumLambi;
  public final MaterialTextView txtPartnerShip;
  public final MaterialTextView txtRRR;
  public final MaterialTextView txtRateUs1;
  public final MaterialTextView txtRun;
  public final MaterialTextView txtRun1;
  public final MaterialTextView txtRun2;
  public final MaterialTextView txtRunLambi;
  public final MaterialTextView txtRunNeed;
  public final MaterialTextView txtSR1;
  public final MaterialTextView txtSR2;
  public final MaterialTextView txtSessionOpen;
  public final MaterialTextView txtSessionOpenLambi;
  public final MaterialTextView txtSessionOvers;
  public final MaterialTextView txtSessionOversLambi;
  public final MaterialTextView txtSessionRate1;
  public final MaterialTextView txtSessionRate1Lambi;
  public final MaterialTextView txtSessionRate2;
  public final MaterialTextView txtSessionRate2Lambi;
  /**
   * Team fields take slots 10, 11, 13 and 14. Slot 12 belongs to linearTeam2Score, which the table
   * lists between the two team pairs.
   */
  public final MaterialTextView txtTeamName1;
  public final MaterialTextView txtTeamName2;
  public final MaterialTextView txtTeamScore1;
  public final MaterialTextView txtTeamScore2;
}

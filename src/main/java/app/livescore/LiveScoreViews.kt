package app.livescore

import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import app.databinding.LiveScoreBinding

import com.google.android.material.textview.MaterialTextView

/*
 * The live score views under their layout ids, which is how the Live tab code (LiveScoreListener,
 * LiveScoreFragment, AdsConfigListener) names them; LiveScoreBinding stores these under other
 * field names.
 */
val LiveScoreBinding.cardViewMatchFavourite: CardView get() = cardFavourite
val LiveScoreBinding.cardViewMatchSessionRate: CardView get() = cardSessionRate
val LiveScoreBinding.cardViewMatchSessionRateLambi: CardView get() = cardSessionRateLong
val LiveScoreBinding.linearAdsLiveScore: LinearLayout get() = layoutAds
val LiveScoreBinding.txt4s1: MaterialTextView get() = txtFours1
val LiveScoreBinding.txt4s2: MaterialTextView get() = txtFours2
val LiveScoreBinding.txt6s1: MaterialTextView get() = txtSixes1
val LiveScoreBinding.txt6s2: MaterialTextView get() = txtSixes2
val LiveScoreBinding.txtAddsMsg: MaterialTextView get() = txtAdsMsg
val LiveScoreBinding.txtB1: MaterialTextView get() = txtBalls1
val LiveScoreBinding.txtB2: MaterialTextView get() = txtBalls2
val LiveScoreBinding.txtBall1: MaterialTextView get() = txtRecentBall1
val LiveScoreBinding.txtBall2: MaterialTextView get() = txtRecentBall2
val LiveScoreBinding.txtBall3: MaterialTextView get() = txtRecentBall3
val LiveScoreBinding.txtBall4: MaterialTextView get() = txtRecentBall4
val LiveScoreBinding.txtBall5: MaterialTextView get() = txtRecentBall5
val LiveScoreBinding.txtBall6: MaterialTextView get() = txtRecentBall6
val LiveScoreBinding.txtBallsLambi: MaterialTextView get() = txtBallsLong
val LiveScoreBinding.txtBatsmanName1: MaterialTextView get() = txtBatsman1
val LiveScoreBinding.txtBatsmanName2: MaterialTextView get() = txtBatsman2
val LiveScoreBinding.txtCRR: MaterialTextView get() = txtCrr
val LiveScoreBinding.txtCurrentBowlerER: MaterialTextView get() = txtCurrentBowlerEcon
val LiveScoreBinding.txtCurrentBowlerOver: MaterialTextView get() = txtCurrentBowlerOvers
val LiveScoreBinding.txtCurrentBowlerRun: MaterialTextView get() = txtCurrentBowlerRuns
val LiveScoreBinding.txtMatchLeagueNameAndDate: MaterialTextView get() = txtLeagueNameAndDate
val LiveScoreBinding.txtMaximumLambi: MaterialTextView get() = txtMaximumLong
val LiveScoreBinding.txtMinimumLambi: MaterialTextView get() = txtMinimumLong
val LiveScoreBinding.txtPartnerShip: MaterialTextView get() = txtPartnership
val LiveScoreBinding.txtRRR: MaterialTextView get() = txtRrr
val LiveScoreBinding.txtRunLambi: MaterialTextView get() = txtRunLong
val LiveScoreBinding.txtRunNeed: MaterialTextView get() = txtRunsNeed
val LiveScoreBinding.txtSR1: MaterialTextView get() = txtSr1
val LiveScoreBinding.txtSR2: MaterialTextView get() = txtSr2
val LiveScoreBinding.txtSessionOpenLambi: MaterialTextView get() = txtSessionOpenLong
val LiveScoreBinding.txtSessionOversLambi: MaterialTextView get() = txtSessionOversLong
val LiveScoreBinding.txtSessionRate1Lambi: MaterialTextView get() = txtSessionRate1Long
val LiveScoreBinding.txtSessionRate2Lambi: MaterialTextView get() = txtSessionRate2Long
val LiveScoreBinding.txtTeamOneName: MaterialTextView get() = txtTeamName1
val LiveScoreBinding.txtTeamTwoName: MaterialTextView get() = txtTeamName2

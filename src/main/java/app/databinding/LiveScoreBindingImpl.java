/*
 * Builds the concrete live-score binding. A static table maps each view id in the layout to a slot
 * number, and the public constructor has ViewDataBinding.mapBindings fill a 108-slot array from
 * the root view. The private constructor then casts those slots into LiveScoreBinding's positional
 * constructor. Slot 0 becomes rootLayout, the root view is tagged with this binding, the dirty
 * flags are set to 1L under the instance lock, and a rebind is requested. executeBindings() and
 * hasPendingBindings() share only mDirtyFlags: the first zeroes it, the second reports whether it
 * is non-zero, and neither writes a value into any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavio.cricketfan.R;

/**
 * Adds only rootLayout, the slot table and the dirty flags to LiveScoreBinding; every other view
 * is reached through the inherited fields.
 */
public class LiveScoreBindingImpl extends LiveScoreBinding {
    /**
     * Shared by every instance and filled once by the static block below during class
     * initialization, which Java completes before the first constructor can pass the table to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Taken from slot 0 of the bindings array and cast to RelativeLayout; the cast throws
     * ClassCastException if that slot holds another view class.
     */
    public final android.widget.RelativeLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Each index here is read back once in the private constructor's cast list. Changing or
        // adding an index needs the same change there and may change the array size passed to mapBindings.
        sViewsWithIds.put(R.id.cardViewMatchStatus, 1);
        // SparseIntArray.put replaces the value for a key already present. Listing one id twice
        // would keep only the later slot and leave the earlier slot null in every binding.
        sViewsWithIds.put(R.id.txtMatchLeagueNameAndDate, 2);
        sViewsWithIds.put(R.id.txtMatchStatus, 3);
        sViewsWithIds.put(R.id.cardViewMatchScore, 4);
        sViewsWithIds.put(R.id.linearVolume, 5);
        sViewsWithIds.put(R.id.imgSoundOn, 6);
        sViewsWithIds.put(R.id.imgSoundOff, 7);
        sViewsWithIds.put(R.id.txtRateUs1, 8);
        sViewsWithIds.put(R.id.linearTeam1Score, 9);
        sViewsWithIds.put(R.id.txtTeamName1, 10);
        sViewsWithIds.put(R.id.txtTeamScore1, 11);
        sViewsWithIds.put(R.id.linearTeam2Score, 12);
        sViewsWithIds.put(R.id.txtTeamName2, 13);
        sViewsWithIds.put(R.id.txtTeamScore2, 14);
        sViewsWithIds.put(R.id.linearNeedRun, 15);
        sViewsWithIds.put(R.id.txtCRR, 16);
        sViewsWithIds.put(R.id.txtRunNeed, 17);
        sViewsWithIds.put(R.id.txtRRR, 18);
        sViewsWithIds.put(R.id.txtAddsMsg, 19);
        sViewsWithIds.put(R.id.cardViewMatchFavourite, 20);
        sViewsWithIds.put(R.id.lblFavTeam, 21);
        sViewsWithIds.put(R.id.txtFavTeamName, 22);
        sViewsWithIds.put(R.id.lblMarketRate, 23);
        sViewsWithIds.put(R.id.txtMatchRate1, 24);
        sViewsWithIds.put(R.id.txtMatchRate2, 25);
        sViewsWithIds.put(R.id.cardViewMatchSessionRate, 26);
        sViewsWithIds.put(R.id.linearRunAndBall, 27);
        sViewsWithIds.put(R.id.lblSessionRate, 28);
        sViewsWithIds.put(R.id.txtSessionRate1, 29);
        sViewsWithIds.put(R.id.txtSessionRate2, 30);
        sViewsWithIds.put(R.id.lblOverRate, 31);
        sViewsWithIds.put(R.id.txtSessionOvers, 32);
        sViewsWithIds.put(R.id.lblRun, 33);
        sViewsWithIds.put(R.id.lblX, 34);
        sViewsWithIds.put(R.id.lblBall, 35);
        sViewsWithIds.put(R.id.txtRun, 36);
        sViewsWithIds.put(R.id.txtBalls, 37);
        sViewsWithIds.put(R.id.txtSessionOpen, 38);
        sViewsWithIds.put(R.id.txtMinimum, 39);
        sViewsWithIds.put(R.id.txtMaximum, 40);
        // Slots 41 to 55 repeat the order of slots 26 to 40 for the Lambi views, each 15 higher
        // than its twin: txtSessionOpen is 38 and txtSessionOpenLambi is 53.
        sViewsWithIds.put(R.id.cardViewMatchSessionRateLambi, 41);
        sViewsWithIds.put(R.id.linearRunAndBallLambi, 42);
        sViewsWithIds.put(R.id.lblSessionRateLambi, 43);
        sViewsWithIds.put(R.id.txtSessionRate1Lambi, 44);
        sViewsWithIds.put(R.id.txtSessionRate2Lambi, 45);
        sViewsWithIds.put(R.id.lblOverRateLambi, 46);
        sViewsWithIds.put(R.id.txtSessionOversLambi, 47);
        sViewsWithIds.put(R.id.lblRunLambi, 48);
        sViewsWithIds.put(R.id.lblXLambi, 49);
        sViewsWithIds.put(R.id.lblBallLambi, 50);
        sViewsWithIds.put(R.id.txtRunLambi, 51);
        sViewsWithIds.put(R.id.txtBallsLambi, 52);
        sViewsWithIds.put(R.id.txtSessionOpenLambi, 53);
        sViewsWithIds.put(R.id.txtMinimumLambi, 54);
        sViewsWithIds.put(R.id.txtMaximumLambi, 55);
        sViewsWithIds.put(R.id.linearBtsAndBowler, 56);
        sViewsWithIds.put(R.id.linearNeedRun1, 57);
        sViewsWithIds.put(R.id.lblBatsman, 58);
        sViewsWithIds.put(R.id.lblR, 59);
        sViewsWithIds.put(R.id.lblB, 60);
        sViewsWithIds.put(R.id.lbl4s, 61);
        sViewsWithIds.put(R.id.lbl6s, 62);
        sViewsWithIds.put(R.id.lblSR, 63);
        // Slots 64 to 70 and 71 to 77 hold two groups with the same order: container, then name,
        // run, B, 4s, 6s and SR. Each second-group slot is therefore 7 above its first-group twin,
        // so txtSR1 is 70 and txtSR2 is 77.
        sViewsWithIds.put(R.id.linearRuns1, 64);
        sViewsWithIds.put(R.id.txtBatsmanName1, 65);
        sViewsWithIds.put(R.id.txtRun1, 66);
        sViewsWithIds.put(R.id.txtB1, 67);
        sViewsWithIds.put(R.id.txt4s1, 68);
        sViewsWithIds.put(R.id.txt6s1, 69);
        sViewsWithIds.put(R.id.txtSR1, 70);
        sViewsWithIds.put(R.id.linearRuns2, 71);
        sViewsWithIds.put(R.id.txtBatsmanName2, 72);
        sViewsWithIds.put(R.id.txtRun2, 73);
        sViewsWithIds.put(R.id.txtB2, 74);
        sViewsWithIds.put(R.id.txt4s2, 75);
        sViewsWithIds.put(R.id.txt6s2, 76);
        sViewsWithIds.put(R.id.txtSR2, 77);
        sViewsWithIds.put(R.id.linearPartnershipName, 78);
        sViewsWithIds.put(R.id.lblPartnerShip, 79);
        sViewsWithIds.put(R.id.txtPartnerShip, 80);
        sViewsWithIds.put(R.id.lblLastWicket, 81);
        sViewsWithIds.put(R.id.txtLastWicket, 82);
        // The constructor casts this slot to MaterialCardView, while the other card ids are cast
        // to androidx CardView.
        sViewsWithIds.put(R.id.cardViewMatchBowler, 83);
        sViewsWithIds.put(R.id.linearBowlerNameLiveScore, 84);
        sViewsWithIds.put(R.id.lblCurrentBowlerName, 85);
        sViewsWithIds.put(R.id.lblBowlerOver, 86);
        sViewsWithIds.put(R.id.lblBowlerMaiden, 87);
        sViewsWithIds.put(R.id.lblBowlerRun, 88);
        sViewsWithIds.put(R.id.lblBowlerWicket, 89);
        sViewsWithIds.put(R.id.lblBowlerER, 90);
        sViewsWithIds.put(R.id.linearBowlerInfo1, 91);
        sViewsWithIds.put(R.id.txtCurrentBowlerName, 92);
        sViewsWithIds.put(R.id.txtCurrentBowlerOver, 93);
        sViewsWithIds.put(R.id.txtCurrentBowlerMaiden, 94);
        sViewsWithIds.put(R.id.txtCurrentBowlerRun, 95);
        sViewsWithIds.put(R.id.txtCurrentBowlerWicket, 96);
        sViewsWithIds.put(R.id.txtCurrentBowlerER, 97);
        sViewsWithIds.put(R.id.linearLast6Ball, 98);
        sViewsWithIds.put(R.id.lbl6Ball, 99);
        sViewsWithIds.put(R.id.txtBall1, 100);
        sViewsWithIds.put(R.id.txtBall2, 101);
        sViewsWithIds.put(R.id.txtBall3, 102);
        sViewsWithIds.put(R.id.txtBall4, 103);
        sViewsWithIds.put(R.id.txtBall5, 104);
        sViewsWithIds.put(R.id.txtBall6, 105);
        sViewsWithIds.put(R.id.linearAdsLiveScore, 106);
        // 107 is the highest slot, so with slot 0 for the root the array needs 108 entries, the
        // length passed to mapBindings.
        sViewsWithIds.put(R.id.imgSmallBannerLiveScore, 107);
    }
    /**
     * 0L means no pending work, as read by hasPendingBindings() and set by executeBindings(). The constructor overwrites this -1L
     * with 1L before it finishes.
     */
    public long mDirtyFlags = -1L;

    /**
     * Resolves the views before delegating. The private constructor's super call must receive them
     * as arguments, and Java allows no statements before this(...).
     */
    public LiveScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and stores each view whose id is a key of
        // sViewsWithIds at the mapped slot; slots no view matches stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 108, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching LiveScoreBinding parameter. A view of another
     * class throws ClassCastException here, while a null slot passes through the cast and ends up
     * as a null field.
     */
    private LiveScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LiveScoreBinding's parameter order, not slot order. Tracing one:
        // R.id.txtTeamScore2 maps to 14, mapBindings stores that view in bindings[14], the last
        // argument casts bindings[14], and LiveScoreBinding stores it in txtTeamScore2. The 0
        // reaches DataBindingBase as localFieldCount.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[83]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[61]
            , (com.google.android.material.textview.MaterialTextView) bindings[99]
            , (com.google.android.material.textview.MaterialTextView) bindings[62]
            , (com.google.android.material.textview.MaterialTextView) bindings[60]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (com.google.android.material.textview.MaterialTextView) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[90]
            , (com.google.android.material.textview.MaterialTextView) bindings[87]
            , (com.google.android.material.textview.MaterialTextView) bindings[86]
            , (com.google.android.material.textview.MaterialTextView) bindings[88]
            , (com.google.android.material.textview.MaterialTextView) bindings[89]
            , (com.google.android.material.textview.MaterialTextView) bindings[85]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[81]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[46]
            , (com.google.android.material.textview.MaterialTextView) bindings[79]
            , (com.google.android.material.textview.MaterialTextView) bindings[59]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[63]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[49]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[68]
            , (com.google.android.material.textview.MaterialTextView) bindings[75]
            , (com.google.android.material.textview.MaterialTextView) bindings[69]
            , (com.google.android.material.textview.MaterialTextView) bindings[76]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[67]
            , (com.google.android.material.textview.MaterialTextView) bindings[74]
            , (com.google.android.material.textview.MaterialTextView) bindings[100]
            , (com.google.android.material.textview.MaterialTextView) bindings[101]
            , (com.google.android.material.textview.MaterialTextView) bindings[102]
            , (com.google.android.material.textview.MaterialTextView) bindings[103]
            , (com.google.android.material.textview.MaterialTextView) bindings[104]
            , (com.google.android.material.textview.MaterialTextView) bindings[105]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[65]
            , (com.google.android.material.textview.MaterialTextView) bindings[72]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[97]
            , (com.google.android.material.textview.MaterialTextView) bindings[94]
            , (com.google.android.material.textview.MaterialTextView) bindings[92]
            , (com.google.android.material.textview.MaterialTextView) bindings[93]
            , (com.google.android.material.textview.MaterialTextView) bindings[95]
            , (com.google.android.material.textview.MaterialTextView) bindings[96]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[82]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[54]
            , (com.google.android.material.textview.MaterialTextView) bindings[80]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[66]
            , (com.google.android.material.textview.MaterialTextView) bindings[73]
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[70]
            , (com.google.android.material.textview.MaterialTextView) bindings[77]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Slot 0 is read here rather than passed to LiveScoreBinding, because no parameter there
        // takes it.
        this.rootLayout = (RelativeLayout) bindings[0];
        // View keeps setTag(Object) apart from setTag(int, Object), so clearing this tag does not
        // touch the keyed R.id.dataBinding tag set next.
        this.rootLayout.setTag(null);
        // Stores this binding on root under R.id.dataBinding, so code holding only the root view
        // can get it back with getTag(R.id.dataBinding). This runs before requestRebind() is called.
        root.setTag(R.id.dataBinding, this);
        // mark all bindings dirty, then request the first rebind
        synchronized(this) {
            // Written under the same lock that executeBindings() and hasPendingBindings() take. A plain long write is not
            // guaranteed atomic in Java, so unlocked readers could see a half-written value.
            mDirtyFlags = 1L;
        }
        // Runs last, once every field, tag and flag is in place. The flags stay non-zero, and
        // hasPendingBindings() stays true, until executeBindings() next runs.
        requestRebind();
    }

    /**
     * Clears every flag bit under the lock, so hasPendingBindings() returns false until the flags are set again.
     */
    @Override
    protected void executeBindings() {
        // Uses the same monitor as hasPendingBindings(), so once this block exits, any later check
        // on another thread sees 0L.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Answers from mDirtyFlags alone. It returns true from construction until executeBindings()
     * runs, then false until something sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Compares against 0L rather than testing a bit, so the initial -1L and the
            // constructor's 1L both count as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached after the lock is released; the read it depends on was already made inside the
        // block.
        return false;
    }

}

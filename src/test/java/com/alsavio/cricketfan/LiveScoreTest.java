/*
 * Drives LiveScoreActivity for seeded match m1 under Robolectric and checks what the Live tab
 * shows, what its text-to-speech engine says, and how the sound toggle and banner ads behave. Each
 * test opens the screen through start(), which builds the intent and calls settle(). Live changes
 * are made by writing Firestore documents under MatchList/m1 through set(), which calls settle()
 * again before the asserts read the views. fragment() finds the Live tab's LiveScoreFragment so a
 * test can reach its speech engine and call its image listeners directly; text(), row() and view()
 * read the shown TextViews.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import app.common.AppConstants;
import app.livescore.ImageLoadSuccessListener;
import app.livescore.ImageSuccessBinder;
import app.livescore.LiveScoreFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The live score screen of seeded match m1, its Live tab, speech and sound toggle. */
public class LiveScoreTest extends AppTest {

    @Test
    public void liveTabShowsEveryLiveDocument() throws Exception {
        // start().get() returns an activity that is already set up and settled, so the seeded m1
        // documents are bound before the first assert.
        LiveScoreActivity a = start().get();
        assertEquals("India Vs Australia", text(a, R.id.txtTitleLiveLine));
        assertEquals(a.getString(R.string.live_with_dot), text(a, R.id.txtMatchStatus));
        assertEquals("145/3 (18.2)", text(a, R.id.txtTeamScore1));
        assertEquals("158/7 (20.0)", text(a, R.id.txtTeamScore2));
        // The figures fit each other: 145 runs in 18.2 overs (110 balls) is 145*6/110 = 7.91 an
        // over. Chasing 158, 159-145 = 14 runs are left in 120-110 = 10 balls, and 14*6/10 = 8.40.
        assertEquals("7.91 India need 14 runs in 10 balls 8.40",
                text(a, R.id.txtCRR) + " " + text(a, R.id.txtRunNeed) + " " + text(a, R.id.txtRRR));
        // batsmen: the striker's row ('*') in the medium font, the other in the regular one
        assertEquals("Virat Kohli* 62 44 5 2 140.91", row(a, R.id.txtBatsmanName1, R.id.txtRun1,
                R.id.txtB1, R.id.txt4s1, R.id.txt6s1, R.id.txtSR1));
        // Strike rate is runs per hundred balls: 62/44*100 = 140.91 in the row above and 18/12*100
        // = 150.00 here.
        assertEquals("Hardik Pandya 18 12 1 1 150.00", row(a, R.id.txtBatsmanName2, R.id.txtRun2,
                R.id.txtB2, R.id.txt4s2, R.id.txt6s2, R.id.txtSR2));
        // assertSame requires the striker's name to use the very Typeface object that
        // ResourcesCompat returns for montserrat_medium, not just an equal-looking font.
        assertSame(ResourcesCompat.getFont(a, R.font.montserrat_medium), view(a, R.id.txtBatsmanName1).getTypeface());
        assertSame(ResourcesCompat.getFont(a, R.font.montserrat_regular), view(a, R.id.txtBatsmanName2).getTypeface());
        // Economy rate: 31 runs off 3.2 overs, that is 20 balls, gives 31*6/20 = 9.30.
        assertEquals("Mitchell Starc 3.2 0 31 1 9.30", row(a, R.id.txtCurrentBowlerName, R.id.txtCurrentBowlerOver,
                R.id.txtCurrentBowlerMaiden, R.id.txtCurrentBowlerRun, R.id.txtCurrentBowlerWicket, R.id.txtCurrentBowlerER));
        assertEquals("26(19)", text(a, R.id.txtPartnerShip));
        assertEquals("Rishabh Pant 21(15) c Warner b Zampa", text(a, R.id.txtLastWicket));
        // rates, session and lambi cards
        assertEquals("India 40 42", row(a, R.id.txtFavTeamName, R.id.txtMatchRate1, R.id.txtMatchRate2));
        // row() joins the eight session fields in the listed order, so one string checks each
        // value and its position.
        assertEquals("20 Over 157 159 14 10 152 148 162", row(a, R.id.txtSessionOvers, R.id.txtSessionRate1,
                R.id.txtSessionRate2, R.id.txtRun, R.id.txtBalls, R.id.txtSessionOpen, R.id.txtMinimum, R.id.txtMaximum));
        assertEquals("Lambi 20 Over 158 160 14 10 150 146 165", row(a, R.id.txtSessionOversLambi,
                R.id.txtSessionRate1Lambi, R.id.txtSessionRate2Lambi, R.id.txtRunLambi, R.id.txtBallsLambi,
                R.id.txtSessionOpenLambi, R.id.txtMinimumLambi, R.id.txtMaximumLambi));
        // The favourite card and both session cards must all be visible for this live match.
        for (int card : new int[] {R.id.cardViewMatchFavourite, R.id.cardViewMatchSessionRate, R.id.cardViewMatchSessionRateLambi}) {
            assertEquals(View.VISIBLE, a.findViewById(card).getVisibility());
        }
        assertEquals("4-4-4", text(a, R.id.txtRateUs1)); // last ball "It's 4"
        // last six balls 1 4 W 6 0 2: W red, 4 and 6 colorPrimaryDark, the rest white
        int[] balls = {R.id.txtBall1, R.id.txtBall2, R.id.txtBall3, R.id.txtBall4, R.id.txtBall5, R.id.txtBall6};
        // This array is index-aligned with balls: the wicket is red, the boundaries are
        // colorPrimaryDark, and the other balls are white.
        int[] colours = {R.color.colorWhite, R.color.colorPrimaryDark, R.color.colorRed,
                R.color.colorPrimaryDark, R.color.colorWhite, R.color.colorWhite};
        assertEquals("1 4 W 6 0 2", row(a, balls));
        for (int i = 0; i < 6; i++) {
            // The message names the ball position that fails. Both sides are resolved ARGB ints,
            // because a.getColor turns the resource id into a colour.
            assertEquals("ball " + (i + 1), a.getColor(colours[i]), view(a, balls[i]).getCurrentTextColor());
        }
    }

    @Test
    public void newBatsmanAndEachBallAreSpokenOnlyWithSoundOn() throws Exception {
        LiveScoreActivity a = start().get();
        // The shadow records each spoken text, so speech can be checked without a real engine.
        ShadowTextToSpeech tts = shadowOf(fragment(a).getTextToSpeech());
        // Setting the striker slot first to "*" and then to a name models a wicket and the
        // incoming batsman. The announcement keeps the name's "*" suffix.
        batsmanOutAndIn("Rinku Singh*");
        assertEquals("New BatsMan Rinku Singh*", tts.getLastSpokenText());
        // "It's 6" must show as 6-6-6 and be spoken as "Six Six Six".
        lastBall("It's 6");
        assertEquals("6-6-6", text(a, R.id.txtRateUs1));
        assertEquals("Six Six Six", tts.getLastSpokenText());

        // Tapping the sound-on icon turns sound off and shows the sound-off icon in its place.
        a.findViewById(R.id.imgSoundOn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgSoundOff).getVisibility());
        // Clearing the last spoken text makes the final null prove that nothing was spoken after
        // sound went off, while the display still updated.
        tts.clearLastSpokenText();
        batsmanOutAndIn("Shreyas Iyer");
        lastBall("It's 4");
        assertEquals("Shreyas Iyer 4-4-4", text(a, R.id.txtBatsmanName1) + " " + text(a, R.id.txtRateUs1));
        assertNull(tts.getLastSpokenText());
    }

    @Test
    public void soundChoiceSurvivesARestartOfTheScreen() throws Exception {
        ActivityController<LiveScoreActivity> first = start();
        first.get().findViewById(R.id.imgSoundOn).performClick();
        // The first activity is fully destroyed before the second starts, so the choice has to be
        // kept outside the first activity to take effect again.
        first.pause().stop().destroy();
        settle();

        LiveScoreActivity a = start().get();
        // With sound off, imgSoundOn is GONE and imgSoundOff is VISIBLE.
        assertEquals(View.GONE, a.findViewById(R.id.imgSoundOn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgSoundOff).getVisibility());
        ShadowTextToSpeech tts = shadowOf(fragment(a).getTextToSpeech());
        tts.clearLastSpokenText();
        lastBall("It's 6");
        assertNull(tts.getLastSpokenText());
    }

    @Test
    public void aSpeechEngineIsShutDownWhenAResumeReplacesIt() throws Exception {
        ActivityController<LiveScoreActivity> c = start();
        // The engine is captured before the pause, so the check below looks at the replaced
        // instance rather than the one the fragment holds after the resume.
        TextToSpeech first = fragment(c.get()).getTextToSpeech();
        c.get().findViewById(R.id.imgSoundOn).performClick(); // sound off: a pause keeps the engine
        c.pause().resume();
        assertTrue(shadowOf(first).isShutdown());
    }

    @Test
    public void aRestartedScreenSpeaksEachBallOnce() throws Exception {
        ActivityController<LiveScoreActivity> c = start();
        // A restart that added the snapshot listeners again without removing the old ones would
        // speak each ball twice.
        c.pause().stop().restart().resume(); // the restart adds the snapshot listeners again
        settle();
        ShadowTextToSpeech tts = shadowOf(fragment(c.get()).getTextToSpeech());
        // Counting the spoken entries before the write and expecting exactly one more detects
        // duplicate listeners.
        int before = tts.getSpokenTextList().size();
        lastBall("It's 6");
        assertEquals(before + 1, tts.getSpokenTextList().size());
    }

    @Test
    public void aRemoteBannerIsShownAndOneThatCannotBeLoadedIsHidden() throws Exception {
        // no cached banner files: the banner comes from Ads/ in Storage
        LiveScoreActivity a = start().get();
        // With no cached file, the container is visible and holds a drawable loaded from storage.
        View banner = a.findViewById(R.id.linearAdsLiveScore);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(((ImageView) a.findViewById(R.id.imgSmallBannerLiveScore)).getDrawable());

        Uri gone = Uri.fromFile(new File("stubs/storage/Ads/gone.png"));
        // A Uri that cannot be loaded is passed straight to the binder, which must hide the banner
        // container.
        new ImageSuccessBinder(fragment(a)).onSuccess(gone);
        assertEquals(View.GONE, banner.getVisibility());
        // Given the same Uri, the dialog listener must neither show a dialog nor count one in
        // adsDialogCount.
        new ImageLoadSuccessListener(fragment(a)).onSuccess(gone);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, AppConstants.MatchUrls.adsDialogCount);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodeFile gives null for a missing file, as on a device
    public void noAdDialogWhenItsCachedImageIsGone() throws Exception {
        // Both cached banner paths point at a missing file while full ads are on, so only the
        // missing image can stop the dialog.
        AppConstants.MatchUrls.bannerAdsPath = AppConstants.MatchUrls.alertDialogBannerAdsPath = "target/gone.png";
        AppConstants.MatchUrls.isFullAdsShow = true;
        start();
        // Idling the main looper for 3 seconds of virtual time runs any delayed dialog show before
        // the check that none appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Opens match m1 with the extras that a tap on its LiveLine row puts in the intent. */
    private static ActivityController<LiveScoreActivity> start() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LiveScoreActivity.class)
                .putExtra("documentId", "m1")
                .putExtra("matchStatus", "LIVE")
                .putExtra("matchName", "3rd T20I, India tour of Australia")
                .putExtra("matchDate", 1749909600L);
        // setup() drives the activity through create, start and resume; settle() then runs before
        // the controller is returned.
        ActivityController<LiveScoreActivity> controller = Robolectric.buildActivity(LiveScoreActivity.class, intent).setup();
        settle();
        return controller;
    }

    private static LiveScoreFragment fragment(LiveScoreActivity a) {
        // The activity's fragments are searched for the Live tab. An AssertionError turns a
        // missing tab into a plain test failure.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveScoreFragment) return (LiveScoreFragment) f;
        }
        throw new AssertionError("no Live tab");
    }

    /** The striker is out ("*" in the slot), then the next batsman comes in. */
    private static void batsmanOutAndIn(String name) throws InterruptedException {
        set("LiveMatch/ScoreBatsman1", "BatsmanName", "*");
        set("LiveMatch/ScoreBatsman1", "BatsmanName", name);
    }

    /**
     * Writes the BallByBall field of MatchList/m1/LastBallInfo/LB, which the Live tab shows in
     * txtRateUs1.
     */
    private static void lastBall(String value) throws InterruptedException {
        set("LastBallInfo/LB", "BallByBall", value);
    }

    private static void set(String doc, String key, String value) throws InterruptedException {
        // set() replaces the whole document with this single field, so any other fields of that
        // document are dropped. settle() follows before returning.
        FirebaseFirestore.getInstance().document("MatchList/m1/" + doc).set(Collections.singletonMap(key, value));
        settle();
    }

    private static TextView view(LiveScoreActivity a, int id) {
        // The generic findViewById infers TextView from the return type, so a view of another type
        // fails here with a ClassCastException.
        return a.findViewById(id);
    }

    private static String text(LiveScoreActivity a, int id) {
        return view(a, id).getText().toString();
    }

    private static String row(LiveScoreActivity a, int... ids) {
        StringBuilder s = new StringBuilder();
        // A space goes before every text except the first, so no ids give "", and an empty text
        // still keeps its separators, such as "a  b".
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(text(a, id));
        return s.toString();
    }
}

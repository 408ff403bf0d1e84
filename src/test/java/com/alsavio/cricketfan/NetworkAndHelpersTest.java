/*
 * Checks wiring rather than screens: the Koin graph that builds UserViewModel on a Retrofit and
 * OkHttp client, Glide's app request manager loading Firebase Storage references, and two helpers,
 * BitmapUtils.scaleBitmap and ScoreBoardModel's Parcel round trip. The Koin and Glide tests need
 * startApp() first. The bitmap and parcel tests work on plain objects.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.api.ApiEndPoint;
import app.api.impl.ApiServiceImpl;
import app.common.AppRequestManager;
import app.common.BitmapUtils;
import app.di.RequestInterceptor;
import app.model.stats.BattingScore;
import app.model.stats.OverSummary;
import app.model.stats.ScoreBoardModel;
import app.model.stats.ScoreSummary;
import app.viewmodel.UserViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import retrofit2.Retrofit;

/** The network client from Koin, Glide's app registration, and the helpers the jobs use. */
public class NetworkAndHelpersTest extends AppTest {

    @Test
    public void koinBuildsUserViewModelOnTheNewsApiClient() throws Exception {
        startApp();
        UserViewModel viewModel = KoinJavaComponent.get(UserViewModel.class);
        // The repository is cast to ApiServiceImpl to read its endPoint field, the object that
        // makes the network calls.
        ApiEndPoint endPoint = ((ApiServiceImpl) viewModel.getMUserRepository()).endPoint;
        // Retrofit's create returns a dynamic proxy, so a proxy class shows the endpoint came from
        // Retrofit rather than a hand-written class.
        assertTrue(Proxy.isProxyClass(endPoint.getClass()));
        // The same instance Koin hands out for ApiEndPoint, so the view model does not get a
        // second copy.
        assertSame(KoinJavaComponent.get(ApiEndPoint.class), endPoint);
        Retrofit retrofit = KoinJavaComponent.get(Retrofit.class);
        assertEquals("https://newsapi.org/", retrofit.baseUrl().toString());

        // callFactory is the OkHttpClient Retrofit was built with, and it must be the one Koin
        // provides.
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        assertSame(KoinJavaComponent.get(OkHttpClient.class), client);
        // The request interceptor must be first in the client's interceptor list.
        assertTrue(client.interceptors().get(0) instanceof RequestInterceptor);
        assertEquals(60_000, client.connectTimeoutMillis());
        assertEquals(60_000, client.readTimeoutMillis());
        assertEquals(60_000, client.writeTimeoutMillis());
    }

    @Test
    public void glideIsTheAppsAndLoadsStorageReferences() throws Exception {
        MainActivity main = startApp();
        RequestManager glide = Glide.with(main);
        // Glide.with returns the app's own AppRequestManager subclass only when the app's Glide
        // registration is in effect.
        assertTrue(glide instanceof AppRequestManager);

        StorageReference flag = FirebaseStorage.getInstance().getReference().child("FlagIcon/India.png");
        ImageView view = new ImageView(main);
        // Fixed 48 by 48 layout params give Glide a target size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        glide.load(flag).into(view);
        // Up to 20 settles, stopping as soon as the drawable arrives.
        for (int i = 0; i < 20 && view.getDrawable() == null; i++) settle(); // decoded off the main thread
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void scaleBitmapKeepsTheAspectRatioAndNeverEnlarges() {
        // the app scales its banner with (1080, 60): the shorter side fits 60
        assertSize(60, 180, BitmapUtils.scaleBitmap(bitmap(100, 300), 1080, 60)); // portrait
        // Worked through the expected sizes: 100x300 has shorter side 100, scaled by 0.6 to
        // 60x180; 600x100 scaled by 0.6 gives 360x60; 50x40 is already under 60 on its shorter
        // side, so it stays unchanged.
        assertSize(360, 60, BitmapUtils.scaleBitmap(bitmap(600, 100), 1080, 60)); // landscape
        assertSize(50, 40, BitmapUtils.scaleBitmap(bitmap(50, 40), 1080, 60));    // already small
    }

    @Test
    public void scoreBoardSurvivesAParcelRoundTrip() throws Exception {
        // fill gives every String field its own value, so a field written or read in the wrong
        // order shows up in the comparison.
        ScoreBoardModel board = fill(new ScoreBoardModel());
        board.scoreDataList.add(fill(new BattingScore()));
        board.bowlersList.add(fill(new ScoreSummary()));
        board.wicketsList.add(fill(new OverSummary()));
        Parcel parcel = Parcel.obtain();
        board.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start. Without this, createFromParcel would begin reading
        // after the written data.
        parcel.setDataPosition(0);
        ScoreBoardModel copy = ScoreBoardModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Gson gson = new Gson();
        // Comparing the Gson output checks every serialized field, nested lists included, without
        // relying on the model classes' equals.
        assertEquals(gson.toJson(board), gson.toJson(copy));
    }

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** Sets every String field of the object to a value naming it, so a swapped field shows. */
    private static <T> T fill(T object) throws IllegalAccessException {
        // getDeclaredFields covers only fields declared in the class itself, not inherited ones.
        // Non-String fields keep their defaults.
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.getType() == String.class) {
                field.setAccessible(true);
                // Each value is ClassName.fieldName, unique across the board and its three list
                // entries.
                field.set(object, object.getClass().getSimpleName() + "." + field.getName());
            }
        }
        return object;
    }
}

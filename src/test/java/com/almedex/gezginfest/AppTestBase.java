package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.GlobalSmsVerifyResponse;
import com.almedex.gezginfest.start.Driver;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.IfButton;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.FirebaseDatabase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Runs each test against a fresh backend state, through the start's driver. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String DEMO_PHONE = "+905321234567";
    protected static final int DEMO_USER = 5;

    protected Backend backend;
    protected Driver driver;

    @Before
    public void setUpApp() {
        backend = Driver.startBackend();
        backend.reset();
        driver = new Driver();
    }

    @After
    public void tearDownApp() throws Exception {
        driver.close();
        FirebaseDatabase.getInstance().goOffline();
        EventBus.getDefault().removeAllStickyEvents();
        AccessToken.setCurrentAccessToken(null);
        // The app keeps its session in statics; a phone starts each run with a new process.
        for (String name : new String[]{"sharedPreferences", "token", "webToken", "userId", "mBranchModel", "client"}) {
            Field field = UserDefault.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Constants.latestTabIndex = 0;
    }

    /** The white-label settings of another client, as its config asset and the splash set them. */
    protected void useClient(int clientType, String clientId, int branchId) throws Exception {
        Constants.ClientType = clientType;
        Constants.ClientId = clientId;
        Constants.BranchId = branchId;
        ClientSettings.getInstance().setClient(ServiceBuilder.getEndpoints().getClient(clientId).execute().body().client);
    }

    /** Signs a user in through the backend's SMS login, as the login screens do. */
    protected void signIn(String phone) throws Exception {
        String loginToken = ServiceBuilder.getEndpoints().globalLogin(Integer.parseInt(Constants.ClientId), phone).execute().body().data.loginToken;
        GlobalSmsVerifyResponse verified = ServiceBuilder.getEndpoints().globalUserVerifyLoginCode(loginToken, backend.lastSmsCode(phone)).execute().body();
        UserDefault.getInstance().setToken(verified.data.token);
        UserDefault.getInstance().setWebToken(verified.data.user.webToken);
        UserDefault.getInstance().setUserId(String.valueOf(verified.data.user.id));
    }

    /** The phone loses its connection: the app's requests fail before they leave it. */
    protected void goOffline() {
        connected(false);
    }

    protected void goOnline() {
        connected(true);
    }

    private void connected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) shadowOf(cm.getNetworkInfo(network)).setConnectionStatus(connected);
    }

    /** A request failed for want of a connection: the message shows, and once it is closed the button takes a tap again. */
    protected void assertConnectionErrorAndRetry(String buttonId) {
        assertShows("İnternet bağlantınızı kontrol edin.");
        driver.tap("Tamam");
        assertTrue(((IfButton) driver.find(buttonId)).isValid());
    }

    /** The screen's map has one marker, at these coordinates. */
    protected void assertMarkerAt(int mapFragmentId, double latitude, double longitude) {
        SupportMapFragment fragment = (SupportMapFragment) ((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentById(mapFragmentId);
        List<MarkerOptions> markers = new ArrayList<>();
        fragment.getMapAsync(map -> markers.addAll(map.getMarkers()));
        driver.settle();
        assertEquals(1, markers.size());
        assertEquals(latitude, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(longitude, markers.get(0).getPosition().longitude, 1e-9);
    }

    protected void assertShows(String text) {
        List<String> texts = driver.texts();
        assertTrue(text + " not in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }
}

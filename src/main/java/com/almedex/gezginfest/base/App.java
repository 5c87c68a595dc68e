/*
 * At startup the app reads a bundled JSON config into ApplicationConfig, copies the client
 * identifiers into Constants, starts OneSignal push and asks for notification permission. It then
 * watches the logged-in user's Firebase Realtime Database node. When that node's "transaction"
 * flag is true, it asks the backend for the pending online transaction and, on a "success" status,
 * launches OnlinePaymentActivity with the response. When the flag is false or absent, it posts a
 * sticky CloseOnlinePaymentEvent carrying the last transaction id. transactionId and
 * valueEventListener are shared across these callbacks, and removeFirebaseCheck detaches the
 * listener that checkFirebaseTransaction attached.
 */
package com.almedex.gezginfest.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallbackNew;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.OnlineTransactionResponse;
import com.almedex.gezginfest.ui.wallet.OnlinePaymentActivity;
import com.almedex.gezginfest.util.ConfigParserUtil;
import com.almedex.gezginfest.util.Constants;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null only before the Application has been created.
     */
    private static App applicationInstance;
    private static String pushId;
    /**
     * Id of the last transaction that checkOnlineTransaction opened; it stays 0 until one succeeds
     * and is what each close event carries.
     */
    private int transactionId;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        ButterKnife.setDebug(false);
        String json = ConfigParserUtil.getAssetJsonData(getApplicationContext());
        Gson gson = new Gson();
        // Gson matches JSON keys to the public fields; an absent numeric key leaves its field at
        // 0.
        ApplicationConfig config = gson.fromJson(json, ApplicationConfig.class);
        Constants.ClientType = config.clientType;
        Constants.ClientId = config.clientId;
        Constants.BranchId = config.branchId;

        // OneSignal Initialization
        OneSignal.initWithContext(this, config.oneSignalAppId);
        OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            if (r.isSuccess()) {
                if (r.getData()) {

                }
            }
        }));
        // Fills the push id cache; if OneSignal has no subscription id yet, the cache stays null
        // and the next call asks again.
        getPushId();
        checkFirebaseTransaction();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static App getInstance() {
        return applicationInstance;
    }

    public static String getPushId() {
        if (pushId == null) {
            pushId = OneSignal.getUser().getPushSubscription().getId();
        }
        return pushId;
    }
    /**
     * Kept so removeFirebaseCheck can detach the same instance; each checkFirebaseTransaction call
     * replaces it with a new one.
     */
    ValueEventListener valueEventListener;
    public void checkFirebaseTransaction() {
        if (UserDefault.getInstance().isLoggedIn()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            String userId = UserDefault.getInstance().getUserId();

            DatabaseReference myRef = database.getReference("users").child(userId);

            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Map<String, Boolean> map = (Map<String, Boolean>) snapshot.getValue();
                    // Example: {transaction: true} leads to the backend check; {transaction:
                    // false}, a missing key or a missing node all post the close event.
                    boolean hasTransaction = map != null && Boolean.TRUE.equals(map.get("transaction"));
                    System.out.println("Test Bool:" + hasTransaction);
                    if(hasTransaction){
                        checkOnlineTransaction();
                    } else {
                        // Sticky, so a subscriber that registers later still receives the most
                        // recent close event.
                        EventBus.getDefault().postSticky(new CloseOnlinePaymentEvent(transactionId));
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            };

            // Fires once with the current value and again on every change under users/<userId>.
            myRef.addValueEventListener(valueEventListener);
        }
    }

    public void removeFirebaseCheck() {
        if (UserDefault.getInstance().isLoggedIn()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            String userId = UserDefault.getInstance().getUserId();
            if(userId == null) return;
            DatabaseReference myRef = database.getReference("users").child(userId);
            myRef.removeEventListener(valueEventListener);
        }
    }

    void checkOnlineTransaction(){
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().checkTransactions("Bearer " + token, UserDefault.getInstance().getUserId()).enqueue(new NetworkCallbackNew<OnlineTransactionResponse>() {
            @Override
            public void onSuccess(OnlineTransactionResponse response) {
                if(response.status.equals("success")){
                    transactionId = response.transaction.id;
                    Intent intent = new Intent(getApplicationContext(), OnlinePaymentActivity.class);
                    // Required because the activity is started from the application context, not
                    // from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("OnlineTransactionResponse",response);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(BaseResponse response, Response<OnlineTransactionResponse> callbackResponse) {

            }
        });
    }
}

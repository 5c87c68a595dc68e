/*
 * Entry screen for signing up or logging in, with a looping intro video behind three buttons. The
 * Facebook button starts the SDK login. Its result comes back through onActivityResult into the
 * callback manager registered in onCreate, whose success handler asks the backend whether the
 * Facebook token belongs to an existing account. A known account has its session token, web token
 * and user id saved and goes to the home screen chosen by Constants.ClientType. Otherwise the
 * Graph profile is fetched and handed to AccountRegistrationActivity. The email/phone button opens
 * that registration screen with empty data, and the login button opens LoginActivity.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.MutedVideoView;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MembershipDashboardActivity extends BaseActivity {

    @BindView(R.id.vvMembershipDashboardActivity)
    MutedVideoView vvMembershipDashboardActivity;

    @BindView(R.id.ivMembershipDashboardActivityLogo)
    ImageView ivMembershipDashboardActivityLogo;

    @BindView(R.id.coverImageView)
    ImageView coverImageView;

    /**
     * Created in setFacebookLoginSetting during onCreate; onActivityResult forwards every result
     * to it, so it must exist before any login result arrives.
     */
    private CallbackManager callbackManager;
    private static final int RC_SIGN_IN = 9001;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // ClientType 2 shows the video and hides the cover image over it; ClientType 1 only makes
        // the video visible and leaves the cover image as the layout sets it.
        if(Constants.ClientType == 1){
            vvMembershipDashboardActivity.setVisibility(View.VISIBLE);
        }
        else if(Constants.ClientType == 2){
            vvMembershipDashboardActivity.setVisibility(View.VISIBLE);
            coverImageView.setVisibility(View.INVISIBLE);
        }

        // Registers the login callback once per activity instance, before any button can start a
        // login.
        setFacebookLoginSetting();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, so the background video is set up and started again on return from
        // another screen; ClientType 1, 2 and 3 each play it.
        if(Constants.ClientType == 1){
            playBackgroundVideo();
        }

        if(Constants.ClientType == 2){
            playBackgroundVideo();
        }

        if(Constants.ClientType == 3){
            playBackgroundVideo();
        }

    }


    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.ibMembershipDashboardActivitySignUpFacebookBtn)
    public void onIbMembershipDashboardActivitySignUpFacebookBtnClicked() {
        // Requests email and public profile read access; the outcome arrives through
        // onActivityResult and the callback registered in setFacebookLoginSetting.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @OnClick(R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn)
    public void onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked() {
        // A null token takes the branch of openAccountRegistration that skips the Graph request
        // and opens registration with all fields empty.
        openAccountRegistration(null);
    }

    @OnClick(R.id.tvMembershipDashboardActivityLoginBtn)
    public void onTvMembershipDashboardActivityLoginBtnClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Facebook SDK, which routes a login outcome to the registered
        // FacebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void setFacebookLoginSetting() {
        // Register the Facebook login callback
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only a successful login continues; its token is checked against the
                        // backend next.
                        handleFacebookAccessToken(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }
                });
    }

    private void handleFacebookAccessToken(final AccessToken token) {
        // Progress dialog stays up until hideLoading of the callback below dismisses it.
        showFullScreenProgressDialog(false);

        // Backend lookup of the Facebook access token; a success reply means an account already
        // exists for it.
        ServiceBuilder.getEndpoints().checkFacebookUser(token.getToken()).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {

                // Session values are saved before navigating so the next screen finds them; the
                // numeric id is stored as a string, e.g. 42 becomes "42".
                UserDefault.getInstance().setToken(response.body().token);
                UserDefault.getInstance().setWebToken(response.body().user.webToken);
                UserDefault.getInstance().setUserId(response.body().user.id + "");

                // Home screen depends on ClientType: 1 opens DashboardActivity, 2
                // CafeHomepageActivity, 3 WebviewFestivalHomepageActivity; any other value stays
                // on this screen.
                if(Constants.ClientType == 1){
                    Intent intent = new Intent(MembershipDashboardActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                else if(Constants.ClientType == 2){
                    Intent intent = new Intent(MembershipDashboardActivity.this, CafeHomepageActivity.class);
                    startActivity(intent);

                }
                else if(Constants.ClientType == 3){
                    Intent intent = new Intent(MembershipDashboardActivity.this, WebviewFestivalHomepageActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                dismissFullScreenProgressDialog();
            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void onError(BaseResponse errorResponse, Response<LoginResponse> response) {
                // Any error reply is taken to mean there is no account for this Facebook user, so
                // registration is offered with the same token.
                openAccountRegistration(token);
            }
        });
    }

    /**
     * Builds the MemberRegistrationData extra for AccountRegistrationActivity. With a token, the
     * profile is fetched asynchronously from the Graph API and the screen opens from that
     * callback; without one it opens at once with empty data.
     */
    private void openAccountRegistration(final AccessToken fbToken) {
        if (fbToken != null) {
            GraphRequest request = GraphRequest.newMeRequest(
                    fbToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            MemberRegistrationData data = new MemberRegistrationData();
                            if (fbToken != null) {
                                data.fbToken = fbToken.getToken();
                            }

                            try {
                                // getString throws JSONException when name is absent, while
                                // optString yields null for a missing email, so a missing email
                                // does not stop registration.
                                String name = object.getString("name");
                                String email = object.optString("email", null);

                                data.userEmail = email;
                                data.userName = name;

                                Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
                                intent.putExtra("MEMBER_REGISTRATION_DATA", data);
                                startActivity(intent);
                            } catch (JSONException e) {
                                // On a parse failure registration still opens: the Facebook token
                                // is set, but name and email stay null because both assignments
                                // come after the getString that threw.
                                e.printStackTrace();

                                Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
                                intent.putExtra("MEMBER_REGISTRATION_DATA", data);
                                startActivity(intent);
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // Limits the me request to id, name and email; only name and email are read in the
            // callback.
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            MemberRegistrationData data = new MemberRegistrationData();

            Intent intent = new Intent(this, AccountRegistrationActivity.class);
            intent.putExtra("MEMBER_REGISTRATION_DATA", data);
            startActivity(intent);
        }
    }

    private void playBackgroundVideo(){
        // Points at the raw intro_video resource bundled in this app's package.
        Uri uri=Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.intro_video);

        vvMembershipDashboardActivity.setVideoURI(uri);
        vvMembershipDashboardActivity.start();

        // Looping is enabled once the player is prepared, so the video repeats instead of stopping
        // at its end.
        vvMembershipDashboardActivity.setOnPreparedListener(mp -> mp.setLooping(true));

        vvMembershipDashboardActivity.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog.
                return true;
            }
        });
    }

}

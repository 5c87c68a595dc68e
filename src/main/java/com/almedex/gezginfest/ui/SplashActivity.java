/*
 * Starts the app by loading its configuration, checking the app version and routing to a home
 * screen. It reads the configuration JSON from assets into the static Constants fields client
 * type, client id and branch id, which later requests depend on. It then fetches the latest
 * Android version code; if the installed one is lower, it shows a non-cancelable dialog that opens
 * the store listing. Otherwise openMain fetches the client settings and starts one of four home
 * activities chosen by ClientType. Errors at either step go through showError.
 */
package com.almedex.gezginfest.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.ApplicationConfig;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.ConfigParserUtil;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

  /**
   * This high default matters when the package lookup fails. For example, against a server version
   * of 42, 1000000000 < 42 is false, so the update dialog is skipped and openMain runs.
   */
  int currentVersionCode = 1000000000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      currentVersionCode = pInfo.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // ClientType ve CientId ID buradan belirlenmektedir.
    String jsonStr = ConfigParserUtil.getAssetJsonData(getApplicationContext());
    ApplicationConfig applicationConfig = new Gson().fromJson(jsonStr, ApplicationConfig.class);

    // These static values are set before any request that reads them, including the version and
    // client calls below and the branch call in NonUserFestivalHomepageActivity.
    Constants.ClientType = applicationConfig.clientType;
    Constants.ClientId = applicationConfig.clientId;
    Constants.BranchId = applicationConfig.branchId;

    System.out.println("ServiceBuilder.getEndpoints().getVersion(Constants.ClientId)");

    ServiceBuilder.getEndpoints().getVersion(Constants.ClientId).enqueue(new NetworkCallback<VersionResponse>() {
      @Override
      public void onSuccess(Response<VersionResponse> callback) {

        // A 401 for a logged-in user clears both stored tokens. The code then still goes on to
        // read the response body.
        if (callback.code() == 401 && UserDefault.getInstance().isLoggedIn()) {
          UserDefault.getInstance().setToken(null);
          UserDefault.getInstance().setWebToken(null);
        }

        System.out.println("Test onSuccess");
        int androidVersion = callback.body().androidVersion;
        System.out.println("Last Version:" + androidVersion);
        // For example, with an installed 12 and a server version of 15, the update dialog appears.
        // Its OK opens the store but never calls openMain, so the app stays on this screen.
        if (currentVersionCode < androidVersion) {
          ModalDialog modalDialog = new ModalDialog(SplashActivity.this);
          modalDialog.setCancelable(false);
          modalDialog.show();
          modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                  .setDescription(callback.body().message)
                  .setTitle(getResources().getString(R.string.error))
                  .setYesButtonText(getResources().getString(R.string.modal_ok))
                  .setClickListener(new ModalDialog.ClickListener() {
                    @Override
                    public void okeyClicked() {
                      final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                      try {
                        // The market: URI targets an installed store app. If no activity can
                        // handle it, the web store URL is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                      } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                      }

                    }

                    @Override
                    public void cancelClicked() {

                    }
                  });
        } else {

          openMain();

        }
      }

      @Override
      public void onError(BaseResponse baseResponse, Response<VersionResponse> callback) {

        System.out.println("Last Version:");
        // A server error shows its message, and the dialog's OK finishes this activity.
        showError(baseResponse.message);
      }

      @Override
      public void showLoading() {

      }

      @Override
      public void hideLoading() {

      }

      @Override
      public void onConnectionFail() {
        showError(getResources().getString(R.string.internet_connection_error));
      }
    });

  }

  public void openMain() {

    System.out.println("public void openMain(){");

    ServiceBuilder.getEndpoints().getClient(Constants.ClientId).enqueue(new NetworkCallback<ClientResponse>(this) {
      @Override
      public void onSuccess(Response<ClientResponse> callback) {

        if (callback.code() == 401 && UserDefault.getInstance().isLoggedIn()) {
          UserDefault.getInstance().setToken(null);
          UserDefault.getInstance().setWebToken(null);
        }

        // The client is stored in ClientSettings before the next screen is started.
        ClientSettings.getInstance().setClient(callback.body().client);
        // The type mapping is 1 to place selection, 2 to the cafe home, 3 to the web-view festival
        // home and 4 to the non-user festival home. Any other value starts nothing and the splash
        // stays on screen.
        if (Constants.ClientType == 1) {
          Intent intent = new Intent(SplashActivity.this, PlaceSelectionActivity.class);
          startActivity(intent);
        } else if (Constants.ClientType == 2) {
          Intent intent = new Intent(SplashActivity.this, CafeHomepageActivity.class);
          startActivity(intent);
        } else if (Constants.ClientType == 3) {
          Intent nextIntent = new Intent(SplashActivity.this, WebviewFestivalHomepageActivity.class);
          startActivity(nextIntent);
        } else if (Constants.ClientType == 4) {
          Intent nextIntent = new Intent(SplashActivity.this, NonUserFestivalHomepageActivity.class);
          startActivity(nextIntent);
        }

      }

      @Override
      public void onError(BaseResponse baseResponse, Response<ClientResponse> callback) {
        showError(baseResponse.message);
      }

      @Override
      public void showLoading() {

      }

      @Override
      public void hideLoading() {

      }

      @Override
      public void onConnectionFail() {
        showError(getResources().getString(R.string.internet_connection_error));
      }
    });
  }

  /** Without the version or the client the app cannot go on: the error is shown and OK closes it. */
  private void showError(String message) {
    ModalDialog modalDialog = new ModalDialog(SplashActivity.this);
    modalDialog.setCancelable(false);
    modalDialog.show();
    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
            .setDescription(message)
            .setTitle(getResources().getString(R.string.error))
            .setYesButtonText(getResources().getString(R.string.modal_ok))
            .setClickListener(new ModalDialog.ClickListener() {
              @Override
              public void okeyClicked() {
                finish();
              }

              @Override
              public void cancelClicked() {

              }
            });
  }


}

/*
 * Collects a display name and password for a new member, building on registration data passed in
 * the launching intent, and submits an account-creation request. onCreate reads the
 * MemberRegistrationData extra, prefills the name, masks the password and installs two text
 * watchers. Together these keep the continue button VALID only while both fields are long enough.
 * A valid click moves the button to PROGRESS and, when the data has no fbToken, calls sendRequest.
 * Its callback stores the returned tokens and user id and opens the home screen chosen by
 * Constants.ClientType.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.request.CreateAccountWithFacebookRequest;
import com.almedex.gezginfest.network.model.response.CreateUserResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.IDUtil;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Call;
import retrofit2.Response;

public class CreateProfileActivity extends BaseActivity {
  /**
   * Intent extra key under which the launching screen puts a Serializable MemberRegistrationData;
   * onCreate reads it with no default.
   */
  public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";

  @BindView(R.id.etCreateProfileActivityNameSurname) TextInputEditText etCreateProfileActivityNameSurname;
  @BindView(R.id.etCreateProfileActivityPassword) TextInputEditText etCreateProfileActivityPassword;
  @BindView(R.id.btnCreateProfileContinue) IfButton btnCreateProfileContinue;

  /**
   * Set once in onCreate and read again when the request is built, for the phone, email and
   * fbToken.
   */
  private MemberRegistrationData memberRegistrationData;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_create_profile;
  }

  @Override
  protected boolean isFullScreenActivity() {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Autofill exists only from API 26 (O), so disableAutoFill is called only there.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      disableAutoFill();
    }

    memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);

    // The name is set before the watchers are attached, so prefilling does not change the button
    // state until one of the fields is edited.
    if(memberRegistrationData.userName != null) {
      etCreateProfileActivityNameSurname.setText(memberRegistrationData.userName);
    }

    // Masks the characters on screen; the field text itself still holds the plain password.
    etCreateProfileActivityPassword.setTransformationMethod(new PasswordTransformationMethod());

    etCreateProfileActivityPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Both watchers apply the same rule: a password of at least 6 characters and a name of at
        // least 4. Each reads its own field through the editable and the other field through
        // getText(). Example: a 6-character password with the name "Ali" stays INVALID, and "Alia"
        // makes it VALID.
        if(editable.length() > 5
            && etCreateProfileActivityNameSurname.getText().length() > 3) {
          btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
        } else {
          btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
        }
      }
    });

    etCreateProfileActivityNameSurname.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if(etCreateProfileActivityPassword.getText().length() > 5
            && editable.length() > 3) {
          btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
        } else {
          btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
        }
      }
    });
  }

  /**
   * The body is empty, so both this override and the back icon handler below take no action on
   * this screen.
   */
  @Override
  protected void onBackPressedEmptyBackStack() {
  }

  @OnClick(R.id.ivCreateProfileActivityBack)
  public void onIvCreateProfileActivityBackClicked() {
    onBackPressedEmptyBackStack();
  }

  @OnClick(R.id.btnCreateProfileContinue)
  public void onBtnCreateProfileContinueClicked() {
    // Only a button currently in the valid state starts a request.
    if(btnCreateProfileContinue.isValid()) {
      btnCreateProfileContinue.setButtonState(IfButton.ButtonState.PROGRESS);
      sendRequest();
    }
  }

  void sendRequest() {
    String name = etCreateProfileActivityNameSurname.getText().toString();
    CreateAccountRequest request = new CreateAccountRequest();
    request.phoneNumber = memberRegistrationData.userPhone;
    // Constants.ClientId is held as a string and must parse as an int, or parseInt throws
    // NumberFormatException before any request is made.
    request.clientId = Integer.parseInt(Constants.ClientId);
    request.email = memberRegistrationData.userEmail;
    request.name = name;
    request.password = etCreateProfileActivityPassword.getText().toString();
    request.pushId = App.getPushId();
    request.deviceUid = IDUtil.getUniqueDeviceId(this);

    Call<CreateUserResponse> call = ServiceBuilder.getEndpoints().createAccount(request);
    // A sign-up that began with Facebook goes to the Facebook registration, with its token.
    if(memberRegistrationData.fbToken != null) {
      CreateAccountWithFacebookRequest facebookRequest = new CreateAccountWithFacebookRequest();
      facebookRequest.name = request.name;
      facebookRequest.password = request.password;
      facebookRequest.phoneNumber = request.phoneNumber;
      facebookRequest.email = request.email;
      facebookRequest.pushId = request.pushId;
      facebookRequest.deviceUid = request.deviceUid;
      facebookRequest.clientId = request.clientId;
      facebookRequest.fbToken = memberRegistrationData.fbToken;
      call = ServiceBuilder.getEndpoints().createAccountWithFacebook(facebookRequest);
    }

    // The call runs asynchronously; both onSuccess and onError set the button from PROGRESS back
    // to VALID.
    call.enqueue(new NetworkCallback<CreateUserResponse>(this) {
      @Override
      public void onSuccess(Response<CreateUserResponse> response) {
        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);

        // Only 200 and 201 count as created; any other code that reaches onSuccess just re-enables
        // the button and saves nothing.
        if(response.code() == 200 || response.code() == 201) {
          // Token, web token and user id are saved before navigation, so the next screen can read
          // them; the id is stored as a string.
          UserDefault.getInstance().setToken(response.body().token);
          UserDefault.getInstance().setWebToken(response.body().user.webToken);
          UserDefault.getInstance().setUserId("" + response.body().user.id);

          // ClientType values 1, 2 and 3 each pick a home screen; any other value saves the
          // session but starts no activity. This activity is not finished in either case.
          if(Constants.ClientType == 1) {
            Intent intent = new Intent(CreateProfileActivity.this, DashboardActivity.class);
            startActivity(intent);
          } else if(Constants.ClientType == 2) {
            Intent intent = new Intent(CreateProfileActivity.this, CafeHomepageActivity.class);
            startActivity(intent);
          } else if(Constants.ClientType == 3) {
            Intent intent = new Intent(CreateProfileActivity.this, WebviewFestivalHomepageActivity.class);
            startActivity(intent);
          }

          ((App) getApplication()).checkFirebaseTransaction();
        }
      }

      @Override
      public void onError(BaseResponse error, Response<CreateUserResponse> response) {
        // An error only re-enables the button; this callback shows nothing to the user.
        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
      }

      @Override
      public void onConnectionFail() {
        btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
        showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
      }

      @Override
      public void showLoading() {

      }

      @Override
      public void hideLoading() {

      }
    });
  }
}

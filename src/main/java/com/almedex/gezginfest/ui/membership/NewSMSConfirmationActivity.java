/*
 * Confirms a phone login with a six-digit SMS code. It receives the login token and phone number
 * as intent extras and enables the send button only when six digits are entered. It then posts the
 * code with the login token to the backend; success stores the session values, opens the
 * ClientType home screen and notifies the App. A 59-second countdown gates resending: while it
 * runs, a resend tap shows an error dialog. After it finishes, a resend requests a new code,
 * restarts the countdown and replaces the login token used by later verifications.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.network.model.response.GlobalSmsVerifyResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.KeyboardUtils;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

public class NewSMSConfirmationActivity extends BaseActivity {

    /**
     * Both are overwritten from the intent in onCreate; loginToken is replaced again after each
     * successful resend.
     */
    String loginToken = "";
    String phoneNumber = "";

    @BindView(R.id.llSmsConfirmationPasswordContainer)
    LinearLayout llSmsConfirmationPasswordContainer;

    @BindView(R.id.tvSmsConfirmationActivityInfo)
    TextView tvSmsConfirmationActivityInfo;

    @BindView(R.id.sendAgainButtonTextView)
    TextView sendAgainButtonTextView;


    @BindView(R.id.timeCountDownTextView)
    TextView timeCountDownTextView;


    @BindView(R.id.btnSmsConfirmationActivitySend)
    IfButton btnSmsConfirmationActivitySend;

    @BindView(R.id.smsCodeInput)
    PinEntryEditText smsCodeInput;

    /**
     * Extra keys the starting screen must use for the token and the phone number.
     */
    public static final String LOGIN_TOKEN = "login_token";
    public static final String PHONE_NUMBER = "phone_number";

    CountDownTimer timer;
    /**
     * Remaining countdown time copied from the latest tick and reset to 0 in onFinish; 0 is the
     * only value that allows a resend.
     */
    long millisUntilFinished;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // getStringExtra returns null for a missing extra, replacing the empty defaults.
        loginToken = getIntent().getStringExtra(LOGIN_TOKEN);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);

        tvSmsConfirmationActivityInfo.setText(getString(R.string.sms_confirmation_info, phoneNumber));

        smsCodeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Only a full six-digit entry hides the keyboard and marks the button VALID; any
                // other length sets it INVALID.
                if (str.length() == 6){
                    KeyboardUtils.hideKeyboard(NewSMSConfirmationActivity.this);
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });

        // Counts down 59 seconds in one-second ticks, starting as soon as the screen is created.
        timer = new CountDownTimer(59000, 1000) {

            public void onTick(long millisUntilFinished) {
                NewSMSConfirmationActivity.this.millisUntilFinished = millisUntilFinished;
                // Display formatting: 45300 ms gives 45 and "00:45", 7400 ms gives 7 and "00:07"
                // after the padded overwrite, and anything below 1000 ms gives 0 and empty text.
                int sec = (int)(millisUntilFinished / 1000);
                timeCountDownTextView.setText("00:" + sec);

                if(sec < 10)
                    timeCountDownTextView.setText("00:0" + sec);

                if(sec <= 0)
                    timeCountDownTextView.setText("");
            }

            public void onFinish() {
                timeCountDownTextView.setText("");
                NewSMSConfirmationActivity.this.millisUntilFinished = 0;
            }
        };
        timer.start();

        sendAgainButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend is allowed only after onFinish has set the remainder to 0; during the
                // countdown the field holds the last tick's value and an error dialog appears
                // instead.
                if(NewSMSConfirmationActivity.this.millisUntilFinished == 0) {
                    resendVerificationCode(phoneNumber);
                }else {
                    final ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
                    modalDialog.show();
                    modalDialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.cant_resend_sms))
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the timer so its ticks no longer touch the views of a destroyed screen.
        timer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sms_confirmation;
    }

    private void verifyPhoneNumberWithCode(String code) {

        // Checks the code against the login token from the extras, or from the latest resend.
        ServiceBuilder.getEndpoints().globalUserVerifyLoginCode(loginToken, code).enqueue(new NetworkCallback<GlobalSmsVerifyResponse>() {
            @Override
            public void onSuccess(Response<GlobalSmsVerifyResponse> response) {
                // The button leaves PROGRESS on the success, connection-failure and error paths,
                // so the user can act again.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);

                // Same session values as the other login paths: token, web token and the id as a
                // string.
                UserDefault.getInstance().setToken(response.body().data.token);
                UserDefault.getInstance().setWebToken(response.body().data.user.webToken);
                UserDefault.getInstance().setUserId(response.body().data.user.id + "");

                if(Constants.ClientType == 1){
                    Intent intent = new Intent(NewSMSConfirmationActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                else if(Constants.ClientType == 2){
                    Intent intent = new Intent(NewSMSConfirmationActivity.this, CafeHomepageActivity.class);
                    startActivity(intent);
                }
                else if(Constants.ClientType == 3){
                    Intent intent = new Intent(NewSMSConfirmationActivity.this, WebviewFestivalHomepageActivity.class);
                    startActivity(intent);
                }

                ((App) getApplication()).checkFirebaseTransaction();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }

            @Override
            public void onError(BaseResponse errorResponse, Response<GlobalSmsVerifyResponse> response) {
                // Every error reply is shown as a wrong-code message, whatever the server
                // returned.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                final ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.sms_confirmation_wrong_code))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }
        });
    }

    private void resendVerificationCode(String phone){
        // Requests a new code for the phone number with the numeric client id; Integer.parseInt
        // throws NumberFormatException if Constants.ClientId is not a plain integer.
        ServiceBuilder.getEndpoints().globalLogin(Integer.parseInt(Constants.ClientId), phone).enqueue(new NetworkCallback<GlobalLoginResponse>() {
            @Override
            public void onSuccess(Response<GlobalLoginResponse> response) {
                // Restarting the countdown closes the resend gate for another 59 seconds; the new
                // login token must replace the old one because verification sends it with the
                // code.
                timer.start();
                loginToken = response.body().data.loginToken;
                final ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.sms_confirmation_resended))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void onError(BaseResponse errorResponse, Response<GlobalLoginResponse> response) {
                // Unlike verification, a resend error shows the server's own message.
                showAlert(getString(R.string.error), errorResponse.message, getString(R.string.modal_ok), null);
            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.ivSmsConfirmationActivityBack)
    public void onIvSmsConfirmationActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnSmsConfirmationActivitySend)
    public void onBtnSmsConfirmationActivitySendClicked() {
        if (btnSmsConfirmationActivitySend.isValid()) {
            // PROGRESS marks the request in flight until a callback sets the button back to VALID.
            btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.PROGRESS);

            verifyPhoneNumberWithCode(smsCodeInput.getText().toString());
        }
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}

/*
 * Verifies a phone number by SMS code. On creation it reads MemberRegistrationData from the intent
 * and at once asks the server to text a code to its userPhone. Typing a 4-character PIN enables
 * the send button, and sending posts the code to verifyCode. On success, the PROFILE_UPDATE extra
 * decides the next step: either RESULT_OK is returned to the caller, or CreateProfileActivity is
 * opened with the same registration data. A resend link repeats the SMS request and confirms it
 * with a dialog.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.KeyboardUtils;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Call;
import retrofit2.Response;

public class SMSConfirmationActivity extends BaseActivity {

    /**
     * This key serves both for reading the incoming data and for passing it on to
     * CreateProfileActivity.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";
    /**
     * Boolean extra; when it is absent the screen follows the registration flow.
     */
    public static final String PROFILE_UPDATE = "PROFILE_UPDATE";
    private MemberRegistrationData memberRegistrationData;

    /**
     * Views
     */
    @BindView(R.id.llSmsConfirmationPasswordContainer)
    LinearLayout llSmsConfirmationPasswordContainer;
    @BindView(R.id.btnSmsConfirmationActivitySend)
    IfButton btnSmsConfirmationActivitySend;
    @BindView(R.id.smsCodeInput)
    PinEntryEditText smsCodeInput;

    /**
     * Decides in verifyPhoneNumberWithCode whether success returns a result or opens profile
     * creation.
     */
    boolean isProfileUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry this extra, because its userPhone is read on the next line.
        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);

        // onCreate runs again whenever the activity is recreated, and each run requests another
        // SMS.
        startPhoneNumberVerification(memberRegistrationData.userPhone);

        if (getIntent().hasExtra(PROFILE_UPDATE)) {
            isProfileUpdate = getIntent().getBooleanExtra(PROFILE_UPDATE, false);
        }

        smsCodeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Only a PIN of exactly 4 characters enables sending. Any other length leaves the
                // button INVALID.
                if (str.length() == 4) {
                    KeyboardUtils.hideKeyboard(SMSConfirmationActivity.this);

                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });
    }

    /**
     * Success is silent here. The user only sees a dialog if the request fails, showing the
     * server's message or a connection error.
     */
    private void startPhoneNumberVerification(String userPhone) {
        Call<BaseResponse> apiCall = ServiceBuilder.getEndpoints().sendVerificationSms(userPhone);
        apiCall.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {

            }

            @Override
            public void onError(BaseResponse baseAppResponse, Response<BaseResponse> rawResponse) {
                showAlert(getString(R.string.error), baseAppResponse.message, getString(R.string.modal_ok), null);
            }

            @Override
            public void onConnectionFail() {
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }
        });
    }

    private void verifyPhoneNumberWithCode(String code) {
        // Only the code is sent; the phone number is not part of this request.
        Call<BaseResponse> apiCall = ServiceBuilder.getEndpoints().verifyCode(code);
        apiCall.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // The button is reset before navigating, so it is usable if the user comes back to
                // this screen.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);

                // In the profile update flow this screen finishes with RESULT_OK. In registration
                // it stays on the back stack under CreateProfileActivity.
                if (isProfileUpdate) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    openCreateProfileActivity();
                }
            }

            @Override
            public void onError(BaseResponse baseAppResponse, Response<BaseResponse> rawResponse) {
                // Every error response is shown as a wrong code, and the user can correct the PIN
                // and send again.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);

                ModalDialog dialog = new ModalDialog(SMSConfirmationActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.sms_confirmation_wrong_code))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }
        });
    }

    /**
     * This uses the same endpoint as the first request, but success shows a confirmation dialog
     * instead of staying silent.
     */
    private void resendVerificationCode(String phoneNumber) {
        Call<BaseResponse> apiCall = ServiceBuilder.getEndpoints().sendVerificationSms(phoneNumber);
        apiCall.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {

                ModalDialog dialog = new ModalDialog(SMSConfirmationActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.sms_confirmation_resended))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onError(BaseResponse baseAppResponse, Response<BaseResponse> rawResponse) {
                showAlert(getString(R.string.error), baseAppResponse.message, getString(R.string.modal_ok), null);
            }

            @Override
            public void onConnectionFail() {
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }
        });
    }

    private void openCreateProfileActivity() {
        Intent intent = new Intent(SMSConfirmationActivity.this, CreateProfileActivity.class);
        // The registration data received from the intent is passed on unchanged.
        intent.putExtra(MEMBER_REGISTRATION_DATA, memberRegistrationData);
        startActivity(intent);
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

        // A click does nothing until the PIN listener has accepted a 4-character code.
        if (!btnSmsConfirmationActivitySend.isValid()) {
            return;
        }

        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.PROGRESS);

        String code = smsCodeInput.getText().toString();

        if (code != null) {
            verifyPhoneNumberWithCode(code);
        }
    }

    @OnClick(R.id.tvSmsConfirmationResendBtn)
    public void onTvSmsConfirmationResendBtnClicked() {

        // The code is resent to the number taken from the intent, not to anything typed on this
        // screen.
        resendVerificationCode(memberRegistrationData.userPhone);
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_confirmation;
    }
}

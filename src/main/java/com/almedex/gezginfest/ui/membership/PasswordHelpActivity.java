/*
 * Lets a user ask for password help by phone: the code field and the phone field together form a
 * full number. The number is reformatted with libphonenumber as it is typed, and the submit button
 * becomes VALID only when the combined number parses and is valid. A click stores the phone and
 * prefix in UserDefault and sends the full number to the passwordHelp endpoint. A success dialog
 * then leads back out on OK, and an error dialog stays on the screen. onResume refills both fields
 * from UserDefault, which re-runs the watcher so the button state matches the stored values.
 */
package com.almedex.gezginfest.ui.membership;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordHelpActivity extends BaseActivity {

    @BindView(R.id.ivAccountRegistrationActivityBack)
    ImageView ivAccountRegistrationActivityBack;
    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;
    /**
     * Its state (VALID, INVALID, PROGRESS) is set by the phone watcher and the request callbacks,
     * and its isValid gates the click handler.
     */
    @BindView(R.id.btnAccountRegistrationActivityCreateAccount)
    IfButton btnAccountRegistrationActivityCreateAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The autofill framework exists only from API 26 (Android O), so the call is limited to
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill();
        }
        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable phoneNumberText) {
                // setText further down would call afterTextChanged again. Detaching the watcher
                // first prevents that recursion, and it is attached again at the end of this
                // method.
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);
                String phoneNumber = phoneNumberText.toString();
                String prefix = etAccountRegistrationActivityPhoneCode.getText().toString();
                System.out.println(phoneNumber);
                if(phoneNumberText.length() > 0){

                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    Phonenumber.PhoneNumber parsedNumber;
                    try {
                        // The text is parsed as prefix plus typed digits, with the device locale's
                        // country as the fallback region. If the prefix begins with '+', its
                        // country code decides the region instead.
                        parsedNumber = phoneUtil.parse(prefix + phoneNumber, Locale.getDefault().getCountry());
                        // The INTERNATIONAL format starts with the country code. Removing the
                        // prefix leaves only the grouped national part in the field, e.g. prefix
                        // "+44" and "+44 20 7946 0018" leave " 20 7946 0018".
                        String formatted = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replace(prefix,"");
                        etAccountRegistrationActivityPhone.setText(formatted);
                        // setText puts the cursor at the start, so it is moved back to the end for
                        // further typing.
                        etAccountRegistrationActivityPhone.setSelection(formatted.length());

                        // Parsing alone accepts many numbers of the wrong length. isValidNumber
                        // checks the number against the region's rules before the button is
                        // enabled.
                        if (phoneUtil.isValidNumber(parsedNumber)) {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                        }

                    } catch (NumberParseException e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }

                } else {
                    // An empty field can never be submitted.
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }

                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The code field is filled first so that, when setting the phone text fires the watcher,
        // the stored prefix is already in place for parsing.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.ivAccountRegistrationActivityBack)
    public void onIvAccountRegistrationActivityBackClicked(){
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
    public void onBtnAccountRegistrationActivityCreateAccountClicked(){

        // A click does nothing unless the watcher has marked the number valid.
        if(!btnAccountRegistrationActivityCreateAccount.isValid()){

            return;
        }

        // The button shows PROGRESS during the request, and each callback below sets it back to
        // VALID.
        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);

        // The spaces added by the formatter are removed before sending, e.g. " 20 7946 0018" with
        // prefix "+44" gives "+442079460018".
        String phone = etAccountRegistrationActivityPhone.getText().toString().replace(" ","");
        String prefix = etAccountRegistrationActivityPhoneCode.getText().toString();
        String modifiedPhone = prefix + phone;

        // The stored values are what onResume puts back into the fields next time.
        UserDefault.getInstance().setPhone(phone, prefix);

        Call<BaseResponse> apiCall = ServiceBuilder.getEndpoints().passwordHelp(modifiedPhone,"");
        apiCall.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Only the button reset is posted to the UI thread. The dialog is built directly
                // in the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    }
                });

                // The dialog is shown first and then configured. OK leaves through the same back
                // path as the back icon.
                ModalDialog dialog = new ModalDialog(PasswordHelpActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.password_help_sended))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {

                                onBackPressedEmptyBackStack();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });
            }

            @Override
            public void onError(BaseResponse baseAppResponse, Response<BaseResponse> rawResponse) {
                // Every error response shows the same no-user message, whatever the server
                // returned.
                ModalDialog dialog = new ModalDialog(PasswordHelpActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.no_user_for_phone_or_email))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                            }

                            @Override
                            public void cancelClicked() {
                            }
                        });

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    }
                });
            }

            @Override
            public void onConnectionFail() {
                // A connection failure leaves the screen open, with the button usable again for a
                // retry.
                btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }
        });
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_help;
    }
}

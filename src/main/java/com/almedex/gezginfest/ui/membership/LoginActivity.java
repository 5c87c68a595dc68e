/*
 * Lets a returning member log in by phone number. onResume refills the country code and phone
 * fields with the values UserDefault saved at the last attempt. A watcher on the phone field
 * reformats the input in international style with libphonenumber and sets the login button VALID
 * or INVALID by whether the parsed number is valid. A valid click joins code and number, strips
 * spaces, saves the raw parts and calls globalLogin. Success passes the returned login token and
 * the number to NewSMSConfirmationActivity; failure shows an error dialog.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import co.gistech.libs.countrieskit.LibCK;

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
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ivLoginActivityBack)
    ImageView ivLoginActivityBack;
    @BindView(R.id.tvLoginActivityTitle) TextView tvLoginActivityTitle;
    @BindView(R.id.btnLoginActivityLogin) IfButton btnLoginActivityLogin;
    @BindView(R.id.etAccountRegistrationActivityPhoneCode) TextInputEditText etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityPhone) TextInputEditText etAccountRegistrationActivityPhone;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the SMS screen restores the last saved code
        // and phone; the phone's setText also triggers the phone watcher, which reformats and
        // revalidates with the code already in place.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill();
        }

        // The flag is always the one for "tr", whatever the code field holds. Bounds are set
        // explicitly because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
        // nothing without them.
        Drawable drawable = LibCK.getFlagDrawable(this, "tr");
        drawable.setBounds( 0, 0, 60, 40 );
        etAccountRegistrationActivityPhoneCode.setCompoundDrawables( drawable,null,null,null );

        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detached while reformatting so setText does not re-enter this watcher
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);

                String phoneStr = editable.toString();
                String country = etAccountRegistrationActivityPhoneCode.getText().toString();

                System.out.println(phoneStr);
                if(editable.length() > 0) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try{
                        // The code field text is prefixed to the typed digits before parsing, and
                        // the device locale's region is used when that prefix carries no "+"
                        // country code.
                        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(country + phoneStr, Locale.getDefault().getCountry());
                        String internationalNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        // The international form begins with the country code, which is removed so
                        // that only the rest stays in the field. Example: with code "+90" the
                        // formatted text starts "+90 ", and after the replace the field starts
                        // with a space. replace removes every occurrence, not only the prefix.
                        String formattedString = internationalNumber.replace(country, "");
                        etAccountRegistrationActivityPhone.setText(formattedString);
                        // setText resets the cursor, so it is moved back to the end; editing in
                        // the middle of the number therefore jumps to the end.
                        etAccountRegistrationActivityPhone.setSelection(formattedString.length());

                        // Validity is judged on the parsed number, not on the reformatted text.
                        if(phoneUtil.isValidNumber(phoneNumber)) {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                        }

                    }catch (NumberParseException e)
                    {
                        // A parse failure leaves the field text as it was and disables login.
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } else {
                    // An empty field always disables login.
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                }

                // Reattached on every path, including a parse failure, so the watcher never stays
                // removed.
                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });
    }

    @OnClick(R.id.btnLoginActivityLogin)
    public void onLoginButtonClicked() {
        // Clicks are ignored unless the watcher last marked the number valid.
        if(!btnLoginActivityLogin.isValid()) {
            return;
        }

        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.PROGRESS);

        String phoneStr = etAccountRegistrationActivityPhone.getText().toString();
        String country = etAccountRegistrationActivityPhoneCode.getText().toString();
        // Joins the code with the formatted national part; the spaces from formatting are stripped
        // below before the number is sent.
        String finalPhoneNumber = country + phoneStr;

        // The unstripped parts are saved before the request, so onResume restores them even when
        // the login fails.
        UserDefault.getInstance().setPhone(phoneStr, country);

        finalPhoneNumber = finalPhoneNumber.replace(" ", "");

        // finalPhoneNumber is reassigned above, so this final copy is what the anonymous callback
        // can capture.
        final String finalPhoneNumber1 = finalPhoneNumber;
        ServiceBuilder.getEndpoints().globalLogin(Integer.parseInt(Constants.ClientId), finalPhoneNumber).enqueue(new NetworkCallback<GlobalLoginResponse>() {
            @Override
            public void onSuccess(Response<GlobalLoginResponse> response) {
                btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);

                Intent intent = new Intent(LoginActivity.this, NewSMSConfirmationActivity.class);
                intent.putExtra("login_token", response.body().data.loginToken);
                intent.putExtra("phone_number", finalPhoneNumber1);
                // The stripped number goes along with the token, and the SMS screen is started for
                // a result with request code 1000.
                startActivityForResult(intent, 1000);
            }

            @Override
            public void onError(BaseResponse error, Response<GlobalLoginResponse> response) {
                // Any error is reported as no user for this number, whatever the actual cause.
                btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);

                ModalDialog dialog = new ModalDialog(LoginActivity.this);
                dialog.show();
                dialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.no_user_for_number))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
                btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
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

    @Override
    @OnClick(R.id.ivLoginActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

}

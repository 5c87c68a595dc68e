/*
 * Collects name, surname, email and phone with country code, plus optional gender and birthday,
 * then sends a registration request and on success moves to SMS confirmation. The email is
 * prefilled from a MemberRegistrationData extra. Two text watchers keep the create button VALID
 * only while the phone parses as a valid number and the email passes ValidationUtils. The phone
 * watcher also reformats the number as it is typed. onCreateAccountClicked acts only on a VALID
 * button and builds CreateAccountRequest from the fields and from the gender and date held by the
 * picker dialogs. It passes the login token and full phone number to NewSMSConfirmationActivity,
 * and a 422 reply carrying errors opens an error dialog.
 */
package com.almedex.gezginfest.ui.membership;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.IDUtil;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

public class AccountRegistrationActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be a Serializable MemberRegistrationData. onCreate reads
     * it unconditionally.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";

    @BindView(R.id.btnAccountRegistrationActivityCreateAccount)
    IfButton btnAccountRegistrationActivityCreateAccount;

    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;

    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;

    @BindView(R.id.nameTextInputEditText)
    TextInputEditText nameTextInputEditText;

    @BindView(R.id.surnameTextInputEditText)
    TextInputEditText surnameTextInputEditText;

    @BindView(R.id.etAccountRegistrationActivityEmail)
    TextInputEditText etAccountRegistrationActivityEmail;

    @BindView(R.id.etGender)
    TextInputEditText etGender;

    @BindView(R.id.etBirthday)
    TextInputEditText birthdayTextView;

    @BindView(R.id.textView11)
    TextView textView11;

    @BindView(R.id.tilBirthday)
    TextInputLayout tilBirthday;

    @BindView(R.id.tilGender)
    TextInputLayout tilGender;

    /**
     * Holds "male" or "female" as set by the gender dialog. It stays null until a choice is made,
     * and the request then omits gender.
     */
    private String selectedGender;
    /**
     * When non-null, the birthday picker opens on this calendar's own date instead of the default
     * date 18 years back.
     */
    Calendar updatedCalendar;
    /**
     * Date picked in the birthday dialog. It stays null until a choice is made, and the request
     * then omits birthday.
     */
    Calendar selectedDate;

    private MemberRegistrationData memberRegistrationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O){
            //AutoFill engelleniyor
            disableAutoFill();
        }

        // The extra must be present, since the next line dereferences it at once.
        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);
        etAccountRegistrationActivityEmail.setText(memberRegistrationData.userEmail);
        setTextWatchers();

        String ageSexMandatory = ClientSettings.getInstance().getClient().ageSexMandatory;
        // Any non-empty setting shows the birthday and gender inputs. This controls visibility
        // only: the button's VALID state never depends on these two fields.
        if(ageSexMandatory != null && !ageSexMandatory.equals("")){
            tilBirthday.setVisibility(View.VISIBLE);
            tilGender.setVisibility(View.VISIBLE);
        }else{
            tilBirthday.setVisibility(View.GONE);
            tilGender.setVisibility(View.GONE);
        }

        String aggreementAndKvkk = "Üye olarak Kullanıcı Sözleşmesi ve KVKK aydınlatma metnini okuyup onaylandığını beyan etmin sayılırsınız";
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(aggreementAndKvkk);

        // Span offsets are character indices into the sentence above: 11 to 31 covers "Kullanıcı
        // Sözleşmesi" and 35 to 58 covers "KVKK aydınlatma metnini". Changing the text means
        // moving these numbers. Each span opens WebViewActivity with the matching client URL and a
        // title.
        spanTxt.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AccountRegistrationActivity.this, WebViewActivity.class);
                intent.putExtra("url", ClientSettings.getInstance().getClient().userAggrementUrl);
                intent.putExtra("title","Kullanıcı Sözleşmesi");
                startActivity(intent);
            }
        }, 11, 31, 0);

        spanTxt.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AccountRegistrationActivity.this, WebViewActivity.class);
                intent.putExtra("url", ClientSettings.getInstance().getClient().userKvkkUrl);
                intent.putExtra("title","KVKK Aydınlatma Metni");
                startActivity(intent);
            }
        }, 35, 58, 0);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick methods.
        // Without it the text is not clickable.
        textView11.setMovementMethod(LinkMovementMethod.getInstance());
        textView11.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    private void setTextWatchers() {
        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while rewriting the field, because setText would
                // otherwise call afterTextChanged again from inside itself. It is reattached at
                // the end on every path, including a parse failure.
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);

                String affectedPhone = s.toString();
                String affectedCountryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                System.out.println(affectedPhone);
                if (s.length() > 0) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        // The country-code text is joined to the typed digits before parsing. The
                        // default locale's country serves as the region when the joined text has
                        // no leading plus.
                        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(affectedCountryCode + affectedPhone, Locale.getDefault().getCountry());
                        String inputVal = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        // INTERNATIONAL output begins with the country code, so removing the code
                        // field's text leaves the grouped national part. For example, with code
                        // "+90" the output "+90 12 34" becomes " 12 34", keeping the leading
                        // space. Every occurrence of the code text is removed, not just the
                        // prefix.
                        inputVal = inputVal.replace(affectedCountryCode,"");
                        etAccountRegistrationActivityPhone.setText(inputVal);
                        // Keeps the caret at the end after the whole text was replaced.
                        etAccountRegistrationActivityPhone.setSelection(inputVal.length());
                        // Both checks are required. The email watcher applies the same rule, so an
                        // edit to either field re-evaluates the button.
                        if (phoneUtil.isValidNumber(phoneNumber) && ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                        }
                    } catch (NumberParseException e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }
                }else{
                    // An emptied phone field always makes the button INVALID, whatever the email
                    // holds.
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }
                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        etAccountRegistrationActivityEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // This watcher only validates and never rewrites its field, so it needs no detach.
                // The phone text may hold spaces from formatting, which the parser accepts.
                String affectedPhone = etAccountRegistrationActivityPhone.getText().toString();
                String affectedCountryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                try {
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(affectedCountryCode + affectedPhone, Locale.getDefault().getCountry());
                    if (phoneUtil.isValidNumber(phoneNumber) && ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    } else {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_registration;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @OnClick(R.id.ivAccountRegistrationActivityBack)
    public void onIvAccountRegistrationActivityBackClicked() {
        superOnBackPressed();
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
    public void onCreateAccountClicked() {
        // Only a VALID button proceeds. PROGRESS is shown while the request runs, and both
        // response callbacks set the button back to VALID.
        if (btnAccountRegistrationActivityCreateAccount.isValid()) {
            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);
            // Strips the spaces and hyphens added by the phone watcher before joining the code. For
            // example, code "+90" with field " 12 34" yields "+901234".
            String phone = etAccountRegistrationActivityPhone.getText().toString().replace(" ", "").replace("-", "");
            String finalPhoneNumber = etAccountRegistrationActivityPhoneCode.getText().toString() + phone;
            String email = etAccountRegistrationActivityEmail.getText().toString();
            String name = nameTextInputEditText.getText().toString();
            String surname = surnameTextInputEditText.getText().toString();
            CreateAccountRequest createAccountRequest = new CreateAccountRequest();
            createAccountRequest.phoneNumber = finalPhoneNumber;
            // Constants.ClientId must hold a plain integer string, or parseInt throws
            // NumberFormatException before any request is sent.
            createAccountRequest.clientId = Integer.parseInt(Constants.ClientId);
            createAccountRequest.email = email;
            createAccountRequest.name = name;
            createAccountRequest.surname = surname;
            createAccountRequest.pushId = App.getPushId();
            createAccountRequest.deviceUid = IDUtil.getUniqueDeviceId(this);

            if(selectedGender != null){
                createAccountRequest.gender = selectedGender;
            }

            if(selectedDate != null){
                // The birthday is sent in the yyyy_MM_dd pattern, while the field shows
                // dd_MMMM_yyyy.
                createAccountRequest.birthday = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), selectedDate);
            }

            ServiceBuilder.getEndpoints().globalRegister(createAccountRequest).enqueue(new NetworkCallback<GlobalLoginResponse>(this) {
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onSuccess(Response<GlobalLoginResponse> response) {
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    // Only 200 and 201 lead onward. Other codes reaching onSuccess are ignored,
                    // except 422, which is handled below.
                    if ((response.code() == 200) || (response.code() == 201)) {
                        Intent intent = new Intent(AccountRegistrationActivity.this, NewSMSConfirmationActivity.class);
                        // The confirmation screen gets the token from the response body and the
                        // same joined number that was sent in the request.
                        intent.putExtra("login_token", response.body().data.loginToken);
                        intent.putExtra("phone_number", finalPhoneNumber);
                        startActivity(intent);
                    } else {
                        if (response.code() == 422) {
                            if (response.body().errors != null) {
                                ModalDialog modalDialog = new ModalDialog(AccountRegistrationActivity.this);
                                modalDialog.show();
                                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                                        .setDescription(getResources().getString(R.string.email_or_phone_in_use))
                                        .setTitle(getResources().getString(R.string.error))
                                        .setYesButtonText(getResources().getString(R.string.modal_ok));
                            }
                        }
                    }
                }

                @Override
                public void onConnectionFail() {
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
                }

                @Override
                public void onError(BaseResponse baseResponse, Response<GlobalLoginResponse> errorResponse) {
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    // Same 422 handling as in onSuccess, so the in-use dialog appears whichever
                    // callback delivers that code.
                    if (errorResponse.code() == 422) {
                        if (baseResponse.errors != null) {
                            ModalDialog modalDialog = new ModalDialog(AccountRegistrationActivity.this);
                            modalDialog.show();
                            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                                    .setDescription(getResources().getString(R.string.email_or_phone_in_use))
                                    .setTitle(getResources().getString(R.string.error))
                                    .setYesButtonText(getResources().getString(R.string.modal_ok));
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.etGender)
    public void onGenderClicked() {
        // Label order fixes the indices: 0 means male and 1 means female. The request gets the
        // untranslated value, while the field shows the localized label.
        CharSequence[] sequences = new CharSequence[]{getResources().getString(R.string.male),
                getResources().getString(R.string.female)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_gender));
        // -1 opens the dialog with no item preselected.
        builder.setSingleChoiceItems(sequences, -1 , (dialog, selection) -> {
            if (selection == 0) {
                selectedGender = "male";
            } else if (selection == 1) {
                selectedGender = "female";
            }
            System.out.println(selectedGender + " " + selection);
            etGender.setText(sequences[selection]);
            dialog.dismiss();
        });
        builder.show();
    }

    @OnClick(R.id.etBirthday)
    public void onBirthdayClicked() {
        Calendar cal = Calendar.getInstance();
        if(updatedCalendar != null){
            cal = updatedCalendar;
        }

        // By default the picker opens 18 years before today, on today's month and day. When
        // updatedCalendar is set, its year is restored below, so the picker opens on that date
        // unchanged.
        int year = cal.get(Calendar.YEAR) - 18;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if(updatedCalendar != null){
            year = cal.get(Calendar.YEAR);
        }

        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        Calendar selectedCal = Calendar.getInstance();
                        // Calendar.getInstance keeps the current time of day, and set replaces
                        // only the date. The month is zero-based, as the picker delivers it.
                        selectedCal.set(selectedYear, selectedMonth, selectedDay);
                        birthdayTextView.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), selectedCal));
                        selectedDate = selectedCal;
                    }
                }, year, month, day);

        dialog.show();
    }
}

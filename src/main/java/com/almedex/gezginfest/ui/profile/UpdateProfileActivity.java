/*
 * Lets a signed-in user view and edit their profile: name, email, phone, gender and birthday. On
 * creation it fetches the current profile with the stored bearer token and fills the fields,
 * remembering the loaded phone number and birthday. Saving validates the email and builds a
 * request from the form. If the phone number changed, the request is parked in a field and SMS
 * confirmation is launched first; the update is only sent after that screen returns RESULT_OK.
 * Otherwise the update is sent at once. Both network paths reset the save button from its progress
 * state when they finish.
 */
package com.almedex.gezginfest.ui.profile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.UserUpdateRequest;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MemberRegistrationData;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateProfileActivity extends BaseActivity {

    @BindView(R.id.etBirthday)
    TextInputEditText birthdayTextView;
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;
    @BindView(R.id.etNameSurname)
    TextInputEditText etNameSurname;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.etGender)
    TextInputEditText etGender;

    @BindView(R.id.saveProfileButton)
    IfButton saveProfileButton;

    /**
     * Server-side gender value ("male" or "female") picked in the dialog during this session;
     * stays null otherwise, so an untouched gender is left out of the update.
     */
    private String selectedGender;

    /**
     * Request held while SMS confirmation runs, so onActivityResult can send it once the phone is
     * confirmed.
     */
    UserUpdateRequest userUpdateRequest;
    /**
     * Birthday parsed from the loaded profile; the date picker opens on it instead of the default.
     */
    Calendar updatedCalendar;
    /**
     * Birthday chosen in the picker; only when set is a birthday added to the update request.
     */
    Calendar selectedDate;

    /**
     * Phone number from the loaded profile, compared on save to decide whether SMS confirmation is
     * needed.
     */
    String phoneNumber;

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] items = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Fetch mode: the empty request is not sent, only the profile GET is made.
        requestAndUpdateData(new UserUpdateRequest(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used when launching SMS confirmation; only a confirmed result
        // sends the parked update.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (userUpdateRequest != null) {
                requestAndUpdateData(userUpdateRequest, true);
            }
        } else {
            // Any other result, including a cancelled SMS confirmation, lands here; a returned
            // "date" extra is shown as the birthday.
            if (data != null && data.hasExtra("date")) {
                String date = data.getStringExtra("date");
                birthdayTextView.setText(date);
            }
            // Undoes the PROGRESS state set on save, so the user can try again after backing out
            // of confirmation.
            saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.etGender)
    public void onGenderClicked() {
        CharSequence[] items = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_gender));
        builder.setSingleChoiceItems(items, -1, (dialog, item) -> {
            // The item index maps to the server value, independent of the localized label shown in
            // the field.
            if (item == 0) {
                selectedGender = "male";
            } else if (item == 1) {
                selectedGender = "female";
            }

            System.out.println(selectedGender + " " + item);
            etGender.setText(items[item]);
            dialog.dismiss();
        });
        builder.show();

    }


    @OnClick(R.id.etBirthday)
    public void onBirthdayClicked() {

        Calendar calendar = Calendar.getInstance();
        if (updatedCalendar != null) {
            calendar = updatedCalendar;
        }

        // Without a loaded birthday the picker opens on today's day and month, eighteen years
        // back.
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // With a loaded birthday the year is not shifted, so the picker shows that exact date.
        if (updatedCalendar != null) {
            year = calendar.get(Calendar.YEAR);
        }

        DatePickerDialog birthdayDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Month from the picker is zero-based, matching Calendar, so it is passed through
                // unchanged.
                calendar.set(year, monthOfYear, dayOfMonth);

                // Displayed in the long day-month-year pattern; the request later uses the
                // yyyy_MM_dd pattern instead.
                birthdayTextView.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), calendar));
                selectedDate = calendar;
            }
        }, year, month, day);

        birthdayDatePicker.show();
    }

    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.saveProfileButton)
    public void onSaveProfileButtonClicked() {

        String email = etEmail.getText().toString().trim();

        // Email is checked first; an invalid one shows an error and nothing is sent or stored.
        if (!ValidationUtils.isValidEmail(email)) {
            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.input_valid_email))
                    .setTitle(getResources().getString(R.string.error))
                    .setYesButtonText(getResources().getString(R.string.modal_ok));
            return;
        }

        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        // Name and email are always sent, even when unchanged, while the other fields are added
        // only when set.
        userUpdateRequest.name = etNameSurname.getText().toString().trim();
        userUpdateRequest.email = email;

        String phone = etAccountRegistrationActivityPhone.getText().toString().trim();

        // A phone is sent only when non-empty and different from the loaded one; clearing the
        // field keeps the old number.
        if (phone != null && !phone.equals("") && !phone.equals(phoneNumber)) {
            userUpdateRequest.phoneNumber = phone;
        }

        if (selectedGender != null) {
            userUpdateRequest.gender = selectedGender;
        }

        if (selectedDate != null) {
            userUpdateRequest.birthday = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), selectedDate);
        }

        saveProfileButton.setButtonState(IfButton.ButtonState.PROGRESS);

        // A changed phone number must be confirmed by SMS before the update is sent
        if (userUpdateRequest.phoneNumber != null) {
            // Stored in the field because the update has to survive the round trip to the
            // confirmation screen.
            this.userUpdateRequest = userUpdateRequest;
            Intent intent = new Intent(this, SMSConfirmationActivity.class);
            MemberRegistrationData data = new MemberRegistrationData();
            data.userPhone = phone;
            // The new number is passed on so the confirmation screen can verify it; the flag marks
            // this as a profile change.
            intent.putExtra("MEMBER_REGISTRATION_DATA", data);
            intent.putExtra("PROFILE_UPDATE", true);
            startActivityForResult(intent, 1000);
        } else {
            requestAndUpdateData(userUpdateRequest, true);
        }
    }


    /**
     * When update is false the request is ignored and the profile is loaded into the form; when
     * true the request is sent as the profile update. Both calls authorize with "Bearer " plus the
     * stored token.
     */
    void requestAndUpdateData(UserUpdateRequest request, boolean update) {

        if (!update) {

            String token = UserDefault.getInstance().getToken();
            Call<LoginResponse> servicesResponseCall = ServiceBuilder.getEndpoints().getProfile("Bearer " + token);

            servicesResponseCall.enqueue(new NetworkCallback<LoginResponse>() {
                @Override
                public void showLoading() {
                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onSuccess(Response<LoginResponse> response) {
                    // Resets the button on load too, so it leaves whatever state the layout gave
                    // it.
                    saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
                    if (!update) {

                        etNameSurname.setText(response.body().user.name);
                        etEmail.setText(response.body().user.email);

                        // Only the two known server values are mapped to localized labels; any
                        // other value leaves the field empty.
                        if (response.body().user.gender != null) {
                            if (response.body().user.gender.equals("male")) {
                                etGender.setText(getResources().getString(R.string.male));
                            } else if (response.body().user.gender.equals("female")) {
                                etGender.setText(getResources().getString(R.string.female));
                            }
                        }

                        if (response.body().user.birthday != null) {
                            // The server's yyyy_MM_dd birthday is reformatted for display, and
                            // also parsed so the picker can start from it.
                            birthdayTextView.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), response.body().user.birthday));
                            updatedCalendar = DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), response.body().user.birthday);
                        }

                        etAccountRegistrationActivityPhone.setText(response.body().user.phoneNumber);
                        // Kept for the save-time comparison that decides whether SMS confirmation
                        // is required.
                        phoneNumber = response.body().user.phoneNumber;
                    } else {
                        ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(getResources().getString(R.string.profile_updated_successfuly))
                                .setTitle(getResources().getString(R.string.success))
                                .setYesButtonText(getResources().getString(R.string.modal_ok))
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        superOnBackPressed();
                                    }

                                    @Override
                                    public void cancelClicked() {

                                    }
                                });
                    }
                }

                @Override
                public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
                    // A failed load only re-enables the button; the fields stay as they were.
                    saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
                }

                @Override
                public void onConnectionFail() {

                }
            });
        } else {

            String token = UserDefault.getInstance().getToken();
            Call<LoginResponse> servicesResponseCall = ServiceBuilder.getEndpoints().updateProfile("Bearer " + token, request);

            servicesResponseCall.enqueue(new NetworkCallback<LoginResponse>() {
                @Override
                public void showLoading() {
                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onSuccess(Response<LoginResponse> response) {

                    // The button is reset before the dialog so it is usable if the user stays on
                    // the screen.
                    saveProfileButton.setButtonState(IfButton.ButtonState.VALID);

                    ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                            .setDescription(getResources().getString(R.string.profile_updated_successfuly))
                            .setTitle(getResources().getString(R.string.success))
                            .setYesButtonText(getResources().getString(R.string.modal_ok))
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {
                                    // Pressing OK on the success dialog leaves the screen.
                                    superOnBackPressed();
                                }

                                @Override
                                public void cancelClicked() {

                                }
                            });
                }

                @Override
                public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
                    saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
                    ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(baseResponse.error)
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }

                @Override
                public void onConnectionFail() {
                    saveProfileButton.setButtonState(IfButton.ButtonState.VALID);
                    showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
                }
            });
        }
    }
}

/*
 * Lets the user change their password through two masked fields for the current and new password
 * and a save button. savePassword calls validate first, puts the button into its progress state
 * and sends both values in a profile update request. Success, error and connection-failure
 * callbacks each return the button to VALID before showing a dialog. A successful update shows a
 * confirmation whose OK button leaves the screen through superOnBackPressed.
 */
package com.almedex.gezginfest.ui.profile;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.savePasswordButton)
    IfButton savePasswordButton;
    @BindView(R.id.etCurrentPassword)
    TextInputEditText etCurrentPassword;
    @BindView(R.id.etNewPassword)
    TextInputEditText etNewPassword;
    @BindView(R.id.ivCreateProfileActivityBack)
    ImageView ivCreateProfileActivityBack;
    @BindView(R.id.tvCreateProfileActivityTitle)
    TextView tvCreateProfileActivityTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Masks the typed characters in both password fields.
        etNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        etCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // The back arrow calls this same method, so the arrow and the system back press behave the
        // same way.
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    public boolean validate() {
        // Both values are trimmed before the check, so surrounding spaces don't count. For
        // example, " abc12 " trims to 5 characters and is rejected.
        String currentPassword = etCurrentPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();

        // Both fields are checked in one condition, so a single error dialog covers either field
        // being shorter than 6 characters.
        if (currentPassword.length() < 6 || newPassword.length() < 6) {
            // The dialog is shown first and then configured through the chained setters. Returning
            // false stops savePassword before any request is sent.
            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.input_valid_password))
                    .setTitle(getResources().getString(R.string.error))
                    .setYesButtonText(getResources().getString(R.string.modal_ok));

            return false;
        }

        return true;
    }

    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.savePasswordButton)
    public void savePassword() {
        if(!validate()) return;

        // The button enters PROGRESS before the request is queued, and each non-loading callback
        // below sets it back to VALID.
        savePasswordButton.setButtonState(IfButton.ButtonState.PROGRESS);
        String token = UserDefault.getInstance().getToken();
        // The fields are read and trimmed again exactly as validate did, so the values sent are
        // the ones that passed the length check.
        String currentPassword = etCurrentPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        UserUpdateRequest updateProfile = new UserUpdateRequest();
        // Only the new password and the old password are set on the request object.
        updateProfile.password = newPassword;
        updateProfile.oldPassword = currentPassword;

        String authHeader = "Bearer " + token;

        ServiceBuilder.getEndpoints().updateProfile(authHeader, updateProfile).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                savePasswordButton.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(UpdatePasswordActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.password_update))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                // Only OK closes the screen; cancelClicked does nothing.
                                superOnBackPressed();
                            }

                            @Override
                            public void cancelClicked() {
                            }
                        });
            }

            @Override
            public void onError(BaseResponse error, Response<LoginResponse> response) {
                // Every error response shows the wrong-old-password message, whatever the error
                // body contains.
                savePasswordButton.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(UpdatePasswordActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.old_password_wrong))
                        .setTitle(getResources().getString(R.string.error))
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
                // A connection failure uses showAlert with the internet connection error text
                // instead of a ModalDialog.
                savePasswordButton.setButtonState(IfButton.ButtonState.VALID);
                showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }
        });
    }
}

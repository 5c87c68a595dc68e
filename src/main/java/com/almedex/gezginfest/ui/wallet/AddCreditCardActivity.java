/*
 * Collects a payment card's number, expiry, CVV, holder name and alias, mirrors each entry onto an
 * on-screen card preview, and posts the card to the backend. Input masks on the number and expiry
 * fields set completion flags, store the bare digits and move focus from number to expiry to CVV,
 * and a full CVV moves focus to the name field. CVV focus changes flip the preview between its
 * front and back with two timed half animations. addCreditCard reads the flags and stored digits
 * left by those listeners and sends a request only when the agreement box is ticked, both masks
 * are full, the name is non-empty and the month is between 1 and 12.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Rotate3dAnimation;
import com.almedex.gezginfest.widget.IfButton;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCreditCardActivity extends BaseActivity {

    /**
     * Each bound view field is filled by AddCreditCardActivity_ViewBinding and set back to null by
     * its unbind, so the listeners in onCreate must not run outside that window.
     */
    @BindView(R.id.creditCardEditText)
    EditText creditCardEditText;

    @BindView(R.id.nameSurnameEditText)
    EditText nameSurnameEditText;

    @BindView(R.id.dateEditText)
    EditText dateEditText;

    @BindView(R.id.cvvEditText)
    EditText cvvEditText;

    @BindView(R.id.cardNameEditText)
    EditText cardNameEditText;

    @BindView(R.id.saveCreditCardButtonInner)
    IfButton saveCreditCardButtonInner;

    @BindView(R.id.cardFrontContainer)
    ConstraintLayout cardFrontContainer;

    @BindView(R.id.cardBackContainer)
    ConstraintLayout cardBackContainer;

    @BindView(R.id.cardLogoImageView)
    ImageView cardLogoImageView;

    @BindView(R.id.cardNameSurname)
    TextView cardNameSurname;

    @BindView(R.id.cardNumber)
    TextView cardNumber;

    @BindView(R.id.cvvField)
    TextView cvvField;

    @BindView(R.id.expireDate)
    TextView expireDate;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Full flip length in milliseconds; each flip splits it into two 300 ms halves, the second
     * delayed by 300 ms so it starts as the first ends.
     */
    long totalDuration = 600;
    /**
     * Set false when an outgoing half starts and true when the matching incoming half ends.
     */
    boolean isFlipAnimationCompleted = true;
    /**
     * Becomes true when the flip to the back finishes and false when the flip to the front
     * finishes.
     */
    boolean isFlipped = false;
    /**
     * Both flags are copied from maskFilled on every text change, so deleting a single digit
     * clears them again and blocks submission.
     */
    boolean creditCardCompleted;
    boolean dateCompleted;
    /**
     * Hold the unformatted digits, stored only when the mask is full; addCreditCard trusts them
     * only while the flags above are true.
     */
    String creditCardNumber;
    String date;

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    /**
     * The listeners below dereference the bound view fields directly, so those fields must already
     * hold views when this body runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The mask takes 16 digits in four groups; maskFilled turns true only at the 16th digit,
        // and extractedValue carries the digits without spaces, e.g. typing 4111111111111111 shows
        // "4111 1111 1111 1111" and reports "4111111111111111".
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "[0000] [0000] [0000] [0000]",
                creditCardEditText,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {

                        creditCardCompleted = maskFilled;
                        // The preview copies the formatted text with its spaces, not the extracted
                        // digits.
                        cardNumber.setText(creditCardEditText.getText().toString());

                        // The first digit selects the logo and the CVV length limit: 4, 5 and 9
                        // allow three digits and 3 allows four. Any other first digit, or an empty
                        // field, only clears the logo and leaves whichever CVV filter was set
                        // before.
                        if(extractedValue.length() > 0 && extractedValue.substring(0, 1).equals("4")) {
                            cardLogoImageView.setImageResource(R.drawable.visa);
                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            cvvEditText.setFilters(FilterArray);
                        }
                        else if(extractedValue.length() > 0 && extractedValue.substring(0, 1).equals("5")) {
                            cardLogoImageView.setImageResource(R.drawable.mastercard);
                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            cvvEditText.setFilters(FilterArray);
                        }
                        else if(extractedValue.length() > 0 && extractedValue.substring(0, 1).equals("9")) {
                            cardLogoImageView.setImageResource(R.drawable.troy);
                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            cvvEditText.setFilters(FilterArray);
                        }
                        else if(extractedValue.length() > 0 && extractedValue.substring(0, 1).equals("3")) {
                            cardLogoImageView.setImageResource(R.drawable.amex);
                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(4);
                            cvvEditText.setFilters(FilterArray);
                        }
                        else {
                            cardLogoImageView.setImageDrawable(null);
                        }

                        // Focus jumps to the expiry field only when the 16th digit lands, which
                        // gives the auto-advance between fields.
                        if (maskFilled) {
                            creditCardNumber = extractedValue;
                            dateEditText.requestFocus();
                        }
                    }
                }
        );

        creditCardEditText.addTextChangedListener(listener);

        // Four digits shown as MM/YY, e.g. typing 1227 shows "12/27" and reports "1227". Moving
        // focus to the CVV field when the mask fills also fires the CVV focus listener, which
        // flips the preview to its back.
        MaskedTextChangedListener listener2 = new MaskedTextChangedListener(
                "[00]/[00]",
                dateEditText,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                        dateCompleted = maskFilled;
                        expireDate.setText(dateEditText.getText().toString());
                        if (maskFilled) {
                            date = extractedValue;
                            cvvEditText.requestFocus();
                        }

                    }
                }
        );

        dateEditText.addTextChangedListener(listener2);

        // The holder name is mirrored to the preview after every edit, with no mask or length
        // check.
        nameSurnameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardNameSurname.setText(s.toString());
            }
        });

        // Entering the CVV field shows the back of the preview and leaving it shows the front, so
        // any focus move, manual or automatic, drives the flip.
        cvvEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    flipToBack();
                } else {
                    flipToFront();
                }
            }
        });

        cvvEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The CVV preview is updated before the length check, so the last digit is shown
                // even when focus moves away on that keystroke.
                cvvField.setText(s.toString());

                // inputString only supplies the target length. It is four when the card field
                // starts with 3 and three otherwise, e.g. a card beginning "3782" needs "1234"
                // before focus moves to the name field, and that focus move flips the preview to
                // the front.
                String inputString = "";

                if(creditCardEditText.getText().toString().length() > 0 && creditCardEditText.getText().toString().substring(0, 1).equals("3")) {
                    inputString = "1234";
                    if(s.toString().length() == inputString.length()) {
                        nameSurnameEditText.requestFocus();
                    }
                }
                else{
                    inputString = "123";
                    if(s.toString().length() == inputString.length()) {
                        nameSurnameEditText.requestFocus();
                    }
                }

            }
        });

        saveCreditCardButtonInner.setColor(Color.WHITE);

        customTextView(checkBox);
    }

    /**
     * Turns the agreement text into a link: the span from 0 to 32 covers exactly the opening words
     * "Güvenli kart saklama koşullarını", so rewording the text means changing that end index. A
     * tap opens WebViewActivity with the client's card-agreement URL and a fixed title. The
     * LinkMovementMethod is what routes taps on the span to onClick.
     */
    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "Güvenli kart saklama koşullarını okudum kabul ediyorum. Sonraki işlemlerinizde tek tıkla bakiye yükleyebilmeniz için kart bilgileriniz iyzico altyapısında güvenli olarak saklanmaktadır");
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AddCreditCardActivity.this, WebViewActivity.class);
                intent.putExtra("url", ClientSettings.getInstance().getClient().userCardAgreementUrl);
                intent.putExtra("title", "Kart Saklama Sözleşmesi");
                startActivity(intent);
            }
        }, 0, 32, 0);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Both the close button and the base-class back hook go through superOnBackPressed.
     */
    @Override
    @OnClick(R.id.closeButton)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    /**
     * Checks run in a fixed order: agreement box, then both masks full plus a non-empty name, then
     * the expiry month. Each failure shows an error dialog and returns before any request is
     * built.
     */
    @OnClick(R.id.saveCreditCardButtonInner)
    public void addCreditCard() {
        if(!checkBox.isChecked()) {
            ModalDialog dialog = new ModalDialog(this);
            dialog.show();
            dialog
                    .setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription("Kartınızı kaydedebilmek için güvenli saklama koşullarını kabul etmeniz gerekmektedir")
                    .setTitle("Uyarı")
                    .setYesButtonText("Tamam");
            return;
        }
        String name = nameSurnameEditText.getText().toString();

        if (dateCompleted && creditCardCompleted && !name.equals("")) {

            //Check expire date valid
            int month = Integer.parseInt(date.substring(0, 2));
            if (month < 1 || month > 12) {
                ModalDialog dialog = new ModalDialog(this);
                dialog.show();
                dialog
                        .setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription("Lütfen geçerli bir son kullanma tarihi giriniz")
                        .setTitle("Hata")
                        .setYesButtonText("Tamam");
                return;
            }

            // The button shows progress until a callback runs; every callback path sets it back to
            // VALID.
            saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.PROGRESS);
            // The stored token is sent as a Bearer authorization value with the request.
            String token = UserDefault.getInstance().getToken();

            AddCreditCardRequest request = new AddCreditCardRequest();
            request.card_alias = cardNameEditText.getText().toString();
            request.card_number = creditCardNumber;
            // date always holds four digits here because the expiry mask was full, so "1227"
            // yields month "12" and year "2027".
            request.card_expire_month = date.substring(0, 2);
            request.card_expire_year = "20" + date.substring(date.length() - 2, date.length());
            request.card_holdername = nameSurnameEditText.getText().toString();
            // Records the agreement acceptance that was checked at the top of this method.
            request.terms = 1;


            // enqueue sends the request asynchronously; Retrofit on Android delivers these
            // callbacks on the main thread, which is why they can touch views.
            ServiceBuilder.getEndpoints().addCreditCard("Bearer " + token , request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Only HTTP 200 counts as success; any other status, including other 2xx
                    // codes, takes the error branch, and the response body is not read.
                    if (response.code() == 200) {
                        ModalDialog dialog = new ModalDialog(AddCreditCardActivity.this);
                        dialog.show();
                        dialog
                            .setModalType(ModalDialog.ModalType.POSITIVE)
                            .setDescription("Kredi kartınız başarıyla eklenmiştir")
                            .setTitle("Başarılı")
                            .setYesButtonText("Tamam")
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {
                                    // The result is set and the screen closed only when the user
                                    // confirms the success dialog; the cancel callback does
                                    // nothing, so the screen stays open.
                                    setResult(RESULT_OK);
                                    AddCreditCardActivity.this.finish();
                                }

                                @Override
                                public void cancelClicked() {

                                }
                            });


                        saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.VALID);

                    } else {
                        ModalDialog dialog = new ModalDialog(AddCreditCardActivity.this);
                        dialog.show();
                        dialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription("Kredi kartı eklenirken bir hata oluştu." +
                                "Lütfen bilgilerinizi kontrol edin")
                            .setTitle("Hata")
                            .setYesButtonText("Tamam");

                        saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.VALID);
                    }
                }

                // Reached when no HTTP response arrives, e.g. no connection, and reported as a
                // connection error.
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    saveCreditCardButtonInner.setButtonState(IfButton.ButtonState.VALID);
                    showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
                }
            });
        } else {
            ModalDialog dialog = new ModalDialog(this);
            dialog.show();
            dialog
                .setModalType(ModalDialog.ModalType.ERROR)
                .setDescription("Lütfen tüm alanları eksiksiz doldurunuz")
                .setTitle("Hata")
                .setYesButtonText("Tamam");
        }

    }

    /**
     * Plays the front's outgoing half for 300 ms, then the back's incoming half for 300 ms from
     * the offset set below. The visibility swap is tied to the end of the outgoing half, so the
     * back is visible before it starts turning in.
     */
    public void flipToBack() {

        // A large camera distance limits perspective stretching while a container rotates.
        cardFrontContainer.setCameraDistance(18000);
        cardBackContainer.setCameraDistance(18000);

        Rotate3dAnimation flipOutAnimation = new Rotate3dAnimation(0, 0, 0, 90, 0, 0);
        flipOutAnimation.setDuration(totalDuration / 2);
        flipOutAnimation.setInterpolator(new LinearInterpolator());
        flipOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isFlipAnimationCompleted = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardFrontContainer.setVisibility(View.INVISIBLE);
                cardBackContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Rotate3dAnimation flipInAnimation = new Rotate3dAnimation(0, 0, -90, 0, 0, 0);
        flipInAnimation.setDuration(totalDuration / 2);
        flipInAnimation.setInterpolator(new LinearInterpolator());
        flipInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isFlipAnimationCompleted = true;
                isFlipped = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Without this offset both halves would play at once and the two faces would turn over
        // each other.
        flipInAnimation.setStartOffset(totalDuration / 2);

        // Start animation for the front
        cardFrontContainer.startAnimation(flipOutAnimation);

        // Start animation for the back
        cardBackContainer.startAnimation(flipInAnimation);
    }

    /**
     * Mirrors flipToBack with the roles swapped: the back container plays the outgoing half and
     * the front the incoming one, and the outgoing half's end makes the front visible and hides
     * the back.
     */
    public void flipToFront() {
        Rotate3dAnimation flipOutAnimation = new Rotate3dAnimation(0, 0, 0, 90, 0, 0);
        flipOutAnimation.setDuration(totalDuration / 2);
        flipOutAnimation.setInterpolator(new LinearInterpolator());
        flipOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isFlipAnimationCompleted = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardFrontContainer.setVisibility(View.VISIBLE);
                cardBackContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Rotate3dAnimation flipInAnimation = new Rotate3dAnimation(0, 0, -90, 0, 0, 0);
        flipInAnimation.setDuration(totalDuration / 2);
        flipInAnimation.setInterpolator(new LinearInterpolator());
        flipInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isFlipAnimationCompleted = true;
                isFlipped = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        flipInAnimation.setStartOffset(totalDuration / 2);

        // Start animation for the front
        cardFrontContainer.startAnimation(flipInAnimation);

        // Start animation for the back
        cardBackContainer.startAnimation(flipOutAnimation);
    }
}

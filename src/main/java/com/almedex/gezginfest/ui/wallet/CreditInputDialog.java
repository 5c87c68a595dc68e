/*
 * Full-screen dialog that asks for an amount and hands the typed text to a ClickListener when the
 * confirm button is pressed. Its views are looked up in onCreate, which the platform runs on the
 * first show() or create(), so setTitle, setYesButtonText and focus work only after that;
 * setClickListener can be called any time before the click. A click on either button closes the
 * dialog.
 */
package com.almedex.gezginfest.ui.wallet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;

import java.text.DecimalFormatSymbols;

public class CreditInputDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public Button yesButton;
    ImageView closeButton;
    public TextView titleText;
    TextInputEditText priceInputEditText;
    private ConstraintLayout backgroundLayout;
    ClickListener clickListener;
    public CreditInputDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        // Stretches the window to fill the screen instead of the default dialog size.
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT);
        yesButton = findViewById(R.id.yesButton);
        closeButton = findViewById(R.id.closeButton);
        titleText = findViewById(R.id.titleText);
        backgroundLayout = findViewById(R.id.dialogBackground);
        priceInputEditText = findViewById(R.id.priceInputEditText);
        // Only digits and the current locale's decimal separator can be typed. Example: where the
        // separator is a comma, "12,50" is accepted and the period in "12.50" is rejected; the
        // text is passed on unparsed, so the listener must handle that separator.
        char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        String digits = "0123456789" + separator;
        priceInputEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
        yesButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public CreditInputDialog setTitle(String title){
        titleText.setText(title);
        return this;
    }
    public void focus (){
        // Posted so it runs after the field is attached and laid out; it focuses the field and
        // then feeds it a synthetic center-key release.
        priceInputEditText.post(new Runnable(){
            @Override
            public void run() {
                priceInputEditText.requestFocus();
                priceInputEditText.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            }
        });
    }
    public CreditInputDialog setYesButtonText(String buttonText){
        yesButton.setText(buttonText);
        return this;
    }
    public CreditInputDialog setClickListener( ClickListener clickListener){
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.closeButton:
                dismiss();
                break;
            case R.id.yesButton:
                if (clickListener!=null){
                    // Passes the raw text, which can be empty; no parsing or range check happens
                    // here.
                    clickListener.okeyClicked(priceInputEditText.getText().toString());
                }
                dismiss();
                break;
        }
        dismiss();
    }

    public interface ClickListener{
        void okeyClicked(String amount);
    }
}

// Stand-in for com.redmadrobot.inputmask.MaskedTextChangedListener (the input-mask library is not
// served by the registry). Supports the masks the app uses: "[0]" is a mandatory digit, characters
// outside brackets are literals inserted while the user types. The value listener gets the digits
// after the field's text has been reformatted.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {
    private static final char DIGIT = '\u0000';

    private final String template;
    private final int digitCount;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean deleting;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        StringBuilder template = new StringBuilder();
        boolean inBrackets = false;
        int digitCount = 0;
        for (char c : format.toCharArray()) {
            if (c == '[' || c == ']') {
                inBrackets = c == '[';
            } else if (inBrackets) {
                template.append(DIGIT);
                digitCount++;
            } else {
                template.append(c);
            }
        }
        this.template = template.toString();
        this.digitCount = digitCount;
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deleting = count < before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder text = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        for (int i = 0; i < template.length(); i++) {
            char c = template.charAt(i);
            boolean noMoreDigits = extracted.length() == digits.length();
            if (c == DIGIT) {
                if (noMoreDigits) {
                    break;
                }
                text.append(digits.charAt(extracted.length()));
                extracted.append(digits.charAt(extracted.length()));
            } else {
                // While deleting, a trailing literal is not put back, so it can be erased.
                if (noMoreDigits && deleting) {
                    break;
                }
                text.append(c);
            }
        }
        if (!text.toString().contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
        }
        field.setSelection(s.length());
        valueListener.onTextChanged(extracted.length() == digitCount, extracted.toString());
    }

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }
}

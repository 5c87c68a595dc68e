/*
 * True only when the text is non-empty and matches Android's built-in e-mail address pattern in
 * full.
 */
package com.almedex.gezginfest.util;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtils {

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

// Stand-in for co.gistech.libs.countrieskit.LibCK (the countries-kit library is not served by the
// registry): a plain placeholder flag, one solid colour per country code.
package co.gistech.libs.countrieskit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Locale;

public final class LibCK {

    private LibCK() {
    }

    public static Drawable getFlagDrawable(Context context, String isoCode) {
        String code = isoCode.toLowerCase(Locale.ROOT);
        GradientDrawable flag = new GradientDrawable();
        flag.setColor(code.equals("tr") ? Color.rgb(227, 10, 23)
                : Color.HSVToColor(new float[]{Math.floorMod(code.hashCode(), 360), 0.6f, 0.8f}));
        return flag;
    }
}

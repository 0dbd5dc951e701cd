/*
 * Static helpers that prepare colors and state checks for ripple drawing. getColorForState picks a
 * state color from a ColorStateList and doubles its alpha, capped at opaque.
 * sanitizeRippleDrawableColor replaces a null list with transparent and warns about a transparent
 * default on some API levels. shouldDrawToBackground decides from a state array whether the ripple
 * belongs on the background.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public final class RippleUtils {
    /**
     * Fixed state arrays used as lookup keys into ColorStateList.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE_SET = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleUtils.class.getSimpleName();

    public static int getColorForState(ColorStateList colorStateList, int[] states) {
        int compositeColor;
        if (colorStateList != null) {
            compositeColor = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        } else {
            // A null list counts as fully transparent, so the result is 0.
            compositeColor = 0;
        }
        // Alpha is doubled and capped at 255; for example alpha 64 becomes 128, and alpha 200
        // gives 400, which is capped to 255.
        return ColorUtils.setAlphaComponent(compositeColor, Math.min(Color.alpha(compositeColor) * 2, 255));
    }

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // This only logs a warning for API 22 to 27 when the default color is transparent but
            // the enabled-and-pressed color is not; the list is returned unchanged.
            if (sdkInt >= 22 && sdkInt <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
        } else {
            colorStateList = ColorStateList.valueOf(0);
        }
        return colorStateList;
    }

    public static boolean shouldDrawToBackground(int[] states) {
        boolean result = false;
        boolean enabled = false;
        boolean interactive = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        // Both conditions are needed; for example {enabled, pressed} gives true, while {pressed}
        // alone gives false.
        if (enabled && interactive) {
            result = true;
        }
        return result;
    }
}

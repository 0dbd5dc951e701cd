package app.textstyle;

import android.text.TextPaint;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each apply method caches the last value it applied and returns early when handed the same one
 * again, so the underlying paint calls run only on real changes.
 */
public final class StyledTextPaint extends TextPaint {

    public TextDecoration textDecoration;

    public Shadow shadow;
    public Brush brush;
    public Size shaderSize;

    public StyledTextPaint(float density) {
        super(1);
        this.density = density;
        this.textDecoration = TextDecoration.Companion.getNone();
        this.shadow = Shadow.Companion.getNone();
    }

    public final void applyBrush(Brush brush, long shaderSize) {
        if (brush == null) {
            setShader(null);
            return;
        }

        // Skips when both the brush and the shader size match what was last applied; a null stored
        // size never counts as a match.
        boolean brushEqual = Intrinsics.areEqual(this.brush, brush);
        if (brushEqual) {
            Size currentShaderSize = this.shaderSize;
            boolean sizeEqual = currentShaderSize == null ? false : currentShaderSize.getPackedValue() == shaderSize;
            if (sizeEqual) {
                return; // Already applied.
            }
        }

        this.brush = brush;
        this.shaderSize = ComposeValues.size(shaderSize);

        // An i0_2 brush clears any shader and goes through applyColor; an f0_2 brush sets a shader
        // only when shaderSize is not f_2.c.
        if (brush instanceof SolidColor) {
            setShader(null);
            applyColor(ComposeValues.colorOf((SolidColor) brush));
        } else if (brush instanceof ShaderBrush && shaderSize != ComposeValues.UNSPECIFIED_SIZE) {
            setShader(ComposeValues.shaderOf((ShaderBrush) brush, shaderSize));
        }
    }

    /**
     * r_2.g leaves the current color untouched, and setColor runs only when the converted value
     * differs from getColor().
     */
    public final void applyColor(long color) {
        boolean isSpecified = color != ComposeValues.UNSPECIFIED_COLOR;
        if (isSpecified) {
            int newColor = ComposeValues.toArgb(color);
            if (getColor() != newColor) {
                setColor(newColor);
            }
        }
    }

    public final void applyShadow(Shadow shadow) {
        // Null is treated as g0.d, and g0.d clears the shadow layer instead of setting one.
        if (shadow == null) {
            shadow = Shadow.Companion.getNone();
        }

        if (!Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (Intrinsics.areEqual(shadow, Shadow.Companion.getNone())) {
                clearShadowLayer();
            } else {
                // Following the platform order: c is the radius, b supplies both offsets, and a
                // the color.
                setShadowLayer(
                        this.shadow.getBlurRadius(),
                        ComposeValues.offsetX(this.shadow),
                        ComposeValues.offsetY(this.shadow),
                        ComposeValues.toArgb(ComposeValues.colorOf(this.shadow))
                );
            }
        }
    }

    public final void applyTextDecoration(TextDecoration textDecoration) {
        // Null falls back to e.b; underline and strike-through are both reset from the one value.
        if (textDecoration == null) {
            textDecoration = TextDecoration.Companion.getNone();
        }

        if (!Intrinsics.areEqual(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;
            setUnderlineText(this.textDecoration.contains(TextDecoration.Companion.getUnderline()));
            setStrikeThruText(this.textDecoration.contains(TextDecoration.Companion.getLineThrough()));
        }
    }
}

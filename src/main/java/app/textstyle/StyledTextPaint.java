/*
 * A TextPaint that applies brush, color, shadow and text decoration while remembering what it
 * applied last, so a call with an equal value leaves the paint untouched. Each apply method
 * compares with its stored field, then updates the field before changing the paint.
 */
package app.textstyle;

import android.graphics.Paint;
import android.text.TextPaint;

import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.internal.Intrinsics;

import y0.c_2;
import y0.f_2;

import z0.f0_2;
import z0.g0;
import z0.i0_2;
import z0.m_2;
import z0.r_2;

public final class StyledTextPaint extends TextPaint {

    public TextDecoration textDecoration;

    public g0 shadow;
    public m_2 brush;
    public f_2 shaderSize;

    public StyledTextPaint(float density) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.density = density;
        this.textDecoration = TextDecoration.Companion.getNone();
        this.shadow = g0.d;
    }

    public final void applyBrush(m_2 brush, long shaderSize) {
        if (brush == null) {
            setShader(null);
            // Forgotten, so the next brush is applied again even when it equals the last one.
            this.brush = null;
            return;
        }

        // The brush counts as applied only if it equals the stored one and the stored size equals
        // the new size; an unset size never matches.
        boolean brushEqual = Intrinsics.areEqual(this.brush, brush);
        if (brushEqual) {
            f_2 currentShaderSize = this.shaderSize;
            boolean sizeEqual = currentShaderSize == null ? false : f_2.a(currentShaderSize.a, shaderSize);
            if (sizeEqual) {
                return; // Already applied.
            }
        }

        this.brush = brush;
        this.shaderSize = new f_2(shaderSize);

        // An i0_2 brush clears the shader and goes through applyColor with its a; an f0_2 brush
        // sets the shader from b() unless the size equals f_2.c, when the shader is left as it was
        // though brush and size are still recorded.
        if (brush instanceof i0_2) {
            setShader(null);
            applyColor(((i0_2) brush).a);
        } else if (brush instanceof f0_2 && shaderSize != f_2.c) {
            setShader(((f0_2) brush).b());
        }
    }

    public final void applyColor(long color) {
        // A color equal to r_2.g leaves the current color; setColor runs only when the converted
        // value differs.
        boolean isSpecified = color != r_2.g;
        if (isSpecified) {
            int newColor = t8.a_2.S0(color);
            if (getColor() != newColor) {
                setColor(newColor);
            }
        }
    }

    public final void applyShadow(g0 shadow) {
        if (shadow == null) {
            shadow = g0.d;
        }

        // A new shadow equal to g0.d clears the layer; any other passes c, the two parts of b and
        // converted a as radius, x offset, y offset and color.
        if (!Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (Intrinsics.areEqual(shadow, g0.d)) {
                clearShadowLayer();
            } else {
                setShadowLayer(
                        this.shadow.c,
                        c_2.b(this.shadow.b),
                        c_2.c(this.shadow.b),
                        t8.a_2.S0(this.shadow.a)
                );
            }
        }
    }

    public final void applyTextDecoration(TextDecoration textDecoration) {
        // Null falls back to None; underline and strike-through are both reset from the one value.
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

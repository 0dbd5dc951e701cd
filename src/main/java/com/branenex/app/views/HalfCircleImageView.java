/*
 * Draws the image and then paints over most of it in the border colour with a large circle and a
 * rectangle above the circle's centre. Only the bottom corners, outside the circle, are left
 * uncovered.
 */
package com.branenex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.branenex.app.R;

public final class HalfCircleImageView extends AppCompatImageView {
    public int borderColor;
    public Paint paint;

    public HalfCircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint();
        this.borderColor = Color.LTGRAY;
        if (attributeSet != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.HalfCircleImageView, 0, 0);
            try {
                // The colour falls back to light gray when the attribute is unset or the view has
                // no attribute set.
                this.borderColor = attributes.getColor(R.styleable.HalfCircleImageView_borderColor, Color.LTGRAY);
            } finally {
                attributes.recycle();
            }
        }
        this.paint.setColor(this.borderColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getWidth() >= getHeight() ? getWidth() : getHeight();
        // For a 100×100 view: radius 70 and centerY 30. The circle reaches the bottom edge only at
        // x 50, and the rectangle covers y 0 to 30.
        float radius = size * 0.7f;
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() - radius;
        canvas.drawCircle(centerX, centerY, radius, this.paint);
        canvas.drawRect(0.0f, 0.0f, getWidth(), centerY, this.paint);
    }
}

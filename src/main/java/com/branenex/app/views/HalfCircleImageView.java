package com.branenex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.branenex.app.R;

/**
 * Draws a filled circle and a rectangle over the image, leaving an image area shaped by the
 * circle's curved edge.
 */
public final class HalfCircleImageView extends AppCompatImageView {
    public int borderColor;
    public Paint paint;

    public HalfCircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint();
        // light gray default
        this.borderColor = -3355444;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.HalfCircleImageView, 0, 0);
            // recycle sits in finally so the TypedArray goes back to the pool even if reading the
            // colour throws.
            try {
                this.borderColor = obtainStyledAttributes.getColor(0, -3355444);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        Paint paint = this.paint;
        paint.setColor(this.borderColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 0.7 of the larger side; for a 100x60 view r=70, the centre sits at (50,
        // -10), and the rectangle is filled from the top down to y=-10, so it is empty and only
        // the circle shows.
        float width = (float) (getWidth() >= getHeight() ? getWidth() : getHeight());
        float width2 = width * 0.7f;
        float width3 = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) - width2;
        canvas.drawCircle(width3, height, width2, this.paint);
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), height, this.paint);
    }
}

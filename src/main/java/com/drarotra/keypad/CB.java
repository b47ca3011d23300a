/*
 * Draws an ImageView over a filled circle with a blurred shadow around it. The circle and shadow
 * colours come from two styled attributes, or default to white and gray. The circle's size and the
 * shadow blur are derived from the view's size in onSizeChanged.
 */
package com.drarotra.keypad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.resources.StyleableAttrIds;

public class CB extends ImageView {

    private Paint paint;
    private float centerX, centerY;
    private int radius;
    /**
     * The circle is drawn at 85% of half the smaller side. The remaining 15% is used as the shadow
     * blur radius.
     */
    private static float shadowRatio = 0.15f;

    private int buttonColor = Color.WHITE;
    private int shadowColor = Color.GRAY;

    public CB(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public CB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setScaleType(ScaleType.CENTER_INSIDE);
        // The software layer lets the shadow layer set on the paint be drawn around the circle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            // Index 0 of the attribute array is read as the button colour and index 1 as the
            // shadow colour.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.circleButtonAttrs);
            buttonColor = typedArray.getColor(0, buttonColor);
            shadowColor = typedArray.getColor(1, shadowColor);
            typedArray.recycle();
        }
        setButtonColor(buttonColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw, so the image sits on top of it. For a 200 by
        // 160 view, radius is 80 and the drawn circle is 68.
        canvas.drawCircle(centerX, centerY, (float) radius - radius * shadowRatio, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before the float conversion, so a width of 101 gives a centre
        // of 50.
        centerX = w / 2;
        centerY = h / 2;
        radius = Math.min(w, h) / 2;
        // The shadow blur depends on radius, so it is reapplied on every size change. Before the
        // first size change, radius is 0 and the shadow has no blur.
        setShadowColor(shadowColor);
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        paint.setColor(buttonColor);
        invalidate();
    }

    // Set Shadow Color
    public void setShadowColor(int color) {
        shadowColor = color;
        paint.setShadowLayer(shadowRatio * radius, 0, 0, shadowColor);
        invalidate();
    }
}

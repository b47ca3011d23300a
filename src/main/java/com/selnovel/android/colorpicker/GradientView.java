/*
 * Two linked views form a colour picker. The hue/saturation view writes its hue and saturation
 * into the brightness view's HSV array and calls that view's changed(). Only a view with no linked
 * partner reports the combined colour to its listener. Each view keeps a three-float HSV array and
 * redraws after every touch or setColor.
 */
package com.selnovel.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch colour gradient. The top view (one with a brightness view) picks hue from x and saturation
 * from y and feeds them to the bottom view, which picks brightness from x and reports the colour.
 */
public class GradientView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(GradientView view, int color);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /**
     * Hue, saturation, value; it starts at hue 0, no saturation and full value, which is white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint();
    private GradientView brightnessView;
    private OnColorChangedListener listener;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrightnessGradientView(GradientView view) {
        brightnessView = view;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        if (brightnessView != null) {
            // setColor on the top view copies the value into the bottom view before changed()
            // copies hue and saturation, so the bottom view ends up holding the whole colour.
            brightnessView.hsv[2] = hsv[2];
        }
        changed();
    }

    private void changed() {
        if (brightnessView != null) {
            brightnessView.hsv[0] = hsv[0];
            brightnessView.hsv[1] = hsv[1];
            brightnessView.changed();
        } else if (listener != null) {
            listener.onColorChanged(this, Color.HSVToColor(hsv));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch positions are scaled to 0..1 and clamped, so a drag past an edge pins at 0 or 1; x
        // 150 on a 300-wide view gives 0.5.
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float y = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        if (brightnessView != null) {
            hsv[0] = x * 360f;
            // The top edge is full saturation: y 0 gives 1 and the bottom gives 0, while x 0.5
            // gives hue 180.
            hsv[1] = 1f - y;
        } else {
            hsv[2] = x;
        }
        changed();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (brightnessView != null) {
            paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // This shader fades from transparent at the top to white at the bottom, washing out
            // colour as 1 − y does; the shared drawRect below paints it over the hues.
            paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
        } else {
            // The bottom gradient runs from black to the chosen hue and saturation at full value,
            // matching value = x.
            int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
            paint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK, full, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, w, h, paint);
    }
}

package com.selnovel.android.colorpicker;

import static com.selnovel.android.colorpicker.MainActivityTest.touch;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GradientViewTest {

    @Test
    public void topTakesHueAcrossAndSaturationDownBottomTakesBrightnessAcross() {
        GradientView top = new GradientView(RuntimeEnvironment.getApplication(), null);
        GradientView bottom = new GradientView(RuntimeEnvironment.getApplication(), null);
        top.layout(0, 0, 360, 100);
        bottom.layout(0, 0, 360, 20);
        top.setBrightnessGradientView(bottom);
        int[] reported = new int[1];
        bottom.setOnColorChangedListener((view, color) -> reported[0] = color);

        touch(top, 0f, 0f);
        assertEquals(Color.RED, reported[0]);
        touch(top, 2 / 3f, 0f);
        assertEquals(Color.BLUE, reported[0]);
        touch(top, 0.5f, 1f);
        assertEquals(Color.WHITE, reported[0]);
        touch(bottom, 0f, 0.5f);
        assertEquals(Color.BLACK, reported[0]);
        top.setColor(Color.CYAN);
        assertEquals(Color.CYAN, reported[0]);
    }
}

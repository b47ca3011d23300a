/*
 * Returns false from onCheckIsTextEditor, so the input method framework does not treat this
 * EditText as a text editor.
 */
package com.drarotra.keypad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EdT extends EditText {
    public EdT(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EdT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }
}

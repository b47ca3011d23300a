package com.drarotra.main.main

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

/** A text view whose startShine() runs a light band across its text, over and over. */
class ShineTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private val shineMatrix = Matrix()
    private var shineAnimator: ValueAnimator? = null

    fun startShine() {
        if (shineAnimator != null) return
        shineAnimator = ValueAnimator.ofFloat(-1f, 2f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val animator = shineAnimator
        if (animator != null && width > 0) {
            val band = width / 3f
            // a light amber band: it stands out from the text and still reads on a light background
            val shader = LinearGradient(0f, 0f, band, 0f,
                intArrayOf(currentTextColor, Color.rgb(255, 179, 0), currentTextColor), null, Shader.TileMode.CLAMP)
            shineMatrix.setTranslate(animator.animatedValue as Float * width, 0f)
            shader.setLocalMatrix(shineMatrix)
            paint.shader = shader
        }
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        shineAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}

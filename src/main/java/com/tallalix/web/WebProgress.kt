package com.tallalix.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import client.UrlHandler

/**
 * The thin load-progress bar drawn over the top of the page: a start-to-end colour gradient as wide
 * as the progress (0..100).
 */
class WebProgress(context: Context) : View(context) {

    companion object {
        @JvmStatic
        @ColorInt
        fun defaultColor(): Int = 0xFF3F8CFF.toInt()
    }

    @ColorInt private var startColor: Int = defaultColor()
    @ColorInt private var endColor: Int = defaultColor()
    private var barHeight: Int = UrlHandler.dp2px(context, 3f)
    private var current: Int = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    fun setBarHeight(@Dimension(unit = Dimension.DP) height: Float) {
        barHeight = UrlHandler.dp2px(context, height)
        requestLayout()
    }

    /** Shows the bar at the start of a load. */
    fun show() {
        current = 0
        visibility = VISIBLE
        invalidate()
    }

    /** Shows the bar while the page loads (below 100) and hides it once loaded. */
    fun setProgress(progress: Int) {
        current = progress.coerceIn(0, 100)
        if (current >= 100) {
            hide()
        } else {
            visibility = VISIBLE
            invalidate()
        }
    }

    fun hide() {
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), barHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val right = width * current / 100f
        if (right <= 0f) return
        paint.shader = LinearGradient(0f, 0f, right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, right, height.toFloat(), paint)
    }
}

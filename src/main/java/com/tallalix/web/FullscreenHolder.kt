/*
 * Black full-screen container that swallows every touch event reaching it.
 */
package com.tallalix.web

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.widget.FrameLayout

class FullscreenHolder : FrameLayout {
    constructor(context: Context) : super(context) {
        this.setBackgroundColor(Color.BLACK)
    }

    override fun onTouchEvent(evt: MotionEvent): Boolean {
        // Consuming each event keeps touches from reaching views beneath.
        return true
    }
}

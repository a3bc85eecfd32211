/*
 * Draws a rounded orange bar half the view's width, centred vertically, and slides it between the
 * left and right halves. toEnd and toStart each start a timer of 20 ticks, 20 ms apart, that moves
 * the offset one step and redraws on the main thread. A new call cancels any running timer, and
 * detaching from the window cancels it too.
 */
package com.weldalia.speakerid.ui.auth.login.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.weldalia.speakerid.R
import com.weldalia.speakerid.util.dp

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class Slider(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * The timer runs PARTS * 2 ticks, and onDraw splits the width into the same number of steps.
     */
    private val PARTS = 10L

    private var disposable: Disposable? = null

    private var slideStep: Float = 0f
    private var slideShift: Float = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.orange, null)
        style = Paint.Style.FILL
        strokeWidth = context.dp(1f)
    }
    private val slideHeight = context.dp(5f)
    private val round = context.dp(40f)


    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The step is the width divided by 20; for example, 400 px gives 20 px. The shift is
        // clamped at half the width, so toEnd reaches the end after ten ticks and the remaining
        // ticks leave the bar where it is.
        slideStep = canvas.width / (PARTS * 2f)

        drawSlide(canvas)
    }

    private fun drawSlide(canvas: Canvas) {
        // The bar spans from the shift to half the width plus the shift, so at a shift of width /
        // 2 it fills the right half. It is slideHeight tall around the vertical centre.
        canvas.drawRoundRect(
            slideShift,
            canvas.height / 2f - slideHeight / 2,
            canvas.width / 2f + slideShift,
            canvas.height / 2f + slideHeight / 2,
            round,
            round,
            paint
        )
    }

    fun toEnd() {
        disposable?.dispose()
        startTimer {
            slideShift += slideStep

            // The clamp is skipped while the view has no width yet.
            if (width > 0) {
                if (slideShift > width / 2f)
                    slideShift = width / 2f
            }
        }
    }

    fun toStart() {
        disposable?.dispose()
        startTimer {
            slideShift -= slideStep

            if (slideShift < 0)
                slideShift = 0f
        }
    }

    fun startTimer(action: () -> Unit) {
        disposable?.dispose()
        // Ticks arrive on the io scheduler and are moved to the main thread, so the view is
        // changed and invalidated only there. take stops the timer after 20 ticks, about 400 ms.
        disposable = Observable.interval(20, TimeUnit.MILLISECONDS, Schedulers.io())
            .take(PARTS * 2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    action()
                    invalidate()
                },
                {
                    it.printStackTrace()
                }
            )
    }
}

/*
 * Draws a vertical string of bead bitmaps over a centered rope image and slides them up by one
 * slot on an upward fling. onSizeChanged builds the detector, rope, bead size, bitmaps, animator
 * and paint, so it must run before onDraw or any fling. Animator updates shift every bead by
 * mTranslateY. When the animation ends, the offset resets and the bead list rotates. setBeadNumber
 * also rebuilds the animator because its travel depends on bead size.
 */
package com.welnolia.qifufozhu.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.welnolia.qifufozhu.R
import com.blankj.utilcode.util.LogUtils
import kotlin.math.abs

class FZView : View, GestureDetector.OnGestureListener {

    private lateinit var mDetector: GestureDetector
    private lateinit var mRopeBitmap: Bitmap
    /**
     * Count of visible bead slots; onDraw and initBeadBitmaps iterate 0..mBeadNumber, so one more
     * bitmap than this exists.
     */
    private var mBeadNumber = 6
    private var mBeadStyle = arrayOf(R.mipmap.bowl)
    private val mBeadBitmaps = mutableListOf<Bitmap>()
    private var mBeadBitmapSize = 346
    private var mBeadsGap: Int = 25
    private lateinit var mBitPaint: Paint
    private lateinit var mValueAnimator: ValueAnimator
    /**
     * Upward shift applied to every bead while the animator runs, from 0 to one bead plus one gap.
     */
    private var mTranslateY: Float = 0f
    private var isPlayingAnm: Boolean = false
    private lateinit var mFlingListener: IOnFlingListener




    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.eTag("onDraw")

        val srcRopeRect = Rect(0, 0, mRopeBitmap.width, mRopeBitmap.height)
        val dstRopeRect = Rect(
            width / 2 - mRopeBitmap.width / 2,
            0,
            width / 2 + mRopeBitmap.width / 2,
            mRopeBitmap.height
        )
        canvas.drawBitmap(mRopeBitmap, srcRopeRect, dstRopeRect, mBitPaint)


        // The inclusive range draws mBeadNumber + 1 beads; the last lies below the visible slots
        // and is the one the slide pulls into view.
        for (i in 0..mBeadNumber) {
            val bitmap = mBeadBitmaps[i]
            val srcRect = Rect(0, 0, mBeadBitmapSize, mBeadBitmapSize)

            // Top of bead i is gap*(i+1)+size*i-mTranslateY; with gap 25 and size 137, bead 2
            // starts at 349 at rest.
            val dstRect = Rect(
                width / 2 - mBeadBitmapSize / 2,
                (mBeadsGap * (i + 1) + mBeadBitmapSize * i - mTranslateY).toInt(),
                width / 2 + mBeadBitmapSize / 2,
                (mBeadsGap * (i + 1) + mBeadBitmapSize * i + mBeadBitmapSize - mTranslateY).toInt()
            )

            canvas.drawBitmap(bitmap, srcRect, dstRect, mBitPaint)

        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps this view receiving the rest of the gesture, so the detector can
        // see a fling.
        mDetector.onTouchEvent(event)
        return true
    }

    private fun initBitmapSize() {
        // Splits the height left after mBeadNumber + 1 gaps evenly: height 1000, gap 25 and six
        // beads give (1000 - 175) / 6 = 137.
        mBeadBitmapSize = (height - mBeadsGap * (mBeadNumber + 1)) / mBeadNumber
        LogUtils.eTag("mBitmapSize", mBeadBitmapSize)
    }

    // Moves the top bead to the bottom after a slide
    private fun changeBeadBitmapsPosition() {
        val list = mutableListOf<Bitmap>()
        for (i in 1 until mBeadBitmaps.size) {
            list.add(mBeadBitmaps[i])
        }
        list.add(mBeadBitmaps[0])
        mBeadBitmaps.clear()
        mBeadBitmaps.addAll(list)
    }


    private fun initPaint() {
        mBitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }
    }

    private fun initValueAnimator() {
        // Travel is one slot, so with size 137 and gap 25 the beads rise 162 pixels over 500 ms.
        mValueAnimator = ValueAnimator.ofFloat(0f, (mBeadBitmapSize + mBeadsGap).toFloat()).apply {
            duration = 500
            addUpdateListener { animator ->
                mTranslateY = animator.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Resetting the offset together with the rotation leaves each bead where the
                    // last frame drew it: bead 1 becomes slot 0 at top 25.
                    mTranslateY = 0f
                    changeBeadBitmapsPosition()
                    invalidate()
                    isPlayingAnm = false
                }

                override fun onAnimationStart(animation: Animator) {
                    isPlayingAnm = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }
    }

    private fun updateValueAnimator() {
        // The animator exists only after the first onSizeChanged; a running slide is cancelled
        // before it is replaced.
        if (this::mValueAnimator.isInitialized) {
            mValueAnimator.cancel()
        }
        initValueAnimator()
    }

    private fun initBeadBitmaps() {
        mBeadBitmaps.clear()
        var j = 0
        for (i in 0..mBeadNumber) {
            // Wraps the style index so the ids repeat in turn; with two ids the beads alternate 0,
            // 1, 0, 1.
            if (j == mBeadStyle.size) {
                j = 0
            }
            val bitmap = BitmapFactory.decodeResource(resources, mBeadStyle[j])
            val scaleBitmap = imageScale(bitmap, mBeadBitmapSize, mBeadBitmapSize)
            mBeadBitmaps.add(scaleBitmap)
            j++
        }

    }

    private fun imageScale(oldBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = oldBitmap.width
        val height = oldBitmap.height
        val matrix = Matrix()
        // Width and height get separate factors, so the result is exactly newWidth by newHeight;
        // 173 to 346 scales by 2.0.
        matrix.postScale(newWidth / width.toFloat(), newHeight / height.toFloat())
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true)
    }

    fun setBeadNumber(number: Int) {
        mBeadNumber = number
        initBitmapSize()
        initBeadBitmaps();
        invalidate()
        // The animator is rebuilt after the size change because its end value is fixed when it is
        // created.
        updateValueAnimator()
    }

    fun setBeadStyle(beadStyle: Array<Int>) {
        mBeadStyle = beadStyle
        initBeadBitmaps()
        invalidate()
    }

    fun setIOnFlingListener(listener: IOnFlingListener) {
        mFlingListener = listener
    }

    //*******************************************overrides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtils.eTag("onSizeChanged", w, h, oldw, oldh, getHeight(), getMeasuredHeight())

        mDetector = GestureDetector(getContext(), this)
        // Copied as a mutable ARGB_8888 bitmap so its height can be set to the view height h.
        mRopeBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.dottt)
                .copy(Bitmap.Config.ARGB_8888, true).apply {
                    height = h
                }
        initBitmapSize()
        initBeadBitmaps()

        initValueAnimator()
        initPaint()
    }

    //*******************************************overrides

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true on down lets the detector go on to report onFling.
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val distance = 30f
        // Only an upward move longer than 30 pixels with no slide running starts one: y 500 to 440
        // is 60; the listener must already be set.
        if (e1.y - e2.y > 0 && abs(e1.y - e2.y) > distance && !isPlayingAnm) {
            mValueAnimator.start()
            mFlingListener.slideUp()
            return true
        }
        return false
    }


    interface IOnFlingListener {
        fun slideUp()
    }
}

/*
 * Turns an EditText into a fixed-length PIN field that hides each typed character behind a filled
 * circle in its own cell. The cells are drawn as a bordered box split by dividers or as a row of
 * underlines. Sizes and colours come from XML attributes, and onSizeChanged derives the cell
 * geometry that every draw method reads. Each text change moves the focus cell. When the length
 * reaches maxCount, the callback hears of plain completion, or of a match or mismatch against
 * comparePassword.
 */
package com.tallalix.welvomex.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tallalix.welvomex.R;

/**
 * 支付密码输入控件
 */

@SuppressLint("AppCompatCustomView")
public class PayPsdInputView extends EditText {

    /**
     * 输入的最大密码长度
     */
    public int maxCount = 4;

    /**
     * 密码每一位边框的颜色
     */
    public int borderColor = Color.GRAY;

    /**
     * 分割线的宽度
     */
    public int divideLineWidth = 14;

    /**
     * 分割线的颜色
     */
    public int divideLineColor = Color.GRAY;

    /**
     * 密码的颜色
     */
    public int circleColor = Color.BLACK;

    /**
     * 下划线的颜色
     */
    public int bottomLineColor = Color.GRAY;

    /**
     * 密码圆点的半径
     */
    public int radius = 10;

    /**
     * 输入的密码长度
     */
    public int inputCount = 0;

    /**
     * 每位密码的宽度
     */
    public int cellWidth;

    /**
     * View的宽度
     */
    public int width;

    /**
     * View的高度
     */
    public int height;

    /**
     * 画密码的画笔
     */
    public Paint circlePaint;

    /**
     * 画下划线的画笔
     */
    public Paint underlinePaint;

    /**
     * 画边框的画笔
     */
    public Paint borderPaint;

    /**
     * 画分割线的画笔
     */
    public Paint dividerPaint;

    /**
     * 下划线的长度
     */
    public int lineLength;

    /**
     * 下划线中心点的X坐标
     */
    public float lineX;

    /**
     * 每位密码宽度的一半
     */
    public float cellHalfWidth;

    /**
     * View Y坐标的中心
     */
    public float centerY;

    /**
     * 边框
     */
    public RectF borderRect = new RectF();

    /**
     * 焦点框
     */
    public RectF focusedRect = new RectF();

    /**
     * 输入框类型 0是边框  1是下划线
     */
    public int psdType = 0;

    /**
     * 圆角值
     */
    public int rectAngle = 0;

    public Context context;

    public PasswordCompareCallback listener;

    /**
     * 需要比较的目标密码
     */
    public String comparePassword = null;

    /**
     * 焦点下标，输入1位后，焦点就是1，密码边框为蓝色
     */
    public int focusIndex = 0;

    /**
     * 焦点框颜色
     */
    public int focusedColor = Color.BLUE;

    /**
     * 比较结果回调
     */
    public interface PasswordCompareCallback {

        /**
         * 输入完成
         *
         * @note 输入位数达到最大长度，且需要比较的字符串为空，会调用此方法
         **/
        void onInputComplete(String inputPattern);

        /**
         * 密码匹配成功
         *
         * @note 输入位数达到最大长度，且需要比较的字符串相等，会调用此方法
         **/
        void onPasswordMatch(String inputStr);

        /**
         * 密码匹配失败
         *
         * @note 输入位数达到最大长度，且需要比较的字符串不相等，会调用此方法
         **/
        void onPasswordMismatch(String pattern, String inputPattern);
    }

    /**
     * initAttributes must run before initPaints and the length filter, since both read maxCount,
     * the colours and the divider width it sets.
     */
    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
        initPaints();

        setBackgroundColor(Color.TRANSPARENT);
        // The cursor is hidden; in border mode the focused cell outline marks the input position.
        setCursorVisible(false);
        // The filter caps the text at maxCount, so inputCount stays within the number of cells and
        // the circles stay inside the field.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        maxCount = mTypedArray.getInt(R.styleable.PayPsdInputView_maxCount, maxCount);
        circleColor = mTypedArray.getColor(R.styleable.PayPsdInputView_circleColor, circleColor);
        // Unlike the other attributes, the underline colour falls back to a colour resource, not
        // the field's initial value.
        bottomLineColor = mTypedArray.getColor(R.styleable.PayPsdInputView_bottomLineColor,
                context.getResources().getColor(R.color.pwd_liner_color));
        radius = mTypedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_radius, radius);
        divideLineWidth = mTypedArray.getDimensionPixelSize(R.styleable.PayPsdInputView_divideLineWidth, divideLineWidth);
        divideLineColor = mTypedArray.getColor(R.styleable.PayPsdInputView_divideLineColor, divideLineColor);
        psdType = mTypedArray.getInt(R.styleable.PayPsdInputView_psdType, psdType);
        rectAngle = mTypedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_rectAngle, rectAngle);
        focusedColor = mTypedArray.getColor(R.styleable.PayPsdInputView_focusedColor, focusedColor);

        // The TypedArray is released here and must not be read after this.
        mTypedArray.recycle();
    }

    public final Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    public final void initPaints() {
        circlePaint = createPaint(5, Paint.Style.FILL, circleColor);
        underlinePaint = createPaint(2, Paint.Style.FILL, bottomLineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, borderColor);
        // The divider stroke width is divideLineWidth, so that attribute sets the divider
        // thickness in pixels.
        dividerPaint = createPaint(divideLineWidth, Paint.Style.FILL, divideLineColor);
    }

    /**
     * 设置比较结果监听
     */
    public void setPasswordCompareCallback(PasswordCompareCallback listener) {
        this.listener = listener;
    }

    /**
     * 设置要比较的密码
     */
    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }

    public String getPasswordString() {
        // Trimmed, so spaces at either end are neither compared nor reported, though inputCount
        // still counts them.
        return getText().toString().trim();
    }

    @Override
    public void onDraw(Canvas mCanvas) {
        // Any psdType other than 0 or 1 draws no frame, only the circles.
        switch (psdType) {
            case 0:
                drawBorderAndDividers(mCanvas);
                drawFocusedCell(mCanvas, focusIndex);
                break;
            case 1:
                drawUnderlines(mCanvas);
                break;
        }

        drawCircles(mCanvas);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A caret placed anywhere, for example by a tap, is moved back to the end so input always
        // appends; a real selection range is left alone.
        if (selStart == selEnd)
            setSelection(getText().length());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        // Integer division: for a width of 400 and maxCount 4, cellWidth is 100, cellHalfWidth is
        // 50 and lineLength is 400/6 = 66; for a width of 402 the 2 spare pixels sit at the right
        // edge.
        cellWidth = w / maxCount;
        cellHalfWidth = w / maxCount / 2;
        // The division happens in int before conversion to float, so an odd height of 101 gives
        // 50, not 50.5.
        centerY = h / 2;
        lineLength = w / (maxCount + 2);
        // 初始化边框
        borderRect.set(0, 0, w, h);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 焦点移到最后一个输入的字符后
        int index = start + lengthAfter;

        // start + lengthAfter is the index just past the edit: appending one character to "12"
        // gives 2 + 1 = 3, the fourth cell.
        focusIndex = index;
        inputCount = text.toString().length();
        if (inputCount == maxCount && null != listener) {
            // A null or empty comparePassword means plain completion; otherwise the trimmed text
            // must equal it exactly.
            if (TextUtils.isEmpty(comparePassword)) {
                // 回调
                listener.onInputComplete(getPasswordString());
            } else if (TextUtils.equals(comparePassword, getPasswordString())) {
                // 匹配成功
                listener.onPasswordMatch(getPasswordString());
            } else {
                // 匹配失败
                listener.onPasswordMismatch(comparePassword, getPasswordString());
            }
        }
        // Redraws so the circles and the focus cell follow the new text.
        invalidate();
    }

    // 边框和分割线
    public final void drawBorderAndDividers(Canvas mCanvas) {
        // 边框
        mCanvas.drawRoundRect(borderRect, rectAngle, rectAngle, borderPaint);
        // 分割线
        for (int i = 0; i < maxCount - 1; i++) {
            // Draws maxCount - 1 dividers on the inner cell edges; with cellWidth 100 and 4 cells
            // they fall at x = 100, 200 and 300.
            mCanvas.drawLine((i + 1) * cellWidth, 0, cellWidth * (i + 1), height, dividerPaint);
        }
    }

    // 画焦点框
    public final void drawFocusedCell(Canvas mCanvas, int focusIndex) {
        // Once every cell is filled, focusIndex equals maxCount and no focus outline is drawn.
        if (focusIndex > (maxCount - 1)) {
            return;
        }
        // 焦点
        focusedRect.set(focusIndex * cellWidth, 0, cellWidth * (focusIndex + 1), height);
        mCanvas.drawRoundRect(focusedRect, rectAngle, rectAngle, createPaint(3, Paint.Style.STROKE, focusedColor));
    }

    // 画密码点
    public final void drawCircles(Canvas mCanvas) {
        for (int i = 0; i < inputCount; i++) {
            // Each circle is centred in cell i at cellHalfWidth * (2i + 1), for example at 50, 150
            // and 250 for 50-pixel half cells.
            float cx = cellHalfWidth + 2 * i * cellHalfWidth;
            mCanvas.drawCircle(cx, centerY, radius, circlePaint);
        }
    }

    // 画下划线
    public final void drawUnderlines(Canvas mCanvas) {
        for (int i = 0; i < maxCount; i++) {
            // Each underline is centred in its cell along y = height; with cellHalfWidth 50 and
            // lineLength 66, cell 0 runs from 17 to 83.
            lineX = cellHalfWidth + 2 * i * cellHalfWidth;
            mCanvas.drawLine(lineX - lineLength / 2, height,
                    lineX + lineLength / 2, height, underlinePaint);
        }

    }

}

/*
 * Draws text justified to both edges by measuring each line's natural width and spreading the
 * leftover width between its characters. Plain String text and Spanned text take separate paths in
 * onDraw. Each path walks the lines of the layout the base class already computed and calls one of
 * the two drawScaledText overloads; any other text type falls back to normal drawing. The
 * setTextColor overrides keep the view paint in step with the text color, and Spanned characters
 * are drawn with a per-character paint that applies their style spans.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solriren.tiananlife.R;

/**
 * 两端对齐TextView，支持SpannableString
 */
public class JustifyTextView extends AppCompatTextView {

    /**
     * When false, text of a single line is drawn unstretched; in text of several lines every line
     * but the last is stretched either way.
     */
    private boolean justify = false;// 只有一行字时是否两端对齐

    public JustifyTextView(Context context) {
        super(context);
        initAttr(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // The text color comes from the base class if it has one, otherwise from
        // android:textColor, otherwise blue; passing it through setTextColor also updates the
        // paint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JustifyTextView);
        justify = a.getBoolean(R.styleable.JustifyTextView_justify, false);
        ColorStateList textColors = a.getColorStateList(R.styleable.JustifyTextView_android_textColor);
        ColorStateList color = getTextColors();
        if (color == null) {
            if (textColors == null) {
                color = ColorStateList.valueOf(Color.BLUE);
            } else {
                color = textColors;
            }
        }
        setTextColor(color);
        a.recycle();
    }

    @Override
    public void setTextColor(int color) {
        // onDraw paints with getPaint directly, so the paint color has to change along with the
        // text color.
        super.setTextColor(color);
        getPaint().setColor(color);// 设置画笔
    }

    @Override
    public void setTextColor(ColorStateList color) {
        super.setTextColor(color);
        getPaint().setColor(color.getDefaultColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Reset on every draw so the paint follows state-dependent colors.
        getPaint().setColor(getCurrentTextColor());
        if(text instanceof String) {// 普通文本，按照自定义
            String string = getText().toString();
            Layout layout = getLayout();
            // Each line is drawn at its layout baseline shifted down by the top padding.
            for (int i = 0; i < layout.getLineCount(); i++) {
                int y = layout.getLineBaseline(i) + getPaddingTop();
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);
                // A single line is stretched only when justify is set; otherwise every line but
                // the last is stretched, and the last is drawn as is from its start to the end of
                // the text.
                if (justify && layout.getLineCount() == 1 ) {
                    String text1 = string.substring(start, end);// 每行绘制的文字
                    drawScaledText(canvas, text1, y, StaticLayout.getDesiredWidth(string, start, end, getPaint()));
                } else {
                    if(i == layout.getLineCount() - 1 ) {// 最后一行
                        canvas.drawText(string.substring(start), getPaddingLeft(), y, getPaint());
                        break;
                    }
                    String text1 = string.substring(start, end);// 每行绘制的文字
                    drawScaledText(canvas, text1, y, StaticLayout.getDesiredWidth(string, start, end, getPaint()));
                }
            }
        }else if(text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            Layout layout = getLayout();
            for (int i = 0; i < layout.getLineCount(); i++) {
                int y = layout.getLineBaseline(i) + getPaddingTop();
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);
                // A line containing an ImageSpan draws only its first image at the left padding,
                // and the text of that line is not drawn.
                ImageSpan[] spans = spanned.getSpans(start, end, ImageSpan.class);
                if(spans.length > 0) {// 当前行有图片
                    spans[0].draw(canvas, spanned, start, end, getPaddingLeft(),0,0, y, getSpannedPaint(spanned, start));
                }else {// 没有图片，按照自定义
                    if (justify && layout.getLineCount() == 1) {
                        drawScaledText(canvas, spanned, start, end, y, StaticLayout.getDesiredWidth(spanned, start, end, getPaint()), true);
                    } else {
                        if(i == layout.getLineCount() - 1) {// 最后一行
                            drawScaledText(canvas, spanned, start, end, y, StaticLayout.getDesiredWidth(spanned, start, end, getPaint()), false);
                            break;
                        }
                        float width =  StaticLayout.getDesiredWidth(spanned, start, end, getPaint());
                        // A line ending in a newline closes a paragraph, so it is drawn without
                        // extra spacing.
                        boolean condition = (spanned.charAt(end - 1) == '\n');
                        if (condition) {
                            drawScaledText(canvas, spanned, start, end, y, width, false);
                        } else {
                            drawScaledText(canvas, spanned, start, end, y, width, true);
                        }
                    }
                }
            }
        }else {// 其他类型文本交给默认绘制
            super.onDraw(canvas);
        }
    }

    /**
     * Spreads the free width over the gaps between code points: d = (measured width - line width -
     * paddings) / gaps. Example: measured width 300, paddings of 10 each and four characters
     * measuring 200 give three gaps of 80/3 ≈ 26.7, so the last character ends at the right
     * padding. Empty lines, lines ending in a newline and lines of one code point are drawn
     * unstretched.
     */
    private void drawScaledText(Canvas canvas, String lineText, float y, float length) {
        if (TextUtils.isEmpty(lineText)) {
            return;
        }
        int x = getPaddingLeft();
        char lastCh = lineText.charAt(lineText.length()-1);
        boolean condition = (lastCh == '\n');
        int gaps = lineText.codePointCount(0, lineText.length()) - 1;
        if (!condition && gaps != 0) {
            float d = (getMeasuredWidth() - length - getPaddingLeft()
                    - getPaddingRight()) / gaps;
            for (int i = 0; i < lineText.length(); ) {
                // Steps by code point so surrogate pairs are measured and drawn together.
                int n = Character.charCount(lineText.codePointAt(i));
                String c = lineText.substring(i, i + n);
                float cw = StaticLayout.getDesiredWidth(c, getPaint());
                canvas.drawText(c, x, y, getPaint());
                x += cw + d;
                i += n;
            }
            return;
        }
        canvas.drawText(lineText, x, y, getPaint());
    }

    /**
     * Divides the free width by the number of code points rather than gaps, so a gap also follows
     * the last character; with the numbers above each gap is 80/4 = 20. When justify is false the
     * spacing is 0, and characters are drawn one by one at natural width, each with its own span
     * paint.
     */
    private void drawScaledText(Canvas canvas,Spanned spanned, int start,int end,float y, float length,boolean justify) {
        int count = end - start;
        if (count < 0) {
            return;
        }
        float x = getPaddingLeft();
        if(count == 0) {//空行
            canvas.drawText(spanned,start,end, x, y, getSpannedPaint(spanned, start));
            return;
        }
        float perSpaceWidth = justify ? (getMeasuredWidth() - length - getPaddingLeft()
                - getPaddingRight()) / Character.codePointCount(spanned, start, end) : 0;
        for (int i = 0; i < count; ) {
            int index = start + i;
            int n = Character.charCount(Character.codePointAt(spanned, index));
            float cw = StaticLayout.getDesiredWidth(spanned, index, index + n, getSpannedPaint(spanned, index));
            canvas.drawText(spanned,index,index+n, x, y, getSpannedPaint(spanned, index));
            x += (cw + perSpaceWidth);
            i += n;
        }
    }

    /**
     * 获取处理过的画笔
     */
    private TextPaint getSpannedPaint(Spanned spanned,int start){
        // Works on a copy so span styles never alter the view's shared paint; every CharacterStyle
        // covering the character at start is applied in turn.
        TextPaint paint = new TextPaint();
        paint.set(getPaint());
        CharacterStyle[] characterStyles = spanned.getSpans(start, start+1, CharacterStyle.class);
        if(characterStyles.length > 0){
            for (CharacterStyle characterStyle:characterStyles) {
                characterStyle.updateDrawState(paint);
            }
        }
        return paint;
    }
}

/*
 * Makes a four-character code locally and draws it with the nested CaptchaDrawer, which VerifyView
 * also uses. A click replaces the code and redraws it. A check always compares against the current
 * code, so a refresh means the earlier answer no longer matches. The drawer takes this view's
 * Random on each call, so the colours, skew and lines change on every redraw even when the code
 * stays the same.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 本地生成的图形校验码：4位数字和字母，点击刷新；isEqualsIgnoreCase校验输入(不区分大小写)
 */
public class VerificationCode extends View {
    /**
     * Contains no 0, 1, i, l or o and none of their capitals: 8 digits and 23 letters in each
     * case, 54 characters in all.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;

    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCode;

    public VerificationCode(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mCode = createCode();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * 换一个新的校验码
     */
    public void refresh() {
        mCode = createCode();
        invalidate();
    }

    public boolean isEqualsIgnoreCase(String input) {
        // mCode is set in the constructor and never null, and String.equalsIgnoreCase returns
        // false for a null input.
        return mCode.equalsIgnoreCase(input);
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each position is drawn independently from all 54 characters, so a character can
            // repeat.
            sb.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws again with fresh random colours, skew and lines each time the view is invalidated.
        CaptchaDrawer.draw(canvas, mPaint, mRandom, mCode, getWidth(), getHeight());
    }

    /**
     * 校验码的画法：浅色底、每个字符随机颜色和倾斜、几条干扰线。VerifyView也用它
     */
    static class CaptchaDrawer {
        /**
         * Fills a light grey background, then draws each character in its own equal-width slot and
         * adds three random lines. The paint and Random belong to the caller and are changed in
         * place.
         */
        static void draw(Canvas canvas, Paint paint, Random random, String code, int width, int height) {
            canvas.drawColor(Color.parseColor("#F2F2F2"));
            // The background is drawn before this check, so an empty code or an unmeasured view
            // still shows grey; the size check also keeps nextInt from receiving 0, which throws.
            if (code == null || code.length() == 0 || width == 0 || height == 0) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(true);
            // A 60 px high view gives 36 px text.
            paint.setTextSize(height * 0.6f);
            // A 200 px wide view with four characters gives 50 px slots, and each character is
            // centred in its slot by its measured width.
            float charWidth = (float) width / code.length();
            for (int i = 0; i < code.length(); i++) {
                paint.setColor(randomColor(random));
                // The skew falls between -0.3 and 0.3.
                paint.setTextSkewX(random.nextFloat() * 0.6f - 0.3f);
                String c = String.valueOf(code.charAt(i));
                float x = charWidth * i + (charWidth - paint.measureText(c)) / 2;
                // ascent is negative, so this baseline puts the middle of the text at half the
                // height.
                float y = height / 2f - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(c, x, y, paint);
            }
            // Resets the skew left by the last character before the lines are drawn.
            paint.setTextSkewX(0);
            paint.setStrokeWidth(2);
            for (int i = 0; i < 3; i++) {
                paint.setColor(randomColor(random));
                canvas.drawLine(random.nextInt(width), random.nextInt(height),
                        random.nextInt(width), random.nextInt(height), paint);
            }
        }

        private static int randomColor(Random random) {
            // Each channel stays below 150, so the colours stay dark against the light background.
            return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
        }
    }
}

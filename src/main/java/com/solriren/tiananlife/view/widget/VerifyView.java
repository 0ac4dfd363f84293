/*
 * Draws a code string handed in from outside, using VerificationCode's drawer, and keeps no code
 * generator of its own.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 显示服务器下发的图形验证码文字(updateCodeAndUI)，getCodeStr取当前验证码供本地比对；点击刷新由页面处理
 */
public class VerifyView extends View {
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCodeStr = "";

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCodeStr() {
        return mCodeStr;
    }

    /**
     * 换成新的验证码并重画，null或空串时清空
     */
    public void updateCodeAndUI(String codeStr) {
        // Null is stored as an empty string, so getCodeStr never returns null and only the grey
        // background is drawn.
        mCodeStr = codeStr == null ? "" : codeStr;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours, skew and lines come from mRandom again on each draw, so a redraw looks
        // different with the same text.
        VerificationCode.CaptchaDrawer.draw(canvas, mPaint, mRandom, mCodeStr, getWidth(), getHeight());
    }
}

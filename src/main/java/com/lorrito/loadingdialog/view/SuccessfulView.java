package com.lorrito.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The success drawing: a green circle with a check mark.
 */
public class SuccessfulView extends ResultView {

    public SuccessfulView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF4CAF50);
    }

    @Override
    void drawMark(Canvas canvas, float left, float top, float size, int progress) {
        // The short stroke takes the first 40 % of the progress, the long one the rest.
        drawPartLine(canvas, left + size * 0.28f, top + size * 0.52f, left + size * 0.44f, top + size * 0.68f, progress / 40f);
        drawPartLine(canvas, left + size * 0.44f, top + size * 0.68f, left + size * 0.74f, top + size * 0.36f, (progress - 40) / 60f);
    }
}

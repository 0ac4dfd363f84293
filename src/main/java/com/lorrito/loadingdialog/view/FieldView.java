package com.lorrito.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The failure drawing: a red circle with a cross.
 */
public class FieldView extends ResultView {

    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFFF44336);
    }

    @Override
    void drawMark(Canvas canvas, float left, float top, float size, int progress) {
        // Each stroke of the cross takes half of the progress.
        drawPartLine(canvas, left + size * 0.34f, top + size * 0.34f, left + size * 0.66f, top + size * 0.66f, progress / 50f);
        drawPartLine(canvas, left + size * 0.66f, top + size * 0.34f, left + size * 0.34f, top + size * 0.66f, (progress - 50) / 50f);
    }
}

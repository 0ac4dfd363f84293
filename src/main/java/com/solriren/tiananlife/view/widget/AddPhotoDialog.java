/*
 * Bottom-anchored dialog with camera, pick-photo and cancel rows. Setting the listener also shows
 * the dialog, and the first show runs onCreate, which wires all three rows to one click handler.
 * That handler reports each click to EventProcessor, maps the clicked view's id to the matching
 * listener method, and then always dismisses.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的Dialog
 */
public class AddPhotoDialog extends Dialog {
    private ClickItemListener mClickItemListener;

    public interface ClickItemListener {
        /*拍照*/
        void clickCamera();

        void clickPhoto();

        /*取消*/
        void clickCancel();

    }

    public AddPhotoDialog(Context context) {
        // alert_dialog_bottom is the theme; onCreate also sets bottom gravity on the window.
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_head);
        findViewById(R.id.dl_cancel).setOnClickListener(clickListener);
        findViewById(R.id.dl_photograph).setOnClickListener(clickListener);
        findViewById(R.id.dl_select).setOnClickListener(clickListener);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/AddPhotoDialog$1", "onClick",
                    "onClick(Landroid/view/View;)V");
            // With no listener set, a click only dismisses the dialog.
            if (mClickItemListener != null) {
                switch (v.getId()) {
                    case R.id.dl_cancel:
                        mClickItemListener.clickCancel();
                        break;
                    case R.id.dl_photograph:
                        mClickItemListener.clickCamera();
                        break;
                    case R.id.dl_select:
                        mClickItemListener.clickPhoto();
                        break;
                }
            }
            dismiss();
        }
    };

    /**
     * Returns this, so it can be chained before setOnClickItemListener.
     */
    public AddPhotoDialog setCanceledOnTouchOut(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /*
     *设置监听
     */
    public void setOnClickItemListener(ClickItemListener clickItemListener) {
        // Setting the listener also shows the dialog, so this is the call that opens it.
        this.mClickItemListener = clickItemListener;
        show();
    }

}

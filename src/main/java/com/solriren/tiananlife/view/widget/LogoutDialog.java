/*
 * Shows a bottom-anchored dialog with cancel and logout choices and passes the tapped choice to a
 * ClickItemListener. setOnClickItemListener stores the listener and shows the dialog. Both buttons
 * share one click handler, which calls back and then dismisses.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class LogoutDialog extends Dialog {
    private ClickItemListener mClickItemListener;

    public interface ClickItemListener {
        void clickCancel();

        void clickLogout();
    }

    public LogoutDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        findViewById(R.id.dl_cancel).setOnClickListener(buttonClickListener);
        findViewById(R.id.dl_select).setOnClickListener(buttonClickListener);
        // Gravity is applied once the window exists in onCreate, keeping the dialog at the bottom
        // of the screen.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns this so the call can be chained before setOnClickItemListener, which shows the
     * dialog.
     */
    public LogoutDialog setCanceledOnTouchOut(boolean isCancel) {
        super.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void setOnClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
        show();
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/LogoutDialog$1", "onClick", "onClick(Landroid/view/View;)V");
            // With no listener set, a tap only closes the dialog.
            if (null != mClickItemListener) {
                switch (v.getId()) {
                    case R.id.dl_cancel:
                        mClickItemListener.clickCancel();
                        break;
                    case R.id.dl_select:
                        mClickItemListener.clickLogout();
                        break;
                }
            }
            // Runs after the callback for either button, so the listener still sees the dialog
            // showing.
            LogoutDialog.this.dismiss();
        }
    };
}

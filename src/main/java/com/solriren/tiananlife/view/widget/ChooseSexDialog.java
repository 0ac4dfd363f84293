/*
 * Full-width bottom dialog with two labelled rows and a cancel row. The caller's setTopView and
 * setMiddleView strings replace the layout text when onCreate runs on the first show. A click
 * passes the stored string to clickTop or clickMiddle, and cancel calls clickBottom. The dialog is
 * dismissed only when a listener is set.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ChooseSexDialog extends Dialog {
    /**
     * Set by setTopView; it is both the displayed text and the value passed to clickTop.
     */
    private String topStr;
    private String middleStr;
    RelativeLayout relative_top;
    RelativeLayout relative_middle;
    RelativeLayout relative_cancel;
    TextView tv_top;
    TextView tv_middle;
    private ItemClickListener itemClickListener;
    public interface ItemClickListener{
        void clickTop(String string);
        void clickMiddle(String string);
        void clickBottom();
    }
    private Context context;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<Object> list = new ArrayList<>();
            list.add(view);
            EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/ChooseSexDialog$1", "onClick",
                    "onClick(Landroid/view/View;)V");
            // With no listener set, clicks do nothing and the dialog stays open.
            if(itemClickListener != null){
                switch (view.getId()){
                    case R.id.relative_top:
                        itemClickListener.clickTop(topStr);
                        break;
                    case R.id.relative_middle:
                        itemClickListener.clickMiddle(middleStr);
                        break;
                    case R.id.relative_cancel:
                        itemClickListener.clickBottom();
                        break;
                }
                dismiss();
            }
        }
    };
    public ChooseSexDialog(Context context) {
        super(context, R.style.popwindow_anim_style);
        this.context = context;
    }
    /**
     * Must be called before the first show to change the displayed text. A later call changes only
     * the value passed to clickTop.
     */
    public void setTopView(String strTop){
        this.topStr = strTop;
    }
    public void setMiddleView(String strMiddle){
        this.middleStr = strMiddle;
    }
    /**
     * A null string leaves the layout's own text; in that case the callback still receives null.
     */
    private void initView(){
        if(topStr != null){
            tv_top.setText(topStr);
        }
        if(middleStr != null){
            tv_middle.setText(middleStr);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diy_view);
        relative_top = (RelativeLayout) findViewById(R.id.relative_top);
        relative_middle = (RelativeLayout) findViewById(R.id.relative_middle);
        relative_cancel = (RelativeLayout) findViewById(R.id.relative_cancel);
        tv_top = (TextView) findViewById(R.id.tv_top);
        tv_middle = (TextView) findViewById(R.id.tv_middle);
        relative_top.setOnClickListener(clickListener);
        relative_middle.setOnClickListener(clickListener);
        relative_cancel.setOnClickListener(clickListener);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is set to the full screen width in pixels, and the window is anchored to the
        // bottom.
        wl.width = context.getResources().getDisplayMetrics().widthPixels;//设置dialog中主的布局宽度
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        // Call setTopView and setMiddleView before this, since this call shows the dialog and so
        // runs onCreate.
        show();
    }
}

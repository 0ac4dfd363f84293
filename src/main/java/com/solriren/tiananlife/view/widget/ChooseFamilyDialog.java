/*
 * Full-width bottom dialog with four labelled rows and a cancel row. onCreate, run on the first
 * show, binds the views, sets one click handler on all five rows and copies each label's layout
 * text into a string field. A click passes that label text to the matching ItemClickListener
 * method; cancel calls clickBottom. The dialog is dismissed only when a listener is set.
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

public class ChooseFamilyDialog extends Dialog {
    /**
     * Filled in initView from tv_top's layout text; it stays null until onCreate has run.
     */
    private String strTop;
    private String strMiddle1;
    private String strMiddle2;
    private String strMiddle3;
    RelativeLayout relative_top;
    RelativeLayout relative_middle1;
    RelativeLayout relative_middle2;
    RelativeLayout relative_middle3;
    RelativeLayout relative_cancel;
    TextView tv_top;
    TextView tv_middle1;
    TextView tv_middle2;
    TextView tv_middle3;
    private ItemClickListener itemClickListener;
    public interface ItemClickListener{
        void clickTop(String string);
        void clickMiddle1(String string);
        void clickMiddle2(String string);
        void clickMiddle3(String string);
        void clickBottom();
    }
    private Context context;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<Object> list = new ArrayList<>();
            list.add(view);
            EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/ChooseFamilyDialog$1",
                    "onClick", "onClick(Landroid/view/View;)V");
            // Unlike AddPhotoDialog, nothing happens and the dialog stays open when no listener is
            // set.
            if(itemClickListener != null){
                switch (view.getId()){
                    case R.id.relative_top:
                        itemClickListener.clickTop(strTop);
                        break;
                    case R.id.relative_middle1:
                        itemClickListener.clickMiddle1(strMiddle1);
                        break;
                    case R.id.relative_middle2:
                        itemClickListener.clickMiddle2(strMiddle2);
                        break;
                    case R.id.relative_middle3:
                        itemClickListener.clickMiddle3(strMiddle3);
                        break;
                    case R.id.relative_cancel:
                        itemClickListener.clickBottom();
                        break;
                }
                // Dismissal happens after the callback for any row.
                dismiss();
            }
        }
    };
    public ChooseFamilyDialog(Context context) {
        // popwindow_anim_style is the theme; the Context is kept to read the screen width in
        // onCreate.
        super(context, R.style.popwindow_anim_style);
        this.context = context;
    }
    /**
     * Reads the label text from the layout, so the callback gets exactly what is displayed.
     */
    private void initView(){
        strTop = tv_top.getText().toString();
        strMiddle1 = tv_middle1.getText().toString();
        strMiddle2 = tv_middle2.getText().toString();
        strMiddle3 = tv_middle3.getText().toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_family);
        relative_top = (RelativeLayout) findViewById(R.id.relative_top);
        relative_middle1 = (RelativeLayout) findViewById(R.id.relative_middle1);
        relative_middle2 = (RelativeLayout) findViewById(R.id.relative_middle2);
        relative_middle3 = (RelativeLayout) findViewById(R.id.relative_middle3);
        relative_cancel = (RelativeLayout) findViewById(R.id.relative_cancel);
        tv_top = (TextView) findViewById(R.id.tv_top);
        tv_middle1 = (TextView) findViewById(R.id.tv_middle1);
        tv_middle2 = (TextView) findViewById(R.id.tv_middle2);
        tv_middle3 = (TextView) findViewById(R.id.tv_middle3);
        relative_top.setOnClickListener(clickListener);
        relative_middle1.setOnClickListener(clickListener);
        relative_middle2.setOnClickListener(clickListener);
        relative_middle3.setOnClickListener(clickListener);
        relative_cancel.setOnClickListener(clickListener);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is the full screen width in pixels; for example, a 1080-pixel-wide display gives a
        // 1080-pixel dialog.
        wl.width = context.getResources().getDisplayMetrics().widthPixels;//设置dialog中主的布局宽度
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        // Runs last, because the TextViews must be bound before their text is read.
        initView();
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        // Setting the listener also shows the dialog; the first show runs onCreate.
        show();
    }
}

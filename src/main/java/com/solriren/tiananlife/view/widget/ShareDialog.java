/*
 * Shows a bottom share sheet whose visible share rows depend on a button-type string. onCreate
 * inflates the layout, shows or hides three share rows and their spacers by that type, and sends
 * every row and the cancel view to one click handler. That handler calls the matching
 * ClickItemListener method and then always dismisses. setOnClickItemListener also shows the
 * dialog, so the type has to be set before it.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    private ClickItemListener mClickItemListener;
    /**
     * An empty value means every share row is shown.
     */
    private String mButtonType="";


    public ShareDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    //1/2/21/3/其他
    public ShareDialog setButtonType(String ButtonType){
        // Takes effect only if set before the first show, since onCreate reads it once.
        mButtonType=ButtonType;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);
        // Empty type (null counts as empty for TextUtils.isEmpty) shows all three share rows with
        // their spacers.
        if (TextUtils.isEmpty(mButtonType)){
            findViewById(R.id.space1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin).setVisibility(View.VISIBLE);
            findViewById(R.id.space2).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_timeline).setVisibility(View.VISIBLE);
            findViewById(R.id.space3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_favorite).setVisibility(View.VISIBLE);
            findViewById(R.id.space5).setVisibility(View.VISIBLE);
        }else if ("1".equals(mButtonType)){
            findViewById(R.id.space1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin).setVisibility(View.VISIBLE);
            findViewById(R.id.space2).setVisibility(View.GONE);
            findViewById(R.id.ll_weixin_timeline).setVisibility(View.GONE);
            findViewById(R.id.space3).setVisibility(View.GONE);
            findViewById(R.id.ll_weixin_favorite).setVisibility(View.GONE);
            findViewById(R.id.space5).setVisibility(View.VISIBLE);

        }else if ("2".equals(mButtonType)){
            // "2": the first and second share rows.
            findViewById(R.id.space1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin).setVisibility(View.VISIBLE);
            findViewById(R.id.space2).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_timeline).setVisibility(View.VISIBLE);
            findViewById(R.id.space3).setVisibility(View.GONE);
            findViewById(R.id.ll_weixin_favorite).setVisibility(View.GONE);
            findViewById(R.id.space5).setVisibility(View.VISIBLE);

        }else if ("21".equals(mButtonType)){
            // "21": the first and third rows, with space3 in place of space2.
            findViewById(R.id.space1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin).setVisibility(View.VISIBLE);
            findViewById(R.id.space2).setVisibility(View.GONE);
            findViewById(R.id.ll_weixin_timeline).setVisibility(View.GONE);
            findViewById(R.id.space3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_favorite).setVisibility(View.VISIBLE);
            findViewById(R.id.space5).setVisibility(View.VISIBLE);

        }else if ("3".equals(mButtonType)){
            // "3" gives the same full set as an empty type.
            findViewById(R.id.space1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin).setVisibility(View.VISIBLE);
            findViewById(R.id.space2).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_timeline).setVisibility(View.VISIBLE);
            findViewById(R.id.space3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_favorite).setVisibility(View.VISIBLE);
            findViewById(R.id.space5).setVisibility(View.VISIBLE);

        }else {
            // Any other value also shows every row.
            findViewById(R.id.space1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin).setVisibility(View.VISIBLE);
            findViewById(R.id.space2).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_timeline).setVisibility(View.VISIBLE);
            findViewById(R.id.space3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_weixin_favorite).setVisibility(View.VISIBLE);
            findViewById(R.id.space5).setVisibility(View.VISIBLE);
        }

        // ll_qq is wired here, but its visibility is left as the layout sets it.
        findViewById(R.id.dl_cancel).setOnClickListener(itemClickListener);
        findViewById(R.id.ll_weixin).setOnClickListener(itemClickListener);
        findViewById(R.id.ll_weixin_timeline).setOnClickListener(itemClickListener);
        findViewById(R.id.ll_weixin_favorite).setOnClickListener(itemClickListener);
        findViewById(R.id.ll_qq).setOnClickListener(itemClickListener);

        Window win = this.getWindow();
        // Anchors the sheet to the bottom edge of the screen.
        win.setGravity(Gravity.BOTTOM);


    }

    public ShareDialog setCanceledOnTouchOut(boolean isOut) {

        this.setCanceledOnTouchOutside(isOut);

        return this;
    }
    /**
     * Stores the listener and shows the dialog at once, so setButtonType must be called first to
     * apply on the first show.
     */
    public void setOnClickItemListener(ClickItemListener listener) {
        mClickItemListener = listener;
        show();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<Object> list = new ArrayList<>();
            list.add(view);
            EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/ShareDialog$1", "onClick",
                    "onClick(Landroid/view/View;)V");
            // With no listener the click still dismisses; ids outside the switch only dismiss.
            if (mClickItemListener != null) {
                switch (view.getId()) {
                    case R.id.ll_weixin:
                        mClickItemListener.clickWeiXin();
                        break;
                    case R.id.ll_weixin_timeline:
                        mClickItemListener.clickWeiXinTimeline();
                        break;
                    case R.id.ll_weixin_favorite:
                        mClickItemListener.clickWeiXinFavorite();
                        break;
                    case R.id.ll_qq:
                        mClickItemListener.clickQQ();
                        break;
                    case R.id.dl_cancel:
                        mClickItemListener.clickCancel();
                        break;
                }
            }
            // Every click closes the sheet, a share choice as well as cancel.
            dismiss();
        }
    };

    /**
     * Each method matches one clickable view id in the switch above.
     */
    public interface ClickItemListener {
        void clickWeiXin();
        void clickWeiXinTimeline();
        void clickWeiXinFavorite();
        void clickQQ();
        void clickCancel();
    }
}

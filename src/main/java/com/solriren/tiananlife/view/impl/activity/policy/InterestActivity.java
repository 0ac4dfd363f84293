/*
 * Lets the user pick one or more entries from a fixed list shown as tags, and returns the picks as
 * one joined string. initView sets up the header, fills the TagFlowLayout from mVals, and rebuilds
 * strInterest each time the selection changes. The save button returns strInterest with result
 * code 1 when it is non-empty. Otherwise it shows a toast and the screen stays open.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InterestActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The positions reported by the selection listener index into this array, so its order decides
     * which label each tag returns.
     */
    private String[] mVals = new String[]
            {"\u9605\u8bfb", "\u8fd0\u52a8", "\u7f8e\u98df", "\u97f3\u4e50","\u65c5\u6e38", "\u5f71\u89c6", "\u670d\u9970", "\u6444\u5f71",
        "\u56ed\u827a", "\u8336\u827a", "\u6536\u85cf", "\u5199\u4f5c", "\u68cb\u724c"};
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Starts empty, so pressing save before choosing anything shows the toast.
     */
    private String strInterest="";

    @Override
    protected void initView() {
            tv_title.setText("\u5174\u8da3");
            tv_right.setPadding(DeviceUtils.dp2px(8.0F), 0, DeviceUtils.dp2px(12.0F), 0);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("\u4fdd\u5b58");
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // report the click to the monitoring agent
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/policy/InterestActivity$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    clickBack(v);
                }
            });

            // Created once here and captured by the adapter, which inflates one view per tag.
            final LayoutInflater mInflater = LayoutInflater.from(this);
            mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against mFlowLayout with attachToRoot false, so the layout params
                    // fit the flow layout while the adapter returns the view unattached.
                    View convertView = mInflater.inflate(R.layout.item_interest, mFlowLayout, false);
                    TextView textView = convertView.findViewById(R.id.tv_interest);
                    textView.setText(s);
                    return convertView;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }
            });
            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The string is rebuilt from the whole selected set each time, in the set's
                    // iteration order, rather than updated one change at a time.
                    String str="";
                    for (int a:selectPosSet){
                        // Each label is followed by a one-character separator; for example,
                        // positions {0, 2} give label0 + sep + label2 + sep before trimming.
                        str=str+mVals[a]+"\u3001";
                        MyLogger.e("==========",str);
                    }
                    // An empty set leaves str empty, so strInterest becomes "" and save will
                    // refuse.
                    if (str.length()>0){
                    // Drops only the trailing separator, which is exactly one character long.
                    strInterest=str.substring(0,str.length()-1);
                        MyLogger.e("==========",strInterest);
                    }else {
                        strInterest="";
                    }
                }
            });
    }

    @OnClick(R.id.tv_right)
    public void onclick(){
            // The Intent is built before the check but used only when something is selected; its
            // class only carries the extras back.
            Intent intent=new Intent(this,PolicyDetailActivity.class);
            intent.putExtra("strInterest",strInterest);
            intent.putExtra("type","1");
            // A non-empty selection returns strInterest and type "1" with result code 1, then
            // closes the screen.
            if (strInterest.length()>0){
                setResult(1,intent);
                finish();
            }else {
                MyToast.show("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u9879");
            }
    }

        @Override
    public int getLayoutId() {
        return R.layout.activity_interest;
    }
}

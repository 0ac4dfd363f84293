/*
 * Builds editable tag views for a FlowLayout from a list of strings. Each string becomes a tag
 * with a delete control, except a last entry equal to "add", which becomes an add button. Each
 * click first passes the clicked view and a descriptor of its handler to
 * EventProcessor.monitorListener, then goes to the ITagClickListener given at construction. That
 * listener does the actual adding and removing. The adapter changes no data itself, so the caller
 * must rebuild or refresh it after editing the list, or positions and the add button go stale.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MPTagAdapter extends TagAdapter<String> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Snapshot taken at construction and read only by the add-button check; nothing shown here
     * updates it.
     */
    private List<String> tags = new ArrayList<String>();
    private ITagClickListener mClickListener;

    public MPTagAdapter(Context context, List<String> datas,ITagClickListener tagClickListener) {
        super(datas);
        this.context = context;
        this.tags.clear();
        this.tags.addAll(datas);
        this.mClickListener = tagClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final String dataBean) {

        // The last tag named "add" is shown as the add button
        if (position == tags.size() - 1 && tags.get(position).equals("add")) {
            // For data ["a","b","add"], positions 0 and 1 become delete tags and position 2
            // becomes this button; an "add" anywhere but last shows as an ordinary tag.
            View view = inflater.inflate(R.layout.item_flow_mp_tag_add, parent, false);
            LinearLayout llEdit = (LinearLayout) view.findViewById(R.id.ll_edit);
            ImageView ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
            TextView tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            // The icon and the label call the same add callback, so either can be tapped.
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The strings name this handler by its class, method name and JVM signature,
                    // together with the clicked view.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/miniprogram/MPTagAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    mClickListener.onAddTagClick();
                }
            });
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/miniprogram/MPTagAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    mClickListener.onAddTagClick();
                }
            });
            return view;
        } else {
        View tvTagContent = inflater.inflate(R.layout.item_flow_mp_tag, parent, false);
        TextView content = (TextView) tvTagContent.findViewById(R.id.tv_content);
        TextView tv_delete = (TextView) tvTagContent.findViewById(R.id.tv_delete);
        // The position was captured when this view was built; after a removal the views must be
        // rebuilt, or later tags report their old index.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/miniprogram/MPTagAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                mClickListener.onRemoveTagClick(position);

            }
        });
        content.setText(dataBean);

            return tvTagContent;
        }
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        MyLogger.e("==============",  position + ","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected(position, dataBean);
    }


    /**
     * Implemented by the host to act on clicks; it must be non-null, because every click calls it
     * directly.
     */
    public interface ITagClickListener{

        void onAddTagClick();

        /**
         * Receives the index of the clicked tag in the adapter's data.
         */
        void onRemoveTagClick(int position);
    }
}

/*
 * Drives an editable tag list in a FlowLayout. Each ordinary tag gets a delete button, and a final
 * "add" entry is shown as an add button. The adapter does not change its own list. Taps are sent
 * to ITagClickListener, which must change the data and supply a new adapter or refresh. Selection
 * callbacks go through to TagAdapter, and onSelected also logs the position.
 */
package com.solriren.tiananlife.view.adapter;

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
     * A private copy of the constructor's list. getView uses it to find the "add" marker, while
     * the displayed text comes from the base class's tag argument.
     */
    private List<String> tags = new ArrayList<>();
    private ITagClickListener mClickListener;

    public MPTagAdapter(Context context, List<String> tags, ITagClickListener listener) {
        super(tags);
        this.context = context;
        this.tags.clear();
        this.tags.addAll(tags);
        this.mClickListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // Treats an entry as the add button only when it is the last one and equals "add". For
        // example, with ["x","y","add"], position 2 gets the add layout while positions 0 and 1
        // get deletable tags.
        if (position == tags.size() - 1 && tags.get(position).equals("add")) {
            View view = inflater.inflate(R.layout.item_flow_mp_tag_add, parent, false);
            LinearLayout llEdit = view.findViewById(R.id.ll_edit);
            ImageView ivEdit = view.findViewById(R.id.iv_edit);
            TextView tvEdit = view.findViewById(R.id.tv_edit);
            // The icon and the label each get their own listener, and both call onAddTagClick, so
            // a tap on either one starts an add.
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/MPTagAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    mClickListener.onAddTagClick();
                }
            });
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/MPTagAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    mClickListener.onAddTagClick();
                }
            });
            return view;
        } else {
            View view = inflater.inflate(R.layout.item_flow_mp_tag, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_btn_delete = (TextView) view.findViewById(R.id.tv_delete);
            // The delete button reports the position captured by this getView call. The listener
            // decides which entry to remove.
            tv_btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/MPTagAdapter$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    mClickListener.onRemoveTagClick(position);
                }
            });
            // Sets the tag text supplied by the base class. Ordinary tags can be any string,
            // including "add" when it is not in the last position.
            tv.setText(tag);
            return view;
        }

    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Logs the position only. The super call keeps the selection state.
        MyLogger.e("==============", position + "," + view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String s) {
        return super.setSelected(position, s);
    }


    /**
     * The host implements this to receive add and remove requests from the tag views.
     */
    public interface ITagClickListener {
        void onAddTagClick(); // 添加

        void onRemoveTagClick(int position); // 删除
    }
}

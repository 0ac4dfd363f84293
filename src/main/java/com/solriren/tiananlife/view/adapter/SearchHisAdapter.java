/*
 * Builds one tag view per search-history string for a flow layout, showing the text and, when
 * isVisible is true, a separator and a delete control. Deleting removes the string from the list
 * given to the superclass. It then writes the remaining entries back to SPUtils as one
 * comma-joined string and asks the layout to redraw.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.SPUtils;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHisAdapter extends TagAdapter<String> {
    private LayoutInflater inflater;
    private List<String> historys;
    private Context context;
    /**
     * Fixed at construction; decides for every tag whether the separator and the delete control
     * appear.
     */
    private boolean isVisible;

    public SearchHisAdapter(Context context, List<String> datas, boolean isVisible) {
        super(datas);
        this.context = context;
        historys = datas;
        this.isVisible = isVisible;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, final String dataBean) {
        View view = inflater.inflate(R.layout.item_flow_layout_searchhis, parent, false);

        final TextView tv_content = view.findViewById(R.id.tv_content);
        final TextView tv_split = view.findViewById(R.id.tv_split);
        final TextView tv_delete = view.findViewById(R.id.tv_delete);

        if (isVisible){
            tv_split.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/SearchHisAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    // remove(Object) drops only the first equal entry, so with duplicates one tap
                    // deletes one copy; the list is saved before notifyDataChanged redraws from
                    // it.
                    historys.remove(dataBean);
                    //保存搜索纪录
                    saveSpSearchHistory(historys);
                    notifyDataChanged();
                }
            });
        }else {
            // No listener is attached in this branch, so tags cannot delete entries.
            tv_split.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
        }

        tv_content.setText(dataBean);
        return view;
    }

    /**
     * Joins entries in order with commas, so ["a", "b", "c"] becomes "a,b,c". A null or empty list
     * removes the "searchHistory" key instead of saving an empty string.
     */
    private void saveSpSearchHistory(List<String> historys) {
        if (historys != null && historys.size()>0){
            String historyTemp = "";
            for (int i=0;i<historys.size();i++){
                if (i==0){
                    historyTemp = historys.get(i);
                }else{
                    historyTemp = historyTemp +","+historys.get(i);
                }
            }
            SPUtils.saveString("searchHistory",historyTemp);
        }else {
            SPUtils.remove("searchHistory");
        }
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Logs the selected position and view at error level after the superclass handles the
        // selection.
        MyLogger.e("==============",position+","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected(position, dataBean);
    }
}

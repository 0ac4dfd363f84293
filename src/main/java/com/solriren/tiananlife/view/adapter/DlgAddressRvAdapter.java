/*
 * Shows a list of address entries as rows, each labelled with its item's toString, and tracks one
 * selected row, which shows its check icon and bold text. mSelectIndex is the single shared
 * selection. setCurrent sets it from outside. A row click moves it, rebinds the old and new rows,
 * then reports the clicked position to the IAddressClickListener. Neither setCurrent nor setList
 * refreshes the view, so callers must notify the adapter after using them.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.AddressDialog;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class DlgAddressRvAdapter extends RecyclerView.Adapter {
    private Context context;
    private List mDatas;
    private AddressDialog.IAddressClickListener mAddressClickListener;


    /**
     * Position of the selected row. -1 means no row is selected, so every row hides its check
     * icon.
     */
    private int mSelectIndex = -1;

    public DlgAddressRvAdapter(Context context, List datas, AddressDialog.IAddressClickListener addressClickListener) {
        this.context = context;
        this.mDatas = datas;
        this.mAddressClickListener = addressClickListener;
    }

    public void setCurrent(int current){
        mSelectIndex = current;
    }

    public void setList(List datas){
        mDatas = datas;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_dlg_rv_address;
        ImageView iv_select;
        TextView tv_text;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            item_dlg_rv_address = itemView.findViewById(R.id.item_dlg_rv_address);
            iv_select = itemView.findViewById(R.id.rv_addr_item_select);
            tv_text = itemView.findViewById(R.id.rv_addr_item_text);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dlg_rv_address, viewGroup, false);
        // Replaces the inflated item's layout params with full width, content height and vertical
        // centering.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof AddressViewHolder) {
            AddressViewHolder holder = (AddressViewHolder) viewHolder;
            holder.item_dlg_rv_address.setOrientation(LinearLayout.HORIZONTAL);
            // Both branches set visibility and typeface, because a recycled holder keeps whatever
            // state its last bind left.
            if (mSelectIndex == i) {
                holder.iv_select.setVisibility(View.VISIBLE);
                holder.tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.iv_select.setVisibility(View.GONE);
                holder.tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            holder.tv_text.setText(mDatas.get(i).toString());
            // The bound position is stored as the tag so the click handler reads the row's
            // position from the clicked view itself.
            holder.item_dlg_rv_address.setTag(i);
            holder.item_dlg_rv_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Hands the clicked view and the listener's class and method signature to
                    // EventProcessor.monitorListener before the click is handled.
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/DlgAddressRvAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Example: with row 2 selected, clicking row 5 sets mSelectIndex to 5, rebinds
                    // row 2 to hide its icon and row 5 to show it, then reports 5. Clicking the
                    // selected row again rebinds it twice and still reports it.
                    int current = mSelectIndex;
                    int index = (int) v.getTag();
                    mSelectIndex = index;
                    // Skips the rebind when nothing was selected, since -1 is not a valid
                    // position.
                    if (current > -1) {
                        notifyItemChanged(current);
                    }
                    notifyItemChanged(index);
                    if (null != mAddressClickListener) {
                        mAddressClickListener.listItemClick(index);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so it must be set before the RecyclerView asks
        // for the count.
        return mDatas.size();
    }
}

/*
 * Shows a single-choice list whose row labels come from the subclass's getItemText. The row at
 * mSelectIndex gets a check mark, and when that row is row 0 it also shows an input box whose text
 * is kept in mOtherText. A click does not change the selection here: each row only reports its
 * position to IRvClickListener. The selection changes only through setSelectIndex, which does not
 * refresh the rows, so a notify call must follow before the check mark moves.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点/险种等单选列表（弹框用）。调用方用 getItemText 给出每行文字；第 0 行固定是"其它"，
 * 选中它时显示输入框，输入的文字由 getOtherText 读取。选中行由调用方 setSelectIndex 设置，-1 为未选。
 */
public abstract class SmNetworkAdapter<T> extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * This is the same list object the caller passed in, not a copy, so updateDataList and
     * addDataAndUpdate also change the caller's list.
     */
    private List<T> mData;
    private IRvClickListener mRvClickListener;
    private int mSelectIndex = -1;
    /**
     * This text is not cleared when another row is picked: the box is hidden but getOtherText
     * still returns the last text typed.
     */
    private String mOtherText = "";

    public SmNetworkAdapter(Activity activity, List<T> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    public abstract String getItemText(int position, T data);

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // This only stores the index; rows keep their old check marks until a notify call rebinds
        // them.
        mSelectIndex = selectIndex;
    }

    public String getOtherText() {
        return mOtherText;
    }

    //替换数据
    public void updateDataList(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    //追加数据
    public void addDataAndUpdate(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_sm_network, viewGroup, false);
        final NetworkViewHolder holder = new NetworkViewHolder(view);
        // The watcher is attached once per holder rather than on each bind. It reads the holder's
        // current adapter position at the time of each change, so text from a recycled holder now
        // showing another row never reaches mOtherText.
        holder.et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the "其它" row (position 0) owns the free text.
                if (holder.getAdapterPosition() == 0) {
                    mOtherText = s.toString();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        NetworkViewHolder holder = (NetworkViewHolder) viewHolder;
        // For example, with mSelectIndex 0, row 0 gets the check mark and a visible input box.
        // With mSelectIndex 3, row 3 gets the check mark and row 0's box is hidden.
        boolean select = position == mSelectIndex;
        // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift when the
        // selection moves.
        holder.iv_select.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        String text = getItemText(position, mData.get(position));
        holder.tv_name.setText(text == null ? "" : text);
        if (position == 0 && select) {
            holder.et_other.setVisibility(View.VISIBLE);
            // Skipping setText when the box already holds the same text keeps the user's cursor in
            // place while rows rebind.
            if (!mOtherText.equals(holder.et_other.getText().toString())) {
                holder.et_other.setText(mOtherText);
            }
        } else {
            holder.et_other.setVisibility(View.GONE);
        }
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/same_month/SmNetworkAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    // This is the position captured when the row was bound; the listener decides
                    // what to do with it.
                    mRvClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class NetworkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_select;
        TextView tv_name;
        EditText et_other;

        public NetworkViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_name = itemView.findViewById(R.id.tv_name);
            et_other = itemView.findViewById(R.id.et_other);
        }
    }

    public interface IRvClickListener {
        void itemClick(int position);
    }
}

/*
 * Shows a family member list in a RecyclerView, one item_family_list row per entry.
 * onCreateViewHolder inflates a row whose holder binds its views by annotation. onBindViewHolder
 * fills in name and relation as given, work, notes and birthday each behind a label with "--" for
 * empty values, and a gender label and icon. The caller's list reference is kept rather than
 * copied, and getItemCount reads its size directly, so the list given must not be null.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.FamilyBean;

import java.util.List;

public class NewFamilyAdapter extends RecyclerView.Adapter<NewFamilyAdapter.MyViewHolder> {
    private List<FamilyBean.DataBean> mlist;
    private Context mContext;

    public NewFamilyAdapter(Context context, List<FamilyBean.DataBean> data) {
        mContext = context;
        mlist = data;
    }

    /**
     * An empty list leaves the current data in place, while a non-empty one replaces the
     * reference; nothing here notifies the RecyclerView, so the caller must do that to show the
     * change.
     */
    public void addlist(List<FamilyBean.DataBean> data) {
        if (!data.isEmpty()) {
            mlist = data;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params to
        // the row but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.fullName.setText(mlist.get(position).getFullName());
        // TextUtils.isEmpty treats null and "" alike, so either shows "职业：--", while "Teacher"
        // shows "职业：Teacher"; the notes and birthday lines below follow the same pattern.
        holder.work.setText(TextUtils.isEmpty(mlist.get(position).getWork()) ? "职业：--" : "职业：" + mlist.get(position).getWork());
        holder.relationStr.setText(mlist.get(position).getRelationStr());
        holder.other.setText(TextUtils.isEmpty(mlist.get(position).getOther()) ? "备注：--" : "备注：" + mlist.get(position).getOther());
        holder.birthdayStr.setText(TextUtils.isEmpty(mlist.get(position).getBirthdayStr()) ? "生日：--" : "生日：" + mlist.get(position).getBirthdayStr());
        // Any gender other than "F", including null, is labelled male. The icon follows the same
        // rule, so a recycled holder never keeps its previous image.
        holder.tv_gender.setText("F".equals(mlist.get(position).getGender()) ? "女" : "男");
        if ("F".equals(mlist.get(position).getGender())) {
            holder.img_gender.setImageResource(R.mipmap.female);
        } else {
            holder.img_gender.setImageResource(R.mipmap.male);
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fullName)
        TextView fullName;
        @BindView(R.id.work)
        TextView work;
        @BindView(R.id.relationStr)
        TextView relationStr;
        @BindView(R.id.other)
        TextView other;
        @BindView(R.id.birthdayStr)
        TextView birthdayStr;
        @BindView(R.id.tv_gender)
        TextView tv_gender;
        @BindView(R.id.img_gender)
        ImageView img_gender;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; without this call every field stays null
            // and onBindViewHolder throws.
            ButterKnife.bind(this, itemView);
        }
    }
}

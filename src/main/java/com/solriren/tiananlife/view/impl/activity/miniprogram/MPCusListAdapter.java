/*
 * Fills a list of customers. Each row is inflated, bound through MyViewHolder, and filled with a
 * rounded photo, a nickname, a name and a formatted phone number. setList replaces the content.
 * addList either appends or replaces depending on its tag, and it ignores empty input. Each of
 * these calls notifyDataSetChanged so the list redraws.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.miniprogram.CustomerListBean;
import com.solriren.tiananlife.utils.GlideRoundTransform;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MPCusListAdapter extends BaseAdapter {

    private List<CustomerListBean.DataBean> listbean;
    private Activity mActivity;

    public MPCusListAdapter(List<CustomerListBean.DataBean> listbean, Activity mActivity){
        this.listbean = listbean;
        this.mActivity = mActivity;
    }

    public void setList(List<CustomerListBean.DataBean> bean){
        // When the current list has items, it is cleared and refilled in place. When it is empty,
        // the adapter takes the passed list object itself, so the caller's later changes to that
        // list show through.
        if(!listbean.isEmpty()){
            listbean.clear();
            listbean.addAll(bean);
            notifyDataSetChanged();
        }else{
            listbean = bean;
            notifyDataSetChanged();
        }
    }

    public void addList(List<CustomerListBean.DataBean> bean, String tag){
        // An empty input leaves the rows as they are, even when the tag would mean replace.
        if(!bean.isEmpty()){
            // Tag "1" appends to the current rows, and any other tag replaces them. A null tag
            // would throw here.
            if(tag.equals("1")){
                listbean.addAll(bean);
                notifyDataSetChanged();
            }else{
                listbean.clear();
                listbean.addAll(bean);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return listbean.size();
    }

    @Override
    public Object getItem(int position) {
        return listbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not used.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_miniprogram_customerlist, null);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        CustomerListBean.DataBean dataBean = listbean.get(position);
        // The photo is rounded with a radius of 22 and uses one drawable for both the placeholder
        // and the error image.
        Glide.with(mActivity).load(dataBean.getWxPhoto()).transform(new GlideRoundTransform(mActivity, 22)).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(myViewHolder.iv_wxphoto);
        myViewHolder.tv_wxnickname.setText(dataBean.getWxNickname());
        // With no name, a fixed label is shown and the phone view is left unset.
        if(TextUtils.isEmpty(dataBean.getName())){
            myViewHolder.tv_name.setText("未注册");
        }else{
            myViewHolder.tv_name.setText(dataBean.getName());
            myViewHolder.tv_telephone.setText(dataBean.getTelephone());
            String phone = dataBean.getTelephone();
            // An 11-character number is split 3-4-4, so "13812345678" becomes "138-1234-5678". A
            // null number or one of any other length is shown as it is.
            if(phone!=null && phone.length()==11){
                String phone1 = phone.substring(0,3);
                String phone2 = phone.substring(3,7);
                String phone3 = phone.substring(7,11);
                myViewHolder.tv_telephone.setText(phone1+"-"+phone2+"-"+phone3);
            }else{
                myViewHolder.tv_telephone.setText(phone);
            }
        }
        itemView.setTag(myViewHolder);
        return itemView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_wxphoto)
        RoundImageView iv_wxphoto;
        @BindView(R.id.tv_wxnickname)
        TextView tv_wxnickname;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_telephone)
        TextView tv_telephone;

        public MyViewHolder(View v) {
            super(v);
            // This binding fills the @BindView fields, so they can be used as soon as the
            // constructor returns.
            ButterKnife.bind(this, v);
        }
    }
}

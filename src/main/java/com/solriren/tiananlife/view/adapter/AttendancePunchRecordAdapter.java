/*
 * Shows a history of clock-in records, one row per AttendanceBean.DataBean, turning code fields
 * into labels and icons. Each bind maps the clock-in type code to a label and joins the date and
 * time. It then picks a late or normal status icon and adds an in-range or out-of-range note to
 * the address. When the pictures field is not empty, it shows a photo grid backed by
 * NineGridAdapter. setList replaces the rows of the caller's list and addList appends to them, and
 * each then redraws every row.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AttendanceBean;

import java.util.List;

/**
 * 历史考勤记录：每行一次打卡（出勤类型、打卡时间、状态、地址、备注和照片），使用考勤记录的打卡条目布局。
 */
public class AttendancePunchRecordAdapter extends RecyclerView.Adapter<AttendancePunchRecordAdapter.MyViewHolder> {
    private List<AttendanceBean.DataBean> mData;
    private Activity mActivity;

    public AttendancePunchRecordAdapter(List<AttendanceBean.DataBean> list, Activity activity) {
        mData = list;
        mActivity = activity;
    }

    //下拉刷新：替换全部数据
    public void setList(List<AttendanceBean.DataBean> list) {
        mData.clear();
        // The list must not be null, because addAll is called on it directly.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    //加载更多("1")或首次加载("2")：追加数据
    public void addList(List<AttendanceBean.DataBean> list, String type) {
        // As with setList, the list must be non-null here.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_timeattendance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AttendanceBean.DataBean dataBean = mData.get(position);
        String clockInType = dataBean.getClockInType();
        String clockInNormal = dataBean.getClockInNormal();
        // Type codes map as follows: "1" is morning, "2" is afternoon and "3" is other. Any other
        // value, including null, shows "-".
        if ("1".equals(clockInType)) {
            holder.tv_dklx.setText("上午出勤");
        } else if ("2".equals(clockInType)) {
            holder.tv_dklx.setText("下午出勤");
        } else if ("3".equals(clockInType)) {
            holder.tv_dklx.setText("其它出勤");
        } else {
            holder.tv_dklx.setText("-");
        }
        // A trailing space is added to the date only when one is present. A date D and time T give
        // "D T", a missing date gives just "T", and when both are missing the text is "-".
        String date = TextUtils.isEmpty(dataBean.getClockInDate()) ? "" : dataBean.getClockInDate() + " ";
        String time = TextUtils.isEmpty(dataBean.getClockInTime()) ? "" : dataBean.getClockInTime();
        holder.tv_dksj.setText(TextUtils.isEmpty(date + time) ? "-" : date + time);
        //1正常；2迟到
        if ("2".equals(clockInNormal)) {
            holder.iv_zt.setBackgroundResource(R.drawable.late);
        } else {
            holder.iv_zt.setBackgroundResource(R.drawable.normal);
        }
        String address = dataBean.getAddress();
        if (TextUtils.isEmpty(address)) {
            holder.tv_dz.setText("-");
        } else if ("0".equals(clockInNormal)) {
            holder.tv_dz.setText(address + "(未在范围内打卡)");
        } else {
            holder.tv_dz.setText(address + "(在范围内打卡)");
        }
        holder.tv_bz.setText(TextUtils.isEmpty(dataBean.getRemarks()) ? "-" : dataBean.getRemarks());
        String pictures = dataBean.getPictures();
        if (TextUtils.isEmpty(pictures)) {
            // The whole image section is hidden when there are no pictures, so a recycled row
            // cannot keep showing an earlier row's grid.
            holder.ll_images.setVisibility(View.GONE);
        } else {
            holder.ll_images.setVisibility(View.VISIBLE);
            // A new NineGridAdapter is set on every bind and receives the pictures string
            // unchanged.
            holder.gv_images.setAdapter(new NineGridAdapter(pictures, mActivity));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dklx;
        TextView tv_dksj;
        ImageView iv_zt;
        TextView tv_dz;
        TextView tv_bz;
        LinearLayout ll_images;
        GridView gv_images;

        public MyViewHolder(View view) {
            super(view);
            tv_dklx = view.findViewById(R.id.tv_dklx);
            tv_dksj = view.findViewById(R.id.tv_dksj);
            iv_zt = view.findViewById(R.id.iv_zt);
            tv_dz = view.findViewById(R.id.tv_dz);
            tv_bz = view.findViewById(R.id.tv_bz);
            ll_images = view.findViewById(R.id.ll_images);
            gv_images = view.findViewById(R.id.gv_images);
        }
    }
}

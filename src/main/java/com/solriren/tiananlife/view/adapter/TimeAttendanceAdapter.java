/*
 * Shows attendance records in a RecyclerView using three row layouts, chosen by each record's
 * clockInNormal code. getItemViewType maps the code to a type constant, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then fills that holder from the same
 * list entry, showing "-" for empty fields and logging which code was missing. The constructor
 * keeps the caller's list, and setList mutates it in place, so the adapter and the caller share
 * one list. The pictures and sourceImageList fields are reused as scratch space on every bind of a
 * clock-in row.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AttendanceRecordBean;
import com.solriren.tiananlife.utils.GlideImageEngine;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.StringUtil;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class TimeAttendanceAdapter extends RecyclerView.Adapter{

    /**
     * These are the view-type ids shared by getItemViewType and onCreateViewHolder. Go by the
     * code, not the names: 0 selects the clock-in layout, 1 the 补勤 layout, and 2 the leave layout.
     */
    public static final int TYPE_PULL_IMAGE = 0;
    public static final int TYPE_RIGHT_IMAGE = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    /**
     * This is the caller's own list object, not a copy. getItemCount and every bind read it, so it
     * must not be null.
     */
    private List<AttendanceRecordBean.DataBean.ListBean> dataBeans;
    private Context context;
    /**
     * Overwritten on each clock-in bind, so after a scroll it holds only the last row bound.
     */
    private String pictures;
    private ImageView imageView;
    private ArrayList<String> sourceImageList = new ArrayList<>();//加载数据源
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//过渡动画
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;//屏幕方向
    private ImageEngine imageEngine = new GlideImageEngine();//Glide加载图片，可以自己退换
    private boolean showCustomShadeView = false;//显示自定义覆盖在图片上层的蒙层
    private boolean showCustomProgressView = false;//显示自定义进度条
    private boolean isFulScreenMode = false;//显示全面屏模式
    private int openAnim = R.anim.mn_browser_enter_anim;//打开时的动画
    private int exitAnim = R.anim.mn_browser_exit_anim;//退出时动画效果

    /**
     * Stores the list reference as given, so later setList calls change the caller's list as well.
     */
    public TimeAttendanceAdapter(Context context, List<AttendanceRecordBean.DataBean.ListBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * Clears the backing list only when it already has entries, then appends everything from list.
     * Either branch finishes with notifyDataSetChanged, so every visible row is rebound.
     */
    public void setList(List<AttendanceRecordBean.DataBean.ListBean> list) {
        if (!dataBeans.isEmpty()) {
            dataBeans.clear();
            dataBeans.addAll(list);
            notifyDataSetChanged();
        } else {
            dataBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on clockInNormal. "0", "1" and "2" give the clock-in type,
        // "3" gives type 1 and "4" gives type 2. A null code or any other value falls through to
        // the clock-in type, so a record with "5" is drawn as a clock-in row.
        String clockInNormal = dataBeans.get(position).getClockInNormal();
        if ("0".equals(clockInNormal)||"1".equals(clockInNormal)||"2".equals(clockInNormal)) {
            return TYPE_PULL_IMAGE;
        } else if ("3".equals(clockInNormal)) {
            return TYPE_RIGHT_IMAGE;
        } else if ("4".equals(clockInNormal)){
            return TYPE_THREE_IMAGE;
        }
        return TYPE_PULL_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 0, 1 or 2, so one of these three branches always matches,
        // and each inflates with attachToRoot false as RecyclerView requires.
        if (viewType == TYPE_PULL_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_timeattendance, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_RIGHT_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_commuting, parent, false);
            return new CommutingHolder(view);
        } else if (viewType == TYPE_THREE_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_leave, parent, false);
            return new LeaveHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, fixed by the view type of this position, decides which record fields
        // are read. Clock-in rows never read the TL or TSD getters, and leave or 补勤 rows never
        // read the clock-in fields.
        if (holder instanceof MyViewHolder){
            String clockInNormal = dataBeans.get(position).getClockInNormal();//打卡状态
            String type = dataBeans.get(position).getType();
            String clockInType = dataBeans.get(position).getClockInType();
            // The label combines two codes. type "1" (打卡) or "2" (公出) picks the group, and
            // clockInType "1", "2" or "3" picks morning, afternoon or other. For example, type "2"
            // with clockInType "1" shows 上午公出. Any other combination shows "-" and logs which code
            // is missing.
            if (!StringUtil.isEmpty(type) && "1".equals(type)) {//打卡
                if (!StringUtil.isEmpty(clockInType) && "1".equals(clockInType)) {
                    ((MyViewHolder) holder).tv_dklx.setText("上午出勤");
                } else if (!StringUtil.isEmpty(clockInType) && "2".equals(clockInType)) {
                    ((MyViewHolder) holder).tv_dklx.setText("下午出勤");
                } else if (!StringUtil.isEmpty(clockInType) && "3".equals(clockInType)) {
                    ((MyViewHolder) holder).tv_dklx.setText("其它出勤");
                } else {
                    ((MyViewHolder) holder).tv_dklx.setText("-");
                    LogUtil.e("MyViewHolder", "出勤类型未返回！");
                }
            } else if (!StringUtil.isEmpty(type) && "2".equals(type)) {//公出
                if (!StringUtil.isEmpty(clockInType) && "1".equals(clockInType)) {
                    ((MyViewHolder) holder).tv_dklx.setText("上午公出");
                } else if (!StringUtil.isEmpty(clockInType) && "2".equals(clockInType)) {
                    ((MyViewHolder) holder).tv_dklx.setText("下午公出");
                } else if (!StringUtil.isEmpty(clockInType) && "3".equals(clockInType)) {
                    ((MyViewHolder) holder).tv_dklx.setText("其它公出");
                } else {
                    ((MyViewHolder) holder).tv_dklx.setText("-");
                    LogUtil.e("MyViewHolder", "公出类型未返回！");
                }
            } else {
                ((MyViewHolder) holder).tv_dklx.setText("-");
                LogUtil.e("MyViewHolder", "出勤/公出状态未返回！");
            }
            ((MyViewHolder) holder).tv_dksj.setText(!StringUtil.isEmpty(dataBeans.get(position).getClockInTime()) ? dataBeans.get(position).getClockInTime() : "-");
            // Only "1" and "2" set an icon. "0", empty or any other code clears the background
            // with resource 0, so a recycled row does not keep a previous icon.
            if(!StringUtil.isEmpty(clockInNormal) && "1".equals(clockInNormal)) {
                ((MyViewHolder) holder).iv_zt.setBackgroundResource(R.drawable.normal);
            } else if(!StringUtil.isEmpty(clockInNormal) && "2".equals(clockInNormal)) {
                ((MyViewHolder) holder).iv_zt.setBackgroundResource(R.drawable.late);
            } else {
                ((MyViewHolder) holder).iv_zt.setBackgroundResource(0);
                LogUtil.e("MyViewHolder", "打卡状态未返回！");
            }
            ((MyViewHolder) holder).tv_bz.setText(!StringUtil.isEmpty(dataBeans.get(position).getRemarks()) ? dataBeans.get(position).getRemarks() : "-");
            // The address stays "-" when clockInNormal or the address is empty. Otherwise "1" or
            // "2" appends the in-range suffix and "0" appends the out-of-range suffix; for
            // example, address A with "0" becomes A(未在范围内打卡). An unknown code such as "5" keeps
            // "-" and is logged.
            String dz="-";
            if (TextUtils.isEmpty(clockInNormal)) {
                //位置范围内外打卡未返回参数
            }else if(StringUtil.isEmpty(dataBeans.get(position).getAddress())) {
            } else {
                if ("1".equals(clockInNormal) || "2".equals(clockInNormal)){//1正常；2迟到
                    dz=dataBeans.get(position).getAddress()+"(在范围内打卡)";
                } else if ("0".equals(clockInNormal)) {//0:未在范围内打卡
                    dz=dataBeans.get(position).getAddress()+"(未在范围内打卡)";
                } else {
                    LogUtil.e("MyViewHolder", "打卡地址范围未返回！");
                }
            }
            ((MyViewHolder) holder).tv_dz.setText(dz);
            // The list is cleared before each split, so it reflects only this row. A null or empty
            // string leaves it empty. Java's split drops trailing empty parts, so "a.jpg,b.jpg"
            // gives two entries, "a.jpg," gives one, and "," gives none.
            pictures = dataBeans.get(position).getPictures();
            sourceImageList.clear();
            if (!TextUtils.isEmpty(pictures)) {
                String[] split=pictures.split(",");
                for (int i = 0;i < split.length; i++) {
                    sourceImageList.add(split[i]);
                }
            }
            // The list size only controls visibility; the grid's NineGridAdapter is built from the
            // raw pictures string. Setting GONE in the other branch stops a recycled row from
            // showing another record's images.
            if (sourceImageList != null && sourceImageList.size() != 0) {
                ((MyViewHolder) holder).ll_images.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).gv_images.setAdapter(new  NineGridAdapter(dataBeans.get(position).getPictures(), context));
            } else {
                ((MyViewHolder) holder).ll_images.setVisibility(View.GONE);
            }
        } else if (holder instanceof LeaveHolder) {//请假
            ((LeaveHolder) holder).tv_qjlx.setText("请假");
            // typeTL "1" shows 公务, "2" shows 私务, and anything else shows "-" and is logged. The
            // text fields further down also fall back to "-". The days value gets 天 appended, so
            // "1.5" shows 1.5天 and an empty value shows -天.
            if (!StringUtil.isEmpty(dataBeans.get(position).getTypeTL()) && "1".equals(dataBeans.get(position).getTypeTL())) {
                ((LeaveHolder) holder).tv_gsw.setText("公务");
            } else if (!StringUtil.isEmpty(dataBeans.get(position).getTypeTL()) && "2".equals(dataBeans.get(position).getTypeTL())) {
                ((LeaveHolder) holder).tv_gsw.setText("私务");
            } else {
                ((LeaveHolder) holder).tv_gsw.setText("-");
                LogUtil.e("LeaveHolder", "请假类型未返回！");
            }
            // approvalStatusTL "1", "2" and "3" choose the spz, pass and deny icons. Any other
            // value only logs and leaves iv_zt's background unchanged.
            if(!StringUtil.isEmpty(dataBeans.get(position).getApprovalStatusTL()) && "1".equals(dataBeans.get(position).getApprovalStatusTL())) {
                ((LeaveHolder) holder).iv_zt.setBackgroundResource(R.drawable.spz);
            } else if(!StringUtil.isEmpty(dataBeans.get(position).getApprovalStatusTL()) && "2".equals(dataBeans.get(position).getApprovalStatusTL())) {
                ((LeaveHolder) holder).iv_zt.setBackgroundResource(R.drawable.pass);
            } else if(!StringUtil.isEmpty(dataBeans.get(position).getApprovalStatusTL()) && "3".equals(dataBeans.get(position).getApprovalStatusTL())) {
                ((LeaveHolder) holder).iv_zt.setBackgroundResource(R.drawable.deny);
            }else {
                LogUtil.e("LeaveHolder", "审批状态未返回！");
            }
            ((LeaveHolder) holder).tv_qjsj.setText(!StringUtil.isEmpty(dataBeans.get(position).getApplicationTimeTL()) ? dataBeans.get(position).getApplicationTimeTL() : "-");//申请时间
            ((LeaveHolder) holder).tv_ts.setText(!StringUtil.isEmpty(dataBeans.get(position).getDaysTL()) ? dataBeans.get(position).getDaysTL() + "天" : "-天");//天数
            ((LeaveHolder) holder).tv_spsj.setText(!StringUtil.isEmpty(dataBeans.get(position).getApprovalTimeTL()) ? dataBeans.get(position).getApprovalTimeTL() : "-");//审批时间
            ((LeaveHolder) holder).tv_qjsy.setText(!StringUtil.isEmpty(dataBeans.get(position).getCauseTL()) ? dataBeans.get(position).getCauseTL() : "-");//请假事由
            ((LeaveHolder) holder).tv_spyj.setText(!StringUtil.isEmpty(dataBeans.get(position).getApprovalOpinionTL()) ? dataBeans.get(position).getApprovalOpinionTL() : "-");//审批意见
        } else if (holder instanceof CommutingHolder) {//补勤
            ((CommutingHolder) holder).tv_lx.setText("补勤");
            // The row title is always 补勤. typeTSD "1", "2" or "3" gives the same morning,
            // afternoon or other attendance labels as a clock-in row with type "1", and anything
            // else shows "-".
            if (!StringUtil.isEmpty(dataBeans.get(position).getTypeTSD()) && "1".equals(dataBeans.get(position).getTypeTSD())) {
                ((CommutingHolder) holder).tv_bqlx.setText("上午出勤");
            } else if (!StringUtil.isEmpty(dataBeans.get(position).getTypeTSD()) && "2".equals(dataBeans.get(position).getTypeTSD())) {
                ((CommutingHolder) holder).tv_bqlx.setText("下午出勤");
            } else if (!StringUtil.isEmpty(dataBeans.get(position).getTypeTSD()) && "3".equals(dataBeans.get(position).getTypeTSD())) {
                ((CommutingHolder) holder).tv_bqlx.setText("其它出勤");
            } else {
                ((CommutingHolder) holder).tv_bqlx.setText("-");
                LogUtil.e("CommutingHolder", "出勤类型未返回！");
            }
            // Uses the same icon mapping as leave rows, read from approvalStatusTSD. Unmatched
            // values only log and leave the background as it is.
            if(!StringUtil.isEmpty(dataBeans.get(position).getApprovalStatusTSD()) && "1".equals(dataBeans.get(position).getApprovalStatusTSD())) {
                ((CommutingHolder) holder).iv_zt.setBackgroundResource(R.drawable.spz);
            } else if(!StringUtil.isEmpty(dataBeans.get(position).getApprovalStatusTSD()) && "2".equals(dataBeans.get(position).getApprovalStatusTSD())) {
                ((CommutingHolder) holder).iv_zt.setBackgroundResource(R.drawable.pass);
            } else if(!StringUtil.isEmpty(dataBeans.get(position).getApprovalStatusTSD()) && "3".equals(dataBeans.get(position).getApprovalStatusTSD())) {
                ((CommutingHolder) holder).iv_zt.setBackgroundResource(R.drawable.deny);
            } else {
                LogUtil.e("CommutingHolder", "审批状态未返回！");
            }
            ((CommutingHolder) holder).tv_sqsj.setText(!StringUtil.isEmpty(dataBeans.get(position).getApplicationTimeTSD()) ? dataBeans.get(position).getApplicationTimeTSD() : "-");//申请时间
            ((CommutingHolder) holder).tv_spsj.setText(!StringUtil.isEmpty(dataBeans.get(position).getApprovalTimeTSD()) ? dataBeans.get(position).getApprovalTimeTSD() : "-");//审批时间
            ((CommutingHolder) holder).tv_sqly.setText(!StringUtil.isEmpty(dataBeans.get(position).getCauseTSD()) ? dataBeans.get(position).getCauseTSD() : "-");//申请理由
            ((CommutingHolder) holder).tv_spyj.setText(!StringUtil.isEmpty(dataBeans.get(position).getApprovalOpinionTSD()) ? dataBeans.get(position).getApprovalOpinionTSD() : "-");//审批意见
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * The fields must stay non-private because TimeAttendanceAdapter$MyViewHolder_ViewBinding
     * assigns them directly. ButterKnife.bind creates that binding, and it throws if
     * adapter_timeattendance lacks any annotated id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dklx)
        TextView tv_dklx;
        @BindView(R.id.tv_dksj)
        TextView tv_dksj;
        @BindView(R.id.iv_zt)
        ImageView iv_zt;
        @BindView(R.id.tv_dz)
        TextView tv_dz;
        @BindView(R.id.tv_bz)
        TextView tv_bz;
        @BindView(R.id.ll_images)
        LinearLayout ll_images;
        @BindView(R.id.gv_images)
        GridView gv_images;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound by TimeAttendanceAdapter$LeaveHolder_ViewBinding, which writes these package-visible
     * fields and needs every id to exist in adapter_leave.
     */
    class LeaveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qjlx)
        TextView tv_qjlx;
        @BindView(R.id.tv_gsw)
        TextView tv_gsw;
        @BindView(R.id.iv_zt)
        ImageView iv_zt;
        @BindView(R.id.tv_qjsj)
        TextView tv_qjsj;
        @BindView(R.id.tv_ts)
        TextView tv_ts;
        @BindView(R.id.tv_spsj)
        TextView tv_spsj;
        @BindView(R.id.tv_qjsy)
        TextView tv_qjsy;
        @BindView(R.id.tv_spyj)
        TextView tv_spyj;

        public LeaveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Bound by TimeAttendanceAdapter$CommutingHolder_ViewBinding from the adapter_commuting row.
     * As in the other holders, the fields stay non-private so the binding can assign them.
     */
    class CommutingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lx)
        TextView tv_lx;
        @BindView(R.id.tv_bqlx)
        TextView tv_bqlx;
        @BindView(R.id.iv_zt)
        ImageView iv_zt;
        @BindView(R.id.tv_sqsj)
        TextView tv_sqsj;
        @BindView(R.id.tv_spsj)
        TextView tv_spsj;
        @BindView(R.id.tv_sqly)
        TextView tv_sqly;
        @BindView(R.id.tv_spyj)
        TextView tv_spyj;

        public CommutingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

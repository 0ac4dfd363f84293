/*
 * Shows board rows in a RecyclerView, where each element is one of three bean types whose own
 * viewType field picks the row layout: 1 for a premium row, 2 for a manpower row, 3 for a team
 * row. Which bean fields fill the text views is decided at bind time from three mode fields (fee,
 * time and team type), so after changing a mode the rows on screen change only when they are bound
 * again, for example through updateData. Rows report taps back by position through
 * IRvClickListener.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class MeNqBoardRvAdapter <T> extends RecyclerView.Adapter {
    /**
     * The constructor keeps the caller's list itself, so updateData's clear and addAll change that
     * same list; getItemCount treats a null list as empty.
     */
    private List<T> mDatas;
    private IRvClickListener mClickListener;
    private Context context;

    /**
     * Values outside 0 to 4 match no branch in the premium binding, so ranking, reach and
     * year-on-year all show a dash.
     */
    private int mFeeType = 0;//标准保费0，规模保费1，标准新保2，标准续期3，十大满期新保4
    /**
     * Premium rows treat any value other than 0 and 1 like the last branch when picking fields,
     * but only 2 shows the year column; manpower and team rows read their yearly fields for 1.
     */
    private int mTimeType = 0;//月0、季1、年2
    /**
     * Read only by team rows; values other than 0 and 1 leave their four figures blank, shown as
     * dashes.
     */
    private int mTeamType = 0;//0机构，1团队

    public int getFeeType() {
        return mFeeType;
    }

    /**
     * Takes effect on the next bind only; nothing is refreshed here.
     */
    public void setFeeType(int feeType) {
        mFeeType = feeType;
    }

    public int getTimeType() {
        return mTimeType;
    }

    public void setTimeType(int timeType) {
        mTimeType = timeType;
    }

    public int getTeamType() {
        return mTeamType;
    }

    public void setTeamType(int teamType) {
        mTeamType = teamType;
    }

    /**
     * The listener may be null; every click handler checks it before calling.
     */
    public MeNqBoardRvAdapter(Context context, List<T> mData ,IRvClickListener listener) {
        this.context = context;
        mDatas = mData;
        mClickListener = listener;
    }

    /**
     * 更新数据
     * @param data
     */
    public void updateData(List<T> data){
        // A null argument is ignored and the current rows stay; an empty list clears every row.
        if(data!=null){
            mDatas.clear();
            mDatas.addAll(data);
            // A full refresh is used because both the row count and the row types can change.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Elements of any other class, and beans whose viewType is not 1 to 3, end up in
        // onCreateViewHolder's empty-row branch.
        T t = mDatas.get(position);
        int viewType = 0;

        if(t instanceof FeeBoardDetailBean.PremiumBean){
            FeeBoardDetailBean.PremiumBean b = (FeeBoardDetailBean.PremiumBean)t;
            viewType = b.viewType;
        }
        else if(t instanceof ResBoardDetailBean.ResAccessBean){
            ResBoardDetailBean.ResAccessBean b = (ResBoardDetailBean.ResAccessBean)t;
            viewType = b.viewType;
        }
        else if(t instanceof ResBoardDetailBean.TeamIndexBean){
            ResBoardDetailBean.TeamIndexBean b = (ResBoardDetailBean.TeamIndexBean)t;
            viewType = b.viewType;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Example: a PremiumBean with viewType 1 inflates the fee layout and gets an
        // FbItemViewHolder, whose constructor binds its fields.
        if(viewType==1){
            View view = LayoutInflater.from(context).inflate(R.layout.view_me_nq_fee_board_item, viewGroup, false);
            holder = new FbItemViewHolder(view);
        }
        else if(viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.view_me_nq_res_reach_item, viewGroup, false);
            holder = new ResItemViewHolder(view);
        }
        else if(viewType==3){
            View view = LayoutInflater.from(context).inflate(R.layout.view_me_nq_team_item, viewGroup, false);
            holder = new TeamItemViewHolder(view);
        }
        //空视图。为了避免用null导致app停止运行
        else{
            // Such a holder matches none of the instanceof checks in onBindViewHolder, so its row
            // stays blank.
            holder = new RecyclerView.ViewHolder(new LinearLayout(context)){};
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding dispatches on the holder class, not on viewType, and the cast below assumes the
        // element at this position is the bean type that chose this holder.
        if(viewHolder instanceof FbItemViewHolder){
            FbItemViewHolder holder = (FbItemViewHolder) viewHolder;
            FeeBoardDetailBean.PremiumBean data = (FeeBoardDetailBean.PremiumBean)mDatas.get(position);

            // Null or empty names show as a dash, and the same rule applies to every figure below.
            String organName = TextUtils.isEmpty(data.organName) ? "-" : data.organName;
            String rn = "";
            String reach0 = "";
            String reach1 = "";
            String reach2 = "";
            String reach3 = "";
            String lastYearRate = "";

            // For every fee type the four reach values are the same day, month, quarter and year
            // fields whatever mTimeType is; only the ranking and year-on-year fields change with
            // it.
            if (mFeeType == 0) { //标准保费
                if (mTimeType == 0) { //月
                    rn = data.rnCountryStandardPremM;
                    reach0 = data.standardPremD;
                    reach1 = data.standardPremM;
                    reach2 = data.standardPremQ;
                    reach3 = data.standardPremY;
                    lastYearRate = data.standardYearOnYearM;
                } else if (mTimeType == 1) { //季
                    rn = data.rnCountryStandardPremQ;
                    reach0 = data.standardPremD;
                    reach1 = data.standardPremM;
                    reach2 = data.standardPremQ;
                    reach3 = data.standardPremY;
                    lastYearRate = data.standardYearOnYearQ;
                } else { //年
                    rn = data.rnCountryStandardPremY;
                    reach0 = data.standardPremD;
                    reach1 = data.standardPremM;
                    reach2 = data.standardPremQ;
                    reach3 = data.standardPremY;
                    lastYearRate = data.standardYearOnYearY;
                }
            } else if (mFeeType == 1) { //规模保费
                if (mTimeType == 0) { //月
                    rn = data.rnCountryRegPremPremM;
                    reach0 = data.regPremD;
                    reach1 = data.regPremM;
                    reach2 = data.regPremQ;
                    reach3 = data.regPremY;
                    lastYearRate = data.regYearOnYearM;
                } else if (mTimeType == 1) { //季
                    rn = data.rnCountryRegPremPremQ;
                    reach0 = data.regPremD;
                    reach1 = data.regPremM;
                    reach2 = data.regPremQ;
                    reach3 = data.regPremY;
                    lastYearRate = data.regYearOnYearQ;
                } else { //年
                    rn = data.rnCountryRegPremPremY;
                    reach0 = data.regPremD;
                    reach1 = data.regPremM;
                    reach2 = data.regPremQ;
                    reach3 = data.regPremY;
                    lastYearRate = data.regYearOnYearY;
                }
            } else if (mFeeType == 2) { //标准新保
                if (mTimeType == 0) { //月
                    rn = data.rnCountryNewPremPremM;
                    reach0 = data.newPremD;
                    reach1 = data.newPremM;
                    reach2 = data.newPremQ;
                    reach3 = data.newPremY;
                    lastYearRate = data.newYearOnYearM;
                } else if (mTimeType == 1) { //季
                    rn = data.rnCountryNewPremPremQ;
                    reach0 = data.newPremD;
                    reach1 = data.newPremM;
                    reach2 = data.newPremQ;
                    reach3 = data.newPremY;
                    lastYearRate = data.newYearOnYearQ;
                } else { //年
                    rn = data.rnCountryNewPremPremY;
                    reach0 = data.newPremD;
                    reach1 = data.newPremM;
                    reach2 = data.newPremQ;
                    reach3 = data.newPremY;
                    lastYearRate = data.newYearOnYearY;
                }
            } else if (mFeeType == 3) { //标准续期
                if (mTimeType == 0) { //月
                    rn = data.rnCountryRenewPremPremM;
                    reach0 = data.renewPremD;
                    reach1 = data.renewPremM;
                    reach2 = data.renewPremQ;
                    reach3 = data.renewPremY;
                    lastYearRate = data.renewYearOnYearM;
                } else if (mTimeType == 1) { //季
                    rn = data.rnCountryRenewPremPremQ;
                    reach0 = data.renewPremD;
                    reach1 = data.renewPremM;
                    reach2 = data.renewPremQ;
                    reach3 = data.renewPremY;
                    lastYearRate = data.renewYearOnYearQ;
                } else { //年
                    rn = data.rnCountryRenewPremPremY;
                    reach0 = data.renewPremD;
                    reach1 = data.renewPremM;
                    reach2 = data.renewPremQ;
                    reach3 = data.renewPremY;
                    lastYearRate = data.renewYearOnYearY;
                }
            } else if (mFeeType == 4) { //十大满期新保
                if (mTimeType == 0) { //月
                    rn = data.rnTenyomNewPremM;
                    reach0 = data.tenyomNewPremD;
                    reach1 = data.tenyomNewPremM;
                    reach2 = data.tenyomNewPremQ;
                    reach3 = data.tenyomNewPremY;
                    lastYearRate = data.tenyYearOnYearM;
                } else if (mTimeType == 1) { //季
                    rn = data.rnTenyomNewPremQ;
                    reach0 = data.tenyomNewPremD;
                    reach1 = data.tenyomNewPremM;
                    reach2 = data.tenyomNewPremQ;
                    reach3 = data.tenyomNewPremY;
                    lastYearRate = data.tenyYearOnYearQ;
                } else { //年
                    rn = data.rnTenyomNewPremY;
                    reach0 = data.tenyomNewPremD;
                    reach1 = data.tenyomNewPremM;
                    reach2 = data.tenyomNewPremQ;
                    reach3 = data.tenyomNewPremY;
                    lastYearRate = data.tenyYearOnYearY;
                }
            }

            // Wrapping the name in u tags and parsing it as HTML shows it underlined, matching the
            // separate click listener set on it below.
            holder.tv_organ.setText(Html.fromHtml("<u>"+organName+"</u>"));
            holder.tv_ranking.setText(TextUtils.isEmpty(rn) ? "-" : rn);
            holder.tv_day_reach.setText(TextUtils.isEmpty(reach0) ? "-" : reach0);
            holder.tv_month_reach.setText(TextUtils.isEmpty(reach1) ? "-" : reach1);
            holder.tv_season_reach.setText(TextUtils.isEmpty(reach2) ? "-" : reach2);
            holder.tv_year_reach.setText(TextUtils.isEmpty(reach3) ? "-" : reach3);
            holder.tv_yoy.setText(TextUtils.isEmpty(lastYearRate) ? "-" : lastYearRate);

            // Month shows the day and month columns, quarter only the quarter column, year only
            // the year column; any other value keeps the visibility left by the holder's previous
            // bind.
            if(mTimeType==0){
                holder.tv_day_reach.setVisibility(View.VISIBLE);
                holder.tv_month_reach.setVisibility(View.VISIBLE);
                holder.tv_season_reach.setVisibility(View.GONE);
                holder.tv_year_reach.setVisibility(View.GONE);
            }
            else if(mTimeType==1){
                holder.tv_day_reach.setVisibility(View.GONE);
                holder.tv_month_reach.setVisibility(View.GONE);
                holder.tv_season_reach.setVisibility(View.VISIBLE);
                holder.tv_year_reach.setVisibility(View.GONE);
            }
            else if(mTimeType==2){
                holder.tv_day_reach.setVisibility(View.GONE);
                holder.tv_month_reach.setVisibility(View.GONE);
                holder.tv_season_reach.setVisibility(View.GONE);
                holder.tv_year_reach.setVisibility(View.VISIBLE);
            }

            // The last row gets a solid divider and the rest a dashed one; both branches set a
            // background so a reused holder never keeps the other style.
            if(position==mDatas.size()-1){
                holder.view_line_bottom.setBackgroundResource(R.drawable.bg_line_gray_eee);
            }
            else{
                holder.view_line_bottom.setBackgroundResource(R.drawable.bg_line_gray_dash_016);
            }

            // Listeners are set again on each bind so a reused holder reports the position it was
            // bound for, captured at bind time.
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view is passed with a fixed class, method and signature label to
                    // EventProcessor.monitorListener before the callback runs.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/MeNqBoardRvAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mClickListener!=null) {
                        mClickListener.itemClick(position);
                    }
                }
            });

            // Because the name view has its own listener, a tap on it reports organClick rather
            // than the row's itemClick.
            holder.tv_organ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/MeNqBoardRvAdapter$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mClickListener!=null) {
                        // Uses the same bind-time position as the row listener.
                        mClickListener.organClick(position);
                    }
                }
            });
        }
        else if(viewHolder instanceof ResItemViewHolder){
            ResItemViewHolder holder = (ResItemViewHolder) viewHolder;
            // The cast assumes this position holds a ResAccessBean, as getItemViewType chose
            // viewType 2 from it.
            ResBoardDetailBean.ResAccessBean data = (ResBoardDetailBean.ResAccessBean)mDatas.get(position);
            String organName = TextUtils.isEmpty(data.organName) ? "-" : data.organName;
            String real;
            String last;

            // Only 0 and 1 are mapped; with mTimeType 2 the else branch leaves both strings empty
            // and both cells show a dash.
            if (mTimeType == 0) { //月
                real = data.currManpoM;//本月-实际
                last = data.currManpoMLY;//本月-同期
            } else if (mTimeType == 1) { //年
                real = data.currManpoY;//本年-实际
                last = data.currManpoYLY;//本年-同期
            }
            else{
                real = "";
                last = "";
            }

            holder.tv_organ.setText(Html.fromHtml("<u>"+organName+"</u>"));
            holder.tv_current_value.setText(TextUtils.isEmpty(real) ? "-" : real);
            holder.tv_same_term.setText(TextUtils.isEmpty(last) ? "-" : last);

            // Here the last row hides its divider with INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            if(position==mDatas.size()-1){
                holder.view_line_bottom.setVisibility(View.INVISIBLE);
            }
            else{
                holder.view_line_bottom.setVisibility(View.VISIBLE);
            }

            // Same pattern as the fee row: report, then itemClick with the bound position if a
            // listener is set.
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/MeNqBoardRvAdapter$4", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mClickListener!=null) {
                        mClickListener.itemClick(position);
                    }
                }
            });

            // Tapping the underlined name reports organClick instead of itemClick.
            holder.tv_organ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/MeNqBoardRvAdapter$5", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mClickListener!=null) {
                        mClickListener.organClick(position);
                    }
                }
            });
        }
        else if(viewHolder instanceof TeamItemViewHolder){
            TeamItemViewHolder holder = (TeamItemViewHolder) viewHolder;
            // The cast assumes a TeamIndexBean, the type that produced viewType 3 at this
            // position.
            ResBoardDetailBean.TeamIndexBean data = (ResBoardDetailBean.TeamIndexBean)mDatas.get(position);

            String number = "";//机构数目
            String average_res_exist = "";//平均/规模人力
            String average_res_effect = "";//平均/有效人力
            String average_standard_prem = "";//平均/标准保费

            // Any other mix of mTeamType and mTimeType keeps the four strings empty, so those
            // cells show a dash, for example mTimeType 2 on a team row.
            if(mTeamType == 0){
                if(mTimeType == 0){//机构-月
                    number = data.depNumM;
                    average_res_exist= data.currManpoBothPermitM;
                    average_res_effect = data.billManpoPermitM;
                    average_standard_prem = data.totalPremBothPermitM;
                }
                else if(mTimeType == 1){//机构-年
                    number = data.depNumY;
                    average_res_exist = data.currManpoBothPermitY;
                    average_res_effect = data.billManpoPermitY;
                    average_standard_prem = data.totalPremBothPermitY;
                }
            }
            else if(mTeamType == 1){
                if(mTimeType == 0){//团队-月
                    number = data.grpNumM;
                    average_res_exist= data.currManpoBothGroupM;
                    average_res_effect = data.billManpoGroupM;
                    average_standard_prem = data.totalPremBothGroupM;
                }
                else if(mTimeType == 1){//团队-年
                    number = data.grpNumY;
                    average_res_exist= data.currManpoBothGroupY;
                    average_res_effect = data.billManpoGroupY;
                    average_standard_prem = data.totalPremBothGroupY;
                }
            }

            // Team rows show the name as plain text without underline and set no name listener, so
            // only itemClick fires for them.
            holder.tv_organ.setText(TextUtils.isEmpty(data.organName) ? "-" : data.organName);
            holder.tv_organ_num.setText(TextUtils.isEmpty(number) ? "-" : number);
            holder.tv_aver_scale_res.setText(TextUtils.isEmpty(average_res_exist) ? "-" : average_res_exist);
            holder.tv_aver_effect_res.setText(TextUtils.isEmpty(average_res_effect) ? "-" : average_res_effect);
            holder.tv_aver_standard_premium.setText(TextUtils.isEmpty(average_standard_prem) ? "-" : average_standard_prem);

            // As for manpower rows, the last divider is hidden but keeps its space.
            if(position==mDatas.size()-1){
                holder.view_line_bottom.setVisibility(View.INVISIBLE);
            }
            else{
                holder.view_line_bottom.setVisibility(View.VISIBLE);
            }

            // The only listener on a team row; the whole row reports itemClick.
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/MeNqBoardRvAdapter$6", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mClickListener!=null) {
                        mClickListener.itemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count; a null or empty list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * ViewBinding class, so they are usable as soon as the holder exists.
     */
    static class FbItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        @BindView(R.id.tv_organ)
        TextView tv_organ;
        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.tv_day_reach)
        TextView tv_day_reach;
        @BindView(R.id.tv_month_reach)
        TextView tv_month_reach;
        @BindView(R.id.tv_season_reach)
        TextView tv_season_reach;
        @BindView(R.id.tv_year_reach)
        TextView tv_year_reach;
        @BindView(R.id.tv_yoy)
        TextView tv_yoy;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom;

        public FbItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for manpower rows showing the current and same-period values.
     */
    static class ResItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        @BindView(R.id.tv_organ)
        TextView tv_organ;
        @BindView(R.id.tv_current_value)
        TextView tv_current_value;
        @BindView(R.id.tv_same_term)
        TextView tv_same_term;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom;

        public ResItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for team rows: count, two averages per person and the average standard premium.
     */
    static class TeamItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        @BindView(R.id.tv_organ)
        TextView tv_organ;
        @BindView(R.id.tv_organ_num)
        TextView tv_organ_num;
        @BindView(R.id.tv_aver_scale_res)
        TextView tv_aver_scale_res;
        @BindView(R.id.tv_aver_effect_res)
        TextView tv_aver_effect_res;
        @BindView(R.id.tv_aver_standard_premium)
        TextView tv_aver_standard_premium;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom;

        public TeamItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface IRvClickListener {
        void itemClick(int position);
        void organClick(int position);
    }
}

/*
 * Feeds a RecyclerView with a timeline of behaviour records, one row per record, all built from
 * the item_rv_btr layout. The caller supplies the backing list, which the adapter keeps and
 * changes in updateData, and an optional listener for row taps. onCreateViewHolder inflates a row
 * and lets BtrViewHolder bind its child views. onBindViewHolder then fills the row: it sets the
 * divider lines and padding from the row's position, reformats the record time, picks a tag and
 * sentence from the record's type code, and attaches a click listener that reports the bound
 * position.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SaleClueAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Held by reference, not copied: updateData clears and refills this same list, so the caller's
     * list changes with it.
     */
    private List<SaleClueBean.SaleClueObject.DataBean> mData;
    private IItemClickListener mItemClickListener;

    public SaleClueAdapter(Context mContext,
                           List<SaleClueBean.SaleClueObject.DataBean> mData, IItemClickListener mItemClickListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Replaces the contents in place and redraws every row; a null argument makes addAll throw
     * after the list has already been cleared.
     */
    public void updateData(List<SaleClueBean.SaleClueObject.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so a change made to the shared list elsewhere needs a notify
        // call before the RecyclerView sees it.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all rows share one view type and the single layout inflated
        // below.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that the layout's root parameters are resolved against it.
        View view = layoutInflater.inflate(R.layout.item_rv_btr, viewGroup, false);
        BtrViewHolder btrViewHolder = new BtrViewHolder(view);
        return btrViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        String behaviorTime = mData.get(position).getCreateTime();     //时间
        int type = mData.get(position).getType();              //行为类型
        String eventName = mData.get(position).getEventName();//动态名称
        String userId = mData.get(position).getUserId();        //ID
        String userName = mData.get(position).getUserName();  //用户名称
        String nickName = mData.get(position).nickName;  //代客昵称
        String isSamePerson = mData.get(position).isSamePerson;
        String demandName = mData.get(position).demandName;
        String matName = mData.get(position).matName;
        String thirdId = mData.get(position).thirdId;

        //转换样式

        BtrViewHolder btrViewHolder = (BtrViewHolder) holder;

        // The cast requires line1's parent in item_rv_btr to be a LinearLayout; the 8dp height is
        // set again on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btrViewHolder.item_btr_line1.getLayoutParams();
        int lineDivideHeight = DeviceUtils.dp2px(8);
        layoutParams.height = lineDivideHeight;
        btrViewHolder.item_btr_line1.setLayoutParams(layoutParams);

        // The first row gets 10dp of top padding and hides the upper line with INVISIBLE, which
        // keeps its space. Every other row resets padding and visibility, because a recycled
        // holder keeps whatever an earlier position set.
        if (position == 0) {
            int firstTopPadding = DeviceUtils.dp2px(10);
            btrViewHolder.ll_root.setPadding(0, firstTopPadding, 0, 0);
            btrViewHolder.item_btr_line1.setVisibility(View.INVISIBLE);
        } else {
            btrViewHolder.ll_root.setPadding(0, 0, 0, 0);
            btrViewHolder.item_btr_line1.setVisibility(View.VISIBLE);
        }
        // The last row hides the lower line so the timeline stops at the final entry; in a
        // one-item list both lines end up hidden.
        if (position == mData.size() - 1) {
            btrViewHolder.item_btr_line2.setVisibility(View.INVISIBLE);
        } else {
            btrViewHolder.item_btr_line2.setVisibility(View.VISIBLE);
        }

        // Turns a dash-separated time with seconds into a dot-separated one without seconds; a
        // null or empty time, or one that fails to parse, shows as empty text.
        String dateString = "";
        if (!TextUtils.isEmpty(behaviorTime)) {
            SimpleDateFormat dateFormatSrc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            try {
                dateString = dateFormat.format(dateFormatSrc.parse(behaviorTime));
                if (TextUtils.isEmpty(dateString)) {
                    dateString = "";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                dateString = "";
            }
        }

        btrViewHolder.item_btr_time.setText(dateString);          //时间

        /*
         * type:行为类型
         *  0 - 点击拨打电话
         *  1 - 点击微信联系
         *  2 - 查看微信名片
         *  3 - 参加活动
         *  4 - 转发活动
         *  5 - 查看素材
         *  6 - 转发素材
         *  7 - 抽中奖品
         *  9 - 代客预约
         */

        if (type == 0 || type == 1 || type == 2) {
            // Contact actions (types 0 to 2) show no tag. The tag is emptied, hidden and reset to
            // a grey color with no background, since a recycled holder may carry a coloured tag
            // from another row.
            btrViewHolder.item_btr_cname.setText("");
            btrViewHolder.item_btr_cname.setVisibility(View.GONE);
            btrViewHolder.item_btr_cname.setTextColor(Color.parseColor("#333333"));
            btrViewHolder.item_btr_cname.setBackgroundResource(0);
            // A null name becomes empty so that the sentence does not begin with the text null,
            // which is what string concatenation would produce.
            userName = userName == null ? "" : userName;

            if (type == 0) {
                btrViewHolder.item_btr_content.setText(userName + "点击拨打电话");
            } else if (type == 1) {
                btrViewHolder.item_btr_content.setText(userName + "点击微信联系");
            } else if (type == 2) {
                btrViewHolder.item_btr_content.setText(userName + "查看微信名片");
            }

        } else {
            // Types 3 and 4 show an orange activity tag and a sentence with the event name in
            // title brackets, saying the user joined or forwarded it.
            if (type == 3 || type == 4) {
                btrViewHolder.item_btr_cname.setText("活动");
                btrViewHolder.item_btr_cname.setVisibility(View.VISIBLE);
                btrViewHolder.item_btr_cname.setTextColor(Color.parseColor("#FD650F"));
                btrViewHolder.item_btr_cname.setBackgroundResource(R.drawable.bg_btr_item_cname);

                eventName = eventName == null ? "" : eventName;
                userName = userName == null ? "" : userName;
                if (type == 3) {
                    //    参加活动
                    btrViewHolder.item_btr_content.setText(userName + "参与《" + eventName + "》");
                } else if (type == 4) {
                    //    转发活动
                    btrViewHolder.item_btr_content.setText(userName + "转发《" + eventName + "》");
                }

            } else if (type == 5 || type == 6) {
                // Types 5 and 6 show a green material tag on a different background, with a
                // sentence saying the user viewed or forwarded the item.
                btrViewHolder.item_btr_cname.setText("素材");
                btrViewHolder.item_btr_cname.setVisibility(View.VISIBLE);
                btrViewHolder.item_btr_cname.setTextColor(Color.parseColor("#11D9B1"));
                btrViewHolder.item_btr_cname.setBackgroundResource(R.drawable.bg_clue_item_tag_clue);

                eventName = eventName == null ? "" : eventName;
                userName = userName == null ? "" : userName;
                if (type == 5) {
                    //    查看素材
                    btrViewHolder.item_btr_content.setText(userName + "查看《" + eventName + "》");
                } else if (type == 6) {
                    //    转发素材
                    btrViewHolder.item_btr_content.setText(userName + "转发《" + eventName + "》");
                }

            } else if (type == 7) {
                // Type 7 reuses the orange activity tag of types 3 and 4, with a sentence saying
                // the user won a prize in the named event.
                btrViewHolder.item_btr_cname.setText("活动");
                btrViewHolder.item_btr_cname.setVisibility(View.VISIBLE);
                btrViewHolder.item_btr_cname.setTextColor(Color.parseColor("#FD650F"));
                btrViewHolder.item_btr_cname.setBackgroundResource(R.drawable.bg_btr_item_cname);

                eventName = eventName == null ? "" : eventName;
                userName = userName == null ? "" : userName;
                //   抽中奖品
                btrViewHolder.item_btr_content.setText(userName + "抽中奖品" + "《" + eventName + "》");
            } else if (type == 9) { //代客预约
                // Type 9, a booking made on a client's behalf, hides the tag and builds its
                // sentence from matName and demandName instead of eventName.
                btrViewHolder.item_btr_cname.setText("");
                btrViewHolder.item_btr_cname.setVisibility(View.GONE);

                nickName = nickName == null ? "" : nickName;
                userName = userName == null ? "" : userName;
                matName = matName == null ? "" : matName;
                demandName = demandName == null ? "" : demandName;
                // Only the exact value "0" counts as the user acting alone, so the sentence names
                // only userName. Any other value, null included, puts nickName first as the person
                // acting for the user. Calling equals on the literal keeps a null isSamePerson
                // from throwing.
                if ("0".equals(isSamePerson)){  //是不是本人操作
                //    本人操作
                    btrViewHolder.item_btr_content.setText(userName + "浏览" + "《" + matName + "》，预约" + "《" + demandName + "》");
                }else {
                    btrViewHolder.item_btr_content.setText(nickName + "为" + userName + "浏览" + "《" + matName + "》，预约" + "《" + demandName + "》");
                }
            }else {
                // Any other type code, 8 included, shows no tag and joins the user name and event
                // name with a space.
                btrViewHolder.item_btr_cname.setText("");      //动态名称
                btrViewHolder.item_btr_cname.setVisibility(View.GONE);

                eventName = eventName == null ? "" : eventName;
                userName = userName == null ? "" : userName;
                btrViewHolder.item_btr_content.setText(userName + " " + eventName);
            }

        }

        // The 6dp margins and the 8, 8, 6, 8 dp padding are applied again on every bind; this cast
        // also requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParamsRoot = (LinearLayout.LayoutParams) btrViewHolder.ll_item_event.getLayoutParams();
        int topPaddingRoot = DeviceUtils.dp2px(6);
        layoutParamsRoot.topMargin = topPaddingRoot;
        layoutParamsRoot.bottomMargin = topPaddingRoot;
        btrViewHolder.ll_item_event.setLayoutParams(layoutParamsRoot);
        int pLeft = DeviceUtils.dp2px(8);
        int pTop = DeviceUtils.dp2px(8);
        int pRight = DeviceUtils.dp2px(6);
        int pBottom = DeviceUtils.dp2px(8);
        btrViewHolder.ll_item_event.setPadding(pLeft, pTop, pRight, pBottom);
        btrViewHolder.ll_item_event.setBackgroundResource(R.drawable.bg_clue_item_selector);

        // Each bind replaces the previous listener. The new listener keeps the position as it was
        // at bind time. On a tap it first hands EventProcessor.monitorListener a one-element list
        // holding the tapped view, plus strings naming this listener's class and method, and then
        // calls the item listener.
        btrViewHolder.ll_item_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/Interactplatform/SaleClueAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");

                // With no listener supplied, a tap still reaches monitorListener and nothing more
                // happens.
                if (mItemClickListener != null) {
                    mItemClickListener.clueClick(v, position);
                }

            }
        });


    }

    /**
     * Callback for row taps; it receives the tapped event container and the position captured when
     * the row was bound.
     */
    public interface IItemClickListener{
        void clueClick(View view, int position);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields cannot be private
     * because the binding class assigns them directly.
     */
    public class BtrViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.item_btr_line1)
        View item_btr_line1;
        @BindView(R.id.item_btr_line2)
        View item_btr_line2;
        @BindView(R.id.ll_item_event)
        LinearLayout ll_item_event;
        @BindView(R.id.item_btr_time)
        TextView item_btr_time;
        @BindView(R.id.item_btr_cname)
        TextView item_btr_cname;
        @BindView(R.id.item_btr_content)
        TextView item_btr_content;

        public BtrViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the matching row binding and fills the annotated fields
            // from itemView, which must contain every listed id.
            ButterKnife.bind(this, itemView);
        }
    }
}

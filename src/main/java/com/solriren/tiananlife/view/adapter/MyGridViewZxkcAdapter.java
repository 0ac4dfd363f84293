/*
 * Feeds a GridView with course cells, each showing an image loaded through Glide, a title and a
 * play value from the matching list entry. The constructor and updateData both keep the list
 * non-null and derive a row count for two items per row. updateData also sets the grid's height to
 * that row count times 144dp before notifying, so the height fits all rows at 144dp each. The grid
 * passed in must sit in a LinearLayout, because updateData casts its layout params to
 * LinearLayout.LayoutParams.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ESchoolBean;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MyGridViewZxkcAdapter extends BaseAdapter {
    private Context context;
    private List<ESchoolBean.DataBean.PithyCourse> pithyCourseList;
    /**
     * Number of two-column rows needed for the current list, rounded up; 0 when the list is empty.
     */
    private int ROW_NUMBER = 0;
    private GridView mGv;

    public MyGridViewZxkcAdapter(Context context, List<ESchoolBean.DataBean.PithyCourse> pithyCourseList, GridView gv) {
        this.context = context;
        this.mGv = gv;
        // Null or empty input is replaced by an empty list, so getItem and getView only ever index
        // a real list.
        if (pithyCourseList != null && pithyCourseList.size() != 0) {
            this.pithyCourseList = pithyCourseList;
            // Odd sizes round up: 5 items give 5/2 + 1 = 3 rows, while 4 items give exactly 2.
            if (pithyCourseList.size() % 2 > 0)
                ROW_NUMBER = pithyCourseList.size() / 2 + 1;
            else
                ROW_NUMBER = pithyCourseList.size() / 2;
        } else {
            this.pithyCourseList = new ArrayList<>();
            ROW_NUMBER = 0;
        }
    }

    @Override
    public int getCount() {
        if (pithyCourseList == null)
            return 0;
        else
            return pithyCourseList.size();
    }

    @Override
    public Object getItem(int position) {
        return pithyCourseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        if (convertView == null) {

            holder = new Holder();
            // With a null parent the inflater does not apply the layout attributes on the root of
            // the item XML.
            view = LayoutInflater.from(context).inflate(R.layout.eschool_pithycourse_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.tv_length = (TextView) view.findViewById(R.id.tv_length);
            holder.pithycourse_name = (TextView) view.findViewById(R.id.pithycourse_name);
            // Storing the holder as the view's tag lets a recycled convertView skip the
            // findViewById lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        // The same drawable serves as placeholder while loading and as fallback when loading
        // fails; a recycled cell gets a fresh request for its new position.
        Glide.with(context).load(pithyCourseList.get(position).getImageUrl())
                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(holder.imageView);
        holder.pithycourse_name.setText(pithyCourseList.get(position).getTitle());
        holder.tv_length.setText(pithyCourseList.get(position).getPlay());

        return view;
    }


    class Holder {
        ImageView imageView;
        TextView pithycourse_name;
        TextView tv_length;
    }

    /**
     * Replaces the list, recomputes the row count and sets the grid height before
     * notifyDataSetChanged, so the new height and new items apply together; 3 courses give 2 rows
     * and a height of dp2px(288F).
     */
    public void updateData(List<ESchoolBean.DataBean.PithyCourse> pithyCourseList) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGv.getLayoutParams();

        if (pithyCourseList != null && pithyCourseList.size() != 0) {
            this.pithyCourseList = pithyCourseList;
            if (pithyCourseList.size() % 2 > 0)
                ROW_NUMBER = pithyCourseList.size() / 2 + 1;
            else
                ROW_NUMBER = pithyCourseList.size() / 2;
        } else {
            this.pithyCourseList = new ArrayList<>();
            ROW_NUMBER = 0;
        }
        // An empty list gives 0 * 144 = 0, so the grid collapses to zero height.
        if (ROW_NUMBER == 0) {
            layoutParams.height = (int) Dp2PxUtils.dp2px(ROW_NUMBER * 144F);
        } else {
            layoutParams.height = (int) Dp2PxUtils.dp2px(ROW_NUMBER * 144F);
        }
        mGv.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }
}

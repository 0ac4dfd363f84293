/*
 * Splits a list of latest courses into pages of three and builds every page view up front, each
 * holding a vertical RecyclerView driven by its own ZxkcRVAdapter for that slice. The constructor
 * and updateData share the same paging logic. updateData also drops the old views, rebuilds the
 * list and notifies the ViewPager. The pager then just attaches, detaches and identifies these
 * prebuilt views, so the page count comes from the size of mViews.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ESchoolBean;

import java.util.ArrayList;
import java.util.List;

public class ZxkcVPAdapter extends PagerAdapter {
    private Context mContext;
    private List<ESchoolBean.DataBean.LatestCourse> mDatas;
    private List<View> mViews;
    private int mPageNum = 0;
    /**
     * Starts at -1 and changes only through setCurrentPage; nothing in this adapter reads it.
     */
    private int currentPage = -1;

    public ZxkcVPAdapter(Context pContext, List<ESchoolBean.DataBean.LatestCourse> pDatas) {
        this.mContext = pContext;
        this.mViews = new ArrayList<>();
        if (pDatas != null && pDatas.size() > 0) {
            this.mDatas = pDatas;
            // Page count is the number of items divided by three, rounded up: 7 items give (6 / 3)
            // + 1 = 3 pages, and 3 items give 1.
            this.mPageNum = ((mDatas.size() - 1) / 3) + 1;
            for (int i = 1; i <= mPageNum; i++) {
                // Inflated with no parent; the view is attached to the pager only later, in
                // instantiateItem.
                View vZxkcPage = LayoutInflater.from(mContext).inflate(R.layout.fragment_zxkc1, null, false);
                RecyclerView rvZxkc = vZxkcPage.findViewById(R.id.rv_zxkc1);
                List<ESchoolBean.DataBean.LatestCourse> mPageList = new ArrayList<>();
                for (int j = 0; j < mDatas.size(); j++) {
                    // Page i takes indices (i-1)*3 through i*3-1. For 7 items, page 3 asks for
                    // 6..8, but only index 6 exists, so the last page holds one course.
                    if (j >= ((i - 1) * 3) && j <= (i * 3 - 1))
                        mPageList.add(mDatas.get(j));
                }
                ZxkcRVAdapter mZxkcRVAdapter = new ZxkcRVAdapter(mContext, mPageList);
                rvZxkc.setLayoutManager(new LinearLayoutManager(mContext));
                rvZxkc.setAdapter(mZxkcRVAdapter);
                mViews.add(vZxkcPage);
            }
        } else {
            // Null or empty input leaves no pages, so getCount reports 0.
            this.mDatas = new ArrayList<>();
            this.mPageNum = 0;
        }

    }

    public void updateData(List<ESchoolBean.DataBean.LatestCourse> pDatas) {
        // Old page views are discarded before rebuilding, so views from the previous data are no
        // longer in mViews.
        mViews.clear();
        if (pDatas != null && pDatas.size() > 0) {
            this.mDatas = pDatas;
            this.mPageNum = ((mDatas.size() - 1) / 3) + 1;
            for (int i = 1; i <= mPageNum; i++) {
                View vZxkcPage = LayoutInflater.from(mContext).inflate(R.layout.fragment_zxkc1, null, false);
                RecyclerView rvZxkc = vZxkcPage.findViewById(R.id.rv_zxkc1);
                List<ESchoolBean.DataBean.LatestCourse> mPageList = new ArrayList<>();
                for (int j = 0; j < mDatas.size(); j++) {
                    if (j >= ((i - 1) * 3) && j <= (i * 3 - 1))
                        mPageList.add(mDatas.get(j));
                }
                ZxkcRVAdapter mZxkcRVAdapter = new ZxkcRVAdapter(mContext, mPageList);
                rvZxkc.setLayoutManager(new LinearLayoutManager(mContext));
                rvZxkc.setAdapter(mZxkcRVAdapter);
                mViews.add(vZxkcPage);
            }
        } else {
            this.mDatas = new ArrayList<>();
            this.mPageNum = 0;
        }
        // Runs after mViews is rebuilt, so the pager asks getCount and getItemPosition against the
        // new pages.
        notifyDataSetChanged();
    }

    public int getPageNum() {
        return mPageNum;
    }

    /**
     * Changes only the stored number; getCount still follows the size of mViews.
     */
    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int pageNum) {
        this.currentPage = pageNum;
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Attaches the prebuilt view for this position and returns the view itself as the page
        // key, which isViewFromObject then matches by identity.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Views removed by updateData are no longer found, so they give POSITION_NONE and the
        // pager destroys and re-creates that page; current views report their own index.
        int index = mViews.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    //    判断页卡对象和视图是否来自同一个对象
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served): gives a TagFlowLayout its tag views
// and the tags to show selected; notifyDataChanged makes the layout build them again.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }

    /** The positions shown selected the next time the tags are built (replaces the previous set). */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called with the tag's own view when the user selects it. */
    public void onSelected(int position, View view) {
    }

    /** Called with the tag's own view when the user clears its selection. */
    public void unSelected(int position, View view) {
    }

    /** Whether the tag starts selected when the tags are built. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}

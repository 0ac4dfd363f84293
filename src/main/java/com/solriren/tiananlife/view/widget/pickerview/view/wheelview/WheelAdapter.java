/*
 * Generic item source: item count, lookup by index, and index lookup of an item.
 */
package com.solriren.tiananlife.view.widget.pickerview.view.wheelview;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

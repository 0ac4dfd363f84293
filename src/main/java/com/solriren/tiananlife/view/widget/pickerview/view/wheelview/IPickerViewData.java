/*
 * Lets an implementing object supply a String through getPickerViewText.
 */
package com.solriren.tiananlife.view.widget.pickerview.view.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}

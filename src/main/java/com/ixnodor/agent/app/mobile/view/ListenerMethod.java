package com.ixnodor.agent.app.mobile.view;

import java.util.HashMap;
import java.util.Map;

/**
 * The listener methods EventProcessor records, by signature, with the code ViewHelper uses to find
 * the view among their arguments: 1-4, 8, 11, 15-17 the first argument, 5-7, 13, 14 the second,
 * 12 the RadioGroup child whose id is the second argument.
 */
public class ListenerMethod {
    public static final Map<String, Integer> eventInterfaces = new HashMap<>();

    static {
        eventInterfaces.put("onClick(Landroid/view/View;)V", 1);
        eventInterfaces.put("onLongClick(Landroid/view/View;)Z", 2);
        eventInterfaces.put("onCheckedChanged(Landroid/widget/CompoundButton;Z)V", 3);
        eventInterfaces.put("onFocusChange(Landroid/view/View;Z)V", 4);
        eventInterfaces.put("onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", 5);
        eventInterfaces.put("onItemLongClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)Z", 6);
        eventInterfaces.put("onItemSelected(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", 7);
        eventInterfaces.put("onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z", 8);
        eventInterfaces.put("onEditorAction(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z", 11);
        eventInterfaces.put("onCheckedChanged(Landroid/widget/RadioGroup;I)V", 12);
        eventInterfaces.put("onGroupClick(Landroid/widget/ExpandableListView;Landroid/view/View;IJ)Z", 13);
        eventInterfaces.put("onChildClick(Landroid/widget/ExpandableListView;Landroid/view/View;IIJ)Z", 14);
        eventInterfaces.put("onRatingChanged(Landroid/widget/RatingBar;FZ)V", 15);
        eventInterfaces.put("onProgressChanged(Landroid/widget/SeekBar;IZ)V", 16);
        eventInterfaces.put("onStopTrackingTouch(Landroid/widget/SeekBar;)V", 17);
    }
}

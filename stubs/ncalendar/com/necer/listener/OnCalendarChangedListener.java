// Stand-in for NCalendar (com.necer, not served): the selected day changed, by a tap (isClick) or by moving to
// another month / jumping to a date.
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnCalendarChangedListener {

    void onCalendarDateChanged(NDate date, boolean isClick);

    void onCalendarStateChanged(boolean isMonthSate);
}

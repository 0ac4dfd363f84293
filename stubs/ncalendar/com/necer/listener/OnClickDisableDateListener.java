// Stand-in for NCalendar (com.necer, not served): a day outside the calendar's date interval was tapped.
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnClickDisableDateListener {

    void onClickDisableDate(NDate nDate);
}

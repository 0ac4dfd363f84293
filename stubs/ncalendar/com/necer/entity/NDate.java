// Stand-in for NCalendar (com.necer, not served): a day of the calendar (joda-time LocalDate).
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {

    public LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }
}

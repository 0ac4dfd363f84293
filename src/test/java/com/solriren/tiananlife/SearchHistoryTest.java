package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solriren.tiananlife.modle.db.HistoryReportDao;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The report search's history (SearchReportActivity stores each searched name, and offers the
 * stored ones that contain what is typed), and its end when the next agent comes to Login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchHistoryTest {

    @Test
    public void namesKeptOnceOfferedByAnyPartAndDroppedWhenLoginOpens() {
        HistoryReportDao history = new HistoryReportDao(RuntimeEnvironment.getApplication());
        assertTrue(history.add("周杰"));
        assertFalse(history.add("周杰"));
        assertTrue(history.add("小周"));
        assertTrue(history.add("赵敏"));
        assertEquals(new HashSet<>(Arrays.asList("周杰", "小周")), new HashSet<>(history.findAll("周")));
        assertEquals(3, history.findAll("").size());

        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(0, history.findAll("").size());
    }
}

package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.solriren.tiananlife.view.impl.activity.attendance.AttendanceActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.AttendanceManageActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.AttendancePunchActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.AttendanceRecordActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.CompensationActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.LeaveRequestActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.LeaveRequestSubmitActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.PublicPunchActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.PublicPunchSubmitActivity;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;


/** Attendance (考勤管理) of a renewal-channel agent, opened from its Home icon as MainHandler does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AttendanceTest {
    /** The office's allowed area, as the phone's GPS reads it (the map SDK shifts it onto its own grid). */
    private static final double[] OFFICE = {30.2764, 120.1504};

    /** The agent on the attendance menu; location granted, as the user would on the permission prompt. */
    private static Host attendance() throws Exception {
        Host host = Host.agent("R0001", "Renew@1234");
        host.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.icon("考勤管理", AttendanceManageActivity.class);
        return host;
    }

    /** The text of a shown view, without the zero-width spaces. */
    private static String text(Host host, int id) {
        return ((TextView) host.view(id)).getText().toString().replace("\u200b", "");
    }

    /** The map SDK's fix where the phone is, with the address its reverse geocoding adds (AMap's servers are out of reach here). */
    private static void addressed(Host host, String district) throws Exception {
        Field latitude = host.top().getClass().getDeclaredField("latitude");
        Field longitude = host.top().getClass().getDeclaredField("longitude");
        latitude.setAccessible(true);
        longitude.setAccessible(true);
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude.getDouble(host.top()));
        fix.setLongitude(longitude.getDouble(host.top()));
        fix.setCity("杭州市");
        fix.setDistrict(district);
        fix.setAoiName("天安大厦");
        ((AMapLocationListener) host.top()).onLocationChanged(fix);
    }

    /** A finger swipes the view from right to left. */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * 0.8f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, v.getWidth() * 0.5f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, v.getWidth() * 0.2f, y, 0));
    }

    /**
     * 出勤打卡 at the office with a remark, late (the seed's day runs 09:00 to 17:30: the morning one after it began, else
     * the afternoon one before it ends); 考勤记录 shows it in the area with the late mark. Then again at once: the server
     * refuses and the button counts down.
     */
    @Test
    public void clockInShowsAsTheLastOneAndTheNextWaitsOutTheInterval() throws Exception {
        Host host = attendance();
        host.tap(R.id.ll_item1);
        host.waitFor("no clock-in yet", () -> host.top() instanceof AttendancePunchActivity && host.shows("暂无打卡记录"));
        boolean beforeWork = new SimpleDateFormat("HH:mm:ss").format(new Date()).compareTo("09:00:00") <= 0;
        host.tap(beforeWork ? R.id.ll_xw : R.id.ll_sw);
        host.waitFor("the clock-in screen", () -> host.top() instanceof AttendanceActivity);
        host.locate(OFFICE[0], OFFICE[1]);
        host.waitFor("the server's clock-in time", () -> !text(host, R.id.tv_dktimea).isEmpty());
        assertEquals("迟到", text(host, R.id.tv_dkzt));
        host.edit(R.id.rl_remarks, "拜访客户");
        addressed(host, "上城区");
        host.tap(R.id.query_historysubmit);
        host.runStartedServices();
        host.waitFor("the new clock-in on the hub", () -> host.top() instanceof AttendancePunchActivity && host.shows("迟到打卡"));
        assertEquals(beforeWork ? "下午出勤" : "上午出勤", text(host, R.id.tv_dktypea));
        assertEquals("在范围内打卡", text(host, R.id.tv_dkfw));
        assertEquals("拜访客户", text(host, R.id.tv_dkbz));
        host.tap(R.id.query_historysubmit);
        host.waitFor("today's clock-in in 考勤记录", () -> host.top() instanceof AttendanceRecordActivity && host.shows("杭州市上城区天安大厦(在范围内打卡)"));
        assertEquals(R.drawable.late, shadowOf(host.view(R.id.iv_zt).getBackground()).getCreatedFromResId());
        swipeLeft(host.view(R.id.miui10Calendar));     // next month has no clock-ins: its day shows none of today's
        host.waitFor("next month's day without entries", () -> !host.shows("杭州市上城区天安大厦(在范围内打卡)"));
        host.back();
        host.back();
        host.tap(R.id.ll_item1);
        host.waitFor("the hub again with the clock-in", () -> host.top() instanceof AttendancePunchActivity && host.shows("迟到打卡"));
        assertFalse(host.screen().contains("未打卡"));            // its entries show no state but a running countdown

        host.tap(R.id.ll_xw);
        host.waitFor("the clock-in screen", () -> host.top() instanceof AttendanceActivity);
        host.locate(OFFICE[0], OFFICE[1]);
        host.waitFor("the server's clock-in time", () -> !text(host, R.id.tv_dktimea).isEmpty());
        host.tap(R.id.query_historysubmit);
        host.runStartedServices();
        host.waitFor("the refusal", () -> "两次打卡间隔太少".equals(host.toast()));
        host.waitFor("the countdown", () -> text(host, R.id.query_historysubmit).matches("[1-5]?[0-9]s"));
    }

    /** Blocked where the first fix is outside; with the first fix at the office (the user walked there) and the phone then outside, the hub shows it out of the area. */
    @Test
    public void clockInOutsideTheAreaIsBlocked() throws Exception {
        Host host = attendance();
        host.tap(R.id.ll_item1);
        host.tap(R.id.ll_qt);
        host.waitFor("the clock-in screen", () -> host.top() instanceof AttendanceActivity);
        host.locate(OFFICE[0] + 0.05, OFFICE[1]);
        host.waitFor("out of range", () -> host.shows("不在范围内"));
        host.tap(R.id.query_historysubmit);
        assertEquals("当前位置不在打卡范围内，请核实后再进行打卡操作。", host.toast());
        host.locate(OFFICE[0], OFFICE[1]);
        host.back();
        host.waitFor("still no clock-in", () -> host.top() instanceof AttendancePunchActivity && host.shows("暂无打卡记录"));

        host.tap(R.id.ll_qt);
        host.waitFor("the clock-in screen", () -> host.top() instanceof AttendanceActivity);
        host.locate(OFFICE[0], OFFICE[1]);
        host.waitFor("the server's clock-in time", () -> !text(host, R.id.tv_dktimea).isEmpty());
        host.locate(OFFICE[0] + 0.05, OFFICE[1]);
        addressed(host, "西湖区");
        host.tap(R.id.query_historysubmit);
        host.runStartedServices();
        host.waitFor("the new clock-in on the hub", () -> host.top() instanceof AttendancePunchActivity && host.shows("异常打卡"));
        assertEquals("未在范围内打卡", text(host, R.id.tv_dkfw));
    }

    /** 公出打卡 5 km from the office: the new one shows as 异常打卡, and in 考勤记录 out of the area, as the submit screen said. */
    @Test
    public void publicPunchShowsAsTheLastOne() throws Exception {
        Host host = attendance();
        host.tap(R.id.ll_item2);
        host.waitFor("the last field clock-in", () -> host.top() instanceof PublicPunchActivity && host.shows("其它公出"));
        host.tap(R.id.positioning);
        host.waitFor("the submit screen", () -> host.top() instanceof PublicPunchSubmitActivity);
        android.view.View add = ((android.view.ViewGroup) host.view(R.id.recycler)).getChildAt(0);
        assertEquals(add.getHeight(), add.findViewById(R.id.fiv).getHeight());   // the photos' add tile is its add mark, nothing blank under it
        host.pickPicture(R.id.fiv);                              // three shots fill the photos (3 at most): the camera hands back the earlier ones with the new one
        host.waitForToast("上传成功");
        ArrayList<LocalMedia> shots = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            LocalMedia shot = new LocalMedia();
            shot.setRealPath(new File(host.top().getCacheDir(), "gallery.jpg").getPath());
            shots.add(shot);
            if (n == 1) continue;
            ShadowToast.reset();
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(shots));
            host.waitForToast("上传成功");
        }
        RecyclerView photos = (RecyclerView) host.view(R.id.recycler);
        int[] announced = {photos.getAdapter().getItemCount()};   // the grid's count as the adapter tells it: removals and insertions
        photos.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                announced[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                announced[0] += count;
            }
        });
        photos.getChildAt(0).findViewById(R.id.ll_del).performClick();   // one of three deleted: the two left and the add tile again
        host.sync();
        assertEquals(photos.getAdapter().getItemCount(), announced[0]);
        host.locate(OFFICE[0] + 0.05, OFFICE[1]);
        host.tap(R.id.rl_type);
        host.tap("下午公出");
        host.waitFor("the server's clock-in time and range", () -> !text(host, R.id.tv_dktimea).isEmpty() && host.shows("不在范围内"));
        addressed(host, "西湖区");
        host.tap(R.id.query_historysubmit);
        host.runStartedServices();
        host.waitFor("the new one on the day view", () -> host.top() instanceof PublicPunchActivity && host.shows("下午公出"));
        assertEquals("异常打卡", text(host, R.id.tv_dkzt));
        host.tap(R.id.query_historysubmit);
        host.waitFor("today's field clock-in in 考勤记录", () -> host.top() instanceof AttendanceRecordActivity && host.shows("杭州市西湖区天安大厦(未在范围内打卡)"));
        assertTrue(host.view(R.id.miui10Calendar).getParent().getParent() instanceof NestedScrollView);   // records and calendar scroll as one on a small screen
    }

    /** A leave request (then in the attendance record), a make-up request: each shows as the latest, under review; make-ups count against the month's quota. */
    @Test
    public void leaveAndMakeUpRequestsShowAsTheLatest() throws Exception {
        Host host = attendance();
        host.tap(R.id.ll_item3);
        host.waitFor("the last leave", () -> host.top() instanceof LeaveRequestActivity && host.shows("通过"));
        host.tap(R.id.btn_submit_sq);
        host.waitFor("the leave form", () -> host.top() instanceof LeaveRequestSubmitActivity);
        host.tap(R.id.ll_radio);
        host.tap(R.id.rl_start);
        host.tap("确定");
        host.tap(R.id.rl_end);
        host.tap("确定");
        String end = text(host, R.id.tv_dkendtime);
        host.tap(R.id.rl_end);                          // an end a year before the start is refused: the shown end stays the one sent
        WheelView year = (WheelView) host.view(R.id.year);
        year.setCurrentItem(year.getCurrentItem() - 1);
        host.tap("确定");
        assertEquals("结束时间不得小于开始时间", host.toast());
        host.type(R.id.tv_num, "1");
        host.type(R.id.tv_dkspyj, "参加培训");
        host.tap(R.id.btn_submit_sq);
        host.waitFor("the new leave", () -> host.top() instanceof LeaveRequestActivity && host.shows("审核中"));
        assertEquals("参加培训", text(host, R.id.tv_dksy));
        assertEquals(end, text(host, R.id.tv_dkdatea).split("\n")[1]);   // start and end, a line each
        assertEquals("公务", text(host, R.id.tv_dktypea));
        host.tap(R.id.btn_submit_cx);
        host.waitFor("today's leave in the attendance record", () -> host.top() instanceof AttendanceRecordActivity
                && host.shows("请假") && host.shows("参加培训") && host.shows("1天"));
        host.back();
        host.back();

        host.tap(R.id.ll_item4);
        host.waitFor("the last make-up, refused", () -> host.top() instanceof CompensationActivity && host.shows("拒绝"));
        host.tap(R.id.btn_submit_sq);
        host.waitFor("the quota left", () -> host.shows("每人每月只能补勤2次"));
        host.tap(R.id.ll_radiobq);
        host.tap(R.id.rl_start);
        host.tap("确定");
        host.type(R.id.tv_dkspyj, "系统故障");
        host.tap(R.id.btn_submit_sq);
        host.waitFor("the new make-up", () -> host.top() instanceof CompensationActivity && host.shows("审核中"));
        assertEquals("上午出勤", text(host, R.id.tv_dktypea));
        host.tap(R.id.btn_submit_sq);
        host.waitFor("one make-up less", () -> host.shows("每人每月只能补勤1次"));
    }
}

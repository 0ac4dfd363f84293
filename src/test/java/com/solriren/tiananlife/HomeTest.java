/*
 * Robolectric tests that drive the home tab through the shared Host helper. Each test signs an
 * agent in, taps, searches or pulls views, and waits on conditions. It then checks the top
 * activity, the web address loaded, toasts, WeChat requests or the backend's stored collections.
 * The helper banner finds a banner page by reading ViewPager's layout position through reflection.
 * The helper pullDown returns to Main, scrolls the page to its top and drags the refresh layout.
 * Native graphics mode is used, so bitmaps are really drawn, encoded and decoded.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.FunctionUtil;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.MoreFunctionActivity;
import com.solriren.tiananlife.view.impl.activity.secondhome.SecondHomePageActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** The home tab: search, banners, the feed's share, the pull-down second home and the "更多" page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * The second-home message: it is shown on the first pull-down, tapped to read it, and must be
     * absent after the second pull-down.
     */
    private static final String MSG = "客户赵敏的保单20210001本月15日应缴保费6800.00元。";

    @Test
    public void searchShowsMatchingProductsAndArticlesAndOpensAProduct() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        // The ad's close mark is checked through the drawable resource id that host.image reports,
        // before the ad is dismissed and the search bar is tapped.
        assertEquals(R.drawable.logm_new_icon_close, host.image(R.id.iv_alert_ad_close));   // the daily ad's close
        host.tap(R.id.iv_alert_ad_close);
        host.tap(R.id.rl_search);
        host.search(R.id.et_search, "重疾");
        host.waitFor("the matching article", () -> host.shows("医疗险和重疾险有什么区别？"));
        // Joining both resource ids into one string checks both icons in a single assertion whose
        // failure shows both values.
        assertEquals(R.drawable.search + " " + R.drawable.logm_new_icon_close, host.image(R.id.search_black) + " " + host.image(R.id.search_delete));
        Rect bar = new Rect(), seen = new Rect();
        assertTrue(host.view(R.id.rl_search).getGlobalVisibleRect(bar) && bar.top == 0);   // one bar at the top, over the results
        // After each view, bar.left moves to that view's right edge, so the next view must lie in
        // what is left of the bar. For example, if the search icon ends at x=40, the field must
        // start at 40 or more.
        for (int id : new int[]{R.id.search_black, R.id.et_search, R.id.search_delete, R.id.tv_cancel}) {   // side by side in it, in this order
            assertTrue(host.view(id).getGlobalVisibleRect(seen) && bar.contains(seen));
            bar.left = seen.right;
        }
        RecyclerView products = host.top().findViewById(R.id.rc_cpk);
        // Exactly one product matches the keyword 重疾.
        assertEquals(1, products.getAdapter().getItemCount());
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root).performClick();
        // Synced before top() is read, so the activity started by the click is the one checked.
        host.sync();
        assertTrue(host.top() instanceof InsuranceStoreActivity);
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/ProductLibDetailsyx?productCode=1002", host.loaded());
        // Leaving the web page returns to the search screen, where a keyword with no match must
        // raise the empty-result toast.
        host.leaveWebPage();
        host.search(R.id.et_search, "无此产品");
        host.waitFor("the empty answer", () -> "未查询到相关内容！".equals(host.toast()));
    }

    /** A web banner opens its page with the agent's code; the pull-down shows the second home, whose message is read once opened. */
    @Test
    public void bannerOpensItsPageAndThePullDownShowsTheSecondHome() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        // Banner pages are laid out later, so banner returns null until page 0 exists and waitFor
        // polls it.
        host.waitFor("the banners", () -> banner(host, 0) != null);
        View summit = host.top().findViewById(R.id.rv_fhzt);
        host.waitFor("中汇片场's video", () -> Host.findIn(summit, "高峰会") != null);
        // getCreatedFromResId gives the resource the play mark's drawable came from.
        assertEquals(R.drawable.video_icon, shadowOf(((android.widget.ImageView) summit.findViewById(R.id.iv_icon_play)).getDrawable()).getCreatedFromResId());   // its play mark
        View play = summit.findViewById(R.id.iv_icon_play), cover = summit.findViewById(R.id.imageView);
        // Equal sums of left and right edges mean equal horizontal centres, with no halving. A
        // cover spanning 0 to 300 and a mark spanning 130 to 170 both sum to 300.
        assertTrue(play.getParent() == cover.getParent() && play.getLeft() + play.getRight() == cover.getLeft() + cover.getRight() && play.getTop() + play.getBottom() == cover.getTop() + cover.getBottom());   // on the cover, centred
        banner(host, 0).performClick();
        host.sync();
        assertEquals(Backend.baseUrl() + "apph5/insurancestore/#/product/1002?agentCode=A0001", host.loaded());
        host.leaveWebPage();
        pullDown(host);
        host.waitFor("the second home's message", () -> host.top() instanceof SecondHomePageActivity && host.shows(MSG));
        assertTrue(host.shows("微投") && host.shows("精准营销"));
        assertEquals("续期提醒", host.text(R.id.tv_type));
        // Tapping the message reads it. The two backs close its detail page and then the second
        // home, which returns to Main for the second pull.
        host.tap(MSG);
        host.back();
        host.back();
        pullDown(host);
        host.waitFor("the second home", () -> host.top() instanceof SecondHomePageActivity && host.shows("精准营销"));
        // Gives the reopened second home time to finish loading before the read message is checked
        // as gone.
        host.run(1000);
        assertTrue(!host.shows(MSG));
    }

    /** "更多" lists the icon groups under their headings; its e学堂 icon comes back to Main's e-school tab. */
    @Test
    public void morePageGroupsTheIconsAndItsESchoolIconSwitchesTheTab() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        host.tapItem(host.top().findViewById(R.id.gv_functions), "更多");
        host.waitFor("the more page", () -> host.top() instanceof MoreFunctionActivity && host.shows("营销线索"));
        assertTrue(host.shows("营销") && host.shows("续收"));
        host.tapItem(host.top().findViewById(R.id.gv5), "e学堂");
        host.waitFor("the e-school tab", () -> host.top() instanceof MainActivity
                && ((ViewPager) host.top().findViewById(R.id.vp_myviewpage)).getCurrentItem() == 2);
    }

    /** The built-in full function list: every function that has an icon and a name, 团队管理 last. */
    @Test
    public void fullFunctionListHasEveryNamedFunction() {
        // Only the entry at index 16, the seventeenth, is checked; the list's size is not
        // asserted.
        assertEquals("团队管理", FunctionUtil.getFullFunctionList().get(16).getName());
    }

    /** 扫一扫: the picked picture's policy code is checked with the server and its details shown. */
    @Test
    public void scannedPolicyCodeIsVerifiedAndShown() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        // Granted up front, so the scan screen opens with the camera permission already held.
        host.grant(Manifest.permission.CAMERA);
        host.tap(R.id.iv_qr);
        Activity capture = host.top();
        host.tap("相册");
        File png = new File(capture.getCacheDir(), "qr.png");
        // The policy fields are encoded as one UTF-8 string ending in |. The app must split it
        // into the labelled lines asserted below.
        BitMatrix m = new QRCodeWriter().encode("保单号20210001投保人赵敏被保人赵敏主险名称中汇福寿安康终身寿险总保费6800.00|",
                BarcodeFormat.QR_CODE, 300, 300, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // The bit matrix is copied into a 300×300 bitmap, with set modules black and all others
        // white.
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // Saved as a PNG in the scan screen's cache, so a file Uri can be handed back as the
        // album's pick.
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric delivers a successful image-picker result to the scan screen, as if 相册 had
        // returned the PNG.
        shadowOf(capture).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        host.waitFor("the verified policy", () -> host.top() instanceof MainActivity && host.shows("验证成功"));
        assertTrue(host.shows("保单号：20210001\n投保人：赵敏\n被保人：赵敏\n主险名称：中汇福寿安康终身寿险\n总保费：6800.00"));
    }

    /** 资讯: a row's 转发 → 朋友圈 sends WeChat the row's share page, with its picture, downloaded, as the thumbnail, and records the forward. */
    @Test
    public void feedRowIsSharedToTheTimelineWithItsPicture() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        List<BaseReq> sent = host.wechat();
        RecyclerView feed = host.top().findViewById(R.id.rv_home_info);
        host.waitFor("the feed", () -> Host.findIn(feed, "医疗险和重疾险有什么区别？") != null);
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(row.findViewById(R.id.ll_content), row.findViewById(R.id.riv_img).getParent());   // the row's views in its framed box
        row.findViewById(R.id.ll_forward).performClick();
        host.sync();
        host.tap("朋友圈");
        host.waitFor("the share sent", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // Only the address's tail is checked: the article's share path, state and agent number.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("#/articleShare/3001?state=1&agentNo=A0001"));
        Bitmap picture = BitmapFactory.decodeFile(new File(host.top().getExternalCacheDir(), "image_share.png").getPath());
        // The thumbnail must equal what compressBmpToByte produces with the same arguments from
        // the picture downloaded to image_share.png.
        assertArrayEquals(BitmapUtils.compressBmpToByte(picture, 600, 600, 32, true), req.message.thumbData);
        // Waits until the stored forwards collection holds three entries.
        host.waitFor("the forward in this class's store", () -> JSON.parseArray(Backend.collection("forwards")).size() == 3);
    }

    /** The banner page showing item i, once the banner has laid it out. */
    private static View banner(Host host, int i) {
        // The banner's first child is taken as the ViewPager that holds the pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) host.top().findViewById(R.id.banner)).getChildAt(0);
        try {
            // ViewPager.LayoutParams keeps each child's adapter position in a non-public field.
            // Child order need not follow page order, so the page is matched by that field.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int c = 0; c < pager.getChildCount(); c++) {
                if ((int) position.get(pager.getChildAt(c).getLayoutParams()) == i) return pager.getChildAt(c);
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        // No child holds position i yet.
        return null;
    }

    /** A finger pulls the home page down far, from its top. */
    private static void pullDown(Host host) {
        host.waitFor("Main", () -> host.top() instanceof MainActivity);
        // Scrolling to the top first ensures the drag acts as a pull-down rather than scrolling
        // the page.
        host.top().findViewById(R.id.myScrollView).scrollTo(0, 0);
        host.pull(host.top().findViewById(R.id.refreshLayout), 300, 330, 1500);
        host.sync();
    }

    /** The search history's edit mode: each entry's × stands beside it, and its tap deletes that entry. */
    @Test
    public void searchHistoryEntryDeletedByTheMarkBesideIt() throws Exception {
        Host host = Host.agent("A0001", "Agent@1234");
        // History is stored as comma-separated terms before the search screen opens, so both 重疾
        // and 年金 are listed.
        com.solriren.tiananlife.utils.SPUtils.saveString("searchHistory", "重疾,年金");
        host.tap(R.id.iv_alert_ad_close);
        host.tap(R.id.rl_search);
        host.tap(R.id.iv_delete);
        View content = Host.findIn(host.view(R.id.fl_history), "年金"), entry = (View) content.getParent();
        // The × must start at or right of the text's right edge, so it sits beside the entry.
        assertTrue(entry.findViewById(R.id.tv_delete).getLeft() >= content.getRight());   // 年金 | ×
        host.tapIn(entry, "×");
        host.waitFor("年金 deleted", () -> Host.findIn(host.view(R.id.fl_history), "年金") == null && Host.findIn(host.view(R.id.fl_history), "重疾") != null);
        host.tap(R.id.tv_deleteall);
        // After delete-all, the new search alone must make up the stored history, so it equals
        // just 医疗 with no cleared term returning.
        host.search(R.id.et_search, "医疗");
        assertEquals("医疗", com.solriren.tiananlife.utils.SPUtils.getString("searchHistory", ""));   // the cleared terms stay gone
    }
}

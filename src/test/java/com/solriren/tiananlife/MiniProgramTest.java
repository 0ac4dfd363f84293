package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.solriren.tiananlife.view.impl.activity.Interactplatform.ActivityFactoryActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.menq.SettingActivity;
import com.solriren.tiananlife.view.impl.activity.miniprogram.MPManageConfigActivity;
import com.solriren.tiananlife.view.impl.activity.miniprogram.MPManagePreView2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

/** The agent's mini-program card (中汇e站) and the WeChat binding; this phone has no WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {

    /** Me → 设置: re-binding WeChat takes the not-installed path; the card is loaded, saved, reloaded and previewed. */
    @Test
    public void cardIsSavedAndPreviewedAndRebindingNeedsWeChat() throws IOException {
        Host host = Host.agent("A0001", "Agent@1234");
        host.tab(3);
        host.tap(R.id.iv_wq_setting);
        host.waitFor("settings with the bind state", () -> host.top() instanceof SettingActivity && host.shows("去换绑"));
        assertEquals(host.view(R.id.ll_bindwx), host.view(R.id.tv_bind_state).getParent());      // in 绑定微信's row
        assertEquals(host.view(R.id.ll_mpconfig), host.view(R.id.tv_config_state).getParent());  // 已配置 in 小程序配置's
        host.tap("绑定微信");
        host.waitFor("the re-bind question", () -> host.shows("您已绑定微信，确认要去换绑？"));
        host.tap("去换绑");
        assertEquals("请先安装微信", host.toast());

        host.tap("小程序配置");
        host.waitFor("the card from the server", () -> host.top() instanceof MPManageConfigActivity && host.shows("138-0000-0001"));
        assertTrue(host.shows("张伟") && host.shows("业务主任"));
        assertEquals(R.drawable.back_black, host.image(R.id.iv_back));
        host.type(R.id.et_profile, "十年经验，值得信赖");
        host.tap("保存");
        host.waitFor("the save", () -> "保存成功".equals(host.toast()));
        host.back();
        host.tap("小程序配置");
        host.waitFor("the saved introduction", () -> host.top() instanceof MPManageConfigActivity && "十年经验，值得信赖".equals(host.text(R.id.et_profile)));
        host.tap("预览");
        host.waitFor("the preview", () -> host.top() instanceof MPManagePreView2Activity);
        assertEquals(R.drawable.back_black, host.image(R.id.iv_back));
        assertTrue(host.shows("张伟") && host.shows("入司" + (java.time.Year.now().getValue() - 2018) + "年") && host.shows("十年经验，值得信赖"));
        View title2 = host.top().findViewById(R.id.tv_title2);
        assertTrue(title2.getLeft() >= ((View) title2.getParent()).findViewById(R.id.iv_img).getRight());   // a product's titles beside its picture, in the row's 105 dp
        android.view.ViewGroup tags = (android.view.ViewGroup) host.view(R.id.fl_tag);
        assertEquals(tags.getChildAt(0).getTop(), tags.getChildAt(1).getTop());   // her impression tags side by side
        host.tap(R.id.ll_wechat);
        assertEquals(host.view(R.id.dlg_ll_content), host.view(R.id.roundImageView).getParent());   // 微信二维码's picture in the dialog's content
        assertTrue(host.view(R.id.tv_title_dialog).getWidth() > host.view(R.id.roundImageView).getWidth());   // the dialog wider than the picture: its title and 我知道了 whole
    }

    /** Home's 小程序配置 for an agent without a bound WeChat: asked to bind first, and binding needs the WeChat app; settings tell his card is not set up. */
    @Test
    public void unboundAgentIsAskedToBindFirst() throws IOException {
        Host host = Host.agent("A0002", "Agent@2345");
        host.icon("小程序配置", MainActivity.class);
        host.waitFor("the bind question", () -> host.shows("绑定微信后，方可使用"));
        host.tap("去绑定");
        assertEquals("请先安装微信", host.toast());
        assertTrue(host.top() instanceof MainActivity);
        host.tab(3);
        host.tap(R.id.iv_wq_setting);
        host.waitFor("settings: no card saved yet", () -> host.top() instanceof SettingActivity && host.shows("去配置"));
    }

    /** Home's 活动工厂 without a card: set it up first; saving needs the WeChat QR code, picked from the gallery and uploaded. */
    @Test
    public void cardIsSetUpForTheActivityFactory() throws Exception {
        Host host = Host.withHomeData("A0003", "Agent@3456");
        host.tap(R.id.rl_act_factory);
        host.waitFor("the set-up prompt", () -> host.shows("请您先进行小程序配置"));
        host.tap("去配置");
        host.waitFor("his card", () -> host.top() instanceof MPManageConfigActivity && host.shows("王强"));
        host.tap("保存");
        assertEquals("请录入微信二维码", host.toast());

        pickQrCode(host);
        host.waitFor("the uploaded QR code", () -> host.top().findViewById(R.id.rl_agent_qrCode).getVisibility() == View.VISIBLE);
        host.tap("保存");
        host.waitFor("the save", () -> "保存成功".equals(host.toast()));
        host.back();
        host.tap(R.id.rl_act_factory);
        host.waitFor("the factory itself", () -> host.top() instanceof ActivityFactoryActivity);
    }

    /** The device's part: the gallery hands a picture, the crop app writes its square where the screen asked. */
    private static void pickQrCode(Host host) throws Exception {
        host.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap(R.id.rl_add_agent_qrCode);
        host.tap("从相册选择");
        Activity card = host.top();
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(card, MPManageConfigActivity.CODE_OPEN_PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Uri out = shadowOf(card).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(new File(card.getExternalCacheDir(), "images"), out.getLastPathSegment()));
        host.sync();
        result.invoke(card, MPManageConfigActivity.CODE_CROP, Activity.RESULT_OK, new Intent());
        host.sync();
    }
}

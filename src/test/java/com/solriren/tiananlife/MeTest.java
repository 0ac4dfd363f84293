/*
 * Robolectric tests of the Me tab for agent A0001, each driving the screens through Host and
 * checking visible text, drawables, toasts, the SPUtils preferences and the Backend's stored JSON
 * collections. The avatar and feedback tests play the device's part themselves. receiveResult
 * delivers a gallery pick that matches album(), with a JPEG made by picture(). For the avatar, the
 * crop request's EXTRA_OUTPUT address is resolved by fileOf and written before the crop result is
 * delivered. Storage permission is granted before the picture chooser is opened.
 */
package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.UpdateAppActivity;
import com.solriren.tiananlife.view.impl.activity.other.FeedbackActivity;
import com.solriren.tiananlife.view.impl.activity.other.PersonalInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import backend.Backend;

/** The Me tab, its settings, help and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /** The figures stay masked until the eye is tapped; 全部订单 opens the order centre; the settings' 检查更新 offers a newer version; logging out there brings back the logged-out card. */
    @Test
    public void meRevealsTheFiguresAndLogsOutFromTheSettings() throws Exception {
        // Every scenario here starts from the same agent session, so the Me tab's counts and the
        // stored agent record belong to A0001.
        Host host = Host.agent("A0001", "Agent@1234");
        host.tab(3);
        // The pending-count text only appears once the agent's data has loaded, so waiting on it
        // is stricter than just switching to tab 3.
        host.waitFor("the agent's Me", () -> host.shows("2个待提交"));
        TextView fyc = (TextView) host.view(R.id.tv_wq_yj_fyc);
        assertEquals("***", fyc.getText().toString());
        host.tap(R.id.iv_wq_eye);
        // The pattern needs digits, a dot and exactly two decimals, e.g. "1234.50"; the message
        // argument prints the actual text if it fails.
        assertTrue(fyc.getText().toString(), fyc.getText().toString().matches("\\d+\\.\\d\\d"));
        // The eye toggles, so a second tap masks the figure again.
        host.tap(R.id.iv_wq_eye);
        assertEquals("***", fyc.getText().toString());
        host.tap("全部订单");
        assertTrue(host.top() instanceof InsureActivity);
        // The time query value changes between runs, so only the prefix up to "time=" is compared.
        assertTrue(host.loaded().startsWith(Backend.baseUrl() + "apph5/insurancestore/#/orderCenter?time="));
        host.top().finish();
        // The order centre is finished and the main thread synced before the settings icon is
        // tapped, so that tap lands on the Me screen again.
        host.sync();
        host.tap(R.id.iv_wq_setting);
        assertEquals(host.view(R.id.ll_update), host.view(R.id.tv_version).getParent());   // the version in 检查更新's row
        assertTrue(host.view(R.id.tv_logout).getTop() >= host.view(R.id.ll_update).getBottom());   // 退出登录 under the last row
        // Robolectric's package info for this app is edited so that the installed versionName
        // reads 0.9; this must happen before 检查更新 is tapped.
        shadowOf(host.top().getPackageManager()).getInternalMutablePackageInfo(host.top().getPackageName()).versionName = "0.9";
        host.tap("检查更新");                                  // the phone holds an older version
        host.waitFor("the update offered", () -> host.top() instanceof UpdateAppActivity && host.shows("更新内容"));
        host.back();
        host.tap("退出登录");
        host.tap("退出登录");            // the confirm button of the bottom sheet
        host.waitFor("the logged-out Me", () -> host.top() instanceof MainActivity && host.shows("登录 / 注册"));
        // Logging out has to clear the "login" flag; the false default means a removed key passes
        // too.
        assertFalse(SPUtils.getBoolean("login", false));
    }

    /** The profile's new avatar: picked in the gallery, cropped by the crop app, uploaded and saved as the agent's. */
    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // Same agent as the first test, so the profile shows A0001's branch.
        Host host = Host.agent("A0001", "Agent@1234");
        host.tab(3);
        host.waitFor("the agent's Me", () -> host.shows("2个待提交"));
        host.tap(R.id.rl_wq_head);
        host.waitFor("the profile", () -> host.top() instanceof PersonalInformationActivity && host.shows("杭州中心支公司"));
        assertEquals(R.drawable.back_black, host.image(R.id.iv_back));
        Activity profile = host.top();
        // Granted before the head row is tapped, so the chooser's 从相册选择 leads straight to the
        // gallery request.
        host.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap(R.id.fl_head);
        host.tap("从相册选择");
        // receiveResult finds the started-for-result intent equal to album() and hands its request
        // code to onActivityResult with this file URI.
        shadowOf(profile).receiveResult(album(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(profile))));
        // Taking the next started request removes the crop intent from the queue; its EXTRA_OUTPUT
        // is where the screen will read the crop from.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;     // the crop app writes its output
        try (OutputStream out = new FileOutputStream(fileOf(profile, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            // A 30×30 JPEG at quality 90 serves as the crop's output.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result carries an empty intent, because the picture is already in the output
        // file.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The avatar preference takes an upload address under the backend's files/upload/ path
        // only after the upload has finished.
        host.waitFor("the saved avatar", () -> SPUtils.getString("avatar", "").startsWith(Backend.baseUrl() + "files/upload/"));
        // Picks A0001 from the agents collection; get() throws if no record has that agentCode.
        String saved = JSON.parseArray(Backend.collection("agents")).stream().map(a -> (JSONObject) a)
                .filter(a -> "A0001".equals(a.getString("agentCode"))).findFirst().get().getString("avatar");
        // The stored value keeps "{base}" where the base URL goes, so it matches the preference
        // only after the substitution.
        assertEquals(SPUtils.getString("avatar", ""), saved.replace("{base}", Backend.baseUrl()));
    }

    /** The file behind one of the app's file-provider addresses (its roots: res/xml/file_paths.xml). */
    private static File fileOf(Context c, Uri uri) {
        List<String> seg = uri.getPathSegments();
        // Any first segment other than "external" or "cache" maps to the files directory.
        File root = "external".equals(seg.get(0)) ? Environment.getExternalStorageDirectory()
                : "cache".equals(seg.get(0)) ? c.getCacheDir() : c.getFilesDir();
        return new File(root, TextUtils.join("/", seg.subList(1, seg.size())));
    }

    private static Intent album() {
        // Action, data and type must equal the pick intent the screen started, or receiveResult
        // finds no matching request.
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    /** A picture in the gallery. */
    private static File picture(Activity a) throws Exception {
        // Always the same cache file, overwritten by each call, with a 40×30 bitmap.
        File picture = new File(a.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** Help → feedback: a short text is refused; a picture from the gallery is uploaded and sent with the text and type. */
    @Test
    public void feedbackWantsTenCharactersAndIsSentWithItsPicture() throws Exception {
        // Before the feedback form, the settings' 关于我们 and 修改密码 screens are each opened, checked
        // for the dark back icon and closed.
        Host host = Host.agent("A0001", "Agent@1234");
        host.tab(3);
        host.tap(R.id.iv_wq_setting);
        for (String screen : new String[] {"关于我们", "修改密码"}) {
            host.tap(screen);
            // The screen name as the message tells which of the two failed.
            assertEquals(screen, R.drawable.back_black, host.image(R.id.iv_back));
            host.back();
        }
        host.tap("帮助与反馈");
        host.tap("意见反馈");
        Activity feedback = host.top();
        assertTrue(feedback instanceof FeedbackActivity);
        assertEquals(R.drawable.back_black, host.image(R.id.iv_back));
        // The type is chosen before submitting; it is stored as issue "product_advice", checked at
        // the end.
        host.tap("产品建议");
        // Three characters, below the ten the form requires, so 提交 is refused with a toast.
        host.type(R.id.et_body, "太短了");
        host.tap("提交");
        assertEquals("请输入不少于10个字的描述", host.toast());

        host.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap(R.id.img_body1);
        host.tap("从相册选择");
        shadowOf(feedback).receiveResult(album(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(feedback))));
        // The picture counter reads "1" once the first picture has been uploaded.
        host.waitFor("the uploaded picture", () -> "1".equals(((TextView) host.view(R.id.tv_pic_num)).getText().toString()));

        // Seventeen characters, enough to pass the ten-character rule.
        host.type(R.id.et_body, "客户列表筛选后希望能记住上次的条件");
        host.tap("提交");
        // Both the success toast and the form closing are required before the stored record is
        // read.
        host.waitFor("the sent feedback", () -> "提交成功".equals(host.toast()) && host.top() != feedback);
        // Reads the first record of the feedback collection.
        JSONObject sent = JSON.parseArray(Backend.collection("feedback")).getJSONObject(0);
        assertEquals("product_advice", sent.getString("issue"));
        assertEquals("客户列表筛选后希望能记住上次的条件", sent.getString("description"));
        // A non-empty images field shows the uploaded picture went along with the text.
        assertFalse(sent.getString("images").isEmpty());
    }
}

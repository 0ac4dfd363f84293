/*
 * Shows a numbered list of liveness actions and then lets the user take a face photo, which
 * becomes the screen's result. initBodyView builds the tip text from a copy of the configured
 * action list and wires the start button to takeFacePhoto. That method opens the camera through
 * PictureSelector, compresses the last shot into a new cache file, encodes it as Base64 and
 * finishes with RESULT_OK.
 */
package com.solriren.tiananlife.view.impl.activity.faceliveness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ImageUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 刷脸：按 ExampleApplication.livenessList（isLivenessRandom 时打乱顺序）提示动作，拍摄人脸照片，
 * 以 RESULT_OK 返回，extra "data" = {人脸图片Base64, 可见光白图Base64, 视频Base64}（后两项为空串）。
 */
public class FaceLivenessExpActivity extends BaseTitleActivity {

    @Override
    protected String getTitleName() {
        return "人脸识别";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_face_liveness_exp;
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Copies the static list so that shuffling reorders only this screen's steps and never
        // ExampleApplication.livenessList itself.
        List<LivenessTypeEnum> actions = new ArrayList<>(ExampleApplication.livenessList);
        if (ExampleApplication.isLivenessRandom) {
            Collections.shuffle(actions);
        }
        StringBuilder tips = new StringBuilder("请正对手机，依次完成以下动作：");
        // Steps are numbered from 1: with the two actions Eye then Mouth, the text gets the lines
        // "1. 眨眨眼" and "2. 张张嘴".
        for (int i = 0; i < actions.size(); i++) {
            tips.append("\n").append(i + 1).append(". ").append(getActionTip(actions.get(i)));
        }
        ((TextView) bodyView.findViewById(R.id.tv_liveness_tips)).setText(tips.toString());
        bodyView.findViewById(R.id.btn_liveness_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The view and this listener's class and method descriptors go to
                // EventProcessor.monitorListener before the camera opens.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/faceliveness/FaceLivenessExpActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                takeFacePhoto();
            }
        });
    }

    private String getActionTip(LivenessTypeEnum type) {
        // Any enum value without its own case falls through to the default tip.
        switch (type) {
            case Eye:
                return "眨眨眼";
            case Mouth:
                return "张张嘴";
            case HeadUp:
                return "缓慢抬头";
            case HeadDown:
                return "缓慢低头";
            case HeadLeft:
                return "向左缓慢转头";
            case HeadRight:
                return "向右缓慢转头";
            default:
                return "摇摇头";
        }
    }

    private void takeFacePhoto() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // An empty or missing selection returns without setting a result, and the screen
                // stays open.
                if (result == null || result.isEmpty()) {
                    return;
                }
                // The millisecond timestamp gives each capture its own file name in the external
                // cache directory.
                File file = new File(getExternalCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
                // Only the last returned item is compressed. If compression fails, a toast is
                // shown and the screen stays open, so the caller gets no result until a later
                // capture succeeds.
                if (!BitmapUtils.compressImgFileAndSave(result.get(result.size() - 1).getRealPath(), file.getAbsolutePath(), 300)) {
                    MyToast.show("压缩图片失败");
                    return;
                }
                String imgBase64 = ImageUtil.imageToBase64(file.getAbsolutePath());
                Intent intent = new Intent();
                intent.putExtra("data", new String[]{imgBase64, "", ""});
                // setResult is called before finish so that the result is delivered when the
                // activity closes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            // Cancelling the camera does nothing, so the user stays on the tips screen and can
            // start again.
            @Override
            public void onCancel() {
            }
        });
    }
}

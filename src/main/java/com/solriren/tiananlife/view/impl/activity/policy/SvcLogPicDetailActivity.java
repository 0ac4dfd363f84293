/*
 * Shows pictures whose URLs arrive as one comma-separated intent extra, stacked vertically at full
 * screen width with each height set from the image's aspect ratio, plus a row of tags and an
 * optional verify-result line. open packs the three extras, and initBodyView reads them back when
 * the base activity builds the body. Each picture is first loaded as a bitmap to size its
 * ImageView and then shown; tapping any picture opens a preview of the whole set starting at that
 * picture.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicDetailTagAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SvcLogPicDetailActivity extends BaseTitleActivity {

    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;           // 图片父布局
    @BindView(R.id.tfl_pic_tag)
    TagFlowLayout tfl_pic_tag;
    private List<String> mTagList;  // 标签集合
    private SvcLogPicDetailTagAdapter mTagAdapter;
    @BindView(R.id.ll_verify_result)
    LinearLayout ll_verify_result;
    @BindView(R.id.tv_verify_result)
    TextView tv_verify_result;

    /**
     * Any argument may be null or empty; each is stored as an empty string instead, so
     * initBodyView gets non-null values when started through here.
     */
    public static void open(Context context, String imgUrl, String labelName, String verifyState) {
        Intent intent = new Intent(context, SvcLogPicDetailActivity.class);
        intent.putExtra("imgUrl", TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
        intent.putExtra("labelName", TextUtils.isEmpty(labelName) ? "" : labelName);
        intent.putExtra("verifyState", TextUtils.isEmpty(verifyState) ? "" : verifyState);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_svclog_pic_detail;
    }

    @Override
    protected void initBodyView(View view) {
        // The defaults stay empty when there is no intent; getStringExtra can still return null if
        // the activity was started without these extras, which the isEmpty and equals checks below
        // accept.
        String imgUrl = "";
        String labelName = "";
        String verifyState = "";
        if (getIntent() != null) {
            imgUrl = getIntent().getStringExtra("imgUrl");
            labelName = getIntent().getStringExtra("labelName");
            verifyState = getIntent().getStringExtra("verifyState");
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            // Each comma-separated piece becomes one ImageView; String.split drops trailing empty
            // pieces, so "a,b," yields two pictures.
            String[] splitArr = imgUrl.split(",");
            for (int i = 0; i < splitArr.length; i++) {
                ImageView imageView = new ImageView(this);
                // Copied into a final local so the click listener opens the preview at this
                // picture's position.
                final int index = i;
                // Starts at zero height so the view takes no space until its bitmap arrives and
                // the real height is computed.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(0));
                // Only the first picture sits flush at the top; each later one gets a 10dp gap
                // above it.
                if (i == 0) {
                    layoutParams.topMargin = 0;
                } else {
                    layoutParams.topMargin = DeviceUtils.dp2px(10);
                }
                imageView.setLayoutParams(layoutParams);
                ll_pic.addView(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> monitorArgs = new ArrayList<>();
                        monitorArgs.add(v);
                        EventProcessor.monitorListener(monitorArgs,
                                "com/solriren/tiananlife/view/impl/activity/policy/SvcLogPicDetailActivity$1",
                                "onClick", "onClick(Landroid/view/View;)V");
                        // The preview list is rebuilt on every tap from all the URLs, so index
                        // always falls inside a list as long as splitArr.
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (int j = 0; j < splitArr.length; j++) {
                            // A blank LocalMedia is created from a fresh empty Parcel, the Parcel
                            // is recycled at once, and only the path is then set.
                            Parcel parcel = Parcel.obtain();
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            localMedia.setPath(splitArr[j] == null ? "" : splitArr[j]);
                            selectList.add(localMedia);
                        }
                        PictureSelector.create(SvcLogPicDetailActivity.this)
                                .openPreview()
                                .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                                .startActivityPreview(index, false, (ArrayList<LocalMedia>) selectList);
                    }
                });

                // The bitmap goes to this callback rather than straight into imageView, because
                // the view's height must be set from the bitmap's size first.
                Glide.with(this)
                        .asBitmap()
                        .load(splitArr[i] == null ? "" : splitArr[i])
                        .error(R.drawable.image_nonet)
                        .placeholder(R.drawable.image_nonet)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    int bitmapWidth = resource.getWidth();   // 图片宽度
                                    int bitmapHeight = resource.getHeight(); // 图片高度
                                    // A zero width would divide by zero in the height formula, so
                                    // such a bitmap is skipped and its view stays at zero height.
                                    if (bitmapWidth > 0) {
                                        int screenWidth = UIUtils.getScreenWidth();
                                        // Keeps the aspect ratio at full screen width: an 800x600
                                        // bitmap on a 1080-pixel-wide screen gives 1080 * 600 /
                                        // 800 = 810 pixels.
                                        int resultHeight = (int) (screenWidth * 1.0F * bitmapHeight / bitmapWidth);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                        layoutParams.height = resultHeight;
                                        imageView.setLayoutParams(layoutParams);
                                        // The bitmap that is already loaded is drawn into the view
                                        // only after its height is set.
                                        Glide.with(SvcLogPicDetailActivity.this)
                                                .load(resource)
                                                .into(imageView);
                                    }
                                }
                            }
                        });
            }
        }
        mTagList = new ArrayList<>();
        // Labels are split the same way, but empty pieces are skipped, so "a,,b" yields the two
        // tags a and b.
        if (!TextUtils.isEmpty(labelName)) {
            String[] splits = labelName.split(",");
            for (int i = 0; i < splits.length; i++) {
                if (!TextUtils.isEmpty(splits[i])) {
                    mTagList.add(splits[i]);
                }
            }
        }
        mTagAdapter = new SvcLogPicDetailTagAdapter(this, mTagList);
        tfl_pic_tag.setAdapter(mTagAdapter);
        tfl_pic_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        // State 1 sets the pending-review text but keeps the row hidden; states 2, 3 and 4 show
        // the row with cleared, invalid or lost-contact text; any other value, including empty or
        // null, hides it.
        if ("1".equals(verifyState)) {
            tv_verify_result.setText("待审核");
            ll_verify_result.setVisibility(View.GONE);
        } else if ("2".equals(verifyState) || "3".equals(verifyState) || "4".equals(verifyState)) {
            String content = "";
            if ("2".equals(verifyState)) {
                content = "已清理";
            } else if ("3".equals(verifyState)) {
                content = "无效";
            } else if ("4".equals(verifyState)) {
                content = "失联";
            }
            tv_verify_result.setText(content);
            ll_verify_result.setVisibility(View.VISIBLE);
        } else {
            ll_verify_result.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a list of moment entries as a three-column grid of cards, each with a cover image above a
 * text snippet. The constructor converts fixed dp sizes to pixels once, and onBindViewHolder picks
 * per-position paddings so three cards fill the screen width. It sizes the image frame to a
 * 750:1334 aspect and loads the image through Glide, cropping tall images to the frame height.
 * Tapping a card opens one of two activities depending on the entry's type and flag. Tapping
 * non-blank text opens a dialog whose copy button puts the text on the clipboard and confirms it
 * through a listener kept in two shared fields.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MomentBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MomentDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * mData is the caller's list held by reference; resetList mutates it in place rather than
 * replacing it.
 */
public class MomentListRvAdapter extends RecyclerView.Adapter {
    //添加一个监听是否复制成功的监听
    private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;
    //全局操作
    private ClipboardManager mClipboardManager;
    private Context mContext;
    private List<MomentBean.DataBean> mData;

    /**
     * Screen size in pixels, read once at construction; widthPixels decides which layout branch
     * onBindViewHolder takes.
     */
    private int widthPixels;
    private int heightPixels;
    /**
     * Fixed dp paddings converted to pixels by multiplying by display density and truncating; at
     * density 3 pLeft and pRight are 60, the middle ones 30, pTop 48, pBottom 36 and topMargin 30.
     */
    private int pLeft;
    private int pRight;
    private int pLeftMiddle;
    private int pRightMiddle;
    private int pTop;
    private int pBottom;
    private int topMargin;
    /**
     * Image frame height; the constructor's 110dp value is overwritten on every bind with the
     * 750:1334 height, and the image callback reads this field when it crops.
     */
    private int itemIvHeight;

    /**
     * The context is used for resources, inflation, Glide requests, starting activities and the
     * copy dialog, so it must be non-null.
     */
    public MomentListRvAdapter(Context mContext, List<MomentBean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //屏幕宽度
        widthPixels = dm.widthPixels;
        //屏幕高度
        heightPixels = dm.heightPixels;
        pLeft = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        pRight = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        pLeftMiddle = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        pRightMiddle = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        pTop = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        pBottom = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        topMargin = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        itemIvHeight = (int) (110 * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * 刷新列表数据
     *
     * @param templec
     */
    public void resetList(List<MomentBean.DataBean> templec) {
        // Clears before copying, so templec must not be the same object as mData or the list ends
        // up empty; a null templec throws only after the clear has run.
        mData.clear();
        mData.addAll(templec);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list; there is no separate header or footer.
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so grid layout params are created, but not attached;
        // RecyclerView attaches it itself.
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_rv_moment_list, parent, false);
        return new MomentListViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MomentListViewHolder) {
            MomentListViewHolder viewHolder = (MomentListViewHolder) holder;

            // The cast requires the RecyclerView to use a GridLayoutManager; any other layout
            // manager makes this bind fail with ClassCastException.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();

            // Positions 0 to 2 form the first row of three and get no top margin; from position 3
            // on, each card is spaced from the row above by topMargin.
            if (position + 1 > 3) {
                //第四个以后，给个给上margin上间距
                params.topMargin = topMargin;
            } else {
                params.topMargin = 0;
            }
            params.leftMargin = 0;
            params.rightMargin = 0;

            // Wide branch: the screen fits three 110dp images plus the fixed paddings, 390dp in
            // all or 1170px at density 3, so images keep 110dp and the surplus width goes into
            // padding.
            int mImageWidth = (int) (110 * mContext.getResources().getDisplayMetrics().density);
            int itemContentWidth = 0;
            if (widthPixels >= (3 * mImageWidth + pLeft + pRight + pLeftMiddle + pRightMiddle)) {
                //这个宽度不改变
                itemContentWidth = mImageWidth;
                //图片宽高自适应
                itemIvHeight = mImageWidth * 1334 / 750;
                //默认间距
                int spaceMargin = (int) (10 * mContext.getResources().getDisplayMetrics().density);
                //标准宽度
                float standardWidth = mContext.getResources().getDisplayMetrics().density;
                // The surplus is split evenly: widthPixels 1440 at density 3 gives paddingTotal
                // 1440-990-180 = 270, and paddingAverage 270/3/2 = 45 extra on each side of each
                // card.
                int paddingTotal = widthPixels - mImageWidth * 3 - pLeft - pRight - pLeftMiddle - pRightMiddle;
                //两边间距放大情况,间距，取一般固定差值，取中间值作为间距
                int paddingAverage = (int) ((paddingTotal / 3.0f) / 2.0f);
                int pLeftNew = 0;
                int pRightNew = 0;
                // Column is position % 3, and the outer edges subtract spaceMargin from
                // pLeft/pRight; in the example every column gets 75px on both sides, so three
                // cards of 330+150 fill exactly 1440.
                if (position % 3 == 0) {
                    pLeftNew = pLeft - spaceMargin + paddingAverage;
                    pRightNew = pLeftMiddle + paddingAverage;
                } else if (position % 3 == 1) {
                    pLeftNew = pRightMiddle + paddingAverage;
                    pRightNew = pRightMiddle + paddingAverage;
                } else {
                    pLeftNew = pLeftMiddle + paddingAverage;
                    pRightNew = pRight - spaceMargin + paddingAverage;
                }

                // Frame sized to the image width and the derived height, 330*1334/750 = 586 at
                // density 3; the image fills it through MATCH_PARENT and FIT_XY, so the bitmap is
                // stretched to this box.
                LinearLayout.LayoutParams rootLp = (LinearLayout.LayoutParams) viewHolder.item_image_root.getLayoutParams();
                rootLp.width = mImageWidth;
                rootLp.height = itemIvHeight;
                viewHolder.item_image_root.setLayoutParams(rootLp);

                RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) viewHolder.item_image.getLayoutParams();
                imgLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                imgLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                viewHolder.item_image.setLayoutParams(imgLp);

                //设置图片圆角角度
                viewHolder.item_image.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.item_image.setBorderRadius((int) (5 * mContext.getResources().getDisplayMetrics().density));

                // Text width matches the image so the snippet wraps under the picture instead of
                // spanning the padding.
                LinearLayout.LayoutParams TVlp = (LinearLayout.LayoutParams) viewHolder.item_content.getLayoutParams();
                TVlp.width = mImageWidth;
                viewHolder.item_content.setLayoutParams(TVlp);

                // Each card fills its grid cell; the paddings computed above position the content
                // inside it.
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;

                viewHolder.itemView.setLayoutParams(params);
                viewHolder.itemView.setPadding(pLeftNew, pTop, pRightNew, pBottom);
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

                viewHolder.item_root.setGravity(Gravity.CENTER);
                viewHolder.item_root.setOrientation(LinearLayout.VERTICAL);

            } else {
                // Narrow branch: images shrink to a third of the width left after the fixed
                // paddings; at density 3 and widthPixels 1080 that is (1080-180)/3 = 300px wide
                // and 300*1334/750 = 533px high.
                itemContentWidth = (int) ((widthPixels - pLeft - pRight - (pLeftMiddle + pRightMiddle)) / 3.0f);
                itemIvHeight = itemContentWidth * 1334 / 750;
                //默认间距
                int spaceMargin = (int) (10 * mContext.getResources().getDisplayMetrics().density);

                int pLeftNew = 0;
                int pRightNew = 0;
                // Same column rule without surplus: the example gives 30px on each side in all
                // three columns, and 3*(300+60) = 1080 fills the row.
                if (position % 3 == 0) {
                    pLeftNew = pLeft - spaceMargin;
                    pRightNew = pLeftMiddle;
                } else if (position % 3 == 1) {
                    pLeftNew = pRightMiddle;
                    pRightNew = pRightMiddle;
                } else {
                    pLeftNew = pLeftMiddle;
                    pRightNew = pRight - spaceMargin;
                }

                LinearLayout.LayoutParams rootLp = (LinearLayout.LayoutParams) viewHolder.item_image_root.getLayoutParams();
                rootLp.width = itemContentWidth;
                rootLp.height = itemIvHeight;
                viewHolder.item_image_root.setLayoutParams(rootLp);

                RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) viewHolder.item_image.getLayoutParams();
                imgLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                imgLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                viewHolder.item_image.setLayoutParams(imgLp);

                //设置图片圆角角度
                viewHolder.item_image.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.item_image.setBorderRadius((int) (5 * mContext.getResources().getDisplayMetrics().density));

                LinearLayout.LayoutParams TVlp = (LinearLayout.LayoutParams) viewHolder.item_content.getLayoutParams();
                TVlp.width = itemContentWidth;
                viewHolder.item_content.setLayoutParams(TVlp);

                params.width = LinearLayout.LayoutParams.MATCH_PARENT;

                viewHolder.itemView.setLayoutParams(params);
                viewHolder.itemView.setPadding(pLeftNew, pTop, pRightNew, pBottom);
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

                viewHolder.item_root.setGravity(Gravity.CENTER);
                viewHolder.item_root.setOrientation(LinearLayout.VERTICAL);

            }


            // Read by position at bind time; the click handler reads the entry again through the
            // position tag.
            String imageUrl = mData.get(position).getImageUrl();
            String content = mData.get(position).getContent();
            if (content == null) {
                viewHolder.item_content.setText("");
            } else {
                // Line breaks arrive as the two characters backslash and n and are turned into
                // real newlines; null shows empty text so a recycled holder does not keep an
                // earlier item's snippet.
                viewHolder.item_content.setText(content.replace("\\n", "\n"));
            }

            // The position is stored as the root's tag and read back when clicked, so the listener
            // looks up its entry in mData at click time.
            viewHolder.item_root.setTag(position);
            viewHolder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Passes the clicked view, this listener's class path and its method signature
                    // to EventProcessor.monitorListener before navigating.
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/MomentListRvAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    int pos = (int) v.getTag();
                    String id = mData.get(pos).getId();
                    String type = mData.get(pos).getType();
                    String imageUrl = mData.get(pos).getImageUrl();
                    String content = mData.get(pos).getContent();

                    String flag = mData.get(pos).getFlag();

                    Intent intent;
                    // Type "4" with flag "1" opens InsuranceStoreActivity with the jump URL, share
                    // fields and fixed page, module and category labels; every other entry opens
                    // MomentDetailActivity with id, type, image URL and the unconverted content.
                    if ("4".equals(type) && "1".equals(flag)) {//判断是否是保险商城活动webViews页面
                        intent = new Intent(mContext, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 21);
                        intent.putExtra("url", mData.get(pos).getJumpUrl());
                        intent.putExtra("title", "微宣传");
                        intent.putExtra("shareType", "1");
                        intent.putExtra("shareUrl", mData.get(pos).getJumpUrl());
                        intent.putExtra("shareTitle", mData.get(pos).getShareTitle());
                        intent.putExtra("shareDes", mData.get(pos).getShareSubhead());
                        intent.putExtra("sharePic", mData.get(pos).getShareThumbImg());

                        intent.putExtra("moduleName", "朋友圈助手");
                        intent.putExtra("categoryName", "微宣传");
                        intent.putExtra("contentId", mData.get(pos).getId());
                        intent.putExtra("staType", "0");
                    } else {
                        intent = new Intent(mContext, MomentDetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", type);
                        intent.putExtra("imageUrl", imageUrl);
                        intent.putExtra("content", content);

                    }
                    mContext.startActivity(intent);
                }
            });

            // The text listener is set only when the shown text is non-blank; otherwise it is
            // removed and the view made unclickable, since a recycled holder can still carry a
            // listener from an earlier item.
            if (!TextUtils.isEmpty(viewHolder.item_content.getText().toString().trim())) {
                //点击文本弹出复制框
                viewHolder.item_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/adapter/MomentListRvAdapter$2", "onClick",
                                "onClick(Landroid/view/View;)V");

                        // Copies the text as displayed, trimmed; newline sequences were already
                        // converted at bind, so the replace only affects any that remain.
                        final String copyText = viewHolder.item_content.getText().toString().trim().replace("\\n", "\n");
                        showCopyDialog(copyText);

                    }
                });
            } else {
                viewHolder.item_content.setOnClickListener(null);
                viewHolder.item_content.setClickable(false);
            }


            // The root keeps the URL of the current bind, so a late load for an earlier item is ignored.
            viewHolder.item_image_root.setTag(imageUrl);
            // Empty or null URL: clears any Glide request still aimed at this image view so it
            // cannot overwrite the placeholder, then shows the no-network drawable and hides the
            // long-image badge.
            if (TextUtils.isEmpty(imageUrl)) {
                //加载默认无网络图片
                Glide.with(mContext).clear(viewHolder.item_image);
                viewHolder.item_image.setImageResource(R.drawable.image_nonet);
                viewHolder.item_image_tag.setVisibility(View.GONE);
            } else {
                // itemContentWidth is assigned in both branches and so cannot be captured by the
                // anonymous target; this final copy carries this bind's width into the callback.
                final int imgViewWidth = itemContentWidth;
                // Loads a Bitmap into a custom target so it can be scaled and cropped before
                // display; this target is not bound to the view, hence the URL check in the
                // callback.
                Glide.with(mContext).asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Drops the result when the root now carries another URL, meaning
                                // the holder was rebound to a different item while the image
                                // loaded.
                                if (resource != null && imageUrl.equals(viewHolder.item_image_root.getTag())) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // ratio maps the bitmap width onto the view width, and
                                    // dividing by it scales both sides to that width; a 750x2000
                                    // bitmap into a 300px view gives ratio 2.5 and a scaled height
                                    // of 800.
                                    float ratio = (float) width / (float) imgViewWidth;
                                    float myHeight = (float) height;
                                    float myWidth = (float) width;
                                    boolean showTag = false;
                                    // Bitmaps taller than 1334px count as long images and show the
                                    // badge; unlike the other branch, a short result here is still
                                    // rescaled to the view width.
                                    if (height > 1334) {
                                        //长图，显示长图标签；按比例缩放，超出摘要高度则截取
                                        showTag = true;
                                        float reHeight = (myHeight / ratio);// 图片缩放后高度
                                        // In the example 800 exceeds itemIvHeight 533, so the
                                        // bitmap is scaled to 300x800 and then cropped to its top
                                        // 300x533.
                                        if (reHeight > itemIvHeight) {
                                            resource = Bitmap.createScaledBitmap(resource, (int) (myWidth / ratio), (int) (reHeight), true);
                                            resource = Bitmap.createBitmap(resource, 0, 0, (int) (myWidth / ratio), itemIvHeight);
                                        } else {
                                            //直接显示缩放后的图片，不需要处理
                                            resource = Bitmap.createScaledBitmap(resource, (int) (myWidth / ratio), (int) (reHeight), true);
                                        }

                                    } else {

                                        //如果高度大于摘要高度，按比例计算缩放图的高度然后截取部分摘要
                                        float reHeight = (myHeight / ratio);// 图片缩放后高度
                                        // Images up to 1334px high are processed only when their
                                        // scaled height exceeds the frame; a 600x400 bitmap into
                                        // 300px scales to 200 high, so the original is kept and
                                        // FIT_XY fills the frame with it.
                                        if (reHeight > itemIvHeight) {
                                            resource = Bitmap.createScaledBitmap(resource, (int) (myWidth / ratio), (int) (reHeight), true);
                                            resource = Bitmap.createBitmap(resource, 0, 0, (int) (myWidth / ratio), itemIvHeight);
                                        }

                                    }

                                    //根据以上处理，显示摘要图片和长图标签
                                    if (resource != null) {

                                        // The processed bitmap goes through Glide again so the
                                        // rounded image view displays it.
                                        Glide.with(mContext).load(resource).into(viewHolder.item_image);

                                    } else {
                                        viewHolder.item_image.setImageResource(R.drawable.image_nonet);
                                    }

                                    // The badge is set on every accepted load, so a recycled
                                    // holder never keeps an earlier item's badge state.
                                    if (showTag) {
                                        viewHolder.item_image_tag.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolder.item_image_tag.setVisibility(View.GONE);
                                    }

                                }
                            }

                        });
            }

        }

    }


    /**
     * Looks up the card's views once per inflated item; the casts must match the view types
     * declared in item_rv_moment_list.
     */
    class MomentListViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_root;
        RelativeLayout item_image_root;
        RoundImageView item_image;
        LinearLayout item_image_tag;
        TextView item_content;

        public MomentListViewHolder(View itemView) {
            super(itemView);
            item_root = (LinearLayout) itemView.findViewById(R.id.item_moment_list_root);
            item_image_root = (RelativeLayout) itemView.findViewById(R.id.item_image_root);
            item_image = (RoundImageView) itemView.findViewById(R.id.item_image);
            item_image_tag = (LinearLayout) itemView.findViewById(R.id.item_image_tag);
            item_content = (TextView) itemView.findViewById(R.id.item_content);

        }
    }


    /**
     * 自定义弹出框
     */
    private void showCopyDialog(final String str) {
        // Dialog titled with the full text and cancel/copy buttons; touching outside or pressing
        // back also closes it.
        MyAlertDialog mDialog = new MyAlertDialog(mContext);
        mDialog.setCanceledOnTouchOut(true);
        mDialog.setCancelable(true);
        mDialog.setTitleText("查看全部");
        mDialog.setTitleSize(16);
        // The content area is capped at 420dp high; the scroll view has weight 1 so long text
        // scrolls inside that cap while the divider below stays visible.
        mDialog.initMaxContentHeight(DeviceUtils.dp2px(420));
        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // The content column is fixed at 267dp wide, and the text inside gets 18dp side margins
        // and a 42dp minimum height.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(DeviceUtils.dp2px(267), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(lps);

        ScrollView sv = new ScrollView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        sv.setLayoutParams(lp);

        LinearLayout ll_content = new LinearLayout(mContext);
        ll_content.setOrientation(LinearLayout.VERTICAL);
        ll_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv_msg = new TextView(mContext);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = lp2.rightMargin = DeviceUtils.dp2px(18);
        lp2.topMargin = DeviceUtils.dp2px(1);
        lp2.bottomMargin = DeviceUtils.dp2px(16);
        tv_msg.setLayoutParams(lp2);
        tv_msg.setMinHeight(DeviceUtils.dp2px(42));
        tv_msg.setText(str);
        tv_msg.setTextColor(mContext.getResources().getColor(R.color.colorText));
        tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ll_content.addView(tv_msg);
        sv.addView(ll_content);
        contentLayout.addView(sv);

        View v2 = new View(mContext);
        // Hairline divider of half a dp rounded to the nearest pixel: 2px at density 3, 1px at
        // density 1.
        int lineHeight = (int) (0.5f * mContext.getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
        lineLp.topMargin = 0;
        v2.setLayoutParams(lineLp);
        v2.setBackgroundResource(R.color.c6_1);
        contentLayout.addView(v2);

        // The built layout replaces the dialog's default content area.
        mDialog.removeAndSetContentView(contentLayout);
        mDialog.setLeftText("取消");
        mDialog.setRightText("复制");
        mDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object obj) {
                // Unregisters a listener left by an earlier copy that never saw its confirmation,
                // so at most one listener from this adapter stays attached.
                if (mClipboardManager != null && mClipChangedListener != null) {
                    mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
                }
                //1.获取ClipboardManager实例
                mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //2.添加一个监听是否复制成功的监听
                mClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                    @Override
                    public void onPrimaryClipChanged() {
                        //复制内容校验，标识，判断复制内容是否是自己remove等
                        if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                            CharSequence labelText = mClipboardManager.getPrimaryClipDescription().getLabel();
                            CharSequence itemText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                            String label = labelText != null ? labelText.toString() : null;
                            String text = itemText != null ? itemText.toString() : null;
                            // Confirms only when the clip carries this adapter's label and exactly
                            // the copied text, so clipboard changes from other apps are ignored;
                            // the listener then unregisters itself and clears both fields.
                            if (label != null && "momentCopy".equals(label) && text != null && str.equals(text)) {
                                MyToast.show("复制成功");
                                //remove listener
                                mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
                                //置空
                                mClipChangedListener = null;
                                mClipboardManager = null;
                            }
                        }


                    }
                };
                // Registered before setPrimaryClip so the change caused by this copy reaches the
                // listener.
                mClipboardManager.addPrimaryClipChangedListener(mClipChangedListener);
                //添加剪贴数据
                ClipData clip = ClipData.newPlainText("momentCopy", str);
                mClipboardManager.setPrimaryClip(clip);
                // The dialog closes right after the copy; the success toast comes later from the
                // clipboard callback.
                dialog.dismiss();
            }

            @Override
            public void clickLeft(Dialog dialog, Object obj) {
                // Cancel only closes the dialog and leaves the clipboard and listener fields
                // untouched.
                dialog.dismiss();

            }
        });
    }

}

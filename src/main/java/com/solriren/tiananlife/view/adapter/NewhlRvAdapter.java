/*
 * Shows a list of HomeZxkdBean.DataBean items in a RecyclerView using two row layouts. The video
 * row (view type 1) plays a muted, looping clip over a cover image. The picture row is used for
 * everything else, and view type 2 sizes it as a narrow poster. getItemViewType and gotoPage read
 * the same flag, subFlag, thirdFlag and type fields: the first picks a layout, and the second
 * picks, on a click, which screen to open and which extras to send. Bound video holders are kept
 * in playList by position, so playVisible can start or pause them and onViewRecycled can stop and
 * drop them.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomeZxkdBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.WelfareDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two holder classes share this adapter, so the generic type is the base ViewHolder and each bind
 * step checks with instanceof which layout it got.
 */
public class NewhlRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used to inflate rows, to load images with Glide, and to start every target activity from
     * gotoPage and the login dialog.
     */
    private Context mContext;
    /**
     * The list passed to the constructor is kept as the same object, so updateData clears and
     * refills the caller's list as well.
     */
    private List<HomeZxkdBean.DataBean> mDatas;

    /**
     * Maps a position, written as a decimal string such as "3", to the video holder last bound
     * there. playVisible reads it and onViewRecycled prunes it. Only ViewHolder2 instances are
     * ever put in.
     */
    private Map<String, ViewHolder2> playList = new HashMap<>();

    public NewhlRvAdapter(Context context, List<HomeZxkdBean.DataBean> mDatas){
        this.mContext = context;
        this.mDatas = mDatas;
    }

    /**
     * Refills the held list in place instead of swapping the reference, then redraws every row,
     * because positions and view types may all change.
     */
    public void updateData(List<HomeZxkdBean.DataBean> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Starts videos whose position lies within the given visible range and pauses those outside
     * it. Only rows with a non-empty shortUrl are touched. Keys that are no longer a valid index
     * into mDatas are skipped.
     */
    public synchronized void playVisible(int mFirstVisibleItemPosition, int mLastVisibleItemPosition, int state) {
        // Each entry is checked on its own. A key past the end of mDatas (left from before
        // updateData shrank the list) is skipped, as is a row with no shortUrl, which never had a
        // video path set.
        if (playList != null && playList.size() > 0) {
            for (Map.Entry<String, ViewHolder2> entrys : playList.entrySet()) {
                ViewHolder2 cellBoxHolder = entrys.getValue();
                // Keys are always built as "" + position in onBindViewHolder, so parsing them back
                // to an int cannot fail for entries this adapter added.
                int mHolderPosition = Integer.valueOf(entrys.getKey());
                if (mHolderPosition >= mDatas.size() || TextUtils.isEmpty(mDatas.get(mHolderPosition).getShortUrl())) {
                    continue;
                }
                // Inclusive visible range: with first=2 and last=4, positions 2, 3 and 4 start.
                // State 1 and state 2 both call start, and any other state starts nothing. The
                // else branch covers positions 0..first and last..size-1. Because the visible
                // check runs first, only positions strictly outside the range actually pause, for
                // example 1 or 5 in this case.
                if (mHolderPosition >= mFirstVisibleItemPosition && mHolderPosition <= (mLastVisibleItemPosition )) {
                    //说明该item在屏幕内可见
                    if (cellBoxHolder != null && !cellBoxHolder.video_view.isPlaying()) {
                        if (state == 1) {
                            cellBoxHolder.video_view.start();
                        } else if (state == 2) {
                            cellBoxHolder.video_view.start();
                        }
                    }
                } else if ((mHolderPosition >= 0 && mHolderPosition <= mFirstVisibleItemPosition)
                        || (mHolderPosition >= (mLastVisibleItemPosition ) && mHolderPosition < mDatas.size())) {
                    //说明该item不在屏幕内可见
                    if (cellBoxHolder != null && cellBoxHolder.video_view != null && cellBoxHolder.video_view.isPlaying()){
                        cellBoxHolder.video_view.pause();
                    }
                }
            }
        }
    }

    /**
     * Runs when RecyclerView hands a holder back to its pool. This is where a video holder leaving
     * the screen is stopped, so no unseen VideoView keeps decoding.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ViewHolder2) {
            //移除实效的cell
            List<Integer> disabled = new ArrayList<>();
            // One holder can sit under several keys if it was rebound to new positions without
            // being recycled, so every matching entry is collected. Removal waits until after the
            // loop, because removing during the entrySet loop would throw
            // ConcurrentModificationException.
            for (Map.Entry<String, ViewHolder2> entry: playList.entrySet()) {
                if (holder == entry.getValue()) {
                    if (null != entry.getValue() && null != entry.getValue().video_view) {
                        entry.getValue().video_view.stopPlayback();
                    }
                    disabled.add(Integer.parseInt(entry.getKey()));
                }
            }
            // Each collected int is turned back into a string key in the same "" + n form used by
            // put, so remove hits the exact entry.
            for (int position = 0; position < disabled.size(); position++) {
                String id = "" + disabled.get(position);
                playList.remove(id);
            }
        }
    }

    /**
     * The row count follows the shared list directly, so any change made to it outside updateData
     * also needs a notify call.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns 1 (video layout) or 2 (poster layout), or the default 0 from the superclass. For
     * example, flag "3" gives 1. Flag "1" with subFlag "1", thirdFlag "2" and type "3" gives 1.
     * Flag "2" with subFlag "2" and thirdFlag "1" gives 2. Flag "1" with subFlag "2", thirdFlag
     * "3" and type "5" falls through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        String flag = mDatas.get(position).getFlag();
        String subFlag = mDatas.get(position).getSubFlag();
        String thirdFlag = mDatas.get(position).getThirdFlag();
        String type = mDatas.get(position).getType();
        // Every nested branch that matches no rule falls out to the default at the end instead of
        // returning early, so an unknown or empty flag value yields type 0.
        if (!TextUtils.isEmpty(flag)) {
            if ("3".equals(flag)) {
                return 1;
            } else if ("1".equals(flag) || "2".equals(flag)) {
                if (!TextUtils.isEmpty(subFlag)) {
                    if ("1".equals(subFlag)) {
                        if (!TextUtils.isEmpty(thirdFlag) && ("1".equals(thirdFlag) || "2".equals(thirdFlag))) {
                            if (!TextUtils.isEmpty(type) && "3".equals(type)) {
                                return 1;
                            }
                        }
                    } else if ("2".equals(subFlag)) {
                        if (!TextUtils.isEmpty(thirdFlag)) {
                            if ("3".equals(thirdFlag)) {
                                if (!TextUtils.isEmpty(type) && "3".equals(type)) {
                                    return 1;
                                }
                            } else if ("1".equals(thirdFlag)) {
                                return 2;
                            }
                        }
                    }
                }
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * View type 1 inflates the video layout into ViewHolder2. Every other type uses the picture
     * layout in ViewHolder1, and type 2 then resizes that holder once at creation, because holders
     * are only reused within the same view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder mHolder;
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_zxkd2, viewGroup, false);
            mHolder = new NewhlRvAdapter.ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_zxkd, viewGroup, false);
            mHolder = new NewhlRvAdapter.ViewHolder1(view);
            // The poster row is fixed at 80dp wide with a 10dp right gap, and its picture at
            // 80x120dp.
            if (viewType == 2) {
                ViewHolder1 viewHolder1 = (ViewHolder1) mHolder;
                int pic_w = DeviceUtils.dp2px(80);
                int pic_h = DeviceUtils.dp2px(120);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder1.ll_root.getLayoutParams();
                params.width = pic_w;
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.rightMargin = DeviceUtils.dp2px(10);
                // Overwrites the default that the ViewHolder1 constructor read from the layout.
                // onBindViewHolder restores this value for every row that is not last, so the 10dp
                // gap survives reuse.
                viewHolder1.defRightMargin = params.rightMargin;
                viewHolder1.ll_root.setLayoutParams(params);
                LinearLayout.LayoutParams wrapParams = (LinearLayout.LayoutParams)viewHolder1.riv_pic.getLayoutParams();
                wrapParams.width = pic_w;
                wrapParams.height = pic_h;
                viewHolder1.riv_pic.setLayoutParams(wrapParams);
            }
        }
        return mHolder;
    }

    /**
     * Reads all fields of the row up front. The listener it builds finds its row through the view
     * tag rather than a captured position, so a reused view always acts on the position set at its
     * latest bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        String flag = mDatas.get(position).getFlag();
        String subFlag = mDatas.get(position).getSubFlag();
        String thirdFlag = mDatas.get(position).getThirdFlag();
        String type = mDatas.get(position).getType();
        String title = mDatas.get(position).getTitle();
        String url = mDatas.get(position).getUrl();
        final String shortUrl = mDatas.get(position).getShortUrl();
        String pic = mDatas.get(position).getPic();
        String updateTime = mDatas.get(position).getUpdateTime();

        // One listener is created per bind and passes the clicked view and the method signature to
        // EventProcessor.monitorListener before navigating.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/adapter/NewhlRvAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The tag is always set to an Integer position before the listener is attached, so
                // this unboxing cast holds for views bound here.
                int firstIndex = (int)v.getTag();
                gotoPage(firstIndex);
            }
        };

        // Video row path. The cover is shown, margins are reset, the holder is recorded in
        // playList, and the video path is set only when shortUrl is non-empty.
        if (viewHolder instanceof NewhlRvAdapter.ViewHolder2) {
            final NewhlRvAdapter.ViewHolder2 holder2 = (NewhlRvAdapter.ViewHolder2) viewHolder;
            // Made visible again on every bind because a reused holder may still have the cover
            // hidden by the listeners of its earlier video.
            holder2.riv_pic.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(pic)) {
                holder2.riv_pic.setImageResource(R.drawable.img_default);
            } else {
                Glide.with(mContext).load(pic).apply(new RequestOptions().error(R.drawable.img_default).placeholder(R.drawable.img_default)).into(holder2.riv_pic);
            }
            // The first row gets a 12dp left edge and the last row a 12dp right edge. Every other
            // row gets the defaults saved in the holder's constructor. Both sides are reassigned
            // each time, because a reused holder may carry the edge margin of a different
            // position.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder2.ll_root.getLayoutParams();
            if (position == 0) {
                params.leftMargin = DeviceUtils.dp2px(12);
            } else {
                params.leftMargin = holder2.defLeftMargin;
            }
            if (position == mDatas.size() - 1) {
                params.rightMargin = DeviceUtils.dp2px(12);
            } else {
                params.rightMargin = holder2.defRightMargin;
            }
            holder2.ll_root.setLayoutParams(params);
            // Recorded even when shortUrl is empty. playVisible later skips such rows by checking
            // shortUrl itself.
            playList.put("" + position, holder2);
            //视频地址
            if (!TextUtils.isEmpty(shortUrl)) {
                // Once prepared, the player is muted and set to loop, so it never reaches
                // completion, and the cover is hidden.
                holder2.video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //设置静音播放
                        mp.setVolume(0, 0);
                        mp.setLooping(true);
                        holder2.riv_pic.setVisibility(View.GONE);
                    }
                });
                holder2.video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //交给循环播放来处理
                    }
                });
                // Logs the position and error codes, then tries pause and start on the same
                // player. Returning true marks the error as handled, so the completion listener is
                // not called for it.
                holder2.video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        MyLogger.i("===", "NewhlRvAdapter/视频播放错误position:" + position + ", what:" + what + ", extra:" + extra);
                        if (mp != null) {
                            mp.pause();
                            mp.start();
                        }
                        return true;
                    }
                });
                holder2.video_view.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Hides the cover only when the first video frame is rendered. It returns
                        // true just for that event and leaves all other info events unhandled.
                        if (what== MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            holder2.riv_pic.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    }
                });

                // The VideoView is given the address returned by the application's video proxy for
                // shortUrl, not shortUrl itself. Setting the path prepares the clip, but playback
                // only begins when playVisible calls start.
                String proxyUrl = MyApplication.getVideoProxy().getProxyUrl(shortUrl);
                holder2.video_view.setVideoPath(proxyUrl);
            }

            if (TextUtils.isEmpty(title)) {
                holder2.tv_title.setText("");
            } else {
                holder2.tv_title.setText(title);
            }
            if (TextUtils.isEmpty(updateTime)) {
                holder2.tv_date.setText("");
            } else {
                holder2.tv_date.setText(updateTime);
            }
            // The position goes into the tag so that the shared click listener can recover it at
            // click time.
            holder2.ll_root.setTag(position);
            holder2.ll_root.setOnClickListener(onClickListener);
        } else {
            final NewhlRvAdapter.ViewHolder1 holder1 = (NewhlRvAdapter.ViewHolder1) viewHolder;

            // Clears the poster load left by this holder's previous bind. Otherwise a slow earlier
            // request could finish later and draw the wrong poster into the reused row.
            if (holder1.posterTarget != null) {
                Glide.with(mContext).clear(holder1.posterTarget);
                holder1.posterTarget = null;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder1.ll_root.getLayoutParams();
            if (position == 0) {
                params.leftMargin = DeviceUtils.dp2px(12);
            } else {
                params.leftMargin = holder1.defLeftMargin;
            }
            if (position == mDatas.size() - 1) {
                params.rightMargin = DeviceUtils.dp2px(12);
            } else {
                params.rightMargin = holder1.defRightMargin;
            }
            holder1.ll_root.setLayoutParams(params);
            // This test matches exactly the rows that getItemViewType maps to type 2, the poster
            // layout sized in onCreateViewHolder. Those rows get a cropped poster and a fixed
            // title.
            if (!TextUtils.isEmpty(flag) && ("1".equals(flag) || "2".equals(flag))
                    && !TextUtils.isEmpty(subFlag) && "2".equals(subFlag)
                    && !TextUtils.isEmpty(thirdFlag) && "1".equals(thirdFlag)) {
                //邀约海报：按固定宽度等比缩放，超出的高度裁掉
                if (TextUtils.isEmpty(pic)) {
                    holder1.riv_pic.setImageResource(R.drawable.image_nonet);
                } else {
                    // The target is stored so the next bind of this holder can cancel it. The
                    // bitmap is resized in onResourceReady below and then loaded into the image
                    // view through a second Glide request.
                    holder1.posterTarget = Glide.with(mContext).asBitmap().load(pic).placeholder(R.drawable.image_nonet).error(R.drawable.image_nonet).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource == null) {
                                return;
                            }

                            // The bitmap is scaled to the 80dp width. For example, at 3x density
                            // the box is 240x360 px. A 600x1200 source gives scale 2.5 and a
                            // scaled height of 480, which is above 360, so it is scaled to 240x480
                            // and cut to its top 240x360. A 600x600 source scales to 240x240 and
                            // is kept whole.
                            int rWidth = resource.getWidth();
                            int rHeight = resource.getHeight();
                            int tvWidth = DeviceUtils.dp2px(80);
                            int tvHeight = DeviceUtils.dp2px(120);

                            float scale = (float) rWidth / tvWidth;
                            float cHeight = rHeight / scale;//按宽度缩放后的高度
                            Bitmap bitDest;
                            // Cropping starts at y=0, so only the top part of a tall poster is
                            // shown.
                            if (cHeight > tvHeight) {
                                int cWidth = (int) (rWidth / scale);
                                bitDest = Bitmap.createBitmap(Bitmap.createScaledBitmap(resource, cWidth, (int) cHeight, true),
                                        0, 0, cWidth, tvHeight);
                            } else {
                                bitDest = Bitmap.createScaledBitmap(resource, (int) (rWidth / scale), (int) cHeight, true);
                            }
                            if (bitDest != null) {
                                Glide.with(mContext).load(bitDest)
                                        .placeholder(R.drawable.image_nonet)
                                        .error(R.drawable.image_nonet)
                                        .into(holder1.riv_pic);
                            } else {
                                holder1.riv_pic.setImageResource(R.drawable.image_nonet);
                            }
                        }
                    });
                }
                holder1.tv_title.setText("邀约海报");
            } else {
                // Ordinary picture rows. An empty pic shows image_nonet, while a failed or pending
                // load shows img_default.
                if (TextUtils.isEmpty(pic)) {
                    holder1.riv_pic.setImageResource(R.drawable.image_nonet);
                } else {
                    Glide.with(mContext).load(pic).apply(new RequestOptions()).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(holder1.riv_pic);
                }
                if (TextUtils.isEmpty(title)) {
                    holder1.tv_title.setText("");
                } else {
                    holder1.tv_title.setText(title);
                }
            }
            if (TextUtils.isEmpty(updateTime)) {
                holder1.tv_date.setText("");
            } else {
                holder1.tv_date.setText(updateTime);
            }
            // The tag is set on every bind, for the same reason as in the video branch.
            holder1.ll_root.setTag(position);
            holder1.ll_root.setOnClickListener(onClickListener);
        }
    }

    /**
     * 根据各级标志跳转对应页面
     */
    private void gotoPage(int index) {
        // Chooses the target screen from the same flag fields that choose the layout. Any missing
        // level of flag needed on the chosen path ends the click silently, with no message shown.
        String flag = mDatas.get(index).getFlag();
        String subFlag = mDatas.get(index).getSubFlag();
        String thirdFlag = mDatas.get(index).getThirdFlag();
        String type = mDatas.get(index).getType();
        String h5Id = mDatas.get(index).getId();
        if (TextUtils.isEmpty(h5Id)) {
            h5Id = "";
        }

        //一级标题不存在直接返回
        if (TextUtils.isEmpty(flag)) {
            // Without a top-level flag there is no route at all.
            return;
        }
        /**
         * h5请求参数统一逻辑
         */
        String h5BaseUrl = ConfigUrl.BASE_URL + "apph5/insurancestore/#/";
        // Flags "1" and "2" need a subFlag and a stored login flag, checked in that order. Without
        // the login flag, the login prompt is built and nothing else happens.
        if ("1".equals(flag) || "2".equals(flag)) {
            if (TextUtils.isEmpty(subFlag)) {
                return;
            }
            if (!SPUtils.getBoolean("login", false)) {
                //登录逻辑
                showLoginDialog(mContext);
                return;
            }
            // Access also depends on the stored saleChannel. Flag "1" accepts D, R, 9 or N, and
            // flag "2" accepts only D or N. Any other value, including an empty one, shows a toast
            // and stops.
            String saleChannel = SPUtils.getString("saleChannel", "");
            if ("1".equals(flag)) {
                if (TextUtils.isEmpty(saleChannel) || (!"D".equals(saleChannel) && !"R".equals(saleChannel) && !"9".equals(saleChannel) && !"N".equals(saleChannel))) {
                    MyToast.show("该功能仅供内勤和代理人使用");
                    return;
                }
            } else if ("2".equals(flag)) {
                if (TextUtils.isEmpty(saleChannel) || (!"D".equals(saleChannel) && !"N".equals(saleChannel))) {
                    MyToast.show("该功能仅供内勤和个险代理人使用");
                    return;
                }
            }
            // Under subFlag "1", only thirdFlag "1" or "2" leads anywhere, and a type is required
            // before any intent is built.
            if ("1".equals(subFlag)) {
                if (TextUtils.isEmpty(thirdFlag)) {
                    return;
                }
                if ("1".equals(thirdFlag) || "2".equals(thirdFlag)) {
                    //工具使用指南 典范分享 二级页面
                    if (TextUtils.isEmpty(type)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
                    // Type "6" opens pageType 28 and every other type opens 25. Type "6" also adds
                    // the showMore, show, from and pid extras below.
                    if ("6".equals(type)) {
                        intent.putExtra("pageType", 28);
                    } else {
                        intent.putExtra("pageType", 25);
                    }
                    String url = "";
                    // Types 1–4 get a detailed page URL, type 5 a popularArticles URL, and type 6
                    // the item's own url. For example, flag "1", thirdFlag "2", type "3" and id
                    // "42" give h5BaseUrl + "detailed?id=42&mid=1&sid=2&pid=1", which gets
                    // "&from=zxkd" added when it is set as the url extra. Any other type leaves
                    // url empty, so no url extra is sent.
                    if ("1".equals(type) || "2".equals(type)
                            || "3".equals(type) || "4".equals(type)) {
                        //h5地址
                        url = h5BaseUrl + "detailed?id=" + h5Id + "&mid=1&sid=" + thirdFlag + "&pid=" + flag;
                    } else if ("5".equals(type)) {
                        //h5地址
                        url = h5BaseUrl + "popularArticles?id=" + h5Id + "&mid=1&sid=" + thirdFlag;
                    } else if ("6".equals(type)) {
                        //url参数是否为空
                        url = mDatas.get(index).getUrl();
                        // Only the type-6 branch reads getUrl, so it is the only branch that can
                        // end up with an empty url here.
                        if (TextUtils.isEmpty(url)) {
                            url = "";
                        }
                        intent.putExtra("showMore", true);
                        intent.putExtra("show", true);
                        intent.putExtra("from", "1");
                        intent.putExtra("pid", flag);
                    }
                    //记录传递进来的见面等级标志
                    intent.putExtra("firstFlag", flag);
                    // The level flags and type are always passed on, whether or not a url was
                    // built.
                    intent.putExtra("subFlag", subFlag);
                    intent.putExtra("thirdFlag", thirdFlag);
                    intent.putExtra("h5Type", type);
                    //详情界面分享功能
                    if ("5".equals(type) || "6".equals(type)) {
                        // Share extras are added only for types 5 and 6. Type 5 shares its own URL
                        // with "&share=1" added, while type 6 shares a quickLink address built
                        // from the id instead of the item's url. A missing title or content is
                        // sent as an empty string, and a missing pic is left out.
                        intent.putExtra("h5Id", h5Id);
                        if (!TextUtils.isEmpty(url)) {
                            if ("5".equals(type)) {
                                intent.putExtra("shareUrl", url + "&share=1");
                            } else if ("6".equals(type)) {
                                intent.putExtra("shareUrl", h5BaseUrl + "quickLink?id=" + h5Id + "&mid=1&sid=" + thirdFlag + "&share=1");
                            }
                        }
                        String shareTitleTs = mDatas.get(index).getTitle();
                        if (TextUtils.isEmpty(shareTitleTs)) {
                            shareTitleTs = "";
                        }
                        intent.putExtra("shareTitle", shareTitleTs);
                        String content = mDatas.get(index).getContent();
                        if (TextUtils.isEmpty(content)) {
                            content = "";
                        }
                        intent.putExtra("shareDes", content);
                        String pic = mDatas.get(index).getPic();
                        if (!TextUtils.isEmpty(pic)) {
                            intent.putExtra("sharePic", pic);
                        }
                    }
                    // Type-6 URLs come from the data and are passed on unchanged, and all built
                    // URLs get the "&from=zxkd" marker.
                    if (!TextUtils.isEmpty(url)) {
                        intent.putExtra("url", "6".equals(type) ? url : url + "&from=zxkd");
                    }
                    // The page title depends only on thirdFlag. This branch is reached only for
                    // "1" or "2", so a title is always set.
                    if ("1".equals(thirdFlag)) {
                        intent.putExtra("title", "工具使用指南");
                    } else if ("2".equals(thirdFlag)) {
                        intent.putExtra("title", "典范分享");
                    }
                    mContext.startActivity(intent);
                }
            } else if ("2".equals(subFlag)) {
                if (TextUtils.isEmpty(thirdFlag)) {
                    return;
                }
                // thirdFlag "1" under subFlag "2" is the poster row. It opens pageType 0 on an
                // invitationPoster URL built from the id, and it needs no type.
                if ("1".equals(thirdFlag)) {
                    //邀约海报 二级页面
                    Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
                    //h5地址
                    String url = h5BaseUrl + "invitationPoster?id=" + h5Id + "&from=zxkd";
                    // Unlike the other branches, this one sends no flag or share extras, only the
                    // page type, URL and title.
                    intent.putExtra("pageType", 0);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "邀约海报");
                    mContext.startActivity(intent);
                } else if ("2".equals(thirdFlag) || "3".equals(thirdFlag)) {
                    //热推 宣传 二级页面
                    if (TextUtils.isEmpty(type)) {
                        return;
                    }
                    // This mirrors the subFlag "1" branch with mid=2. Here only types 2 and 3
                    // build a detailed URL, so types 1 and 4 reach the activity without a url
                    // extra.
                    Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
                    if ("6".equals(type)) {
                        intent.putExtra("pageType", 28);
                    } else {
                        intent.putExtra("pageType", 25);
                    }
                    String url = "";
                    if ("2".equals(type) || "3".equals(type)) {
                        //h5地址
                        url = h5BaseUrl + "detailed?id=" + h5Id + "&mid=2&sid=" + thirdFlag + "&pid=" + flag;
                    } else if ("5".equals(type)) {
                        //h5地址
                        url = h5BaseUrl + "popularArticles?id=" + h5Id + "&mid=2&sid=" + thirdFlag;
                    } else if ("6".equals(type)) {
                        //url参数是否为空
                        url = mDatas.get(index).getUrl();
                        if (TextUtils.isEmpty(url)) {
                            url = "";
                        }
                        intent.putExtra("showMore", true);
                        intent.putExtra("show", true);
                        intent.putExtra("from", "1");
                        intent.putExtra("pid", flag);
                    }
                    //记录传递进来的见面等级标志
                    intent.putExtra("firstFlag", flag);
                    intent.putExtra("subFlag", subFlag);
                    intent.putExtra("thirdFlag", thirdFlag);
                    intent.putExtra("h5Type", type);
                    //详情界面分享功能
                    if ("5".equals(type) || "6".equals(type)) {
                        intent.putExtra("h5Id", h5Id);
                        if (!TextUtils.isEmpty(url)) {
                            if ("5".equals(type)) {
                                intent.putExtra("shareUrl", url + "&share=1");
                            } else if ("6".equals(type)) {
                                intent.putExtra("shareUrl", h5BaseUrl + "quickLink?id=" + h5Id + "&mid=2&sid=" + thirdFlag + "&share=1");
                            }
                        }
                        String shareTitleTs = mDatas.get(index).getTitle();
                        if (TextUtils.isEmpty(shareTitleTs)) {
                            shareTitleTs = "";
                        }
                        intent.putExtra("shareTitle", shareTitleTs);
                        String content = mDatas.get(index).getContent();
                        if (TextUtils.isEmpty(content)) {
                            content = "";
                        }
                        intent.putExtra("shareDes", content);
                        String pic = mDatas.get(index).getPic();
                        if (!TextUtils.isEmpty(pic)) {
                            intent.putExtra("sharePic", pic);
                        }
                    }
                    // Same url rule as in the subFlag "1" branch: type 6 passes through unchanged,
                    // and the others get "&from=zxkd" added.
                    if (!TextUtils.isEmpty(url)) {
                        intent.putExtra("url", "6".equals(type) ? url : url + "&from=zxkd");
                    }
                    if ("2".equals(thirdFlag)) {
                        intent.putExtra("title", "热推文章");
                    } else if ("3".equals(thirdFlag)) {
                        intent.putExtra("title", "宣传视频");
                    }
                    mContext.startActivity(intent);
                }
            }
        } else if ("3".equals(flag)) {
            // Flag "3" rows, the video layout, open pageType 7 with a fixed URL. The item's own
            // title, picture, url, id and content travel as extras, each null replaced by an empty
            // string. No login or channel check applies.
            Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
            String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/SummitVideoDetail?from=zxkd";//h5地址
            intent.putExtra("pageType", 7);
            intent.putExtra("url", url);
            intent.putExtra("title", "中汇片场");
            intent.putExtra("videoTitle", mDatas.get(index).getTitle() == null ? "" : mDatas.get(index).getTitle());
            intent.putExtra("imageUrl", mDatas.get(index).getPic() == null ? "" : mDatas.get(index).getPic());
            intent.putExtra("videoUrl", mDatas.get(index).getUrl() == null ? "" : mDatas.get(index).getUrl());
            intent.putExtra("videoId", mDatas.get(index).getId() == null ? "" : mDatas.get(index).getId());
            intent.putExtra("content", mDatas.get(index).getContent() == null ? "" : mDatas.get(index).getContent());
            // subFlag values "0" to "4" are mapped to fixed category labels. Any other non-empty
            // value is passed on unchanged as the category name.
            String categoryNameTs = mDatas.get(index).getSubFlag() == null ? "" : mDatas.get(index).getSubFlag();
            if (TextUtils.isEmpty(categoryNameTs)) {
                categoryNameTs = "";
            } else {
                if ("0".equals(categoryNameTs)) {
                    categoryNameTs = "中汇讲堂";
                } else if ("1".equals(categoryNameTs)) {
                    categoryNameTs = "营销荣耀";
                } else if ("2".equals(categoryNameTs)) {
                    categoryNameTs = "产品show";
                } else if ("3".equals(categoryNameTs)) {
                    categoryNameTs = "会长风采";
                } else if ("4".equals(categoryNameTs)) {
                    categoryNameTs = "峰会放映";
                }
            }
            intent.putExtra("moduleName", "中汇片场");//模块名称
            intent.putExtra("categoryName", categoryNameTs);//模块分类
            // contentId repeats the item id already sent as videoId, with the same null-to-empty
            // rule.
            intent.putExtra("contentId", mDatas.get(index).getId() != null ? mDatas.get(index).getId() : "");//内容id
            intent.putExtra("staType", "0");
            mContext.startActivity(intent);
        } else if ("4".equals(flag)) {
            // Flag "4" needs a subFlag but no login. Values "1" to "3" open a web page and "4"
            // opens WelfareDetailActivity, while any other value does nothing.
            if (TextUtils.isEmpty(subFlag)) {
                return;
            }
            // An empty url shows a toast instead of opening pageType 18. When the page opens, the
            // same url is sent as both the page and share address, with an empty share
            // description.
            if ("1".equals(subFlag) || "2".equals(subFlag) || "3".equals(subFlag)) {
                String url = mDatas.get(index).getUrl();
                if (TextUtils.isEmpty(url)) {
                    MyToast.show("url为空");
                } else {
                    // The url is already known to be non-empty here, so the check before shareUrl
                    // always passes.
                    Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 18);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "应知应会");
                    intent.putExtra("showMore", true);
                    if (!TextUtils.isEmpty(url)) {
                        intent.putExtra("shareUrl", url);
                    }
                    String shareTitleTs = mDatas.get(index).getTitle();
                    if (TextUtils.isEmpty(shareTitleTs)) {
                        shareTitleTs = "";
                    }
                    intent.putExtra("shareTitle", shareTitleTs);
                    intent.putExtra("shareDes", "");
                    String pic = mDatas.get(index).getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        intent.putExtra("sharePic", pic);
                    }
                    mContext.startActivity(intent);
                }
            } else if ("4".equals(subFlag)) {
                // For subFlag "4", the item's url is sent as imgUrl to WelfareDetailActivity, and
                // an empty url or title is still sent as an empty string.
                String url = mDatas.get(index).getUrl();
                String title = mDatas.get(index).getTitle();
                if (TextUtils.isEmpty(url)) {
                    url = "";
                }
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }

                Intent intent = new Intent(mContext, WelfareDetailActivity.class);
                intent.putExtra("pageTitle", "应知应会");
                intent.putExtra("title", title);
                intent.putExtra("imgUrl", url);
                intent.putExtra("showMore", true);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 请先登陆，暂不登录，取消
     */
    private void showLoginDialog(final Context mContext) {
        // Builds the login prompt with its two buttons. The right button starts LoginActivity from
        // the given context, and the left button has no action. Touching outside can cancel it.
        MyAlertDialog mMyAlertDialog = new MyAlertDialog(mContext);
        mMyAlertDialog.setRightText("去登录")
                .setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object data) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                    @Override
                    public void clickLeft(Dialog dialog, Object data) {
                    }
                });
    }

    /**
     * 图片布局
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder{

        /**
         * Picture-row holder. defLeftMargin and defRightMargin hold the margins read from the
         * inflated layout, which bind restores for rows that are neither first nor last.
         * posterTarget holds the pending poster load so the next bind can clear it.
         */
        LinearLayout ll_root;
        int defLeftMargin;
        int defRightMargin;
        SimpleTarget<Bitmap> posterTarget;
        RoundImageView riv_pic;
        TextView tv_title;
        TextView tv_date;

        public ViewHolder1(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            riv_pic = view.findViewById(R.id.riv_pic);
            tv_title = view.findViewById(R.id.tv_title);
            tv_date = view.findViewById(R.id.tv_date);
            // The root's layout params are read as RecyclerView.LayoutParams, which holds when
            // ll_root is the root view inflated with the parent, as done in onCreateViewHolder.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll_root.getLayoutParams();
            defLeftMargin = lp.leftMargin;
            defRightMargin = lp.rightMargin;
            riv_pic.setBorderRadius(DeviceUtils.dp2px(8));
        }
    }

    /**
     * 视频布局
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder{

        /**
         * Video-row holder. It has no pending-target field, because its cover uses a plain Glide
         * load into the view and its clip is driven by the VideoView listeners set in
         * onBindViewHolder.
         */
        LinearLayout ll_root;
        int defLeftMargin;
        int defRightMargin;
        RoundImageView riv_pic;
        CardView cv_video;
        VideoView video_view;
        TextView tv_title;
        TextView tv_date;

        public ViewHolder2(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            riv_pic = view.findViewById(R.id.riv_pic);
            cv_video = view.findViewById(R.id.cv_video);
            video_view = view.findViewById(R.id.video_view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_date = view.findViewById(R.id.tv_date);
            // Saves the inflated margins so bind can restore them after a row has carried the 12dp
            // first or last edge margin.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll_root.getLayoutParams();
            defLeftMargin = lp.leftMargin;
            defRightMargin = lp.rightMargin;
            riv_pic.setBorderRadius(DeviceUtils.dp2px(8));
        }
    }

}

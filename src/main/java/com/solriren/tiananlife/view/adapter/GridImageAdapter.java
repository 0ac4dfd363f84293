/*
 * Shows picked media as grid tiles, each with a delete button, plus a trailing add tile while
 * fewer than selectMax items are held. The add tile checks storage and camera permissions, asks
 * for them through a dialog when they are missing, and only then calls onAddPicClick, leaving the
 * actual picking to the caller. Deleting removes the same index from both the media list and
 * pictureList, so the two lists must stay index-aligned. The adapter never fills the media list
 * itself; callers pass it in with setList, and the adapter works on that list directly.
 */
package com.solriren.tiananlife.view.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private String TAG = GridImageAdapter.class.getSimpleName();
    /**
     * View-type tag for the add tile; TYPE_PICTURE marks a media tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on held items; once list.size() reaches it, the add tile is no longer counted.
     */
    private int selectMax = 3;
    protected OnItemClickListener mItemClickListener;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Parallel to list: entry i belongs to the same picture as list entry i, and deletion relies
     * on that.
     */
    private List<String> pictureList;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,List<String> pictureList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.pictureList =pictureList;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself, so later deletions in this adapter also change the caller's
     * list; this method sends no notify call, so the caller must refresh the view.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * One extra slot is counted for the add tile only while there is room. With selectMax 3, two
     * items give a count of 3, and three items also give 3 but with no add tile.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The add tile sits right after the last media item, at the position equal to list.size();
     * when the grid is full, no position reaches that index.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.addimg_1x);
            // With both permissions granted, onAddPicClick runs at once; otherwise an explanatory
            // dialog must be confirmed before the system request is made.
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> args = new ArrayList<>();
                    args.add(view);
                    EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/adapter/GridImageAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (PermissionRequestUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            &&PermissionRequestUtils.checkPermission(context, Manifest.permission.CAMERA)
                    ) {
                        mOnAddPicClickListener.onAddPicClick();

                    } else {
                        MyAlertDialog dialog = new MyAlertDialog(context);
                        dialog.setTitleText("温馨提示")
                                .setLeftText("取消")
                                .setRightText("继续")
                                .setContentText("为了打卡添加照片，拍照功能将要使用相机和照片，需要您开启存储权限、相机权限，是否继续？")
                                .setCanceledOnTouchOut(false)
                                .setContentTextGravity(Gravity.LEFT)
                                .setCustomDialogListener(new MyDialogClickListener() {
                                    @Override
                                    public void clickRight(Dialog dialog, Object obj) {
                                        String[] permissionArr;
                                        // From Android 11 (API 30) the write-storage permission is
                                        // left out of the request; below it, all three are asked
                                        // for.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            permissionArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                        }else {
                                            permissionArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                        }

                                        // context must be an Activity here, because it is cast for
                                        // the permission request; the cast is reached only on this
                                        // dialog path.
                                        PermissionRequestUtils.requestPermission((Activity) context, new PermissionRequestUtils.PermissionCallback() {
                                            @Override
                                            public void onSuccessful() {
                                                mOnAddPicClickListener.onAddPicClick();

                                            }

                                            @Override
                                            public void onFailure() {
                                                // On denial only a toast is shown, and onAddPicClick
                                                // is not called.
                                                MyToast.show("请打开文件存储权限和相机权限");
                                            }
                                        }, permissionArr);
                                    }

                                    @Override
                                    public void clickLeft(Dialog dialog, Object obj) {

                                    }
                                });
                    }
                }
            });
            // INVISIBLE rather than GONE hides the delete area on the add tile while its space in
            // the layout is kept.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> args = new ArrayList<>();
                    args.add(view);
                    EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/adapter/GridImageAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Reads the adapter position at click time instead of the bound position,
                    // which can be out of date after earlier removals; NO_POSITION means the row
                    // is already leaving the list.
                    int index = viewHolder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) return;
                    list.remove(index);
                    pictureList.remove(index);
                    notifyItemRemoved(index);
                    // A grid that was full shows the add tile again after the remaining items.
                    if (list.size() == selectMax - 1) {
                        // Example: with selectMax 3 and three items the count is 3; deleting one
                        // leaves two, the count is again 3, and the add tile is inserted at
                        // position 2.
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the rows from the removed index onward, so their tiles and listeners
                    // match their new positions.
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            String path = "";
            String pictureType = media.getMimeType();
            // A cut but uncompressed item uses the cut file; any compressed item uses the
            // compressed file, whether or not it was cut; otherwise the real path of the original
            // is shown.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getRealPath();
            }

            if (media.isCompressed()) {
                // Logs the compressed file size in whole kilobytes, so 153600 bytes logs as 150k.
                MyLogger.i(TAG, "===compress image result:" + new File(media.getCompressPath()).length() / 1024 + "k");
                MyLogger.i(TAG, "===压缩地址::" + media.getCompressPath());
                MyLogger.i(TAG, "===压缩地址::length:" + media.getCompressPath().length());
            }
            MyLogger.i(TAG, "===原图地址::getPath:" + media.getPath());
            MyLogger.i(TAG, "===原图地址::getRealPath:" + media.getRealPath());
            // Converts the MIME string into the picker library's media type code, which is
            // compared below with ofVideo and ofAudio.
            int pictureType_i = PictureMimeType.getMimeType(pictureType);
            if (media.isCut()) {
                MyLogger.i(TAG, "===裁剪地址::" + media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration label is shown for video and audio, and audio gets the audio icon;
            // other types get the video icon, and the label stays hidden unless the item is video
            // or audio.
            viewHolder.tv_duration.setVisibility(pictureType_i == SelectMimeType.ofVideo() ? View.VISIBLE : View.GONE);
            if (pictureType_i == SelectMimeType.ofAudio()) {
                viewHolder.tv_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                viewHolder.tv_duration.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                viewHolder.tv_duration.setCompoundDrawables(drawable, null, null, null);
            }
            // The duration is read as milliseconds and shown as minutes and seconds, so 75000
            // shows as 01:15.
            viewHolder.tv_duration.setText(new SimpleDateFormat("mm:ss").format(new Date(duration)));
            // Audio has no frame to load, so a fixed placeholder is shown instead of a Glide
            // request.
            if (pictureType_i == SelectMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Crops the image to fill the tile and caches both the source and the transformed
                // image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options).into(viewHolder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if one was set before this bind; the position
                // passed to it is read at click time.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> args = new ArrayList<>();
                        args.add(view);
                        EventProcessor.monitorListener(args,
                                "com/solriren/tiananlife/view/adapter/GridImageAdapter$3", "onClick",
                                "onClick(Landroid/view/View;)V");
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, view);
                    }
                });
            }
        }
    }

    /**
     * Looks up the tile's image, delete area and duration label once for each inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
            tv_duration = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 点击添加图片
     */
    public interface onAddPicClickListener {
        /**
         * Called only after both permission checks pass or after the permission request succeeds.
         */
        void onAddPicClick();
    }

    public interface OnItemClickListener {

        /**
         * Callback for after Picture Item has been clicked.
         */
        void onItemClick(int position, View v);
    }

    /**
     * Affects only tiles bound afterwards, because the itemView listener is attached during
     * binding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}

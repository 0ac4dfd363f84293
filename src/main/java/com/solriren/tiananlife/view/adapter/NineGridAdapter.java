/*
 * Turns a comma-separated string of image addresses into grid cells and opens a full-screen image
 * browser at the tapped image. The constructor splits the string once into sourceImageList, which
 * backs both the grid and the browser. Each cell loads its image with Glide. A tap first passes
 * the clicked view to EventProcessor; if the click is allowed, it then builds a shade view with
 * close, like, more, comment and delete buttons and a number indicator, and starts the browser
 * with the list, the tapped position and the display options held in the fields. The page listener
 * and delete button keep the indicator in step with the current image.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.GlideImageEngine;
import com.solriren.tiananlife.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class NineGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Built once by getData from pictures and never null; an empty or null pictures string gives
     * an empty list and so an empty grid.
     */
    private ArrayList<String> sourceImageList;

    /**
     * These public options can be changed by callers at any time; each click reads their current
     * values when it builds the browser.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();
    /**
     * Decides whether the shade view built on each click is passed to the browser; while false,
     * null is passed.
     */
    private boolean showCustomShadeView = false;
    /**
     * While false, the browser gets layout ID 0 instead of layout_custom_progress_view.
     */
    private boolean showCustomProgressView = false;
    private boolean isFulScreenMode = false;
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;

    private String pictures;

    /**
     * pictures must be stored before getData runs, because getData reads the field.
     */
    public NineGridAdapter(String pictures,Context context) {
        this.pictures=pictures;
        sourceImageList=getData();
        this.context = context;
    }

    @Override
    public int getCount() {
        return sourceImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return sourceImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            // The holder is tagged onto the view so a recycled convertView reuses the earlier
            // lookup.
            view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            holder.imageView = view.findViewById(R.id.imageView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //Glide加载图片
        Glide.with(context).asBitmap()
                .load(sourceImageList.get(position)).apply(new RequestOptions()
                .fitCenter()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.drawable.default_placeholder)).into(holder.imageView);
        //设置item的点击事件
        final ViewHolder viewHolder=holder;
        // A new listener is set on every bind, replacing the one from the cell's previous
        // position, so the captured position always matches the image shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // The clicked view, this listener's class path and its method signature go to
                // EventProcessor before any handling, whether or not the click is then allowed.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/NineGridAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The browser opens only when TimeUtil.isClickAllowed() returns true.
                if (TimeUtil.isClickAllowed()) {
                    //自定义ShadeView
                    View customView = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
                    ImageView closeView = customView.findViewById(R.id.iv_close);
                    ImageView moreView = customView.findViewById(R.id.iv_more);
                    ImageView commentView = customView.findViewById(R.id.iv_comment);
                    ImageView zanView = customView.findViewById(R.id.iv_zan);
                    ImageView deleteView = customView.findViewById(R.id.iv_delete);
                    // Declared final so the delete button and page listeners can still update this
                    // indicator after the click handler has returned.
                    final TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);
                    //处理自定义View的点击事件
                    closeView.setOnClickListener(new View.OnClickListener() {//关闭
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/adapter/NineGridAdapter$1$1", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            // Closes the browser that this same click opens further down.
                            MNImageBrowser.finishImageBrowser();
                        }
                    });

                    zanView.setOnClickListener(new View.OnClickListener() {//点赞
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/adapter/NineGridAdapter$1$2", "onClick",
                                    "onClick(Landroid/view/View;)V");
                        }
                    });

                    moreView.setOnClickListener(new View.OnClickListener() {//更多
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/adapter/NineGridAdapter$1$3", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            FragmentActivity currentActivity = MNImageBrowser.getCurrentActivity();
                            ImageView currentImageView = MNImageBrowser.getCurrentImageView();
                        }
                    });
                    commentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/adapter/NineGridAdapter$1$4", "onClick",
                                    "onClick(Landroid/view/View;)V");
                        }
                    });
                    // After removing the current image, the indicator is rebuilt from
                    // MNImageBrowser.getImageList() rather than sourceImageList, using the
                    // browser's current position; position 1 of 3 listed images shows "2/3".
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/adapter/NineGridAdapter$1$5", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            //点击删除的时候移除当前数据
                            MNImageBrowser.removeCurrentImage();
                            //重新设置数字指示器
                            tv_number_indicator.setText(MNImageBrowser.getCurrentPosition() + 1 + "/" + MNImageBrowser.getImageList().size());
                        }
                    });


                    // Starting text for the tapped cell: position 2 of 5 images shows "3/5".
                    tv_number_indicator.setText((position + 1) + "/" + sourceImageList.size());

                    // Each allowed click starts a new browser, configured from the fields' values
                    // at that moment and opened at the tapped position.
                    MNImageBrowser.with(context)
                            .setTransformType(transformType)//设置转换动画效果
                            .setIndicatorType(indicatorType)//设置指示器样式
                            .setIndicatorHide(false)//是否隐藏指示器
                            .setCustomShadeView(showCustomShadeView ? customView : null)//设置自定义蒙层
                            .setCustomProgressViewLayoutID(showCustomProgressView ? R.layout.layout_custom_progress_view : 0)//设置自定义ProgressView
                            .setCurrentPosition(position)//设置默认要第一个展示的ImageView
                            .setImageEngine(imageEngine)//设置图片加载引擎
                            .setImageList(sourceImageList)//设置图片List
                            .setScreenOrientationType(screenOrientationType)//设置屏幕方向
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView imageView, int position, String data) {
                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(final FragmentActivity activity, final ImageView imageView, int position, String data) {
                                }
                            })
                            .setOnPageChangeListener(new OnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    if (tv_number_indicator != null) {
                                        // Pages are zero-based, hence the +1; the total is read
                                        // from the browser's list each time a page is selected.
                                        tv_number_indicator.setText((position + 1) + "/" + MNImageBrowser.getImageList().size());
                                    }
                                }
                            })
                            .setFullScreenMode(isFulScreenMode)//设置Activity全屏
                            .setActivityOpenAnime(openAnim)//设置Activity开始的动画
                            .setActivityExitAnime(exitAnim)//设置Activity结束的动画
                            .show(viewHolder.imageView);//要展示动画的View
                }
            }
        });
        return view;
    }

    public class ViewHolder {
        ImageView imageView;
    }

    /**
     * Splits on commas with no trimming, so "a.jpg, b.jpg" yields "a.jpg" and " b.jpg";
     * String.split drops trailing empty strings, so "a,b," gives 2 items.
     */
    private ArrayList<String> getData() {
        ArrayList<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(pictures)){
            String[] split = pictures.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }
        return list;
    }
}

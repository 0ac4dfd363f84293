package com.solriren.tiananlife.view.impl.fragment.policy;

import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.policy.SvcLogEvaPicAdapter;
import com.solriren.tiananlife.view.adapter.policy.SvcLogSleepRvAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CusServiceLogFragment extends BaseFragment {

    private EditText et_lognew_mark;

    private LinearLayout ll_lognew_hint;

    private LinearLayout ll_log_remark_num;

    private TextView tv_lognew_num;

    @BindView(R.id.rv_log_all)
    RecyclerView rv_log_all;

    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;

    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;

    @BindView(R.id.ll_svclog_content)
    LinearLayout ll_svclog_content;

    private EditText et_address_detail;
    private EditText et_name;
    private EditText et_phone;
    private ImageView iv_address;
    private ImageView iv_female;
    private ImageView iv_male;
    private ImageView iv_name_select;
    private ImageView iv_svc_policy2;
    private ImageView iv_visit2_done;
    private ImageView iv_visit2_nocontact;
    private ImageView iv_visit_time;
    private LinearLayout ll_female;
    private LinearLayout ll_gender;
    private LinearLayout ll_male;
    private LinearLayout ll_name;
    private LinearLayout ll_phone;
    private LinearLayout ll_star_ageing;
    private LinearLayout ll_star_speciality;
    private LinearLayout ll_star_svc;
    private LinearLayout ll_svc_evaluate;
    private LinearLayout ll_svc_evaluate_pic;
    private LinearLayout ll_svc_verify;
    private LinearLayout ll_visit2_done;
    private LinearLayout ll_visit2_nocontact;
    private LinearLayout ll_visit_info;
    private TagFlowLayout tfl_eva_pics;
    private TagFlowLayout tfl_eva_pics_tag;
    private TextView tv_address;
    private TextView tv_evaluate_feedback;
    private TextView tv_log_mark;
    private TextView tv_star_ageing;
    private TextView tv_star_speciality;
    private TextView tv_star_svc;
    private TextView tv_svc_policy2;
    private TextView tv_verify_text;
    private TextView tv_visit_time;
    private TextView tv_vtype2_sleep;
    private View view_line_gender;
    private View view_line_name;
    private View view_line_phone;
    private boolean mGetSuccess;

    private List<AddressOptionBean> mProvinceList;
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;

    private SvcLogSleepRvAdapter mLogSleepAdapter;
    private List<LogDataBean.LogData.RecordBean> mLogSleepListAll;
    private List<LogDataBean.LogData.RecordBean> mLogSleepList;

    private SvcLogEvaPicAdapter mItemEvaPicAdapter; // 图片评议显示
    private List<String> mItemEvaPicList;

    private LogAddVStateAdapter mItemEvaPicTagAdapter;  // 图片评议标签显示
    private List<String> mItemEvaPicTagList;

    private void initYinbao(View view) {
        ll_visit_info = (LinearLayout) view.findViewById(R.id.ll_visit_info);
        ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        et_name = (EditText) view.findViewById(R.id.et_name);
        iv_name_select = (ImageView) view.findViewById(R.id.iv_name_select);
        view_line_name = view.findViewById(R.id.view_line_name);
        ll_gender = (LinearLayout) view.findViewById(R.id.ll_gender);
        ll_male = (LinearLayout) view.findViewById(R.id.ll_male);
        iv_male = (ImageView) view.findViewById(R.id.iv_male);
        ll_female = (LinearLayout) view.findViewById(R.id.ll_female);
        iv_female = (ImageView) view.findViewById(R.id.iv_female);
        view_line_gender = view.findViewById(R.id.view_line_gender);
        ll_phone = (LinearLayout) view.findViewById(R.id.ll_phone);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        view_line_phone = view.findViewById(R.id.view_line_phone);
        ll_visit2_done = (LinearLayout) view.findViewById(R.id.ll_visit2_done);
        iv_visit2_done = (ImageView) view.findViewById(R.id.iv_visit2_done);
        ll_visit2_nocontact = (LinearLayout) view.findViewById(R.id.ll_visit2_nocontact);
        iv_visit2_nocontact = (ImageView) view.findViewById(R.id.iv_visit2_nocontact);

        tv_address = (TextView) view.findViewById(R.id.tv_address);
        iv_address = (ImageView) view.findViewById(R.id.iv_address);
        tv_visit_time = (TextView) view.findViewById(R.id.tv_visit_time);
        iv_visit_time = (ImageView) view.findViewById(R.id.iv_visit_time);
        tv_svc_policy2 = (TextView) view.findViewById(R.id.tv_svc_policy2);
        iv_svc_policy2 = (ImageView) view.findViewById(R.id.iv_svc_policy2);
        tv_vtype2_sleep = (TextView) view.findViewById(R.id.tv_vtype2_sleep);
        et_address_detail = (EditText) view.findViewById(R.id.et_address_detail);
        et_lognew_mark = (EditText) view.findViewById(R.id.et_lognew_mark);
        tv_log_mark = (TextView) view.findViewById(R.id.tv_log_mark);
        ll_lognew_hint = (LinearLayout) view.findViewById(R.id.ll_lognew_hint);
        ll_log_remark_num = (LinearLayout) view.findViewById(R.id.ll_log_remark_num);
        tv_lognew_num = (TextView) view.findViewById(R.id.tv_lognew_num);
        ll_svc_evaluate = (LinearLayout) view.findViewById(R.id.ll_svc_evaluate);

        ll_star_svc = (LinearLayout) view.findViewById(R.id.ll_star_svc);
        tv_star_svc = (TextView) view.findViewById(R.id.tv_star_svc);
        ll_star_speciality = (LinearLayout) view.findViewById(R.id.ll_star_speciality);
        tv_star_speciality = (TextView) view.findViewById(R.id.tv_star_speciality);
        ll_star_ageing = (LinearLayout) view.findViewById(R.id.ll_star_ageing);
        tv_star_ageing = (TextView) view.findViewById(R.id.tv_star_ageing);

        tv_evaluate_feedback = (TextView) view.findViewById(R.id.tv_evaluate_feedback);

        ll_svc_evaluate_pic = (LinearLayout) view.findViewById(R.id.ll_svc_evaluate_pic);
        tfl_eva_pics = (TagFlowLayout) view.findViewById(R.id.tfl_eva_pics);
        tfl_eva_pics_tag = (TagFlowLayout) view.findViewById(R.id.tfl_eva_pics_tag);
        ll_svc_verify = (LinearLayout) view.findViewById(R.id.ll_svc_verify);
        tv_verify_text = (TextView) view.findViewById(R.id.tv_verify_text);

        // These rows and dividers start hidden; only the visit fields are shown at first.
        ll_name.setVisibility(View.GONE);               //隐藏
        ll_gender.setVisibility(View.GONE);             //隐藏
        ll_phone.setVisibility(View.GONE);              //隐藏
        view_line_name.setVisibility(View.GONE);        //隐藏
        view_line_gender.setVisibility(View.GONE);      //隐藏
        view_line_phone.setVisibility(View.GONE);       //隐藏
        ll_svc_evaluate.setVisibility(View.GONE);      //隐藏
        ll_svc_evaluate_pic.setVisibility(View.GONE);   //隐藏
        ll_svc_verify.setVisibility(View.GONE);         //隐藏


        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The click is reported to EventProcessor before it is handled.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // All listed views share this listener, so handleClick tells them apart by the
                // view passed in.
                handleClick(v);
            }
        };
        iv_visit_time.setOnClickListener(onclickListener);
        tv_address.setOnClickListener(onclickListener);
        iv_address.setOnClickListener(onclickListener);
        tv_svc_policy2.setOnClickListener(onclickListener);
        iv_svc_policy2.setOnClickListener(onclickListener);
        ll_visit2_done.setOnClickListener(onclickListener);
        ll_visit2_nocontact.setOnClickListener(onclickListener);

        Date d = new Date();
        // The visit time defaults to now, at minute precision.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(d);
        tv_visit_time.setText(time);

        et_lognew_mark.setMovementMethod(ScrollingMovementMethod.getInstance());//该句代码使其具备滑动效果
        et_lognew_mark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN the NestedScrollView is told not to take the gesture, so the
                // field scrolls its own text. ACTION_UP hands scrolling back to the page.
                switch (event.getAction()) {//禁止父布局拦截滑动事件
                    case MotionEvent.ACTION_DOWN:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Passing the event on to the view keeps normal cursor and editing behaviour.
                return v.onTouchEvent(event);
            }
        });
        // 焦点放到最后
        et_lognew_mark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The focus listener can run when the field is null, and this return avoids a
                // crash.
                if (et_lognew_mark == null) {
                    return;
                }
                //定位光标到文字末尾
                et_lognew_mark.setSelection(et_lognew_mark.getText().toString().length());
            }
        });

        tv_log_mark.setMovementMethod(ScrollingMovementMethod.getInstance());//该句代码使其具备滑动效果
        tv_log_mark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same touch handling as the remark input, so the read-only remark text can scroll
                // inside the page.
                switch (event.getAction()) {//禁止父布局拦截滑动事件
                    case MotionEvent.ACTION_DOWN:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return v.onTouchEvent(event);
            }
        });

        /*输入字数提示*/
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_log_remark_num.getLayoutParams();
        // Any earlier ALIGN_BOTTOM anchor is removed first, then the counter is pinned to the
        // bottom edge of the remark input.
        layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, et_lognew_mark.getId());
        ll_log_remark_num.setLayoutParams(layoutParams);

        et_lognew_mark.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The else branch covers every non-empty length, so the hint shows only while the
                // field is empty.
                if (charSequence.length() == 0) {
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (charSequence.length() > 0) {
                    ll_lognew_hint.setVisibility(View.GONE);
                }

                tv_lognew_num.setText(charSequence.length() + "");
                // Text over 1000 characters is cut back to 1000. The setText call re-enters
                // onTextChanged with length 1000, which fails this check, so there is no loop.
                // Pasting 1200 characters briefly shows 1200, then the nested call shows 1000.
                if (charSequence.length() > 1000) {
                    et_lognew_mark.setText(charSequence.toString().substring(0, 1000));
                    //定位光标到最后一个字符处
                    et_lognew_mark.setSelection(1000);
                    MyToast.show("最多可输入1000字！");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mProvinceList = new ArrayList<AddressOptionBean>();
        mCityList = new ArrayList<ArrayList<AddressOptionBean.City>>();
        mCountyList = new ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>>();
        // The three lists are filled together, with cities nested per province and counties per
        // city. mGetSuccess records whether loading succeeded.
        mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);

        mLogSleepListAll = new ArrayList<>();
        mLogSleepList = new ArrayList<>();
        mLogSleepAdapter = new SvcLogSleepRvAdapter(getActivity(), mLogSleepList, new SvcLogSleepRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                // The chosen log's fields are filled in and then locked, and the button switches
                // to offering a new log.
                setLogInfo(position);

                tv_newlog_ok.setText("创建新日志");
                setLogInfoEnable(false);

                // Posted so the offset is read on a later pass, after setLogInfo has changed the
                // content.
                nsv_scrollview.post(new Runnable() {//跳转指定位置
                    @Override
                    public void run() {
                        // threadStart and threadEnd bracket the runnable body for ThreadProcessor
                        // and must stay paired.
                        ThreadProcessor.threadStart();
                        // The target is the content block's Y in the scroll child plus the
                        // section's Y inside it, less 5dp of margin. For example, 200 + 40 - 15
                        // (5dp at density 3) gives 225. The result is clamped at 0 so the scroll
                        // never goes negative.
                        int y = (int) (ll_svclog_content.getY() + ll_visit_info.getY() - DeviceUtils.dp2px(5.0F));
                        y = Math.max(y, 0);
                        nsv_scrollview.smoothScrollTo(0, y);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void toEvaluate(int position) {
                // Evaluating needs the stored "login" flag; without it the user gets a toast and
                // no dialog.
                if (!SPUtils.getBoolean("login", false)) {
                    MyToast.show("请您先登录");
                    return;
                }
                showEvaluationDialog(position);
            }

            @Override
            public void toLookEvaluate(int position) {
                // 查看服务评议
                setLogInfo(position);

                tv_newlog_ok.setText("创建新日志");
                setLogInfoEnable(false);

                nsv_scrollview.post(new Runnable() {//跳转指定位置
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Same offset rule as the item click, but it targets the evaluation
                        // section.
                        int y = (int) (ll_svclog_content.getY() + ll_svc_evaluate.getY() - DeviceUtils.dp2px(5.0F));
                        y = Math.max(y, 0);
                        nsv_scrollview.smoothScrollTo(0, y);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        });
        mLogSleepAdapter.setLayoutType(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rv_log_all.setLayoutManager(linearLayoutManager);
        rv_log_all.setAdapter(mLogSleepAdapter);

        //————————————————————————————————处理图片，标签等——————————————————————————————————————————

        mItemEvaPicList = new ArrayList<>();
        mItemEvaPicAdapter = new SvcLogEvaPicAdapter(getActivity(), mItemEvaPicList);
        // In TagFlowLayout -1 leaves selection unlimited, so taps are never blocked by a selection
        // cap.
        tfl_eva_pics.setMaxSelectCount(-1);
        tfl_eva_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // With no pictures the click is not consumed and no preview opens.
                if (mItemEvaPicList != null && mItemEvaPicList.size() > 0) {
                    List<LocalMedia> lm = new ArrayList<LocalMedia>();
                    for (int i = 0; i < mItemEvaPicList.size(); i++) {
                        String path = mItemEvaPicList.get(i);
                        // An empty Parcel gives a LocalMedia with default field values; only the
                        // path is set afterwards, which is all the preview needs here.
                        LocalMedia l1 = LocalMedia.CREATOR.createFromParcel(Parcel.obtain());
                        // A null or empty entry becomes "" so setPath never gets null and the list
                        // keeps one item per picture, keeping indexes aligned with the tags.
                        path = TextUtils.isEmpty(path) ? "" : path;
                        l1.setPath(path);
                        lm.add(l1);
                    }
                    PictureSelector
                            .create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                            .startActivityPreview(position, false, (ArrayList<LocalMedia>) lm);
                    return true;
                }
                return false;
            }
        });
        tfl_eva_pics.setAdapter(mItemEvaPicAdapter);

        mItemEvaPicTagList = new ArrayList<>();
        // Two fixed labels, shown as tags under the evaluation pictures.
        mItemEvaPicTagList.add("睡眠保单面访单");
        mItemEvaPicTagList.add("通讯截图");
        mItemEvaPicTagAdapter = new LogAddVStateAdapter(getActivity(), mItemEvaPicTagList);
        tfl_eva_pics_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true consumes the click, so these tags are display only.
                return true;
            }
        });
        tfl_eva_pics_tag.setAdapter(mItemEvaPicTagAdapter);
    }



}

package com.solriren.tiananlife.view.impl.fragment.policy;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddPicsAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchRvAdapter;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CusServiceLogFragment extends BaseFragment {

    private String TAG = "CusServiceLogFragment";

    private String oldornew;

    private int mPageType;
    private int mUserType;

    private boolean mNeedShowConfirmDlg;

    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;

    @BindView(R.id.rv_log_all)
    RecyclerView rv_log_all;

    /**
     * The adapter holds this same list, so entries are changed in place rather than by assigning a
     * new list.
     */
    private List<LogDataBean.LogData.RecordBean> mLogList;
    private LogSearchRvAdapter mLogAdapter;

    private boolean mPolicyNumFocused;
    private String mPolicyCustomerId;
    private String mCustomerName;

    private List<AddressOptionBean> mProvinceList;
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;
    private boolean mGetSuccess;

    private LoadingDialog mLoadingDialog;
    private LogManagePresenter mLogManagePresenter;

    private LinearLayout ll_name;
    private EditText et_name;
    private ImageView iv_name_select;
    private View view_line_name;
    private LinearLayout ll_gender;
    private LinearLayout ll_male;
    private ImageView iv_male;
    private LinearLayout ll_female;
    private ImageView iv_female;
    private View view_line_gender;
    private LinearLayout ll_phone;
    private EditText et_phone;
    private View view_line_phone;

    private TextView tv_visit_time;
    private ImageView iv_visit_time;
    private TextView tv_vtype_sale;
    private ImageView iv_vtype_sale;
    private LinearLayout ll_svc_content_sale;
    private TagFlowLayout tfl_sale_exhibit;
    private LinearLayout ll_svc_cus;
    private TextView tv_vtype_cus;
    private ImageView iv_vtype_cus;
    private LinearLayout ll_svc_content_cus;
    private TagFlowLayout tfl_cus_service;
    private LinearLayout ll_svc_renewal;
    private TextView tv_vtype_renewal;
    private ImageView iv_vtype_renewal;
    private LinearLayout ll_svc_content_renewal;
    private TagFlowLayout tfl_renewal_service;
    private EditText et_policy_num;
    private TextView tv_policy_detail;
    private TextView tv_policy_associate;
    private TextView tv_address;
    private ImageView iv_address;
    private LinearLayout ll_accompany;
    private ImageView iv_need_accompany;
    private EditText et_address_detail;

    private LinearLayout ll_visit_done;
    private ImageView iv_visit_done;
    private View view_line_visit_done;
    private LinearLayout ll_visit_record;
    private TagFlowLayout tfl_visit_state;
    private EditText et_lognew_mark;
    private LinearLayout ll_lognew_hint;
    private TextView tv_lognew_num;

    private TagFlowLayout tfl_lognew_pics;

    private String mNeedAccompany, mVisitDone;

    private List<String> mVisitStateList;
    private LogAddVStateAdapter mVstateAdapter;

    /**
     * mUpdateOssList and mVisitPicList are kept aligned, except that mVisitPicList has one extra
     * trailing placeholder.
     */
    private List<LocalMedia> mSelectList, mUpdateOssList;
    private List<String> mVisitPicList;
    private LogAddPicsAdapter mLogAddPicsAdapter;

    /**
     * Reads oldornew, mPageType and mUserType, so these must be set before this runs. It binds the
     * form views, wires the shared click listener to handleClick and fills the default form state.
     */
    private void initGexian(View logView) {
        ll_name = logView.findViewById(R.id.ll_name);
        et_name = logView.findViewById(R.id.et_name);
        iv_name_select = logView.findViewById(R.id.iv_name_select);
        view_line_name = logView.findViewById(R.id.view_line_name);
        ll_gender = logView.findViewById(R.id.ll_gender);
        ll_male = logView.findViewById(R.id.ll_male);
        iv_male = logView.findViewById(R.id.iv_male);
        ll_female = logView.findViewById(R.id.ll_female);
        iv_female = logView.findViewById(R.id.iv_female);
        view_line_gender = logView.findViewById(R.id.view_line_gender);
        ll_phone = logView.findViewById(R.id.ll_phone);
        et_phone = logView.findViewById(R.id.et_phone);
        view_line_phone = logView.findViewById(R.id.view_line_phone);
        tv_visit_time = logView.findViewById(R.id.tv_visit_time);
        iv_visit_time = logView.findViewById(R.id.iv_visit_time);
        tv_vtype_sale = logView.findViewById(R.id.tv_vtype_sale);
        iv_vtype_sale = logView.findViewById(R.id.iv_vtype_sale);
        ll_svc_content_sale = logView.findViewById(R.id.ll_svc_content_sale);
        tfl_sale_exhibit = logView.findViewById(R.id.tfl_sale_exhibit);
        ll_svc_cus = logView.findViewById(R.id.ll_svc_cus);
        tv_vtype_cus = logView.findViewById(R.id.tv_vtype_cus);
        iv_vtype_cus = logView.findViewById(R.id.iv_vtype_cus);
        ll_svc_content_cus = logView.findViewById(R.id.ll_svc_content_cus);
        tfl_cus_service = logView.findViewById(R.id.tfl_cus_service);
        ll_svc_renewal = logView.findViewById(R.id.ll_svc_renewal);
        tv_vtype_renewal = logView.findViewById(R.id.tv_vtype_renewal);
        iv_vtype_renewal = logView.findViewById(R.id.iv_vtype_renewal);
        ll_svc_content_renewal = logView.findViewById(R.id.ll_svc_content_renewal);
        tfl_renewal_service = logView.findViewById(R.id.tfl_renewal_service);
        et_policy_num = logView.findViewById(R.id.et_policy_num);
        tv_policy_detail = logView.findViewById(R.id.tv_policy_detail);
        tv_policy_associate = logView.findViewById(R.id.tv_policy_associate);
        tv_address = logView.findViewById(R.id.tv_address);
        iv_address = logView.findViewById(R.id.iv_address);
        et_address_detail = logView.findViewById(R.id.et_address_detail);
        ll_accompany = logView.findViewById(R.id.ll_accompany);
        iv_need_accompany = logView.findViewById(R.id.iv_need_accompany);
        ll_visit_done = logView.findViewById(R.id.ll_visit_done);
        iv_visit_done = logView.findViewById(R.id.iv_visit_done);
        view_line_visit_done = logView.findViewById(R.id.view_line_visit_done);
        ll_visit_record = logView.findViewById(R.id.ll_visit_record);
        tfl_visit_state = logView.findViewById(R.id.tfl_visit_state);
        et_lognew_mark = logView.findViewById(R.id.et_lognew_mark);
        ll_lognew_hint = logView.findViewById(R.id.ll_lognew_hint);
        tv_lognew_num = logView.findViewById(R.id.tv_lognew_num);
        tfl_lognew_pics = logView.findViewById(R.id.tfl_lognew_pics);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> _list = new ArrayList();
                _list.add(view);
                // The clicked view is reported with this listener's identifiers before handleClick
                // dispatches it by view.
                EventProcessor.monitorListener(_list, "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$10", "onClick", "onClick(Landroid/view/View;)V");
                handleClick(view);
            }
        };

        ll_male.setOnClickListener(onClickListener);
        ll_female.setOnClickListener(onClickListener);

        tv_address.setOnClickListener(onClickListener);
        iv_address.setOnClickListener(onClickListener);

        tv_vtype_sale.setOnClickListener(onClickListener);
        iv_vtype_sale.setOnClickListener(onClickListener);
        tv_vtype_cus.setOnClickListener(onClickListener);
        iv_vtype_cus.setOnClickListener(onClickListener);
        tv_vtype_renewal.setOnClickListener(onClickListener);
        iv_vtype_renewal.setOnClickListener(onClickListener);

        iv_visit_time.setOnClickListener(onClickListener);
        iv_visit_done.setOnClickListener(onClickListener);
        iv_need_accompany.setOnClickListener(onClickListener);

        tv_policy_associate.setOnClickListener(onClickListener);
        tv_policy_detail.setOnClickListener(onClickListener);

        et_name.setHint("请输入姓名");

        // Only "1" hides the name, gender and phone rows. Any other value, including null, shows
        // them, hides the name picker and turns on mNeedShowConfirmDlg. Nothing in this method
        // turns that flag off again.
        if ("1".equals(oldornew)) {
            ll_name.setVisibility(View.GONE);
            ll_gender.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            view_line_name.setVisibility(View.GONE);
            view_line_gender.setVisibility(View.GONE);
            view_line_phone.setVisibility(View.GONE);
        } else {
            mNeedShowConfirmDlg = true;
            iv_name_select.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            ll_gender.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.VISIBLE);
            view_line_name.setVisibility(View.VISIBLE);
            view_line_gender.setVisibility(View.VISIBLE);
            view_line_phone.setVisibility(View.VISIBLE);
        }


        mLogList = new ArrayList<>();
        mLogAdapter = new LogSearchRvAdapter(getActivity(), mLogList, new LogSearchRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                int logType = mLogList.get(position).logType;
                // Only log types 1 and 2 close the soft keyboard; other types do nothing on a root
                // click.
                if (1 == logType || 2 == logType) {
                    hideSoftInput();
                }
            }

            @Override
            public void gotoRecord(int position) {
                // Both gotoRecord and gotoLook open the same screen with request code 33. Only the
                // pageType extra (1 or 2) tells them apart, so a result handler cannot tell which
                // one returned by the code alone.
                String logId = mLogList.get(position).id;
                Intent intent3 = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent3.putExtra("pageType", 1);
                intent3.putExtra("from", 3);
                intent3.putExtra("recordId", logId);
                startActivityForResult(intent3, 33);
            }

            @Override
            public void gotoLook(int position) {
                String logId = mLogList.get(position).id;
                Intent intent3 = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent3.putExtra("pageType", 2);
                intent3.putExtra("from", 3);
                intent3.putExtra("recordId", logId);
                startActivityForResult(intent3, 33);
            }
        });
        mLogAdapter.setLayoutType(1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_log_all.setLayoutManager(linearLayoutManager);
        rv_log_all.setAdapter(mLogAdapter);

        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();
        initVisitType();

        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mCountyList = new ArrayList<>();
        // The three lists are filled in place. mGetSuccess records whether that load worked, so
        // later address picking can check it instead of the list sizes.
        mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Worked example: with 10 digits typed, pasting "123" at the end gives start=10,
                // count=3 and length 13. editStart is the 10 old digits, editEnd is empty and only
                // 11 - 10 = 1 pasted character is kept, so the field ends at 11 with the cursor
                // after it. The setText call re-enters this watcher with 11 characters, so the
                // branch does not repeat.
                if (s.length() > 11 && !"1".equals(oldornew)) {
                    //重新组合字串:
                    String editStart = s.toString().substring(0, start);
                    String editEnd = s.toString().substring((start + count), s.length());
                    String tempStr = editStart + editEnd;
                    //获取输入字串
                    String replaceStr = s.toString().substring(start, (start + count));
                    if (replaceStr.length() > (11 - tempStr.length())) {
                        replaceStr = replaceStr.substring(0, (11 - tempStr.length()));
                    }
                    //重组赋值EditText
                    et_phone.setText(editStart + replaceStr + editEnd);
                    //设置光标到住字串末尾
                    et_phone.setSelection((editStart + replaceStr).length());
                    MyToast.show("手机号码不能超过11位！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_policy_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString().trim();

                if (inputStr.length() > 0) {
                    // The check runs on trimmed text, so spaces at either end pass here. Any other
                    // non-digit clears the field. setText("") re-enters this watcher with empty
                    // text and takes the else branch, which clears the same state again.
                    if (!inputStr.matches("^[\\d]*$")) {
                        MyToast.show("请输入正确的保单号");
                        et_policy_num.setText("");
                        tv_policy_detail.setVisibility(View.GONE);
                        mPolicyCustomerId = "";
                        mCustomerName = "";
                    }
                } else {
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_policy_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MyLogger.i(TAG, "et_policy_num/onFocusChange()/hasFocus:" + hasFocus);
                // The callback can still fire after the view reference is gone, so it stops before
                // touching the field.
                if (null == et_policy_num) {
                    return;
                }

                if (hasFocus) {//获得焦点
                    mPolicyNumFocused = true;
                } else {//失去焦点
                    // The lookup runs only on a blur that follows a real focus gain. A focus loss
                    // without an earlier gain does not send a second request for the same number.
                    if (mPolicyNumFocused) {
                        mPolicyNumFocused = false;

                        String policyNum = et_policy_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(policyNum)) {
                            if (policyNum.matches("^[\\d]*$")) {
                                //先调用接口请求数据：
                                mLoadingDialog.show();
                                mLogManagePresenter.checkPolicyAgent(policyNum, 87011);
                            } else {
                                MyToast.show("请输入正确的保单号");
                                et_policy_num.setText("");
                                tv_policy_detail.setVisibility(View.GONE);
                                mPolicyCustomerId = "";
                                mCustomerName = "";
                            }
                        }
                    }
                }
            }
        });
        et_lognew_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    //没有输入
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (s.length() > 0) {
                    //已有输入
                    ll_lognew_hint.setVisibility(View.GONE);
                }

                tv_lognew_num.setText("" + s.length());

                // The counter above shows the length before truncation. Pasting 15 characters into
                // 195 shows 210 for a moment; then only the first 200 characters are kept,
                // whatever the cursor position. The re-entered call resets the counter to 200.
                if (s.length() > 200) {
                    et_lognew_mark.setText(s.toString().substring(0, 200));
                    et_lognew_mark.setSelection(200);
                    MyToast.show("最多可输入200字！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Defaults apply only to a new page (mPageType 0). Gender is "M", both flags are "N" with
        // their switches shown off, and the visit record section is hidden. The accompany row
        // appears only when mUserType is 0.
        if (0 == mPageType) {
            setGender("M");
            //默认回访时间到当前分钟
            Date mTime = new Date();
            // The time is truncated to the minute, and SimpleDateFormat uses the device's default
            // time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String resultTime = sdf.format(mTime);
            tv_visit_time.setText(resultTime);

            mNeedAccompany = "N";
            mVisitDone = "N";
            iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
            view_line_visit_done.setVisibility(View.GONE);
            ll_visit_record.setVisibility(View.GONE);

            iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            if (0 == mUserType) {
                ll_accompany.setVisibility(View.VISIBLE);
            } else {
                ll_accompany.setVisibility(View.GONE);
            }
        }

        mVisitStateList = new ArrayList<>();
        mVstateAdapter = new LogAddVStateAdapter(getActivity(), mVisitStateList);
        tfl_visit_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the selection flag at the tapped index. The adapter's select array must be
                // at least as long as mVisitStateList.
                if (mVstateAdapter.getSelectArr()[position]) {
                    mVstateAdapter.getSelectArr()[position] = false;
                } else {
                    mVstateAdapter.getSelectArr()[position] = true;
                }
                mVstateAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_visit_state.setAdapter(mVstateAdapter);

        mUpdateOssList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mVisitPicList = new ArrayList<>();
        if (0 == mPageType) {
            et_lognew_mark.setText("");
            // The "itemAdd" placeholder is added only for a new page (mPageType 0) and must stay
            // the last entry. Real pictures sit in front of it and line up index-for-index with
            // mUpdateOssList.
            mVisitPicList.add("itemAdd");
        }
        mLogAddPicsAdapter = new LogAddPicsAdapter(getActivity(), mVisitPicList);
        mLogAddPicsAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                String allString = "";
                // Joins the picture paths with ",\n" for the log line only. The last path gets no
                // separator, and an empty list logs an empty string.
                for (int i = 0; i < mUpdateOssList.size(); i++) {
                    String tempPath = mUpdateOssList.get(i).getPath();
                    if (i == mUpdateOssList.size() - 1) {
                        allString = allString + tempPath;
                    } else {
                        allString = allString + tempPath + ",\n";
                    }
                }

                MyLogger.i("点击的图片：" + position + ", 所有图片预览图：" + allString);

                //预览图片
                PictureSelector.create(getActivity()).openPreview()
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .startActivityPreview(position, false, (ArrayList<LocalMedia>) mUpdateOssList);
            }

            @Override
            public void addClick(int position) {
                // 进入相册
                addPics(position);
            }

            @Override
            public void deleteClick(int position) {
                // mVisitPicList always ends with the "itemAdd" entry, so a size of 1 means only
                // the add tile is left. The last position is the add tile itself and cannot be
                // deleted.
                if (null == mVisitPicList || mVisitPicList.size() <= 1 || position < 0 || position >= mVisitPicList.size() - 1) {
                    MyToast.show("删除失败");
                    return;
                }

                // Both lists are removed at the same index so that picture i in mVisitPicList
                // keeps matching mUpdateOssList.get(i), which is what the preview relies on.
                mUpdateOssList.remove(position);
                mVisitPicList.remove(position);
                mLogAddPicsAdapter.notifyDataChanged();
            }
        });
        tfl_lognew_pics.setAdapter(mLogAddPicsAdapter);
        tfl_lognew_pics.setMaxSelectCount(-1);
        tfl_lognew_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }
}

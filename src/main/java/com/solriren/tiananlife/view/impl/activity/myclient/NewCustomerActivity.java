/*
 * Drives a form screen for creating a prospective customer record. Each row either opens a picker
 * or dialog in place, or launches an edit screen whose returned value onActivityResult copies into
 * a String field and its TextView. Submit asks AddNewCustomPresenter whether the person already
 * exists (request 87001), and the reply's flag decides whether the form continues as new, closes,
 * or loads the existing customer's id and policy lists. Save sends every field through
 * addNewCustomer1 (87003); on success it posts the locally entered other-insurance rows as a JSON
 * array (87004) and finishes. All server replies come back through onRequestDataSuccess keyed by
 * request code, which also handles the address file download and the bank and outlet lists.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddNewCustomerBean;
import com.solriren.tiananlife.modle.AddOtherSecurityBean;
import com.solriren.tiananlife.modle.DataListStringBean;
import com.solriren.tiananlife.modle.DeleteCustomerOtherBean;
import com.solriren.tiananlife.modle.IsOldCustomerBean;
import com.solriren.tiananlife.modle.policy.BankListBean;
import com.solriren.tiananlife.presenter.AddNewCustomPresenter;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.SelectDialog;
import com.solriren.tiananlife.utils.SelectProfessionPopupwindow;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.NewCustomerPolicyYearAdapter;
import com.solriren.tiananlife.view.adapter.TianAnCustomerPolicyYearAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusBankDlgAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusNetBelongAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.CustomerEditActivity;
import com.solriren.tiananlife.view.impl.activity.search.AddPolicyActivity;
import com.solriren.tiananlife.view.widget.AddressDialog;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnodor.agent.app.mobile.json.JSONArrayProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCustomerActivity extends BaseTitleActivity {
    @BindView(R.id.add_policy_info)
    LinearLayout add_policy_info;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rela_review)
    RelativeLayout rela_review;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_address_detail)
    RelativeLayout rl_address_detail;
    @BindView(R.id.rl_bank_cooperate)
    RelativeLayout rl_bank_cooperate;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_height)
    RelativeLayout rl_height;
    @BindView(R.id.rl_marry)
    RelativeLayout rl_marry;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_net_belong)
    RelativeLayout rl_net_belong;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_work)
    RelativeLayout rl_work;
    @BindView(R.id.rl_zjhm)
    RelativeLayout rl_zjhm;
    @BindView(R.id.rl_zjlx)
    RelativeLayout rl_zjlx;
    @BindView(R.id.rl_zjyxq)
    RelativeLayout rl_zjyxq;
    @BindView(R.id.rl_zydm)
    RelativeLayout rl_zydm;
    @BindView(R.id.rl_zymc)
    RelativeLayout rl_zymc;
    @BindView(R.id.tarecyclerView)
    RecyclerView tarecyclerView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_bank_cooperate)
    TextView tv_bank_cooperate;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_marry)
    TextView tv_marry;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_net_belong)
    TextView tv_net_belong;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_zjhm)
    TextView tv_zjhm;
    @BindView(R.id.tv_zjlx)
    TextView tv_zjlx;
    @BindView(R.id.tv_zjyxq)
    TextView tv_zjyxq;
    @BindView(R.id.tv_zydm)
    TextView tv_zydm;
    @BindView(R.id.tv_zymc)
    TextView tv_zymc;
    @BindView(R.id.view_line_bank)
    View view_line_bank;
    @BindView(R.id.view_line_net)
    View view_line_net;

    /**
     * Shared by the ID-type and marriage pickers. Each click callback dismisses through this
     * field, so opening one picker replaces the instance the other picker created.
     */
    private SelectDialog selectDialog;
    /**
     * Popup for choosing partner banks. It is built once in initBank and reopened by
     * showBankDialog after each 87006 reply.
     */
    private SelfPopupDialog mBankDlg;
    /**
     * The list handed to CusBankDlgAdapter in initBank. The OK handler and showBankDialog walk it
     * by position and use the same positions to index the adapter's selection array.
     */
    private List<String> mBankList;
    private CusBankDlgAdapter mCusBankDlgAdapter;
    /**
     * Single-choice outlet popup built once in initNetBelong and shown after an 87007 reply.
     */
    private SelfPopupDialog mNetBelongDlg;
    /**
     * The list handed to CusNetBelongAdapter in initNetBelong. The item click callback and the OK
     * handler look up outlet names in it by the adapter's selected index.
     */
    private List<String> mNetBelongList;
    private CusNetBelongAdapter mCusNetBelongAdapter;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_new_customer;
    }

    @Override
    protected String getTitleName() {
        return "新建准客户档案";
    }

    @Override
    protected void initBodyView(View contentView) {
        // Sale channel values come from shared preferences. nqChannel is read only when channel is
        // "N" and is cleared otherwise, so the tests here and in the save branch see a second
        // value only for channel "N".
        channel = SPUtils.getString("saleChannel", "") ;
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "") ;
        } else {
            nqChannel = "";
        }
        // Bank and outlet rows are shown for channel "8", or for channel "N" with nqChannel "8".
        // For example, channel "N" with nqChannel "3" hides them, and the save branch then sends
        // both values as empty strings.
        if ("8".equals(channel) || ("N".equals(channel) && "8".equals(nqChannel))) {
            view_line_bank.setVisibility(View.VISIBLE);
            rl_bank_cooperate.setVisibility(View.VISIBLE);
            view_line_net.setVisibility(View.VISIBLE);
            rl_net_belong.setVisibility(View.VISIBLE);
        } else {
            view_line_bank.setVisibility(View.GONE);
            rl_bank_cooperate.setVisibility(View.GONE);
            view_line_net.setVisibility(View.GONE);
            rl_net_belong.setVisibility(View.GONE);
        }
        // Two callers can prefill name, birthday and ID number, and each uses its own extra keys.
        // Only the "h5jys" path changes source, to "7", which save passes on; every other path
        // keeps the default "0".
        String from = getIntent().getStringExtra("from") ;
        if (!TextUtils.isEmpty(from)) {
            if ("jxxs".equals(from)) {
                fullName = getIntent().getStringExtra("name");
                tv_name.setText(fullName);
                // Switching the text to color ct_1 is how every row marks a filled-in value, in
                // place of its hint look.
                tv_name.setTextColor(getResources().getColor(R.color.ct_1));
                birthday = getIntent().getStringExtra("birth");
                tv_birthday.setText(birthday);
                tv_birthday.setTextColor(getResources().getColor(R.color.ct_1));
                mzjhm = getIntent().getStringExtra("idNo");
                tv_zjhm.setText(mzjhm);
                tv_zjhm.setTextColor(getResources().getColor(R.color.ct_1));
            } else if ("h5jys".equals(from)) {
                source = "7";
                fullName = getIntent().getStringExtra("customerName");
                tv_name.setText(fullName);
                tv_name.setTextColor(getResources().getColor(R.color.ct_1));
                birthday = getIntent().getStringExtra("birthday");
                tv_birthday.setText(birthday);
                tv_birthday.setTextColor(getResources().getColor(R.color.ct_1));
                mzjhm = getIntent().getStringExtra("carNO");
                tv_zjhm.setText(mzjhm);
                tv_zjhm.setTextColor(getResources().getColor(R.color.ct_1));
            }
        }

        // Each presenter is given this activity. Its replies return through onRequestDataSuccess
        // or onRequestDataFaild carrying the request code passed with the call.
        presenter = new AddNewCustomPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        policyPresenter = new PolicyPresenter(this);

        // Shown before each request and dismissed in the matching reply branch, in
        // onRequestDataFaild, or in onNetOk.
        mLoadingDialog = new LoadingDialog(this);
        // Written into every row of the other-insurance JSON built in the 87003 branch.
        agentCode = SPUtils.getString("agentCode", "");
        // initAdapter only attaches layout managers. Adapters are set later, when policy rows
        // exist, so the two lists start out empty.
        initAdapter();
        initBank();
        initNetBelong();
    }

    /**
     * Bank and outlet clicks are bound to the TextViews tv_bank_cooperate and tv_net_belong, not
     * to their rows rl_bank_cooperate and rl_net_belong. Every other entry is bound to its row.
     */
    @OnClick({R.id.rl_sex, R.id.rl_birthday, R.id.btn_submit, R.id.rl_phone, R.id.rl_name, R.id.rl_zjlx, R.id.rl_zjhm, R.id.rl_zjyxq, R.id.rl_marry, R.id.rl_zymc, R.id.rl_height, R.id.rl_weight, R.id.rl_work, R.id.rl_address, R.id.rela_review, R.id.rl_address_detail, R.id.add_policy_info, R.id.tv_bank_cooperate, R.id.tv_net_belong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name://姓名
                // Free-text fields all go through CustomerEditActivity. They pass the same number
                // as the "code" extra and as the request code, and onActivityResult matches on
                // that request code. The current value is sent as "content" only when it is
                // non-empty.
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 1);
                intent.putExtra("title", "编辑姓名");
                intent.putExtra("hint", "请输入姓名");
                if (!TextUtils.isEmpty(fullName)) {
                    intent.putExtra("content", fullName);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_birthday://出生日期
                // The setType flags show year, month and day only. A picked date for which
                // TimeUtil.compareNowTime returns true is rejected with a toast, and birthday
                // keeps its previous value.
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String pickedDate = getTime(date);
                        if (TimeUtil.compareNowTime(pickedDate)){
                            MyToast.show("出生日期不得晚于当前时间");
                        } else {
                            birthday = pickedDate;
                            tv_birthday.setText(birthday);
                    tv_birthday.setTextColor(getResources().getColor(R.color.ct_1));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1)).build();
                // The picker always opens at the current date, not at the birthday already chosen.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            case R.id.rl_sex://性别
                // The top item sets gender to "M" and the middle item sets it to "F"; the bottom
                // callback changes nothing. The displayed label and the stored code are set
                // together.
                final ChooseSexDialog dialog = new ChooseSexDialog(this);
                dialog.setTopView("男");
                dialog.setMiddleView("女");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String top) {
                        tv_sex.setText(top);
                        tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "M";
                    }

                    @Override
                    public void clickMiddle(String middle) {
                        tv_sex.setText(middle);
                        tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "F";
                    }

                    @Override
                    public void clickBottom() {

                    }
                });
                break;
            case R.id.rl_zjlx://证件类型
                // The labels are rebuilt on every tap. Positions in this list are what the dialog
                // reports back to the callback.
                final List<String> list = new ArrayList<>();
                list.add("身份证");
                list.add("港澳居民来往内地通行证");
                list.add("台湾居民来往大陆通行证");
                list.add("护照");
                list.add("临时身份证");
                list.add("户口簿");
                list.add("出生证明");
                list.add("外国人永久居留身份证");
                if (list.size() > 0) {
                    selectDialog = new SelectDialog(this, list);
                    selectDialog.setmTitleName("请选择证件类型");
                    selectDialog.setOnClickMyTextView(new SelectDialog.OnClickMyTextView() {
                        @Override
                        public void myTextViewClick(int position) {
                            String cardType = list.get(position);
                            tv_zjlx.setText(cardType);
                            tv_zjlx.setTextColor(getResources().getColor(R.color.ct_1));
                            // The mapping compares the displayed label, not the position, to pick
                            // the code string stored in zjlx. A label added to the list without a
                            // matching branch here would update the text but leave zjlx at its
                            // previous value.
                            if (tv_zjlx.getText().toString().equals("身份证")) {
                                zjlx = "1";
                            } else if (tv_zjlx.getText().toString().equals("港澳居民来往内地通行证")) {
                                zjlx = "6";
                            } else if (tv_zjlx.getText().toString().equals("台湾居民来往大陆通行证")) {
                                zjlx = "12";
                            } else if (tv_zjlx.getText().toString().equals("护照")) {
                                zjlx = "3";
                            } else if (tv_zjlx.getText().toString().equals("临时身份证")) {
                                zjlx = "10";
                            } else if (tv_zjlx.getText().toString().equals("户口簿")) {
                                zjlx = "7";
                            } else if (tv_zjlx.getText().toString().equals("出生证明")) {
                                zjlx = "4";
                            } else if (tv_zjlx.getText().toString().equals("外国人永久居留身份证")) {
                                zjlx = "13";
                            }
                            selectDialog.dismiss();
                        }
                    });
                    selectDialog.show();
                }
                break;
            case R.id.rl_zjhm://证件号码
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 4);
                intent.putExtra("title", "编辑证件号码");
                intent.putExtra("hint", "请输入证件号码");
                if (!TextUtils.isEmpty(mzjhm)) {
                    intent.putExtra("content", mzjhm);
                }
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_zjyxq://证件有效期
                // Unlike the birthday picker, no check is made on the picked validity date, so
                // past and future dates are both accepted.
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mzjyxq = getTime(date);
                        tv_zjyxq.setText(mzjyxq);
                        tv_zjyxq.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1)).build();
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            case R.id.rl_marry://婚姻状况

                // Same label-to-code scheme as the ID type: the chosen label is matched against
                // the four literals to set marry, and save sends that code.
                final List<String> listmarry = new ArrayList<>();
                listmarry.add("离婚");
                listmarry.add("丧偶");
                listmarry.add("未婚");
                listmarry.add("已婚");
                if (listmarry.size() > 0) {
                    selectDialog = new SelectDialog(this, listmarry);
                    selectDialog.setmTitleName("请选择婚姻状况");
                    selectDialog.setOnClickMyTextView(new SelectDialog.OnClickMyTextView() {
                        @Override
                        public void myTextViewClick(int position) {
                            String marryTypr = listmarry.get(position);
                            tv_marry.setText(marryTypr);
                            tv_marry.setTextColor(getResources().getColor(R.color.ct_1));
                            if (tv_marry.getText().toString().equals("离婚")) {
                                marry = "3";
                            } else if (tv_marry.getText().toString().equals("丧偶")) {
                                marry = "4";
                            } else if (tv_marry.getText().toString().equals("未婚")) {
                                marry = "7";
                            } else if (tv_marry.getText().toString().equals("已婚")) {
                                marry = "8";
                            }
                            selectDialog.dismiss();

                        }
                    });
                    selectDialog.show();
                }

                break;
            case R.id.rl_zymc://职业分类
                // The profession chooser answers request 12 with "name" and "jobCode" extras,
                // which onActivityResult copies into the two profession rows.
                intent = new Intent(this, SelectProfessionPopupwindow.class);
                intent.putExtra("activity", "1");
                startActivityForResult(intent, 12);
                break;
            case R.id.rl_phone://电话
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 2);
                intent.putExtra("title", "编辑电话");
                intent.putExtra("hint", "请输入电话");
                if (!TextUtils.isEmpty(mphone)) {
                    intent.putExtra("content", mphone);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_height://身高
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 6);
                intent.putExtra("title", "编辑身高");
                intent.putExtra("hint", "请输入身高（cm）");
                if (!TextUtils.isEmpty(mheight)) {
                    intent.putExtra("content", mheight);
                }
                startActivityForResult(intent, 6);
                break;
            case R.id.rl_weight://体重
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 7);
                intent.putExtra("title", "编辑体重");
                intent.putExtra("hint", "请输入体重（kg）");
                if (!TextUtils.isEmpty(mweight)) {
                    intent.putExtra("content", mweight);
                }
                startActivityForResult(intent, 7);
                break;
            case R.id.rl_work://工作单位
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 8);
                intent.putExtra("title", "编辑公司");
                intent.putExtra("hint", "请输入公司");
                if (!TextUtils.isEmpty(mgzdw)) {
                    intent.putExtra("content", mgzdw);
                }
                startActivityForResult(intent, 8);
                break;

            case R.id.rl_address://地址
                // The region data is cached as a file in the app's private files directory. On the
                // first tap the file is absent, so request 87005 downloads it, writes it, and then
                // opens the dialog; after that, taps read the file only.
                String myAddressPath = getFilesDir().getAbsolutePath() + "/ta_address.txt";
                File mFile = new File(myAddressPath);
                if(mFile.exists()) {
                    showAddressDialog(this, myAddressPath);
                } else {
                    //地址文件不存在时直接从后台拉取
                    mCommonPresenter.getAddress(87005);
                }
                break;
            case R.id.btn_submit://提交
                // Submit needs name, gender, birthday, ID type and ID number, because the
                // existence check at 87001 takes all five; the other fields are optional.
                if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(zjlx) || TextUtils.isEmpty(mzjhm)) {
                    MyToast.show("请先输入资料信息，前五项必填");
                } else {
                    presenter.isOldCustomer(fullName, birthday, gender, zjlx, mzjhm, 87001);
                    mLoadingDialog.show();
                }
                break;

            case R.id.rela_review://保存
                // Saving needs only name, gender and birthday, which is fewer than submit
                // requires.
                if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday)) {
                    MyToast.show("请先输入资料信息，前三项必填");
                } else {
                    String bankCooperate = "";
                    String netBelong = "";
                    if ("8".equals(channel) || ("N".equals(channel) && "8".equals(nqChannel))) {
                        bankCooperate = tv_bank_cooperate.getText().toString().trim();
                        netBelong = tv_net_belong.getText().toString().trim();
                    }
                    // A customerId of "0" or empty means no existing record was matched, so an
                    // empty id is sent. Otherwise the id taken from an 87001 flag-3 reply is sent.
                    // The profession code comes from the tv_zydm text set by request 12.
                    if (TextUtils.isEmpty(customerId) || "0".equals(customerId)) {
                        // The arguments are positional, so their order must stay in line with
                        // addNewCustomer1's parameters.
                        presenter.addNewCustomer1("", fullName, birthday, gender, maddress, mProvinceCode, mCityCode, mCountyCode, mphone, zjlx, mzjhm, mzjyxq, mheight, mweight, marry, mgzdw, mzymc, tv_zydm.getText().toString(), bankCooperate, netBelong, source, 87003);
                    } else {
                        presenter.addNewCustomer1(String.valueOf(customerId), fullName, birthday, gender, maddress, mProvinceCode, mCityCode, mCountyCode, mphone, zjlx, mzjhm, mzjyxq, mheight, mweight, marry, mgzdw, mzymc, tv_zydm.getText().toString(), bankCooperate, netBelong, source,  87003);
                    }
                    mLoadingDialog.show();
                }
                break;
            case R.id.rl_address_detail:
                intent = new Intent(this, CustomerEditActivity.class);
                intent.putExtra("code", 3);
                intent.putExtra("title", "编辑地址");
                intent.putExtra("hint", "请输入地址");
                if (!TextUtils.isEmpty(maddress)) {
                    intent.putExtra("content", maddress);
                }
                startActivityForResult(intent, 3);
                break;
            // AddPolicyActivity answers with request 5, and onActivityResult turns the result into
            // an other-insurance row.
            case R.id.add_policy_info:
                if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday)) {
                    MyToast.show("请先输入资料信息，前三项必填");
                } else {
                    intent = new Intent(this, AddPolicyActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("Customerfile", "0");
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.tv_bank_cooperate:
                // The bank list is fetched again on every tap. The dialog opens only after the
                // 87006 reply fills the adapter.
                if (policyPresenter != null) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    policyPresenter.getBankList(87006);
                }
                break;
            case R.id.tv_net_belong:
                if (policyPresenter != null) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    // A null search key requests the full outlet list (87007). Keyboard searches
                    // in the dialog use 87008 with a key instead.
                    policyPresenter.getNetBelongList(null, 87007);
                }
                break;
        }

    }


    /**
     * Builds the bank popup once. Its TagFlowLayout keeps no selection of its own here; the
     * adapter's boolean array is the only record of which banks are chosen, toggled in onTagClick
     * and read on OK.
     */
    private void initBank() {
        mBankList = new ArrayList<>();
        mCusBankDlgAdapter = new CusBankDlgAdapter(NewCustomerActivity.this, mBankList);
        mBankDlg = new SelfPopupDialog(this);
        mBankDlg.setCancelablePopup(true);
        mBankDlg.setCanceledOnTouchOutPopup(true);
        mBankDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cusfile_bank, null, false);
        TagFlowLayout tfl_bank = (TagFlowLayout) mDialogView.findViewById(R.id.tfl_dlg_bank);
        tfl_bank.setMaxSelectCount(-1);
        TextView tv_ok = (TextView) mDialogView.findViewById(R.id.tv_ok);
        LinearLayout ll_close = (LinearLayout) mDialogView.findViewById(R.id.ll_close);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<Object>();
                monitorArgs.add(v);
                // The clicked view and a descriptor string are passed to
                // EventProcessor.monitorListener before the click is handled.
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity$6","onClick","onClick(Landroid/view/View;)V"
                );
                int id = v.getId();
                switch (id) {
                    case R.id.ll_close:
                        mBankDlg.dismiss();
                        break;
                    // OK joins the chosen bank names with commas in list order, then drops the
                    // trailing comma. For example, with [A, B, C] and A and C chosen, the text
                    // becomes "A,C"; with nothing chosen it becomes "", which clears the row.
                    case R.id.tv_ok:
                        mBankDlg.dismiss();
                        String strBanks = "";
                        if (mBankList != null && mCusBankDlgAdapter != null) {
                            for (int i = 0; i < mBankList.size(); i++) {
                                // The selection array is indexed by positions in mBankList, so it
                                // must be at least as long as that list.
                                if (mCusBankDlgAdapter.getSelectArr()[i]) {
                                    strBanks = strBanks + mBankList.get(i) + ",";
                                }
                            }
                        }
                        if (strBanks.length() > 0) {
                            strBanks = strBanks.substring(0, strBanks.length() - 1);
                        }
                        tv_bank_cooperate.setTextColor(getResources().getColor(R.color.ct_1));
                        tv_bank_cooperate.setText(strBanks);
                        break;
                }
            }
        };
        ll_close.setOnClickListener(onClickListener);
        tv_ok.setOnClickListener(onClickListener);

        tfl_bank.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tag tap flips that position's flag and redraws. Returning true marks the
                // tap as handled.
                if (mCusBankDlgAdapter.getSelectArr()[position]) {
                    mCusBankDlgAdapter.getSelectArr()[position] = false;
                } else {
                    mCusBankDlgAdapter.getSelectArr()[position] = true;
                }
                mCusBankDlgAdapter.notifyDataChanged();
                return true;
            }
        });
        // The inflated view is installed as the popup content before the adapter is attached to
        // the flow layout inside it.
        mBankDlg.resetContentView(mDialogView);
        tfl_bank.setAdapter(mCusBankDlgAdapter);
    }



    /**
     * Kept as a field because both the search action and the dismiss listener read it.
     */
    private EditText et_search;

    /**
     * Builds the single-choice outlet popup once. The adapter's select index is -1 for nothing
     * chosen, 0 for the free-text "其它" entry that 87007 and 87008 put first, and a list position
     * for a named outlet.
     */
    private void initNetBelong() {
        mNetBelongList = new ArrayList<>();
        mCusNetBelongAdapter = new CusNetBelongAdapter(this, mNetBelongList, new CusNetBelongAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                String netName = mNetBelongList.get(position);

                // Tapping the row that is already selected clears the selection back to -1;
                // tapping any other row moves it there.
                if (position == mCusNetBelongAdapter.getSelectIndex()) {
                    mCusNetBelongAdapter.setSelectIndex(-1);
                } else {
                    mCusNetBelongAdapter.setSelectIndex(position);
                }
                mCusNetBelongAdapter.notifyDataSetChanged();
            }
        });
        mNetBelongDlg = new SelfPopupDialog(this);
        mNetBelongDlg.setCancelablePopup(true);
        mNetBelongDlg.setCanceledOnTouchOutPopup(true);
        mNetBelongDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cusfile_netbelong, null, false);
        et_search = mDialogView.findViewById(R.id.et_search);
        TextView tv_ok = (TextView) mDialogView.findViewById(R.id.tv_ok);
        LinearLayout ll_close = (LinearLayout) mDialogView.findViewById(R.id.ll_close);
        RecyclerView rv_netbelong = (RecyclerView) mDialogView.findViewById(R.id.rv_netbelong);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<Object>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity$9","onClick","onClick(Landroid/view/View;)V"
                );
                int id = v.getId();
                switch (id) {
                    case R.id.ll_close:
                        mNetBelongDlg.dismiss();
                        break;
                    case R.id.tv_ok:
                        if (mCusNetBelongAdapter != null) {
                            int selIndex = mCusNetBelongAdapter.getSelectIndex();
                            // A -1 index clears the outlet text. Index 0 takes the adapter's
                            // free-text value and refuses an empty one. Any other index takes the
                            // name at that position, with null shown as "".
                            if (selIndex >= -1) {
                                String strNetName = "";
                                if (selIndex == -1) {
                                    if (tv_net_belong != null) {
                                        tv_net_belong.setText(strNetName);
                                    }
                                } else if (selIndex == 0) {
                                    String otherNetName = mCusNetBelongAdapter.getOtherText().trim();
                                    if (TextUtils.isEmpty(otherNetName)) {
                                        MyToast.show("请输入所属网点");
                                        // Returning here skips the dismiss call below, so the
                                        // popup stays open for the user to type an outlet name.
                                        return;
                                    }
                                    tv_net_belong.setText(otherNetName);
                                    tv_net_belong.setTextColor(getResources().getColor(R.color.ct_1));
                                } else {
                                    if (mNetBelongList != null) {
                                        strNetName = mNetBelongList.get(selIndex);
                                        if (strNetName == null) {
                                            strNetName = "";
                                        }
                                        tv_net_belong.setText(strNetName);
                                        tv_net_belong.setTextColor(getResources().getColor(R.color.ct_1));
                                    }
                                }
                            }
                        }
                        mNetBelongDlg.dismiss();
                        break;
                }
            }
        };
        ll_close.setOnClickListener(onClickListener);
        tv_ok.setOnClickListener(onClickListener);
        // Only the keyboard's search action triggers a request: the trimmed text goes out as
        // 87008. Returning true consumes that action, and other actions return false so default
        // handling applies.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = et_search.getText().toString().trim();
                    if (policyPresenter != null) {
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        policyPresenter.getNetBelongList(searchKey, 87008);
                    }
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mNetBelongDlg.resetContentView(mDialogView);
        rv_netbelong.setLayoutManager(manager);
        rv_netbelong.setAdapter(mCusNetBelongAdapter);
        // Each time the popup closes, the search box is cleared and closeInputMethodAndClearFocus
        // is called, so the next opening starts with an empty query.
        mNetBelongDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                et_search.setText("");
                closeInputMethodAndClearFocus();
            }
        });
    }


    /**
     * Does nothing while mBankList is empty. It preselects every bank whose name occurs anywhere
     * in the current text; for example "A,C" marks A and C. A name that is a substring of another
     * chosen name is marked as well.
     */
    private void showBankDialog() {
        if (mBankList != null && mBankList.size() > 0) {
            mBankDlg.show();
            String strArr = tv_bank_cooperate.getText().toString();
            for (int i = 0; i < mBankList.size(); i++) {
                if (strArr.contains(mBankList.get(i))) {
                    mCusBankDlgAdapter.getSelectArr()[i] = true;
                } else {
                    mCusBankDlgAdapter.getSelectArr()[i] = false;
                }
            }
            mCusBankDlgAdapter.notifyDataChanged();
        }
    }

    /**
     * 展示所属网点选择框
     */
    private void showNetBelongDialog() {
        // Only shows the popup. Its list must already have been filled by the 87007 branch.
        if (mNetBelongDlg != null) {
            mNetBelongDlg.show();
        }
    }


    /**
     * 地址筛选框
     */
    private void showAddressDialog(Activity activity, String filePath) {
        // An empty string from getAddressJsonStr (missing or unreadable file) opens nothing. The
        // file must hold a JSON object with "province", "city" and "county" arrays; if a key is
        // absent, a JSONException is thrown, caught and printed, and no dialog appears.
        String resultString = getAddressJsonStr(activity, filePath);
        if (!TextUtils.isEmpty(resultString)) {
            try {
                JSONObject object = JSONObjectProcessor.JSONObjectInjector(resultString,
                        "com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity","showAddressDialog");
                JSONArray provinces = object.getJSONArray("province");
                JSONArray city = object.getJSONArray("city");
                JSONArray areas = object.getJSONArray("county");
                AddressDialog.IAddressOKListener listener = new AddressDialog.IAddressOKListener() {
                    @Override
                    public void addressOK(String prov, String city, String area, String provName, String cityName, String areaName) {
                        // 保存地址码
                        if (prov != null) {
                            // Each code is replaced only when non-null, so a level the dialog
                            // leaves null keeps its previously stored code.
                            mProvinceCode = prov;
                        }
                        if (city != null) {
                            mCityCode = city;
                        }
                        if (area != null) {
                            mCountyCode = area;
                        }
                        // The names are joined with no separator in province, city, area order,
                        // and null parts are skipped. Only the codes are sent on save; this text
                        // is for display.
                        String address_key = "";
                        // 显示
                        if (provName != null) {
                            address_key = address_key + provName;
                        }
                        if (cityName != null) {
                            address_key = address_key + cityName;
                        }
                        if (areaName != null) {
                            address_key = address_key + areaName;
                        }
                        tv_address.setText(address_key.trim());
                        tv_address.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                };
                ((AddressDialog) new AddressDialog(this,provinces,city,areas).setCancelablePopup(true)
                        .setCanceledOnTouchOutPopup(true))
                        .setAddressOKListener(listener)
                        .setData(mProvinceCode, mCityCode, mCountyCode).show();

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Form values default to "" so that TextUtils.isEmpty treats untouched fields as missing in
     * the submit and save checks.
     */
    private AddNewCustomPresenter presenter;
    private CommonPresenter mCommonPresenter;
    private PolicyPresenter policyPresenter;
    private String gender = "";
    private TimePickerView timePickerView;
    private String birthday = "";
    private String zjlx = "";
    private String marry = "";
    private String fullName = "";

    private LoadingDialog mLoadingDialog;
    private String mphone = "";
    private String maddress = "";
    private String mProvinceCode = "";
    private String mCityCode = "";
    private String mCountyCode = "";
    private String mzjhm = "";
    private String mzjyxq = "";
    private String mheight = "";
    private String mweight = "";
    private String mgzdw = "";
    private String mzymc = "";
    /**
     * These four hold the last result from AddPolicyActivity (request 5). Rows are merged in at
     * 87001 and posted after 87003 only when all four are non-empty.
     */
    private String companyName;
    private String forehead;
    private String serviceName;
    private String timeLimit;
    private List<IsOldCustomerBean.DataBean.OtherInsuranceBean> newotherInsurance;
    private NewCustomerPolicyYearAdapter newpolicyAdapter;
    private TianAnCustomerPolicyYearAdapter tianAnCustomerPolicyYearAdapter;
    private String agentCode;
    private AddOtherSecurityBean addOtherSecurityBean;
    private DeleteCustomerOtherBean deleteCustomerOtherBean;

    /**
     * count holds the position of a row whose deletion is in progress, and the 87002 branch
     * removes that position. i is also the loop counter in several loops in onRequestDataSuccess.
     */
    private int count, i = 0;
    /**
     * The flag from the most recent successful 87001 reply, 0 before any reply. onActivityResult
     * uses it to choose how a new policy row is handled.
     */
    private int falg;

    /**
     * "0" marks a customer with no matched record. An 87001 flag-3 reply replaces it with the
     * existing id, and flag 1 resets it.
     */
    private String customerId = "0";
    private IsOldCustomerBean isOldCustomerBean;
    private List<IsOldCustomerBean.DataBean.TianAnInsuranceBean> tianAnInsurance;
    private List<IsOldCustomerBean.DataBean.OtherInsuranceBean> otherInsurance;
    private List<IsOldCustomerBean.DataBean.OtherInsuranceBean> otherInsuranceRows;
    private IsOldCustomerBean.DataBean.OtherInsuranceBean otherInsuranceBean;
    /**
     * Other-insurance rows entered on this screen. Save posts these rows after 87003 succeeds, and
     * they are merged with server rows on flag 3.
     */
    private List<IsOldCustomerBean.DataBean.OtherInsuranceBean> listOther = new ArrayList<>();

    /**
     * Only layout managers are set here. recyclerView holds other-insurance rows and
     * tarecyclerView holds the existing customer's own policies.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager taLayoutManager = new LinearLayoutManager(this);
        tarecyclerView.setLayoutManager(taLayoutManager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the locally entered rows when the screen is destroyed.
        listOther.clear();
    }

    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        // Formats as four-digit year, two-digit month and two-digit day joined by hyphens, which
        // is the form shown in the date rows and sent on save.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private Intent intent;
    private String newcustomerId;
    private String nqChannel,channel;
    /**
     * Sent as the last data argument of addNewCustomer1. It is "7" only when opened with from
     * "h5jys".
     */
    private String source = "0";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            if (requestCode == 1) {//姓名
                fullName = data.getStringExtra("content").trim();
                tv_name.setText(fullName);
                tv_name.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 2) {//电话
                mphone = data.getStringExtra("content").trim();
                tv_phone.setText(mphone);
                tv_phone.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 3) {//编辑地址
                maddress = data.getStringExtra("content").trim();
                // An empty result still sets maddress to "", but the row keeps showing its
                // previous text.
                if (!TextUtils.isEmpty(maddress)) {
                    tv_address_detail.setText(maddress);
                }
                tv_address_detail.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 4) {//证件号码
                mzjhm = data.getStringExtra("content").trim();
                tv_zjhm.setText(mzjhm);
                tv_zjhm.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 6) {//身高
                mheight = data.getStringExtra("content").trim();
                tv_height.setText(mheight);
                tv_height.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 7) {//体重
                mweight = data.getStringExtra("content").trim();
                tv_weight.setText(mweight);
                tv_weight.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 8) {//工作单位
                mgzdw = data.getStringExtra("content").trim();
                if (!TextUtils.isEmpty(mgzdw)) {
                    // TimeUtil.addSpace changes only the displayed company text; mgzdw keeps the
                    // raw value that save sends.
                    String companyText = TimeUtil.addSpace(mgzdw);
                    tv_work.setText(companyText);
                }
                tv_work.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 12) {//职业名称
                String code = data.getStringExtra("name");
                String cod = data.getStringExtra("jobCode");
                if (!TextUtils.isEmpty(code)) {
                    // Here the addSpace result itself is stored in mzymc, so that is the
                    // profession name sent on save.
                    mzymc = TimeUtil.addSpace(code);
                    tv_zymc.setText(mzymc);

                }
                // The job code is shown even when the name is empty, and tv_zydm's text is what
                // save sends as the code.
                tv_zydm.setText(cod);
                tv_zymc.setTextColor(getResources().getColor(R.color.ct_1));
                tv_zydm.setTextColor(getResources().getColor(R.color.ct_1));
            }
            // The four extras are trimmed without null checks, so AddPolicyActivity must return
            // all of them. For flag 3 the row is not added here: the existence check is run again,
            // and its reply merges these four values into the list.
            if (requestCode == 5) {//所属保险公司
                companyName = data.getStringExtra("companyName").trim();
                forehead = data.getStringExtra("forehead").trim();
                serviceName = data.getStringExtra("serviceName").trim();
                timeLimit = data.getStringExtra("timeLimit").trim();
                if (falg == 1) {
                    otherInsuranceBean = new IsOldCustomerBean.DataBean.OtherInsuranceBean();
                    otherInsuranceBean.setCompany(companyName);
                    otherInsuranceBean.setInsurancetype(serviceName);
                    otherInsuranceBean.setCoverage(forehead);
                    otherInsuranceBean.setTimelimit(timeLimit);
                    listOther.add(otherInsuranceBean);
                    newpolicyAdapter = new NewCustomerPolicyYearAdapter(listOther);
                    recyclerView.setAdapter(newpolicyAdapter);
                    newpolicyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                            new MyAlertDialog(NewCustomerActivity.this)
                                    .setRightText("确认").setContentText("确定删除此条信息？").setCanceledOnTouchOut(true)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object object) {
                                            // Long-press deletion removes the row from listOther
                                            // by adapter position, so the displayed rows and
                                            // listOther stay aligned.
                                            count = position;
                                            listOther.remove(position);
                                            newpolicyAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object object) {

                                        }
                                    });
                            // Returning false leaves the long press unconsumed after showing the
                            // confirmation dialog.
                            return false;
                        }
                    });
                } else if (falg == 3) {
                    presenter.isOldCustomer(fullName, birthday, gender, zjlx, mzjhm, 87001);
                    mLoadingDialog.show();
                } else {
                    // Same handling as flag 1 and taken for every other flag, including 0 before
                    // any existence check. The row is appended and the adapter is rebuilt over the
                    // whole of listOther.
                    otherInsuranceBean = new IsOldCustomerBean.DataBean.OtherInsuranceBean();
                    otherInsuranceBean.setCompany(companyName);
                    otherInsuranceBean.setInsurancetype(serviceName);
                    otherInsuranceBean.setCoverage(forehead);
                    otherInsuranceBean.setTimelimit(timeLimit);
                    listOther.add(otherInsuranceBean);
                    newpolicyAdapter = new NewCustomerPolicyYearAdapter(listOther);
                    recyclerView.setAdapter(newpolicyAdapter);
                    newpolicyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                            new MyAlertDialog(NewCustomerActivity.this)
                                    .setRightText("确认").setContentText("确定删除此条信息？").setCanceledOnTouchOut(true)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object object) {
                                            count = position;
                                            listOther.remove(position);
                                           newpolicyAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object object) {

                                        }
                                    });
                            return false;
                        }
                    });
                }
            }
        }
    }

    private AddNewCustomerBean addNewCustomerBean;

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                mLoadingDialog.dismiss();
                // Flag 1 means no existing record: earlier lists are cleared, customerId is reset
                // to "0", and the server's other-insurance list is shown. Flag 2 offers only a
                // button that finishes the screen. Flag 3 loads the existing customer.
                isOldCustomerBean = (IsOldCustomerBean) new IsOldCustomerBean().toBean(result);
                if (isOldCustomerBean.getData() != null && isOldCustomerBean.isSuccess()) {
                    IsOldCustomerBean.DataBean dataBean = isOldCustomerBean.getData();
                    falg = dataBean.getFalg();
                    if (falg == 1) {
                        if (tianAnInsurance != null) {
                            tianAnInsurance.clear();
                            tianAnCustomerPolicyYearAdapter.notifyDataSetChanged();
                        }
                        if (listOther.size() != 0) {
                            listOther.clear();
                            newpolicyAdapter.notifyDataSetChanged();
                        }
                        customerId = "0";
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("该客户不是中汇人寿的存量客户")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                    }
                                });
                        builder.show();
                        newotherInsurance = dataBean.getOtherInsurance();
                        newpolicyAdapter = new NewCustomerPolicyYearAdapter(newotherInsurance);
                        recyclerView.setAdapter(newpolicyAdapter);
                    } else if (falg == 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("该客户已经是您的老客户，不需要再添加为准客户")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        finish();
                                    }
                                });
                        builder.show();
                    } else if (falg == 3) {
                        // Flag 3 keeps the server's customer id so a later save updates that
                        // record. Own policies go to tarecyclerView, and the other-insurance list
                        // is rebuilt from copies.
                        otherInsuranceRows = new ArrayList<>();
                        customerId = dataBean.getCustomerId();
                        tianAnInsurance = dataBean.getTianAnInsurance();
                        otherInsurance = dataBean.getOtherInsurance();
                        if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(forehead) && !TextUtils.isEmpty(timeLimit)) {
                            IsOldCustomerBean.DataBean.OtherInsuranceBean mBean = new IsOldCustomerBean.DataBean.OtherInsuranceBean();
                            mBean.setCompany(companyName);
                            mBean.setInsurancetype(serviceName);
                            mBean.setCoverage(forehead);
                            mBean.setTimelimit(timeLimit);
                            // Local rows have no server id. A random createdtime in the range 0 to
                            // 999999998 serves as the key that ties a displayed copy back to its
                            // listOther entry when deleting.
                            mBean.setCreatedtime(new Random().nextInt(999999999));
                            listOther.add(mBean);
                        }
                        // Server rows are copied first and keep their id, so their positions come
                        // before those of local rows in otherInsuranceRows.
                        if (otherInsurance != null && otherInsurance.size() > 0) {
                            for (int i = 0; i < otherInsurance.size(); i++) {
                                IsOldCustomerBean.DataBean.OtherInsuranceBean bean = new IsOldCustomerBean.DataBean.OtherInsuranceBean();
                                bean.setCompany(otherInsurance.get(i).getCompany());
                                bean.setInsurancetype(otherInsurance.get(i).getInsurancetype());
                                bean.setCoverage(otherInsurance.get(i).getCoverage());
                                bean.setTimelimit(otherInsurance.get(i).getTimelimit());
                                bean.setId(otherInsurance.get(i).getId());
                                otherInsuranceRows.add(bean);
                            }
                        }
                        // Local rows are copied after them with their createdtime. For example,
                        // two server rows plus one local row give positions 0 and 1 for server
                        // rows and 2 for the local one.
                        if (listOther != null && listOther.size() > 0) {
                            for (i = 0; i < listOther.size(); i++) {
                                IsOldCustomerBean.DataBean.OtherInsuranceBean mBean1 = new IsOldCustomerBean.DataBean.OtherInsuranceBean();
                                mBean1.setCompany(listOther.get(i).getCompany());
                                mBean1.setInsurancetype(listOther.get(i).getInsurancetype());
                                mBean1.setCoverage(listOther.get(i).getCoverage());
                                mBean1.setTimelimit(listOther.get(i).getTimelimit());
                                mBean1.setCreatedtime(listOther.get(i).getCreatedtime());
                                otherInsuranceRows.add(mBean1);
                            }
                        }
                        newpolicyAdapter = new NewCustomerPolicyYearAdapter(otherInsuranceRows);
                        recyclerView.setAdapter(newpolicyAdapter);
                        tianAnCustomerPolicyYearAdapter = new TianAnCustomerPolicyYearAdapter(tianAnInsurance);
                        tarecyclerView.setAdapter(tianAnCustomerPolicyYearAdapter);
                        newpolicyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                                new MyAlertDialog(NewCustomerActivity.this)
                                        .setRightText("确认").setContentText("确定删除此条信息？").setCanceledOnTouchOut(true)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickRight(Dialog dialog, Object object) {
                                                count = position;
                                                // Rows whose company equals this fixed company name
                                                // are refused deletion.
                                                if (otherInsuranceRows.get(position).getCompany().equals("中汇人寿")) {
                                                    MyToast.show("此保险不可删除");
                                                } else {
                                                    // An id of 0 marks a local row: it is removed from
                                                    // both lists by matching createdtime and the list is
                                                    // redrawn. A row with a server id is deleted through
                                                    // 87002, whose reply removes position count.
                                                    if (otherInsuranceRows.get(position).getId() == 0) {
                                                        long create=otherInsuranceRows.get(position).getCreatedtime();
                                                        for (int i = 0; i < listOther.size(); i++) {
                                                        if (listOther.get(i).getCreatedtime()==create){
                                                                otherInsuranceRows.remove(position);
                                                                listOther.remove(i);
                                                        }
                                                        }
                                                        newpolicyAdapter.notifyDataSetChanged();
                                                    } else {
                                                        presenter.deleteOldCustomerOther(String.valueOf(otherInsuranceRows.get(position).getId()), 87002);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickLeft(Dialog dialog, Object object) {

                                            }
                                        });
                                return false;
                            }
                        });
                    }
                } else {
                    MyToast.show(isOldCustomerBean.getMessage());
                }
                break;
            case 87002:
                // On success the row at count, set by the last confirmed long press, is removed
                // from the displayed list. Either way the server message is shown.
                deleteCustomerOtherBean = (DeleteCustomerOtherBean) new DeleteCustomerOtherBean().toBean(result);
                if (deleteCustomerOtherBean != null && deleteCustomerOtherBean.isSuccess()) {
                    MyToast.show(deleteCustomerOtherBean.getMessage());
                    otherInsuranceRows.remove(count);
                    newpolicyAdapter.notifyDataSetChanged();
                } else {
                    MyToast.show(deleteCustomerOtherBean.getMessage());
                }
                break;
            case 87003:
                // When addFlag is true, the new id is kept. If no existing record had been
                // matched, rows go to addNewOtherSecurity with the new id; otherwise they go to
                // addOldOtherSecurity with the existing id. Both send the array under request
                // 87004.
                addNewCustomerBean = (AddNewCustomerBean) new AddNewCustomerBean().toBean(result);
                mLoadingDialog.dismiss();
                if (addNewCustomerBean != null && addNewCustomerBean.isSuccess()) {
                    if (addNewCustomerBean.getData().isAddFlag()) {
                        newcustomerId = addNewCustomerBean.getData().getCustomerId();
                        if (TextUtils.isEmpty(customerId) || "0".equals(customerId)) {
                            // Rows are posted only when the last policy result filled all four
                            // values. Each row becomes one object keyed CUSTOMERID, COMPANY,
                            // INSURANCETYPE, COVERAGE, TIMELIMIT and AGENTCODE, so three local
                            // rows produce a three-element array.
                            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(forehead) && !TextUtils.isEmpty(timeLimit)) {
                                JSONArray jsonArray = JSONArrayProcessor.JSONArrayInjector("com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity","onRequestDataSuccess");
                                if (listOther != null && listOther.size() > 0) {
                                    for (i = 0; i < listOther.size(); i++) {
                                        JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector("com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity","onRequestDataSuccess");
                                        jsonObject.put("CUSTOMERID", String.valueOf(newcustomerId));
                                        jsonObject.put("COMPANY", listOther.get(i).getCompany());
                                        jsonObject.put("INSURANCETYPE", listOther.get(i).getInsurancetype());
                                        jsonObject.put("COVERAGE", listOther.get(i).getCoverage());
                                        jsonObject.put("TIMELIMIT", listOther.get(i).getTimelimit());
                                        jsonObject.put("AGENTCODE", agentCode);
                                        jsonArray.put(jsonObject);
                                    }
                                }
                                presenter.addNewOtherSecurity(jsonArray.toString(), 87004);
                            }
                        } else {
                            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(forehead) && !TextUtils.isEmpty(timeLimit)) {
                                JSONArray jsonArray = JSONArrayProcessor.JSONArrayInjector("com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity","onRequestDataSuccess");
                                if (listOther != null && listOther.size() > 0) {
                                    for (i = 0; i < listOther.size(); i++) {
                                        JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector("com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity","onRequestDataSuccess");
                                        jsonObject.put("CUSTOMERID", String.valueOf(customerId));
                                        jsonObject.put("COMPANY", listOther.get(i).getCompany());
                                        jsonObject.put("INSURANCETYPE", listOther.get(i).getInsurancetype());
                                        jsonObject.put("COVERAGE", listOther.get(i).getCoverage());
                                        jsonObject.put("TIMELIMIT", listOther.get(i).getTimelimit());
                                        jsonObject.put("AGENTCODE", agentCode);
                                        jsonArray.put(jsonObject);
                                    }
                                }
                                presenter.addOldOtherSecurity(jsonArray.toString(), 87004);
                            }
                        }
                        // The screen returns result code 2 and finishes right after issuing 87004,
                        // without waiting for its reply.
                        MyToast.show(addNewCustomerBean.getMessage());
                        setResult(2);
                        finish();
                    } else {
                        // When addFlag is false, the data message is shown and the form stays open
                        // for changes.
                        MyToast.show(addNewCustomerBean.getData().getMessage());
                    }
                }
                break;
            case 87004:
                // Both outcomes only show the server's message; the local rows are left unchanged.
                addOtherSecurityBean = (AddOtherSecurityBean) new AddOtherSecurityBean().toBean(result);
                if (addOtherSecurityBean != null && addOtherSecurityBean.isSuccess()) {
                    MyToast.show(addOtherSecurityBean.getMessage());
                } else {
                    MyToast.show(addOtherSecurityBean.getMessage());
                }
                break;
            case 87005:
                // On success the "data" object is written as text to the same cache file that the
                // address row checks, then the dialog is opened from that file. A failed write
                // shows a toast. A reply without "success" throws out of this method.
                JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(result, "com/solriren/tiananlife/view/impl/activity/myclient/NewCustomerActivity","onRequestDataSuccess");

                if (jsonObject != null && jsonObject.getBoolean("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        String addressData = data.toString();
                        String myAddressPath = getFilesDir().getAbsolutePath() + "/ta_address.txt";
                        if (FileUtils.writeFile(addressData, myAddressPath, false)) {
                            showAddressDialog(this, myAddressPath);
                        } else {
                            MyToast.show("地址信息获取失败");
                        }
                    }
                }
                break;
            case 87006: {
                mLoadingDialog.dismiss();
                // An empty or failed bank list shows a toast and no dialog. Otherwise the adapter
                // is given the new names and showBankDialog preselects them from the current text.
                BankListBean bankListBean = (BankListBean) new BankListBean().toBean(result);
                if (bankListBean != null && bankListBean.success && bankListBean.data != null && bankListBean.data.size() > 0) {
                    // The field mBankList is left as it is. The adapter gets its data
                    // through updateData.
                    mCusBankDlgAdapter.updateData(bankListBean.data);
                    showBankDialog();
                } else {
                    MyToast.show("合作银行获取失败");
                }
            }
            break;
            case 87007: {
                mLoadingDialog.dismiss();
                // "其它" is always put at index 0, which makes index 0 the free-text choice. The
                // selection is reset to -1 before the new list goes in, so an old index cannot
                // point at a different outlet.
                DataListStringBean netListBean = (DataListStringBean) new DataListStringBean().toBean(result);
                if (netListBean != null && netListBean.isSuccess()) {
                    List<String> mNetBelongList = netListBean.getData();
                    List<String> adapterDataList = new ArrayList<>();
                    adapterDataList.add("其它");
                    if (mNetBelongList != null && mNetBelongList.size() > 0) {
                        adapterDataList.addAll(mNetBelongList);
                    }
                    if (mCusNetBelongAdapter != null) {
                        mCusNetBelongAdapter.setSelectIndex(-1);
                        mCusNetBelongAdapter.updateDataList(adapterDataList);
                    }
                    showNetBelongDialog();
                } else {
                    MyToast.show("所属网点获取失败");
                }
            }
            break;
            case 87008: {
                mLoadingDialog.dismiss();
                // Search results replace the list in the popup that is already open, so unlike
                // 87007 no show call is made.
                DataListStringBean netListBean = (DataListStringBean) new DataListStringBean().toBean(result);
                if (netListBean != null && netListBean.isSuccess()) {
                    List<String> mNetBelongList = netListBean.getData();
                    List<String> adapterDataList = new ArrayList<>();
                    adapterDataList.add("其它");
                    if (mNetBelongList != null && mNetBelongList.size() > 0) {
                        adapterDataList.addAll(mNetBelongList);
                    }
                    mCusNetBelongAdapter.setSelectIndex(-1);
                    mCusNetBelongAdapter.updateDataList(adapterDataList);
                } else {
                    MyToast.show("所属网点获取失败");
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Every request this screen sends except the address download (87005) dismisses the loading
     * dialog and shows the network error text.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        switch (requestCode) {
            case 87001:
            case 87002:
            case 87003:
            case 87004:
            case 87006:
            case 87007:
            case 87008:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
        }
    }

    /**
     * Dismisses the loading dialog whenever the base class reports onNetOk.
     */
    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        mLoadingDialog.dismiss();
    }

    //获取地址信息
    private String getAddressJsonStr(Activity activity, String filename) {
        // Reads the whole file into a buffer sized from available() and decodes each chunk read as
        // UTF-8 until end of stream. Any exception is printed and "" is returned, which
        // showAddressDialog treats as nothing to show.
        try {
            InputStream is = new FileInputStream(filename);
            StringBuffer sb = new StringBuffer();

            int len = 0;
            int size = is.available();
            byte[] data = new byte[size];
            while ((len = is.read(data, 0, size)) != -1) {
                sb.append(new String(data, 0, len, "utf-8"));
            }
            is.close();

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

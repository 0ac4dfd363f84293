/*
 * Shows one message's title, date, HTML body and an optional "view details" link, loading the
 * message from the server under request code 87001 when the activity is created. The flow depends
 * on the intent extras pageType, messageId and messageType. Tapping the link branches on
 * messageType. It opens a web page, requests a custody token (87002), or runs a renewal check
 * (87003). All three responses arrive in onRequestDataSuccess or onRequestDataFaild, keyed by
 * request code, and each one dismisses the shared loading dialog. MsgTagHandler turns a custom
 * selffont tag into typeface, colour and size spans.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BdgjTokenBean;
import com.solriren.tiananlife.modle.MsgBean;
import com.solriren.tiananlife.presenter.BdgjPresenter;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * @describe 消息中心详情页面
 */
public class MsgDetailActivity extends BaseTitleActivity {

    @BindView(R.id.msg_detail_title)
    TextView msg_detail_title;
    @BindView(R.id.msg_detail_date)
    TextView msg_detail_date;
    @BindView(R.id.msg_detail_des)
    TextView msg_detail_des;
    @BindView(R.id.msg_detail_link_bottom)
    LinearLayout msg_detail_link_bottom;
    @BindView(R.id.msg_detail_look)
    LinearLayout msg_detail_look;

    private int pageType = 0;   // 0 代表消息中心，1代表 今日待办
    private String messageId = ""; // 消息Id
    private String messageType = ""; //消息类型
    private String messageUrl = ""; //消息URL
    private List<MsgBean.DataBean> mMsgList;//消息内容列表
    private LoadingDialog mLoadingDialog;
    private MsgRemindPresenter mMsgRemindPresenter;//消息提醒
    private MainHandler mMainHandler;
    private BdgjPresenter mBdgjPresenter;//保单管家
    private boolean mMessageGet = false;//是否从服务器获取到该消息，当类型是续保提醒时，需要获取该参数

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_msg_detail;
    }

    /**
     * Missing string extras leave the "" defaults, so later checks can use equals and isEmpty
     * without null checks.
     */
    @Override
    protected void initBodyView(View bodyView) {
        pageType = getIntent().getIntExtra("pageType", 0);
        String mId = getIntent().getStringExtra("messageId");
        if (null != mId) {
            messageId = mId;
        }
        String mType = getIntent().getStringExtra("messageType");
        if (null != mType) {
            messageType = mType;
        }
        // On the message page the link row appears only for types "7" and "10". On the to-do page
        // it always appears. Any other pageType leaves the row as the layout defines it.
        if (pageType == 0) {
            //消息页
            if ("7".equals(messageType) || "10".equals(messageType)) { //显示详情入口
                msg_detail_link_bottom.setVisibility(View.VISIBLE);
            } else {
                msg_detail_link_bottom.setVisibility(View.GONE);
            }
        } else if (pageType == 1) {
            //今日页
            msg_detail_link_bottom.setVisibility(View.VISIBLE);
        }
        // Chooses the link's target from messageType. messageUrl is empty until a successful
        // detail response fills it.
        msg_detail_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件监控
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the tapped view, together with this listener's class name, method name
                // and descriptor, to EventProcessor before any branch runs.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/message/MsgDetailActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (!TextUtils.isEmpty(messageType)) {
                    if ("0".equals(messageType) || "1".equals(messageType)) {
                        // Types "0" and "1" cannot work without a URL; the method stops after the
                        // toast.
                        if (TextUtils.isEmpty(messageUrl)) {
                            MyToast.show("url为空");
                            return;
                        }
                        Intent mIntent = new Intent(MsgDetailActivity.this, InsureActivity.class);
                        mIntent.putExtra("pageType", 0);
                        mIntent.putExtra("title", "详情");
                        // Adds "&time=" followed by the current milliseconds, so each launch
                        // carries a different URL. This assumes messageUrl already has a query
                        // string.
                        mIntent.putExtra("url", messageUrl + "&time=" + System.currentTimeMillis());
                        mIntent.putExtra("from", "msgDetail");//来自哪个页面
                        startActivity(mIntent);
                    } else if ("7".equals(messageType)) {
                        //保单托管
                        if (TextUtils.isEmpty(messageUrl)) {
                            //如果没有url地址，那么获取token
                            String mBdgjUrl = SPUtils.getString("agj_bdtgUrl", "");
                            // The dialog is shown before the stored address is checked; the else
                            // branch dismisses it again when no address is saved.
                            mLoadingDialog.show();
                            if (!TextUtils.isEmpty(mBdgjUrl)) {
                                String mAgentCode = SPUtils.getString("agentCode", "");
                                String mName = SPUtils.getString("name", "");
                                String mAvatar = SPUtils.getString("avatar", "");
                                String mMobile = SPUtils.getString("mobile", "");
                                String mOrgCode = SPUtils.getString("orgCode", "");
                                String mSaleChannel = SPUtils.getString("saleChannel", "");
                                mLoadingDialog.show();
                                // Sends the profile values from SPUtils plus an empty string. The
                                // reply comes back as request code 87002, where the token is
                                // appended to the stored address.
                                mBdgjPresenter.getToken(mAgentCode, mName, mAvatar, mMobile,
                                        "", mOrgCode, mSaleChannel, 87002);
                            } else {
                                mLoadingDialog.dismiss();
                                MyToast.show("未获取到保单托管地址，请重试！");
                            }
                        } else {
                            //有URL，直接跳转保单托管
                            Intent mIntent = new Intent(MsgDetailActivity.this, InsuranceStoreActivity.class);
                            mIntent.putExtra("pageType", 0);
                            mIntent.putExtra("title", "详情");
                            mIntent.putExtra("url", messageUrl);
                            startActivity(mIntent);
                        }

                    } else if ("10".equals(messageType)) {
                        //续保提醒，先查询能否续保，再执行跳转
                        if (!mMessageGet) {
                            MyToast.show("未获取到消息，请重新打开页面");
                            return;
                        }
                        if (null != mMsgList && mMsgList.size() > 0) {
                            // The customer code comes from the first message's apply code, the
                            // same entry the page displays.
                            String mCustomerCode = mMsgList.get(0).getApplyCode();
                            String mAgentCode = SPUtils.getString("agentCode", "");
                            // If the dialog is already showing, a request is assumed to be in
                            // flight and the tap sends nothing, which prevents duplicate renewal
                            // queries.
                            if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                                mMsgRemindPresenter.queryRenewalJump(mAgentCode, mCustomerCode, 87003);
                            }
                        }

                    } else {
                        //其他类型直接跳转url，无url不跳转
                        if (TextUtils.isEmpty(messageUrl)) {
                            MyToast.show("url为空");
                        } else {
                            Intent mIntent = new Intent(MsgDetailActivity.this, InsuranceStoreActivity.class);
                            mIntent.putExtra("pageType", 0);
                            mIntent.putExtra("title", "详情");
                            mIntent.putExtra("url", messageUrl);
                            startActivity(mIntent);
                        }
                    }
                } else {
                    // With no messageType, any non-empty URL opens in InsuranceStoreActivity, the
                    // same as the unknown-type branch.
                    if (TextUtils.isEmpty(messageUrl)) {
                        MyToast.show("url为空");
                    } else {
                        Intent mIntent = new Intent(MsgDetailActivity.this, InsuranceStoreActivity.class);
                        mIntent.putExtra("pageType", 0);
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("url", messageUrl);
                        startActivity(mIntent);
                    }
                }
            }
        });

    }

    @Override
    protected String getTitleName() {
        return "消息详情";
    }

    /**
     * The dialog, the handler, the list and both presenters are created before the detail request,
     * because the response callback uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainHandler = new MainHandler(this);
        mMsgList = new ArrayList<>();
        mLoadingDialog = new LoadingDialog(this);
        mMsgRemindPresenter = new MsgRemindPresenter(this);
        mBdgjPresenter = new BdgjPresenter(this);
        mLoadingDialog.show();
        mMsgRemindPresenter.getMessageDetail(messageId, messageType, 87001);//单条消息详情
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String resultMsg) throws Exception {
        super.onRequestDataSuccess(requestCode, resultMsg);
        switch (requestCode) {
            case 87001:
                //单条信息详情
                mLoadingDialog.dismiss();
                MyLogger.i("===/wz/消息提醒单条消息详情", "data:" + resultMsg);
                MsgBean mMsgBean = (MsgBean) new MsgBean().toBean(resultMsg);
                // A failed or empty response leaves mMessageGet false and messageUrl unchanged. Only the
                // first entry of the data list is shown.
                if (mMsgBean.isSuccess() && null != mMsgBean.getData() && !mMsgBean.getData().isEmpty()) {
                    mMsgList.clear();
                    mMsgList.addAll(mMsgBean.getData());
                    mMessageGet = true;
                    //获取到消息，显示详情界面
                    String mTitle = mMsgList.get(0).getMessageTitle();
                    if (null != mTitle) {
                        msg_detail_title.setText(mTitle);
                    }
                    String mDate = mMsgList.get(0).getMessageCreateTime();
                    if (null != mDate) {
                        // Reads "yyyy-MM-dd HH:mm:ss" and writes the Chinese year-month-day form
                        // without seconds or leading zeros on month and day. A value in another
                        // shape makes parse throw, and the exception leaves this method.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date date = sdf.parse(mDate);
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault());
                        String format = sdf2.format(date);
                        msg_detail_date.setText(format);
                    }
                    String mDesc = mMsgList.get(0).getMessageContent();
                    if (null != mDesc) {
                        // The content is rendered as HTML, so tags from the server become styled
                        // text rather than literal markup.
                        msg_detail_des.setText(Html.fromHtml(mDesc));
                    }
                    String mMessageUrl = mMsgList.get(0).getMessageUrl();
                    if (null != mMessageUrl) {
                        // A null URL keeps the previous value, so messageUrl never becomes null.
                        messageUrl = mMessageUrl;
                    }
                } else {
                    if (!TextUtils.isEmpty(mMsgBean.getMessage()))
                        MyToast.show(mMsgBean.getMessage());
                }
                break;
            case 87002:
                mLoadingDialog.dismiss();
                // The null check covers a parse that returns nothing; only a non-null, successful
                // bean leads to navigation.
                BdgjTokenBean mBdgjTokenBean = (BdgjTokenBean) new BdgjTokenBean().toBean(resultMsg);
                if (null != mBdgjTokenBean && mBdgjTokenBean.isSuccess()) {
                    BdgjTokenBean.DataBean mData = mBdgjTokenBean.data;
                    String mAccessToken = mData.getAccessToken();
                    mData.getExpiresIn();
                    // Reads the address again at response time, so an address saved after the tap
                    // is still used. For a stored address X and token T the page URL is
                    // X?token=T&from=message.
                    String mBdgjUrl = SPUtils.getString("agj_bdtgUrl", "");
                    Intent mIntent2 = new Intent(this, InsuranceStoreActivity.class);
                    String mUrl = mBdgjUrl + "?token=" + mAccessToken + "&from=message";
                    mIntent2.putExtra("url", mUrl);
                    mIntent2.putExtra("pageType", 22);
                    mIntent2.putExtra("title", "保单托管");
                    startActivity(mIntent2);

                } else {
                    // The server's own message replaces the generic text whenever it is non-empty.
                    String mMsg = "token获取失败";
                    if (null != mBdgjTokenBean) {
                        if (!TextUtils.isEmpty(mBdgjTokenBean.message)) {
                            mMsg = mBdgjTokenBean.message;
                        }
                    }
                    MyToast.show(mMsg);
                }
                break;
            case 87003:
                // The dialog is dismissed only if it is showing, so calling this on an already
                // closed dialog does no harm.
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MsgRenewalCheckBean bean = (MsgRenewalCheckBean) new MsgRenewalCheckBean().toBean(resultMsg);
                if (null != bean) {
                    if (bean.success) {
                        //请求成功
                        if (null != bean.data) {
                            String mIsSwitch = bean.data.isSwitch;
                            // "0" blocks renewal and returns with a long toast; any other value,
                            // including null, goes on to the renewal navigation.
                            if ("0".equals(mIsSwitch)) {
                                //当前保单存在保全/理赔不续保结论，不能续保。
                                MyToast.showLong("当前保单存在保全/理赔不续保结论，不能续保。");
                                return;
                            }
                            //续期跳转首页目标地址
                            if (null != mMainHandler)
                                mMainHandler.toRenewalInsureGx();
                        } else {
                            MyToast.show("查询结果为空");
                        }
                    } else {
                        //请求失败
                        String mMsg = "查询失败";
                        if (!TextUtils.isEmpty(bean.message)) {
                            mMsg = bean.message;
                        }
                        MyToast.show(mMsg);
                    }
                } else {
                    MyToast.show("查询结果为空");
                }
                break;
        }

    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        switch (requestCode) {
            case 87001:
                if (null != mLoadingDialog && mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87002:
                if (null != mLoadingDialog && mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87003:
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }


    /**
     * An Html.TagHandler for the custom selffont tag, which applies the tag's face, color and size
     * attributes as spans to the text between its opening and closing tags.
     */
    class MsgTagHandler implements Html.TagHandler {
        private final String TAG_SELF_FONT = "selffont";
        /**
         * A single start and end pair, so a nested selffont tag overwrites the outer tag's start
         * and the outer spans begin at the inner start.
         */
        private int startIndex = 0, endIndex = 0;
        /**
         * Never cleared, so attributes build up across tags; a key missing from the current tag
         * keeps the value from an earlier tag.
         */
        HashMap<String, String> attributes = new HashMap<>();

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // The attributes are read from the parser's current element before any span work,
            // because endFont looks them up from the map.
            processAttributes(xmlReader);//必须先加载attributes，后续操作一般保证属性已被加载完再进行操作
            if (tag.equalsIgnoreCase(TAG_SELF_FONT)) {
                if (opening) {
                    startFont(tag, output, xmlReader);
                } else {
                    endFont(tag, output, xmlReader);
                }
            }
        }

        private void startFont(String tag, Editable output, XMLReader xmlReader) {
            // Records where the tagged text begins: the output length when the opening tag is
            // seen.
            startIndex = output.length();
        }

        private void endFont(String tag, Editable output, XMLReader xmlReader) {
            endIndex = output.length();
            String face = attributes.get("face");
            String color = attributes.get("color");
            String size = attributes.get("size");
            // Strips a px suffix, so "18px" becomes "18"; AbsoluteSizeSpan then treats the number
            // as pixels.
            if (!TextUtils.isEmpty(size)) size = size.split("px")[0];
            if (!TextUtils.isEmpty(face)) {
                output.setSpan(new TypefaceSpan(face), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor accepts forms such as "#RRGGBB" or named colours; anything else
                // throws IllegalArgumentException, which handleTag does not catch.
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(size)) {
                // A size that is not a whole number after stripping px, such as "1.5em", makes
                // parseInt throw NumberFormatException.
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Reads attributes through reflection on the parser's private fields theNewElement,
         * theAtts, data and length. Any missing field or wrong type is caught and printed, and the
         * map keeps whatever it held before.
         */
        private void processAttributes(final XMLReader xmlReader) {
            try {
                Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
                elementField.setAccessible(true);
                Object element = elementField.get(xmlReader);
                Field attsField = element.getClass().getDeclaredField("theAtts");
                attsField.setAccessible(true);
                Object atts = attsField.get(element);
                Field dataField = atts.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                String[] data = (String[]) dataField.get(atts);
                Field lengthField = atts.getClass().getDeclaredField("length");
                lengthField.setAccessible(true);
                int len = (Integer) lengthField.get(atts);

                // The attribute array stores five strings per attribute, with the local name at
                // offset 1 and the value at offset 4. For the second attribute (i = 1), the name
                // is data[6] and the value data[9].
                for (int i = 0; i < len; i++) {
                    attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

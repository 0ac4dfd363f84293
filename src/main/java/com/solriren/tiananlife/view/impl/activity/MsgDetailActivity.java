/*
 * Shows one message and acts on its link. onCreate sends a detail request tagged 87001 with
 * messageId and messageType, which initBodyView fills from the intent; the success callback fills
 * the title, date and HTML content and keeps the message URL. Tapping the look button either opens
 * a page for that URL or, for type 7 without a URL, requests a token tagged 87002 whose reply
 * opens InsuranceStoreActivity. The loading dialog is shown before each request and dismissed in
 * both the success and the failure callback for its code. MsgTagHandler turns custom selffont tags
 * into font, color and size spans.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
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
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.XMLReader;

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
    private int pageType = 0;//0:从全部消息进入,默认；1:从点击保单托管进入
    private MsgRemindPresenter mMsgRemindPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the data list of the latest detail response; only its first entry is shown.
     */
    private List<MsgBean.DataBean> mMsgList;
    private String messageId = "";
    private String messageType = "";
    /**
     * Stays empty until a detail response supplies a URL. Whether it is empty decides which branch
     * the look button takes.
     */
    private String messageUrl = "";
    private BdgjPresenter mBdgjPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMsgList = new ArrayList<>();
        mLoadingDialog = new LoadingDialog(this);
        mMsgRemindPresenter = new MsgRemindPresenter(this);
        mBdgjPresenter = new BdgjPresenter(this);
        //请求网络数据
        mLoadingDialog.show();
        // The request uses the current messageId and messageType, which are empty strings unless
        // already set from the intent. Code 87001 routes the reply to the matching case in both
        // callbacks.
        mMsgRemindPresenter.getMessageDetail(messageId,messageType, 87001);
    }

    @Override
    protected void initBodyView(View view) {
        // Missing extras keep the defaults, pageType 0 and empty strings, so the later equals and
        // isEmpty checks never see null.
        pageType = getIntent().getIntExtra("pageType", 0);
        String mId = getIntent().getStringExtra("messageId");
        if (null != mId) {
            messageId = mId;
        }
        String mType = getIntent().getStringExtra("messageType");
        if (null != mType) {
            messageType = mType;
        }
        // With pageType 0 the link bar shows only for type 7, and with 1 it always shows. Any
        // other value leaves the layout's own visibility.
        if (pageType == 0) {//从消息中进入（messageType等于7时显示，其他情况下隐藏）
            if ("7".equals(messageType)) {
                msg_detail_link_bottom.setVisibility(View.VISIBLE);
            } else {
                msg_detail_link_bottom.setVisibility(View.GONE);
            }
        } else if (pageType == 1) {//从管理的保单列表进入
            msg_detail_link_bottom.setVisibility(View.VISIBLE);
        }
        msg_detail_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the click to EventProcessor with this listener's class and method
                // descriptor before handling it.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/MsgDetailActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The cases are: no URL and type 7 starts the token flow; no URL and another type
                // shows a toast; a URL with type 0 or 1 opens InsureActivity; a URL with any other
                // non-empty type opens InsuranceStoreActivity; a URL with an empty type does
                // nothing.
                if (TextUtils.isEmpty(messageUrl)) {
                    if("7".equals(messageType)) {

                        //保单托管逻辑
                        String bdtgUrl = SPUtils.getString("agj_bdtgUrl", "");
                        // Dismissed at once when no stored URL exists; otherwise it stays up until
                        // the 87002 callback dismisses it.
                        mLoadingDialog.show();
                        if (!TextUtils.isEmpty(bdtgUrl)) {
                            String agentCode = SPUtils.getString("agentCode","");
                            String name = SPUtils.getString("name", "");
                            String picUrl = SPUtils.getString("avatar", "");

                            String loginPhone = SPUtils.getString("mobile", "");
                            String orgId = SPUtils.getString("orgCode", "");
                            String passWord = SPUtils.getString("saleChannel", "");
                            mLoadingDialog.show();
                            // Passes the stored profile values with an empty fifth argument. The
                            // reply arrives under code 87002.
                            mBdgjPresenter.getToken(agentCode, name, picUrl, loginPhone, "", orgId, passWord, 87002);
                        }else {
                            mLoadingDialog.dismiss();
                            MyToast.show("未获取到保单托管地址，请重试！");
                        }
                    }else {
                        MyToast.show("url为空");
                    }
                } else {
                    //保险提醒详情
                    if (!TextUtils.isEmpty(messageType) && ("0".equals(messageType) || "1".equals(messageType))) {
                        Intent intent = new Intent(MsgDetailActivity.this, InsureActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("title", "详情");
                        // A timestamp is appended with &, so the URL is expected to carry a query
                        // already. The timestamp makes each opened URL distinct.
                        intent.putExtra("url", messageUrl + "&time=" + System.currentTimeMillis());
                        intent.putExtra("from","msgDetail");
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(messageType)) {//保单提醒打开我的保单
                        Intent intent = new Intent(MsgDetailActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", messageUrl);
                        startActivity(intent);

                    }
                }
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int whatCode, String data) throws Exception {
        super.onRequestDataSuccess(whatCode, data);
        BdgjTokenBean tokenBean;
        switch (whatCode) {
            case 87001:
                mLoadingDialog.dismiss();
                MyLogger.i("===/wz/消息提醒单条消息详情","data:"+data);
                MsgBean detailBean = new MsgBean();
                // toBean returns a new parsed object, which replaces the empty instance.
                detailBean = (MsgBean) detailBean.toBean(data);
                if (detailBean.isSuccess() && detailBean.getData() != null && !detailBean.getData().isEmpty()) {
                    // Clearing first leaves the list holding only this response.
                    mMsgList.clear();
                    mMsgList.addAll(detailBean.getData());
                    //消息标题
                    String messageTitle = mMsgList.get(0).getMessageTitle();
                    if (messageTitle != null) {
                        msg_detail_title.setText(messageTitle);
                    }
                    //消息日期
                    String messageCreateTime = mMsgList.get(0).getMessageCreateTime();
                    if (messageCreateTime != null) {
                        // Reparses the server time and reformats it without seconds. A string in
                        // another format throws ParseException out of this callback.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date d1 = format.parse(messageCreateTime);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String timeStr = formatter.format(d1);
                        msg_detail_date.setText(timeStr);
                    }
                    //消息内容
                    String massageContent = mMsgList.get(0).getMessageContent();
                    if (massageContent != null) {
                        msg_detail_des.setText(Html.fromHtml(massageContent));
                    }
                    //消息链接
                    String massageUrl = mMsgList.get(0).getMessageUrl();
                    if (massageUrl != null) {
                        // A null URL keeps the previous value, which is empty by default.
                        messageUrl = massageUrl;
                    }

                } else {
                    if (!TextUtils.isEmpty(detailBean.getMessage())) {
                        MyToast.show(detailBean.getMessage());
                    }
                }
                break;
            case 87002:
                mLoadingDialog.dismiss();
                //token信息
                tokenBean = new BdgjTokenBean();
                tokenBean = (BdgjTokenBean) tokenBean.toBean(data);
                // On success the stored bdtgUrl gets the token and from=message as query
                // parameters, giving bdtgUrl?token=<token>&from=message, which is opened with
                // pageType 22.
                if (tokenBean != null && tokenBean.isSuccess()) {
                    BdgjTokenBean.DataBean tokenDataBean = tokenBean.data;
                    String newToken = tokenDataBean.getAccessToken();
                    tokenDataBean.getExpiresIn();
                    String bdtgUrl = SPUtils.getString("agj_bdtgUrl", "");

                    Intent intent = new Intent(MsgDetailActivity.this, InsuranceStoreActivity.class);
                    intent.putExtra("url", bdtgUrl + "?token=" + newToken + "&from=message");
                    intent.putExtra("pageType", 22);
                    intent.putExtra("title", "保单托管");
                    startActivity(intent);
                } else {
                    // Shows the server message when present, otherwise a fixed failure text.
                    MyToast.show(tokenBean != null && !TextUtils.isEmpty(tokenBean.message) ? tokenBean.message : "token获取失败");
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int whatCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(whatCode, ex);
        // Both request codes end the same way: the dialog closes and a network hint is shown.
        switch (whatCode) {
            case 87001:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87002:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected String getTitleName() {
        return "消息详情";
    }

    //自定义标签
    class MsgTagHandler implements Html.TagHandler {
        //标签属性集合
        HashMap<String, String> attributes = new HashMap<String, String>();

        /**
         * Only this tag name, in any letter case, gets spans. The attributes map above is
         * overwritten by key on each tag and never cleared.
         */
        private final String TAG_SELF_FONT = "selffont";
        private int startIndex = 0;
        private int endIndex = 0;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Attributes are read on every tag callback, opening or closing, before the name is
            // checked.
            processAttributes(xmlReader);
            if (tag.equalsIgnoreCase(TAG_SELF_FONT)) {
                if (opening) {//开始解析某标签
                    startFont(tag, output, xmlReader);
                } else {//结束解析某标签
                    endFont(tag, output, xmlReader);
                }
            }
        }

        private void startFont(String tag, Editable output, XMLReader xmlReader) {
            // startIndex and endIndex mark where the tag opened and closed in the output, so the
            // spans cover the text between them.
            startIndex = output.length();
        }

        private void endFont(String tag, Editable output, XMLReader xmlReader) {
            endIndex = output.length();
            String mColor = attributes.get("color");
            String mFace = attributes.get("face");
            String mSize = attributes.get("size");
            if (!TextUtils.isEmpty(mSize)) {
                // A size like 16px splits on px to 16, which becomes AbsoluteSizeSpan(16), a size
                // in pixels.
                String[] split1 = mSize.split("px");
                mSize = split1[0];
            }
            if (!TextUtils.isEmpty(mFace)) {
                output.setSpan(new TypefaceSpan(mFace), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(mColor)) {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on an unknown value.
                output.setSpan(new ForegroundColorSpan(Color.parseColor(mColor)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(mSize)) {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(mSize)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private void processAttributes(final XMLReader xmlReader) {
            try {
                // Reflects into the parser's private fields to reach the current element's
                // attribute list, whose data array holds five strings per attribute. Index i*5+1
                // is the local name and i*5+4 the value, so attribute 0 uses data[1] and data[4],
                // and attribute 1 uses data[6] and data[9].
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
                for (int i = 0; i < len; i++) {
                    attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
                }
            } catch (Exception e) {
                // Any reflection failure is only printed, and the map keeps its earlier entries.
                e.printStackTrace();
            }
        }
    }


}

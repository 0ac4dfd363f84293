/*
 * Shows the equity card hub screen, where four cards lead to the bind screen, the query screen, a
 * share dialog and the poster screen. initData opens a loading dialog and asks CardPresenter for
 * the poster address under request code 87001. The presenter reports back through
 * onRequestDataSuccess or onRequestDataFaild, which close the dialog and, on success, keep the
 * address in posterUrl. The poster card hands whatever posterUrl holds at click time to the poster
 * screen.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.equityCard.CardPosterBean;
import com.solriren.tiananlife.presenter.CardPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

/**
 * 功能：权益卡页面
 */
public class EquityCardActivity extends BaseTitleActivity {

    @BindView(R.id.cv_bindcard)
    CardView cv_bindcard;
    @BindView(R.id.cv_querycard)
    CardView cv_querycard;
    @BindView(R.id.cv_sharecard)
    CardView cv_sharecard;
    @BindView(R.id.cv_poster)
    CardView cv_poster;

    private String TAG = EquityCardActivity.class.getSimpleName();
    private CardPresenter equityCardPresenter;
    private LoadingDialog mDialogLoading;
    /**
     * Null until the poster request succeeds with non-null data; a failed or unsuccessful response
     * leaves it unchanged.
     */
    private String posterUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBodyView(View bodyView) {
        // The presenter is given this activity so it can deliver results to the onRequestData
        // callbacks below.
        equityCardPresenter = new CardPresenter(this);
        mDialogLoading = new LoadingDialog(this);
        cv_bindcard.setOnClickListener(v->{
            startActivity(new Intent(this, EquityCardBindActivity.class));
        });
        cv_querycard.setOnClickListener(v->{
            startActivity(new Intent(this, EquityCardQueryActivity.class));
        });
        cv_sharecard.setOnClickListener(v->{
            // Shares the fixed equity card link from ConfigUrl with a fixed title and description;
            // the last two arguments are passed as null.
            ShareUtils.showShareWeixin(EquityCardActivity.this,
                    "1",
                    "权益激活 | 示例保险\u201C天惠卡\u201D",
                    "吃喝玩乐购，优惠全都有！",
                    ConfigUrl.EQUITY_CARD_URL,
                    null,
                    null);
        });
        cv_poster.setOnClickListener(v->{

            Intent intent= new Intent(this, EquityCardPosterActivity.class);
            // The key must match the one EquityCardPosterActivity reads; a null or empty value
            // makes that screen skip loading the image.
            intent.putExtra("imageUrl", posterUrl);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        mDialogLoading.show();
        equityCardPresenter.queryEquityPoster(87001);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        MyLogger.e(TAG, result);

        // Dismissed before the switch, so the dialog closes for every request code, including
        // unknown ones.
        mDialogLoading.dismiss();
        switch (requestCode) {
            case 87001:
                // Converts the raw response text into a CardPosterBean; the address is kept only
                // when the data is non-null and the success flag is set.
                CardPosterBean cardPosterBean = (CardPosterBean) new CardPosterBean().toBean(result);
                if (cardPosterBean.getData() != null && cardPosterBean.isSuccess()){
                    posterUrl=cardPosterBean.getData();
                }else {
                    MyLogger.e(TAG, "未获取到海报地址");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        switch (requestCode) {
            case 87001:
                // Only request 87001 closes the dialog on failure; other codes fall to default and
                // leave it as it is.
                mDialogLoading.dismiss();
                MyToast.show(R.string.network_error_text);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_equity_card;
    }

    @Override
    protected String getTitleName() {
        return "权益卡";
    }
}

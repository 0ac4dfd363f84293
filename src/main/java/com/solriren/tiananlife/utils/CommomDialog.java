/*
 * Shows a custom dialog from R.layout.dialog_commom, filling its title, name, job number and
 * punching date, time, type and address from strings set through chained setters. The setters only
 * store values. onCreate inflates the layout, and initView copies each non-empty value into its
 * TextView, so the setters must be called before the dialog is first created. Clicks on the submit
 * text and the cancel image are reported to EventProcessor and then passed to an optional
 * OnCloseListener.
 */
package com.solriren.tiananlife.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class CommomDialog extends Dialog implements android.view.View.OnClickListener {

    private Context mContext;
    private String title,name,jobnumber,dateofpunching,timeofpunching,typeofpunching,addressofpunching;
    private String positiveName;
    private String negativeName;
    private TextView submitTxt;
    private ImageView cancelTxt;
    private TextView contentTxt;
    private TextView contentname;
    private TextView titleTxt;
    private TextView tv_gha;
    private TextView tv_dkdatea;
    private TextView tv_dktimea;
    private TextView tv_dktypea;
    private TextView tv_dkaddressa;
    /**
     * Only the three-argument constructor sets this; with the other constructors, clicks reach no
     * listener.
     */
    private OnCloseListener listener;

    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }
    public CommomDialog(Context context, int themeResId,OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener=listener;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * This overload takes a String, so a String argument binds here rather than to
     * Dialog.setTitle(CharSequence). The text then goes to the layout's title view instead of the
     * window title.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }
    public CommomDialog setName(String name) {
        this.name = name;
        return this;
    }
    public CommomDialog setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
        return this;
    }

    public CommomDialog setDateofpunching(String dateofpunching) {
        this.dateofpunching = dateofpunching;
        return this;
    }
    public CommomDialog setTimeofpunching(String timeofpunching) {
        this.timeofpunching = timeofpunching;
        return this;
    }
    public CommomDialog setTypeofpunching(String typeofpunching) {
        this.typeofpunching = typeofpunching;
        return this;
    }
    public CommomDialog setAddressofpunching(String addressofpunching) {
        this.addressofpunching = addressofpunching;
        return this;
    }

    /**
     * The stored text replaces the submit label only when it is non-empty.
     */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        initView();
    }
    /**
     * This runs during onCreate, so setter calls made after creation leave the shown text
     * unchanged.
     */
    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        contentname = (TextView) findViewById(R.id.contentname);
        tv_gha= (TextView) findViewById(R.id.tv_gha);
        tv_dkdatea= (TextView) findViewById(R.id.tv_dkdatea);
        tv_dktimea= (TextView) findViewById(R.id.tv_dktimea);
        tv_dktypea= (TextView) findViewById(R.id.tv_dktypea);
        tv_dkaddressa= (TextView) findViewById(R.id.tv_dkaddressa);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        // Null or empty values skip setText, leaving whatever text the layout defines.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if(!TextUtils.isEmpty(name)){
            contentname.setText(name);
        }
        if (!TextUtils.isEmpty(jobnumber)) {
            tv_gha.setText(jobnumber);
        }
        if (!TextUtils.isEmpty(dateofpunching)) {
            tv_dkdatea.setText(dateofpunching);
        }
        if (!TextUtils.isEmpty(timeofpunching)) {
            tv_dktimea.setText(timeofpunching);
        }
        if (!TextUtils.isEmpty(typeofpunching)) {
            tv_dktypea.setText(typeofpunching);
        }
        if (!TextUtils.isEmpty(addressofpunching)) {
            tv_dkaddressa.setText(addressofpunching);
        }
    }
    @Override
    public void onClick(View v) {
        List<Object> params = new ArrayList<Object>();
        params.add(v);
        // The clicked view and this method's class, name and descriptor are passed to
        // EventProcessor.monitorListener before any button is handled.
        EventProcessor.monitorListener(params, "com/solriren/tiananlife/utils/CommomDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            // Submit reports true but leaves the dialog open, so the listener has to dismiss it if
            // needed.
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            // Cancel reports false first and then always dismisses, even when no listener is set.
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * confirm is true for the submit text and false for the cancel image.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}

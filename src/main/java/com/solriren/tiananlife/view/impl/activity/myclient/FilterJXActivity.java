/*
 * Collects client filter criteria (policy count range, annual premium range, an effective-date
 * window and a product name) and hands them back to the calling activity as string extras. Each
 * criterion has a label button and one or two inputs. Tapping the label clears its inputs and
 * paints the label with the #EA6C01 fill and white text. Typing in an input, or picking a date,
 * flips the label to a white fill with #EA6C01 text. The two dates are kept in datestart and
 * dateend rather than read back from their buttons. The query button checks each fully filled
 * range before it sets the result and finishes.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FilterJXActivity extends BaseTitleActivity {

    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.btn_bd)
    Button btn_bd;
    @BindView(R.id.btn_bdstart)
    EditText btn_bdstart;
    @BindView(R.id.btn_bdend)
    EditText btn_bdend;
    @BindView(R.id.btn_bf)
    Button btn_bf;
    @BindView(R.id.btn_bfstart)
    EditText btn_bfstart;
    @BindView(R.id.btn_bfend)
    EditText btn_bfend;
    @BindView(R.id.btn_sx)
    Button btn_sx;
    @BindView(R.id.btn_sxstart)
    Button btn_sxstart;
    @BindView(R.id.btn_sxend)
    Button btn_sxend;
    @BindView(R.id.btn_xz)
    Button btn_xz;
    @BindView(R.id.btn_xzmc)
    EditText btn_xzmc;

    /**
     * Rebuilt on every tap of either date button, so it only ever refers to the picker most
     * recently shown.
     */
    private TimePickerView timePickerView;

    /**
     * Holds the picked start date as yyyy-MM-dd text. An empty string means no start date, which
     * is the case at launch, after a reset by btn_sx, and after a pick rejected by the now-check.
     */
    private String datestart = ""; //开始时间
    private String dateend = ""; //结束时间

    /**
     * Styling runs before the text watchers are attached, so the initial colouring is not
     * overridden by any watcher callback.
     */
    @Override
    protected void initBodyView(View view) {
        initRendering();
        initialization();
    }

    //初始化渲染
    private void initRendering() {
        // Every bound view's background must be a GradientDrawable, or these casts throw
        // ClassCastException. The initial state shows each label in the filled #EA6C01 style and
        // each input in white with #EA6C01 text, the same state that tapping a label restores.
        GradientDrawable bd = (GradientDrawable) btn_bd.getBackground();
        bd.setColor(Color.parseColor("#EA6C01"));
        btn_bd.setTextColor(Color.parseColor("#FFFFFF"));
        GradientDrawable bdstart = (GradientDrawable) btn_bdstart.getBackground();
        bdstart.setColor(Color.parseColor("#FFFFFF"));
        btn_bdstart.setTextColor(Color.parseColor("#EA6C01"));
        GradientDrawable bdend = (GradientDrawable) btn_bdend.getBackground();
        bdend.setColor(Color.parseColor("#FFFFFF"));
        btn_bdend.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable bf = (GradientDrawable) btn_bf.getBackground();
        bf.setColor(Color.parseColor("#EA6C01"));
        btn_bf.setTextColor(Color.parseColor("#FFFFFF"));
        GradientDrawable bfstart = (GradientDrawable) btn_bfstart.getBackground();
        bfstart.setColor(Color.parseColor("#FFFFFF"));
        btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));
        GradientDrawable bfend = (GradientDrawable) btn_bfend.getBackground();
        bfend.setColor(Color.parseColor("#FFFFFF"));
        btn_bfend.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable sx = (GradientDrawable) btn_sx.getBackground();
        sx.setColor(Color.parseColor("#EA6C01"));
        btn_sx.setTextColor(Color.parseColor("#FFFFFF"));
        GradientDrawable sxstart = (GradientDrawable) btn_sxstart.getBackground();
        sxstart.setColor(Color.parseColor("#FFFFFF"));
        btn_sxstart.setTextColor(Color.parseColor("#EA6C01"));
        GradientDrawable sxend = (GradientDrawable) btn_sxend.getBackground();
        sxend.setColor(Color.parseColor("#FFFFFF"));
        btn_sxend.setTextColor(Color.parseColor("#EA6C01"));

        GradientDrawable xz = (GradientDrawable) btn_xz.getBackground();
        xz.setColor(Color.parseColor("#EA6C01"));
        btn_xz.setTextColor(Color.parseColor("#FFFFFF"));
        GradientDrawable xzmc = (GradientDrawable) btn_xzmc.getBackground();
        xzmc.setColor(Color.parseColor("#FFFFFF"));
        btn_xzmc.setTextColor(Color.parseColor("#EA6C01"));
    }

    /**
     * Attaches watchers so that any edit to an input switches its criterion's label to the white,
     * unfilled style. Both ends of a range share one effect, so an edit to either end repaints the
     * whole group.
     */
    private void initialization(){
        //保单件数
        btn_bdstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including changes made by setText in onClick, which is
                // why onClick repaints the label only after clearing the inputs.
                GradientDrawable bdstart = (GradientDrawable) btn_bdstart.getBackground();
                bdstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bdstart.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bdend = (GradientDrawable) btn_bdend.getBackground();
                bdend.setColor(Color.parseColor("#FFFFFF"));
                btn_bdend.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bd = (GradientDrawable) btn_bd.getBackground();
                bd.setColor(Color.parseColor("#FFFFFF"));
                btn_bd.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_bdend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                GradientDrawable bdstart = (GradientDrawable) btn_bdstart.getBackground();
                bdstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bdstart.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bdend = (GradientDrawable) btn_bdend.getBackground();
                bdend.setColor(Color.parseColor("#FFFFFF"));
                btn_bdend.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bd = (GradientDrawable) btn_bd.getBackground();
                bd.setColor(Color.parseColor("#FFFFFF"));
                btn_bd.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        //年交保费
        btn_bfstart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same repaint as the policy-count watchers, applied to the premium group.
                GradientDrawable bfstart = (GradientDrawable) btn_bfstart.getBackground();
                bfstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bfend = (GradientDrawable) btn_bfend.getBackground();
                bfend.setColor(Color.parseColor("#FFFFFF"));
                btn_bfend.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bf = (GradientDrawable) btn_bf.getBackground();
                bf.setColor(Color.parseColor("#FFFFFF"));
                btn_bf.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        btn_bfend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                GradientDrawable bfstart = (GradientDrawable) btn_bfstart.getBackground();
                bfstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bfend = (GradientDrawable) btn_bfend.getBackground();
                bfend.setColor(Color.parseColor("#FFFFFF"));
                btn_bfend.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bf = (GradientDrawable) btn_bf.getBackground();
                bf.setColor(Color.parseColor("#FFFFFF"));
                btn_bf.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
        //险种名称
        btn_xzmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The product-name group has a single input, so only that input and its label are
                // repainted.
                GradientDrawable xzmc = (GradientDrawable) btn_xzmc.getBackground();
                xzmc.setColor(Color.parseColor("#FFFFFF"));
                btn_xzmc.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable xz = (GradientDrawable) btn_xz.getBackground();
                xz.setColor(Color.parseColor("#FFFFFF"));
                btn_xz.setTextColor(Color.parseColor("#EA6C01"));
            }
        });
    }


    /**
     * Handles every clickable view, dispatched by view id. The query case validates and returns,
     * and the label cases reset their group. The two date cases open a date picker whose callback
     * writes datestart or dateend.
     */
    @OnClick({R.id.btn_query, R.id.btn_bd, R.id.btn_bf, R.id.btn_sx, R.id.btn_sxstart, R.id.btn_sxend, R.id.btn_xz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query: {//查询
                // Raw text is read without trimming, and an empty field passes through as an empty
                // extra, so a one-sided range is sent unchecked.
                String bdstart = btn_bdstart.getText().toString();
                String bdend = btn_bdend.getText().toString();
                // Ordering is checked only when both ends are filled. For example, a start of "5"
                // and an end of "3" give 5 > 3, so a toast is shown and the activity stays open.
                // Equal values pass.
                if (!TextUtils.isEmpty(bdstart) && !TextUtils.isEmpty(bdend)) {
                    Integer star = Integer.valueOf(bdstart);
                    Integer end = Integer.valueOf(bdend);
                    if (star > end) {
                        MyToast.show("保单件数输入有误！");
                        return;
                    }
                }
                String bfstart = btn_bfstart.getText().toString();
                String bfend = btn_bfend.getText().toString();
                // Same rule as the policy count: with a start of 2000 and an end of 1000 the query
                // is blocked.
                if (!TextUtils.isEmpty(bfstart) && !TextUtils.isEmpty(bfend)) {
                    Integer star = Integer.valueOf(bfstart);
                    Integer end = Integer.valueOf(bfend);
                    if (star > end) {
                        MyToast.show("年交保费输入有误！");
                        return;
                    }
                }

                // The end date is passed first. A true result from TimeUtil.compareTwoTime blocks
                // the query, and one missing date skips the check.
                if (!TextUtils.isEmpty(datestart) && !TextUtils.isEmpty(dateend)){
                    if (TimeUtil.compareTwoTime(dateend, datestart)){
                        MyToast.show("生效时间输入有误！");
                        return;
                    }
                }
                // Only the product name is trimmed before it is returned.
                String xzmc = btn_xzmc.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("bdNumStart", bdstart);
                intent.putExtra("bdNumEnd", bdend);
                intent.putExtra("premiumStart", bfstart);
                intent.putExtra("premiumEnd", bfend);
                intent.putExtra("dateStart",datestart);
                intent.putExtra("dateEnd",dateend);
                intent.putExtra("productName", xzmc);
                // The caller must read these extras under result code 1. Any early return above
                // leaves the result unset and keeps the activity open.
                setResult(1, intent);
                finish();
                break;
            }
            case R.id.btn_bd://保单件数

                // Clearing comes first because setText fires the watchers, which would paint the
                // label white. The recolouring below then restores the filled label.
                btn_bdstart.setText("");
                btn_bdend.setText("");

                GradientDrawable bd = (GradientDrawable) btn_bd.getBackground();
                bd.setColor(Color.parseColor("#EA6C01"));
                btn_bd.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable bdstart = (GradientDrawable) btn_bdstart.getBackground();
                bdstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bdstart.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bdend = (GradientDrawable) btn_bdend.getBackground();
                bdend.setColor(Color.parseColor("#FFFFFF"));
                btn_bdend.setTextColor(Color.parseColor("#EA6C01"));

                break;
            case R.id.btn_bf://年交保费
                // Same reset order as the policy-count case, for the premium inputs.
                btn_bfstart.setText("");
                btn_bfend.setText("");

                GradientDrawable bf = (GradientDrawable) btn_bf.getBackground();
                bf.setColor(Color.parseColor("#EA6C01"));
                btn_bf.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable bfstart = (GradientDrawable) btn_bfstart.getBackground();
                bfstart.setColor(Color.parseColor("#FFFFFF"));
                btn_bfstart.setTextColor(Color.parseColor("#EA6C01"));
                GradientDrawable bfend = (GradientDrawable) btn_bfend.getBackground();
                bfend.setColor(Color.parseColor("#FFFFFF"));
                btn_bfend.setTextColor(Color.parseColor("#EA6C01"));

                break;
            case R.id.btn_sx://生效时间
                // The date buttons are plain Buttons with no watchers, so the recolouring order
                // here does not matter.
                GradientDrawable sx = (GradientDrawable) btn_sx.getBackground();
                sx.setColor(Color.parseColor("#EA6C01"));
                GradientDrawable sxstart = (GradientDrawable) btn_sxstart.getBackground();
                sxstart.setColor(Color.parseColor("#FFFFFF"));
                GradientDrawable sxend = (GradientDrawable) btn_sxend.getBackground();
                sxend.setColor(Color.parseColor("#FFFFFF"));
                btn_sx.setTextColor(Color.parseColor("#FFFFFF"));
                btn_sxstart.setTextColor(Color.parseColor("#EA6C01"));
                btn_sxend.setTextColor(Color.parseColor("#EA6C01"));

                // Both the shown text and the stored strings are cleared, so the query sees no
                // date window after a reset.
                btn_sxstart.setText(null);
                btn_sxend.setText(null);
                datestart = "";
                dateend = "";

                break;
            case R.id.btn_sxstart://生效时间开始
                //隐藏键盘
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the picker opens, using btn_bfend's window token,
                // which every view in this window shares.
                imm1.hideSoftInputFromWindow(btn_bfend.getWindowToken(), 0);
                //开始时间
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick is formatted first, then tested. When TimeUtil.compareNowTime
                        // reports true, the stored and shown start are both emptied, so the
                        // rejected date is never sent.
                        datestart = getTime(date);
                        boolean bl = TimeUtil.compareNowTime(datestart);
                        if (bl){
                            btn_sxstart.setText("");
                            datestart = "";
                            MyToast.show("开始时间不得晚于当前时间");
                            return;
                        }

                        // Only an accepted start reaches here. It shows the date, fills the start
                        // button with #EA6C01 and switches the label to the unfilled style.
                        btn_sxstart.setText(datestart);

                        btn_sxstart.setTextColor(Color.parseColor("#FFFFFF"));

                        btn_sx.setTextColor(Color.parseColor("#EA6C01"));

                        GradientDrawable sx = (GradientDrawable) btn_sx.getBackground();
                        sx.setColor(Color.parseColor("#FFFFFF"));
                        GradientDrawable sxstart = (GradientDrawable) btn_sxstart.getBackground();
                        sxstart.setColor(Color.parseColor("#EA6C01"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                // Each picker opens preset to the current date, whatever date was picked earlier.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();

                break;
            case R.id.btn_sxend://生效时间结束
                //隐藏键盘
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(btn_bfend.getWindowToken(), 0);
                //结束时间
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end pick is stored with no now-check. Its order against the start is
                        // tested only when the query runs.
                        dateend = getTime(date);

                        btn_sxend.setText(dateend);

                        btn_sx.setTextColor(Color.parseColor("#EA6C01"));
                        btn_sxend.setTextColor(Color.parseColor("#FFFFFF"));

                        GradientDrawable sx = (GradientDrawable) btn_sx.getBackground();
                        sx.setColor(Color.parseColor("#FFFFFF"));
                        GradientDrawable sxend = (GradientDrawable) btn_sxend.getBackground();
                        sxend.setColor(Color.parseColor("#EA6C01"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();

                break;
            case R.id.btn_xz://险种名称

                // Clearing fires the product-name watcher, so the label is repainted afterwards to
                // keep it filled.
                btn_xzmc.setText("");

                GradientDrawable xz = (GradientDrawable) btn_xz.getBackground();
                xz.setColor(Color.parseColor("#EA6C01"));
                btn_xz.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable xzmc = (GradientDrawable) btn_xzmc.getBackground();
                xzmc.setColor(Color.parseColor("#FFFFFF"));
                btn_xzmc.setTextColor(Color.parseColor("#EA6C01"));

                break;
            default:
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_jx_filter;
    }

    @Override
    protected String getTitleName() {
        return "客户筛选";
    }

    /**
     * Formats with the pattern yyyy-MM-dd: a four-digit year, then a two-digit month and day,
     * joined by hyphens. A new SimpleDateFormat is made on each call, so no formatter state is
     * shared.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}

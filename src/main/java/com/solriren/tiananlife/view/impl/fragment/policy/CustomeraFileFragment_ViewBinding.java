/*
 * Attaches a CustomeraFileFragment to the views of an inflated layout, and later detaches it. The
 * constructor looks up each id under the source view, casts the result to the declared widget type
 * and stores it in a field of the fragment. For 41 views it also sets a debouncing click listener
 * that forwards the click to the fragment's single onClick(View) method. Those 41 views are also
 * kept in fields of this class, so unbind() can remove their listeners after the fragment's fields
 * are gone. Calls must come in a fixed order: construct once, handle any number of clicks, then
 * call unbind() exactly once.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The caller keeps this object as a butterknife Unbinder and must call unbind() when the
 * fragment's views go away. Each fragment field assigned here must be visible to this class, and
 * the fragment must provide the onClick(View) method that every listener calls.
 */
public class CustomeraFileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null; a null value means the bindings are
   * already cleared, and unbind() checks exactly that.
   */
  private CustomeraFileFragment target;

  /**
   * Each field ending in ClickView holds the same view object that received a listener. unbind()
   * needs these references to call setOnClickListener(null), because by that point it has already
   * nulled the matching fragment fields. The eleven views from btn_bcsubmit onward have no
   * fragment field at all, so these fields are the only way to reach them.
   */
  private View btn_submit9ClickView;

  private View rl_nameClickView;

  private View ll_commentClickView;

  private View et_commentClickView;

  private View rl_sexClickView;

  private View rl_birthdayClickView;

  private View rl_phoneClickView;

  private View rl_addressClickView;

  private View rl_address_detailClickView;

  private View rl_zjlxClickView;

  private View rl_zjhmClickView;

  private View rl_zjyxqClickView;

  private View rl_heightClickView;

  private View rl_weightClickView;

  private View rl_marryClickView;

  private View rl_workClickView;

  private View relative_khqtincomeClickView;

  private View relative_khqtinterestClickView;

  private View relative_khqtotherClickView;

  private View rl_zymcClickView;

  private View btn_submit_tbClickView;

  private View btn_submit_hbClickView;

  private View btn_submit_bcClickView;

  private View btn_zzjyssubmitClickView;

  private View btn_cwsubmitClickView;

  private View relative_classificationClickView;

  private View btn_submit5ClickView;

  private View btn_submit6ClickView;

  private View ll_bank_cooperateClickView;

  private View ll_net_belongClickView;

  private View btn_bcsubmitClickView;

  private View btn_tjsubmitClickView;

  private View btn_khqtsubmitClickView;

  private View btn_qtsubmitClickView;

  private View btn_familysubmitClickView;

  private View btn_submit1ClickView;

  private View btn_submit2ClickView;

  private View btn_submit3ClickView;

  private View btn_submit4ClickView;

  private View btn_submit7ClickView;

  private View btn_submit8ClickView;

  /**
   * The source view must contain every id used below. If an id is missing, or a view has the wrong
   * type, Utils throws an IllegalStateException whose message is built from the description
   * string. That exception leaves the constructor partway through, so no binding object is
   * returned. Fields and listeners set before the failing line stay in place, and there is no
   * Unbinder to clear them.
   */
  public CustomeraFileFragment_ViewBinding(final CustomeraFileFragment target, View source) {
    // The target is stored before any lookup so unbind() has it. The anonymous listeners use the
    // final parameter, not this field, so they keep forwarding clicks after this.target is nulled,
    // until unbind() removes them from their views.
    this.target = target;

    // findRequiredViewAsType does the lookup and the checked cast in one call. The quoted
    // description appears only in the error message, so a missing or mistyped view reports which
    // fragment field it was meant for.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll8, "field 'll8'", LinearLayout.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll9, "field 'll9'", LinearLayout.class);
    // Found with no cast, so margintop9 is a plain View, and the fragment field must be declared
    // as View to accept it.
    target.margintop9 = Utils.findRequiredView(source, R.id.margintop9, "field 'margintop9'");
    // For views that are both a field and a click source, the description names the field and the
    // method, so a failed lookup reports both uses. The local view variable is reused for every
    // clickable view that follows.
    View view = Utils.findRequiredView(source, R.id.btn_submit9, "field 'btn_submit9' and method 'onClick'");
    // castView checks that the same object is a RelativeLayout, despite the btn_ name. If the
    // layout declared a Button under this id, this line would throw.
    target.btn_submit9 = Utils.castView(view, R.id.btn_submit9, "field 'btn_submit9'", RelativeLayout.class);
    // Kept before the listener is attached so unbind() can detach it.
    btn_submit9ClickView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances. After one click
    // is handled, further clicks on any debounced view are dropped until a re-enable runnable,
    // posted to the main thread, has run. Two quick taps on two different rows therefore produce
    // only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the fragment must branch on
        // the id of p0. p0 is the clicked view itself, the same object stored in the matching
        // field.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onClick'");
    target.rl_name = Utils.castView(view, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    rl_nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TextViews like this one are only found and cast. No listener is set, so taps on them reach
    // onClick only if a clickable parent passes them on.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_cus_tagall = Utils.findRequiredViewAsType(source, R.id.ll_cus_tagall, "field 'll_cus_tagall'", LinearLayout.class);
    target.ll_cus_tag = Utils.findRequiredViewAsType(source, R.id.ll_cus_tag, "field 'll_cus_tag'", LinearLayout.class);
    // The cast checks that the layout element is a TagFlowLayout from the zhy flowlayout library;
    // a plain container under this id would throw.
    target.tfl_cluetag = Utils.findRequiredViewAsType(source, R.id.tfl_cluetag, "field 'tfl_cluetag'", TagFlowLayout.class);
    target.tfl_selftag = Utils.findRequiredViewAsType(source, R.id.tfl_selftag, "field 'tfl_selftag'", TagFlowLayout.class);
    // rl_selftag is a RelativeLayout bound with no listener, unlike the clickable rl_ rows. Clicks
    // on it never reach onClick through this class.
    target.rl_selftag = Utils.findRequiredViewAsType(source, R.id.rl_selftag, "field 'rl_selftag'", RelativeLayout.class);
    target.ll_cus_source = Utils.findRequiredViewAsType(source, R.id.ll_cus_source, "field 'll_cus_source'", LinearLayout.class);
    target.tfl_cus_source = Utils.findRequiredViewAsType(source, R.id.tfl_cus_source, "field 'tfl_cus_source'", TagFlowLayout.class);
    // The clickable view is a LinearLayout here, so the fragment field must be typed LinearLayout,
    // or castView would have to be changed to match.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onClick'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    ll_commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    // This EditText gets a click listener like the rows. Taps on the text field also go through
    // the fragment's onClick, under the same shared debounce as every other bound view.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'onClick'");
    target.et_comment = Utils.castView(view, R.id.et_comment, "field 'et_comment'", EditText.class);
    et_commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From rl_sex to rl_work, the bindings follow one pattern: a clickable RelativeLayout row,
    // then the TextView bound right after it. A new row added in the same style needs a ClickView
    // field, this lookup block, and matching lines in both parts of unbind().
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onClick'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
    rl_sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
    target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    rl_birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'onClick'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    rl_phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rl_addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_detail, "field 'rl_address_detail' and method 'onClick'");
    target.rl_address_detail = Utils.castView(view, R.id.rl_address_detail, "field 'rl_address_detail'", RelativeLayout.class);
    rl_address_detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zjlx, "field 'rl_zjlx' and method 'onClick'");
    target.rl_zjlx = Utils.castView(view, R.id.rl_zjlx, "field 'rl_zjlx'", RelativeLayout.class);
    rl_zjlxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'tv_zjlx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zjhm, "field 'rl_zjhm' and method 'onClick'");
    target.rl_zjhm = Utils.castView(view, R.id.rl_zjhm, "field 'rl_zjhm'", RelativeLayout.class);
    rl_zjhmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zjhm = Utils.findRequiredViewAsType(source, R.id.tv_zjhm, "field 'tv_zjhm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zjyxq, "field 'rl_zjyxq' and method 'onClick'");
    target.rl_zjyxq = Utils.castView(view, R.id.rl_zjyxq, "field 'rl_zjyxq'", RelativeLayout.class);
    rl_zjyxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zjyxq = Utils.findRequiredViewAsType(source, R.id.tv_zjyxq, "field 'tv_zjyxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_height, "field 'rl_height' and method 'onClick'");
    target.rl_height = Utils.castView(view, R.id.rl_height, "field 'rl_height'", RelativeLayout.class);
    rl_heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
    target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    rl_weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_marry, "field 'rl_marry' and method 'onClick'");
    target.rl_marry = Utils.castView(view, R.id.rl_marry, "field 'rl_marry'", RelativeLayout.class);
    rl_marryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_marry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tv_marry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rl_work' and method 'onClick'");
    target.rl_work = Utils.castView(view, R.id.rl_work, "field 'rl_work'", RelativeLayout.class);
    rl_workClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    // Five RecyclerViews are found and cast here, but nothing else is done to them: no adapter,
    // layout manager or listener is set in this class.
    target.familyrecyclerView = Utils.findRequiredViewAsType(source, R.id.familyrecyclerView, "field 'familyrecyclerView'", RecyclerView.class);
    // The field name oldrecyclerView does not match the id old_recyclerView. Renaming either one
    // means changing this line by hand.
    target.oldrecyclerView = Utils.findRequiredViewAsType(source, R.id.old_recyclerView, "field 'oldrecyclerView'", RecyclerView.class);
    target.cwrecyclerView = Utils.findRequiredViewAsType(source, R.id.cwrecyclerView, "field 'cwrecyclerView'", RecyclerView.class);
    // The field qtrecyclerview and the id qtrecyclerView differ only in letter case, so a
    // find-and-replace that matches case will miss one of them.
    target.qtrecyclerview = Utils.findRequiredViewAsType(source, R.id.qtrecyclerView, "field 'qtrecyclerview'", RecyclerView.class);
    target.khqtrecyclerView = Utils.findRequiredViewAsType(source, R.id.khqtrecyclerView, "field 'khqtrecyclerView'", RecyclerView.class);
    // arrow1 to arrow9 are bound as ImageViews with no listeners. Any change to them happens in
    // fragment code, not here.
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
    target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    target.arrow6 = Utils.findRequiredViewAsType(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
    target.arrow7 = Utils.findRequiredViewAsType(source, R.id.arrow7, "field 'arrow7'", ImageView.class);
    target.arrow8 = Utils.findRequiredViewAsType(source, R.id.arrow8, "field 'arrow8'", ImageView.class);
    target.arrow9 = Utils.findRequiredViewAsType(source, R.id.arrow9, "field 'arrow9'", ImageView.class);
    // The relative_ prefix also marks a clickable RelativeLayout with a TextView right after it,
    // the same pattern as the rl_ rows.
    view = Utils.findRequiredView(source, R.id.relative_khqtincome, "field 'relative_khqtincome' and method 'onClick'");
    target.relative_khqtincome = Utils.castView(view, R.id.relative_khqtincome, "field 'relative_khqtincome'", RelativeLayout.class);
    relative_khqtincomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_khqtincome = Utils.findRequiredViewAsType(source, R.id.tv_khqtincome, "field 'tv_khqtincome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_khqtinterest, "field 'relative_khqtinterest' and method 'onClick'");
    target.relative_khqtinterest = Utils.castView(view, R.id.relative_khqtinterest, "field 'relative_khqtinterest'", RelativeLayout.class);
    relative_khqtinterestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_khqtinterest = Utils.findRequiredViewAsType(source, R.id.tv_khqtinterest, "field 'tv_khqtinterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_khqtother, "field 'relative_khqtother' and method 'onClick'");
    target.relative_khqtother = Utils.castView(view, R.id.relative_khqtother, "field 'relative_khqtother'", RelativeLayout.class);
    relative_khqtotherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_khqtother = Utils.findRequiredViewAsType(source, R.id.tv_khqtother, "field 'tv_khqtother'", TextView.class);
    // rl_khh, rl_zydm, rl_jys and rl_tjbg are RelativeLayouts bound without listeners. Unlike most
    // rl_ rows, tapping them never calls onClick through this class.
    target.rl_khh = Utils.findRequiredViewAsType(source, R.id.rl_khh, "field 'rl_khh'", RelativeLayout.class);
    target.tv_khh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tv_khh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zymc, "field 'rl_zymc' and method 'onClick'");
    target.rl_zymc = Utils.castView(view, R.id.rl_zymc, "field 'rl_zymc'", RelativeLayout.class);
    rl_zymcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zymc = Utils.findRequiredViewAsType(source, R.id.tv_zymc, "field 'tv_zymc'", TextView.class);
    target.rl_zydm = Utils.findRequiredViewAsType(source, R.id.rl_zydm, "field 'rl_zydm'", RelativeLayout.class);
    target.tv_zydm = Utils.findRequiredViewAsType(source, R.id.tv_zydm, "field 'tv_zydm'", TextView.class);
    // btn_submit_tb, btn_submit_hb, btn_submit_bc, btn_zzjyssubmit and btn_cwsubmit are cast to
    // Button. btn_submit5, btn_submit6 and btn_submit9 are cast to RelativeLayout. The layout
    // elements must match these types.
    view = Utils.findRequiredView(source, R.id.btn_submit_tb, "field 'btn_submit_tb' and method 'onClick'");
    target.btn_submit_tb = Utils.castView(view, R.id.btn_submit_tb, "field 'btn_submit_tb'", Button.class);
    btn_submit_tbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_hb, "field 'btn_submit_hb' and method 'onClick'");
    target.btn_submit_hb = Utils.castView(view, R.id.btn_submit_hb, "field 'btn_submit_hb'", Button.class);
    btn_submit_hbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found with no cast, so btn_line is a plain View field and gets no listener, despite the btn_
    // prefix.
    target.btn_line = Utils.findRequiredView(source, R.id.btn_line, "field 'btn_line'");
    view = Utils.findRequiredView(source, R.id.btn_submit_bc, "field 'btn_submit_bc' and method 'onClick'");
    target.btn_submit_bc = Utils.castView(view, R.id.btn_submit_bc, "field 'btn_submit_bc'", Button.class);
    btn_submit_bcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_istj = Utils.findRequiredViewAsType(source, R.id.tv_istj, "field 'tv_istj'", TextView.class);
    target.rl_jys = Utils.findRequiredViewAsType(source, R.id.rl_jys, "field 'rl_jys'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zzjyssubmit, "field 'btn_zzjyssubmit' and method 'onClick'");
    target.btn_zzjyssubmit = Utils.castView(view, R.id.btn_zzjyssubmit, "field 'btn_zzjyssubmit'", Button.class);
    btn_zzjyssubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_isjys = Utils.findRequiredViewAsType(source, R.id.tv_isjys, "field 'tv_isjys'", TextView.class);
    target.rl_tjbg = Utils.findRequiredViewAsType(source, R.id.rl_tjbg, "field 'rl_tjbg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cwsubmit, "field 'btn_cwsubmit' and method 'onClick'");
    target.btn_cwsubmit = Utils.castView(view, R.id.btn_cwsubmit, "field 'btn_cwsubmit'", Button.class);
    btn_cwsubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tvzanwu is bound to the id tv_zanwu, so field and id are spelled differently and
    // must be kept in step by hand.
    target.tvzanwu = Utils.findRequiredViewAsType(source, R.id.tv_zanwu, "field 'tvzanwu'", TextView.class);
    target.tv_cw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tv_cw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_classification, "field 'relative_classification' and method 'onClick'");
    target.relative_classification = Utils.castView(view, R.id.relative_classification, "field 'relative_classification'", RelativeLayout.class);
    relative_classificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    target.tv_fxdj = Utils.findRequiredViewAsType(source, R.id.tv_fxdj, "field 'tv_fxdj'", TextView.class);
    // space5 and space6 are plain Views with no cast and no listener; the fragment only receives
    // references to them.
    target.space5 = Utils.findRequiredView(source, R.id.space5, "field 'space5'");
    // Another RelativeLayout with a btn_ name, bound as a field and also wired to onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit5, "field 'btn_submit5' and method 'onClick'");
    target.btn_submit5 = Utils.castView(view, R.id.btn_submit5, "field 'btn_submit5'", RelativeLayout.class);
    btn_submit5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.space6 = Utils.findRequiredView(source, R.id.space6, "field 'space6'");
    view = Utils.findRequiredView(source, R.id.btn_submit6, "field 'btn_submit6' and method 'onClick'");
    target.btn_submit6 = Utils.castView(view, R.id.btn_submit6, "field 'btn_submit6'", RelativeLayout.class);
    btn_submit6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven TextViews that follow have no listeners, and no clickable parent is bound between
    // them.
    target.tv_policy_number = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tv_policy_number'", TextView.class);
    target.tv_insurance_type = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'tv_insurance_type'", TextView.class);
    target.tv_insurance_premium = Utils.findRequiredViewAsType(source, R.id.tv_insurance_premium, "field 'tv_insurance_premium'", TextView.class);
    target.tv_assurance_start = Utils.findRequiredViewAsType(source, R.id.tv_assurance_start, "field 'tv_assurance_start'", TextView.class);
    target.tv_assurance_end = Utils.findRequiredViewAsType(source, R.id.tv_assurance_end, "field 'tv_assurance_end'", TextView.class);
    target.tv_car_license_number = Utils.findRequiredViewAsType(source, R.id.tv_car_license_number, "field 'tv_car_license_number'", TextView.class);
    target.tv_brand_model = Utils.findRequiredViewAsType(source, R.id.tv_brand_model, "field 'tv_brand_model'", TextView.class);
    // The clickable view is a LinearLayout again, wired to onClick like the rows above it.
    view = Utils.findRequiredView(source, R.id.ll_bank_cooperate, "field 'll_bank_cooperate' and method 'onClick'");
    target.ll_bank_cooperate = Utils.castView(view, R.id.ll_bank_cooperate, "field 'll_bank_cooperate'", LinearLayout.class);
    ll_bank_cooperateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_cooperate = Utils.findRequiredViewAsType(source, R.id.tv_bank_cooperate, "field 'tv_bank_cooperate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_net_belong, "field 'll_net_belong' and method 'onClick'");
    target.ll_net_belong = Utils.castView(view, R.id.ll_net_belong, "field 'll_net_belong'", LinearLayout.class);
    ll_net_belongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_network = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tv_network'", TextView.class);
    // With no fragment field, the description names only the method, and the view is never cast.
    // Any View type under this id is accepted, and the fragment can identify it only through the
    // p0 passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_bcsubmit, "method 'onClick'");
    // This field is the only reference to the view, which is why unbind() can still remove its
    // listener even though the fragment holds none.
    btn_bcsubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tjsubmit, "method 'onClick'");
    btn_tjsubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khqtsubmit, "method 'onClick'");
    btn_khqtsubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qtsubmit, "method 'onClick'");
    btn_qtsubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_familysubmit, "method 'onClick'");
    btn_familysubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_submit1 to btn_submit4, btn_submit7 and btn_submit8 are click-only. btn_submit5,
    // btn_submit6 and btn_submit9 were bound above with fragment fields, so the numbers are split
    // between the two kinds of binding.
    view = Utils.findRequiredView(source, R.id.btn_submit1, "method 'onClick'");
    btn_submit1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit2, "method 'onClick'");
    btn_submit2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit3, "method 'onClick'");
    btn_submit3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit4, "method 'onClick'");
    btn_submit4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit7, "method 'onClick'");
    btn_submit7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If it throws, every listener set above stays attached with no
    // Unbinder to remove it.
    view = Utils.findRequiredView(source, R.id.btn_submit8, "method 'onClick'");
    btn_submit8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind() can succeed only once. A second call finds target null and throws
   * IllegalStateException. The fragment's fields are nulled first, then the 41 listeners are
   * removed and the references to their views dropped.
   */
  @Override
  public void unbind() {
    // The target is copied to a local variable because the field is cleared on the next lines,
    // while the loop below still needs the fragment.
    CustomeraFileFragment target = this.target;
    // This guard turns a repeated unbind into an exception instead of a silent pass over null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the bindings as gone before any other work, so a later call
    // fails at the guard.
    this.target = null;

    // Nulls the same fragment fields the constructor assigned, in the same order. A field added to
    // the constructor must also be added here, or the fragment keeps the view after unbind.
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    // After these lines, fragment code that reads a bound field gets null. Any callback that can
    // run after unbind must check for null before using one.
    target.margintop9 = null;
    target.btn_submit9 = null;
    target.rl_name = null;
    target.tv_name = null;
    target.ll_cus_tagall = null;
    target.ll_cus_tag = null;
    target.tfl_cluetag = null;
    target.tfl_selftag = null;
    target.rl_selftag = null;
    target.ll_cus_source = null;
    target.tfl_cus_source = null;
    target.ll_comment = null;
    target.rl_comment = null;
    target.et_comment = null;
    target.rl_sex = null;
    target.tv_sex = null;
    target.rl_birthday = null;
    target.tv_birthday = null;
    target.rl_phone = null;
    target.tv_phone = null;
    target.rl_address = null;
    target.tv_address = null;
    target.rl_address_detail = null;
    target.tv_address_detail = null;
    target.rl_zjlx = null;
    target.tv_zjlx = null;
    target.rl_zjhm = null;
    target.tv_zjhm = null;
    target.rl_zjyxq = null;
    target.tv_zjyxq = null;
    target.rl_height = null;
    target.tv_height = null;
    target.rl_weight = null;
    target.tv_weight = null;
    target.rl_marry = null;
    target.tv_marry = null;
    target.rl_work = null;
    target.tv_work = null;
    target.familyrecyclerView = null;
    target.oldrecyclerView = null;
    target.cwrecyclerView = null;
    target.qtrecyclerview = null;
    target.khqtrecyclerView = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
    target.arrow4 = null;
    target.arrow5 = null;
    target.arrow6 = null;
    target.arrow7 = null;
    target.arrow8 = null;
    target.arrow9 = null;
    target.relative_khqtincome = null;
    target.tv_khqtincome = null;
    target.relative_khqtinterest = null;
    target.tv_khqtinterest = null;
    target.relative_khqtother = null;
    target.tv_khqtother = null;
    target.rl_khh = null;
    target.tv_khh = null;
    target.rl_zymc = null;
    target.tv_zymc = null;
    target.rl_zydm = null;
    target.tv_zydm = null;
    target.btn_submit_tb = null;
    target.btn_submit_hb = null;
    target.btn_line = null;
    target.btn_submit_bc = null;
    target.tv_istj = null;
    target.rl_jys = null;
    target.btn_zzjyssubmit = null;
    target.tv_isjys = null;
    target.rl_tjbg = null;
    target.btn_cwsubmit = null;
    target.tvzanwu = null;
    target.tv_cw = null;
    target.relative_classification = null;
    target.tv_classification = null;
    target.tv_fxdj = null;
    target.space5 = null;
    target.btn_submit5 = null;
    target.space6 = null;
    target.btn_submit6 = null;
    target.tv_policy_number = null;
    target.tv_insurance_type = null;
    target.tv_insurance_premium = null;
    target.tv_assurance_start = null;
    target.tv_assurance_end = null;
    target.tv_car_license_number = null;
    target.tv_brand_model = null;
    target.ll_bank_cooperate = null;
    target.tv_bank_cooperate = null;
    target.ll_net_belong = null;
    target.tv_network = null;

    // Removing each listener releases the fragment reference captured by its anonymous class.
    // Without this, views that outlive the binding would still forward clicks to a fragment whose
    // fields are null. The pairs follow the order in which the ClickView fields are declared.
    btn_submit9ClickView.setOnClickListener(null);
    btn_submit9ClickView = null;
    rl_nameClickView.setOnClickListener(null);
    rl_nameClickView = null;
    ll_commentClickView.setOnClickListener(null);
    ll_commentClickView = null;
    et_commentClickView.setOnClickListener(null);
    et_commentClickView = null;
    rl_sexClickView.setOnClickListener(null);
    rl_sexClickView = null;
    rl_birthdayClickView.setOnClickListener(null);
    rl_birthdayClickView = null;
    rl_phoneClickView.setOnClickListener(null);
    rl_phoneClickView = null;
    rl_addressClickView.setOnClickListener(null);
    rl_addressClickView = null;
    rl_address_detailClickView.setOnClickListener(null);
    rl_address_detailClickView = null;
    rl_zjlxClickView.setOnClickListener(null);
    rl_zjlxClickView = null;
    rl_zjhmClickView.setOnClickListener(null);
    rl_zjhmClickView = null;
    rl_zjyxqClickView.setOnClickListener(null);
    rl_zjyxqClickView = null;
    rl_heightClickView.setOnClickListener(null);
    rl_heightClickView = null;
    rl_weightClickView.setOnClickListener(null);
    rl_weightClickView = null;
    rl_marryClickView.setOnClickListener(null);
    rl_marryClickView = null;
    rl_workClickView.setOnClickListener(null);
    rl_workClickView = null;
    relative_khqtincomeClickView.setOnClickListener(null);
    relative_khqtincomeClickView = null;
    relative_khqtinterestClickView.setOnClickListener(null);
    relative_khqtinterestClickView = null;
    relative_khqtotherClickView.setOnClickListener(null);
    relative_khqtotherClickView = null;
    rl_zymcClickView.setOnClickListener(null);
    rl_zymcClickView = null;
    btn_submit_tbClickView.setOnClickListener(null);
    btn_submit_tbClickView = null;
    btn_submit_hbClickView.setOnClickListener(null);
    btn_submit_hbClickView = null;
    btn_submit_bcClickView.setOnClickListener(null);
    btn_submit_bcClickView = null;
    btn_zzjyssubmitClickView.setOnClickListener(null);
    btn_zzjyssubmitClickView = null;
    btn_cwsubmitClickView.setOnClickListener(null);
    btn_cwsubmitClickView = null;
    relative_classificationClickView.setOnClickListener(null);
    relative_classificationClickView = null;
    btn_submit5ClickView.setOnClickListener(null);
    btn_submit5ClickView = null;
    btn_submit6ClickView.setOnClickListener(null);
    btn_submit6ClickView = null;
    ll_bank_cooperateClickView.setOnClickListener(null);
    ll_bank_cooperateClickView = null;
    ll_net_belongClickView.setOnClickListener(null);
    ll_net_belongClickView = null;
    // These eleven views were bound only for clicks, so this is the only place their listeners are
    // removed.
    btn_bcsubmitClickView.setOnClickListener(null);
    btn_bcsubmitClickView = null;
    btn_tjsubmitClickView.setOnClickListener(null);
    btn_tjsubmitClickView = null;
    btn_khqtsubmitClickView.setOnClickListener(null);
    btn_khqtsubmitClickView = null;
    btn_qtsubmitClickView.setOnClickListener(null);
    btn_qtsubmitClickView = null;
    btn_familysubmitClickView.setOnClickListener(null);
    btn_familysubmitClickView = null;
    btn_submit1ClickView.setOnClickListener(null);
    btn_submit1ClickView = null;
    btn_submit2ClickView.setOnClickListener(null);
    btn_submit2ClickView = null;
    btn_submit3ClickView.setOnClickListener(null);
    btn_submit3ClickView = null;
    btn_submit4ClickView.setOnClickListener(null);
    btn_submit4ClickView = null;
    btn_submit7ClickView.setOnClickListener(null);
    btn_submit7ClickView = null;
    // After this line, the binding holds no view or fragment references, and only its throwing
    // guard remains.
    btn_submit8ClickView.setOnClickListener(null);
    btn_submit8ClickView = null;
  }
}

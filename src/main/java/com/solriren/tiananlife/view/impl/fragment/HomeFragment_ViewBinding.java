/*
 * Binds HomeFragment's view fields to views found by id under a root view, and routes clicks on
 * fourteen of them to HomeFragment.performClick. The constructor does every lookup in one pass, in
 * a fixed order, and keeps each clickable view in its own view7f field so its listener can be
 * removed later. unbind undoes this: it clears the target reference first, then nulls every
 * fragment field the constructor set, then detaches each listener. The constructor must finish
 * before unbind can be called, and unbind works only once per instance.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.HeadMarqueeView;
import com.solriren.tiananlife.view.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind; after unbind a null target marks the
 * binding as cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind, which uses a null here to reject
     * a second call.
     */
    private HomeFragment target;

    /**
     * One slot per view that gets a click listener. Each is kept only so unbind can call
     * setOnClickListener(null) on that same view; views bound only as fields need no slot.
     */
    private View view7f0902ca;
    private View view7f090645;
    private View view7f0902cc;
    private View view7f09067d;
    private View view7f0904a7;
    private View view7f09060e;
    private View view7f0902a8;
    private View view7f0902d0;
    private View view7f090276;
    private View view7f0902b2;
    private View view7f0902ec;
    private View view7f090308;
    private View view7f0902d2;
    private View view7f090a85;

    /**
     * Looks up every view under source by id. Each required lookup throws IllegalStateException,
     * naming the field or method from its description string, when the id is absent or the view
     * has the wrong type. A layout missing any id therefore fails here, and the fields assigned
     * before the failure stay set on target. Fragment fields are written directly, so they must
     * stay accessible from this package.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView followed by castView rather than
        // findRequiredViewAsType. The uncast View is still needed both for the listener and for
        // the view7f0902ca slot.
        view = Utils.findRequiredView(source, R.id.iv_qr, "field 'iv_qr' and method 'performClick'");
        target.iv_qr = Utils.castView(view, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
        view7f0902ca = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being debounced, so a fast double tap reaches performClick once. The anonymous listener
        // captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this class calls this same performClick with the clicked
                // view, so HomeFragment has to tell the sources apart itself, for example by p0's
                // id.
                target.performClick(p0);
            }
        });
        target.search_black = Utils.findRequiredViewAsType(source, R.id.search_black, "field 'search_black'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
        // rl_search and each later clickable view go through the same four steps as iv_qr: find,
        // cast, store in its view7f field, then attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'performClick'");
        target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        view7f090645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rebot, "field 'iv_rebot' and method 'performClick'");
        target.iv_rebot = Utils.castView(view, R.id.iv_rebot, "field 'iv_rebot'", ImageView.class);
        view7f0902cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_msg, "field 'rv_msg' and method 'performClick'");
        target.rv_msg = Utils.castView(view, R.id.rv_msg, "field 'rv_msg'", RelativeLayout.class);
        view7f09067d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        // Views bound only as fields use findRequiredViewAsType, which does the lookup and the
        // type check in one call and keeps no extra reference here.
        target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
        target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
        target.tv_msg_count1 = Utils.findRequiredViewAsType(source, R.id.tv_msg_count1, "field 'tv_msg_count1'", TextView.class);
        target.jkzx_root = Utils.findRequiredViewAsType(source, R.id.jkzx_root, "field 'jkzx_root'", LinearLayout.class);
        target.jkzx_more = Utils.findRequiredViewAsType(source, R.id.jkzx_more, "field 'jkzx_more'", TextView.class);
        target.jkzx_step_rule = Utils.findRequiredViewAsType(source, R.id.jkzx_step_rule, "field 'jkzx_step_rule'", LinearLayout.class);
        target.jkzx_distance = Utils.findRequiredViewAsType(source, R.id.jkzx_distance, "field 'jkzx_distance'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.jkzx_steps = Utils.findRequiredViewAsType(source, R.id.jkzx_steps, "field 'jkzx_steps'", TextView.class);
        target.jkzx_calories = Utils.findRequiredViewAsType(source, R.id.jkzx_calories, "field 'jkzx_calories'", TextView.class);
        // The field name differs from the id here (mRefreshLayout from R.id.refreshLayout), as it
        // does for mBanner and mLlFunMenu below. Renaming either the field or the id means
        // changing this line.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ObservableScrollView.class);
        target.ll_topBlock = Utils.findRequiredViewAsType(source, R.id.ll_topBlock, "field 'll_topBlock'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted;
        // view_yzyh and view_zbtj below are bound the same way.
        target.view_null_title_white = Utils.findRequiredView(source, R.id.view_null_title_white, "field 'view_null_title_white'");
        view = Utils.findRequiredView(source, R.id.ll_top_all, "field 'll_top_all' and method 'performClick'");
        target.ll_top_all = Utils.castView(view, R.id.ll_top_all, "field 'll_top_all'", LinearLayout.class);
        view7f0904a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        target.ll_center_all = Utils.findRequiredViewAsType(source, R.id.ll_center_all, "field 'll_center_all'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.iv_function_nonet = Utils.findRequiredViewAsType(source, R.id.iv_function_nonet, "field 'iv_function_nonet'", ImageView.class);
        target.ll_birthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
        target.iv_birthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'iv_birthday'", ImageView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_act_factory, "field 'rl_act_factory' and method 'performClick'");
        target.rl_act_factory = Utils.castView(view, R.id.rl_act_factory, "field 'rl_act_factory'", RelativeLayout.class);
        view7f09060e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_material, "field 'iv_material' and method 'performClick'");
        target.iv_material = Utils.castView(view, R.id.iv_material, "field 'iv_material'", ImageView.class);
        view7f0902a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sale_clew, "field 'iv_sale_clew' and method 'performClick'");
        target.iv_sale_clew = Utils.castView(view, R.id.iv_sale_clew, "field 'iv_sale_clew'", ImageView.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_anguanjia, "field 'iv_anguanjia' and method 'performClick'");
        target.iv_anguanjia = Utils.castView(view, R.id.iv_anguanjia, "field 'iv_anguanjia'", ImageView.class);
        view7f090276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_proposal, "field 'iv_new_proposal' and method 'performClick'");
        target.iv_new_proposal = Utils.castView(view, R.id.iv_new_proposal, "field 'iv_new_proposal'", ImageView.class);
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tkdq, "field 'iv_tkdq' and method 'performClick'");
        target.iv_tkdq = Utils.castView(view, R.id.iv_tkdq, "field 'iv_tkdq'", ImageView.class);
        view7f0902ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yxgj, "field 'iv_yxgj' and method 'performClick'");
        target.iv_yxgj = Utils.castView(view, R.id.iv_yxgj, "field 'iv_yxgj'", ImageView.class);
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_saletool_healthsvc, "field 'iv_saletool_healthsvc' and method 'performClick'");
        target.iv_saletool_healthsvc = Utils.castView(view, R.id.iv_saletool_healthsvc, "field 'iv_saletool_healthsvc'", ImageView.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        // RecyclerView here is the androidx class, so the layout must use that type under rv_fhzt
        // or the type check throws.
        target.rv_fhzt = Utils.findRequiredViewAsType(source, R.id.rv_fhzt, "field 'rv_fhzt'", RecyclerView.class);
        target.ll_fhzt_empty = Utils.findRequiredViewAsType(source, R.id.ll_fhzt_empty, "field 'll_fhzt_empty'", LinearLayout.class);
        target.tv_tapc_new = Utils.findRequiredViewAsType(source, R.id.tv_tapc_new, "field 'tv_tapc_new'", TextView.class);
        target.tv_gdzt = Utils.findRequiredViewAsType(source, R.id.tv_gdzt, "field 'tv_gdzt'", TextView.class);
        target.view_yzyh = Utils.findRequiredView(source, R.id.view_yzyh, "field 'view_yzyh'");
        target.ll_yzyh = Utils.findRequiredViewAsType(source, R.id.ll_yzyh, "field 'll_yzyh'", LinearLayout.class);
        target.rv_yzyh = Utils.findRequiredViewAsType(source, R.id.rv_yzyh, "field 'rv_yzyh'", RecyclerView.class);
        target.ll_yzyh_empty = Utils.findRequiredViewAsType(source, R.id.ll_yzyh_empty, "field 'll_yzyh_empty'", LinearLayout.class);
        target.iv_home_float = Utils.findRequiredViewAsType(source, R.id.iv_home_float, "field 'iv_home_float'", ImageView.class);
        target.rv_home_info = Utils.findRequiredViewAsType(source, R.id.rv_home_info, "field 'rv_home_info'", RecyclerView.class);
        target.ll_information = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'll_information'", LinearLayout.class);
        target.ll_xxzx_empty = Utils.findRequiredViewAsType(source, R.id.ll_xxzx_empty, "field 'll_xxzx_empty'", LinearLayout.class);
        target.view_zbtj = Utils.findRequiredView(source, R.id.view_zbtj, "field 'view_zbtj'");
        target.ll_zbtj = Utils.findRequiredViewAsType(source, R.id.ll_zbtj, "field 'll_zbtj'", LinearLayout.class);
        target.iv_zbtj1 = Utils.findRequiredViewAsType(source, R.id.iv_zbtj1, "field 'iv_zbtj1'", ImageView.class);
        target.iv_zbtj2 = Utils.findRequiredViewAsType(source, R.id.iv_zbtj2, "field 'iv_zbtj2'", ImageView.class);
        target.iv_zbtj3 = Utils.findRequiredViewAsType(source, R.id.iv_zbtj3, "field 'iv_zbtj3'", ImageView.class);
        target.iv_zbtj4 = Utils.findRequiredViewAsType(source, R.id.iv_zbtj4, "field 'iv_zbtj4'", ImageView.class);
        target.ll_product_hot = Utils.findRequiredViewAsType(source, R.id.ll_product_hot, "field 'll_product_hot'", LinearLayout.class);
        target.rv_product_hot = Utils.findRequiredViewAsType(source, R.id.rv_product_hot, "field 'rv_product_hot'", RecyclerView.class);
        target.gv_functions = Utils.findRequiredViewAsType(source, R.id.gv_functions, "field 'gv_functions'", GridView.class);
        // The type check is against the HeadMarqueeView widget class, so a layout that declares a
        // plain view under marqueeView fails at this line.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", HeadMarqueeView.class);
        target.tv_info_more = Utils.findRequiredViewAsType(source, R.id.tv_info_more, "field 'tv_info_more'", TextView.class);
        target.mLlFunMenu = Utils.findRequiredViewAsType(source, R.id.home_fun_menu, "field 'mLlFunMenu'", LinearLayout.class);
        // tv_yzyh_more gets a listener but no HomeFragment field. Its description therefore names
        // only the method, and unbind has no field to null for it, only the listener held in
        // view7f090a85.
        view = Utils.findRequiredView(source, R.id.tv_yzyh_more, "method 'performClick'");
        view7f090a85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling this.target. The field clears below still reach
        // the fragment, while a second call sees null and throws.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each fragment field so the fragment keeps no views after unbinding. Any
        // HomeFragment code that runs after unbind will find these fields null.
        target.iv_qr = null;
        target.search_black = null;
        target.et_search = null;
        target.rl_search = null;
        target.iv_rebot = null;
        target.rv_msg = null;
        target.iv_msg = null;
        target.tv_msg_count = null;
        target.tv_msg_count1 = null;
        target.jkzx_root = null;
        target.jkzx_more = null;
        target.jkzx_step_rule = null;
        target.jkzx_distance = null;
        target.progressBar = null;
        target.jkzx_steps = null;
        target.jkzx_calories = null;
        target.mRefreshLayout = null;
        target.myScrollView = null;
        target.ll_topBlock = null;
        target.view_null_title_white = null;
        target.ll_top_all = null;
        target.ll_center_all = null;
        target.mBanner = null;
        target.iv_function_nonet = null;
        target.ll_birthday = null;
        target.iv_birthday = null;
        target.tv_birthday = null;
        target.rl_act_factory = null;
        target.iv_material = null;
        target.iv_sale_clew = null;
        target.iv_anguanjia = null;
        target.iv_new_proposal = null;
        target.iv_tkdq = null;
        target.iv_yxgj = null;
        target.iv_saletool_healthsvc = null;
        target.rv_fhzt = null;
        target.ll_fhzt_empty = null;
        target.tv_tapc_new = null;
        target.tv_gdzt = null;
        target.view_yzyh = null;
        target.ll_yzyh = null;
        target.rv_yzyh = null;
        target.ll_yzyh_empty = null;
        target.iv_home_float = null;
        target.rv_home_info = null;
        target.ll_information = null;
        target.ll_xxzx_empty = null;
        target.view_zbtj = null;
        target.ll_zbtj = null;
        target.iv_zbtj1 = null;
        target.iv_zbtj2 = null;
        target.iv_zbtj3 = null;
        target.iv_zbtj4 = null;
        target.ll_product_hot = null;
        target.rv_product_hot = null;
        target.gv_functions = null;
        target.marqueeView = null;
        target.tv_info_more = null;
        target.mLlFunMenu = null;

        // Detaching a listener breaks the chain from the view to the anonymous listener and on to
        // target. The constructor sets all fourteen slots before it returns, so none is null on
        // the first unbind.
        view7f0902ca.setOnClickListener(null);
        view7f0902ca = null;
        view7f090645.setOnClickListener(null);
        view7f090645 = null;
        view7f0902cc.setOnClickListener(null);
        view7f0902cc = null;
        view7f09067d.setOnClickListener(null);
        view7f09067d = null;
        view7f0904a7.setOnClickListener(null);
        view7f0904a7 = null;
        view7f09060e.setOnClickListener(null);
        view7f09060e = null;
        view7f0902a8.setOnClickListener(null);
        view7f0902a8 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f090276.setOnClickListener(null);
        view7f090276 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902ec.setOnClickListener(null);
        view7f0902ec = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        // The last slot is the listener-only tv_yzyh_more view, which has no matching field clear
        // above.
        view7f090a85.setOnClickListener(null);
        view7f090a85 = null;
    }
}

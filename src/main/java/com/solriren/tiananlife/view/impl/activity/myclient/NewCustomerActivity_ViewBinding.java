/*
 * Wires NewCustomerActivity's form layout to its fields. The constructor finds each required child
 * of the source view and assigns it to the matching activity field. For nineteen of those views it
 * also keeps the view in a private field and installs a debounced listener that forwards to
 * target.onClick, so that one method serves every click source and must tell them apart by the
 * view it receives. Display-only views, such as most tv_ text fields, both RecyclerViews, the
 * divider views and a few layouts, are assigned without listeners. unbind nulls every activity
 * field and then detaches and drops the nineteen listeners, and it works once per instance.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class NewCustomerActivity_ViewBinding implements Unbinder {

    /**
     * The only reference to the activity kept by this object; unbind sets it to null and then
     * treats null as the already-unbound marker.
     */
    private NewCustomerActivity target;

    /**
     * Each of these nineteen fields holds one view that received a listener in the constructor, so
     * unbind can remove that listener after the activity's fields are cleared.
     */
    private View view7f090052;
    private View view7f0900c2;
    private View view7f0905da;
    private View view7f090632;
    private View view7f090647;
    private View view7f090618;
    private View view7f090637;
    private View view7f090612;
    private View view7f090613;
    private View view7f09065b;
    private View view7f09065a;
    private View view7f09065c;
    private View view7f090628;
    private View view7f090654;
    private View view7f090631;
    private View view7f090655;
    private View view7f09065e;
    private View view7f09079d;
    private View view7f090933;

    public NewCustomerActivity_ViewBinding(NewCustomerActivity target) {
        // Uses the window's decor view as the search root, which only finds the form views once
        // the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it; that captured copy lives
     * on inside each listener until unbind replaces the listener with null.
     */
    public NewCustomerActivity_ViewBinding(final NewCustomerActivity target, View source) {
        this.target = target;

        // Any missing or mistyped view throws partway through, leaving the fields and listeners
        // set before it in place and no binding object returned to call unbind on.
        View view;
        // Pattern for each clickable entry: findRequiredView fails with IllegalStateException if
        // the id is absent, castView fails if the view is not the declared class, then the view is
        // saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.add_policy_info, "field 'add_policy_info' and method 'onClick'");
        target.add_policy_info = Utils.castView(view, R.id.add_policy_info, "field 'add_policy_info'", LinearLayout.class);
        view7f090052 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once; p0 is the clicked view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button shares onClick with every form row, so only the view argument
        // distinguishes a submit from a row tap.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recyclerView is only found and typed as RecyclerView here; no adapter, layout manager or
        // listener is set in this class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rela_review, "field 'rela_review' and method 'onClick'");
        target.rela_review = Utils.castView(view, R.id.rela_review, "field 'rela_review'", RelativeLayout.class);
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here each form item is a pair: the RelativeLayout row gets the listener, and the
        // TextView next to it is stored without one.
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onClick'");
        target.rl_name = Utils.castView(view, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        view7f090632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onClick'");
        target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
        view7f090647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
        target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        view7f090618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'onClick'");
        target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
        view7f090637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
        target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        view7f090612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The address pair breaks the row-then-text order: both address rows are bound first, then
        // both address TextViews together.
        view = Utils.findRequiredView(source, R.id.rl_address_detail, "field 'rl_address_detail' and method 'onClick'");
        target.rl_address_detail = Utils.castView(view, R.id.rl_address_detail, "field 'rl_address_detail'", RelativeLayout.class);
        view7f090613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
        // The rl_zj rows and the rows after them follow the same row-listener, text-stored pattern
        // as the name to address rows above.
        view = Utils.findRequiredView(source, R.id.rl_zjlx, "field 'rl_zjlx' and method 'onClick'");
        target.rl_zjlx = Utils.castView(view, R.id.rl_zjlx, "field 'rl_zjlx'", RelativeLayout.class);
        view7f09065b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_zjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'tv_zjlx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zjhm, "field 'rl_zjhm' and method 'onClick'");
        target.rl_zjhm = Utils.castView(view, R.id.rl_zjhm, "field 'rl_zjhm'", RelativeLayout.class);
        view7f09065a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_zjhm = Utils.findRequiredViewAsType(source, R.id.tv_zjhm, "field 'tv_zjhm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zjyxq, "field 'rl_zjyxq' and method 'onClick'");
        target.rl_zjyxq = Utils.castView(view, R.id.rl_zjyxq, "field 'rl_zjyxq'", RelativeLayout.class);
        view7f09065c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_zjyxq = Utils.findRequiredViewAsType(source, R.id.tv_zjyxq, "field 'tv_zjyxq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_height, "field 'rl_height' and method 'onClick'");
        target.rl_height = Utils.castView(view, R.id.rl_height, "field 'rl_height'", RelativeLayout.class);
        view7f090628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
        target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
        view7f090654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_marry, "field 'rl_marry' and method 'onClick'");
        target.rl_marry = Utils.castView(view, R.id.rl_marry, "field 'rl_marry'", RelativeLayout.class);
        view7f090631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_marry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tv_marry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_work, "field 'rl_work' and method 'onClick'");
        target.rl_work = Utils.castView(view, R.id.rl_work, "field 'rl_work'", RelativeLayout.class);
        view7f090655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
        // rl_zymc is the last RelativeLayout row in the form that gets a listener.
        view = Utils.findRequiredView(source, R.id.rl_zymc, "field 'rl_zymc' and method 'onClick'");
        target.rl_zymc = Utils.castView(view, R.id.rl_zymc, "field 'rl_zymc'", RelativeLayout.class);
        view7f09065e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_zymc = Utils.findRequiredViewAsType(source, R.id.tv_zymc, "field 'tv_zymc'", TextView.class);
        // rl_zydm is the one rl_ row in the form bound without a listener, so a tap on it does not
        // call onClick; it and tv_zydm are only stored.
        target.rl_zydm = Utils.findRequiredViewAsType(source, R.id.rl_zydm, "field 'rl_zydm'", RelativeLayout.class);
        target.tv_zydm = Utils.findRequiredViewAsType(source, R.id.tv_zydm, "field 'tv_zydm'", TextView.class);
        // A second RecyclerView, bound like recyclerView with no listener and no further setup.
        target.tarecyclerView = Utils.findRequiredViewAsType(source, R.id.tarecyclerView, "field 'tarecyclerView'", RecyclerView.class);
        // The two divider views are kept as plain View, so findRequiredView is used with no cast
        // and no type check.
        target.view_line_bank = Utils.findRequiredView(source, R.id.view_line_bank, "field 'view_line_bank'");
        target.view_line_net = Utils.findRequiredView(source, R.id.view_line_net, "field 'view_line_net'");
        // For the bank and net items the layouts are stored without listeners and the TextViews
        // bound next take the clicks, the reverse of the rl_/tv_ pattern used above.
        target.rl_bank_cooperate = Utils.findRequiredViewAsType(source, R.id.rl_bank_cooperate, "field 'rl_bank_cooperate'", RelativeLayout.class);
        target.rl_net_belong = Utils.findRequiredViewAsType(source, R.id.rl_net_belong, "field 'rl_net_belong'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_cooperate, "field 'tv_bank_cooperate' and method 'onClick'");
        target.tv_bank_cooperate = Utils.castView(view, R.id.tv_bank_cooperate, "field 'tv_bank_cooperate'", TextView.class);
        view7f09079d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_net_belong is the nineteenth and final view given a listener; it and
        // tv_bank_cooperate are cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_net_belong, "field 'tv_net_belong' and method 'onClick'");
        target.tv_net_belong = Utils.castView(view, R.id.tv_net_belong, "field 'tv_net_belong'", TextView.class);
        view7f090933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the first call cleared this.target; the
     * local copy keeps the activity in hand for the field clearing below.
     */
    @Override
    public void unbind() {
        NewCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including those without listeners, so the activity holds no
        // view references afterwards and reading any of them gives null.
        target.add_policy_info = null;
        target.btn_submit = null;
        target.recyclerView = null;
        target.rela_review = null;
        target.rl_name = null;
        target.tv_name = null;
        target.rl_sex = null;
        target.tv_sex = null;
        target.rl_birthday = null;
        target.tv_birthday = null;
        target.rl_phone = null;
        target.tv_phone = null;
        target.rl_address = null;
        target.rl_address_detail = null;
        target.tv_address = null;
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
        target.rl_zymc = null;
        target.tv_zymc = null;
        target.rl_zydm = null;
        target.tv_zydm = null;
        target.tarecyclerView = null;
        target.view_line_bank = null;
        target.view_line_net = null;
        target.rl_bank_cooperate = null;
        target.rl_net_belong = null;
        target.tv_bank_cooperate = null;
        target.tv_net_belong = null;

        // Each clickable view loses its listener before its field is cleared, breaking the
        // view-to-listener-to-activity chain the constructor built; the order follows the
        // constructor.
        view7f090052.setOnClickListener(null);
        view7f090052 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f090632.setOnClickListener(null);
        view7f090632 = null;
        view7f090647.setOnClickListener(null);
        view7f090647 = null;
        view7f090618.setOnClickListener(null);
        view7f090618 = null;
        view7f090637.setOnClickListener(null);
        view7f090637 = null;
        view7f090612.setOnClickListener(null);
        view7f090612 = null;
        view7f090613.setOnClickListener(null);
        view7f090613 = null;
        view7f09065b.setOnClickListener(null);
        view7f09065b = null;
        view7f09065a.setOnClickListener(null);
        view7f09065a = null;
        view7f09065c.setOnClickListener(null);
        view7f09065c = null;
        view7f090628.setOnClickListener(null);
        view7f090628 = null;
        view7f090654.setOnClickListener(null);
        view7f090654 = null;
        view7f090631.setOnClickListener(null);
        view7f090631 = null;
        view7f090655.setOnClickListener(null);
        view7f090655 = null;
        view7f09065e.setOnClickListener(null);
        view7f09065e = null;
        // The two TextView listeners are removed last, matching where the constructor added them.
        view7f09079d.setOnClickListener(null);
        view7f09079d = null;
        view7f090933.setOnClickListener(null);
        view7f090933 = null;
    }
}

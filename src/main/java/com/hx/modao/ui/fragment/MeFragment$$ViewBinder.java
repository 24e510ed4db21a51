/*
 * Wires MeFragment's layout to its fields and click handlers. bind looks up each view by resource
 * id in the given source and casts five of them into the fragment's view fields. It also attaches
 * click listeners to eight clickable rows, and each listener calls one of the fragment's
 * navigation methods. unbind clears the five view fields again, so bind must run before the
 * fragment touches those fields. Every lookup is required, so a layout without any of these ids
 * fails inside bind rather than later.
 */
package com.hx.modao.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_venosa, "field 'tvVenosa'");
        target.tvVenosa = finder.castView(view, R.id.tv_venosa, "field 'tvVenosa'");
        view = finder.findRequiredView(source, R.id.tv_silver, "field 'tvSilver'");
        target.tvSilver = finder.castView(view, R.id.tv_silver, "field 'tvSilver'");
        view = finder.findRequiredView(source, R.id.iv_pserson, "field 'mIvPerson'");
        target.mIvPerson = finder.castView(view, R.id.iv_pserson, "field 'mIvPerson'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        // Click-only rows are never stored on the fragment. Their listeners reach the fragment
        // through target, which is why target is declared final.
        view = finder.findRequiredView(source, R.id.ll_cz, "method 'recharge'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // opens the next screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recharge();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tx, "method 'withdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_dd, "method 'orderForm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderForm();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sz, "method 'setting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sjsz, "method 'shopSett'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopSett();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sjcd, "method 'shopMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopMenu();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sjdd, "method 'shopOrderList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopOrderList();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sjzb, "method 'billList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.billList();
            }
        });
    }

    /**
     * Only the five stored view fields are nulled; the click listeners are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvVenosa = null;
        target.tvSilver = null;
        target.mIvPerson = null;
        target.ll1 = null;
        target.ll2 = null;
    }
}

/*
 * Binds MeFragment's views from the given source through ButterKnife's finder. It stores five
 * views in the fragment's fields and sends clicks on four of them to one shared onViewClicked,
 * which tells them apart by view id. unbind clears the same five fields. findRequiredView fails
 * when an id is absent from the source, and the description string names the field and method in
 * that error.
 */
package com.seltevio.sport.bet365.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltevio.sport.bet365.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so a layout whose view type
    // differs from the field fails here at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.me_fankui, "field 'meFankui' and method 'onViewClicked'");
    target.meFankui = finder.castView(view, R.id.me_fankui, "field 'meFankui'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_qingcuhuancun, "field 'meQingcuhuancun' and method 'onViewClicked'");
    target.meQingcuhuancun = finder.castView(view, R.id.me_qingcuhuancun, "field 'meQingcuhuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_banben, "field 'meBanben' and method 'onViewClicked'");
    target.meBanben = finder.castView(view, R.id.me_banben, "field 'meBanben'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_about, "field 'meAbout' and method 'onViewClicked'");
    target.meAbout = finder.castView(view, R.id.me_about, "field 'meAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // meHuancun is bound without a listener; the fragment only writes the cache-size text into it.
    view = finder.findRequiredView(source, R.id.me_huancun, "field 'meHuancun'");
    target.meHuancun = finder.castView(view, R.id.me_huancun, "field 'meHuancun'");
  }

  @Override
  public void unbind(T target) {
    // MeFragment calls ButterKnife.unbind in onDestroyView, which lands here and drops the
    // fragment's references to the destroyed view tree.
    target.meFankui = null;
    target.meQingcuhuancun = null;
    target.meBanben = null;
    target.meAbout = null;
    target.meHuancun = null;
  }
}

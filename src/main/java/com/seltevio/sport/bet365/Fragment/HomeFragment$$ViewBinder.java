/*
 * Connects HomeFragment's view fields to the views of its layout and wires their clicks. bind
 * finds each view by id in source, checks its type and assigns it straight to the fragment's
 * field, so those fields cannot be private. The six text views also get a listener that calls
 * onViewClicked with the clicked view, whose id then picks the section. unbind sets the same
 * thirteen fields back to null.
 */
package com.seltevio.sport.bet365.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.seltevio.sport.bet365.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passed to ButterKnife.bind, and view is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field, using the string given here, if the
    // layout has no such id, so each id must stay in the layout.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    // castView checks the view's class against the field type and fails with the same description
    // on a mismatch.
    target.homeBanner = finder.<BGABanner>castView(view, R.id.home_banner, "field 'homeBanner'");
    // The description names both the field and the method, since this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.groupdetaila, "field 'groupdetaila' and method 'onViewClicked'");
    target.groupdetaila = finder.<TextView>castView(view, R.id.groupdetaila, "field 'groupdetaila'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread's next
    // pass, so a fast double tap toggles a section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Image views get no listener; onViewClicked only changes their visibility.
    view = finder.findRequiredView(source, R.id.groupdetaila_image, "field 'groupdetailaImage'");
    target.groupdetailaImage = finder.<ImageView>castView(view, R.id.groupdetaila_image, "field 'groupdetailaImage'");
    view = finder.findRequiredView(source, R.id.groupdetailb, "field 'groupdetailb' and method 'onViewClicked'");
    target.groupdetailb = finder.<TextView>castView(view, R.id.groupdetailb, "field 'groupdetailb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.groupdetailb_image, "field 'groupdetailbImage'");
    target.groupdetailbImage = finder.<ImageView>castView(view, R.id.groupdetailb_image, "field 'groupdetailbImage'");
    view = finder.findRequiredView(source, R.id.groupdetailc, "field 'groupdetailc' and method 'onViewClicked'");
    target.groupdetailc = finder.<TextView>castView(view, R.id.groupdetailc, "field 'groupdetailc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.groupdetailc_image, "field 'groupdetailcImage'");
    target.groupdetailcImage = finder.<ImageView>castView(view, R.id.groupdetailc_image, "field 'groupdetailcImage'");
    view = finder.findRequiredView(source, R.id.groupdetaild, "field 'groupdetaild' and method 'onViewClicked'");
    target.groupdetaild = finder.<TextView>castView(view, R.id.groupdetaild, "field 'groupdetaild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.groupdetaild_image, "field 'groupdetaildImage'");
    target.groupdetaildImage = finder.<ImageView>castView(view, R.id.groupdetaild_image, "field 'groupdetaildImage'");
    view = finder.findRequiredView(source, R.id.groupdetaile, "field 'groupdetaile' and method 'onViewClicked'");
    target.groupdetaile = finder.<TextView>castView(view, R.id.groupdetaile, "field 'groupdetaile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.groupdetaile_image, "field 'groupdetaileImage'");
    target.groupdetaileImage = finder.<ImageView>castView(view, R.id.groupdetaile_image, "field 'groupdetaileImage'");
    view = finder.findRequiredView(source, R.id.groupdetailf, "field 'groupdetailf' and method 'onViewClicked'");
    target.groupdetailf = finder.<TextView>castView(view, R.id.groupdetailf, "field 'groupdetailf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.groupdetailf_image, "field 'groupdetailfImage'");
    target.groupdetailfImage = finder.<ImageView>castView(view, R.id.groupdetailf_image, "field 'groupdetailfImage'");
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.homeBanner = null;
    target.groupdetaila = null;
    target.groupdetailaImage = null;
    target.groupdetailb = null;
    target.groupdetailbImage = null;
    target.groupdetailc = null;
    target.groupdetailcImage = null;
    target.groupdetaild = null;
    target.groupdetaildImage = null;
    target.groupdetaile = null;
    target.groupdetaileImage = null;
    target.groupdetailf = null;
    target.groupdetailfImage = null;
  }
}

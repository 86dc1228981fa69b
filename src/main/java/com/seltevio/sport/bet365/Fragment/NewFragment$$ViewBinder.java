/*
 * Binds the single RecyclerView of NewFragment's layout into newRecycle and nulls it on unbind; no
 * click listeners are attached.
 */
package com.seltevio.sport.bet365.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltevio.sport.bet365.R;

public class NewFragment$$ViewBinder<T extends NewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_recycle, "field 'newRecycle'");
    target.newRecycle = finder.castView(view, R.id.new_recycle, "field 'newRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.newRecycle = null;
  }
}

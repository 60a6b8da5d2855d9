/*
 * Looks up the pager and the two buttons in the source view and stores them in the target
 * activity's fields; unbind clears those same fields again.
 */
package ixdalor.konsumsibbm.loadings;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class HalamanUtamaDataAwal$$ViewBinder<T extends ixdalor.konsumsibbm.loadings.HalamanUtamaDataAwal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id must be present in the bound layout, since findRequiredView treats it as required.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tombolberikut, "field 'tombolberikut'");
    target.tombolberikut = finder.castView(view, R.id.tombolberikut, "field 'tombolberikut'");
    view = finder.findRequiredView(source, R.id.tombolsebelum, "field 'tombolsebelum'");
    target.tombolsebelum = finder.castView(view, R.id.tombolsebelum, "field 'tombolsebelum'");
  }

  /**
   * Nulls the fields so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.tombolberikut = null;
    target.tombolsebelum = null;
  }
}

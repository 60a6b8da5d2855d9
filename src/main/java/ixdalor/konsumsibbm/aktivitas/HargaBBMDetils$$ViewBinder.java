/*
 * Copies three views from the inflated layout into the matching fields of a HargaBBMDetils
 * activity, and clears them again on unbind. bind looks up each view by id, so a missing view
 * makes binding fail, and then casts it to the field's type.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class HargaBBMDetils$$ViewBinder<T extends HargaBBMDetils> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tombolsegarkan, "field 'tombolsegarkan'");
    target.tombolsegarkan = finder.castView(view, R.id.tombolsegarkan, "field 'tombolsegarkan'");
    view = finder.findRequiredView(source, R.id.tombolkoreksi, "field 'tombolkoreksi'");
    target.tombolkoreksi = finder.castView(view, R.id.tombolkoreksi, "field 'tombolkoreksi'");
    view = finder.findRequiredView(source, R.id.list_hargabbm, "field 'listharga'");
    target.listharga = finder.castView(view, R.id.list_hargabbm, "field 'listharga'");
  }

  /**
   * Nulls the three fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tombolsegarkan = null;
    target.tombolkoreksi = null;
    target.listharga = null;
  }
}

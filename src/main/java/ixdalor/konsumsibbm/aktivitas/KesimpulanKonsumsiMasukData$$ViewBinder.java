/*
 * Copies the distance and per-liter consumption text views from the inflated layout into a
 * KesimpulanKonsumsiMasukData activity, failing when either id is missing. unbind clears both
 * references.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class KesimpulanKonsumsiMasukData$$ViewBinder<T extends KesimpulanKonsumsiMasukData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teksview_jarakditempuh, "field 'teksjaraktempuh'");
    target.teksjaraktempuh = finder.castView(view, R.id.teksview_jarakditempuh, "field 'teksjaraktempuh'");
    view = finder.findRequiredView(source, R.id.tekview_konsumsiliter, "field 'tekskonsumsiperliter'");
    target.tekskonsumsiperliter = finder.castView(view, R.id.tekview_konsumsiliter, "field 'tekskonsumsiperliter'");
  }

  /**
   * Nulls both fields so the activity stops referencing the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.teksjaraktempuh = null;
    target.tekskonsumsiperliter = null;
  }
}

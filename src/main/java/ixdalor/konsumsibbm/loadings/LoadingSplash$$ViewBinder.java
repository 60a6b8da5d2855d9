/*
 * Binds the splash image view from its layout id into the target's gambarsplash field, and clears
 * that field on unbind.
 */
package ixdalor.konsumsibbm.loadings;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class LoadingSplash$$ViewBinder<T extends ixdalor.konsumsibbm.loadings.LoadingSplash> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The id gambarsplahbuka must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.gambarsplahbuka, "field 'gambarsplash'");
    target.gambarsplash = finder.castView(view, R.id.gambarsplahbuka, "field 'gambarsplash'");
  }

  @Override public void unbind(T target) {
    target.gambarsplash = null;
  }
}

/*
 * Copies the starting-distance input, the vehicle-name input and the save button of a
 * TambahKendaraanBaru screen into its fields, and clears them again. bind fails with the quoted
 * field name when a view id is absent from the source, and casts each view to the field's type.
 * unbind sets the three fields back to null.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.view.View;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

// Generated code from Butter Knife. Do not modify!
public class TambahKendaraanBaru$$ViewBinder<T extends ixdalor.konsumsibbm.aktivitas.TambahKendaraanBaru> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_jaraktempihawal, "field 'editkmawal'");
    target.editkmawal = finder.castView(view, R.id.edit_jaraktempihawal, "field 'editkmawal'");
    view = finder.findRequiredView(source, R.id.edit_namakendaraan, "field 'editnamakendaraan'");
    target.editnamakendaraan = finder.castView(view, R.id.edit_namakendaraan, "field 'editnamakendaraan'");
    view = finder.findRequiredView(source, R.id.tombol_simpanisiawal, "field 'tombolsimpanawal'");
    target.tombolsimpanawal = finder.castView(view, R.id.tombol_simpanisiawal, "field 'tombolsimpanawal'");
  }

  @Override public void unbind(T target) {
    target.editkmawal = null;
    target.editnamakendaraan = null;
    target.tombolsimpanawal = null;
  }
}

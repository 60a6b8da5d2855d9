/*
 * Copies the three views of a RiwayatBBMKendaraan screen into its fields and later clears them.
 * bind finds each id in the source view tree and fails with the quoted field name when a view is
 * absent. It then casts the view to the field's declared type. unbind sets the same three fields
 * back to null, so the activity stops holding those views.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.view.View;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

// Generated code from Butter Knife. Do not modify!
public class RiwayatBBMKendaraan$$ViewBinder<T extends ixdalor.konsumsibbm.aktivitas.RiwayatBBMKendaraan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbar'");
    target.tolbar = finder.castView(view, R.id.toolbar, "field 'tolbar'");
    view = finder.findRequiredView(source, R.id.daftar_riwayat, "field 'listriwayatbbm'");
    target.listriwayatbbm = finder.castView(view, R.id.daftar_riwayat, "field 'listriwayatbbm'");
    view = finder.findRequiredView(source, R.id.teks_belumtersedia, "field 'mTextViewDataKosong'");
    target.mTextViewDataKosong = finder.castView(view, R.id.teks_belumtersedia, "field 'mTextViewDataKosong'");
  }

  @Override public void unbind(T target) {
    target.tolbar = null;
    target.listriwayatbbm = null;
    target.mTextViewDataKosong = null;
  }
}

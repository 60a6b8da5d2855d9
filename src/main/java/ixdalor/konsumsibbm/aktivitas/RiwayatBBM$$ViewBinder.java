/*
 * Fills the three view fields of a RiwayatBBM from layout ids and empties them again. bind looks
 * up each view by id as a required view, casts it to the field's type and stores it on the target;
 * unbind sets the same three fields to null.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class RiwayatBBM$$ViewBinder<T extends RiwayatBBM> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error reported when the required view is
    // absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbar'");
    target.tolbar = finder.castView(view, R.id.toolbar, "field 'tolbar'");
    view = finder.findRequiredView(source, R.id.teks_belumtersedia, "field 'mTextViewDataKosong'");
    target.mTextViewDataKosong = finder.castView(view, R.id.teks_belumtersedia, "field 'mTextViewDataKosong'");
    view = finder.findRequiredView(source, R.id.daftar_riwayat, "field 'listriwayatbbm'");
    target.listriwayatbbm = finder.castView(view, R.id.daftar_riwayat, "field 'listriwayatbbm'");
  }

  @Override public void unbind(T target) {
    target.tolbar = null;
    target.mTextViewDataKosong = null;
    target.listriwayatbbm = null;
  }
}

/*
 * Fills the three view fields of FragmentMasukData from its inflated layout and clears them again.
 * FragmentMasukData runs bind through ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package ixdalor.konsumsibbm.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentMasukData$$ViewBinder<T extends FragmentMasukData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field, rather
    // than leaving it null.
    view = finder.findRequiredView(source, R.id.edit_jaraktempihawal, "field 'editkmawal'");
    target.editkmawal = finder.castView(view, R.id.edit_jaraktempihawal, "field 'editkmawal'");
    view = finder.findRequiredView(source, R.id.edit_namakendaraan, "field 'editnamakendaraan'");
    target.editnamakendaraan = finder.castView(view, R.id.edit_namakendaraan, "field 'editnamakendaraan'");
    view = finder.findRequiredView(source, R.id.tombol_simpanisiawal, "field 'tombolsimpanawal'");
    target.tombolsimpanawal = finder.castView(view, R.id.tombol_simpanisiawal, "field 'tombolsimpanawal'");
  }

  @Override public void unbind(T target) {
    // After this, the fields stay null until the next bind, so they must not be touched in
    // between.
    target.editkmawal = null;
    target.editnamakendaraan = null;
    target.tombolsimpanawal = null;
  }
}

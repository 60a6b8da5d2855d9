/*
 * Connects MasukData's two text fields and its save button to their layout ids. bind looks each id
 * up in the source through ButterKnife's Finder and casts the view to the field's type. unbind
 * nulls the same three fields, so the activity stops holding its views.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class MasukData$$ViewBinder<T extends ixdalor.konsumsibbm.aktivitas.MasukData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to identify this field if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.edit_jaraktempuhisi, "field 'editjaraktempuhisi'");
    target.editjaraktempuhisi = finder.castView(view, R.id.edit_jaraktempuhisi, "field 'editjaraktempuhisi'");
    view = finder.findRequiredView(source, R.id.edit_volumepengisian, "field 'editvolumepengisian'");
    target.editvolumepengisian = finder.castView(view, R.id.edit_volumepengisian, "field 'editvolumepengisian'");
    view = finder.findRequiredView(source, R.id.tombolsimpan, "field 'tombolsimpan'");
    target.tombolsimpan = finder.castView(view, R.id.tombolsimpan, "field 'tombolsimpan'");
  }

  @Override public void unbind(T target) {
    target.editjaraktempuhisi = null;
    target.editvolumepengisian = null;
    target.tombolsimpan = null;
  }
}

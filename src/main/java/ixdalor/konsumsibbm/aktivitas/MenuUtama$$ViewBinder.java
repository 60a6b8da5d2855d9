/*
 * Connects the thirteen views MenuUtama uses to their layout ids: the toolbar, three buttons, the
 * cover image, the progress and price-list layouts, and three name/price text pairs. bind finds
 * each view in the source through ButterKnife's Finder and casts it to the field's type; unbind
 * sets all thirteen fields back to null.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class MenuUtama$$ViewBinder<T extends ixdalor.konsumsibbm.aktivitas.MenuUtama> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout lacking any of these ids makes bind fail instead
    // of leaving a field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbar'");
    target.tolbar = finder.castView(view, R.id.toolbar, "field 'tolbar'");
    // Field names don't always match ids: tombolmasukdata is bound to tombolcatatdatabbm and
    // tombolriwayat to tombolriwayatbbm.
    view = finder.findRequiredView(source, R.id.tombolcatatdatabbm, "field 'tombolmasukdata'");
    target.tombolmasukdata = finder.castView(view, R.id.tombolcatatdatabbm, "field 'tombolmasukdata'");
    view = finder.findRequiredView(source, R.id.tombolriwayatbbm, "field 'tombolriwayat'");
    target.tombolriwayat = finder.castView(view, R.id.tombolriwayatbbm, "field 'tombolriwayat'");
    view = finder.findRequiredView(source, R.id.gambar_home, "field 'gambarhome'");
    target.gambarhome = finder.castView(view, R.id.gambar_home, "field 'gambarhome'");
    view = finder.findRequiredView(source, R.id.tombolselengkapnya, "field 'tombolselengkapnya'");
    target.tombolselengkapnya = finder.castView(view, R.id.tombolselengkapnya, "field 'tombolselengkapnya'");
    // layoutsegarkan is the layout with the id layout_progresbar; MenuUtama shows it while prices
    // load.
    view = finder.findRequiredView(source, R.id.layout_progresbar, "field 'layoutsegarkan'");
    target.layoutsegarkan = finder.castView(view, R.id.layout_progresbar, "field 'layoutsegarkan'");
    view = finder.findRequiredView(source, R.id.layout_daftarharga, "field 'layoutdaftarharga'");
    target.layoutdaftarharga = finder.castView(view, R.id.layout_daftarharga, "field 'layoutdaftarharga'");
    // Name and price views pair up by number: namabbm1 with hargabbm1, and so on up to 3.
    view = finder.findRequiredView(source, R.id.namabbm1, "field 'teks_harga_nama1'");
    target.teks_harga_nama1 = finder.castView(view, R.id.namabbm1, "field 'teks_harga_nama1'");
    view = finder.findRequiredView(source, R.id.hargabbm1, "field 'teks_harga_jumlah1'");
    target.teks_harga_jumlah1 = finder.castView(view, R.id.hargabbm1, "field 'teks_harga_jumlah1'");
    view = finder.findRequiredView(source, R.id.namabbm2, "field 'teks_harga_nama2'");
    target.teks_harga_nama2 = finder.castView(view, R.id.namabbm2, "field 'teks_harga_nama2'");
    view = finder.findRequiredView(source, R.id.hargabbm2, "field 'teks_harga_jumlah2'");
    target.teks_harga_jumlah2 = finder.castView(view, R.id.hargabbm2, "field 'teks_harga_jumlah2'");
    view = finder.findRequiredView(source, R.id.namabbm3, "field 'teks_harga_nama3'");
    target.teks_harga_nama3 = finder.castView(view, R.id.namabbm3, "field 'teks_harga_nama3'");
    view = finder.findRequiredView(source, R.id.hargabbm3, "field 'teks_harga_jumlah3'");
    target.teks_harga_jumlah3 = finder.castView(view, R.id.hargabbm3, "field 'teks_harga_jumlah3'");
  }

  /**
   * Clears the same thirteen fields that bind sets, so any field added to bind also needs nulling
   * here.
   */
  @Override public void unbind(T target) {
    target.tolbar = null;
    target.tombolmasukdata = null;
    target.tombolriwayat = null;
    target.gambarhome = null;
    target.tombolselengkapnya = null;
    target.layoutsegarkan = null;
    target.layoutdaftarharga = null;
    target.teks_harga_nama1 = null;
    target.teks_harga_jumlah1 = null;
    target.teks_harga_nama2 = null;
    target.teks_harga_jumlah2 = null;
    target.teks_harga_nama3 = null;
    target.teks_harga_jumlah3 = null;
  }
}

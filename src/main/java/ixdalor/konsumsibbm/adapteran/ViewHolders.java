/*
 * Holds the child views of one inflated row; each is looked up by id inside the row passed to the
 * constructor and cached in a field on first use. Each adapter in this package creates one per
 * newly inflated row and stores it as the row's tag. Each adapter calls only the getters whose ids
 * exist in its own layout. A getter whose id is absent from the row gets null from findViewById,
 * so its field stays null and it searches again on every later call.
 */
package ixdalor.konsumsibbm.adapteran;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixdalor.konsumsibbm.R;

public class ViewHolders {

    /**
     * All fields start null; a non-null field means its id has already been found inside views.
     */
    TextView teksview_konsumsibbms = null,
            teksview_jaraktempuhs = null,
            teksview_namakendaraan = null,
            teksriwayat_namakendaraan = null,
            teksriwayat_totaljaraktempuh = null,
            teksview_bbmdiisi = null,
            teksview_jarakakhir = null,
            teksview_bantuangrafik = null,
            teksview_namabbm = null,
            teksview_hargabbm = null;

    CheckBox cekbok_hapuscentang = null;

    LinearLayout layoutlingkarankonsumsi = null;

    /**
     * The row root; every getter searches only inside it, so a holder serves just the row it was
     * made with.
     */
    View views = null;

    public ViewHolders(View base){
        views = base;
    }

    public TextView getTeksview_konsumsibbms() {
        // mampu menghindari berulang membuat ulang
        if (teksview_konsumsibbms == null ){
            // The id here is teksriwayat_konsumsiliter. Both ListAdapterJSON and
            // ListAdapterRiwayatBBM call this getter, so both of their row layouts need that id.
            teksview_konsumsibbms = (TextView) views.findViewById(R.id.teksriwayat_konsumsiliter);
        }
        return teksview_konsumsibbms;
    }

    public TextView getTeksview_jaraktempuhs() {
        if (teksview_jaraktempuhs == null){
            teksview_jaraktempuhs = (TextView) views.findViewById(R.id.teksriwayat_jaraktempuh);
        }
        return teksview_jaraktempuhs;
    }

    /**
     * ListAdapterRiwayatBBM uses this getter, and its click listener looks up the same id
     * centang_hapusatu.
     */
    public CheckBox getCekbok_hapuscentang() {
        if (cekbok_hapuscentang == null){
            cekbok_hapuscentang = (CheckBox) views.findViewById(R.id.centang_hapusatu);
        }
        return cekbok_hapuscentang;
    }

    public TextView getTeksview_namakendaraan() {
        if (teksview_namakendaraan == null) {
            teksview_namakendaraan = (TextView) views.findViewById(R.id.teks_namakendaraan);
        }
        return teksview_namakendaraan;
    }

    /**
     * Getter and id names cross here: this getter reads R.id.teksview_namakendaraan, while
     * getTeksview_namakendaraan reads R.id.teks_namakendaraan.
     */
    public TextView getTeksriwayat_namakendaraan() {
        if (teksriwayat_namakendaraan == null){
            teksriwayat_namakendaraan = (TextView) views.findViewById(R.id.teksview_namakendaraan);
        }
        return teksriwayat_namakendaraan;
    }

    public TextView getTeksriwayat_totaljaraktempuh() {
        if (teksriwayat_totaljaraktempuh == null){
            teksriwayat_totaljaraktempuh = (TextView) views.findViewById(R.id.teksriwayat_totaljaraktempuh);
        }
        return teksriwayat_totaljaraktempuh;
    }

    public TextView getTeksview_bbmdiisi() {
        if (teksview_bbmdiisi == null){
            teksview_bbmdiisi = (TextView) views.findViewById(R.id.teksview_bbmdiisi);
        }
        return teksview_bbmdiisi;
    }

    public TextView getTeksview_jarakakhir() {
        if (teksview_jarakakhir == null){
            teksview_jarakakhir = (TextView) views.findViewById(R.id.teksriwayat_jarakakhir);
        }
        return teksview_jarakakhir;
    }

    /**
     * ListAdapterJSON replaces this layout's background on every bind.
     */
    public LinearLayout getLayoutlingkarankonsumsi() {
        if (layoutlingkarankonsumsi == null){
            layoutlingkarankonsumsi = (LinearLayout) views.findViewById(R.id.layout_lingkaranriwayat);
        }
        return layoutlingkarankonsumsi;
    }

    public TextView getTeksview_bantuangrafik() {
        if (teksview_bantuangrafik == null){
            teksview_bantuangrafik = (TextView)views.findViewById(R.id.teks_bantuangrafik);
        }
        return teksview_bantuangrafik;
    }

    public TextView getTeksview_namabbm() {
        if (teksview_namabbm == null){
            teksview_namabbm = (TextView) views.findViewById(R.id.namabbm);
        }
        return teksview_namabbm;
    }

    public TextView getTeksview_hargabbm() {
        if (teksview_hargabbm == null) {
            teksview_hargabbm = (TextView) views.findViewById(R.id.hargabbm);
        }
        return teksview_hargabbm;
    }
}

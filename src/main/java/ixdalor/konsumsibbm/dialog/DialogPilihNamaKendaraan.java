/*
 * Lets the user pick a vehicle from stored RLMDbBbmFinal records, or add a new one, over a
 * MenuUtama host. onCreateDialog opens a Realm instance with the RealmConfigs configuration and
 * calls ambilDataDb, which fills the ListView or shows a placeholder text when nothing is stored.
 * A row tap sends the tapped position as a string to pindahHalamanMasukData, and the positive
 * button calls tambahKendaraan. The Realm instance stays open until onDestroy, because the list
 * adapter reads from live results tied to it.
 */
package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.adapteran.ListAdapterRMKendaraan;
import ixdalor.konsumsibbm.aktivitas.MenuUtama;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.RealmConfigs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class DialogPilihNamaKendaraan extends DialogFragment {

    private ListView listnamakendaraan;
    private LayoutInflater inflaterlistnamakendaraan;
    private View view;
    private MenuUtama menuutamaAct;
    private Realm realmdataisian;
    private RealmQuery<RLMDbBbmFinal> realmquerybbm;
    private RealmResults<RLMDbBbmFinal> realmresultbbm;
    /**
     * Starts empty and is set only from a row tap, always to a non-negative position number in
     * text.
     */
    private String keyidpilihan = "";
    private RealmConfiguration mRealmConfiguration;
    private TextView mTextViewBelumAda;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        menuutamaAct = (MenuUtama) getActivity();
        final AlertDialog.Builder builderdialog = new AlertDialog.Builder(
                getActivity());
        inflaterlistnamakendaraan = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflaterlistnamakendaraan.inflate(
                R.layout.dialog_pilihkendaraan, null);

        listnamakendaraan = (ListView) view
                .findViewById(R.id.listnamakendaraan);

        mTextViewBelumAda = (TextView) view
                .findViewById(R.id.teks_belumtersedia);

        mRealmConfiguration = RealmConfigs.getRealmConfigs(getActivity());
        // Each getInstance call must be balanced by close(); here that happens in onDestroy.
        realmdataisian = Realm.getInstance(mRealmConfiguration);
        ambilDataDb();

        builderdialog.setView(view);
        builderdialog.setPositiveButton(
                R.string.dialog_tombol_tambahkendaraan,
                mListenerTambahKendaraan);
        builderdialog.setNegativeButton(R.string.dialog_tombol_tutup,
                listenerdialogtutup);
        return builderdialog.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing invalidates realmresultbbm, so the adapter must not be used after this point.
        realmdataisian.close();
    }

    private void ambilDataDb() {
        realmquerybbm = realmdataisian.where(RLMDbBbmFinal.class);
        // findAll applies no filter, so every stored record is a candidate for the list.
        realmresultbbm = realmquerybbm.findAll();
        // The sort names the RLMDbBbmFinal field by Konstan.KEY_NAMAKENDARAAN, which must match
        // the field name exactly.
        realmresultbbm.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);

        // Empty case: with no records the list is hidden and mTextViewBelumAda is shown, and no
        // click listener is set.
        if (realmresultbbm.size() > 0) {
            ListAdapterRMKendaraan listAdapterRMKendaraan = new ListAdapterRMKendaraan(
                    getActivity(), realmresultbbm, true);
            listnamakendaraan.setAdapter(listAdapterRMKendaraan);
            listnamakendaraan.setOnItemClickListener(listenerlist);
            listnamakendaraan.setVisibility(View.VISIBLE);
            mTextViewBelumAda.setVisibility(View.GONE);
        } else {
            listnamakendaraan.setVisibility(View.GONE);
            mTextViewBelumAda.setVisibility(View.VISIBLE);
        }
    }

    AdapterView.OnItemClickListener listenerlist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            try {
                // the list position is passed on as the vehicle key
                keyidpilihan = position + "";
                // For example, tapping the third row sends "2"; the receiver gets an index into
                // the list as displayed, not the vehicle name itself.
                menuutamaAct.pindahHalamanMasukData(keyidpilihan);
                getDialog().dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    DialogInterface.OnClickListener listenerdialogtutup = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener mListenerTambahKendaraan = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The host handles adding a vehicle; the dialog is dismissed right after the call
            // returns.
            menuutamaAct.tambahKendaraan();
            getDialog().dismiss();
        }
    };
}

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
import ixdalor.konsumsibbm.aktivitas.GrafikBBMAllKendaraan;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.RealmConfigs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * DialogPilihNamaKendaraanGrafik, kelas untuk menampilkan dialog
 * pilihan mobil yang akan ditampilkan dalam daftar pemakaian bbm
 */

public class DialogPilihNamaKendaraanGrafik extends DialogFragment {

    // obyek activity utama GrafikBBMAllKendaraan
    private GrafikBBMAllKendaraan grafikkendaraanact;

    // obyek inflater;
    private LayoutInflater inflaterlistnamakendaraan;

    // obyek listview untuk nama kendaraan
    private ListView listnamakendaraan;

    // obyek textview belum ada data kendaraan
    private TextView mTextViewBelumAda;

    // obyek konfigurasi realm
    private RealmConfiguration mRealmConfiguration;

    // obyek realm dialog
    private Realm realmdialognamakend;

    // obyek realmquery nama kendaraan
    private RealmQuery<RLMDbBbmFinal> realmquerynamakend;

    // obyek result nama kendaraan
    private RealmResults<RLMDbBbmFinal> realmresultnamakend;

    // obyek view;
    private View view;

    // listener tombol tutup
    DialogInterface.OnClickListener listenerdialogtutup = new DialogInterface.OnClickListener() {
        // Closing only dismisses the dialog. No vehicle is chosen and the host activity is not
        // called.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getDialog().dismiss();
        }
    };

    // listener nama kendaraan dialog onlick
    AdapterView.OnItemClickListener listenerlist = new AdapterView.OnItemClickListener() {
        // The position is the row index in the adapter, which shows the results sorted by vehicle
        // name in ascending order.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // An exception from the host activity is only logged. The dialog then stays open
            // because dismiss is skipped.
            try {
                // The position is passed on as it is. The host activity has to map it against the
                // same sorted order.
                grafikkendaraanact.pilihKendaraanDialog(position);
                getDialog().dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The host activity must be GrafikBBMAllKendaraan, or the cast throws ClassCastException. The
     * Realm instance opened here backs the list adapter and stays open until onDestroy.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // inisialisasi grafikkendaraanact
        grafikkendaraanact = (GrafikBBMAllKendaraan) this.getActivity();

        // mendapatkan builder dialog
        final AlertDialog.Builder builderdialog = new AlertDialog.Builder(getActivity());

        // inisialisasi layout inflater
        inflaterlistnamakendaraan = (LayoutInflater) this.getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // inisialisasi layout dialog pilih kendaraan
        view = inflaterlistnamakendaraan
                .inflate(R.layout.dialog_pilihkendaraan, null);

        // mengatur konfigurasi realm
        mRealmConfiguration = RealmConfigs.getRealmConfigs(getActivity());

        // inisialisasi realm dialog
        realmdialognamakend = Realm.getInstance(mRealmConfiguration);

        // inisialisasi list nama kendaraan
        listnamakendaraan = (ListView) view
                .findViewById(R.id.listnamakendaraan);

        // inisialisasi mTextViewBelumAda
        mTextViewBelumAda = (TextView) view
                .findViewById(R.id.teks_belumtersedia);

        // ambil data db untuk nama kendaraan
        ambilDataDb();

        // set builder ke view
        builderdialog.setView(view);

        // set tombol positif untuk dialog
        builderdialog.setPositiveButton(R.string.dialog_tombol_tutup, listenerdialogtutup);

        // membuat dialog
        return builderdialog.create();
    }

    /**
     * The Realm instance from onCreateDialog is released here. Any results bound to the list
     * become unusable after it closes.
     */
    @Override
    public void onDestroy() {

        // menutup realm
        super.onDestroy();
        // The instance has to be closed on the same thread that opened it, which is the UI thread
        // here.
        realmdialognamakend.close();
    }

    /**
     * ambilDataDB(), mengabil data model rlmdbbbmfinal yg berisi
     * semua data riwayat BBM
     */
    private void ambilDataDb() {

        // inisialisasi realm query
        realmquerynamakend = realmdialognamakend.where(RLMDbBbmFinal.class);

        // inisialisasi realmresult
        realmresultnamakend = realmquerynamakend.findAll();

        // set sortir menaik berdasarkan nama kendaraan
        realmresultnamakend.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);

        // jika data terdeteksi ada
        if (realmresultnamakend.size() > 0) {

            // buat adapter untuk listview nama kendaraan
            ListAdapterRMKendaraan listAdapterRMKendaraan = new ListAdapterRMKendaraan(
                    getActivity(), realmresultnamakend, true);

            // set adapter
            listnamakendaraan.setAdapter(listAdapterRMKendaraan);

            // set onclick listener
            listnamakendaraan.setOnItemClickListener(listenerlist);

            // set listview visible
            listnamakendaraan.setVisibility(View.VISIBLE);

            // set textview invisible
            mTextViewBelumAda.setVisibility(View.GONE);
        } else {
            // set listview invisible
            listnamakendaraan.setVisibility(View.GONE);

            // set text belum ada data visible
            mTextViewBelumAda.setVisibility(View.VISIBLE);
        }
    }
}

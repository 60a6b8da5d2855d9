package ixdalor.konsumsibbm.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.MenuUtama;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.database.RLMDbJalanPertama;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;
import ixdalor.konsumsibbm.utilans.Utilans;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * FragmentMasukData, kelas untuk menampilkan fragment isian data awal
 * kendaraan pada intro splash
 */

public class FragmentMasukData extends Fragment {

    // obyek edit text km awal, edit text nama kendaraan
    @Bind(R.id.edit_jaraktempihawal)
    EditText editkmawal;
    @Bind(R.id.edit_namakendaraan)
    EditText editnamakendaraan;

    // obyek button simpan isian data
    @Bind(R.id.tombol_simpanisiawal)
    Button tombolsimpanawal;

    // obyek parser
    private Parsers parser;

    // obyek realm
    private Realm realmmasukdata;

    // deklarasi string untuk km awal, nama kendaraan
    private String strkmawal = "";
    private String strnamakendaraan = "";

    // deklarasii integer km awal
    private int intkmawal = 0;

    // obyek string json dataawal
    private String strjsondataawal = "";

    // listener saat view diklik
    View.OnClickListener listener = new View.OnClickListener() {
        // The keyboard is hidden before validation, so any toast or focus change is not covered by
        // the keyboard.
        @Override
        public void onClick(View view) {

            // sembunyikan keyboard
            Utilans.sembunyikeyboard(getActivity(), view);

            // jalankan ambil data
            ambilDataIsian();
        }
    };

    /**
     * The default JSON is built once per view creation and saved with the first record. The Realm
     * instance opened here is closed in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        // inisialisasi Parsers
        parser = new Parsers();

        // inisialisasi strjsondataawal;
        strjsondataawal = parser.buatJSONDataAwal();

        // mengatur root view dari fragment ini
        View view = layoutInflater.inflate(R.layout.fragment_awalsplashisidata, viewGroup, false);

        // memasang injek buterknife
        ButterKnife.bind(this, view);

        // memasang listener pada tombol simpan data awal
        tombolsimpanawal.setOnClickListener(listener);

        // mengatur konfigurasi realm
        RealmConfiguration realmConfiguration = RealmConfigs.getRealmConfigs(getActivity());

        // inisialisasi mrealm masuk data, once for the fragment even when its view is rebuilt
        if (realmmasukdata == null) {
            realmmasukdata = Realm.getInstance(realmConfiguration);
        }

        // kembalikan rootview dari fragment ini
        return view;
    }

    /**
     * Releases the Realm instance opened in onCreateView.
     */
    @Override
    public void onDestroy() {

        // menutup obyek realm
        super.onDestroy();
        realmmasukdata.close();
    }

    /**
     * Unbinding clears the bound view fields, so they are null until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        // mematikan injek buterknife
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * ambilDataIsian(), untuk mengabil parameter data yg telah
     * diisi ke dalam model realm dan disimpan ke db
     */
    private void ambilDataIsian() {

        // mendapatkan teks dari edittext nama kendaraan
        strnamakendaraan = editnamakendaraan.getText().toString();

        // mendapatkan teks dari edittext km awal
        strkmawal = editkmawal.getText().toString();

        // Rules: the name needs at least 4 characters and the start km must be a non-negative
        // whole number. Text that is not a number, or is beyond int range, such as "12a" or
        // "99999999999", makes Integer.valueOf throw. That case falls into the catch below with
        // the same failure toast.
        try {
            // jika nama kendaraan lebih dari 3 karakter
            if (strnamakendaraan.length() > 3) {

                // jika ada teks km awal
                if (strkmawal.length() > 0) {

                    // mendapatkan integer dari string km awal
                    intkmawal = Integer.valueOf(strkmawal);

                    // pastikan km awal >= 0
                    if (intkmawal >= 0) {

                        // inisialisasi obyek model realm untuk isian awal
                        RLMDbBbmFinal rlmdatabbmfinal = new RLMDbBbmFinal();

                        // set data baru ke model realm
                        rlmdatabbmfinal.setJarakawalkm("" + intkmawal);
                        // The first record only carries the start km. End km, fuel, consumption,
                        // date and distance are stored as the string "0".
                        rlmdatabbmfinal.setJarakakhirkm("0");
                        rlmdatabbmfinal.setBbmdiisi("0");
                        rlmdatabbmfinal.setKonsumsiperliter("0");
                        rlmdatabbmfinal.setTanggalpengisian("0");
                        rlmdatabbmfinal.setJarakditempuh("0");
                        rlmdatabbmfinal.setDatajson(strjsondataawal);
                        rlmdatabbmfinal.setNamakendaraan(strnamakendaraan);
                        // The status is stored as the string "false", not a boolean.
                        rlmdatabbmfinal.setIsStatus(Konstan.TAG_HAPUS_FALSE);

                        // inisialisasi obyek realm jalanpertama
                        RLMDbJalanPertama rlmjalanpertama = new RLMDbJalanPertama();

                        // set data baru ke realm jalanpertama
                        rlmjalanpertama
                                .setStatusjalanpertama(Konstan.ISITABEL_SUDAHJALANPERTAMA);

                        // begin transaction realm untuk menambahkan
                        // data awal kendaraan ke dalam db
                        realmmasukdata.beginTransaction();
                        // copyToRealm stores a managed copy. The local object stays unmanaged.
                        realmmasukdata.copyToRealm(rlmdatabbmfinal);
                        // The vehicle record is committed in its own transaction. It stays saved
                        // even if the next transaction fails.
                        realmmasukdata.commitTransaction();

                        // begin transaction realm untuk menambahkan
                        // data jalanpertama ke dalam db tabel rljalanpertama
                        realmmasukdata.beginTransaction();
                        // This marker records that the first-run data has been entered.
                        realmmasukdata.copyToRealm(rlmjalanpertama);
                        realmmasukdata.commitTransaction();

                        // jalankan activity utama
                        Intent intentutama = new Intent(getActivity(),
                                MenuUtama.class);
                        // The main menu starts and this activity finishes, so Back does not return
                        // to the intro.
                        startActivity(intentutama);

                        // menutup activity ini
                        getActivity().finish();
                    } else {
                        // tampilkan informasi gagal simpan data awal
                        Toast.makeText(getActivity(),
                                R.string.toastgagalsimpandb, Toast.LENGTH_SHORT)
                                .show();
                        // pindah giliran fokus ke edittext km awal
                        editkmawal.requestFocus();
                    }
                } else {
                    // tampilkan informasi gagal simpan data awal
                    Toast.makeText(getActivity(), R.string.toastgagalsimpandb,
                            Toast.LENGTH_SHORT).show();
                    // pindah giliran fokus ke edittext km awal
                    editkmawal.requestFocus();
                }
            } else {
                // tampilkan informasi nama kendaraan tidak valid
                Toast.makeText(getActivity(), R.string.toastgagalnama,
                        Toast.LENGTH_SHORT).show();
                // pindah giliran fokus ke edittext kendaraan
                editnamakendaraan.requestFocus();
            }

        } catch (Exception e) {
            // Parse errors and Realm errors both end here with the generic failure toast.
            e.printStackTrace();
            // tampilkan informasi gagal simpan data awal
            Toast.makeText(getActivity(), R.string.toastgagalsimpandb,
                    Toast.LENGTH_SHORT).show();
        }
    }
}

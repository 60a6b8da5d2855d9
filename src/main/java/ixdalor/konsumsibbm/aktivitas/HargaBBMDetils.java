/*
 * Displays a list of HargaBBM items parsed from a JSON string kept in the first RLMDbHarga row,
 * and replaces that string from the server on request. onCreate opens a Realm, shows a progress
 * dialog and reads the row; a Bolts background task parses the JSON, and a UI-thread continuation
 * fills or hides the list. The refresh button fetches new JSON through Retrofit, writes it into
 * the row and reads it again; the other button opens a DialogBantuanKoreksi. The steps hand data
 * over through fields rather than return values, and the load paths end by dismissing the dialog.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.adapteran.AdapterHargaBBM;
import ixdalor.konsumsibbm.database.RLMDbHarga;
import ixdalor.konsumsibbm.dialog.DialogBantuanKoreksi;
import ixdalor.konsumsibbm.internets.Apis;
import ixdalor.konsumsibbm.internets.CekInternet;
import ixdalor.konsumsibbm.internets.RetrofitSingletons;
import ixdalor.konsumsibbm.modelhargabbm.HargaBBM;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HargaBBMDetils extends AppCompatActivity {

    /**
     * Assigned by the generated binder during ButterKnife.bind, so they are package-private and
     * stay null until onCreate binds them.
     */
    @Bind(R.id.list_hargabbm) ListView listharga;
    @Bind(R.id.tombolsegarkan) Button tombolsegarkan;
    @Bind(R.id.tombolkoreksi) Button tombolkoreksi;

    private ActionBar aksibar;
    private Toolbar tolbar;
    private RealmConfiguration mRealmConfiguration;
    private Realm realmsutama;
    /**
     * Kept from the last ambilDataJSONDB call. cekDataDariInterent uses it to decide whether to
     * update the first row or create one, so a read must come first.
     */
    private RealmResults<RLMDbHarga> realmresultharga;
    private RealmQuery<RLMDbHarga> realmqueryharga;
    private Parsers parsers;
    private Apis mApis;
    /**
     * strjson_harga is the stored JSON handed to the parser. strjson_harga_server is the last
     * server body, left empty after an error status or a failed request.
     */
    private String strjson_harga = "", strjson_harga_server = "";

    /**
     * Replaced by every munculProgressBar call, so dismiss acts on the most recently shown dialog.
     */
    private ProgressDialog progdialog;
    private CekInternet cekinternets;
    private boolean isAktJalan = false, isNyambung = false;
    /**
     * Written on the background thread and read in the UI-thread continuation that follows it; it
     * is null when parsing threw.
     */
    private List<HargaBBM> arrhargabmm;

    View.OnClickListener listenertombol = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tombolsegarkan:
                    cekKoneksiInternet();
                break;
                case R.id.tombolkoreksi:
                    munculDialogKoreksi();
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hargabbmdetils);
        // Must follow setContentView so the bound views exist; without them the listener calls
        // below would fail on null buttons.
        ButterKnife.bind(this);

        tolbar = (Toolbar) findViewById(R.id.toolbar);
        if (tolbar != null) {
            setSupportActionBar(tolbar);
        }
        aksibar = getSupportActionBar();
        assert aksibar != null;
        aksibar.setTitle(R.string.hargabbm);
        aksibar.setDisplayHomeAsUpEnabled(true);

        isAktJalan = true;
        // This one instance serves every read and write in the activity on the UI thread, and it
        // is closed in onDestroy.
        mRealmConfiguration = RealmConfigs.getRealmConfigs(this);
        realmsutama = Realm.getInstance(mRealmConfiguration);
        parsers = new Parsers(this);
        cekinternets = new CekInternet(this);
        tombolsegarkan.setOnClickListener(listenertombol);
        tombolkoreksi.setOnClickListener(listenertombol);

        mApis = RetrofitSingletons.getInstance().getApisString();

        // The dialog is created before loading because both branches of ambilDataJSONDB dismiss
        // it.
        munculProgressBar();
        ambilDataJSONDB();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a Retrofit callback arriving after this point skips cekDataDariInterent,
        // which would write to the Realm closed below. A dialog still showing is closed with
        // the window.
        isAktJalan = false;
        progdialog.dismiss();
        realmsutama.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {

            case android.R.id.home:
                // Jika kembali ke aktifitas induk
                this.finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void ambilDataJSONDB() {
        // refresh brings this instance up to date with commits made elsewhere before the query
        // runs.
        realmsutama.refresh();
        realmqueryharga = realmsutama.where(RLMDbHarga.class);
        realmresultharga = realmqueryharga.findAll();
        // Only the first row is read. With an empty table the list is left untouched and only the
        // dialog is closed.
        if (realmresultharga.size() > 0) {
            final RLMDbHarga rlmdbharga = realmresultharga.first();
            strjson_harga = rlmdbharga.getJsonhargabbm();

            taskParseHargas();
        } else {
            strjson_harga = "";
            progdialog.dismiss();
        }
    }

    /**
     * Runs on the background thread and turns any parser exception into null, which the
     * continuation reports as a failure.
     */
    private List<HargaBBM> parseDataHargaJSON() {
        List<HargaBBM> arrhargabbms;
        try {
            arrhargabbms = parsers.parseDataHargaBBM(strjson_harga);
        } catch (Exception ex) {
            ex.printStackTrace();
            arrhargabbms = null;
        }
        return arrhargabbms;
    }

    private void taskParseHargas() {
        // Parsing runs off the UI thread, and the continuation goes to UI_THREAD_EXECUTOR because
        // it touches the dialog and the views.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                arrhargabmm = parseDataHargaJSON();
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                progdialog.dismiss();

                // A new adapter replaces any earlier one, so a refresh redraws the whole list from
                // the latest parse.
                if (arrhargabmm != null) {
                    AdapterHargaBBM adapterHargaBBM = new AdapterHargaBBM(HargaBBMDetils.this, R.layout.desainrow_hargabbm,
                            arrhargabmm);
                    listharga.setAdapter(adapterHargaBBM);
                    listharga.setVisibility(View.VISIBLE);

                } else {
                    listharga.setVisibility(View.GONE);
                    Toast.makeText(HargaBBMDetils.this, R.string.teksgagalparses, Toast.LENGTH_SHORT).show();

                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    // //// PROSES UPDATE ///////////
    private void cekKoneksiInternet() {
        // Only a connected device shows the dialog and starts a request; otherwise a toast is the
        // whole effect.
        isNyambung = cekinternets.cekStatusInternet();
        if (isNyambung) {
            munculProgressBar();
            ambilDataInternet();
        } else {
            Toast.makeText(this, R.string.teksgagalinternet, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same check as cekKoneksiInternet, but on success it opens HalBrowsers instead of fetching
     * data.
     */
    public void cekKoneksiInternetKoreksi() {
        isNyambung = cekinternets.cekStatusInternet();
        if (isNyambung) {

            Intent intentkoreksi = new Intent(HargaBBMDetils.this, HalBrowsers.class);
            startActivity(intentkoreksi);

        } else {
            Toast.makeText(this, R.string.teksgagalinternet, Toast.LENGTH_SHORT).show();
        }
    }

    private void munculProgressBar() {
        // The dialog is not cancelable, so the user cannot close it; the code must dismiss it on
        // each outcome of the load.
        progdialog = new ProgressDialog(this);
        progdialog.setMessage("Memuat data...");
        progdialog.setCancelable(false);
        progdialog.show();
    }

    private void ambilDataInternet() {
        Call<String> stringCall = mApis.getHargaBBMStrings();
        // enqueue sends the request asynchronously. On Android, Retrofit delivers these callbacks
        // on the main thread, the same thread that opened realmsutama.
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofitClient) {
                // An error status and a network failure both leave the body empty, which
                // cekDataDariInterent reports as no data.
                if (response.isSuccess()) {
                    strjson_harga_server = response.body();
                } else {
                    strjson_harga_server = "";
                }

                if (isAktJalan) {
                    cekDataDariInterent();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.w("ERROR KONEKSIS", "error " +t.getMessage());
                strjson_harga_server = "";
                if (isAktJalan) {
                    cekDataDariInterent();
                }
            }
        });
    }

    // GANTI STRING JSON DI db HARGA.
    private void cekDataDariInterent() {

        // A string of length 0 or 1 counts as no data. Otherwise it replaces the stored JSON
        // inside a write transaction, in a new row when the table has none yet. Re-reading then
        // parses the new string and dismisses the dialog.
        if (strjson_harga_server.length() > 1) {
            realmsutama.beginTransaction();
            final RLMDbHarga rlmhargaupdate = realmresultharga.size() > 0 ? realmresultharga.first()
                    : realmsutama.createObject(RLMDbHarga.class);
            rlmhargaupdate.setJsonhargabbm(strjson_harga_server);
            realmsutama.commitTransaction();

            // Reading again also refreshes realmresultharga, so the next refresh updates this row
            // rather than adding another.
            ambilDataJSONDB();
        } else {
            progdialog.dismiss();
            Toast.makeText(this, R.string.teksgagalinternetdata, Toast.LENGTH_SHORT).show();

        }
    }

    private void munculDialogKoreksi() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DialogBantuanKoreksi dialogkoreksi = new DialogBantuanKoreksi();
        dialogkoreksi.show(ft, "bantuan koreksi");

    }

}

/*
 * Startup screen that shows the app icon, makes sure the local Realm holds a price record, then
 * opens either the intro pages or the main menu after a one-second delay. If no RLMDbHarga row
 * exists, the bundled price JSON is read from assets on a background thread and stored on the UI
 * thread before the first-run check runs; otherwise the check runs at once. One Realm instance,
 * opened in onCreate and closed in onDestroy, serves every query and write here.
 */
package ixdalor.konsumsibbm.loadings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.MenuUtama;
import ixdalor.konsumsibbm.database.RLMDbHarga;
import ixdalor.konsumsibbm.database.RLMDbJalanPertama;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.concurrent.Callable;

public class LoadingSplash extends AppCompatActivity {
    @Bind(R.id.gambarsplahbuka)
    ImageView gambarsplash;

    private Handler handler;
    private Intent intentpindahhalaman, intentisipertama, intentsudahisipertama;
    private Realm realmloads;
    private RealmQuery<RLMDbJalanPertama> realmqueryjalanawal;
    private RealmQuery<RLMDbHarga> realmquerydbharga;
    private RealmResults<RLMDbJalanPertama> realmresultjalanawal;
    private RealmResults<RLMDbHarga> realmresultharga;
    private Parsers parsers;

    /**
     * Defaults to the not-yet-run status and is overwritten only when a first-run row is found.
     */
    private String statusJalanAwal = Konstan.ISITABEL_BELUMJALANPERTAMA;
    /**
     * Written by the background task and then read by the UI-thread continuation that follows it.
     */
    private String strjsonharga = "";
    /**
     * Checked by the asset-read continuation before it touches the Realm.
     */
    private boolean isAktJalan = true;

    /**
     * Posted by pindahHalaman with whichever intent was chosen; calling finish keeps the splash
     * out of the back stack.
     */
    private Runnable splash = new Runnable() {
        @Override
        public void run() {
            startActivity(intentpindahhalaman);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.load_splash);
        ButterKnife.bind(this);
        handler = new Handler();
        intentisipertama = new Intent(LoadingSplash.this, HalamanUtamaDataAwal.class);
        intentsudahisipertama = new Intent(LoadingSplash.this, MenuUtama.class);


        // SET REALM
        RealmConfiguration realmConfiguration = RealmConfigs.getRealmConfigs(this);
        // Opened here on the UI thread and kept open for the whole life of the activity.
        realmloads = Realm.getInstance(realmConfiguration);
        parsers = new Parsers(this);

        Glide.with(this).load(R.drawable.ikonappsplash).into(gambarsplash);
        inisialisasiDataAwal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so an asset read finishing after this point stores nothing in the Realm closed
        // below. A screen switch still waiting is dropped with the splash.
        isAktJalan = false;
        handler.removeCallbacks(splash);
        realmloads.close();
    }

    private void inisialisasiDataAwal() {
        realmquerydbharga = realmloads.where(RLMDbHarga.class);
        realmresultharga = realmquerydbharga.findAll();
        // Any stored price row skips the asset import, so the bundled JSON is imported only while
        // the table is empty.
        if(realmresultharga.size() > 0) {
            ambilCekDataAwal();
        } else {
            taskAmbilDataJSON();
        }
    }



    private void taskAmbilDataJSON () {
        // The asset read runs off the UI thread, and continueWith moves back to the UI thread,
        // where the Realm instance was opened and may be used.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                strjsonharga = parsers.ambilJsonAsets(Konstan.TAG_NAMA_JSONHARGABBM);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // continueWith runs whether the read succeeded or threw; after a failure
                // strjsonharga keeps its earlier value, "" on the first run.
                if (!isAktJalan) {
                    return null;
                }
                // A result of zero or one character is stored as an empty string, so a row is
                // saved either way and startup moves on to the first-run check.
                if (strjsonharga.length() > 1) {
                    simpanRealms(strjsonharga);
                } else {
                    strjsonharga = "";
                    simpanRealms(strjsonharga);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void simpanRealms(String jsonstr) {
        // SIMPAN KE REALM
        RLMDbHarga rlmhargajson = new RLMDbHarga();
        rlmhargajson.setJsonhargabbm(jsonstr);
        // copyToRealm needs an open transaction, and the commit comes before the first-run check
        // so the row is saved before any screen switch.
        realmloads.beginTransaction();
        realmloads.copyToRealm(rlmhargajson);
        realmloads.commitTransaction();
        ambilCekDataAwal();
    }

    private void ambilCekDataAwal() {
        // MULAI CEK DATA AWAL
        realmqueryjalanawal = realmloads.where(RLMDbJalanPertama.class);
        realmresultjalanawal = realmqueryjalanawal.findAll();
        // Only the first row is read. With no row, or any status other than
        // Konstan.ISITABEL_SUDAHJALANPERTAMA, the intro pages open.
        if(realmresultjalanawal.size() > 0) {
            RLMDbJalanPertama rlmjalanawal = realmresultjalanawal.get(Konstan.TAG_BARISAWAL_JALANAWAL);
            statusJalanAwal = rlmjalanawal.getStatusjalanpertama();
            if(statusJalanAwal.contentEquals(Konstan.ISITABEL_SUDAHJALANPERTAMA)) {
                pindahHalaman(intentsudahisipertama);
            } else {
                pindahHalaman(intentisipertama);
            }
        } else {
            pindahHalaman(intentisipertama);
        }
    }

    private void pindahHalaman(Intent intent) {
        intentpindahhalaman = intent;
        // The 1000 ms delay keeps the splash visible; if the activity is destroyed first,
        // onDestroy removes this callback.
        handler.postDelayed(splash, 1000);
    }
}

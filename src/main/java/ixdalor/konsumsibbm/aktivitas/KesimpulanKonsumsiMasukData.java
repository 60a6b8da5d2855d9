/*
 * Computes the distance travelled and the distance per liter for one stored fill-up, shows both,
 * then saves the result and resets the row for the next fill-up. onCreate reads a position from
 * the intent and opens a Realm. ambilDataDb picks the RLMDbBbmFinal row at that position, and
 * hitungKonsumsiBBM parses and computes the values and sets the texts. taskSusunSimpanData then
 * rebuilds the row's JSON in the background before simpanDbKonsumsiFinal writes on the UI thread.
 * Each step reads fields filled by the one before, so they must run in this order.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;
import ixdalor.konsumsibbm.utilans.Utilans;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.Callable;

/**
   Menghitung konsumsi BBM dengan data masukan, liter BBM dan jarak awal + akhir, saat pengisian BBM.
   Data terhitung disimpan di realm Database.

*/
public class KesimpulanKonsumsiMasukData extends AppCompatActivity{

    /**
     * Assigned by the generated binder during ButterKnife.bind, which is why they are
     * package-private.
     */
    @Bind(R.id.teksview_jarakditempuh) TextView teksjaraktempuh;
    @Bind(R.id.tekview_konsumsiliter) TextView tekskonsumsiperliter;

    private Toolbar tolbars;
    private Realm realmkesimpulan;
    private RealmConfiguration mRealmConfiguration;
    /**
     * Position intkeyids in these results picks the row both when reading and when saving, so both
     * steps must see the same results.
     */
    private RealmResults<RLMDbBbmFinal> realmresultbbmfinal;
    private RealmQuery<RLMDbBbmFinal> realmquerybbmfinal;
    private ActionBar aksibarkompat;
    private Parsers parsers;
    private Bundle bundel;
    /**
     * Raw text from the selected row. hitungKonsumsiBBM parses the first three, and all four go
     * into the rebuilt JSON.
     */
    private String strjarakawal = "", strjarakakhir = "", strisibbm = "", strtanggalpengisian = "";
    /**
     * responjsonlama is the row's stored JSON; responjsonbaru is built from it in the background
     * task.
     */
    private String responjsonlama = "", responjsonbaru = "";
    private double dojarakawal = 0, dojarakakhir = 0, doisibbm = 0;
    private double dokonsumsiBBMliter = 0, dojaraktempuh = 0;
    /**
     * keyIDs is the raw intent extra, and intkeyids is its integer value, used as a position.
     */
    private String parserjaraktempuh = "", parserkonsumsibbm = "", keyIDs;
    private int intkeyids = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hal_kesimpulanmasukdata);
        ButterKnife.bind(this);
        Utilans.munculMenuAction(this);
        tolbars = (Toolbar) findViewById(R.id.toolbar);
        if (tolbars != null) {
            setSupportActionBar(tolbars);
        }
        aksibarkompat = getSupportActionBar();
        assert aksibarkompat != null;
        aksibarkompat.setTitle(R.string.kesimpulan_judulaksibar);
        aksibarkompat.setDisplayHomeAsUpEnabled(true);

        parsers = new Parsers();
        // The intent must carry Konstan.KEY_ID as an integer string. Missing extras fail on
        // getString, and other text makes Integer.valueOf throw NumberFormatException.
        bundel = getIntent().getExtras();
        keyIDs = bundel.getString(Konstan.KEY_ID);
        intkeyids = Integer.valueOf(keyIDs);



        mRealmConfiguration = RealmConfigs.getRealmConfigs(this);
        // Closed in onDestroy. The save continuation uses it on the UI thread, where it was
        // opened.
        realmkesimpulan = Realm.getInstance(mRealmConfiguration);

        ambilDataDb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realmkesimpulan.close();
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

    private void ambilDataDb() {
        realmquerybbmfinal = realmkesimpulan.where(RLMDbBbmFinal.class);
        realmresultbbmfinal = realmquerybbmfinal.findAll();
        realmresultbbmfinal.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);
        // With no rows, nothing is computed or saved, and the text views keep their layout
        // content.
        if (realmresultbbmfinal.size() > 0) {
            // Lookup is by position, so intkeyids must be between 0 and size - 1.
            final RLMDbBbmFinal rlmdatabbms = realmresultbbmfinal.get(intkeyids);
            strjarakawal = rlmdatabbms.getJarakawalkm();
            strjarakakhir = rlmdatabbms.getJarakakhirkm();
            strisibbm = rlmdatabbms.getBbmdiisi();
            strtanggalpengisian = rlmdatabbms.getTanggalpengisian();
            responjsonlama = rlmdatabbms.getDatajson();

            aksibarkompat.setSubtitle(strtanggalpengisian);


            hitungKonsumsiBBM();
        }
    }

    private void hitungKonsumsiBBM() {
        try {
            // Non-numeric text makes Double.valueOf throw NumberFormatException, and null throws
            // NullPointerException; the catch then zeroes the values as the else branch does.
            dojarakawal = Double.valueOf(strjarakawal);
            dojarakakhir = Double.valueOf(strjarakakhir);
            doisibbm = Double.valueOf(strisibbm);

            // Any negative input, or zero litres as in a row already reset, zeroes the values.
            // The order of the two odometer readings does not matter because the larger is always
            // reduced by the smaller. Example: start 12000, end 12300, 20 litres gives 300 km and
            // 15 km/liter.
            if (dojarakawal >= 0 && dojarakakhir >= 0 && doisibbm > 0) {
                if (dojarakakhir > dojarakawal) {
                    dokonsumsiBBMliter = (dojarakakhir - dojarakawal) / doisibbm;
                    dojaraktempuh = dojarakakhir - dojarakawal;
                } else {
                    dokonsumsiBBMliter = (dojarakawal - dojarakakhir) / doisibbm;
                    dojaraktempuh = dojarakawal - dojarakakhir;
                }
            } else {
                dojarakawal = 0;
                dojarakakhir = 0;
                doisibbm = 0;
                dokonsumsiBBMliter = 0;
            }

            Log.w("KONSUMSI BBM PER LT", "konsumsi bbm per liter " + dokonsumsiBBMliter + ", jarak tempuh " +
                    dojaraktempuh + ", konsumsi liter " +dokonsumsiBBMliter);

        } catch (Exception ex) {
            ex.printStackTrace();
            dojarakawal = 0;
            dojarakakhir = 0;
            doisibbm = 0;
            dokonsumsiBBMliter = 0;
        }

        // Both numbers are turned into text through Parsers with argument 1. The distance gets
        // TAG_SATUANKM here, while the liter unit is added only to the displayed consumption, so
        // the saved value has none.
        parserjaraktempuh = parsers.pembulatanJarak("" + dojaraktempuh, 1) + Konstan.TAG_SATUANKM;
        parserkonsumsibbm = "" + parsers.pembulatanJarakDouble("" + dokonsumsiBBMliter, 1);

        teksjaraktempuh.setText(parserjaraktempuh);
        String teks_hasilkonsumsiperliter = parserkonsumsibbm + Konstan.TAG_SATUANLITER;
        tekskonsumsiperliter.setText(teks_hasilkonsumsiperliter);

        // Saving starts only after these texts exist, because the background task reads
        // parserkonsumsibbm and parserjaraktempuh.
        taskSusunSimpanData();
    }

    // Jadikan is status jadi false,
    /** DATA KONSUMSI BBM per liter, di simpan di db. */
    private void simpanDbKonsumsiFinal(String jarakawal, String jarakakhir, String isibbmstr,
                                       String strkonsumsiliter, String strtanggalisi, String jaraktempuh,
                                       String jsondata) {
        // Uses the same position as the read. All fields are written in one transaction, and an
        // exception is only printed.
        try {
            final RLMDbBbmFinal rlmbbmupdate = realmresultbbmfinal.get(intkeyids);
            realmkesimpulan.beginTransaction();
            rlmbbmupdate.setJarakawalkm(jarakawal);
            rlmbbmupdate.setJarakakhirkm(jarakakhir);
            rlmbbmupdate.setBbmdiisi(isibbmstr);
            rlmbbmupdate.setKonsumsiperliter(strkonsumsiliter);
            rlmbbmupdate.setTanggalpengisian(strtanggalisi);
            rlmbbmupdate.setJarakditempuh(jaraktempuh);
            rlmbbmupdate.setDatajson(jsondata);
            rlmbbmupdate.setIsStatus(Konstan.TAG_HAPUS_FALSE);
            realmkesimpulan.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void taskSusunSimpanData() {
        // The JSON rebuild runs off the UI thread, and the continuation runs on UI_THREAD_EXECUTOR
        // because Realm objects stay on the thread that opened them.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Combines the old JSON with the raw readings, the formatted results and the fill
                // date, all set earlier by ambilDataDb or hitungKonsumsiBBM.
                responjsonbaru = parsers.susunJSONArrayBaru(responjsonlama, strjarakawal, strjarakakhir, strisibbm,
                        parserkonsumsibbm,parserjaraktempuh, strtanggalpengisian);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // Saves only when the new JSON has more than one character and there were litres
                // to divide by. The row is then reset for the next fill-up: the end reading
                // becomes the new start, and the end reading, litres and date become "0".
                if (responjsonbaru.length() > 1 && doisibbm > 0) {
                    // Arguments map to start, end, litres, consumption, date, distance and JSON.
                    // With start 12000 and end 12300, the row is saved with start 12300 and with
                    // end, litres and date set to "0".
                    simpanDbKonsumsiFinal(strjarakakhir, "0", "0", parserkonsumsibbm,
                            "0", parserjaraktempuh, responjsonbaru);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}

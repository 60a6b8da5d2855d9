/*
 * Adds a new vehicle from a name and a starting distance reading. onCreate binds the views, builds
 * the initial JSON data, opens a Realm instance that onDestroy closes, and loads the first-run
 * records. Pressing save checks the inputs. In one Realm transaction it then marks the first
 * first-run record as done and stores a new vehicle record whose other figures are all "0". After
 * that the screen closes.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.database.RLMDbJalanPertama;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;
import ixdalor.konsumsibbm.utilans.Utilans;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class TambahKendaraanBaru extends AppCompatActivity {

    @Bind(R.id.edit_jaraktempihawal)  EditText editkmawal;
    @Bind(R.id.edit_namakendaraan) EditText editnamakendaraan;
    @Bind(R.id.tombol_simpanisiawal) Button tombolsimpanawal;

    private String strkmawal = "";
    private String strnamakendaraan = "";
    private int intkmawal = 0;

    private RealmConfiguration mRealmConfiguration;
    private Realm realmtambah;

    private Toolbar tolbars;
    private ActionBar aksibarkompat;

    private RealmQuery<RLMDbJalanPertama> realmqueryjalanpertama;
    private RealmResults<RLMDbJalanPertama> rlmresultjalanawal;

    private Parsers parser;
    private String strjsondataawal = "";

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.hal_tambahkendaraan);
        ButterKnife.bind(this);


        Utilans.munculMenuAction(this);

        tolbars = (Toolbar) findViewById(R.id.toolbar);
        if(tolbars != null){
           setSupportActionBar(tolbars);
        }
        aksibarkompat =getSupportActionBar();
        assert aksibarkompat != null;
        aksibarkompat.setTitle(R.string.teksjudultambahkendaraan);
        aksibarkompat.setDisplayHomeAsUpEnabled(true);

        // The initial JSON is built once here and reused as the data for whichever vehicle gets
        // saved.
        parser = new Parsers();
        strjsondataawal = parser.buatJSONDataAwal();

        tombolsimpanawal.setOnClickListener(listener);

        mRealmConfiguration = RealmConfigs.getRealmConfigs(this);
        realmtambah = Realm.getInstance(mRealmConfiguration);

        // Relies on the Realm instance opened just above.
        ambilDataJalanAwal();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        realmtambah.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean kembali;
        switch(item.getItemId()){
            case android.R.id.home:
                Utilans.sembunyikeyboard(this, tombolsimpanawal);
                finish();
                kembali = true;
                break;
            default:
                kembali = super.onOptionsItemSelected(item);
        }
        return kembali;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utilans.sembunyikeyboard(TambahKendaraanBaru.this, view);
            ambilDataIsian();
        }
    };

    /**
     * Loads all first-run records; saving later updates only the first one.
     */
    private void ambilDataJalanAwal(){
        realmqueryjalanpertama = realmtambah.where(RLMDbJalanPertama.class);
        rlmresultjalanawal = realmqueryjalanpertama.findAll();
    }

    /**
     * The name must be longer than 3 characters, so a 3-letter name is rejected. The reading must
     * be non-empty, parse as an int and not be negative. Each failure shows a toast and moves
     * focus to the field that needs fixing.
     */
    private void ambilDataIsian(){
       strnamakendaraan = editnamakendaraan.getText().toString();
       strkmawal = editkmawal.getText().toString();

        try {
            if(strnamakendaraan.length() > 3){
                if(strkmawal.length() > 0){

                    // Non-digits or a value beyond the int range throw NumberFormatException,
                    // which the catch below reports as a save failure; "-5" parses but fails the
                    // check that follows.
                    intkmawal = Integer.valueOf(strkmawal);
                    if(intkmawal >= 0){
                        RLMDbBbmFinal rlmdatabaru = new RLMDbBbmFinal();
                        // Stored as the parsed number, so an input of "007" is saved as "7".
                        rlmdatabaru.setJarakawalkm("" + intkmawal);
                        rlmdatabaru.setJarakakhirkm("0");
                        rlmdatabaru.setBbmdiisi("0");
                        rlmdatabaru.setKonsumsiperliter("0");
                        rlmdatabaru.setTanggalpengisian("0");
                        rlmdatabaru.setJarakditempuh("0");
                        rlmdatabaru.setDatajson(strjsondataawal);
                        rlmdatabaru.setNamakendaraan(strnamakendaraan);
                        rlmdatabaru.setIsStatus(Konstan.TAG_HAPUS_FALSE);

                        // first() throws when there are no first-run records. That happens before
                        // beginTransaction, so the catch below is reached with no transaction
                        // open.
                        RLMDbJalanPertama rlmjalanpertama = rlmresultjalanawal.first();
                        realmtambah.beginTransaction();
                        rlmjalanpertama.setStatusjalanpertama(Konstan.ISITABEL_SUDAHJALANPERTAMA);
                        // The status change and the new record share one transaction and are
                        // committed together.
                        realmtambah.copyToRealm(rlmdatabaru);
                        realmtambah.commitTransaction();
                        finish();
                    }else {
                        Toast.makeText(this, R.string.toastgagalsimpandb, Toast.LENGTH_SHORT).show();
                        editkmawal.requestFocus();
                    }

                }else {
                    Toast.makeText(this, R.string.toastgagalsimpandb, Toast.LENGTH_SHORT).show();
                    editkmawal.requestFocus();
                }

            }else{
                Toast.makeText(this, R.string.toastgagalnama, Toast.LENGTH_SHORT).show();
                editnamakendaraan.requestFocus();
            }
        }catch (Exception ex){
          ex.printStackTrace();
            Toast.makeText(this, R.string.toastgagalsimpandb, Toast.LENGTH_SHORT).show();
        }

    }

}

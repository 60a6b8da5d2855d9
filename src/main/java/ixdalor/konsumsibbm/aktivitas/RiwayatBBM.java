/*
 * Shows all stored RLMDbBbmFinal rows in a list sorted by the Konstan.KEY_NAMAKENDARAAN field,
 * opens a row in RiwayatBBMKendaraan, and deletes either checked rows or every row. isiDatabases
 * reloads the list on each resume and after each deletion, and sets isDataAda; together with
 * isHapusSatu that flag decides which action-bar items onPrepareOptionsMenu shows. The delete
 * action opens a context menu on viewumpan, and choosing single delete rebuilds the list in
 * checkbox mode. hapusDatabaseCentangs deletes the checked rows on a background thread with its
 * own Realm instance, then reloads on the UI thread. The UI-thread Realm instance is opened in
 * onCreate and closed in onDestroy.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.adapteran.ListAdapterRiwayatBBM;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.dialog.DialogHapusCentang;
import ixdalor.konsumsibbm.dialog.DialogHapusSemua;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.RealmConfigs;
import ixdalor.konsumsibbm.utilans.Utilans;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.concurrent.Callable;

public class RiwayatBBM extends AppCompatActivity {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.toolbar) Toolbar tolbar;
    @Bind(R.id.teks_belumtersedia) TextView mTextViewDataKosong;
    @Bind(R.id.daftar_riwayat) ListView listriwayatbbm;

    private FragmentTransaction ft;
    private DialogHapusCentang dialoghapuscentangs;
    private DialogHapusSemua dialoghapussemuas;

    private Intent intentgrafikbbm;

    private ProgressDialog progdialogs;

    private ActionBar aksibarkompat;

    private RealmConfiguration mRealmConfiguration;
    /**
     * realmriwayats serves the UI thread for the activity's lifetime; realmriwayatshapus is opened
     * and closed inside each background deletion.
     */
    private Realm realmriwayats, realmriwayatshapus;

    private RealmQuery<RLMDbBbmFinal> realmqueryriwayat,
            realmqueryriwayathapus;
    private RealmResults<RLMDbBbmFinal> realmresultriwayat,
            realmresultriwayathapus;

    private ListAdapterRiwayatBBM mListAdapterRiwayatBBM;

    private View viewumpan;
    /**
     * One checked flag per list row, taken from the adapter in hapusCentangTasks; index i matches
     * position i of the sorted results.
     */
    private List<Boolean> itemCheckeds;

    /**
     * isDataAda is true when the last load found at least one row; isHapusSatu is true while the
     * list is in checkbox selection mode. onPrepareOptionsMenu reads both.
     */
    private boolean isDataAda = false;
    private boolean isHapusSatu = false;

    private String strnamakendaraan = "";
    private String strdatajsonkendaraan = "";


    @Override
    public void onCreate(Bundle savedInstan) {
        super.onCreate(savedInstan);

        setContentView(R.layout.riwayatbbm);
        ButterKnife.bind(this);

        Utilans.munculMenuAction(this);

        if (tolbar != null) {
            setSupportActionBar(tolbar);
        }

        aksibarkompat = getSupportActionBar();

        assert aksibarkompat != null;
        aksibarkompat.setTitle(R.string.judul_riwayatkonsumsibbm);
        aksibarkompat.setSubtitle(R.string.judul_riwayatkonsumsibbmsub);
        aksibarkompat.setDisplayHomeAsUpEnabled(true);

        viewumpan = findViewById(R.id.view_umpan);
        // Registering viewumpan lets the delete action open this context menu through
        // openContextMenu.
        registerForContextMenu(viewumpan);

        mRealmConfiguration = RealmConfigs.getRealmConfigs(this);
        realmriwayats = Realm.getInstance(mRealmConfiguration);

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The list is reloaded on every resume so that it matches the database's current
            // contents.
            isiDatabases();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        realmriwayats.close();

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem menuitemgrafik = menu.findItem(R.id.action_grafiks);
        MenuItem menuitemhapus = menu.findItem(R.id.action_hapus);
        MenuItem menuitemhapusOke = menu.findItem(R.id.action_hapuscentang);
        MenuItem menuitemhapusBatal = menu.findItem(R.id.action_hapusbatalcentang);

        // Three states: with no data all four items are hidden; with data in normal mode only
        // chart and delete show; in selection mode only confirm and cancel show.
        if (isDataAda) {
            if (isHapusSatu) {
                menuitemgrafik.setEnabled(false).setVisible(false);
                menuitemhapus.setEnabled(false).setVisible(false);
                menuitemhapusOke.setEnabled(true).setVisible(true);
                menuitemhapusBatal.setEnabled(true).setVisible(true);

            } else {
                menuitemgrafik.setEnabled(true).setVisible(true);
                menuitemhapus.setEnabled(true).setVisible(true);
                menuitemhapusOke.setEnabled(false).setVisible(false);
                menuitemhapusBatal.setEnabled(false).setVisible(false);
            }

        } else {
            menuitemgrafik.setEnabled(false).setVisible(false);
            menuitemhapus.setEnabled(false).setVisible(false);
            menuitemhapusOke.setEnabled(false).setVisible(false);
            menuitemhapusBatal.setEnabled(false).setVisible(false);

        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_riwayatbbm, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Both item ids come from Konstan and are handled in onContextItemSelected.
        menu.add(0, Konstan.MENUCONTEXT_HAPUSRIWAYAT1, 0, R.string.riwayat_kontekshapus1);
        menu.add(0, Konstan.MENUCONTEXT_HAPUSRIWAYATSEMUA, 0, R.string.riwayat_kontekshapussemua);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean procesitem = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_grafiks:
                intentgrafikbbm = new Intent(this, GrafikBBMAllKendaraan.class);
                startActivity(intentgrafikbbm);
                break;
            case R.id.action_hapus:
                openContextMenu(viewumpan);
                break;
            case R.id.action_hapuscentang:
                tampilDialogHapusCentang();
                break;
            case R.id.action_hapusbatalcentang:
                // Cancelling leaves selection mode; isiDatabases rebuilds the adapter for normal
                // mode and refreshes the menu.
                isHapusSatu = false;
                isiDatabases();
                break;

            default:
                procesitem = super.onOptionsItemSelected(item);
                break;
        }

        return procesitem;

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        boolean mengolahitem = true;

        switch (item.getItemId()) {
            case Konstan.MENUCONTEXT_HAPUSRIWAYAT1:
                // Enters selection mode: the reload passes the flag to a new adapter and switches
                // the row click listener.
                isHapusSatu = true;
                invalidateOptionsMenu();
                isiDatabases();
                break;
            case Konstan.MENUCONTEXT_HAPUSRIWAYATSEMUA:
                tampilDialogHapusSemua();
                break;

            default:
                mengolahitem = super.onContextItemSelected(item);
                break;
        }

        return mengolahitem;

    }

    private void isiDatabases() {

        // refresh brings this instance up to date with commits made by the background instance in
        // hapusCentangTasks before the query runs.
        realmriwayats.refresh();

        realmqueryriwayat = realmriwayats.where(RLMDbBbmFinal.class);

        realmresultriwayat = realmqueryriwayat.findAll();

        // hapusCentangTasks repeats this same query and sort, which keeps checkbox positions and
        // result indices aligned.
        realmresultriwayat.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);

        if (realmresultriwayat.size() > 0) {
            isDataAda = true;

            // A new adapter is built on each load with the current isHapusSatu, so its checked
            // flags always start from this result set.
            mListAdapterRiwayatBBM = new ListAdapterRiwayatBBM(this, realmresultriwayat, true, isHapusSatu);
            listriwayatbbm.setAdapter(mListAdapterRiwayatBBM);

            if (isHapusSatu) {
                listriwayatbbm.setOnItemClickListener(listenerlisthapus);
            } else {
                listriwayatbbm.setOnItemClickListener(listenerlistnormal);
            }

            listriwayatbbm.setVisibility(View.VISIBLE);
            mTextViewDataKosong.setVisibility(View.GONE);

        } else {
            isDataAda = false;

            listriwayatbbm.setVisibility(View.GONE);
            // With no rows the list is hidden and given the listener that does nothing.
            listriwayatbbm.setOnItemClickListener(listenerlisthapus);
            mTextViewDataKosong.setVisibility(View.VISIBLE);

        }

        // The menu is rebuilt after isDataAda has been updated so that onPrepareOptionsMenu sees
        // the new state.
        invalidateOptionsMenu();

    }

    /**
     * Reads the row position from the checkbox tag as a decimal string, for example tag "3" sets
     * itemCheckeds index 3. itemCheckeds must already be assigned and large enough for that index.
     */
    View.OnClickListener listenercekbok =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox cbcentang = (CheckBox) view.findViewById(R.id.centang_hapusatu);

                    String strposisi = cbcentang.getTag().toString();

                    int intposisi = Integer.valueOf(strposisi);

                    if (cbcentang.isChecked()) {
                        itemCheckeds.set(intposisi, true);
                    } else {
                        itemCheckeds.set(intposisi, false);
                    }

                }
            };

    AdapterView.OnItemClickListener listenerlistnormal =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Position i indexes the same results the adapter was built from.
                        RLMDbBbmFinal rlmdatabbmklik = realmresultriwayat.get(i);

                        strnamakendaraan = rlmdatabbmklik.getNamakendaraan();
                        strdatajsonkendaraan = rlmdatabbmklik.getDatajson();

                        Intent intentpilihan = new Intent(RiwayatBBM.this, RiwayatBBMKendaraan.class);
                        intentpilihan.putExtra(Konstan.KEY_NAMAKENDARAAN, strnamakendaraan);
                        intentpilihan.putExtra(Konstan.KEY_DATAJSON, strdatajsonkendaraan);
                        startActivity(intentpilihan);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            };

    /**
     * Row clicks do nothing in selection mode or when the list is empty.
     */
    AdapterView.OnItemClickListener listenerlisthapus =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            };

    public void hapusDatabaseCentangs() {

        // The dialog cannot be cancelled by the user; the continuation in taskHapusRiwayat
        // dismisses it on the UI thread.
        progdialogs = new ProgressDialog(this);
        progdialogs.setMessage("Menghapus data...");
        progdialogs.setCancelable(false);
        progdialogs.show();

        taskHapusRiwayat();

    }

    // Marks the checked rows, then deletes every marked row in one transaction
    public void hapusCentangTasks() {

        // If no row is checked, the loop marks nothing and the later query finds no rows to
        // delete.
        itemCheckeds = mListAdapterRiwayatBBM.getBooleanListItemCeks();
        int panjangcentangarr = itemCheckeds.size();

        // A separate instance is needed because this runs on a Bolts background thread, and a
        // Realm instance may only be used on the thread that opened it.
        realmriwayatshapus = Realm.getInstance(mRealmConfiguration);

        realmqueryriwayathapus = realmriwayatshapus.where(RLMDbBbmFinal.class);

        realmresultriwayathapus = realmqueryriwayathapus.findAll();

        // The same sort as in isiDatabases, so index i is the row shown at position i; with rows
        // A, B, C shown and only flag 1 set, B is marked.
        realmresultriwayathapus.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);

        // Rows are first marked and only then deleted, because removing a row inside the loop
        // would shift later indices; after deleting row 0, row 1 would move to index 0 and the
        // wrong row would be hit.
        for (int i = 0; i < panjangcentangarr; i++) {
            if (itemCheckeds.get(i)) {

                RLMDbBbmFinal rlmdbfinalcentangs = realmresultriwayathapus.get(i);

                // Each marked row gets its own write transaction.
                realmriwayatshapus.beginTransaction();
                rlmdbfinalcentangs.setIsStatus(Konstan.TAG_HAPUS_TRUE);
                realmriwayatshapus.commitTransaction();
            }
        }

        realmqueryriwayathapus = realmriwayatshapus.where(RLMDbBbmFinal.class);
        // Selects only the rows marked above and clears them from the database in a single
        // transaction, which is skipped when none match.
        realmresultriwayathapus = realmqueryriwayathapus.equalTo("isStatus", Konstan.TAG_HAPUS_TRUE)
                .contains("isStatus", Konstan.TAG_HAPUS_TRUE)
                .findAll();
        try {
            if (realmresultriwayathapus.size() > 0) {

                realmriwayatshapus.beginTransaction();
                realmresultriwayathapus.clear();
                realmriwayatshapus.commitTransaction();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        // Set on the background thread; the continuation's isiDatabases then rebuilds the list in
        // normal mode.
        isHapusSatu = false;

        // Closed on the same thread that opened it, before the continuation runs.
        realmriwayatshapus.close();
    }

    private void taskHapusRiwayat() {

        // callInBackground runs hapusCentangTasks on a Bolts background executor and returns a
        // Task for chaining.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                hapusCentangTasks();
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                progdialogs.dismiss();
                isiDatabases();
                Toast.makeText(RiwayatBBM.this, R.string.toasthapuspilih, Toast.LENGTH_SHORT)
                        .show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Deletes every row on the UI thread through realmriwayats in one transaction, then leaves
     * selection mode and reloads, so the empty-list state and the hidden menu follow.
     */
    public void hapusSemuaRiwayats() {

        realmqueryriwayat = realmriwayats.where(RLMDbBbmFinal.class);
        realmresultriwayat = realmqueryriwayat.findAll();

        realmriwayats.beginTransaction();
        realmresultriwayat.clear();
        realmriwayats.commitTransaction();

        isHapusSatu = false;
        isiDatabases();
        Toast.makeText(this, R.string.toasthapusemua, Toast.LENGTH_SHORT)
                .show();

    }

    /**
     * A new fragment transaction is needed for each show, because DialogFragment.show commits the
     * transaction it is given.
     */
    private void tampilDialogHapusCentang() {
        ft = getSupportFragmentManager().beginTransaction();
        dialoghapuscentangs = new DialogHapusCentang();
        dialoghapuscentangs.show(ft, "hapus centang dialog");
    }

    /**
     * The tag string identifies this dialog fragment in the support fragment manager.
     */
    private void tampilDialogHapusSemua() {
        ft = getSupportFragmentManager().beginTransaction();
        dialoghapussemuas = new DialogHapusSemua();
        dialoghapussemuas.show(ft, "hapus semua data");

    }

}

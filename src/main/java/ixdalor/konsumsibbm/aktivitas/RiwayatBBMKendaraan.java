/*
 * Shows the fuel refill history of one vehicle and can export it to a CSV file. onCreate reads the
 * vehicle name and its JSON history from the intent. It parses the JSON on a background task and,
 * back on the UI thread, fills the list or shows the empty-data text. The print menu item appears
 * only once there is at least one entry, and choosing it checks write permission before showing
 * the CSV dialog or asking for permission. TaskSusunDataCSV writes the CSV off the UI thread and
 * sets the path and status fields that onPostExecute and bukaFolderCSVSelesai read later.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.adapteran.ListAdapterJSON;
import ixdalor.konsumsibbm.dialog.DialogIjinTulis;
import ixdalor.konsumsibbm.dialog.DialogPrintCSV;
import ixdalor.konsumsibbm.dialog.DialogPrintCSVSukses;
import ixdalor.konsumsibbm.modeljson.DataPengisians;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.Utilans;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public class RiwayatBBMKendaraan  extends AppCompatActivity {

    @Bind(R.id.toolbar) Toolbar tolbar;
    @Bind(R.id.daftar_riwayat) ListView listriwayatbbm;
    @Bind(R.id.teks_belumtersedia) TextView mTextViewDataKosong;

    private ActionBar aksibarkompat;

    private Bundle bundel;
    private String strnamakendaraan = "";
    private String strdatajsonkendaraan = "";
    private Parsers parsersjson;
    /**
     * Parsed refill entries; null until the background step of taskSusunJSON finishes, and stays
     * null if the parser returns null. The list adapter, the item click listener and the CSV
     * writer all read it.
     */
    private List<DataPengisians> arraylistdatapengisians;
    /**
     * Entry count; while it is 0, onPrepareOptionsMenu keeps the print item hidden.
     */
    private int panjangdatapengisian = 0;
    private FragmentTransaction ft;
    private DialogPrintCSV fragdialogcsv;

    /**parser diatas untuk ngeconvert data json ke data java **/

    private Calendar calscsv;
    private ProgressDialog progresdialog;
    private ContextWrapper contextwrapper;
    private File direktoridata;
    private File folderInternal;
    /**
     * Set by the write-permission check or by the permission result; only a true value leads on to
     * the CSV dialog.
     */
    private boolean isEksternalOK = false;
    private String state = null;
    private boolean ExternalStorageAda = false;
    private boolean ExternalStorageBisaTulis = false;
    /**
     * Full path of the last CSV written. susunNamaCSVData sets it on the background thread, and
     * onPostExecute reads it for the success dialog and the media scan.
     */
    private String namadatacsv = "";
    /**
     * Result tag of the last CSV build, compared with Konstan.TAG_STATUSTULIS_OKE in
     * onPostExecute.
     */
    private String statusSusunDataCSV = "";
    /**
     * Folder holding the CSV, opened by bukaFolderCSVSelesai; it stays empty until a CSV has been
     * built.
     */
    private String alamatFolderCSV = "";

    /**
     * Current time parts captured in susunNamaCSVData; bulan comes from Calendar.MONTH, so January
     * is 0.
     */
    private int tahun;
    private int bulan;
    private int hari;
    private int jam;
    private int menit;
    private int detik;
    private long tanggalms = 0;


    @Override
    public void onCreate(Bundle savedInstan){
        super.onCreate(savedInstan);
        setContentView(R.layout.riwayatbbm);
        ButterKnife.bind(this);
        Utilans.munculMenuAction(this);
        contextwrapper = new ContextWrapper(this);
        if (tolbar != null) {
            setSupportActionBar(tolbar);
        }

        // The launching intent has to carry extras, because both strings are read from them under
        // these Konstan keys.
        bundel = getIntent().getExtras();
        strnamakendaraan = bundel.getString(Konstan.KEY_NAMAKENDARAAN);
        strdatajsonkendaraan = bundel.getString(Konstan.KEY_DATAJSON);
        parsersjson = new Parsers(this);

        aksibarkompat = getSupportActionBar();
        assert aksibarkompat != null;
        aksibarkompat.setTitle(R.string.judul_detilriwayatkonsumsibbm);
        aksibarkompat.setSubtitle(strnamakendaraan);
        aksibarkompat.setDisplayHomeAsUpEnabled(true);

        // Parsing starts last, after the action bar is set up, because its UI continuation touches
        // both the list and the menu.
        taskSusunJSON();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        // This runs again after invalidateOptionsMenu in taskSusunJSON, so the item appears once
        // the parsed count is known. With zero entries it stays hidden and disabled.
        MenuItem menuitemPrint = menu.findItem(R.id.action_printcsv);
        if(panjangdatapengisian >0){
            menuitemPrint.setEnabled(true).setVisible(true);
        }else{
            menuitemPrint.setEnabled(false).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_riwayatbbmkend, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean kembali;
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                kembali = true;
                break;
            // Printing goes through the permission check first, and the CSV dialog opens only when
            // writing is allowed.
            case R.id.action_printcsv:
                cekPermisiTulisEksternalInternal();
                kembali = true;
                break;
            default:
                kembali = super.onOptionsItemSelected(item);
        }
        return kembali;
    }

    /**
     * Parsing runs on a Bolts background thread, and the continuation runs on the UI thread
     * through Task.UI_THREAD_EXECUTOR because it changes views. continueWith runs the continuation
     * even if the background step threw; the list then stays null and the empty text is shown.
     */
    private void taskSusunJSON(){
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                arraylistdatapengisians = parsersjson.parseJSONArrayFinal(strdatajsonkendaraan);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // A non-null but empty list matches neither branch, so the views keep the
                // visibility the layout gives them.
                if(arraylistdatapengisians != null ) {
                    panjangdatapengisian = arraylistdatapengisians.size();
                    if(panjangdatapengisian > 0) {
                        // Refreshes the menu so that onPrepareOptionsMenu sees the new count and
                        // shows the print item.
                        invalidateOptionsMenu();
                        listriwayatbbm.setVisibility(View.VISIBLE);
                        mTextViewDataKosong.setVisibility(View.GONE);
                        ListAdapterJSON listAdapterJSON = new ListAdapterJSON(RiwayatBBMKendaraan.this, R.layout.desainrowriwayatbbm,
                                arraylistdatapengisians);
                        listriwayatbbm.setAdapter(listAdapterJSON);
                        listriwayatbbm.setOnItemClickListener(listenerlist);
                    }
                }else{
                    listriwayatbbm.setVisibility(View.GONE);
                    mTextViewDataKosong.setVisibility(View.VISIBLE);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    // munculkan keterangan ketika list di klik
    AdapterView.OnItemClickListener listenerlist = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
            // position indexes the same list handed to the adapter, so the third row maps to
            // get(2); any exception here is only printed.
            try {
                DataPengisians datapengisipilih = arraylistdatapengisians.get(position);
                if(datapengisipilih != null){
                    String  tanggalklikisi = "Tanggal pengisian " + datapengisipilih.getTanggalpengisian();
                    Toast.makeText(RiwayatBBMKendaraan.this, tanggalklikisi, Toast.LENGTH_SHORT).show();
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    /**
     * Checks WRITE_EXTERNAL_STORAGE. If it is already granted, the CSV dialog opens at once.
     * Otherwise the permission dialog is shown whether or not a rationale is due, and only the log
     * line differs between the two branches.
     */
    private void cekPermisiTulisEksternalInternal(){
        Log.w("CEK PERMISI","CEK PERMISI DULU SEBELUM JALAN");
        int kodeEksternalOK = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if(kodeEksternalOK != PackageManager.PERMISSION_GRANTED){
            isEksternalOK = false;
            if(! ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // cek apakah diizinkan
                isEksternalOK = false;
                Log.w("IJIN DIALOG", "DIALOG IJIN TULIS TAMPILKAN");
                tampilDialogIjinTulis();
            }else {
                tampilDialogIjinTulis();
            }
        }else{
            isEksternalOK= true;
            tampilDialogPrintCSV();
        }
    }

    /**
     * Asks for write and read storage together. The answer comes back in
     * onRequestPermissionsResult under Konstan.KODE_REQUESTTULISEKSTERNAL; the support
     * FragmentActivity accepts only codes below 256.
     */
    public void mintaIjinTulis(){
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, permissions, Konstan.KODE_REQUESTTULISEKSTERNAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode){
            case Konstan.KODE_REQUESTTULISEKSTERNAL:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    isEksternalOK = true;
                }else{
                    isEksternalOK = false;
                }
                Log.w("LOG REQUEST", "LOG REQUEST KODE LOKASI " + isEksternalOK);
                if(isEksternalOK){
                    tampilDialogPrintCSV();
                }else{
                    Toast.makeText(this, R.string.ijinlokasi_judulisi ,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    
    private void tampilDialogIjinTulis(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        DialogIjinTulis dialogtulis = new DialogIjinTulis();
        dialogtulis.show(fragmentTransaction, "ijin tulis data");
    }

    private void tampilDialogPrintCSV(){
        ft = getSupportFragmentManager().beginTransaction();
        fragdialogcsv = new DialogPrintCSV();
        fragdialogcsv.show(ft, "dialog cetak csv");
    }

    /**
     * Shows a progress dialog and starts TaskSusunDataCSV. The dialog is kept in progresdialog so
     * that onPostExecute can dismiss it.
     */
    public void tampilDialogProgressSusun(){
        progresdialog = new ProgressDialog(this);
        progresdialog.setMessage("Menyusun data...");
        progresdialog.show();
        TaskSusunDataCSV tasksusuncsv = new TaskSusunDataCSV();
        tasksusuncsv.execute();
    }

    // susun data ke dalam csv
    private String susunNamaCSVData(){
        // Starts as the failure tag, so any path that does not reach a successful write reports
        // failure.
        String statusbuatData = Konstan.TAG_STATUSTULIS_BATAL;
        calscsv = Calendar.getInstance();
        tahun = calscsv.get(Calendar.YEAR);
        bulan = calscsv.get(Calendar.MONTH);
        hari = calscsv.get(Calendar.DAY_OF_MONTH);
        jam = calscsv.get(Calendar.HOUR_OF_DAY);
        menit = calscsv.get(Calendar.MINUTE);
        detik = calscsv.get(Calendar.SECOND);
        tanggalms = parsersjson.setelTanggalMilis(tahun, bulan, hari, jam, menit, detik);

        // The folder is chosen and created first, so its path exists before the file is written.
        File alamatFileAwal = ambilAlamatDataCSV();

        // The millisecond value keeps each file name distinct; for example, vehicle Motor at 12345
        // ms gives the prefix, then Motor_12345, then the suffix.
        String namafilescsv = Konstan.CSV_FILE_PREFIX + strnamakendaraan + "_" +  tanggalms;

        // Both paths are set here on the background thread and read later on the UI thread by
        // onPostExecute and bukaFolderCSVSelesai.
        alamatFolderCSV = alamatFileAwal.getAbsolutePath();
        namadatacsv = alamatFileAwal.getAbsolutePath() + "/" + namafilescsv + Konstan.CSV_FILE_SUFFIX;

        try {
          statusbuatData = parsersjson.buatDataCSV(namadatacsv, arraylistdatapengisians);
        }catch (Exception ex){
         ex.printStackTrace();
         statusbuatData = Konstan.TAG_STATUSTULIS_BATAL;
        }
        return statusbuatData;
    }

    /**
     * Picks the CSV folder: a folder under the shared external storage root when the medium is
     * mounted read-write, otherwise the app's private directory from getDir. A read-only mount is
     * handled the same as having no storage. mkdirs returning false for an existing folder does
     * not matter, because the path is returned either way.
     */
    private File ambilAlamatDataCSV(){

        state = Environment.getExternalStorageState();
        Log.w("STATUS SD CARD", "" + state);
        Log.w("ALAMAT MEMORI EKSTERNAL",Environment.getExternalStorageDirectory().toString() );

        if(Environment.MEDIA_MOUNTED.contentEquals(state)){
            ExternalStorageBisaTulis = true;
            ExternalStorageAda = true;
        }else if(Environment.MEDIA_MOUNTED_READ_ONLY.contentEquals(state)){
            ExternalStorageAda= true;
            ExternalStorageBisaTulis = false;
        }else{
            ExternalStorageBisaTulis = false;
            ExternalStorageAda = false;
        }
        if(ExternalStorageAda && ExternalStorageBisaTulis){
            direktoridata = new File(Environment.getExternalStorageDirectory() + Konstan.NAMAFOLDER_FILEPATH_EKSTERNAL);
            Log.w("BUAT FOLDER EKSTERNAL", direktoridata.toString());
            direktoridata.mkdirs();
        }else{
            folderInternal = contextwrapper.getDir(Konstan.NAMAFOLDER_FILEPATH_INTERNAL, Context.MODE_PRIVATE);
            direktoridata = folderInternal;
            Log.w("BUAT FOLDER Internal", folderInternal.toString());
            folderInternal.mkdirs();
        }
        return direktoridata;
    }

    // buka folder csv sebagai direktori
    public void bukaFolderCSVSelesai(){
        // Offers a chooser for the folder path with the resource/folder type. The plain intent is
        // resolved first, so a toast replaces the chooser when no app claims that type. An
        // exception from startActivity gives the same toast.
        Intent intentbukafolder = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(alamatFolderCSV);
        intentbukafolder.setDataAndType(uri, "resource/folder");
        Intent intentchooser = Intent.createChooser(intentbukafolder, "Buka dengan");

        try {
           if(intentbukafolder.resolveActivityInfo(getPackageManager(), 0) != null){
             startActivity(intentchooser);
           }else{
               Toast.makeText(this, "Gagal membuka folder CSV", Toast.LENGTH_SHORT).show();
           }
        }catch (Exception ex){
            ex.printStackTrace();
            Toast.makeText(this, "Gagal membuka folder CSV", Toast.LENGTH_SHORT).show();
        }
    }
    // segarkan file explorer
    private void segarkanDataFileManagaer(String datapath){
        // Asks the media scanner to index the new file so it becomes visible to apps that list
        // media files.
        Intent mediaSegarIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final File filesegar = new File(datapath);
        final Uri kontenuri =  Uri.fromFile(filesegar);
        mediaSegarIntent.setData(kontenuri);
        sendBroadcast(mediaSegarIntent);
    }


    /**
     * Runs susunNamaCSVData off the UI thread, then onPostExecute runs on the UI thread where
     * dialogs and toasts can be shown. As an inner class it holds the activity and writes its
     * fields directly.
     */
    public class TaskSusunDataCSV extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            statusSusunDataCSV = susunNamaCSVData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid){
            super.onPostExecute(aVoid);
            // Closes the dialog opened by tampilDialogProgressSusun before the outcome is shown.
            progresdialog.dismiss();
            // On success the full file path goes to the success dialog under
            // Konstan.TAG_INTENT_DIALOGSUKSES, and then the file is scanned.
            if(statusSusunDataCSV.contentEquals(Konstan.TAG_STATUSTULIS_OKE)){

                Bundle bundelsukses = new Bundle();
                bundelsukses.putString(Konstan.TAG_INTENT_DIALOGSUKSES, namadatacsv);
                DialogPrintCSVSukses dialogcsvsukses = new DialogPrintCSVSukses();
                dialogcsvsukses.setArguments(bundelsukses);

                ft = getSupportFragmentManager().beginTransaction();
                dialogcsvsukses.show(ft, "dialog sukses");

                segarkanDataFileManagaer(namadatacsv);


            }else {
                // Any status other than the success tag ends here, including the failure tag set
                // when an exception occurs.
                Toast.makeText(RiwayatBBMKendaraan.this, "Gagal membuat data csv", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

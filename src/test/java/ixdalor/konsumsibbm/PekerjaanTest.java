/*
 * End-to-end Robolectric tests, built on the UjiDasar base, each following one task of the app as
 * a user runs it. The tasks are first launch and price import, the intro pager, saving vehicles,
 * the main menu, recording a refuel and its summary, and the history lists with ticking and
 * deleting. They also cover CSV export, the consumption chart, price refresh from a local
 * ServerHargaBBM, the correction form in a WebView, and the about screen. Tests set up state
 * either through the screens or directly with simpanKendaraan and Intent extras. They then read
 * results from views, toasts, started Intents and the Realm, using the RIWAYAT2 and HARGA_SERVER
 * fixtures for known numbers.
 */
package ixdalor.konsumsibbm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import lecho.lib.hellocharts.view.ColumnChartView;
import serverhargabbm.ServerHargaBBM;
import ixdalor.konsumsibbm.aktivitas.GrafikBBMAllKendaraan;
import ixdalor.konsumsibbm.aktivitas.HalBrowsers;
import ixdalor.konsumsibbm.aktivitas.HargaBBMDetils;
import ixdalor.konsumsibbm.aktivitas.KesimpulanKonsumsiMasukData;
import ixdalor.konsumsibbm.aktivitas.MenuUtama;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBM;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBMKendaraan;
import ixdalor.konsumsibbm.aktivitas.TambahKendaraanBaru;
import ixdalor.konsumsibbm.aktivitas.TentangAplikasi;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.database.RLMDbHarga;
import ixdalor.konsumsibbm.database.RLMDbJalanPertama;
import ixdalor.konsumsibbm.loadings.HalamanUtamaDataAwal;
import ixdalor.konsumsibbm.loadings.LoadingSplash;
import ixdalor.konsumsibbm.modeljson.DataPengisians;
import ixdalor.konsumsibbm.utilans.Parsers;

/** One test for each job of the app, run as a user runs it. */
public class PekerjaanTest extends UjiDasar {

    /**
     * Opens the splash and waits until the price table has a row, then advances the main looper
     * 1000 ms so the splash's timed step runs. The splash must be finishing, and the screen it
     * started is returned. The Realm is opened only for the wait and closed before the clock
     * moves.
     */
    private Activity luncurkan() {
        LoadingSplash splash = buka(LoadingSplash.class);
        Realm realm = realm();
        tungguPasti(() -> realm.where(RLMDbHarga.class).findAll().size() > 0);
        realm.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        return ikuti(splash);
    }

    /**
     * Counts the rows of any model class in its own Realm instance, which is closed before
     * returning.
     */
    private static int jumlah(Class<? extends io.realm.RealmObject> kelas) {
        Realm realm = realm();
        int n = realm.where(kelas).findAll().size();
        realm.close();
        return n;
    }

    @Test
    public void pekerjaan1_peluncuranPertamaMengimporHargaSekali() {
        Activity layar = luncurkan();
        assertEquals(HalamanUtamaDataAwal.class, layar.getClass());
        Realm realm = realm();
        // First launch, with no vehicle, leads to the intro page and stores the bundled price
        // list, which contains Pertamax.
        assertTrue(realm.where(RLMDbHarga.class).findAll().first().getJsonhargabbm().contains("Pertamax"));
        realm.close();

        simpanKendaraan("Vespa", "100", null);
        // A second launch, now with a vehicle, goes to the main menu and leaves exactly one price
        // row, so the import does not add a duplicate.
        assertEquals(MenuUtama.class, luncurkan().getClass());
        assertEquals(1, jumlah(RLMDbHarga.class));

        // The user leaves while the asset is still being read, then comes back.
        Realm kosongkan = realm();
        kosongkan.beginTransaction();
        kosongkan.where(RLMDbHarga.class).findAll().clear();
        kosongkan.commitTransaction();
        // The splash is paused right after resume, before its work ends. The price row must still
        // appear while it is paused, and after resuming and 1000 ms it must still move on to the
        // main menu.
        ActivityController<LoadingSplash> pergi = Robolectric.buildActivity(LoadingSplash.class)
                .create().start().resume().pause();
        tungguPasti(() -> kosongkan.where(RLMDbHarga.class).findAll().size() == 1);
        kosongkan.close();
        pergi.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MenuUtama.class.getName(), kelasBerikut(pergi.get()));
    }

    @Test
    public void pekerjaan2_halamanPengenalanBerpindahDenganTombol() {
        HalamanUtamaDataAwal intro = buka(HalamanUtamaDataAwal.class);
        ViewPager pager = intro.findViewById(R.id.pager);
        // Next moves to page 1 and swaps which button shows; Back returns to page 0 and swaps them
        // again.
        klik(intro, R.id.tombolberikut);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(tampak(intro.getWindow().getDecorView(), R.id.tombolberikut));
        assertTrue(tampak(intro.getWindow().getDecorView(), R.id.tombolsebelum));
        klik(intro, R.id.tombolsebelum);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tampak(intro.getWindow().getDecorView(), R.id.tombolberikut));
        assertFalse(tampak(intro.getWindow().getDecorView(), R.id.tombolsebelum));
    }

    @Test
    public void pekerjaan3_kendaraanPertamaDisimpanLaluMenuUtama() {
        HalamanUtamaDataAwal intro = buka(HalamanUtamaDataAwal.class);
        klik(intro, R.id.tombolberikut);
        isi(intro, R.id.edit_namakendaraan, "Vespa");
        isi(intro, R.id.edit_jaraktempihawal, "1200");
        klik(intro, R.id.tombol_simpanisiawal);

        // Saving the first vehicle opens the main menu and finishes the intro activity.
        assertEquals(MenuUtama.class.getName(), kelasBerikut(intro));
        assertTrue(intro.isFinishing());
        Realm realm = realm();
        RLMDbBbmFinal kendaraan = realm.where(RLMDbBbmFinal.class).findAll().first();
        assertEquals("Vespa", kendaraan.getNamakendaraan());
        // The entered odometer is kept as the start distance, the history starts as an empty data
        // array, and the first-run marker row is written.
        assertEquals("1200", kendaraan.getJarakawalkm());
        assertEquals("{\"data\":[]}", kendaraan.getDatajson());
        assertEquals("sudahdijalankanpertama",
                realm.where(RLMDbJalanPertama.class).findAll().first().getStatusjalanpertama());
        realm.close();
    }

    @Test
    public void pekerjaan4_menuUtamaMenampilkanHargaDanMembukaLayar() {
        MenuUtama menu = (MenuUtama) luncurkanKeMenuUtama();
        // Waiting for the third name ensures the price rows are filled before they are compared
        // with the first and third bundled entries.
        tungguPasti(() -> teks(menu.getWindow().getDecorView(), R.id.namabbm3).length() > 0);
        assertEquals("Premium", teks(menu.getWindow().getDecorView(), R.id.namabbm1));
        assertEquals("Rp 6.450", teks(menu.getWindow().getDecorView(), R.id.hargabbm1));
        assertEquals("Pertamax", teks(menu.getWindow().getDecorView(), R.id.namabbm3));
        assertEquals("Rp 9.000", teks(menu.getWindow().getDecorView(), R.id.hargabbm3));

        klik(menu, R.id.tombolriwayatbbm);
        // Each button must start its screen, except the record button, which opens the vehicle
        // picker dialog; that dialog is closed here with its negative button.
        assertEquals("ixdalor.konsumsibbm.aktivitas.RiwayatBBM", kelasBerikut(menu));
        klik(menu, R.id.tombolselengkapnya);
        assertEquals("ixdalor.konsumsibbm.aktivitas.HargaBBMDetils", kelasBerikut(menu));
        klik(menu, R.id.tombolcatatdatabbm);
        assertTrue(dialog().isShowing());
        tombolDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(menu(menu, R.id.action_tambahkendaraan));
        assertEquals(TambahKendaraanBaru.class.getName(), kelasBerikut(menu));
        assertTrue(menu(menu, R.id.action_settings));
        assertEquals(TentangAplikasi.class.getName(), kelasBerikut(menu));
    }

    private Activity luncurkanKeMenuUtama() {
        // A saved vehicle makes the launch go to the main menu instead of the intro page.
        simpanKendaraan("Vespa", "1200", null);
        Activity menu = luncurkan();
        assertEquals(MenuUtama.class, menu.getClass());
        return menu;
    }

    @Test
    public void pekerjaan5_tambahKendaraanDariMenu() {
        MenuUtama menu = (MenuUtama) luncurkanKeMenuUtama();
        menu(menu, R.id.action_tambahkendaraan);
        Activity tambah = ikuti(menu);
        isi(tambah, R.id.edit_namakendaraan, "Avanza");
        isi(tambah, R.id.edit_jaraktempihawal, "500");
        klik(tambah, R.id.tombol_simpanisiawal);
        // The add screen finishes after saving, and sorting by name puts the new Avanza first with
        // its 500 km start.
        assertTrue(tambah.isFinishing());

        Realm realm = realm();
        RealmResults<RLMDbBbmFinal> semua = realm.where(RLMDbBbmFinal.class).findAll();
        semua.sort("namakendaraan", Sort.ASCENDING);
        assertEquals(2, semua.size());
        assertEquals("Avanza", semua.get(0).getNamakendaraan());
        assertEquals("500", semua.get(0).getJarakawalkm());
        realm.close();
    }

    /**
     * Two refuels of Avanza: 1000→1300 km on 30.0 l (300 km, 10.0 km/l) and 1300→1660 km on 30.0 l
     * (360 km, 12.0 km/l). The second starts where the first ended.
     */
    private static final String RIWAYAT2 = "{\"data\":["
            + "{\"jarakawalkm\":\"1000\",\"jarakakhirkm\":\"1300\",\"bbmdiisi\":\"30.0\",\"konsumsiperliter\":\"10.0\",\"jarakditempuh\":\"300 km\",\"tanggalpengisian\":\"01/02/2026\"},"
            + "{\"jarakawalkm\":\"1300\",\"jarakakhirkm\":\"1660\",\"bbmdiisi\":\"30.0\",\"konsumsiperliter\":\"12.0\",\"jarakditempuh\":\"360 km\",\"tanggalpengisian\":\"09/02/2026\"}]}";

    /**
     * Sorts all vehicles by name ascending and returns the one at posisi; with Avanza and Vespa, 0
     * is Avanza and 1 is Vespa.
     */
    private static RLMDbBbmFinal kendaraanKe(Realm realm, int posisi) {
        RealmResults<RLMDbBbmFinal> semua = realm.where(RLMDbBbmFinal.class).findAll();
        semua.sort("namakendaraan", Sort.ASCENDING);
        return semua.get(posisi);
    }

    @Test
    public void pekerjaan6_catatPengisianLewatPemilihKendaraan() {
        simpanKendaraan("Vespa", "1200", null);
        simpanKendaraan("Avanza", "500", null);
        MenuUtama menu = buka(MenuUtama.class);
        klik(menu, R.id.tombolcatatdatabbm);
        // Row 1 of the picker is chosen; the assertions below show it is Vespa and that the id
        // extra passed on is "1".
        klikBaris((ListView) dialog().findViewById(R.id.listnamakendaraan), 1);
        Activity masuk = ikuti(menu);
        isi(masuk, R.id.edit_jaraktempuhisi, "1500");
        isi(masuk, R.id.edit_volumepengisian, "20");
        klik(masuk, R.id.tombolsimpan);
        // The confirm dialog echoes both entries with their units before anything is saved.
        assertEquals("1500 kilometer", teks(dialog().getWindow().getDecorView(), R.id.teks_jaraktempuhodometer));
        assertEquals("20 liter", teks(dialog().getWindow().getDecorView(), R.id.teks_jumlahpengisian));
        tombolDialog(DialogInterface.BUTTON_POSITIVE);

        assertTrue(masuk.isFinishing());
        Intent kesimpulan = shadowOf(masuk).getNextStartedActivity();
        assertEquals(KesimpulanKonsumsiMasukData.class.getName(), kesimpulan.getComponent().getClassName());
        assertEquals("1", kesimpulan.getStringExtra("_id"));
        Realm realm = realm();
        RLMDbBbmFinal vespa = kendaraanKe(realm, 1);
        assertEquals("Vespa", vespa.getNamakendaraan());
        assertEquals("1500", vespa.getJarakakhirkm());
        // The litres typed as "20" are stored as "20.0". The refuel date is today's date as
        // dd/MM/yyyy in the default locale, so the test compares it with a date formatted the same
        // way.
        assertEquals("20.0", vespa.getBbmdiisi());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), vespa.getTanggalpengisian());
        // The other vehicle's end odometer stays at "0", so only the picked row changed.
        assertEquals("0", kendaraanKe(realm, 0).getJarakakhirkm());
        realm.close();
    }

    @Test
    public void pekerjaan7_kesimpulanMenghitungDanMenyimpanRiwayat() {
        // Worked numbers: 1500 - 1200 = 300 km, and 300 / 20.0 = 15.0 km/liter.
        Activity kesimpulan = bukaKesimpulan("1200", "1500", "20.0", "17/12/2026");
        Realm realm = realm();
        assertEquals("300 km", teks(kesimpulan.getWindow().getDecorView(), R.id.teksview_jarakditempuh));
        assertEquals("15.0 km/liter", teks(kesimpulan.getWindow().getDecorView(), R.id.tekview_konsumsiliter));
        // The wait ends once the row's start odometer has moved to the end value 1500, which marks
        // the save as done.
        tungguPasti(() -> "1500".equals(kendaraanKe(realm, 0).getJarakawalkm()));

        RLMDbBbmFinal vespa = kendaraanKe(realm, 0);
        // After the save the end odometer and litres are reset to "0", ready for the next refuel,
        // while the consumption figure stays on the row.
        assertEquals("0", vespa.getJarakakhirkm());
        assertEquals("0", vespa.getBbmdiisi());
        assertEquals("15.0", vespa.getKonsumsiperliter());
        // The history gains one entry holding this refuel's values and the date passed in.
        List<DataPengisians> riwayat = new Parsers().parseJSONArrayFinal(vespa.getDatajson());
        assertEquals(1, riwayat.size());
        assertEquals("1200", riwayat.get(0).getJarakawalkm());
        assertEquals("1500", riwayat.get(0).getJarakakhirkm());
        assertEquals("20.0", riwayat.get(0).getBbmdiisi());
        assertEquals("15.0", riwayat.get(0).getKonsumsiperliter());
        assertEquals("300 km", riwayat.get(0).getJarakditempuh());
        assertEquals("17/12/2026", riwayat.get(0).getTanggalpengisian());

        // The summary is built again (as on rotation) from the reset row, which has 0 litres.
        buka(KesimpulanKonsumsiMasukData.class, kesimpulan.getIntent());
        vespa = kendaraanKe(realm, 0);
        // Rebuilding the summary must neither change the row nor add a second history entry.
        assertEquals("1500", vespa.getJarakawalkm());
        assertEquals("15.0", vespa.getKonsumsiperliter());
        assertEquals(1, new Parsers().parseJSONArrayFinal(vespa.getDatajson()).size());
        realm.close();
    }

    @Test
    public void pekerjaan8_riwayatUrutNamaDanMembukaRiwayatKendaraan() {
        RiwayatBBM kosong = buka(RiwayatBBM.class);
        // With no vehicles, the empty text shows and the delete and chart menu items are hidden.
        assertTrue(tampak(kosong.getWindow().getDecorView(), R.id.teks_belumtersedia));
        assertFalse(tampak(kosong.getWindow().getDecorView(), R.id.daftar_riwayat));
        assertFalse(menuTampak(kosong, R.id.action_hapus));
        assertFalse(menuTampak(kosong, R.id.action_grafiks));

        simpanKendaraan("Vespa", "1200", null);
        simpanKendaraan("Avanza", "500", RIWAYAT2);
        RiwayatBBM riwayat = buka(RiwayatBBM.class);
        ListView daftar = riwayat.findViewById(R.id.daftar_riwayat);
        assertEquals(2, daftar.getAdapter().getCount());
        View baris = baris(daftar, 0);
        // Rows are ordered by name, so Avanza comes first even though it was saved second, and its
        // total distance shows its start value 500.
        assertEquals("Avanza", teks(baris, R.id.teksview_namakendaraan));
        assertEquals("500", teks(baris, R.id.teksriwayat_totaljaraktempuh));
        assertTrue(menuTampak(riwayat, R.id.action_hapus));

        klikBaris(daftar, 0);
        // Tapping a row passes the vehicle's name and its history JSON unchanged to the
        // per-vehicle screen.
        Intent intent = shadowOf(riwayat).getNextStartedActivity();
        assertEquals(RiwayatBBMKendaraan.class.getName(), intent.getComponent().getClassName());
        assertEquals("Avanza", intent.getStringExtra("namakendaraan"));
        assertEquals(RIWAYAT2, intent.getStringExtra("datajson"));
    }

    @Test
    public void pekerjaan9_hapusYangDicentangLaluHapusSemua() {
        simpanKendaraan("Vespa", "1200", null);
        simpanKendaraan("Avanza", "500", null);
        simpanKendaraan("Jazz", "700", null);
        RiwayatBBM riwayat = buka(RiwayatBBM.class);
        menu(riwayat, R.id.action_hapus);
        pilihKonteks(riwayat, 332);
        ListView daftar = riwayat.findViewById(R.id.daftar_riwayat);
        // Sorted by name, the rows are Avanza, Jazz and Vespa, so row 1 is Jazz; its check box
        // shows once tick mode is on.
        CheckBox centang = baris(daftar, 1).findViewById(R.id.centang_hapusatu);
        assertTrue(centang.isShown());
        centang.performClick();
        assertTrue(menu(riwayat, R.id.action_hapuscentang));
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        Realm realm = realm();
        // The Realm stays open across the deletes so later queries see the activity's changes;
        // only Jazz is gone.
        tungguPasti(() -> realm.where(RLMDbBbmFinal.class).findAll().size() == 2);
        assertEquals("Avanza", kendaraanKe(realm, 0).getNamakendaraan());
        assertEquals("Vespa", kendaraanKe(realm, 1).getNamakendaraan());
        // A short pause comes before the toast is read, and the assertion expects the
        // delete-selected message.
        tunggu(() -> false, 100);
        assertEquals(teksString(R.string.toasthapuspilih), toast());

        menu(riwayat, R.id.action_hapus);
        // The context item with id 333 asks before deleting every vehicle. The negative button
        // keeps both rows; the positive one removes them all and brings back the empty text.
        pilihKonteks(riwayat, 333);
        tombolDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, realm.where(RLMDbBbmFinal.class).findAll().size());
        menu(riwayat, R.id.action_hapus);
        pilihKonteks(riwayat, 333);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, realm.where(RLMDbBbmFinal.class).findAll().size());
        assertTrue(tampak(riwayat.getWindow().getDecorView(), R.id.teks_belumtersedia));
        realm.close();
    }

    @Test
    public void pekerjaan10_riwayatSatuKendaraanDariJSON() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiwayatBBMKendaraan.class);
        intent.putExtra("namakendaraan", "Avanza");
        intent.putExtra("datajson", RIWAYAT2);
        RiwayatBBMKendaraan riwayat = buka(RiwayatBBMKendaraan.class, intent);
        ListView daftar = riwayat.findViewById(R.id.daftar_riwayat);
        tungguPasti(() -> daftar.getAdapter() != null);
        assertEquals(2, daftar.getAdapter().getCount());
        View baris = baris(daftar, 1);
        // Row 1 is labelled as refuel 2, with that refuel's litres; its consumption and end
        // odometer come from the second entry of RIWAYAT2.
        assertEquals("Pengisian 2 (30.0 liter)", teks(baris, R.id.teksview_bbmdiisi));
        assertEquals("12.0", teks(baris, R.id.teksriwayat_konsumsiliter));
        assertEquals("1660 km", teks(baris, R.id.teksriwayat_jarakakhir));
        assertTrue(menuTampak(riwayat, R.id.action_printcsv));
        klikBaris(daftar, 1);
        // Tapping a row shows that refuel's date as a toast.
        assertEquals("Tanggal pengisian 09/02/2026", toast());

        intent.putExtra("datajson", "{\"data\":[]}");
        RiwayatBBMKendaraan kosong = buka(RiwayatBBMKendaraan.class, intent);
        // An empty data array leaves the list with no adapter and hides the CSV item.
        assertEquals(null, ((ListView) kosong.findViewById(R.id.daftar_riwayat)).getAdapter());
        assertFalse(menuTampak(kosong, R.id.action_printcsv));
    }

    /**
     * Three prices served by the local server, one fewer than the four bundled ones, so the
     * refresh shows in the row count.
     */
    private static final String HARGA_SERVER = "{\"data\":[{\"jenisbbm\":\"Pertalite\",\"hargabbm\":\"Rp 10.000\"},"
            + "{\"jenisbbm\":\"Pertamax\",\"hargabbm\":\"Rp 12.500\"},{\"jenisbbm\":\"Solar\",\"hargabbm\":\"Rp 6.800\"}]}";

    @Test
    public void pekerjaan11_eksporCSVSetelahIzin() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RiwayatBBMKendaraan riwayat = bukaRiwayatAvanza();
        menu(riwayat, R.id.action_printcsv);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        // The first press asks for the write permission. Granting it through request code 98 is
        // followed by another positive dialog button before the file is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(riwayat).getLastRequestedPermission().requestedPermissions[0]);
        riwayat.onRequestPermissionsResult(98, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        tunggu(() -> false, 50);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);

        File folder = new File(Environment.getExternalStorageDirectory(), "KonsumsiBBM");
        // Exactly one file must appear in KonsumsiBBM at the external root while a dialog is
        // showing.
        tungguPasti(() -> dialog().isShowing() && folder.list() != null && folder.list().length == 1);
        String nama = folder.list()[0];
        assertTrue(nama, nama.matches("KONSUMSIBBM_Avanza_\\d+\\.csv"));
        // All non-digits are stripped to read the millisecond time in the name, which works
        // because "Avanza" has no digits. That time must be within 5000 ms of now.
        long waktu = Long.parseLong(nama.replaceAll("\\D", ""));
        assertTrue(nama, Math.abs(System.currentTimeMillis() - waktu) < 5000);
        List<String> baris = Files.readAllLines(new File(folder, nama).toPath());
        // The file holds a header plus one CSV line per refuel, with fields in stored order and
        // units kept as text.
        assertEquals(List.of("Jarak Awal,Jarak Akhir,BBM Diisi,Konsumsi BBM per Liter,Jarak Tempuh,Tanggal Pengisian BBM",
                "1000,1300,30.0,10.0,300 km,01/02/2026", "1300,1660,30.0,12.0,360 km,09/02/2026"), baris);

        Intent bukaFolder = new Intent(Intent.ACTION_VIEW);
        bukaFolder.setDataAndType(Uri.parse(folder.getAbsolutePath()), "resource/folder");
        ResolveInfo pengelolaFile = new ResolveInfo();
        pengelolaFile.activityInfo = new ActivityInfo();
        pengelolaFile.activityInfo.packageName = "pengelola.file";
        pengelolaFile.activityInfo.name = "Pengelola";
        // Registers an app that can open the folder Intent. The next dialog button must then start
        // a chooser that wraps an Intent with the folder path.
        shadowOf(riwayat.getPackageManager()).addResolveInfoForIntent(bukaFolder, pengelolaFile);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        Intent pemilih = shadowOf(riwayat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pemilih.getAction());
        assertEquals(bukaFolder.getData(), ((Intent) pemilih.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    private RiwayatBBMKendaraan bukaRiwayatAvanza() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiwayatBBMKendaraan.class);
        intent.putExtra("namakendaraan", "Avanza");
        intent.putExtra("datajson", RIWAYAT2);
        RiwayatBBMKendaraan riwayat = buka(RiwayatBBMKendaraan.class, intent);
        // Returns only once the CSV item is visible, that is, after the history has loaded.
        tungguPasti(() -> menuTampak(riwayat, R.id.action_printcsv));
        return riwayat;
    }

    @Test
    public void pekerjaan12_grafikKonsumsiGantiKendaraanZoomBantuan() {
        simpanKendaraan("Avanza", "1660", RIWAYAT2);
        // Vespa's single entry carries only consumption and distance, which is what the chart
        // reads.
        simpanKendaraan("Vespa", "1200", "{\"data\":[{\"konsumsiperliter\":\"20.0\",\"jarakditempuh\":\"100 km\"}]}");
        RiwayatBBM riwayat = buka(RiwayatBBM.class);
        menu(riwayat, R.id.action_grafiks);
        GrafikBBMAllKendaraan grafik = (GrafikBBMAllKendaraan) ikuti(riwayat);
        View layar = grafik.getWindow().getDecorView();
        tungguPasti(() -> teks(layar, R.id.teksview_ratakonsumsibbm).length() > 0);
        ColumnChartView kolom = grafik.findViewById(R.id.chartkolom);
        assertEquals(2, kolom.getColumnChartData().getColumns().size());
        // Two Avanza refuels give two columns, the second valued 12.0. The average is (10.0 +
        // 12.0) / 2 = 11.0, and the last distance is 360 km.
        assertEquals(12.0f, kolom.getColumnChartData().getColumns().get(1).getValues().get(0).getValue(), 0f);
        assertEquals("11.0 km/liter", teks(layar, R.id.teksview_ratakonsumsibbm));
        assertEquals("360 km", teks(layar, R.id.teksview_jaraktempuhterakhir));
        assertEquals("Avanza", grafik.getSupportActionBar().getSubtitle());

        menu(grafik, R.id.action_gantikendaraangrafs);
        // Row 1 of the picker switches to Vespa, giving an average of 20.0 and a last distance of
        // 100 km from its one entry.
        klikBaris((ListView) dialog().findViewById(R.id.listnamakendaraan), 1);
        tungguPasti(() -> "20.0 km/liter".equals(teks(layar, R.id.teksview_ratakonsumsibbm)));
        assertEquals("100 km", teks(layar, R.id.teksview_jaraktempuhterakhir));

        menu(grafik, R.id.action_skalagrafik);
        pilihKonteks(grafik, 441);
        // The item with id 441 zooms to 2 and the one with id 442 goes back to 1. A second 442
        // stays at 1 rather than going lower.
        assertEquals(2f, kolom.getZoomLevel(), 0.01f);
        menu(grafik, R.id.action_skalagrafik);
        pilihKonteks(grafik, 442);
        assertEquals(1f, kolom.getZoomLevel(), 0.01f);
        menu(grafik, R.id.action_skalagrafik);
        pilihKonteks(grafik, 442);
        assertEquals(1f, kolom.getZoomLevel(), 0.01f);

        // A vehicle with no refuels yet shows its own empty figures, not the previous vehicle's.
        simpanKendaraan("Zebra", "50", null);
        menu(grafik, R.id.action_gantikendaraangrafs);
        klikBaris((ListView) dialog().findViewById(R.id.listnamakendaraan), 2);
        tungguPasti(() -> "Zebra".equals(grafik.getSupportActionBar().getSubtitle()));
        // Zebra has no entries, so the chart has no columns, the average is 0.0 and the last
        // distance is empty.
        assertEquals(0, kolom.getColumnChartData().getColumns().size());
        assertEquals("0.0 km/liter", teks(layar, R.id.teksview_ratakonsumsibbm));
        assertEquals("", teks(layar, R.id.teksview_jaraktempuhterakhir));

        menu(grafik, R.id.action_bantuangrafiks);
        ListView bantuan = dialog().findViewById(R.id.listbantuan);
        String[] baris = grafik.getResources().getStringArray(R.array.arraybantuan);
        // The help dialog lists the arraybantuan strings in order, one row each.
        assertEquals(baris.length, bantuan.getAdapter().getCount());
        assertEquals(baris[0], teks(baris(bantuan, 0), R.id.teks_bantuangrafik));
    }

    @Test
    public void pekerjaan13_daftarHargaDiperbaruiDariServer() throws Exception {
        File daftar = File.createTempFile("harga", ".json");
        Files.write(daftar.toPath(), HARGA_SERVER.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server pick a free port, and its address reaches the app through the
        // konsumsibbm.alamatserver property.
        ServerHargaBBM server = new ServerHargaBBM(daftar, 0);
        System.setProperty("konsumsibbm.alamatserver", server.getAlamat());
        try {
            MenuUtama menu = (MenuUtama) luncurkanKeMenuUtama();
            tunggu(() -> false, 300);
            klik(menu, R.id.tombolselengkapnya);
            HargaBBMDetils harga = (HargaBBMDetils) ikuti(menu);
            ListView list = harga.findViewById(R.id.list_hargabbm);
            // Before any refresh the list shows the four bundled prices.
            tungguPasti(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

            klik(harga, R.id.tombolsegarkan);
            // After the refresh the three server prices replace them, in server order.
            tungguPasti(() -> list.getAdapter().getCount() == 3);
            assertEquals("Pertalite", teks(baris(list, 0), R.id.namabbm));
            assertEquals("Rp 10.000", teks(baris(list, 0), R.id.hargabbm));

            MenuUtama lagi = buka(MenuUtama.class);
            // A newly opened main menu shows the refreshed prices too, so the refresh was stored
            // and not only displayed.
            tungguPasti(() -> "Solar".equals(teks(lagi.getWindow().getDecorView(), R.id.namabbm3)));
            assertEquals("Rp 12.500", teks(lagi.getWindow().getDecorView(), R.id.hargabbm2));

            // With no stored price row yet, a refresh stores the downloaded list.
            Realm realm = realm();
            realm.beginTransaction();
            realm.where(RLMDbHarga.class).findAll().clear();
            realm.commitTransaction();
            HargaBBMDetils kosong = buka(HargaBBMDetils.class);
            klik(kosong, R.id.tombolsegarkan);
            ListView daftarbaru = kosong.findViewById(R.id.list_hargabbm);
            tungguPasti(() -> daftarbaru.getAdapter() != null && daftarbaru.getAdapter().getCount() == 3);
            // Refreshing while the price table is empty creates exactly one row.
            assertEquals(1, realm.where(RLMDbHarga.class).findAll().size());
            realm.close();
        } finally {
            // The server is created before the try block, so finally can stop it without a null
            // check.
            server.stop();
            System.clearProperty("konsumsibbm.alamatserver");
        }
    }

    @Test
    public void pekerjaan14_formulirKoreksiDiBrowser() {
        HargaBBMDetils harga = buka(HargaBBMDetils.class);
        klik(harga, R.id.tombolkoreksi);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        HalBrowsers browser = (HalBrowsers) ikuti(harga);
        // The looper is advanced 800 ms before the WebView's last loaded address is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        WebView web = browser.findViewById(R.id.webviews);
        String alamat = "https://docs.google.com/forms/d/YOUR_FORM_ID/viewform";
        assertEquals(alamat, shadowOf(web).getLastLoadedUrl());

        assertTrue(menu(browser, R.id.action_versibrowser));
        // The browser menu item hands the same address to an outside app through ACTION_VIEW.
        Intent luar = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, luar.getAction());
        assertEquals(alamat, luar.getDataString());

        // A load error reported to the WebView's client must show the browse-failure toast.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "gagal", alamat);
        assertEquals(teksString(R.string.toastgagalbrowse), toast());
    }

    @Test
    public void pekerjaan15_tentangAplikasiDitutupDenganNaik() {
        MenuUtama menu = (MenuUtama) luncurkanKeMenuUtama();
        menu(menu, R.id.action_settings);
        TentangAplikasi tentang = (TentangAplikasi) ikuti(menu);
        assertEquals(teksString(R.string.judultentangapp), tentang.getSupportActionBar().getTitle());
        // Navigating up must finish the about screen.
        naik(tentang);
        assertTrue(tentang.isFinishing());
    }
}

/*
 * JUnit tests, built on the UjiDasar base, that give the app's screens and its Parsers helper
 * wrong, empty, corrupt or missing input and check what follows. Rejected entries must leave the
 * Realm unchanged, rounding must go up, and broken JSON must yield null or empty results. A failed
 * export or price refresh must only show a message, and a denied permission or absent network must
 * keep the old data. Each test sets up its own Realm rows or Intent extras, drives the screen
 * through the base helpers, and asserts on views, toasts, dialogs and stored rows. Tests that set
 * the server address property clear it in a finally block.
 */
package ixdalor.konsumsibbm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import ixdalor.konsumsibbm.aktivitas.HargaBBMDetils;
import ixdalor.konsumsibbm.aktivitas.MasukData;
import ixdalor.konsumsibbm.aktivitas.MenuUtama;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBM;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBMKendaraan;
import ixdalor.konsumsibbm.aktivitas.TambahKendaraanBaru;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.database.RLMDbHarga;
import ixdalor.konsumsibbm.loadings.HalamanUtamaDataAwal;
import ixdalor.konsumsibbm.modeljson.DataPengisians;
import ixdalor.konsumsibbm.utilans.Parsers;
import serverhargabbm.ServerHargaBBM;

/** The rules, branches and error paths that the jobs rest on. */
public class AturanTest extends UjiDasar {

    /**
     * Each row holds a vehicle name, an odometer entry and the name of the message expected for
     * it. The first row is a refused name; the other three pair a valid name with an empty, a
     * negative and a non-numeric distance.
     */
    private static final String[][] ISIAN_SALAH = {
            {"Bus", "100", "toastgagalnama"}, {"Vespa", "", "toastgagalsimpandb"},
            {"Vespa", "-5", "toastgagalsimpandb"}, {"Vespa", "12a", "toastgagalsimpandb"}};

    /**
     * The count is read into an int before the Realm is closed, so callers get a plain number
     * rather than results tied to a closed instance.
     */
    private static int jumlahKendaraan() {
        Realm realm = realm();
        int n = realm.where(RLMDbBbmFinal.class).findAll().size();
        realm.close();
        return n;
    }

    private static void cekIsianKendaraanDitolak(Activity layar) {
        cekDitolak(layar, R.id.edit_namakendaraan, R.id.edit_jaraktempihawal, R.id.tombol_simpanisiawal, ISIAN_SALAH);
    }

    /**
     * Both entry screens must refuse the same four rows. First the intro page is tried, after its
     * next button, with no vehicle saved. Then the add-vehicle screen is tried with one vehicle
     * saved, and the count must stay at 1.
     */
    @Test
    public void kendaraanPertamaDanTambahanMenolakNamaPendekDanKmSalah() {
        HalamanUtamaDataAwal intro = buka(HalamanUtamaDataAwal.class);
        klik(intro, R.id.tombolberikut);
        cekIsianKendaraanDitolak(intro);
        assertEquals(0, jumlahKendaraan());

        simpanKendaraan("Vespa", "100", null);
        cekIsianKendaraanDitolak(buka(TambahKendaraanBaru.class));
        assertEquals(1, jumlahKendaraan());
    }

    @Test
    public void catatPengisianMenolakIsianKosongDanNol() {
        simpanKendaraan("Vespa", "1200", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasukData.class);
        intent.putExtra("_id", "0");
        MasukData masuk = buka(MasukData.class, intent);
        // The cases are an empty odometer, empty litres and zero litres, each expected to be
        // refused with its own message.
        String[][] kasus = {{"", "20", "toastgagaljumlahjarakisi"}, {"1500", "", "toastgagaljumlahvolumeisi"},
                {"1500", "0", "toastgagaljumlahvolumeisijarakdo"}};
        cekDitolak(masuk, R.id.edit_jaraktempuhisi, R.id.edit_volumepengisian, R.id.tombolsimpan, kasus);
        // The end odometer still reading "0" shows that none of the refused entries was written.
        Realm realm = realm();
        assertEquals("0", realm.where(RLMDbBbmFinal.class).findAll().first().getJarakakhirkm());
        realm.close();
    }

    @Test
    public void pemilihKendaraanTanpaKendaraanMenampilkanTeksKosong() {
        MenuUtama menu = buka(MenuUtama.class);
        klik(menu, R.id.tombolcatatdatabbm);
        // With no vehicle saved, the picker dialog shows the placeholder text and hides the list.
        View isiDialog = dialog().getWindow().getDecorView();
        assertTrue(tampak(isiDialog, R.id.teks_belumtersedia));
        assertFalse(tampak(isiDialog, R.id.listnamakendaraan));
    }

    @Test
    public void kesimpulanMengurangiYangBesarDenganYangKecilDanMembulatkanKeAtas() {
        // Worked numbers: 1300 - 1200 = 100 km, and 100 / 3.0 = 33.33…, which rounds up at one
        // decimal to 33.4 rather than down to 33.3. The stored start odometer then becomes the
        // second value, 1200, even though it is the smaller one.
        Activity kesimpulan = bukaKesimpulan("1300", "1200", "3.0", "0");
        Realm realm = realm();
        assertEquals("100 km", teks(kesimpulan.getWindow().getDecorView(), R.id.teksview_jarakditempuh));
        assertEquals("33.4 km/liter", teks(kesimpulan.getWindow().getDecorView(), R.id.tekview_konsumsiliter));
        tungguPasti(() -> "1200".equals(realm.where(RLMDbBbmFinal.class).findAll().first().getJarakawalkm()));
        realm.close();
    }

    @Test
    public void pembulatanNaikPadaJumlahDesimal() {
        Parsers parsers = new Parsers();
        // Worked cases: the int variant returns 12 for 12.341. The double variant rounds 12.341 up
        // to 12.35 and -1.231 to -1.24, away from zero. It leaves 10.3 at 10.3 when the value
        // already fits the given precision.
        assertEquals(12, parsers.pembulatanJarak("12.341", 2));
        assertEquals(12.35, parsers.pembulatanJarakDouble("12.341", 2), 0);
        assertEquals(-1.24, parsers.pembulatanJarakDouble("-1.231", 2), 0);
        assertEquals(10.3, parsers.pembulatanJarakDouble("10.3", 1), 0);
        // Text that is not a number must throw NumberFormatException; reaching fail() means it did
        // not.
        try {
            parsers.pembulatanJarak("abc", 1);
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void riwayatJSONDibuatDitambahDanTeksRusakDitolak() {
        Parsers parsers = new Parsers();
        // A new history is an empty data array. Each susunJSONArrayBaru call appends one entry
        // after the existing ones, and a null date is read back as an empty string.
        String awal = parsers.buatJSONDataAwal();
        assertEquals("{\"data\":[]}", awal);
        assertEquals(0, parsers.parseJSONArrayFinal(awal).size());

        String satu = parsers.susunJSONArrayBaru(awal, "1000", "1300", "30.0", "10.0", "300 km", "01/02/2026");
        String dua = parsers.susunJSONArrayBaru(satu, "1300", "1660", "30.0", "12.0", "360 km", null);
        List<DataPengisians> riwayat = parsers.parseJSONArrayFinal(dua);
        assertEquals(2, riwayat.size());
        assertEquals("1000", riwayat.get(0).getJarakawalkm());
        assertEquals("12.0", riwayat.get(1).getKonsumsiperliter());
        assertEquals("", riwayat.get(1).getTanggalpengisian());

        // Failure results differ by method. Building on non-JSON gives "", parsing empty or
        // cut-off text gives null, and a bare array gives null as a price list. The asset read
        // under this name gives "".
        assertEquals("", parsers.susunJSONArrayBaru("bukan json", "1", "2", "3", "4", "5", "6"));
        assertNull(parsers.parseJSONArrayFinal(""));
        assertNull(parsers.parseJSONArrayFinal("{\"data\":"));
        assertNull(parsers.parseDataHargaBBM("[]"));
        assertEquals("", new Parsers().ambilJsonAsets("jsonhargabbms.json"));
    }

    @Test
    public void riwayatKendaraanDenganJSONRusakMenyembunyikanDaftar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiwayatBBMKendaraan.class);
        intent.putExtra("namakendaraan", "Vespa");
        intent.putExtra("datajson", "rusak");
        RiwayatBBMKendaraan riwayat = buka(RiwayatBBMKendaraan.class, intent);
        // Corrupt history JSON must end with the placeholder shown, the list hidden and the CSV
        // menu item absent.
        tungguPasti(() -> tampak(riwayat.getWindow().getDecorView(), R.id.teks_belumtersedia)
                && !tampak(riwayat.getWindow().getDecorView(), R.id.daftar_riwayat));
        assertFalse(menuTampak(riwayat, R.id.action_printcsv));
    }

    /**
     * Waits for the CSV item, so callers act only after the one-entry history has loaded.
     */
    private static RiwayatBBMKendaraan bukaRiwayatSatuPengisian() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiwayatBBMKendaraan.class);
        intent.putExtra("namakendaraan", "Vespa");
        intent.putExtra("datajson", "{\"data\":[{\"jarakawalkm\":\"0\",\"jarakakhirkm\":\"100\",\"bbmdiisi\":\"5.0\","
                + "\"konsumsiperliter\":\"20.0\",\"jarakditempuh\":\"100 km\",\"tanggalpengisian\":\"01/02/2026\"}]}");
        RiwayatBBMKendaraan riwayat = buka(RiwayatBBMKendaraan.class, intent);
        tungguPasti(() -> menuTampak(riwayat, R.id.action_printcsv));
        return riwayat;
    }

    @Test
    public void eksporTanpaIzinHanyaMemberiPesan() {
        RiwayatBBMKendaraan riwayat = bukaRiwayatSatuPengisian();
        menu(riwayat, R.id.action_printcsv);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        // Request code 98 is fed in directly with both storage permissions denied, as the system
        // would report a refusal.
        riwayat.onRequestPermissionsResult(98, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        tunggu(() -> false, 50);
        assertEquals(teksString(R.string.ijinlokasi_judulisi), toast());
        assertFalse(dialog().isShowing());
        // getDir creates the private folder if needed, so list() is not null here and an empty
        // listing shows no file was written.
        assertTrue(riwayat.getDir("KonsumsiBBM", Context.MODE_PRIVATE).list().length == 0);
    }

    @Test
    public void eksporTanpaKartuMemoriKeFolderAplikasiDanGagalTulisDiberitahu() throws Exception {
        // With external storage reported removed and the write permission already granted, the
        // export goes to the app's private KonsumsiBBM folder. The file holds a header line plus
        // the single entry, 2 lines.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RiwayatBBMKendaraan riwayat = bukaRiwayatSatuPengisian();
        menu(riwayat, R.id.action_printcsv);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        File folder = riwayat.getDir("KonsumsiBBM", Context.MODE_PRIVATE);
        tungguPasti(() -> folder.list().length == 1);
        assertEquals(2, Files.readAllLines(folder.listFiles()[0].toPath()).size());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file named KonsumsiBBM at the external root occupies the path where the export
        // folder would go, so the next export must fail and say so.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "KonsumsiBBM").createNewFile());
        menu(riwayat, R.id.action_printcsv);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        tungguPasti(() -> "Gagal membuat data csv".equals(toast()));
    }

    @Test
    public void menuUtamaMenulisGagalBacaUntukHargaRusakAtauKurangDariTiga() {
        // Two bad stored price texts: one that is not JSON at all, and valid JSON with a single
        // entry, fewer than the three price slots.
        String[] daftar = {"bukan json", "{\"data\":[{\"jenisbbm\":\"Solar\",\"hargabbm\":\"Rp 5.150\"}]}"};
        for (String json : daftar) {
            Realm realm = realm();
            realm.beginTransaction();
            // Old price rows are cleared first so the menu reads only the row written here.
            realm.where(RLMDbHarga.class).findAll().clear();
            RLMDbHarga harga = new RLMDbHarga();
            harga.setJsonhargabbm(json);
            realm.copyToRealm(harga);
            realm.commitTransaction();
            realm.close();
            MenuUtama menu = buka(MenuUtama.class);
            tungguPasti(() -> teks(menu.getWindow().getDecorView(), R.id.hargabbm3).length() > 0);
            for (int id : new int[]{R.id.hargabbm1, R.id.hargabbm2, R.id.hargabbm3}) {
                // The stored text is passed as the assertion message, so a failure names the input
                // that caused it.
                assertEquals(json, teksString(R.string.teksgagalparses), teks(menu.getWindow().getDecorView(), id));
            }
        }
    }

    /**
     * Adds one Solar price row without clearing existing ones, then waits for the list adapter
     * before returning.
     */
    private static HargaBBMDetils bukaDaftarHarga() {
        Realm realm = realm();
        realm.beginTransaction();
        RLMDbHarga harga = new RLMDbHarga();
        harga.setJsonhargabbm("{\"data\":[{\"jenisbbm\":\"Solar\",\"hargabbm\":\"Rp 5.150\"}]}");
        realm.copyToRealm(harga);
        realm.commitTransaction();
        realm.close();
        HargaBBMDetils detil = buka(HargaBBMDetils.class);
        tungguPasti(() -> ((ListView) detil.findViewById(R.id.list_hargabbm)).getAdapter() != null);
        return detil;
    }

    private static void cekDaftarLama(HargaBBMDetils detil) {
        ListView list = detil.findViewById(R.id.list_hargabbm);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Solar", teks(baris(list, 0), R.id.namabbm));
    }

    @Test
    public void segarkanHargaGagalMemberiPesanDanMenyimpanDaftarLama() throws Exception {
        int port;
        // Port 0 asks the system for a free port. Closing the socket straight away leaves nothing
        // listening there, so the first refresh meets a refused connection.
        try (ServerSocket kosong = new ServerSocket(0)) {
            port = kosong.getLocalPort();
        }
        System.setProperty("konsumsibbm.alamatserver", "http://127.0.0.1:" + port);
        // createTempFile makes an empty file, so the second server answers with an empty list.
        File jawabanKosong = File.createTempFile("harga", ".json");
        ServerHargaBBM server = null;
        try {
            HargaBBMDetils detil = bukaDaftarHarga();
            klik(detil, R.id.tombolsegarkan);
            tungguPasti(() -> teksString(R.string.teksgagalinternetdata).equals(toast()));
            cekDaftarLama(detil);

            server = new ServerHargaBBM(jawabanKosong, 0);
            System.setProperty("konsumsibbm.alamatserver", server.getAlamat());
            HargaBBMDetils lagi = buka(HargaBBMDetils.class);
            tungguPasti(() -> ((ListView) lagi.findViewById(R.id.list_hargabbm)).getAdapter() != null);
            // Clears the earlier toast so the wait below can only pass on a new one.
            ShadowToast.reset();
            klik(lagi, R.id.tombolsegarkan);
            tungguPasti(() -> teksString(R.string.teksgagalinternetdata).equals(toast()));
            cekDaftarLama(lagi);
        } finally {
            if (server != null) {
                server.stop();
            }
            System.clearProperty("konsumsibbm.alamatserver");
        }
    }

    @Test
    public void tanpaKoneksiSegarkanDanKoreksiDitolak() {
        HargaBBMDetils detil = bukaDaftarHarga();
        ConnectivityManager koneksi = (ConnectivityManager) detil.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what CekInternet reads as no connection.
        shadowOf(koneksi).setActiveNetworkInfo(null);
        klik(detil, R.id.tombolsegarkan);
        assertEquals(teksString(R.string.teksgagalinternet), toast());
        cekDaftarLama(detil);

        klik(detil, R.id.tombolkoreksi);
        tombolDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(teksString(R.string.teksgagalinternet), toast());
        // No activity may start when the correction is refused for lack of a network.
        assertNull(shadowOf(detil).getNextStartedActivity());
    }

    @Test
    public void batalHapusYangDicentangTidakMenghapusApaPun() {
        simpanKendaraan("Vespa", "1200", null);
        simpanKendaraan("Avanza", "500", null);
        RiwayatBBM riwayat = buka(RiwayatBBM.class);
        menu(riwayat, R.id.action_hapus);
        // After the context item with id 332 the rows carry check boxes, which the next line
        // ticks.
        pilihKonteks(riwayat, 332);
        ListView daftar = riwayat.findViewById(R.id.daftar_riwayat);
        baris(daftar, 0).findViewById(R.id.centang_hapusatu).performClick();
        menu(riwayat, R.id.action_hapuscentang);
        // Cancelling the confirm dialog and then leaving tick mode must keep both vehicles, hide
        // the boxes and bring back the delete menu.
        tombolDialog(DialogInterface.BUTTON_NEGATIVE);
        menu(riwayat, R.id.action_hapusbatalcentang);
        assertEquals(2, jumlahKendaraan());
        assertFalse(baris(daftar, 0).findViewById(R.id.centang_hapusatu).isShown());
        assertTrue(menuTampak(riwayat, R.id.action_hapus));
    }
}

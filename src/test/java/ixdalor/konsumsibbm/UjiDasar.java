/*
 * Gives the Robolectric tests one shared set of helpers for driving the app's screens and its
 * stored data. Screens are opened through Robolectric, and their views are found by id to click,
 * fill or read. The latest dialog, toast and started intent are reached through Robolectric's
 * shadows. Most UI helpers end with tunggu(() -> false, ms), which never returns early, so it runs
 * the main looper for that whole time and lets posted work finish. The database helpers open Realm
 * with the app's own configuration and write vehicle rows directly, so a test can start from
 * stored data; bukaKesimpulan builds on simpanKendaraan.
 */
package ixdalor.konsumsibbm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import ixdalor.konsumsibbm.aktivitas.KesimpulanKonsumsiMasukData;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.database.RLMDbJalanPertama;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;

/** What the tests share: running the app's threads, reading its screens and its database. */
@RunWith(RobolectricTestRunner.class)
public abstract class UjiDasar {

    /** Runs the main looper until the condition holds or the time (ms) is up. */
    public static boolean tunggu(BooleanSupplier kondisi, long batasMs) {
        // The deadline is fixed once. Each round idles the looper and then checks the condition
        // before the deadline, so even batasMs 0 gives one idle and one check, and a condition
        // that is already true returns at once.
        long akhir = System.currentTimeMillis() + batasMs;
        while (true) {
            // idle() runs the tasks that are already due on the paused main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (kondisi.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > akhir) {
                return false;
            }
            try {
                // The 10 ms sleep lets background threads move on and post to the looper, so a
                // condition that stays false runs about batasMs / 10 rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Turns a false result after 10 000 ms into a test failure instead of a value the caller could
     * ignore.
     */
    static void tungguPasti(BooleanSupplier kondisi) {
        if (!tunggu(kondisi, 10000)) {
            throw new AssertionError("waited 10 s in vain");
        }
    }

    static <T extends Activity> T buka(Class<T> kelas, Intent intent) {
        // setup() drives the activity through create, start and resume, and the 200 ms idle lets
        // work posted at startup run before the test looks at the screen.
        T aktivitas = Robolectric.buildActivity(kelas, intent).setup().get();
        tunggu(() -> false, 200);
        return aktivitas;
    }

    static <T extends Activity> T buka(Class<T> kelas) {
        return buka(kelas, new Intent(RuntimeEnvironment.getApplication(), kelas));
    }

    /** Opens the screen that the activity started last, with the intent it sent. */
    static Activity ikuti(Activity dari) {
        // getNextStartedActivity removes the intent it returns, so calling this, or kelasBerikut,
        // a second time sees the next started screen or nothing.
        Intent intent = shadowOf(dari).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            // Needs an explicit intent, because the class to open is read from the intent's
            // component.
            return buka(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String kelasBerikut(Activity dari) {
        Intent intent = shadowOf(dari).getNextStartedActivity();
        // Gives null when no screen was started, and consumes the intent like ikuti does.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void klik(Activity aktivitas, int id) {
        aktivitas.findViewById(id).performClick();
        tunggu(() -> false, 50);
    }

    /**
     * Only sets the text and does not idle, so listeners posted by the change run at the next
     * wait.
     */
    static void isi(Activity aktivitas, int id, String teks) {
        ((TextView) aktivitas.findViewById(id)).setText(teks);
    }

    static String teks(View akar, int id) {
        return ((TextView) akar.findViewById(id)).getText().toString();
    }

    static boolean tampak(View akar, int id) {
        return akar.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Picks an item of the screen's options menu, as shown in its toolbar. */
    static boolean menu(Activity aktivitas, int id) {
        tunggu(() -> false, 50);
        // The menu is taken from the view with id toolbar, so the screen must have one.
        // performIdentifierAction returns false when no item has the id.
        boolean ada = ((Toolbar) aktivitas.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        tunggu(() -> false, 50);
        return ada;
    }

    static boolean menuTampak(Activity aktivitas, int id) {
        tunggu(() -> false, 50);
        // The item must exist in the menu, since findItem gives null otherwise.
        return ((Toolbar) aktivitas.findViewById(R.id.toolbar)).getMenu().findItem(id).isVisible();
    }

    /** Picks an item of the context menu that the screen has just opened. */
    static void pilihKonteks(Activity aktivitas, int id) {
        // Context menus come up as a framework AlertDialog, not the support one that tombolDialog
        // casts to, and each adapter entry is a MenuItem.
        android.app.AlertDialog menu = (android.app.AlertDialog) dialog();
        ListAdapter isi = menu.getListView().getAdapter();
        for (int i = 0; i < isi.getCount(); i++) {
            if (((MenuItem) isi.getItem(i)).getItemId() == id) {
                shadowOf(menu).clickOnItem(i);
                tunggu(() -> false, 50);
                return;
            }
        }
        // Reached only when no entry of the latest dialog has the id.
        throw new AssertionError("no context menu item " + id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tombolDialog(int tombol) {
        ((AlertDialog) dialog()).getButton(tombol).performClick();
        tunggu(() -> false, 50);
    }

    /** The row that the list shows at a position. */
    static View baris(ListView daftar, int posisi) {
        // Under Robolectric a list has no size until it is measured and laid out, so this forces a
        // 480 x 2000 px layout that creates its rows. The child index is the position minus the
        // first visible one: position 3 with first visible 0 gives child 3. A row that falls below
        // 2000 px gives null.
        daftar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        daftar.layout(0, 0, 480, 2000);
        return daftar.getChildAt(posisi - daftar.getFirstVisiblePosition());
    }

    static void klikBaris(ListView daftar, int posisi) {
        // Passes the row view, its position and the adapter's id, as a real tap on the row would.
        daftar.performItemClick(baris(daftar, posisi), posisi, daftar.getAdapter().getItemId(posisi));
        tunggu(() -> false, 50);
    }

    /** Presses the toolbar's up button. */
    static void naik(Activity aktivitas) {
        Toolbar toolbar = aktivitas.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which is where the up button sits; the
        // loop does not stop at the first one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        tunggu(() -> false, 50);
    }

    /** Fills two fields with each case, presses the button and expects the case's toast. */
    static void cekDitolak(Activity layar, int isian1, int isian2, int tombol, String[][] kasus) {
        for (String[] isian : kasus) {
            isi(layar, isian1, isian[0]);
            isi(layar, isian2, isian[1]);
            klik(layar, tombol);
            // The third entry of each case is a string resource name, looked up at run time. Using
            // the case array as the assertion message shows which case failed, and isFinishing
            // stays false because a rejected input must keep the screen open.
            int pesan = layar.getResources().getIdentifier(isian[2], "string", layar.getPackageName());
            assertEquals(Arrays.toString(isian), teksString(pesan), toast());
            assertFalse(layar.isFinishing());
        }
    }

    /** Opens the summary of the only vehicle after a refuel up to kmakhir with the given litres. */
    static Activity bukaKesimpulan(String kmawal, String kmakhir, String liter, String tanggal) {
        // Assumes no other vehicle is stored, because the row changed next is simply the first one
        // the query returns.
        simpanKendaraan("Vespa", kmawal, null);
        Realm realm = realm();
        realm.beginTransaction();
        RLMDbBbmFinal kendaraan = realm.where(RLMDbBbmFinal.class).findAll().first();
        kendaraan.setJarakakhirkm(kmakhir);
        kendaraan.setBbmdiisi(liter);
        kendaraan.setTanggalpengisian(tanggal);
        realm.commitTransaction();
        realm.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KesimpulanKonsumsiMasukData.class);
        // The id goes in as a String extra, not an int.
        intent.putExtra("_id", "0");
        return buka(KesimpulanKonsumsiMasukData.class, intent);
    }

    static String toast() {
        // Gives null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static String teksString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Realm realm() {
        // Each call opens a new instance, which the caller must close.
        return Realm.getInstance(RealmConfigs.getRealmConfigs(RuntimeEnvironment.getApplication()));
    }

    /** Stores a vehicle as a new one is stored: its start km and an empty history. */
    static void simpanKendaraan(String nama, String kmawal, String datajson) {
        // The row is built unmanaged and needs no transaction until copyToRealm. Every numeric
        // field starts as the string "0".
        Realm realm = realm();
        RLMDbBbmFinal kendaraan = new RLMDbBbmFinal();
        kendaraan.setNamakendaraan(nama);
        kendaraan.setJarakawalkm(kmawal);
        kendaraan.setJarakakhirkm("0");
        kendaraan.setBbmdiisi("0");
        kendaraan.setKonsumsiperliter("0");
        kendaraan.setTanggalpengisian("0");
        kendaraan.setJarakditempuh("0");
        kendaraan.setDatajson(datajson == null ? new Parsers().buatJSONDataAwal() : datajson);
        kendaraan.setIsStatus("false");
        RLMDbJalanPertama jalan = new RLMDbJalanPertama();
        jalan.setStatusjalanpertama("sudahdijalankanpertama");
        realm.beginTransaction();
        realm.copyToRealm(kendaraan);
        // The first-run marker is added only when none is stored, so calling this for several
        // vehicles keeps one marker row.
        if (realm.where(RLMDbJalanPertama.class).findAll().size() == 0) {
            realm.copyToRealm(jalan);
        }
        realm.commitTransaction();
        realm.close();
    }
}

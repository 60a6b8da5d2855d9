/*
 * Starts the launcher activity that the package manager resolves for the app and lets its delayed
 * start run. It then builds the activity that start opens and saves a picture of that screen
 * before asserting it is the intro page.
 */
package ixdalor.konsumsibbm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;



import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ixdalor.konsumsibbm.loadings.HalamanUtamaDataAwal;

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, its 1 s delay,
 * then the screen it opens, saved as target/layar-mulai.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JalankanAplikasiTest {

    @Test
    public void peluncurMembukaLayarBerikutnya() throws Exception {
        Intent peluncur = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ixdalor.konsumsibbm");
        // The class comes from the manifest's launcher entry rather than a fixed name, so the test
        // follows whichever activity is declared there.
        Class<? extends Activity> kelas = Class.forName(peluncur.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(kelas, peluncur).setup().get();
        UjiDasar.tunggu(() -> false, 300);
        // Advancing the main looper by 1000 ms lets the splash screen's delayed start fire before
        // the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent berikut = shadowOf(splash).getNextStartedActivity();
        ActivityController<? extends Activity> layar = Robolectric.buildActivity(
                Class.forName(berikut.getComponent().getClassName()).asSubclass(Activity.class), berikut).setup();
        UjiDasar.tunggu(() -> false, 300);
        View dekor = layar.get().getWindow().getDecorView();
        // The bitmap is as large as the laid-out decor view, and in NATIVE graphics mode drawing
        // into it produces real pixels.
        Bitmap gambar = Bitmap.createBitmap(dekor.getWidth(), dekor.getHeight(), Bitmap.Config.ARGB_8888);
        dekor.draw(new Canvas(gambar));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream keluar = new FileOutputStream(new File("target/layar-mulai.png"))) {
            gambar.compress(Bitmap.CompressFormat.PNG, 100, keluar);
        }
        System.out.println("Layar yang terbuka: " + layar.get().getClass().getName());
        // The assertion comes after the image is written, so the picture is kept even when the
        // wrong screen opens.
        assertEquals(HalamanUtamaDataAwal.class, layar.get().getClass());
    }
}

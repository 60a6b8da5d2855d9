/*
 * Two static helpers for activities. One clears a private ViewConfiguration flag through
 * reflection; the other hides the soft keyboard for a given view's window.
 */
package ixdalor.konsumsibbm.utilans;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Helpers that most screens share.
 */
public class Utilans {

    // Forces the overflow menu to show even on devices with a hardware menu key
    public static void munculMenuAction(Context context) {
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            // Any reflection failure, such as the field not existing on a platform, is caught and
            // printed, leaving the menu behaviour as it was.
            Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKey != null) {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void sembunyikeyboard(Activity aktivitas, View view) {
        InputMethodManager manager = (InputMethodManager) aktivitas.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 requests no special hiding mode.
        manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}

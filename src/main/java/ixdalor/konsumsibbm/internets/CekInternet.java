/*
 * Asks the system ConnectivityManager for the active network and reports true only when one exists
 * and is connected.
 */
package ixdalor.konsumsibbm.internets;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network that is connected now.
 */
public class CekInternet {

    private Context ctx;

    public CekInternet(Context konteks) {
        this.ctx = konteks;
    }

    public boolean cekStatusInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the info is null, and this is reported as false rather
        // than dereferenced.
        return networkInfo != null && networkInfo.isConnected();
    }
}

/*
 * Yes/no confirmation over a RiwayatBBM host using the riwayat_dialog_kethapuspilihan message: yes
 * calls hapusDatabaseCentangs and then dismisses, no only dismisses.
 */
package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBM;

public class DialogHapusCentang extends DialogFragment {

    private RiwayatBBM riwayatbbmAct;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // This cast sets the precondition that only a RiwayatBBM activity may show this dialog;
        // another host fails with ClassCastException.
        riwayatbbmAct=(RiwayatBBM)getActivity();
        AlertDialog.Builder builderdialog=new AlertDialog.Builder(getActivity());
        builderdialog.setPositiveButton(R.string.riwayat_dialog_pilihanya,listenerdialogya);
        builderdialog.setNegativeButton(R.string.riwayat_dialog_pilihantidak,listenerdialogno);
        builderdialog.setMessage(R.string.riwayat_dialog_kethapuspilihan);
        return builderdialog.create();
    }

    DialogInterface.OnClickListener listenerdialogya=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The deletion is delegated entirely to the activity; this dialog holds no data of its
            // own.
            riwayatbbmAct.hapusDatabaseCentangs();
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener listenerdialogno=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismissing without any callback leaves the host's data untouched.
            getDialog().dismiss();
        }
    };
}

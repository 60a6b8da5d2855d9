package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBMKendaraan;

/**
 * DialogPrintCSV, kelas untuk me-render dan menampilkan
 * dialog pada proses pembuatan file cSV untuk riwayat BBM
 */

public class DialogPrintCSV extends DialogFragment {

    /**
     * Set in onCreateDialog from the host activity, which must be RiwayatBBMKendaraan.
     */
    private RiwayatBBMKendaraan riwayatbbmAct;

    // listener untuk tombol ya pada dialog printCSV
    DialogInterface.OnClickListener listenerdialogya = new DialogInterface.OnClickListener() {
        // The progress dialog is shown before this dialog is dismissed, so the CSV step starts
        // from the confirmation.
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // tampilkan dialog progress penyusunan CSV
            riwayatbbmAct.tampilDialogProgressSusun();

            // menutup dialog
            getDialog().dismiss();
        }
    };

    // listener untuk tombol no pada dialog printCSV
    DialogInterface.OnClickListener listenerdialogno = new DialogInterface.OnClickListener() {
        // Declining only dismisses the dialog. No CSV is built.
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // menutup dialog
            getDialog().dismiss();
        }
    };

    /**
     * A yes/no confirmation before the CSV file is built. The host activity must be
     * RiwayatBBMKendaraan, or the cast fails.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreateDialog(savedInstanceState);

        // inisialisasi activity riwayatbbm
        riwayatbbmAct = (RiwayatBBMKendaraan) this.getActivity();

        // mendapatkan builder untuk dialog
        final AlertDialog.Builder builderdialog = new AlertDialog.Builder(
                getActivity());

        // set tombol ya untuk dialog
        builderdialog.setPositiveButton(R.string.riwayat_dialog_pilihanya,
                listenerdialogya);

        // set tombol tidak untuk dialog
        builderdialog.setNegativeButton(R.string.riwayat_dialog_pilihantidak,
                listenerdialogno);
        // set teks informasi
        builderdialog.setMessage(R.string.bantuanawalcsv);

        // mengembalikan dialog
        return builderdialog.create();
    }

}

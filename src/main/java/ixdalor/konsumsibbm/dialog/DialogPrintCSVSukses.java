package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBMKendaraan;
import ixdalor.konsumsibbm.utilans.Konstan;

/**
 * DialogPrintCSVSukses, kelas untuk menampilkan dialog
 * sukses setelah membuat file CSV
 */

public class DialogPrintCSVSukses extends DialogFragment {

    // activity utama riwayatbbm
    private RiwayatBBMKendaraan mRiwayatBBMKendaraan;

    // obyek bundel untuk menerima form data bundel
    private Bundle bundeldatasukses;

    // alamat lokasi save file csv
    private String alamatsimpancsv = "";

    // listener dialog ok
    DialogInterface.OnClickListener listenerdialogya = new DialogInterface.OnClickListener() {
        // The host activity opens the folder first, then this dialog closes.
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // membuka folder lokasi file CSV selesai dibuat
            mRiwayatBBMKendaraan.bukaFolderCSVSelesai();

            // menutup dialog
            getDialog().dismiss();
        }
    };

    // listener dialog batal
    DialogInterface.OnClickListener listenerdialogbatal = new DialogInterface.OnClickListener() {
        // Closes without opening the folder.
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // menutup dialog
            getDialog().dismiss();
        }
    };

    /**
     * Arguments are required and must hold the save path under Konstan.TAG_INTENT_DIALOGSUKSES.
     * Without arguments, getString is called on null and throws. If the key is missing, the message
     * shows the text "null" as the path.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        super.onCreateDialog(savedInstanceState);

        // menerima bundle
        bundeldatasukses = this.getArguments();

        //  mendapatkan data string lokasi file tersimpan dari bundel
        alamatsimpancsv = bundeldatasukses.getString(Konstan.TAG_INTENT_DIALOGSUKSES);

        // inisialisasi activity utama riwayat bbm
        mRiwayatBBMKendaraan = (RiwayatBBMKendaraan) this.getActivity();

        // Mendapatkan builder dialog
        AlertDialog.Builder builderdialog = new AlertDialog.Builder(
                getActivity());

        // set listener untuk tombol ya
        builderdialog.setPositiveButton(
                R.string.riwayat_dialog_pilihanbukafolder, listenerdialogya);
        // set listener untuk tombol tidak
        builderdialog.setNegativeButton(R.string.riwayat_dialog_pilihantutup,
                listenerdialogbatal);
        // set pesan
        builderdialog
                .setMessage("Data CSV sukses dibuat dan disimpan di "
                        + alamatsimpancsv
                        + " . Gunakan manajer file perangkat anda untuk mengakses dan membuka data CSV tersebut.");

        // Create the AlertDialog object and return it
        return builderdialog.create();
    }

}

/*
 * Message dialog over a RiwayatBBMKendaraan host whose positive button calls the host's
 * mintaIjinTulis and then dismisses, while the negative button only dismisses.
 */
package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.RiwayatBBMKendaraan;

public class DialogIjinTulis extends DialogFragment {

    private RiwayatBBMKendaraan mRiwayatBBMKendaraan;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Requires RiwayatBBMKendaraan as the host activity; any other activity makes this cast
        // throw ClassCastException.
        mRiwayatBBMKendaraan = (RiwayatBBMKendaraan) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.ijinlokasi_judulisi);
        builder.setPositiveButton(R.string.ijinlokasi_ok, mListenerOK);
        builder.setNegativeButton(R.string.ijinlokasi_batal, mListenerBatal);

        final Dialog dialogs = builder.create();
        // The window exists once create() returns, so the soft keyboard can be kept hidden while
        // this button-only dialog is shown.
        dialogs.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialogs;
    }


    DialogInterface.OnClickListener mListenerOK = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Called before dismissal, so the host starts its own request while this fragment is
            // still attached.
            mRiwayatBBMKendaraan.mintaIjinTulis();
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener mListenerBatal = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getDialog().dismiss();
        }
    };
}

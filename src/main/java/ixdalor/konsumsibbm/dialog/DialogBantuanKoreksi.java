/*
 * Shows R.layout.dialog_bantuankoreksi inside an AlertDialog over a HargaBBMDetils host. The
 * positive button calls the host's cekKoneksiInternetKoreksi and then dismisses; the negative
 * button only dismisses.
 */
package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.HargaBBMDetils;

public class DialogBantuanKoreksi extends DialogFragment {

    private LayoutInflater inflaterlistbantuankoreksi;
    private View view;
    private HargaBBMDetils hargabbmdetilAct;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The cast requires the hosting activity to be HargaBBMDetils; any other host throws
        // ClassCastException when the dialog is created.
        hargabbmdetilAct=(HargaBBMDetils)getActivity();

        final AlertDialog.Builder builderdialog=new AlertDialog.Builder(getActivity());

        inflaterlistbantuankoreksi=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null root leaves the layout unattached until setView hands it to the dialog.
        view=inflaterlistbantuankoreksi.inflate(R.layout.dialog_bantuankoreksi,null);

        builderdialog.setView(view);
        builderdialog.setPositiveButton(R.string.dialogbantuanbuka,listenerdialogbuka);
        builderdialog.setNegativeButton(R.string.dialogbantuanbatal,listenerdialogtutup);
        return builderdialog.create();
    }

    DialogInterface.OnClickListener listenerdialogbuka=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The host method runs before the dismissal, while this fragment is still attached to
            // its activity.
            hargabbmdetilAct.cekKoneksiInternetKoreksi();
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener listenerdialogtutup=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getDialog().dismiss();
        }
    };
}

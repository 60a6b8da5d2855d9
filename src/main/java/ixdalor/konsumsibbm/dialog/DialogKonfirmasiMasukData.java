/*
 * Confirmation step before saving entered data: onCreateDialog reads two strings from the fragment
 * arguments, appends a unit to each and shows them in R.layout.dialog_konfirmasiian. The positive
 * button calls the host's simpanDb and the negative one dismisses.
 */
package ixdalor.konsumsibbm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.aktivitas.MasukData;
import ixdalor.konsumsibbm.utilans.Konstan;

/**
 * Shows the entered values for confirmation before saving. It needs a MasukData host and arguments
 * holding Konstan.TAG_INTENT_JUMLAHKILOMETER and Konstan.TAG_INTENT_JUMLAHBBM.
 */
public class DialogKonfirmasiMasukData extends DialogFragment {

    private MasukData mMasukData;
    private TextView mTextViewJarakTempuh;
    private TextView mTextViewJumlahBBM;
    private Bundle mBundle;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        mMasukData = (MasukData) getActivity();

        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_konfirmasiian, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        mTextViewJarakTempuh = (TextView) view
                .findViewById(R.id.teks_jaraktempuhodometer);
        mTextViewJumlahBBM = (TextView) view
                .findViewById(R.id.teks_jumlahpengisian);

        // getArguments() returns null when the fragment was created without arguments, and the
        // next line would then throw NullPointerException.
        mBundle = getArguments();

        // Units are appended as literal text: an argument of "120" shows as "120 kilometer", and a
        // missing key shows as "null kilometer" because string concatenation prints null.
        String jumlahkilometerodometer = mBundle.getString(Konstan.TAG_INTENT_JUMLAHKILOMETER)
                + " kilometer";
        String jumlahisianbbm = mBundle.getString(Konstan.TAG_INTENT_JUMLAHBBM) + " liter";

        mTextViewJarakTempuh.setText(jumlahkilometerodometer);
        mTextViewJumlahBBM.setText(jumlahisianbbm);

        builder.setPositiveButton(R.string.konfirmasi_dialogisi_tombolok,
                mListenerOk);
        builder.setNegativeButton(R.string.konfirmasi_dialogisi_tombolbatal,
                mListenerBatal);

        final Dialog dialogs = builder.create();
        // Keeps the soft keyboard hidden when the dialog opens.
        dialogs.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return dialogs;
    }


    DialogInterface.OnClickListener mListenerOk = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // No explicit dismiss is needed here: AlertDialog closes itself after a button
            // listener returns, so the host's simpanDb runs first.
            mMasukData.simpanDb();
        }
    };

    DialogInterface.OnClickListener mListenerBatal = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getDialog().dismiss();
        }
    };
}

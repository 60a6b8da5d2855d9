/*
 * Builds a help dialog whose body is a ListView showing each string of R.array.arraybantuan as one
 * row. onCreateDialog loads the array and hands it to the nested ArrayAdapter, which inflates rows
 * and caches their views in a ViewHolders tag. The single positive button only dismisses the
 * dialog.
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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.adapteran.ViewHolders;

public class DialogBantuanGraf extends DialogFragment {

    private ListView listbantuan;
    private LayoutInflater inflaterlistbantuangrafik;
    private LayoutInflater inflaterlistkata;
    private View view;
    private String[] strarraybantuan=null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Reloaded on every onCreateDialog call, so the list follows the current resource
        // configuration, such as locale.
        strarraybantuan=getResources().getStringArray(R.array.arraybantuan);
        final AlertDialog.Builder builderdialog=new AlertDialog.Builder(getActivity());
        inflaterlistbantuangrafik=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because setView below supplies the parent; layout params on
        // the layout's root element are therefore not applied.
        view=inflaterlistbantuangrafik.inflate(R.layout.dialog_bantuangrafik,null);

        listbantuan=(ListView)view.findViewById(R.id.listbantuan);
        listbantuan.setAdapter(new DaftarBantuan(getActivity(),R.layout.desainrowbantuangrafik,strarraybantuan));

        builderdialog.setView(view);
        builderdialog.setPositiveButton(R.string.dialog_tombol_tutup,listenerdialogtutup);
        return builderdialog.create();
    }


    protected class DaftarBantuan extends ArrayAdapter<String>{
        Context konteks;
        int ress;
        String[] arraystr;

        public DaftarBantuan(Context context, int resource, String[] objects) {
            super(context, resource, objects);
            konteks=context;
            ress=resource;
            arraystr=objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolders viewholders;
            // Recycling path: a new row gets a ViewHolders stored as its tag, and a reused row
            // takes it back from that tag, so each recycled view must have come from this adapter.
            if(convertView==null){
                inflaterlistkata=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=inflaterlistkata.inflate(ress,parent,false);

                viewholders=new ViewHolders(convertView);
                convertView.setTag(viewholders);
            }else{
                viewholders=(ViewHolders) convertView.getTag();
            }

            // position indexes the same array that was given to super, so it stays within the
            // count the ListView uses.
            viewholders.getTeksview_bantuangrafik().setText(arraystr[position]);
            return convertView;
        }
    }

    DialogInterface.OnClickListener listenerdialogtutup=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            getDialog().dismiss();
        }
    };
}

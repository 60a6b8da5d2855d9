/*
 * Shows one row per DataPengisians entry: the distance travelled, the consumption per litre, a
 * numbered label with the litres filled, and the final kilometre reading with Konstan.TAG_SATUANKM
 * appended. Rows are recycled through a ViewHolders stored as the view tag. The circle layout's
 * background drawable is taken from Parsers once, when the adapter is built, so every row of one
 * adapter gets the same drawable.
 */
package ixdalor.konsumsibbm.adapteran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ixdalor.konsumsibbm.modeljson.DataPengisians;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;

import java.util.List;

public class ListAdapterJSON extends ArrayAdapter<DataPengisians> {

    private List<DataPengisians> mDataPengisiansList;
    private int kodeLayout, kodewarnalingkaran;
    private Context mContext;
    private LayoutInflater mInflater;
    private Parsers mParsers;

    public ListAdapterJSON(Context context, int resource, List<DataPengisians> objects) {
        super(context, resource, objects);

        mContext = context;
        kodeLayout = resource;
        mDataPengisiansList = objects;

        // Parsers is built with the adapter's context, and the drawable id it returns is kept in
        // kodewarnalingkaran for every later getView call.
        mParsers = new Parsers(mContext);
        kodewarnalingkaran = mParsers.getAcakWarna();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View barisan = convertView;
        final ViewHolders holders;

        if (barisan == null){

            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            barisan = mInflater.inflate(kodeLayout, parent, false);

            holders = new ViewHolders(barisan);
            barisan.setTag(holders);

        } else {
            holders = (ViewHolders) barisan.getTag();
        }

        // menset teksview jarak tempuh dan konsumsi per liter
        DataPengisians datapengisians = mDataPengisiansList.get(position);
        // A null entry leaves the row untouched, so a recycled view keeps showing the text of the
        // item it held before.
        if (datapengisians != null){
            String jarakditempuh = datapengisians.getJarakditempuh();
            String konsumsiLiter = datapengisians.getKonsumsiperliter();
            // Numbering is one-based: position 0 with getBbmdiisi() returning "20" gives
            // "Pengisian 1 (20 liter)".
            String jumlahbbmisian = "Pengisian " + (position +  1) + " (" + datapengisians.getBbmdiisi() + " liter)";
            String jarakterakhir = datapengisians.getJarakakhirkm() + Konstan.TAG_SATUANKM;

            holders.getTeksview_jaraktempuhs().setText(jarakditempuh);
            holders.getTeksview_konsumsibbms().setText(konsumsiLiter);
            holders.getTeksview_bbmdiisi().setText(jumlahbbmisian);
            holders.getTeksview_jarakakhir().setText(jarakterakhir);
            holders.getLayoutlingkarankonsumsi().setBackground(mContext.getResources().getDrawable(kodewarnalingkaran));
        }

        return barisan;
    }
}

/*
 * Fills each list row with the name and price text of one HargaBBM, taken by position from the
 * list given to the constructor. getView reuses a recycled row when the list view passes one back.
 * Otherwise it inflates the layout given as resource and stores a new ViewHolders as the row's
 * tag, so later binds of that row reach its text views without searching again.
 */
package ixdalor.konsumsibbm.adapteran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ixdalor.konsumsibbm.modelhargabbm.HargaBBM;

import java.util.List;

public class AdapterHargaBBM extends ArrayAdapter<HargaBBM> {

    private List<HargaBBM> mHargaBBMList;
    private Context mContext;
    private LayoutInflater inflaterlist;
    private int kodeRes;

    public AdapterHargaBBM(Context context, int resource, List<HargaBBM> objects) {
        super(context, resource, objects);

        mHargaBBMList = objects;
        kodeRes = resource;
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View barisan = convertView;
        final ViewHolders holrs;

        if (barisan == null){
            inflaterlist = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            barisan = inflaterlist.inflate(kodeRes, parent, false);
            holrs = new ViewHolders(barisan);
            barisan.setTag(holrs);

        } else {
            holrs = (ViewHolders) barisan.getTag();
        }

        // Any exception while reading the item or setting its text is printed and swallowed, and
        // the row is still returned with its previous or layout-default text.
        try {
            HargaBBM hrgabbms = mHargaBBMList.get(position);
            holrs.getTeksview_namabbm().setText(hrgabbms.getNamabbm());
            holrs.getTeksview_hargabbm().setText(hrgabbms.getHarga());

        } catch (Exception ex){
            ex.printStackTrace();
        }

        return barisan;
    }
}

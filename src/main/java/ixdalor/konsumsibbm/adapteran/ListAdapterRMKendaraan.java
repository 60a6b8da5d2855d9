/*
 * Lists vehicle names from a RealmResults of RLMDbBbmFinal, one row per result, using the fixed
 * layout desainrowpilihnamakendaraan. The results are passed to RealmBaseAdapter along with the
 * automaticUpdate flag and are also kept here. getView reads row i straight from the kept
 * reference. Only newly inflated rows create a ViewHolders; recycled rows take theirs back from
 * the view tag.
 */
package ixdalor.konsumsibbm.adapteran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class ListAdapterRMKendaraan extends RealmBaseAdapter<RLMDbBbmFinal> implements ListAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private RealmResults<RLMDbBbmFinal> mRealmResults;

    public ListAdapterRMKendaraan(Context context, RealmResults<RLMDbBbmFinal> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);

        mContext = context;
        mRealmResults = realmResults;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View barisan = view;
        final ViewHolders holdss;

        if (barisan == null){

            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            barisan = mInflater.inflate(R.layout.desainrowpilihnamakendaraan, viewGroup, false);
            holdss = new ViewHolders(barisan);
            barisan.setTag(holdss);

        } else  {
            holdss = (ViewHolders) barisan.getTag();
        }

        // An exception while reading result i or setting the name is printed and ignored, and the
        // row is returned anyway.
        try {
            RLMDbBbmFinal rlmdblis = mRealmResults.get(i);
            holdss.getTeksview_namakendaraan().setText(rlmdblis.getNamakendaraan());

        } catch (Exception ex){
            ex.printStackTrace();
        }

        return barisan;
    }
}

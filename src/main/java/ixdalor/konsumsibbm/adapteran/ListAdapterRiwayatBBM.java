/*
 * Shows history rows from a RealmResults of RLMDbBbmFinal: the vehicle name, getJarakawalkm in the
 * total-distance field, and consumption per litre. With isHapusSatu true, each row also shows a
 * checkbox whose state lives in mBooleanListItemCeks at the row's position, not in the recycled
 * view. The shared click listener writes clicks into that list, and getView reads it back on each
 * bind. Callers read the marks through getBooleanListItemCeks or replace the list with
 * setBooleanListItemCeks.
 */
package ixdalor.konsumsibbm.adapteran;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ListAdapterRiwayatBBM extends RealmBaseAdapter<RLMDbBbmFinal> implements ListAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private RealmResults<RLMDbBbmFinal> mRealmResults;
    private CheckBox mCheckBox;

    /**
     * The listener is shared by every row's checkbox. It takes the position from the tag getView
     * sets, so a click updates the entry of the row that the box currently shows, even after
     * recycling.
     */
    View.OnClickListener listenercheckbok = new View.OnClickListener() {
        @Override
        public void onClick(View mView) {

            // The clicked view is the checkbox itself, and findViewById on a view returns that
            // view when its own id matches.
            CheckBox cekboks = (CheckBox) mView.findViewById(R.id.centang_hapusatu);

            int posisiklikcek = Integer.valueOf(cekboks.getTag().toString());

            if (cekboks.isChecked()) {
                mBooleanListItemCeks.set(posisiklikcek, true);
                Log.w("DICENTANG", "dicentangs");

            } else {
                mBooleanListItemCeks.set(posisiklikcek, false);
            }
        }
    };

    /**
     * Set only in the constructor; nothing here changes it afterwards.
     */
    private boolean isModeHapusatu = false;
    private List<Boolean> mBooleanListItemCeks;
    private int panjangkursor;

    public ListAdapterRiwayatBBM(Context context, RealmResults<RLMDbBbmFinal> realmResults, boolean automaticUpdate, boolean isHapusSatu) {
        super(context, realmResults, automaticUpdate);

        mRealmResults = realmResults;
        mContext = context;
        isModeHapusatu = isHapusSatu;

        mBooleanListItemCeks = new ArrayList<>();
        // The list starts at the result count of this moment, with every entry false. getView
        // adds an unchecked entry for each row that automatic update brings in later.
        panjangkursor = mRealmResults.size();

        for (int i = 0; i < panjangkursor; i++){
            mBooleanListItemCeks.add(i, false);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View barisan = view;
        final ViewHolders holderan;

        if (barisan == null){

            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            barisan = mInflater.inflate(R.layout.desainrowriwayatbbmnamakendhapus, viewGroup, false);

            holderan = new ViewHolders(barisan);
            barisan.setTag(holderan);

        } else {
            holderan = (ViewHolders) barisan.getTag();
        }

        try {
            RLMDbBbmFinal databbmfinals = mRealmResults.get(i);
            String strteksnamakendaraan = databbmfinals.getNamakendaraan();
            String strteksjaraktempuh = databbmfinals.getJarakawalkm();
            String strtekskonsumsiliter = databbmfinals.getKonsumsiperliter();

            holderan.getTeksriwayat_namakendaraan().setText(strteksnamakendaraan);
            holderan.getTeksriwayat_totaljaraktempuh().setText(strteksjaraktempuh);
            holderan.getTeksview_konsumsibbms().setText(strtekskonsumsiliter);

            mCheckBox = holderan.getCekbok_hapuscentang();
            if (isModeHapusatu) {
                // Pads with false up to index i, so the get(i) below stays in range. For example,
                // size 3 and i 5 add entries at 3, 4 and 5.
                while (mBooleanListItemCeks.size() <= i) {
                    mBooleanListItemCeks.add(false);
                }

                // Retagging on every bind keeps the tag right when a recycled checkbox moves to
                // another position.
                mCheckBox.setTag(i);
                mCheckBox.setOnClickListener(listenercheckbok);

                // The state comes from the list, not the view, so a recycled box doesn't carry
                // over the mark of its previous row.
                mCheckBox.setChecked(mBooleanListItemCeks.get(i));
                mCheckBox.setVisibility(View.VISIBLE);

            } else {
                // Outside delete mode the box is hidden and cleared, and the list is neither read
                // nor grown.
                mCheckBox.setVisibility(View.GONE);
                mCheckBox.setChecked(false);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return barisan;
    }

    public List<Boolean> getBooleanListItemCeks() {
        return mBooleanListItemCeks;
    }

    public void setBooleanListItemCeks(List<Boolean> booleanListItemCeks) {
        this.mBooleanListItemCeks = booleanListItemCeks;
    }
}

package ixdalor.konsumsibbm.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ixdalor.konsumsibbm.R;

/**
 * FragmentDeskripsiAwal, kelas untuk menampilkan fragment
 * halaman intro splash
 */

public class FragmentDeskripsiAwal extends Fragment {

    // gambar statis untuk halaman intro
    private ImageView gambarsplasherawal;

    /**
     * The drawable is loaded through Glide, tied to the host activity's lifecycle, so the request
     * stops with that activity.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, as a fragment's root view
        // must be.
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        // render view dari root fragment
        View viewawal = layoutInflater.inflate(R.layout.fragment_awalsplash, viewGroup, false);

        // mendapatkan ref obyek imageview
        gambarsplasherawal = (ImageView) viewawal.findViewById(R.id.gambarsplashawal);

        // tampilkan gambar splash menggunakan library glide
        Glide.with(getActivity()).load(R.drawable.homesplashcrp).into(gambarsplasherawal);

        // kembalikan view splash intro
        return viewawal;
    }
}

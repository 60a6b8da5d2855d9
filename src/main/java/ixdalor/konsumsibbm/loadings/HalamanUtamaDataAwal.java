/*
 * Shows a two-page intro in a ViewPager, with a description fragment on page 0 and a data-entry
 * fragment on page 1. The next and previous buttons share one click listener that jumps the pager
 * to page 1 or page 0. A page-change listener then shows only the button that leads to the other
 * page. onCreate binds the views first, then wires the buttons, sets their page-0 state and
 * attaches the adapter.
 */
package ixdalor.konsumsibbm.loadings;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.adapteran.AdapterViewpager;
import ixdalor.konsumsibbm.fragments.FragmentDeskripsiAwal;
import ixdalor.konsumsibbm.fragments.FragmentMasukData;

public class HalamanUtamaDataAwal extends AppCompatActivity {
   private AdapterViewpager adapterviewpager;
   private FragmentDeskripsiAwal fragdeskawal;
   private FragmentMasukData fragmasukdata;

   @Bind(R.id.tombolberikut)
   Button tombolberikut;
   @Bind(R.id.tombolsebelum)
   Button tombolsebelum;
   @Bind(R.id.pager)
   ViewPager pager;


   ViewPager.OnPageChangeListener listenerviewpager = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
         // Only pages 0 and 1 exist, so any other index leaves the button visibility unchanged.
         switch (i) {
            case 0:
               tombolberikut.setVisibility(View.VISIBLE);
               tombolsebelum.setVisibility(View.GONE);
               break;
            case 1:
               tombolberikut.setVisibility(View.GONE);
               tombolsebelum.setVisibility(View.VISIBLE);
               break;
         }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
   };


   View.OnClickListener listenertombol = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
         // Both buttons use this listener, so the view id picks the target page; the page listener
         // above then swaps which button is visible.
         switch (view.getId()) {
            case R.id.tombolberikut:
               pager.setCurrentItem(1);
               break;
            case R.id.tombolsebelum:
               pager.setCurrentItem(0);
               break;
         }
      }
   };

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
      setContentView(R.layout.splash_halutamajalanawal);
      // Binding must come before the listener and visibility calls below, which would otherwise
      // hit null fields.
      ButterKnife.bind(this);

      fragdeskawal = new FragmentDeskripsiAwal();
      fragmasukdata = new FragmentMasukData();
      tombolberikut.setOnClickListener(listenertombol);
      // The starting state is set by hand to match page 0, because the page listener is not called
      // for the first page shown.
      tombolberikut.setVisibility(View.VISIBLE);
      tombolsebelum.setOnClickListener(listenertombol);
      tombolsebelum.setVisibility(View.GONE);
      setelViewPager();

   }

   private void setelViewPager() {
      adapterviewpager = new AdapterViewpager(getSupportFragmentManager());
      // Added in the order the listeners expect: description first, so next goes to data entry and
      // previous comes back.
      adapterviewpager.addFragment(fragdeskawal, "DESKRIPSI 1");
      adapterviewpager.addFragment(fragmasukdata, "DESKRIPSI 2");
      pager.setAdapter(adapterviewpager);
      pager.addOnPageChangeListener(listenerviewpager);

   }
}

/*
 * Main screen: its buttons open a vehicle-picker dialog, the history screen and a detailed price
 * screen. Each time it resumes, it reads the JSON stored in the first RLMDbHarga row and parses it
 * on a background thread with Bolts. It then fills three name/price rows on the UI thread, showing
 * a progress layout until the parse finishes. The Realm opened in onCreate is closed and compacted
 * in onDestroy. pindahHalamanMasukData starts MasukData with the KEY_ID extra that screen needs.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbHarga;
import ixdalor.konsumsibbm.dialog.DialogPilihNamaKendaraan;
import ixdalor.konsumsibbm.modelhargabbm.HargaBBM;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;
import ixdalor.konsumsibbm.utilans.Utilans;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Callable;

public class MenuUtama extends AppCompatActivity {

	private Realm realmsutama;
	private RealmQuery<RLMDbHarga> realmqueryharga;
	private RealmResults<RLMDbHarga> realmresultharga;
	private RealmConfiguration mRealmConfiguration;
	/**
	 * JSON text from the first price row, or "" when the table is empty.
	 */
	private String strjson_dataharga = "";

	private DialogPilihNamaKendaraan dialognamakendaraan;
	private FragmentTransaction ft;
	private List<HargaBBM> arrhargabbm;
	private HargaBBM hargabbms;

	@Bind(R.id.tombolcatatdatabbm) Button tombolmasukdata;
	@Bind(R.id.tombolriwayatbbm) Button tombolriwayat;
	@Bind(R.id.tombolselengkapnya) Button tombolselengkapnya;

	@Bind(R.id.gambar_home) ImageView gambarhome;
	@Bind(R.id.toolbar) Toolbar tolbar;

	@Bind(R.id.namabbm1) TextView teks_harga_nama1;
	@Bind(R.id.namabbm2) TextView teks_harga_nama2;
	@Bind(R.id.namabbm3) TextView teks_harga_nama3;
	@Bind(R.id.hargabbm1) TextView teks_harga_jumlah1;
	@Bind(R.id.hargabbm2) TextView teks_harga_jumlah2;
	@Bind(R.id.hargabbm3) TextView teks_harga_jumlah3;

	@Bind(R.id.layout_progresbar) LinearLayout layoutsegarkan;
	@Bind(R.id.layout_daftarharga) LinearLayout layoutdaftarharga;

	private Intent intentmasukdata, intentriwayat;
	private ActionBar aksibarkompat;
	private Parsers parsers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halamanawal);

		ButterKnife.bind(this);
		Utilans.munculMenuAction(MenuUtama.this);

		if (tolbar != null) {
			setSupportActionBar(tolbar);
		}

		aksibarkompat = getSupportActionBar();
		assert aksibarkompat != null;
		aksibarkompat.setTitle(R.string.app_name);

		Glide.with(MenuUtama.this).load(R.drawable.coverbbms).into(gambarhome);

		intentmasukdata = new Intent(MenuUtama.this, MasukData.class);
		// Both buttons share listenertombol, which tells them apart by view id.
		tombolmasukdata.setOnClickListener(listenertombol);

		intentriwayat = new Intent(MenuUtama.this, RiwayatBBM.class);
		tombolriwayat.setOnClickListener(listenertombol);

		mRealmConfiguration = RealmConfigs.getRealmConfigs(MenuUtama.this);
		realmsutama = Realm.getInstance(mRealmConfiguration);
		parsers = new Parsers(MenuUtama.this);


	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads prices on every resume, so prices written while another screen was in front show
		// up on return.
		ambilDataJSONDb();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		realmsutama.close();
		// Closing first releases this activity's instance before the file is compacted.
		Realm.compactRealm(mRealmConfiguration);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Starts true so the two handled items report themselves as consumed; only unknown items
		// ask the superclass.
		boolean hasilItemDipilih = true;

		int id = item.getItemId();
		switch (id) {
			case R.id.action_tambahkendaraan:
				tambahKendaraan();
				break;
			case R.id.action_settings:
				Intent intenttentang = new Intent(MenuUtama.this, TentangAplikasi.class);
				startActivity(intenttentang);
				break;
			default:
				hasilItemDipilih = super.onOptionsItemSelected(item);
				break;
		}
		return hasilItemDipilih;
	}

	public void tambahKendaraan() {
		Intent intenttambahkendaraan = new Intent(MenuUtama.this, TambahKendaraanBaru.class);
		startActivity(intenttambahkendaraan);
	}

	/**
	 * keyID is passed on as a string; MasukData parses it as an int and uses it as a position in
	 * its results.
	 */
	public void pindahHalamanMasukData(String keyID) {
		intentmasukdata = new Intent(MenuUtama.this, MasukData.class);
		intentmasukdata.putExtra(Konstan.KEY_ID, keyID);
		startActivity(intentmasukdata);
	}

	View.OnClickListener listenertombol = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intentselengkapnya;
			switch (v.getId()) {
				case R.id.tombolcatatdatabbm:
					tampiDialogPilihNamaKendaraan();
					break;
				case R.id.tombolriwayatbbm:
					startActivity(intentriwayat);
					break;
				case R.id.tombolselengkapnya:
					intentselengkapnya = new Intent(MenuUtama.this, HargaBBMDetils.class);
					startActivity(intentselengkapnya);
					break;
			}
		}
	};

	private void tampiDialogPilihNamaKendaraan() {
		dialognamakendaraan = new DialogPilihNamaKendaraan();
		ft = getSupportFragmentManager().beginTransaction();
		dialognamakendaraan.show(ft, "dialog pilih nama kendaraan");
	}

	private void ambilDataJSONDb() {
		tampilProsesBar();
		// Brings this Realm instance up to date so rows written since the last resume are visible.
		realmsutama.refresh();

		realmqueryharga = realmsutama.where(RLMDbHarga.class);
		realmresultharga = realmqueryharga.findAll();
		// Only the first row is used; with no rows, the progress layout is hidden and the price
		// views keep their previous text.
		if (realmresultharga.size() > 0) {
			RLMDbHarga rlmdbhargas = realmresultharga.get(0);
			strjson_dataharga = rlmdbhargas.getJsonhargabbm();
			taskParseDataJSON();
		} else {
			strjson_dataharga = "";
			sembunyiProsesBar();

		}
	}

	/**
	 * Any parse exception becomes null, which the continuation in taskParseDataJSON treats as
	 * failure.
	 */
	private List<HargaBBM> parseDataJSON() {
		List<HargaBBM> arrhargabbm;

		try {

			arrhargabbm = parsers.parseDataHargaBBM(strjson_dataharga);

		} catch (Exception ex ) {
			ex.printStackTrace();
			arrhargabbm = null;
		}

		return arrhargabbm;
	}

	private void taskParseDataJSON() {
		// Parsing runs off the UI thread and hands its result over through the arrhargabbm field.
		// The continuation runs on UI_THREAD_EXECUTOR because it changes views.
		Task.callInBackground(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				arrhargabbm = parseDataJSON();
				return null;
			}
		}).continueWith(new Continuation<Object, Object>() {
			@Override
			public Object then(Task<Object> task) throws Exception {

				sembunyiProsesBar();
				if (arrhargabbm != null) {
					tampilkanKeHarga();
				} else {
					teks_harga_jumlah1.setText(R.string.teksgagalparses);
					teks_harga_jumlah2.setText(R.string.teksgagalparses);
					teks_harga_jumlah3.setText(R.string.teksgagalparses);
				}

				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Needs at least three entries. With only two, rows 1 and 2 are filled, get(2) throws, and the
	 * catch overwrites all three prices with the failure text while the first two names stay. The
	 * details button gets its listener before the first get, so it works whenever this method
	 * runs.
	 */
	private void tampilkanKeHarga() {

		try {

			tombolselengkapnya.setOnClickListener(listenertombol);
			hargabbms = arrhargabbm.get(0);
			teks_harga_nama1.setText(hargabbms.getNamabbm());
			teks_harga_jumlah1.setText(hargabbms.getHarga());
			hargabbms = arrhargabbm.get(1);
			teks_harga_nama2.setText(hargabbms.getNamabbm());
			teks_harga_jumlah2.setText(hargabbms.getHarga());

			hargabbms = arrhargabbm.get(2);
			teks_harga_nama3.setText(hargabbms.getNamabbm());
			teks_harga_jumlah3.setText(hargabbms.getHarga());

		} catch (Exception ex) {
			ex.printStackTrace();
			teks_harga_jumlah1.setText(R.string.teksgagalparses);
			teks_harga_jumlah2.setText(R.string.teksgagalparses);
			teks_harga_jumlah3.setText(R.string.teksgagalparses);
		}
	}

	/**
	 * Shows exactly one of the progress layout and the price list; sembunyiProsesBar reverses the
	 * pair.
	 */
	private void tampilProsesBar() {
		layoutsegarkan.setVisibility(View.VISIBLE);
		layoutdaftarharga.setVisibility(View.GONE);
	}

	private void sembunyiProsesBar() {
		layoutsegarkan.setVisibility(View.GONE);
		layoutdaftarharga.setVisibility(View.VISIBLE);
	}

}

/*
 * Records one fuel fill-up: the distance and litres typed into two fields are checked, confirmed
 * through a dialog, then written with today's date into an RLMDbBbmFinal row before the summary
 * screen opens. onCreate opens a Realm and loads all RLMDbBbmFinal rows into realmresultmasukdata.
 * The KEY_ID extra is parsed to an int and used as a position in those results, not as a record
 * key. ambilData parses the inputs into intjaraktempuh and dovolumepengisian, and simpanDb writes
 * whatever those fields hold, so it belongs after a successful ambilData.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.dialog.DialogKonfirmasiMasukData;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;
import ixdalor.konsumsibbm.utilans.Utilans;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

public class MasukData extends AppCompatActivity {

	@Bind(R.id.edit_jaraktempuhisi)
	EditText editjaraktempuhisi;
	@Bind(R.id.edit_volumepengisian)
	EditText editvolumepengisian;
	@Bind(R.id.tombolsimpan)
	Button tombolsimpan;

	/**
	 * Raw text of the distance field as last read, forwarded unparsed to the confirmation dialog.
	 */
	private String strjaraktempuhisi;
	private String strvolumepengisian;
	/**
	 * Last parsed distance, 0 until ambilData succeeds in parsing it.
	 */
	private int intjaraktempuh = 0 ;
	private double dovolumepengisian = 0;
	private Realm realmmasukdata;
	private RealmQuery<RLMDbBbmFinal> realmquerymasukdata;
	private RealmResults<RLMDbBbmFinal> realmresultmasukdata;
	private RealmConfiguration mRealmConfiguration;

	private Bundle bundel;
	private Calendar cals;
	private Parsers parsers;
	private String tanggalddmm = "";
	/**
	 * Kept as the original string so the same extra can be passed on to the summary screen.
	 */
	private String keyIDs = "";
	/**
	 * Position of the row to update within realmresultmasukdata.
	 */
	private int intkeyid = 0;

	private ActionBar aksibarkompat;
	private Toolbar tolbar;

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.hal_masukkandata);

		ButterKnife.bind(this);
		Utilans.munculMenuAction(MasukData.this);

		tolbar = (Toolbar) findViewById(R.id.toolbar);
		if (tolbar != null) {
			setSupportActionBar(tolbar);
		}

		aksibarkompat = getSupportActionBar();
		assert aksibarkompat != null;

		aksibarkompat.setTitle(R.string.judulaksibar_isidata);
		aksibarkompat.setSubtitle(R.string.judulaksibar_isidatasub);
		aksibarkompat.setDisplayHomeAsUpEnabled(true);

		bundel = getIntent().getExtras();
		keyIDs = bundel.getString(Konstan.KEY_ID);
		// The extra must be a decimal integer string, or Integer.valueOf throws and the screen
		// fails to start.
		intkeyid = Integer.valueOf(keyIDs);

		mRealmConfiguration = RealmConfigs.getRealmConfigs(MasukData.this);
		realmmasukdata = Realm.getInstance(mRealmConfiguration);
		ambilDataDb();

		cals = Calendar.getInstance();
		parsers = new Parsers();
		// Calendar.MONTH is zero-based (January is 0) and is passed on as is; the date is taken
		// once, when the screen opens, not at save time.
		tanggalddmm = parsers.setelTanggal(cals.get(Calendar.YEAR), cals.get(Calendar.MONTH), cals.get(Calendar.DAY_OF_MONTH));

		tombolsimpan.setOnClickListener(listener);


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the Realm opened in onCreate, after which the loaded results can no longer be
		// read.
		realmmasukdata.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean hasilItemDipilih = false;

		switch (item.getItemId()) {
			case android.R.id.home:
				// Hides the keyboard before leaving so it doesn't stay up over the previous
				// screen.
				Utilans.sembunyikeyboard(MasukData.this, tombolsimpan);
				finish();
				hasilItemDipilih = true;
				break;
			default:
				hasilItemDipilih = super.onOptionsItemSelected(item);
				break;

		}
		return hasilItemDipilih;
	}

	private void ambilDataDb() {
		realmquerymasukdata = realmmasukdata.where(RLMDbBbmFinal.class);
		realmresultmasukdata = realmquerymasukdata.findAll();
		realmresultmasukdata.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);
	}

	/**
	 * Checks run in order: empty distance, then empty volume, then parsing and positivity, each
	 * with its own toast. Example: "120" and "5.5" give 120 and 5.5 and open the dialog; "0" or
	 * "-3" hit the positivity toast; "12.5" as distance makes Integer.valueOf throw, so the catch
	 * shows that same toast.
	 */
	private void ambilData() {
		strjaraktempuhisi = editjaraktempuhisi.getText().toString();
		strvolumepengisian = editvolumepengisian.getText().toString();

		if (strjaraktempuhisi.length() > 0) {
			if (strvolumepengisian.length() > 0) {
				try {
					intjaraktempuh = Integer.valueOf(strjaraktempuhisi);
					// If this parse fails, intjaraktempuh has already been overwritten with the
					// new distance.
					dovolumepengisian = Double.valueOf(strvolumepengisian);
					if (intjaraktempuh > 0 && dovolumepengisian > 0) {
						tampilDialogSimpanKonfirmasi();
					} else {
						Toast.makeText(MasukData.this, R.string.toastgagaljumlahvolumeisijarakdo, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(MasukData.this, R.string.toastgagaljumlahvolumeisijarakdo, Toast.LENGTH_SHORT).show();
				}
			} else {
				editvolumepengisian.requestFocus();
				Toast.makeText(MasukData.this, R.string.toastgagaljumlahvolumeisi, Toast.LENGTH_SHORT).show();
			}
		} else {
			editjaraktempuhisi.requestFocus();
			Toast.makeText(MasukData.this, R.string.toastgagaljumlahjarakisi, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Passes the texts as typed, not the parsed numbers, so the dialog shows exactly what was
	 * entered.
	 */
	private void tampilDialogSimpanKonfirmasi() {
		Bundle bundle = new Bundle();
		bundle.putString(Konstan.TAG_INTENT_JUMLAHKILOMETER, strjaraktempuhisi);
		bundle.putString(Konstan.TAG_INTENT_JUMLAHBBM, strvolumepengisian);
		DialogKonfirmasiMasukData dialogKonfirmasiMasukData = new DialogKonfirmasiMasukData();
		dialogKonfirmasiMasukData.setArguments(bundle);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		dialogKonfirmasiMasukData.show(fragmentTransaction, "dialog muncul data");
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Hides the keyboard before validating so the toasts and dialog aren't covered.
			Utilans.sembunyikeyboard(MasukData.this, v);

			ambilData();
		}
	};

	public void simpanDb() {

		// An index outside the loaded results makes this lookup fail before any write starts.
		RLMDbBbmFinal rlmbbmfinal = realmresultmasukdata.get(intkeyid);
		// The setters below change a Realm object, so they have to sit between begin and commit.
		realmmasukdata.beginTransaction();
		rlmbbmfinal.setJarakakhirkm("" + intjaraktempuh);
		// Stored as text via string concatenation, so a volume typed as "5" is saved as "5.0",
		// while a distance of 120 is saved as "120".
		rlmbbmfinal.setBbmdiisi("" + dovolumepengisian);
		rlmbbmfinal.setTanggalpengisian(tanggalddmm);
		realmmasukdata.commitTransaction();

		Intent intentkesimpulan = new Intent(MasukData.this, KesimpulanKonsumsiMasukData.class);
		intentkesimpulan.putExtra(Konstan.KEY_ID, keyIDs);
		startActivity(intentkesimpulan);
		// Finishing means Back from the summary skips this form instead of returning to it.
		finish();
	}

}

/*
 * Shows one vehicle's fuel consumption per fill as a column chart, with the average consumption
 * and the last distance travelled beneath it. onCreate opens a Realm instance and calls
 * ambilDataRealm, which reads the JSON text of the record at index posisitunjukendaraanawal and
 * hands it to taskSusunData. taskSusunData builds the chart data on a background thread, then
 * shows the chart, texts and subtitle on the UI thread. pilihKendaraanDialog changes the index and
 * runs the same path again. Zoom comes from a context menu on a holder view, the options menu
 * opens the picker and help dialogs, and onDestroy closes the Realm.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.database.RLMDbBbmFinal;
import ixdalor.konsumsibbm.dialog.DialogBantuanGraf;
import ixdalor.konsumsibbm.dialog.DialogPilihNamaKendaraanGrafik;
import ixdalor.konsumsibbm.modeljson.DataPengisians;
import ixdalor.konsumsibbm.utilans.Konstan;
import ixdalor.konsumsibbm.utilans.Parsers;
import ixdalor.konsumsibbm.utilans.RealmConfigs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class GrafikBBMAllKendaraan extends AppCompatActivity
{
    private Toolbar tolbars;
    private ActionBar aksibarkompat;
    private FragmentTransaction ft;
    private DialogBantuanGraf fragdialogbantuangraf;
    private DialogPilihNamaKendaraanGrafik fragdialogpilkendaraan;

    /**
     * The Realm instance is opened once in onCreate and must stay open until onDestroy, because
     * the query results read from it are only valid while it is open.
     */
    private RealmConfiguration mRealmConfiguration;
    private Realm realmgrafiks;
    private RealmQuery<RLMDbBbmFinal> realmquerydbgrafik;
    private RealmResults<RLMDbBbmFinal> realmresultdbgrafik;

    private List<Column> koloms;
    private List<SubcolumnValue> subkoloms;
    /**
     * Rebuilt by generasiKolomGrafik from the selected record's JSON, one entry per fill.
     */
    private List<DataPengisians> arraylistgarisdata;

    private ColumnChartView chartkolomview;
    private ColumnChartData chartkolomdata;

    private TextView teksrataratakonsumsi, teksjaraktempuhterakhir;
    private View viewmumpangrafiks;
    /**
     * Holds a plain copy of the record's JSON, read on the UI thread, so the background build
     * never touches a Realm object, which is bound to the thread that opened it.
     */
    private String datajsondb;
    private String namakendaraan = "";
    /**
     * These flags are read when columns and axes are built, so a change only shows after the next
     * build.
     */
    private boolean hasAxes=true;
    private boolean hasAxesNames=true;
    private boolean hasLabels=true;
    private boolean hasLabelForSelected=false;

    /**
     * Index into the Realm query results of the vehicle on display. It starts at 0 and must stay
     * below the result count, or the get call in ambilDataRealm throws.
     */
    private int posisitunjukendaraanawal=0;
    private int panjangarrayjson=0;

    /**
     * Running sum of per-fill consumption values and the average derived from it, written on the
     * background thread and read by the UI continuation.
     */
    private double jumlahawal=0D, jumlahakhir=0D, rataratakonsumsi=0D;

    private String strataratakonsumsi="";
    private String strjaraktempuhterakhir="";

    private Parsers parsersjson;

    /**
     * Zoom level before and after the last zoom step.
     */
    private float levelzoomawal=1.0f, levelzoomakhir=1.0f;

    @Override
    public void onCreate(Bundle savedInstan)
    {
        super.onCreate(savedInstan);
        setContentView(R.layout.grafikriwayatsemuakend);
        munculMenuAction(GrafikBBMAllKendaraan.this);

        tolbars=(Toolbar) findViewById(R.id.toolbar);
        if (tolbars!=null)
            setSupportActionBar(tolbars);

        aksibarkompat=getSupportActionBar();
        assert aksibarkompat != null;
        aksibarkompat.setTitle(R.string.judul_grafikbbm);
        aksibarkompat.setSubtitle(R.string.judul_grafikbbmsub);
        aksibarkompat.setDisplayHomeAsUpEnabled(true);

        mRealmConfiguration= RealmConfigs.getRealmConfigs(GrafikBBMAllKendaraan.this);
        parsersjson=new Parsers(GrafikBBMAllKendaraan.this);
        realmgrafiks=Realm.getInstance(mRealmConfiguration);

        chartkolomview =(ColumnChartView) findViewById(R.id.chartkolom);
        // Tapping a column shows a toast with its value.
        chartkolomview.setOnValueTouchListener(new ValueKolomTouchListener());

        teksrataratakonsumsi=(TextView) findViewById(R.id.teksview_ratakonsumsibbm);
        teksjaraktempuhterakhir=(TextView)findViewById(R.id.teksview_jaraktempuhterakhir);

        viewmumpangrafiks=findViewById(R.id.viewumpangrafik);
        // Registering the holder view lets the options-menu zoom item open the context menu on it.
        registerForContextMenu(viewmumpangrafiks);

        ambilDataRealm();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Closes the instance opened in onCreate; the query results held in the fields become
        // unusable after this.
        realmgrafiks.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_grafik, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean status;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                status=true;
                break;
            case R.id.action_skalagrafik:
                // There is no zoom control on screen; this opens the zoom context menu built
                // below.
                openContextMenu(viewmumpangrafiks);
                status=true;
                break;
            case R.id.action_gantikendaraangrafs:
                // A new dialog is created on each selection. A new vehicle choice takes effect
                // through pilihKendaraanDialog.
                ft=getSupportFragmentManager().beginTransaction();
                fragdialogpilkendaraan=new DialogPilihNamaKendaraanGrafik();
                fragdialogpilkendaraan.show(ft, "dialog pilih nama kendaraan");
                status=true;
                break;
            case R.id.action_bantuangrafiks:
                ft=getSupportFragmentManager().beginTransaction();
                fragdialogbantuangraf=new DialogBantuanGraf();
                fragdialogbantuangraf.show(ft, "dialog bantuan grafik");
                status=true;
                break;
            default:
                status=super.onOptionsItemSelected(item);
                break;
        }
        return status;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The item ids come from Konstan and must match the cases in onContextItemSelected.
        menu.add(0, Konstan.TAG_IDMENU_PERBESAR, 0, R.string.konteksmenu_grafik_perbesar);
        menu.add(0, Konstan.TAG_IDMENU_PERKECIL, 0, R.string.konteksmenu_grafik_perkecil);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        boolean status;
        switch (item.getItemId())
        {
            case Konstan.TAG_IDMENU_PERBESAR:
                perbesarGrafik();
                status=true;
                break;
            case Konstan.TAG_IDMENU_PERKECIL:
                perkecilGrafik();
                status=true;
                break;
            default:
                status=super.onContextItemSelected(item);
                break;
        }
        return status;
    }

    private void ambilDataRealm()
    {
        realmquerydbgrafik=realmgrafiks.where(RLMDbBbmFinal.class);
        realmresultdbgrafik=realmquerydbgrafik.findAll();
        // Asks for the results ordered by vehicle name, ascending, so the index in
        // posisitunjukendaraanawal points into that ordering.
        realmresultdbgrafik.sort(Konstan.KEY_NAMAKENDARAAN, Sort.ASCENDING);

        // With no records, nothing is built and the chart and texts stay as the layout left them.
        if (realmresultdbgrafik.size()>0)
        {
            RLMDbBbmFinal rlmdatagrafik=realmresultdbgrafik.get(posisitunjukendaraanawal);
            datajsondb=rlmdatagrafik.getDatajson();
            namakendaraan=rlmdatagrafik.getNamakendaraan();

            taskSusunData();
        }
    }

    /**
     * Builds one column per fill from datajsondb and sums the consumption values to get the
     * average. It runs off the UI thread and only fills fields. If parsing throws, the outer catch
     * keeps the chartkolomdata from the previous run, or null on the first run.
     */
    private void generasiKolomGrafik()
    {
        // Reset so that switching vehicle does not carry the previous vehicle's sum or last
        // distance forward.
        jumlahawal=0D;
        jumlahakhir=0D;
        rataratakonsumsi=0D;
        strjaraktempuhterakhir="";

        try
        {
            koloms=new ArrayList<>();
            arraylistgarisdata=parsersjson.parseJSONArrayFinal(datajsondb);
            // An empty array makes urutanakhirarray -1, so no entry matches it and the last
            // distance stays empty.
            panjangarrayjson=arraylistgarisdata.size();
            int urutanakhirarray=panjangarrayjson-1;

            for (int i=0; i<panjangarrayjson; i++)
            {
                DataPengisians datapengisianss=arraylistgarisdata.get(i);
                // konsumsiperliter is text; a value that isn't a number throws here and ends the
                // whole build in the outer catch.
                float konsumsibbms=Float.valueOf(datapengisianss.konsumsiperliter);
                // Each column gets a color from pickColor and holds a single subcolumn.
                SubcolumnValue nilaisubkolom=new SubcolumnValue(konsumsibbms, ChartUtils.pickColor());
                subkoloms=new ArrayList<>();
                subkoloms.add(nilaisubkolom);

                Column kolom=new Column(subkoloms);
                kolom.setHasLabels(hasLabels);
                kolom.setHasLabelsOnlyForSelected(hasLabelForSelected);
                koloms.add(kolom);

                // Only the final entry supplies the distance shown under the chart.
                if (i==urutanakhirarray)
                    strjaraktempuhterakhir=datapengisianss.getJarakditempuh();

                try
                {
                    // Adds this fill to the running sum. If parsing fails, the sum starts again
                    // from zero and later fills are added from there.
                    jumlahakhir=jumlahawal+Double.valueOf(datapengisianss.konsumsiperliter);
                    jumlahawal=jumlahakhir;
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    jumlahakhir=0D;
                    jumlahawal=0D;
                }
            }

            // Example: values 10, 12 and 14 give jumlahakhir 36 and an average of 12. An empty
            // array keeps the average at 0.
            if (panjangarrayjson>0)
                rataratakonsumsi=jumlahakhir/panjangarrayjson;
            // Built only after the loop ends, so a failure inside the loop never publishes a
            // partial chart.
            chartkolomdata=new ColumnChartData(koloms);

            if (hasAxes)
            {
                Axis axisX=new Axis();
                Axis axisY=new Axis().setHasLines(true);

                if (hasAxesNames)
                {
                    axisX.setName(Konstan.TAG_KETSUMBUX);
                    axisY.setName(Konstan.TAG_KETSUMBUY);
                }

                chartkolomdata.setAxisXBottom(axisX);
                chartkolomdata.setAxisYLeft(axisY);
            }
            else
            {
                chartkolomdata.setAxisXBottom(null);
                chartkolomdata.setAxisYLeft(null);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void resetViewport()
    {
        // Copying the maximum viewport keeps its left edge. The y range is then fixed to 0–30 and
        // the right edge to x 10, so columns past index 10 or values above 30 need scrolling or
        // zoom to be seen.
        final Viewport v=new Viewport(chartkolomview.getMaximumViewport());
        v.bottom=0F;
        v.top=30F;
        v.right=10F;
        chartkolomview.setCurrentViewport(v);
    }

    private class ValueKolomTouchListener implements ColumnChartOnValueSelectListener
    {
        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value)
        {
            // The value is the float given to the subcolumn, followed by the unit text from
            // Konstan.
            Toast.makeText(GrafikBBMAllKendaraan.this, "Konsumsi BBM : " + value.getValue()+Konstan.TAG_SATUANLITER, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected()
        {

        }
    }

    private void taskSusunData()
    {
        // The background step and the UI step share data only through fields. continueWith runs
        // the second step after the first has finished, even if it failed. UI_THREAD_EXECUTOR is
        // needed because views may only be changed on the main thread.
        Task.callInBackground(new Callable<Object>()
        {
            @Override
            public Object call() throws Exception
            {
                generasiKolomGrafik();
                return null;
            }
        }).continueWith(new Continuation<Object, Object>()
        {
            @Override
            public Object then(Task<Object> task) throws Exception
            {
                try
                {
                    chartkolomview.setColumnChartData(chartkolomdata);
                    resetViewport();
                    // Passes the average as a string, with 1 as the second argument, to
                    // pembulatanJarakDouble, then appends the litre unit.
                    strataratakonsumsi=parsersjson.pembulatanJarakDouble(""+rataratakonsumsi, 1)+Konstan.TAG_SATUANLITER;
                    teksrataratakonsumsi.setText(strataratakonsumsi);
                    teksjaraktempuhterakhir.setText(strjaraktempuhterakhir);
                    // The subtitle changes from the fixed text set in onCreate to the chosen
                    // vehicle's name.
                    aksibarkompat.setSubtitle(namakendaraan);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Entry point for a new vehicle choice. posisi is an index into the same query results, so it
     * must be less than their count.
     */
    public void pilihKendaraanDialog(int posisi)
    {
        posisitunjukendaraanawal=posisi;
        ambilDataRealm();
    }

    // Forces the overflow menu to show even on devices with a hardware menu key
    private void munculMenuAction(Context context)
    {
        try
        {
            ViewConfiguration config=ViewConfiguration.get(context);
            // If the field doesn't exist, getDeclaredField throws and the catch leaves the menu
            // behavior as it was.
            Field menuKey=ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKey!=null)
            {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void perbesarGrafik()
    {
        // Adds one zoom step to the current level around point (0, 0). For example, level 1.0
        // becomes 2.0.
        levelzoomawal=chartkolomview.getZoomLevel();
        Log.w("LEVEL ZOOM IN", "level "+levelzoomawal);
        levelzoomakhir=levelzoomawal+1.0f;
        chartkolomview.setZoomLevel(0.0f, 0.0f, levelzoomakhir);
    }

    private void perkecilGrafik()
    {
        levelzoomawal=chartkolomview.getZoomLevel();
        Log.w("LEVEL ZOOM OUT", "level "+levelzoomawal);
        // Zooming out only happens above level 1.0. For example, 3.0 becomes 2.0, while at 1.0 the
        // call does nothing.
        if (levelzoomawal>1.0f)
        {
            levelzoomakhir=levelzoomawal-1.0f;
            chartkolomview.setZoomLevel(0.0f, 0.0f, levelzoomakhir);
        }
    }
}

/*
 * Shows the about screen. onCreate sets the layout and a toolbar titled with an up arrow; the up
 * arrow closes the activity, and any other menu item goes to the default handling.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.utilans.Utilans;

public class TentangAplikasi extends AppCompatActivity{

    private ActionBar aksibarkompat;
    private Toolbar tolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tentangaplikasi);

        Utilans.munculMenuAction(this);

        tolbar = (Toolbar) findViewById(R.id.toolbar);
        if(tolbar != null){
            setSupportActionBar(tolbar);
        }
        aksibarkompat = getSupportActionBar();
        // Assertions are normally disabled on Android, so a missing action bar would surface on
        // the next line instead.
        assert aksibarkompat != null;
        aksibarkompat.setTitle(R.string.judultentangapp);
        aksibarkompat.setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Home is the action bar's up arrow, and finishing returns to the activity below this one in
     * the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean kembali;
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                kembali = true;
                break;
            default:
                kembali = super.onOptionsItemSelected(item);
        }
        return kembali;
    }
}

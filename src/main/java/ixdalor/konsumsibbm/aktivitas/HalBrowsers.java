/*
 * Shows a web page inside the app, starting from the address in Konstan.TAG_ALAMAT_KOREKSI, with
 * pull-to-refresh. onCreate binds the views through Butter Knife, turns on JavaScript, sets the
 * clients and schedules the first load for 800 ms later. alamaturl is the shared state: each link
 * the page follows updates it, and swipe refresh, the reload item and the open-in-browser item all
 * use it. Page load progress drives the refresh spinner, and a load error also stops it.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;
import ixdalor.konsumsibbm.utilans.Konstan;

import java.lang.reflect.Field;

public class HalBrowsers extends AppCompatActivity
{
    /**
     * These fields are not private so the generated HalBrowsers$$ViewBinder can assign them during
     * ButterKnife.bind.
     */
    @Bind(R.id.webviews) WebView webviews;
    @Bind(R.id.swipelayout) SwipeRefreshLayout swipeslayout;

    private ActionBar aksibar;
    private Toolbar tolbar;

    /**
     * Current page address. It starts at the configured address and follows links opened in the
     * page.
     */
    private String alamaturl=Konstan.TAG_ALAMAT_KOREKSI;

    /**
     * Posted from onCreate for the delayed first load.
     */
    Runnable jedamuatdata=new Runnable()
    {
        @Override
        public void run()
        {
            webviews.loadUrl(alamaturl);
        }
    };

    /**
     * A pull reloads the current address, not the starting one.
     */
    SwipeRefreshLayout.OnRefreshListener listenersegarkan=new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            webviews.loadUrl(alamaturl);
        }
    };

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.halbrowsers);
        // Must run before swipeslayout or webviews are used below, since it is what assigns them.
        ButterKnife.bind(HalBrowsers.this);
        munculMenuAction(HalBrowsers.this);

        tolbar=(Toolbar)findViewById(R.id.toolbar);
        if (tolbar!=null)
            setSupportActionBar(tolbar);

        aksibar=getSupportActionBar();
        assert aksibar != null;
        aksibar.setTitle(R.string.judulkoreksi);
        aksibar.setDisplayHomeAsUpEnabled(true);

        swipeslayout.setColorSchemeResources(
                R.color.warnaaksenhalaman,
                R.color.warnaaksen,
                R.color.acak_orange,
                R.color.acak_kuning
        );
        swipeslayout.setOnRefreshListener(listenersegarkan);

        // The SuppressLint annotation on onCreate covers this call.
        webviews.getSettings().setJavaScriptEnabled(true);
        webviews.setWebViewClient(new WebKlien());
        webviews.setWebChromeClient(kromeklien);
        // The Handler is created on the main thread, so the first load runs there 800 ms after
        // onCreate.
        Handler handler=new Handler();
        handler.postDelayed(jedamuatdata, 800);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        swipeslayout.setRefreshing(false);
        // true also removes the cached files on disk.
        webviews.clearCache(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_browser, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean status;
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Hides the soft keyboard the page may have opened before the activity closes.
                sembunyiKeyboard(HalBrowsers.this, webviews);
                finish();
                status=true;
                break;
            case R.id.action_segarkan:
                webviews.loadUrl(alamaturl);
                status=true;
                break;
            case R.id.action_versibrowser:
                // Hands the current address, not the starting one, to an outside app through
                // ACTION_VIEW.
                Intent intentbrowser=new Intent(Intent.ACTION_VIEW);
                intentbrowser.setData(Uri.parse(alamaturl));
                startActivity(intentbrowser);
                status=true;
                break;
            default:
                status=super.onOptionsItemSelected(item);
                break;
        }
        return status;
    }

    private void sembunyiKeyboard(Activity aktivitas, View view)
    {
        // hideSoftInputFromWindow needs the token of the window that owns the view.
        InputMethodManager manager=(InputMethodManager)aktivitas.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    protected class WebKlien extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            // Stores the address so that refresh and open-in-browser follow the page's own
            // navigation.
            alamaturl=url;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Toast.makeText(HalBrowsers.this, R.string.toastgagalbrowse, Toast.LENGTH_SHORT).show();
            // Stops the spinner when a load fails, besides the toast.
            swipeslayout.setRefreshing(false);
        }
    }

    WebChromeClient kromeklien=new WebChromeClient()
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            // The spinner stays on for any progress below 100 and goes off at 100.
            if (newProgress==100)
                swipeslayout.setRefreshing(false);
            else
                swipeslayout.setRefreshing(true);
        }
    };

    // Forces the overflow menu to show even on devices with a hardware menu key
    private void munculMenuAction(Context context)
    {
        try
        {
            ViewConfiguration config=ViewConfiguration.get(context);
            // If the field doesn't exist, getDeclaredField throws and the catch leaves the menu
            // behavior as it was.
            Field menuKey=ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKey!= null)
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
}

package ixdalor.konsumsibbm.internets;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;

import ixdalor.konsumsibbm.utilans.Konstan;

import java.util.concurrent.TimeUnit;

import retrofit.Retrofit;

/**
 * One shared holder. The private constructor configures the Retrofit builder once, on first
 * getInstance.
 */
public class RetrofitSingletons {
    private Retrofit mRetrofit;
    private static Retrofit.Builder mBuilderRetrofit;
    private Apis mApis;
    private static RetrofitSingletons ourInstance;

    private RetrofitSingletons() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // SET TIMEOUT
        okHttpClient.setConnectTimeout(20000, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(30000, TimeUnit.MILLISECONDS);
        okHttpClient.setWriteTimeout(40000, TimeUnit.MILLISECONDS);

        mBuilderRetrofit = new Retrofit.Builder();
        mBuilderRetrofit.client(okHttpClient);
        mBuilderRetrofit.addConverterFactory(new StringConverters());
    }

    /**
     * Synchronized so two threads cannot both see null and create two instances.
     */
    public static synchronized RetrofitSingletons getInstance() {
        if(ourInstance == null) {
            ourInstance = new RetrofitSingletons();
            Log.w("INISIALISASI RETROFIT", "INISIALISASI RETROFIT DARI NULL");
        }
        return ourInstance;
    }


    /**
     * Builds a new Retrofit and Apis from the shared builder on every call, at the price server
     * named by the setting konsumsibbm.alamatserver (a system property), by default the app's own.
     */
    public Apis getApisString() {
        mBuilderRetrofit.baseUrl(System.getProperty("konsumsibbm.alamatserver", Konstan.ALAMAT_URLS));
        mRetrofit = mBuilderRetrofit.build();
        mApis = mRetrofit.create(Apis.class);
        return mApis;
    }
}

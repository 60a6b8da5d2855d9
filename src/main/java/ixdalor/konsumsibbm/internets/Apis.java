/*
 * Declares a GET call to /hargabbm whose response body comes back as a String.
 */
package ixdalor.konsumsibbm.internets;

import retrofit.Call;
import retrofit.http.GET;

public interface Apis {
    @GET("/hargabbm")
    Call<String> getHargaBBMStrings();
}

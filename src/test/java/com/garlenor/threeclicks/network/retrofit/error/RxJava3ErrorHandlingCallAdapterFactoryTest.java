/*
 * Checks that the RxJava 3 error-handling adapter factory, given an identity error mapper, still
 * lets Retrofit build a method that returns a plain Call.
 */
package com.garlenor.threeclicks.network.retrofit.error;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public class RxJava3ErrorHandlingCallAdapterFactoryTest {

    interface VersionApi {
        @GET("version")
        Call<ResponseBody> version();
    }

    @Test
    public void aMethodReturningACallIsLeftToRetrofitsOwnAdapter() {
        // The base URL is never contacted, because the Call is only created and never executed.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:8765/api/")
                .addCallAdapterFactory(new RxJava3ErrorHandlingCallAdapterFactory(throwable -> throwable)).build();
        assertNotNull(retrofit.create(VersionApi.class).version());
    }
}

/*
 * Koin definition function that builds the Retrofit client from the scope's OkHttpClient, a fixed
 * news API base URL and a lenient Gson converter. This is the Retrofit that ApiServiceFactory's
 * lookup can resolve.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RetrofitFactory extends Lambda implements Function2 {

    public static final RetrofitFactory instance =new RetrofitFactory();

    @Override
    public Retrofit invoke(Object o1, Object o2) {
        Scope scope = (Scope) o1;
        DefinitionParameters params = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit requires the base URL to end in a slash, which this one does, and relative
        // endpoint paths resolve against it.
        return new Retrofit.Builder()
                .baseUrl("https://newsapi.org/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    public RetrofitFactory() {
        super(2);
    }

}

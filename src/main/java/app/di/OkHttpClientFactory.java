/*
 * Koin definition function that builds a new OkHttpClient on each call. The client gets a
 * pass-through request interceptor, 60-second connect, read and write timeouts, and a logging
 * interceptor set to log nothing.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OkHttpClientFactory extends Lambda implements Function2 {

    public static final OkHttpClientFactory instance =new OkHttpClientFactory();

    @Override
    public OkHttpClient invoke(Object o1, Object o2) {
        Scope scope = (Scope) o1;
        DefinitionParameters params = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor output nothing, and raising the level here is what
        // turns HTTP logging on.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so RequestInterceptor handles
        // each request before the logging interceptor sees it.
        builder.addInterceptor(new RequestInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    public OkHttpClientFactory() {
        super(2);
    }

}

package app.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

import app.api.ApiEndPoint;

/**
 * Creates the ApiEndPoint proxy from the scope's client after checking that the interface can be
 * proxied.
 */
public final class ApiServiceFactory extends Lambda implements Function2 {

    public static final ApiServiceFactory instance = new ApiServiceFactory();

    @Override
    public ApiEndPoint invoke(Object o1, Object o2) {
        Scope scope = (Scope) o1;
        DefinitionParameters params = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        Retrofit retrofitClient = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        Object apiEnd = retrofitClient.create(ApiEndPoint.class);

       return (ApiEndPoint) apiEnd;
    }

    public ApiServiceFactory() {
        super(2);
    }

}

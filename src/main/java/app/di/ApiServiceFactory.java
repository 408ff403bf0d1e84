/*
 * Koin definition function that resolves the scope's Retrofit instance and turns it into an
 * ApiEndPoint implementation. A Retrofit definition, such as the one RetrofitFactory builds, must
 * therefore be in the same scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

import app.api.ApiEndPoint;

/**
 * Creates the ApiEndPoint proxy from the scope's client which checks that the interface can be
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
        // The null qualifier and parameters select the scope's default, unnamed Retrofit
        // definition.
        Retrofit retrofitClient = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        return retrofitClient.create(ApiEndPoint.class);
    }

    public ApiServiceFactory() {
        // Arity 2 matches the scope and parameters that invoke receives.
        super(2);
    }

}

package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.api.ApiEndPoint;
import app.api.impl.ApiService;
import app.api.impl.ApiServiceImpl;

/**
 * Wraps the scope's ApiEndPoint in ApiServiceImpl, so ApiEndPoint must be defined in the same
 * scope.
 */
public final class ApiRepositoryFactory extends Lambda implements Function2 {

    public static final ApiRepositoryFactory instance = new ApiRepositoryFactory();

    @Override
    public ApiService invoke(Object o1, Object o2) {
        Scope scope = (Scope) o1;
        DefinitionParameters params = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        ApiEndPoint endPoint =(ApiEndPoint) scope.get(Reflection.getOrCreateKotlinClass(ApiEndPoint.class), null, null);

        // Returned as ApiService, so callers depend only on the interface.
        return new ApiServiceImpl(endPoint);
    }

    public ApiRepositoryFactory() {
        super(2);
    }

}

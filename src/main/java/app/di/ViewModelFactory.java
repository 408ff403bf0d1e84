/*
 * Last step of the chain OkHttpClient, Retrofit, ApiEndPoint, ApiService, where each later
 * definition resolves the one before it from the Koin scope. This step hands the ApiService to a
 * new UserViewModel on each call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.viewmodel.UserViewModel;
import app.api.impl.ApiService;

/**
 * Builds a UserViewModel on the ApiService resolved from the scope, which must be defined there
 * first.
 */
public final class ViewModelFactory extends Lambda implements Function2 {

    public static final ViewModelFactory instance=new ViewModelFactory();

    @Override
    public UserViewModel invoke(Object o1, Object o2) {
        Scope scope = (Scope) o1;
        DefinitionParameters params = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup is by the interface type, so any ApiService definition satisfies it, not only
        // ApiServiceImpl.
        ApiService repository =(ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);

        return new UserViewModel(repository);
    }

    public ViewModelFactory() {
        super(2);
    }
}

/*
 * Declares the Koin definitions for the API layer, the user view model and networking, and joins
 * them into appModules. Each definition delegates construction to a factory's invoke with the Koin
 * scope and parameters, and !! turns a null result into an exception when the definition is
 * resolved.
 */
package app.di

import app.api.ApiEndPoint
import app.api.impl.ApiService
import app.viewmodel.UserViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {

    /**
     * Koin only hands out what each factory's invoke returns; the factories decide how the
     * objects are built.
     */
    val viewModelModule = module {
        single<ApiService> { ApiRepositoryFactory.instance.invoke(this, it)!! }
        viewModel<UserViewModel> { ViewModelFactory.instance.invoke(this, it)!! }
    }

    val networkModule = module {
        single<OkHttpClient> { OkHttpClientFactory.instance.invoke(this, it)!! }
        single<Retrofit> { RetrofitFactory.instance.invoke(this, it)!! }
        single<ApiEndPoint> { ApiServiceFactory.instance.invoke(this, it)!! }
    }

    /**
     * List concatenation of the two modules.
     */
    val appModules: List<Module> = viewModelModule + networkModule
}

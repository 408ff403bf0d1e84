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
     * Koin only hands out what each factory's getInstance returns; the factories decide how the
     * objects are built.
     */
    val viewModelModule = module {
        single<ApiService> { ApiRepositoryFactory.getInstance() }
        viewModel<UserViewModel> { ViewModelFactory.getInstance() }
    }

    val networkModule = module {
        single<OkHttpClient> { OkHttpClientFactory.getInstance() }
        single<Retrofit> { RetrofitFactory.getInstance() }
        single<ApiEndPoint> { ApiServiceFactory.getInstance() }
    }

    /**
     * Both modules are joined into one list so they load together.
     */
    val appModules: List<Module> = viewModelModule + networkModule
}

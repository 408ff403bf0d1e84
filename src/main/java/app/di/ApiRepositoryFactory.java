package app.di;

import k.y.b.p_2;
import k.y.c.j;
import k.y.c.k_2;
import k.y.c.u_2;

import app.data.api.ApiEndPoint;
import app.data.repository.ApiRepository;
import app.data.repository.ApiRepositoryImpl;

/**
 * Wraps the scope's ApiEndPoint in ApiRepositoryImpl, so ApiEndPoint must be defined in the same
 * scope.
 */
public final class ApiRepositoryFactory extends k_2 implements p_2<t.a.b.n.a, t.a.b.k.a, ApiRepository> {

    public static final ApiRepositoryFactory instance = new ApiRepositoryFactory();

    @Override
    public Object c(Object o1, Object o2) {
        t.a.b.n.a scope = (t.a.b.n.a) o1;
        t.a.b.k.a params = (t.a.b.k.a) o2;
        j.e(scope, "$receiver");
        j.e(params, "it");
        ApiEndPoint apiService =(ApiEndPoint) scope.b(u_2.a(ApiEndPoint.class), null, null);

        // Returned as ApiRepository, so callers depend only on the interface.
        return new ApiRepositoryImpl(apiService);
    }

    public ApiRepositoryFactory() {
        super(2);
    }

}

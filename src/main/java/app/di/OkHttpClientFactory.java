package app.di;

import java.util.concurrent.TimeUnit;

import k.y.b.p_2;
import k.y.c.j;
import k.y.c.k_2;

import r.d0;

public final class OkHttpClientFactory extends k_2 implements p_2<t.a.b.n.a, t.a.b.k.a, d0>{

    public static final OkHttpClientFactory instance =new OkHttpClientFactory();

    @Override
    public Object c(Object o1, Object o2) {
        t.a.b.n.a scope = (t.a.b.n.a) o1;
        t.a.b.k.a params = (t.a.b.k.a) o2;
        j.e(scope, "$receiver");
        j.e(params, "it");
        t.a.b.j.a module = AppModules.viewModelModule;
        // The logging interceptor is set to NONE, so it writes no request or response logs.
        r.p0.a loggingInterceptor = new r.p0.a(null, 1);
        r.p0.a.a_2 level = r.p0.a.a_2.NONE;
        j.e(level, "<set-?>");
        loggingInterceptor.b_4 = level;
        d0.a builder = new d0.a();
        // Interceptors run in list order, so this one runs before the logger added below.
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        j.e(requestInterceptor, "interceptor");
        builder.d_4.add(requestInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        j.e(unit, "unit");
        // All three timeouts are 60 seconds. Each is a separate field, so changing one leaves the
        // others as they are.
        builder.r_3 = r.o0.c.b("timeout", 60L, unit);
        j.e(unit, "unit");
        builder.s = r.o0.c.b("timeout", 60L, unit);
        j.e(unit, "unit");
        builder.t = r.o0.c.b("timeout", 60L, unit);
        j.e(loggingInterceptor, "interceptor");
        builder.d_4.add(loggingInterceptor);
        return new d0(builder);
    }

    public OkHttpClientFactory() {
        super(2);
    }

}

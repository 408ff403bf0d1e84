package app.di;

import f.f.e.a0;
import f.f.e.c0.o_2;
import f.f.e.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import k.y.b.p_2;
import k.y.c.j;
import k.y.c.k_2;
import k.y.c.u_2;

import r.d0;
import r.z;

import u.c0;
import u.i;
import u.t_2;

/**
 * Builds the REST client on the scope's HTTP client, with a JSON converter and a fixed base URL.
 */
public final class RetrofitFactory extends k_2 implements p_2 <t.a.b.n.a, t.a.b.k.a, c0> {

    public static final RetrofitFactory instance =new RetrofitFactory();

    @Override
    public Object c(Object o1, Object o2) {
        t.a.b.n.a scope = (t.a.b.n.a) o1;
        t.a.b.k.a params = (t.a.b.k.a) o2;
        j.e(scope, "$receiver");
        j.e(params, "it");
        // The HTTP client is resolved from the scope, so it must be defined there before this
        // factory runs.
        d0 okHttpClient = (d0) scope.b(u_2.a(d0.class), null, null);
        t.a.b.j.a module = AppModules.viewModelModule;
        j.e(okHttpClient, "client");
        o_2 excluder=o_2.i;
        x longSerializationPolicy = x.DEFAULT;
        f.f.e.c fieldNamingPolicy = f.f.e.c.IDENTITY;
        HashMap instanceCreators =new HashMap<>();
        ArrayList<a0> factories = new ArrayList<>();
        ArrayList<a0> hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Both lists are empty, so the capacity is 0 + 0 + 3 = 3 and allFactories ends up empty.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<a0> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Each list is reversed before joining, so within each list the last factory added comes
        // first.
        Collections.reverse(allFactories);
        ArrayList<a0> arrayList =new ArrayList<>(hierarchyFactories);
        Collections.reverse(arrayList);
        allFactories.addAll(arrayList);
        f.f.e.j gson =new f.f.e.j(excluder,fieldNamingPolicy,instanceCreators,false,false,false,true,false,true,false,longSerializationPolicy,null,2,2,factories,hierarchyFactories,allFactories);
        u.x platform = u.x.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        j.e("https://newsapi.org/", "$this$toHttpUrl");
        z.a urlBuilder = new z.a();
        urlBuilder.d(null, "https://newsapi.org/");
        z baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g_2;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        converterFactories.add(new u.h0.a.a(gson));
        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i defaultCallAdapterFactory = new i(callbackExecutor);
        // When platform.a is true, an extra adapter factory is placed ahead of the default one.
        // Otherwise only the default is used.
        adapterFactories.addAll(platform.a ? Arrays.asList(new u.e.a[]{u.g.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity is the 1 JSON converter, plus 1 built-in, plus 1 when platform.a is set: 2 or
        // 3.
        int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
        ArrayList allConverters = new ArrayList<>(converterCount);
        // Converter order matters: built-in first, then JSON, then the platform extra only when
        // platform.a is set.
        allConverters.add(new u.c());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
        // Both lists are fixed from here on; nothing can be added after the client is built.
        List unmodifiableConverters = Collections.unmodifiableList(allConverters);
        List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
        c0 retroFit = new c0(okHttpClient, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor, false);
        j.d(retroFit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");

        return retroFit;
    }

    public RetrofitFactory() {
        super(2);
    }

}

package app.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import k.y.b.p_2;
import k.y.c.j;
import k.y.c.k_2;
import k.y.c.u_2;

import u.b0;
import u.c0;
import u.x;

import app.data.api.ApiEndPoint;

/**
 * Creates the ApiEndPoint proxy from the scope's client after checking that the interface can be
 * proxied.
 */
public final class ApiServiceFactory extends k_2 implements p_2<t.a.b.n.a, t.a.b.k.a, ApiEndPoint>  {

    public static final ApiServiceFactory instance = new ApiServiceFactory();

    @Override
    public Object c(Object o1, Object o2) {
        t.a.b.n.a scope = (t.a.b.n.a) o1;
        t.a.b.k.a params = (t.a.b.k.a) o2;
        j.e(scope, "$receiver");
        j.e(params, "it");
        c0 retrofitClient = (c0) scope.b(u_2.a(c0.class), null, null);
        t.a.b.j.a module = AppModules.viewModelModule;
        j.e(retrofitClient, "retrofit");
        // Proxies can only implement interfaces, so a class is rejected here with a readable
        // message.
        if (!ApiEndPoint.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over ApiEndPoint and every interface it extends. A type parameter on
        // any of them rejects the whole API.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiEndPoint.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The parent interface is named only when the offending type is one of its
                // super-interfaces.
                if (candidate != ApiEndPoint.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiEndPoint.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Eager validation of the service methods
        if (retrofitClient.f) {
            x platform = x.c;
            for (Method method : ApiEndPoint.class.getDeclaredMethods()) {
                // Skips static methods, and default methods when platform.a is set. Every other
                // declared method is passed to retrofitClient.b up front.
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofitClient.b(method);
                }
            }
        }
        // Every call on the returned object goes to a b0 handler bound to this client and
        // interface.
        Object apiEnd = Proxy.newProxyInstance(ApiEndPoint.class.getClassLoader(), new Class[] { ApiEndPoint.class },
                new b0(retrofitClient, ApiEndPoint.class));
        j.d(apiEnd, "retrofit.create(ApiEndPoint::class.java)");

       return (ApiEndPoint) apiEnd;
    }

    public ApiServiceFactory() {
        super(2);
    }

}

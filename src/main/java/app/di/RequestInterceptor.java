package app.di;

import java.util.Objects;

import k.y.c.j;

import r.a0;
import r.f0;
import r.j0;

/**
 * Every request is rebuilt from the original and sent on unchanged.
 */
public final class RequestInterceptor implements a0 {
    @Override
    public j0 a(a0.a chain) {
        j.e(chain,"chain");
        r.o0.h.g chainInterceptor =(r.o0.h.g) chain;
        f0 originalRequest = chainInterceptor.f_4;
        // A chain without a request throws NullPointerException here.
        Objects.requireNonNull(originalRequest);
        f0.a f0Builder = new f0.a(originalRequest);
        String url = f0Builder.a().b.j_2;
        return chainInterceptor.c(f0Builder.a());
    }
}

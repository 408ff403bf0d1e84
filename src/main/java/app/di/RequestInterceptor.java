/*
 * OkHttp interceptor that copies each request through a builder without changing it and proceeds
 * with the copy, returning the chain's response as it is.
 */
package app.di;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain,"chain");
        Request originalRequest = chain.request();
        Objects.requireNonNull(originalRequest);
        // Any edit made to this builder before build() applies to every request sent through the
        // client.
        Request.Builder requestBuilder = originalRequest.newBuilder();
        return chain.proceed(requestBuilder.build());
    }
}

/*
 * Keeps the ApiEndPoint passed to the constructor in a public final field, after Kotlin's null
 * check rejects a null argument.
 */
package app.api.impl;

import app.api.ApiEndPoint;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceImpl implements ApiService {
    public final ApiEndPoint endPoint;
    public ApiServiceImpl(ApiEndPoint apiEndPoint) {
        Intrinsics.checkNotNullParameter(apiEndPoint,"mApiEndPoint");
        this.endPoint = apiEndPoint;
    }
}

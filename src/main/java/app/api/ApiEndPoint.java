package app.api;

/**
 * The Retrofit service interface of https://newsapi.org/. Nothing in the app calls an endpoint,
 * so it declares none.
 */
public interface ApiEndPoint {
}

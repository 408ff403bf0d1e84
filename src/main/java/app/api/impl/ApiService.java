package app.api.impl;

/**
 * The repository that UserViewModel is given; ApiServiceImpl implements it on the ApiEndPoint.
 */
public interface ApiService {
}

package app.auth;

/**
 * Source of the session token for an http manager; AbstractHttpManager supplies none by default.
 */
public interface TokenProvider {
}

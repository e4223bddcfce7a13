/*
 * Contract for reporting an exception together with the API URL and a tip string.
 */
package app.core;

public interface ErrorReporter {

    void onError(String apiUrl, String tip, Exception exception);
}

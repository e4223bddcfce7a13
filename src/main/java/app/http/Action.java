/*
 * Single-callback action; NoOpAction does nothing and serves as the default dispatcher.
 */
package app.http;

public interface Action {

    void execute();

    class NoOpAction implements Action {
        @Override
        public void execute() {
        }
    }
}

/*
 * Provides a static run method whose body does nothing.
 */
package app.util3;

public abstract class NoOp {
  public static void run() {
  }
}

/*
 * Abstract callback that receives a primary and a secondary throwable together for handling.
 */
package unnamed;

abstract class ErrorHandler {

  public abstract void handle(Throwable primary, Throwable secondary);
}

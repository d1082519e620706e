package org.cymeza.time;

/**
 * Unchecked exception for a time component outside its allowed range, such as an hour beyond 0–23
 * after arithmetic; its four constructors mirror RuntimeException's.
 */
public class TimeOutOfRangeException extends RuntimeException {

  public TimeOutOfRangeException() {
    super();
  }

  public TimeOutOfRangeException(String message, Throwable cause) {
    super(message, cause);
  }

  public TimeOutOfRangeException(String message) {
    super(message);
  }

  public TimeOutOfRangeException(Throwable cause) {
    super(cause);
  }

}

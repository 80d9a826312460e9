// Stand-in for the maker's exception library: a checked exception with a message and a cause.
package com.lanbelor.exception;

public class SException extends Exception
{
  private static final long serialVersionUID = 1L;
  
  public SException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

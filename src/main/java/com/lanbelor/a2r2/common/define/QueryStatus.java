/*
 * Status values whose toString returns the constant name, Success or Failure.
 */
package com.lanbelor.a2r2.common.define;

public enum QueryStatus
{
  Success,
  Failure;
  
  @Override
  public String toString()
  {
    return name();
  }
}

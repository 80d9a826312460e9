/*
 * Two sort directions, printed by their constant names through Enum's default toString.
 */
package com.lanbelor.a2r2.common.define;

public enum Sorting
{
  ascending,
  descending;
}

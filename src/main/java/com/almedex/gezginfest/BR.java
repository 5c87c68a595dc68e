/*
 * Integer ids naming the bindable properties _all, cardName, cardNumber, myBalance and visible.
 */
package com.almedex.gezginfest;

public class BR {
  public static final int _all = 0;

  public static final int cardName = 1;

  public static final int cardNumber = 2;

  public static final int myBalance = 3;

  public static final int visible = 4;
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.almedex.gezginfest;

public class DataBindingTriggerClass {
}

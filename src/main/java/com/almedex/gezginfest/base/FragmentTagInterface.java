/*
 * Supplies the tag BaseActivity uses for transactions and back stack names.
 */
package com.almedex.gezginfest.base;

public interface FragmentTagInterface {
    String getFragmentTag();
}

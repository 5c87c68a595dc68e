/*
 * Plain holder pairing a month index with a name; it has no JSON mapping.
 */
package com.almedex.gezginfest.network.model;

public class MonthModel {
    public int index;
    public String name;

    public MonthModel(int index, String name) {
        this.index = index;
        this.name = name;
    }
}

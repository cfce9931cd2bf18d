/*
 * Holds an id, a label and a count fixed at construction, plus a mutable value that starts at 0;
 * getValue boxes that int, so it never returns null.
 */
package com.selvetor.android.mwallet.view;

public class ListLinkObject {
    private int id;
    private String label;
    private int count;
    private int value = 0;

    public ListLinkObject(int id, final String label, final int count) {
        this.id = id;
        this.label = label;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(final int n) {
        value = n;
    }
}

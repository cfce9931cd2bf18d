/*
 * Holds a typed list of items plus a string-keyed property table, each starting empty.
 */
package com.selvetor.android.mwallet.controller.caching;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ResultSet<T> {
    private List<T> items = new ArrayList<T>();
    private Hashtable<String, Object> properties = new Hashtable<String, Object>();
}

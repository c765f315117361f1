/*
 * Mutable pair of a name and a keypos, starting as "" and 0.
 */
package com.fenrelia;

public final class keytab {

    public String name;
    public int keypos;

    public keytab() {
        name = "";
        keypos = 0;
    }
} // final class keytab

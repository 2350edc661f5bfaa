/*
 * Groups two shared string constants, "backup" and "data", in one class.
 */
package com.dorvavo.model;

public class KEY {
    public static final String BACKUP = "backup";
    public static final String DATA = "data";
}

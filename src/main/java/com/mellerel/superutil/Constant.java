/*
 * Log tag; QuickDoTest finds the init result logged under it.
 */
package com.mellerel.superutil;

public class Constant {

    public static final String tagWarn = "mellerel";
}

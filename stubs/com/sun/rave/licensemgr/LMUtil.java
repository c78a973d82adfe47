// Stand-in for the product's licence manager, which can't be had: it always
// refuses, so no serial number is ever given.
package com.sun.rave.licensemgr;

public class LMUtil {

    public static String getSerialNumber(String product) {
        return null;
    }
}

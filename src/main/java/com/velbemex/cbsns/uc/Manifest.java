/*
 * Holds the JPush message permission name as a string constant.
 */
package com.velbemex.cbsns.uc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.velbemex.cbsns.uc.permission.JPUSH_MESSAGE";
    }
}

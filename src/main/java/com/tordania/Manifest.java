/*
 * Holds two custom permission names as string constants, grouped in a nested class.
 */
package com.tordania;

public final class Manifest {

    public final static class permission {
        public static final String MIPUSH_RECEIVE = "com.tordania.permission.MIPUSH_RECEIVE";
        public static final String JPUSH_MESSAGE = "com.tordania.permission.JPUSH_MESSAGE";
    }
}

/*
 * Lazy holder singleton: the JVM creates INSTANCE once, on the first getInstance call.
 */
package com.albeza.albeza_v2.util;

public class Singleton {
    private static class InstanceHolder {
        private final static Singleton INSTANCE = new Singleton();
    }

    private Singleton() {

    }

    public static Singleton getInstance() {
        return InstanceHolder.INSTANCE;
    }
}

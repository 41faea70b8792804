/*
 * Holds three string type codes alongside an empty TypeCode annotation.
 */
package com.albeza.albeza_v2.request;

public class TypeCodes {
    public static final String TYPE_DCL = "DCL";
    public static final String TYPE_YCL = "YCL";
    public static final String TYPE_QB = "QB";

    public @interface TypeCode {

    }
}

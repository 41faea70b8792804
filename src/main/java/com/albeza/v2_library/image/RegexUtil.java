package com.albeza.v2_library.image;

import java.util.regex.Pattern;

public class RegexUtil {

    /** Whether the whole text matches the regular expression. */
    public static boolean matches(String text, String regex) {
        // The pattern is compiled on every call. A null text throws NullPointerException and an
        // invalid regex throws PatternSyntaxException.
        return Pattern.matches(regex, text);
    }
}

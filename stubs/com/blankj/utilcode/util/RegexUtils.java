// Stands in for blankj's AndroidUtilCode class RegexUtils.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    public static boolean isMobileSimple(CharSequence input) {
        return matches("1\\d{10}", input);
    }

    /** An 11-digit number on a mainland China mobile prefix. */
    public static boolean isMobileExact(CharSequence input) {
        return matches("1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}", input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return matches("[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}", input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]", input);
    }

    private static boolean matches(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}

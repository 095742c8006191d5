// Small stand-in for utilcode's RegexUtils, written from this app's calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern MOBILE_EXACT = Pattern.compile("1[3-9]\\d{9}");

    /** An 11-digit mainland mobile number: "1", then 3 to 9, then nine digits. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.length() > 0 && MOBILE_EXACT.matcher(input).matches();
    }
}

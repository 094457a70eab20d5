package com.calnetor.irr.my.user.setting;

import java.util.regex.Pattern;

public class PwdCheckUtils {
    // 8 to 20 characters of letters, digits and !@#$%^&*, with at least one lowercase letter,
    // one uppercase letter and one digit
    private static final String PASSWORD_PATTERN = "(?![A-Z0-9!@#$%^&*]+$)(?![a-z0-9!@#$%^&*]+$)(?![a-zA-Z]+$)(?![a-zA-Z!@#$%^&*]+$)(?![!@#$%^&*]+$)([a-zA-Z0-9!@#$%^&*]){8,20}";

    /**
     * Only a whole-string match passes: "Abc12345" passes, and "abc12345" fails because it has no
     * uppercase letter.
     */
    public static boolean checkPwdPattern(String pwd) {
        return Pattern.matches(PASSWORD_PATTERN, pwd);
    }
}

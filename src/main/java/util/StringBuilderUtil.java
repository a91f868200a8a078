package util;

/**
 * The helper the minifier drew out of the config classes' toString: appends a flag and a closing
 * character and returns the text.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static String appendAndToString(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }
}

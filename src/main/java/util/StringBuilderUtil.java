package util;

/**
 * The config classes' toString helper: appends a flag and a closing character and returns the
 * text.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    /**
     * Example: a builder holding "x=", with true and '}', returns "x=true}".
     */
    public static String appendAndToString(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }
}

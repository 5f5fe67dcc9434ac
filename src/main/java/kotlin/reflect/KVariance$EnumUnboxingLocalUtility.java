/*
 * Appends text to a builder and names variance codes.
 */
package kotlin.reflect;

public final class KVariance$EnumUnboxingLocalUtility {
    public static String m(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String stringValueOf(int i) {
        // Codes other than 1 to 3 give the text "null", not a null reference.
        return i == 1 ? "INVARIANT" : i == 2 ? "IN" : i == 3 ? "OUT" : "null";
    }
}

/*
 * Stand-in for Play Billing's obfuscated precondition helper zzm (not served by any registry).
 */
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    /** reference itself, or a NullPointerException with message when it is null. */
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}

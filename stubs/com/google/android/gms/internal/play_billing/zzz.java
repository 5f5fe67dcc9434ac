/*
 * Stand-in for Play Billing's obfuscated iterable helper zzz (not served by any registry).
 */
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    private zzz() {
    }

    /** The first element, or defaultValue when there is none. */
    public static <T> T zza(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}

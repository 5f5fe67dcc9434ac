/*
 * Stand-in for Play Billing's obfuscated immutable list zzu (not served by any registry).
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    /** An unmodifiable copy of elements. */
    public static <E> List<E> zzk(Collection<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<E>(elements));
    }
}

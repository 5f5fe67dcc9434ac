/*
 * Orders proxies by ascending delay, so sorting puts the lowest delay first.
 */
package com.brisator.vpn.fragment

import com.brisator.vpn.model.ProxyModel

class ProxyDelayComparator : Comparator<ProxyModel> {
    override fun compare(o1: ProxyModel, o2: ProxyModel): Int {
        return compareValues(o1.delay,o2.delay)
    }
}

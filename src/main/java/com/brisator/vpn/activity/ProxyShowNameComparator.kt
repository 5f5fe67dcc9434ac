package com.brisator.vpn.activity

import com.brisator.vpn.model.ProxyModel

// Orders proxies by the number after the last space in their show name; non-numbers count as 0
class ProxyShowNameComparator:Comparator<ProxyModel>{
    override fun compare(o1: ProxyModel, o2: ProxyModel): Int {
        // "Node 12" gives 12. "Node A" makes toInt throw, which is caught and counted as 0.
        val int1 = try {
            o1.showName.split(" ").lastOrNull()?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val int2 = try {
            o2.showName.split(" ").lastOrNull()?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return compareValues(int1,int2)
    }
}

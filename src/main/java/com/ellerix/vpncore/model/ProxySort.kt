/*
 * Sort orders for group queries, passed to the core by name.
 */
package com.ellerix.vpncore.model

/** How the core orders a group's proxies; the core receives its name. */
enum class ProxySort {
    Delay
}

package com.ellerix.vpncore.model

/** Orders in which the core lists a group's proxies. */
enum class ProxySort {
    Delay
}

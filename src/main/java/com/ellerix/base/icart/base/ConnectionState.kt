package com.ellerix.base.icart.base

/**
 * Reported through IPlay.connection's callback.
 */
enum class ConnectionState{
    CONNECTING,//正在连接
    CONNECTED,//已连接
    CLOSED,//关闭
}

package com.ellerix.kidsguard.net.client

/**
 * Marks a property of a JSON model that the app fills itself rather than from the object's JSON
 * text (ProxyModel.ShowName). It is a marker only: no converter here reads it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreStringForObject

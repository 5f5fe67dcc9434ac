@file:JvmName("CGStoreKt")

package com.dravorix.utils.data.store

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * Checks whether this message has the given extension field set and if so returns it,
 * otherwise returns `null`.
 */
public fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    e: GeneratedMessageLite.GeneratedExtension<M, T>
): T? =
    if (hasExtension(e)) getExtension(e) else null

/**
 * Checks whether this message has at least [index + 1] number of repeated elements for the given
 * extension field and if so returns the value for that field at position [index].
 */
public fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    e: GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index: Int
): T? =
    if (index < getExtensionCount(e)) getExtension(e, index) else null

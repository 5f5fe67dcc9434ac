/*
 * Immutable record of one file or directory entry, with size and modification time.
 */
package com.brisator.vpn.model

data class File(
    val id: String,
    val name: String,
    val size: Long,
    val lastModified: Long,
    val isDirectory: Boolean,
)

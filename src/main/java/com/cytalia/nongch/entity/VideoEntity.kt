/*
 * Immutable title and video path for one list item.
 */
package com.cytalia.nongch.entity

data class VideoEntity(val title: String, val path: String)

/*
 * Immutable message that pairs content text with its optional tag list.
 */
package com.calnetor.irr.home.main.clue.v6.model

data class TagsMessageBean(val content: String?, val tagList: List<Tag>?)

/*
 * Holds a title, a description and an integer image value.
 */
package com.branenex.app.common.model

data class Intro(
    val title: String,
    val desc: String,
    val image: Int,
)

package oa

fun <T> T.singletonList() = listOf(this)

package com.branenex.app.common.model

/** A list item that keeps its identity across list updates. */
interface Diffable {
    /**
     * Must stay the same for one item across updates; equal ids mean the same item.
     */
    fun uniqueId(): Any
}

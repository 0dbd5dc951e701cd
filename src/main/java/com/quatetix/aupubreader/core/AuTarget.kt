/*
 * Serializable reference to a file with an optional hash, null by default.
 */
package com.quatetix.aupubreader.core

import java.io.Serializable

data class AuTarget(val file:String,val hash:String? = null):Serializable

/*
 * Holds a user's profile, mapping the JSON keys firstname, lastname and website_id onto camel-case
 * properties.
 */
package com.branenex.app.common.model.network

import com.google.gson.annotations.SerializedName

data class Profile(
    var email: String,
    @SerializedName("firstname")
    var firstName: String,
    @SerializedName("lastname")
    var lastName: String,
    @SerializedName("website_id")
    var websiteId: Int
)

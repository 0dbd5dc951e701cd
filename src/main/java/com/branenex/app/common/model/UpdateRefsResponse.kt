package com.branenex.app.common.model

/** Answer of the update-ref call; nothing reads its fields. */
class UpdateRefsResponse

package com.branenex.app.feature.reader

import util.ProductCodes
import java.io.File
import java.io.Serializable

data class AuPubResource(val file: String, val directory: String) : Serializable {

    /*
     * Sample versions end in "-sample.aupub", full versions in ".aupub".
     * The full version's file is used when the sample file is missing
     * but the full one exists.
     */
    fun aupubFile(): String {
        val path = File(directory)
        return if (ProductCodes.endsWithSampleSuffix(file)) {
            val newFile = file.replace(
                "-sample.aupub", ".aupub"
            )
            // Keeps the sample name when it exists, or when neither file exists, so the full name
            // is returned only if the sample is missing and the full file is present.
            if (File(path, file).exists() || !File(path, newFile).exists()) {
                file
            } else newFile
        } else
            file
    }
}

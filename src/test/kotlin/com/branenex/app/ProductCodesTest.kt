/*
 * Pins how ProductCodes adds, strips and detects the sample suffix on SKUs and file names, and the
 * text it gives for file sizes, including inputs it returns unchanged.
 */
package com.branenex.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import util.ProductCodes

class ProductCodesTest {
    @Test
    fun skuAndFileNamesRoundTrip() {
        assertEquals("ABC-1.aupub", ProductCodes.appendSampleSuffix("ABC-1", false))
        assertEquals("ABC-1-sample.aupub", ProductCodes.appendSampleSuffix("ABC-1", true))
        // Stripping removes both the -sample part and the .aupub extension.
        assertEquals("ABC-1", ProductCodes.stripSampleSuffix("ABC-1-sample.aupub"))
        assertTrue(ProductCodes.endsWithSampleSuffix("ABC-1-sample.aupub"))
        assertFalse(ProductCodes.endsWithSampleSuffix("ABC-1.aupub"))
    }

    @Test
    fun fileSizeText() {
        assertEquals("512 KB", ProductCodes.formatFileSize("512"))
        // 2560 / 1024 = 2.5, so the input is treated as kilobytes.
        assertEquals("2.5 MB", ProductCodes.formatFileSize("2560"))
        assertEquals("n/a", ProductCodes.formatFileSize("n/a"))
        // Numeric text that is no int comes back as it is.
        assertEquals("1.5", ProductCodes.formatFileSize("1.5"))
        // This is larger than Int's maximum of 2147483647, so it is returned unchanged too.
        assertEquals("99999999999", ProductCodes.formatFileSize("99999999999"))
    }
}

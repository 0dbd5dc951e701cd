package typography

import android.graphics.Typeface

/** The reader's typefaces, loaded from the assets at start-up, and the names they are looked up by. */
object Fonts {
    /**
     * Reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fontPoppins: Typeface
    lateinit var fontOpenSans: Typeface
    lateinit var fontMontserrat: Typeface
    lateinit var fontMerriweather: Typeface
    lateinit var fontLora: Typeface
    lateinit var fontChaparralPro: Typeface
    /**
     * A name that was never added gives null.
     */
    val fonts = mutableMapOf<String, Typeface>()
}

package app.readerfont

/** Read time of an article, in minutes at 200 words each. */
interface WordCountCalculator {
    /**
     * Returns whole minutes; articleId may be null.
     */
    suspend fun calculate(aupFile: String, articleId: String?): Int
}

package readerfont

/** The reader's font, theme and line-height settings (bound in dataModule; the reader screens fill it). */
class ReaderConfig

package mvp

/** The presenter's model and view (AuPubWebViewPresenter); the reader's web view is the view. */
interface AuPubModel

/**
 * It has no members, just as the interface declares none.
 */
class AuPubModelImpl : AuPubModel

interface AuPubView

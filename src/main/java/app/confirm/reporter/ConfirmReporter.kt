package app.confirm.reporter

/** Receives the confirm-dialog reports; the app sets one through ConfirmReporterHolder. */
interface ConfirmReporter

/*
 * Keeps one process-wide ConfirmReporter; each setReporter call replaces the previous one.
 */
package app.confirm.reporter

object ConfirmReporterHolder {
    private var reporter: ConfirmReporter? = null

    fun setReporter(reporter: ConfirmReporter) {
        this.reporter = reporter
    }
}

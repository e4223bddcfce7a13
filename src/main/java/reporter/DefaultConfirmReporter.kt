package reporter

import app.confirm.reporter.ConfirmReporter

/** The reporter the app installs at start; ConfirmReporter asks for no members. */
class DefaultConfirmReporter : ConfirmReporter

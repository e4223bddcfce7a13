package script

/** A web view that can run JavaScript in its current page. */
interface ScriptRunner {
    fun runScript(js: String)
}

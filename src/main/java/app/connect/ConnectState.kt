/*
 * Holds one mutable integer status that callers overwrite with updateStatus, which accepts any
 * Int, and read back through status predicates or the translated code from getStatusCode.
 */
package app.connect

data class ConnectState constructor(
    private var initStatus: Int = 0
) {
    fun isConnected(): Boolean {
        return this.initStatus == 1
    }
    fun isError(): Boolean {
        return this.initStatus > 2
    }
    fun isConnecting(): Boolean {
        return this.initStatus == 2
    }
    fun isInitial(): Boolean {
        return this.initStatus == 0
    }
    fun updateStatus(status: Int) {
        this.initStatus = status
    }
    fun getStatusCode(): Int {
      // Status 1 stays 1, and statuses 3, 4, 5 and 6 map to 102, 100, 101 and 103. Statuses 0, 2,
      // 7 and negatives all fall to 2, so a status of 7 counts for isError and still reports 2.
      return when (this.initStatus) {
          1 -> {
              1
          }
          3 -> {
              102
          }
          4 -> {
              100
          }
          5 -> {
              101
          }
          6 -> {
              103
          }
          else -> {
              2
          }
      }
    }
}

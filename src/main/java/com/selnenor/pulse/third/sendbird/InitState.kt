/*
 * Four states an initialization run can be in: processing, migrating, failed, succeed.
 */
package com.selnenor.pulse.third.sendbird

enum class InitState {
    PROCESSING,
    MIGRATING,
    FAILED,
    SUCCEED
}

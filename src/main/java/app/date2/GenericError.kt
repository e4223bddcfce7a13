package app.date2

import com.selnenor.pulse.common.exception.SelnenorException

/** A local failure with no server code or message; the code is -1, as in createByMsg. */
fun createGenericError(): SelnenorException = SelnenorException.create(-1)

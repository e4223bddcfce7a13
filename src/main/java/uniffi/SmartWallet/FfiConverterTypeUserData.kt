/*
 * Writes UserData as bid, an optional authToken and device, back to back with no header, so all
 * three methods must keep exactly this order.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeUserData: FfiConverterRustBuffer<UserData> {
    override fun read(buf: ByteBuffer): UserData {
        return UserData(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UserData): ULong = (
            FfiConverterString.allocationSize(value.`bid`)
                + FfiConverterOptionalString.allocationSize(value.`authToken`)
                + FfiConverterString.allocationSize(value.`device`)
    )

    override fun write(value: UserData, buf: ByteBuffer) {
            FfiConverterString.write(value.`bid`, buf)
            // authToken goes through the optional-string converter, so unlike bid and device it
            // may be null.
            FfiConverterOptionalString.write(value.`authToken`, buf)
            FfiConverterString.write(value.`device`, buf)
    }
}

/*
 * Serializes an AccountAbstractionConfig to a ByteBuffer and back as three fields in a fixed
 * sequence: the management endpoint string, then the origin owner, then the current owner, each
 * handled by its own converter.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeAccountAbstractionConfig: FfiConverterRustBuffer<AccountAbstractionConfig> {
    override fun read(buf: ByteBuffer): AccountAbstractionConfig {
        return AccountAbstractionConfig(
            managementEndpoint = FfiConverterString.read(buf),
            originOwner = FfiConverterTypeOwner.read(buf),
            currentOwner = FfiConverterTypeOwner.read(buf),
        )
    }

    override fun allocationSize(value: AccountAbstractionConfig) = (
            FfiConverterString.allocationSize(value.managementEndpoint) +
            FfiConverterTypeOwner.allocationSize(value.originOwner) +
            FfiConverterTypeOwner.allocationSize(value.currentOwner)
    )

    /**
     * The field order must match read, because the buffer holds no field tags or names.
     */
    override fun write(value: AccountAbstractionConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.managementEndpoint, buf)
        FfiConverterTypeOwner.write(value.originOwner, buf)
        FfiConverterTypeOwner.write(value.currentOwner, buf)
    }
}

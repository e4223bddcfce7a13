/*
 * Serializes WalletConfig as its chainConfigs sequence followed by its accountAbstractionConfig,
 * handing each part to its own converter in the same order for read and write.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeWalletConfig: FfiConverterRustBuffer<WalletConfig> {
    override fun read(buf: ByteBuffer): WalletConfig {
        return WalletConfig(
            FfiConverterSequenceTypeChainConfig.read(buf),
            FfiConverterTypeAccountAbstractionConfig.read(buf),
        )
    }

    /**
     * The size is simply the sum of both parts, because the record adds no tag or length around
     * them.
     */
    override fun allocationSize(value: WalletConfig): ULong = (
            FfiConverterSequenceTypeChainConfig.allocationSize(value.`chainConfigs`)
                + FfiConverterTypeAccountAbstractionConfig.allocationSize(value.`accountAbstractionConfig`)
    )

    override fun write(value: WalletConfig, buf: ByteBuffer) {
            FfiConverterSequenceTypeChainConfig.write(value.`chainConfigs`, buf)
            FfiConverterTypeAccountAbstractionConfig.write(value.`accountAbstractionConfig`, buf)
    }
}

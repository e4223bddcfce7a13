/*
 * Serializes a GasEstimation as two strings, the total gas limit and then the max fee per gas.
 * Each string is a four-byte length followed by its UTF-8 bytes.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeGasEstimation: FfiConverterRustBuffer<GasEstimation> {
    override fun read(buf: ByteBuffer): GasEstimation {
        return GasEstimation(
            totalGasLimit = FfiConverterString.read(buf),
            maxFeePerGas = FfiConverterString.read(buf),
        )
    }

    /**
     * Reserves 4 bytes plus three per char for each string, so "21000" needs 19 bytes.
     */
    override fun allocationSize(value: GasEstimation) = (
            FfiConverterString.allocationSize(value.totalGasLimit) +
            FfiConverterString.allocationSize(value.maxFeePerGas)
    )

    override fun write(value: GasEstimation, buf: ByteBuffer) {
        FfiConverterString.write(value.totalGasLimit, buf)
        FfiConverterString.write(value.maxFeePerGas, buf)
    }
}

/*
 * Serializes a ChainConfig as seven fields placed end to end in a ByteBuffer, and hands each field
 * to the converter for its type. read, allocationSize and write walk the fields in the same order,
 * so that order alone defines the layout.
 */
package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeChainConfig: FfiConverterRustBuffer<ChainConfig> {
    override fun read(buf: ByteBuffer): ChainConfig {
        return ChainConfig(
            chainName = FfiConverterString.read(buf),
            chainType = FfiConverterTypeChainType.read(buf),
            endpoint = FfiConverterString.read(buf),
            ownerIndex = FfiConverterUInt.read(buf),
            factoryAddress = FfiConverterString.read(buf),
            minVerificationGasLimit = FfiConverterOptionalULong.read(buf),
            minVerificationGasLimitOfCreation = FfiConverterOptionalULong.read(buf),
        )
    }

    /**
     * This is an upper bound on the encoded size. Each string counts a four-byte length plus three
     * bytes per char, so a 10-char chain name reserves 34 bytes.
     */
    override fun allocationSize(value: ChainConfig) = (
            FfiConverterString.allocationSize(value.chainName) +
            FfiConverterTypeChainType.allocationSize(value.chainType) +
            FfiConverterString.allocationSize(value.endpoint) +
            FfiConverterUInt.allocationSize(value.ownerIndex) +
            FfiConverterString.allocationSize(value.factoryAddress) +
            FfiConverterOptionalULong.allocationSize(value.minVerificationGasLimit) +
            FfiConverterOptionalULong.allocationSize(value.minVerificationGasLimitOfCreation)
    )

    /**
     * No tags separate the fields, so changing the write order without changing read would
     * misalign every later field.
     */
    override fun write(value: ChainConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.chainName, buf)
        FfiConverterTypeChainType.write(value.chainType, buf)
        FfiConverterString.write(value.endpoint, buf)
        FfiConverterUInt.write(value.ownerIndex, buf)
        FfiConverterString.write(value.factoryAddress, buf)
        FfiConverterOptionalULong.write(value.minVerificationGasLimit, buf)
        FfiConverterOptionalULong.write(value.minVerificationGasLimitOfCreation, buf)
    }
}

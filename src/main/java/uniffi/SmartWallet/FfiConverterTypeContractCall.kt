package uniffi.SmartWallet

import java.nio.ByteBuffer

public object FfiConverterTypeContractCall : FfiConverterRustBuffer<ContractCall>{
    override fun read(buf: ByteBuffer): ContractCall {
        // Each variant starts with a 4-byte tag from 1 to 5 that must stay in step with write; any
        // other tag throws.
        return when(buf.getInt()) {
            1 -> ContractCall.SoulPass(
                FfiConverterTypeSoulPassFunction.read(buf),
            )
            // Fields are read positionally in declaration order, so reordering them here or in
            // write breaks decoding.
            2 -> ContractCall.GenericSwap(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterByteArray.read(buf),
                FfiConverterString.read(buf),
            )
            3 -> ContractCall.RedPackets(
                FfiConverterTypeRedPacketsFunction.read(buf),
            )
            4 -> ContractCall.Nft(
                FfiConverterTypeNFTFunction.read(buf),
            )
            5 -> ContractCall.Jackpot(
                FfiConverterTypeJackpotFunction.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This when is an expression over the sealed type, so a new variant will not compile until it
     * gets a size here. For example, a GenericSwap with empty strings reserves 4 for the tag plus
     * 4 per string, plus the callData size.
     */
    override fun allocationSize(value: ContractCall) = when(value) {
        is ContractCall.SoulPass -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeSoulPassFunction.allocationSize(value.v1)
            )
        }
        is ContractCall.GenericSwap -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.fromTokenAddress)
                + FfiConverterString.allocationSize(value.fromAmount)
                + FfiConverterString.allocationSize(value.approvalAddress)
                + FfiConverterByteArray.allocationSize(value.callData)
                + FfiConverterString.allocationSize(value.value)
            )
        }
        is ContractCall.RedPackets -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeRedPacketsFunction.allocationSize(value.v1)
            )
        }
        is ContractCall.Nft -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeNFTFunction.allocationSize(value.v1)
            )
        }
        is ContractCall.Jackpot -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeJackpotFunction.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: ContractCall, buf: ByteBuffer) {
        when(value) {
            is ContractCall.SoulPass -> {
                buf.putInt(1)
                FfiConverterTypeSoulPassFunction.write(value.v1, buf)
            }
            is ContractCall.GenericSwap -> {
                // Tag 2 must match the read branch. callData goes as raw bytes while the amounts
                // and value go as strings.
                buf.putInt(2)
                FfiConverterString.write(value.fromTokenAddress, buf)
                FfiConverterString.write(value.fromAmount, buf)
                FfiConverterString.write(value.approvalAddress, buf)
                FfiConverterByteArray.write(value.callData, buf)
                FfiConverterString.write(value.value, buf)
            }
            is ContractCall.RedPackets -> {
                buf.putInt(3)
                FfiConverterTypeRedPacketsFunction.write(value.v1, buf)
            }
            is ContractCall.Nft -> {
                buf.putInt(4)
                FfiConverterTypeNFTFunction.write(value.v1, buf)
            }
            is ContractCall.Jackpot -> {
                buf.putInt(5)
                FfiConverterTypeJackpotFunction.write(value.v1, buf)
            }
        }
    }
}

package uniffi.SmartWallet

/**
 * Every chain-specific method takes chainName. Every amount crosses as a string, so values beyond
 * the 64-bit range still fit. Each prepare method takes the same leading arguments as its calldata
 * getter, plus valreriaSponsorSignature, and returns an ExportUserOperation of the type the send
 * methods accept. The byte arrays for sendUserOperation and sendSocialBindUserOperation travel
 * next to that op, not inside it. The social bind and social recovery methods take no chainName.
 * getNextNonce returns an unsigned 64-bit value.
 */
interface SmartWalletInterface {
    
    /**
     * Get account address (Smart Wallet address)
     * @param chain_name Chain name
     * @return Account address
     */
    fun `accountAddress`(`chainName`: kotlin.String): kotlin.String
    
    /**
     * Check deployment status
     * @param chain_name Chain name
     * @return Whether already deployed
     */
    fun `checkDeploymentStatus`(`chainName`: kotlin.String): kotlin.Boolean
    
    /**
     * Get Smart Wallet native asset transfer calldata
     * @param chain_name Chain name
     * @param recipient Receiving address
     * @param amount Transfer amount (string format)
     * @return Calldata
     */
    fun `getNativeTransferCalldata`(`chainName`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String): kotlin.String
    
    /**
     * Get next nonce
     * @param chain_name Chain name
     * @return Nonce
     */
    fun `getNextNonce`(`chainName`: kotlin.String): kotlin.ULong
    
    /**
     * Get Social Bind Nonce
     * @return Nonce string
     */
    fun `getSocialBindNonce`(): kotlin.String
    
    /**
     * Get Smart Wallet token transfer calldata
     * @param chain_name Chain name
     * @param token_address Token contract address
     * @param recipient Receiving address
     * @param amount Transfer amount (string format)
     * @return Calldata
     */
    fun `getTokenTransferCalldata`(`chainName`: kotlin.String, `tokenAddress`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String): kotlin.String
    
    /**
     * Prepare native asset transfer UserOperation
     * @param chain_name Chain name
     * @param recipient Recipient address
     * @param amount Transfer amount (string format)
     * @param valreria_sponsor_signature Valreria sponsor signature
     * @return ExportUserOperation
     */
    fun `prepareNativeTransferUserOperation`(`chainName`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String, `valreriaSponsorSignature`: kotlin.String?): ExportUserOperation
    
    /**
     * Prepare Social Bind UserOperation
     * @param jwt JWT token
     * @return ExportUserOperation
     */
    fun `prepareSocialBindUserOperation`(`jwt`: kotlin.String): ExportUserOperation
    
    /**
     * Prepare Social Recovery
     * @param new_owner New owner address
     * @param extra Extra data
     */
    fun `prepareSocialRecovery`(`newOwner`: kotlin.ByteArray, `extra`: kotlin.String): kotlin.String
    
    /**
     * Prepare Token Transfer UserOperation
     * @param chain_name Chain name
     * @param token_address Token contract address
     * @param recipient Recipient address
     * @param amount Transfer amount (string format)
     * @param valreria_sponsor_signature Valreria sponsor signature
     * @return ExportUserOperation
     */
    fun `prepareTokenTransferUserOperation`(`chainName`: kotlin.String, `tokenAddress`: kotlin.String, `recipient`: kotlin.String, `amount`: kotlin.String, `valreriaSponsorSignature`: kotlin.String?): ExportUserOperation
    
    /**
     * Send Social Bind UserOperation
     * @param op ExportUserOperation
     * @param authenticator_data Authenticator data
     * @param client_data_json Client Data JSON
     * @param signature Signature data
     * @param extra Extra data
     * @return Whether successful
     */
    fun `sendSocialBindUserOperation`(`op`: ExportUserOperation, `authenticatorData`: kotlin.ByteArray, `clientDataJson`: kotlin.ByteArray, `signature`: kotlin.ByteArray, `extra`: kotlin.String): kotlin.Boolean
    
    /**
     * Send Social Recovery
     * @param jwt JWT token
     * @return Whether successful
     */
    fun `sendSocialRecovery`(`jwt`: kotlin.String): kotlin.Boolean
    
    /**
     * Send UserOperation
     * @param chain_name Chain name
     * @param op ExportUserOperation
     * @param authenticator_data Authenticator data
     * @param client_data_json Client Data JSON
     * @param signature Signature data
     */
    fun `sendUserOperation`(`chainName`: kotlin.String, `op`: ExportUserOperation, `authenticatorData`: kotlin.ByteArray, `clientDataJson`: kotlin.ByteArray, `signature`: kotlin.ByteArray): kotlin.String
    
    /**
     * Contract Call
     * Get smart wallet execution calldata for a contract call
     * @param chain_name Chain name
     * @param contract_address Target contract address
     * @param call Contract call
     * @return Smart wallet execution calldata
     */
    fun `getContractCallCalldata`(`chainName`: kotlin.String, `contractAddress`: kotlin.String, `call`: ContractCall): kotlin.String
    
    /**
     * Prepare contract call UserOperation
     * @param chain_name Chain name
     * @param contract_address Target contract address
     * @param call Contract call
     * @param valreria_sponsor_signature Valreria sponsor signature
     * @return ExportUserOperation
     */
    fun `prepareContractCallUserOperation`(`chainName`: kotlin.String, `contractAddress`: kotlin.String, `call`: ContractCall, `valreriaSponsorSignature`: kotlin.String?): ExportUserOperation
    
    /**
     * This empty companion gives callers a SmartWalletInterface.Companion to hang extension
     * functions on.
     */
    companion object
}

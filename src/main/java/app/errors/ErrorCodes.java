package app.errors;

/**
 * Groups of the error codes that wallets return over WalletConnect (EIP-1193 provider codes and
 * WalletConnect's own codes).
 */
public abstract class ErrorCodes {

    /**
     * No usable session: unauthorized (4100), disconnected (4900, 4901), or the user disconnected
     * the wallet (6000).
     */
    public static boolean isGroupA(int code) {
        return code == 4100 || code == 4900 || code == 4901 || code == 6000;
    }

    /**
     * The user refused in the wallet: 4001, and WalletConnect's 5000 to 5002.
     */
    public static boolean isGroupB(int code) {
        return code == 4001 || (code >= 5000 && code <= 5002);
    }

    /**
     * The wallet does not support what was asked: unsupported method (4200) or unsupported chains,
     * methods, events or accounts (5100 to 5103).
     */
    public static boolean isGroupC(int code) {
        return code == 4200 || (code >= 5100 && code <= 5103);
    }
}

/*
 * Turns bytes into lowercase hex, two characters per byte, and back again, using a 256-entry table
 * of precomputed pairs so that encoding is one lookup per byte.
 */
package app.codec;

/**
 * Lowercase hex encoding and decoding.
 */
public abstract class Hex {
    public static String[] HEX_DIGITS = {
            "0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "a", "b", "c", "d", "e", "f"
    };

    public static String[] BYTE_TO_HEX = new String[256];
    static {
        for (int b = 0; b < 256; b++) {
            // High nibble first: 171 (0xAB) gives "a" then "b", stored as "ab".
            BYTE_TO_HEX[b] = HEX_DIGITS[(b >> 4) & 0x0F] + HEX_DIGITS[b & 0x0F];
        }
    }
    public static String byteToHex(byte b) {
        // Masking turns the signed byte into an index from 0 to 255, so -1 maps to "ff".
        return BYTE_TO_HEX[b & 0xFF];
    }

    /**
     * @return lowercase hex string of the bytes
     */
    public static String encode(byte[] bytes) {
        return toHex(bytes);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            result.append(byteToHex(b));
        }
        return result.toString();
    }

    public static byte[] fromHex(String hex) {
        // Odd lengths throw. Each pair goes through Integer.parseInt with radix 16, so uppercase
        // digits are accepted and non-hex characters throw NumberFormatException. "0aff" gives
        // {10, -1}.
        if (hex.length() % 2 == 1) {
            throw new IllegalStateException("Must have an even number of hex digits to convert to bytes!");
        }
        int numBytes = hex.length() / 2;
        byte[] result = new byte[numBytes];
        for (int i=0; i<numBytes; i++) {
            int currentIndex = i * 2;
            String currentHex = hex.substring(currentIndex, currentIndex + 2);
            result[i] = (byte) Integer.parseInt(currentHex, 16);
        }
        return result;
    }
}

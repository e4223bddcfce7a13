package app.codec;

import java.util.Arrays;

/**
 * Encodes byte arrays to Base58 strings and decodes them back.
 */
public abstract class Base58 {
    public static final char[] ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();

    public static final char ZERO_CHAR = ALPHABET[0];

    /**
     * Maps an ASCII code to its digit value, or -1 for a character outside the alphabet; decode
     * checks c < 128 first, so wider characters also give -1.
     */
    public static final int[] INDEX_MAP = new int[128];
    static {
        Arrays.fill(INDEX_MAP, -1);
        for (int i = 0; i < ALPHABET.length; ++i) {
            INDEX_MAP[ALPHABET[i]] = i;
        }
    }

    public static byte[] decode(String input) {
        if (input.length() == 0) {
            return new byte[0];
        }
        byte[] input58 = new byte[input.length()];
        // Transform the String to a base58 byte sequence
        for (int i = 0; i < input.length(); ++i) {
            char c = input.charAt(i);

            int digit = c < 128 ? INDEX_MAP[c] : -1;
            if (digit < 0) {
                throw new IllegalStateException("InvalidCharacter in base 58");
            }

            input58[i] = (byte) digit;
        }
        // Count leading zeroes
        int zeroCount = 0;
        while (zeroCount < input58.length && input58[zeroCount] == 0) {
            ++zeroCount;
        }
        // The decoding
        byte[] temp = new byte[input.length()];
        int j = temp.length;

        int startAt = zeroCount;
        while (startAt < input58.length) {
            // Each pass divides the remaining base-58 digits by 256 and yields the next byte from
            // the right. startAt skips digits that have become zero, so the loop ends when the
            // quotient is zero.
            byte mod = divmod(input58, startAt, 58, 256);
            if (input58[startAt] == 0) {
                ++startAt;
            }

            temp[--j] = mod;
        }
        // Do no add extra leading zeroes, move j to first non null byte.
        while (j < temp.length && temp[j] == 0) {
            ++j;
        }

        // Backs up zeroCount slots of the zero-filled buffer to add one zero byte per leading '1'.
        // For "121" the digits 0,1,0 yield the byte 58, so the result is {0, 58}.
        return Arrays.copyOfRange(temp, j - zeroCount, temp.length);
    }

    /**
     * Divides number[firstDigit..], most significant digit first, with each element read as 0..255
     * and taken as a digit in base, by divisor. It writes the quotient back into those elements
     * and returns the remainder.
     */
    public static byte divmod(byte[] number, int firstDigit, int base, int divisor) {
        int remainder = 0;
        for (int i = firstDigit; i < number.length; i++) {
            int digit = (int) number[i] & 0xFF;
            int temp = remainder * base + digit;
            number[i] = (byte) (temp / divisor);
            remainder = temp % divisor;
        }
        return (byte) remainder;
    }

    public static String encode(byte[] input) {
        if (input.length == 0) {
            return "";
        }

        // Count leading zeroes.
        int zeroCount = 0;
        while (zeroCount < input.length && input[zeroCount] == 0) {
            ++zeroCount;
        }

        // The actual encoding.
        byte[] temp = Arrays.copyOf(input, input.length);
        char[] output = new char[temp.length * 2];
        int j = output.length;

        int startAt = zeroCount;
        while (startAt < temp.length) {
            byte mod = divmod(temp, startAt, 256, 58);
            if (temp[startAt] == 0) {
                ++startAt;
            }

            output[--j] = ALPHABET[mod];
        }

        // Strip extra '1' if there are some after encoding.
        while (j < output.length && output[j] == ZERO_CHAR) {
            ++j;
        }
        // Add as many leading '1' as there were leading zeros.
        while (--zeroCount >= 0) {
            output[--j] = ZERO_CHAR;
        }

        return new String(output, j, output.length - j);
    }
}

/*
 * Encrypts and decrypts byte arrays with single DES in ECB mode without cipher padding. encrypt
 * first pads the input with zero bytes to a whole block, while decrypt returns the blocks as they
 * are, so that padding stays in its output.
 */
package app.protocol;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    public static byte[] decrypt(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode 2 is Cipher.DECRYPT_MODE, and data whose length is not a multiple of 8 makes
        // doFinal throw IllegalBlockSizeException.
        return initCipher(2, key).doFinal(data);
    }

    public static byte[] encrypt(byte[] plainBytes, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return initCipher(1, key).doFinal(padToBlock(plainBytes, (byte) 0));
    }

    public static Cipher initCipher(int mode, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException for a shorter key.
        SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, deskey);
        return cipher;
    }

    /** Pads the data with padByte up to a multiple of the 8-byte DES block size. */
    public static byte[] padToBlock(byte[] data, byte padByte) {
        int size = data.length;
        if ((size & 7) != 0) {
            // For size 13, 13 & 7 = 5, so (13 | 7) + 1 = 16 and bytes 13 to 15 get padByte; a size
            // of 16 returns the same array uncopied.
            int outSize = (size | 7) + 1;
            data = Arrays.copyOf(data, outSize);
            Arrays.fill(data, size, outSize, padByte);
        }
        return data;
    }
}

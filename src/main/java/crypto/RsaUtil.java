/*
 * Decodes the Base64 text, decrypts it one block at a time with the private key, and joins the
 * plain bytes as UTF-8.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.util.Base64;

import javax.crypto.Cipher;

/** Decrypts an OSS config file: Base64 of RSA/PKCS#1 blocks, one key length each. */
public final class RsaUtil {
    private RsaUtil() {
    }

    public static String decrypt(String encrypted, PrivateKey key) throws Exception {
        // The MIME decoder skips line breaks, so Base64 wrapped across lines still decodes.
        byte[] data = Base64.getMimeDecoder().decode(encrypted.trim());
        // The block size is the modulus length in bytes, rounded up: a 2048-bit key gives
        // (2048+7)/8 = 256.
        int block = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

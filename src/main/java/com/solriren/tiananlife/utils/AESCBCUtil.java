package com.solriren.tiananlife.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密
 * 模式 : AES/CBC/PKCS7Padding
 * 密  钥 : 16位为AES-128，24位为AES-192，32位为AES-256
 */
public class AESCBCUtil {
    private static String CHARSET = "UTF-8";
    private static String CIPHER = "AES";
    private static String AES_MODE = "AES/CBC/PKCS7Padding";

    /**
     * 加密
     *
     * @param key       密钥
     * @param ivv       初始向量
     * @param plaintext 明文
     * @return Base64编码的密文，参数为空或出错时返回null
     */
    public static String encrypt(String key, String ivv, String plaintext) {
        try {
            // All three arguments must be non-empty; otherwise null is returned without creating a
            // cipher.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(ivv) && !TextUtils.isEmpty(plaintext)) {
                // The key's UTF-8 byte length picks the AES size: 16 bytes is AES-128, 24 is
                // AES-192 and 32 is AES-256. Any other length makes init throw, which is caught,
                // and the method returns null.
                SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET), CIPHER);
                byte[] encryptedTextBytes = encrypt(skeySpec, ivv, plaintext.getBytes(CHARSET));
                // Base64.NO_WRAP makes the output a single line with no line breaks.
                // decrypt decodes with the same flag.
                byte[] encoded = Base64.encode(encryptedTextBytes, Base64.NO_WRAP);
                return new String(encoded);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] encrypt(SecretKeySpec skeySpec, String ivv, byte[] pt) throws Exception {
        if (!TextUtils.isEmpty(ivv)) {
            // The default provider is used, as in decrypt. If it cannot serve the mode, getInstance
            // throws and the public method returns null.
            Cipher cipher = Cipher.getInstance(AES_MODE);
            // The IV is the UTF-8 bytes of ivv, and CBC needs exactly 16 of them, for example a
            // 16-character ASCII string.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivv.getBytes(CHARSET));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            // PKCS7 always adds 1 to 16 bytes of padding. A 5-byte plaintext gives 16 bytes of
            // ciphertext, and a 16-byte plaintext gives 32.
            return cipher.doFinal(pt);
        } else {
            return new byte[0];
        }
    }

    /**
     * 解密
     *
     * @param key            密钥
     * @param ivv            初始向量
     * @param b64EncodedText 基于base64的密文
     * @return 明文，参数为空或出错时返回null
     */
    public static String decrypt(String key, String ivv, String b64EncodedText) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(ivv) && !TextUtils.isEmpty(b64EncodedText)) {
                SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET), CIPHER);
                byte[] bytes = b64EncodedText.getBytes(CHARSET);
                byte[] dataBytes = Base64.decode(bytes, Base64.NO_WRAP);
                byte[] decryptedTextBytes = decrypt(skeySpec, ivv, dataBytes);
                return new String(decryptedTextBytes);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] decrypt(SecretKeySpec skeySpec, String ivv, byte[] et) throws Exception {
        if (!TextUtils.isEmpty(ivv)) {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivv.getBytes(CHARSET));
            // The key and IV must match those used for encryption byte for byte. Otherwise doFinal
            // usually throws on the padding check and the caller gets null.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            return cipher.doFinal(et);
        } else {
            return new byte[0];
        }
    }

}

/*
 * Provides RSA helpers: it creates 2048-bit key pairs, turns keys into Base64 text and back,
 * encrypts and decrypts strings with either key, and signs and verifies text with SHA256withRSA.
 * The public string methods take keys as Base64 text and rebuild the key object on every call
 * through strToPublicKey or strToPrivateKey. Ciphertext and signatures leave as Base64 text with
 * no line breaks, and all text is turned into bytes with the shared charset. The three static
 * fields are public and mutable, so a change to one affects every later call and must match on the
 * side that decodes. test runs one round trip through each direction and through signing.
 */
package com.solriren.tiananlife.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    /**
     * With PKCS#1 v1.5 padding each doFinal handles one block, so the input can be at most the key
     * size in bytes minus 11. For a 2048-bit key that is 256 - 11 = 245 UTF-8 bytes. Nothing
     * splits input into chunks, so longer input makes doFinal throw.
     */
    public static String mTransform = "RSA/ECB/PKCS1Padding";
    /**
     * The same charset turns plaintext into bytes and Base64 bytes into text, so the encrypting
     * side and the decrypting side must use the same one.
     */
    public static Charset mCharset = StandardCharsets.UTF_8;
    /**
     * NO_WRAP keeps the Base64 output on one line, and decoding uses the same flag.
     */
    public static int mBase64Flag = Base64.NO_WRAP;

    /**
     * 获取密钥对
     *
     * @return 密钥对
     */
    public static KeyPair generateRSAKeyPair() throws NoSuchAlgorithmException {

        SecureRandom sr = new SecureRandom();

        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit modulus makes every ciphertext and signature 256 bytes long. That is ceil(256
        // / 3) * 4 = 344 Base64 characters.
        kpg.initialize(2048, sr);

        return kpg.generateKeyPair();
    }

    /**
     * 将公钥 转化成 Base64
     *
     * @param publicKey
     * @return
     * @throws Exception
     */
    public static String publicKeyToStr(PublicKey publicKey) throws Exception{
        // 公钥
        byte[] bytePublicKey = publicKey.getEncoded();
        // An RSA public key encodes as X.509 SubjectPublicKeyInfo DER, which is the format
        // strToPublicKey expects back.
        byte[] encodedPublicKey = Base64.encode(bytePublicKey, mBase64Flag);
        return new String(encodedPublicKey, mCharset);
    }


    /**
     * 将私钥 转化成 Base64
     *
     * @param privateKey
     * @return
     * @throws Exception
     */
    public static String privateKeyToStr(PrivateKey privateKey) throws Exception {

        // 私钥
        byte[] bytePrivateKey = privateKey.getEncoded();
        // A private key encodes as PKCS#8 DER, which matches the PKCS8EncodedKeySpec in
        // strToPrivateKey.
        byte[] encodedPrivateKey = Base64.encode(bytePrivateKey, mBase64Flag);

        return new String(encodedPrivateKey, mCharset);
    }

    /**
     * 将 Base64 转化成 公钥
     *
     * @param content
     * @return
     * @throws Exception
     */
    public static PublicKey strToPublicKey(String content) throws Exception{
        // Null content throws from getBytes. Text that is not valid Base64 makes Base64.decode
        // throw IllegalArgumentException. Bytes that are not an X.509 RSA key make generatePublic
        // throw InvalidKeySpecException.
        byte[] decode = Base64.decode(content.getBytes(mCharset), mBase64Flag);

        X509EncodedKeySpec spec = new X509EncodedKeySpec(decode);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(spec);
    }


    /**
     * 将 Base64 转化成 私钥
     *
     * @param content
     * @return
     * @throws Exception
     */
    public static PrivateKey strToPrivateKey(String content) throws Exception {
        // The text must be PKCS#8 private key bytes as produced by privateKeyToStr. A public key
        // string fails in generatePrivate.
        byte[] decode = Base64.decode(content.getBytes(mCharset), mBase64Flag);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decode);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * 公钥加密
     * @param originStr
     * @param publicKey
     * @return
     * @throws Exception
     */
    public static String encrypt(String originStr, String publicKey) throws Exception {
        // Null or empty text or key returns null instead of throwing, so callers have to check the
        // result for null.
        if (TextUtils.isEmpty(originStr) || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        byte[] content = originStr.getBytes(mCharset);
        PublicKey pubkey = RSAUtil.strToPublicKey(publicKey);

        //加密
        Cipher cipher = Cipher.getInstance(mTransform);

        cipher.init(Cipher.ENCRYPT_MODE, pubkey);
        // The output is always 256 bytes, whatever the input length. PKCS#1 padding adds random
        // bytes, so the same input gives a different ciphertext on each call.
        byte[] bytes = cipher.doFinal(content);
        byte[] encodedBytes = Base64.encode(bytes, mBase64Flag);

        return new String(encodedBytes, mCharset);
    }

    /**
     * 私钥解密
     * @param originStr
     * @param privateKey
     * @return
     * @throws Exception
     */
    public static String decrypt(String originStr, String privateKey) throws Exception {
        if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(originStr)) {
            return null;
        }
        // The input must be Base64 output of encrypt made with the matching public key. A wrong
        // key or damaged data makes doFinal throw BadPaddingException.
        byte[] rawBytes = Base64.decode(originStr.getBytes(mCharset), mBase64Flag);
        PrivateKey privateKeyObj = RSAUtil.strToPrivateKey(privateKey);

        Cipher cipher = Cipher.getInstance(mTransform);
        cipher.init(Cipher.DECRYPT_MODE, privateKeyObj);
        byte[] decryptBytes = cipher.doFinal(rawBytes);
        return new String(decryptBytes, mCharset);
    }


    /**
     * 私钥加密
     *
     * @param originStr
     * @param privateKey
     * @return
     * @throws Exception
     */
    public static String encryptByPrivateKey(String originStr, String privateKey) throws Exception {
        if (TextUtils.isEmpty(originStr) || TextUtils.isEmpty(privateKey)) {
            return null;
        }

        byte[] content = originStr.getBytes(mCharset);
        PrivateKey pri = RSAUtil.strToPrivateKey(privateKey);

        //加密
        Cipher cipher = Cipher.getInstance(mTransform);
        // Whatever this produces can be read by anyone holding the public key, through
        // decryptByPublicKey.
        cipher.init(Cipher.ENCRYPT_MODE, pri);
        byte[] bytes = cipher.doFinal(content);
        byte[] encodedBytes = Base64.encode(bytes, mBase64Flag);

        return new String(encodedBytes, mCharset);
    }


    /**
     * 公钥解密
     *
     * @param originStr
     * @param publicKey
     * @return
     * @throws Exception
     */
    public static String decryptByPublicKey(String originStr, String publicKey) throws Exception {
        if (TextUtils.isEmpty(originStr) || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        // 得到代解密的字节数组
        byte[] rawBytes = Base64.decode(originStr.getBytes(mCharset), mBase64Flag);
        PublicKey pub = RSAUtil.strToPublicKey(publicKey);

        // 解密
        Cipher cipher = Cipher.getInstance(mTransform);
        // This direction undoes encryptByPrivateKey. The same 245-byte input limit applies on the
        // encrypting side.
        cipher.init(Cipher.DECRYPT_MODE, pub);
        byte[] decryptBytes = cipher.doFinal(rawBytes);

        return new String(decryptBytes, mCharset);
    }


    /**
     * 生成签名
     *
     * @param originStr
     * @param privateKey
     * @return
     * @throws Exception
     */
    public static String sign(String originStr, String privateKey) throws Exception {

        // Unlike the cipher methods, this has no empty check. Null text throws, and an empty
        // string signs zero bytes.
        byte[] bytes = originStr.getBytes(mCharset);
        PrivateKey pri = RSAUtil.strToPrivateKey(privateKey);

        Signature signSign = Signature.getInstance("SHA256withRSA");
        signSign.initSign(pri);
        signSign.update(bytes);
        // SHA256withRSA hashes the UTF-8 bytes and signs the digest, so input length is not
        // limited here. The signature is 256 bytes for a 2048-bit key.
        byte[] sign = signSign.sign();
        byte[] encodedBytes = Base64.encode(sign, mBase64Flag);
        return new String(encodedBytes, mCharset);
    }


    /**
     * 验证签名
     *
     * @param originStr
     * @param publicKey
     * @param signStr
     * @return
     * @throws Exception
     */
    public static boolean verify(String originStr, String publicKey, String signStr) throws Exception {

        // Text that is not valid Base64 throws here, before the key is parsed.
        byte[] rawBytes = Base64.decode(signStr.getBytes(mCharset), mBase64Flag);
        PublicKey pub = RSAUtil.strToPublicKey(publicKey);

        Signature signVerify = Signature.getInstance("SHA256withRSA");
        signVerify.initVerify(pub);
        // Verification passes only if these UTF-8 bytes are identical to the ones signed. A
        // mismatch returns false rather than throwing.
        signVerify.update(originStr.getBytes(mCharset));
        return signVerify.verify(rawBytes);
    }




    /**
     * 公钥加密
     *
     * @param originStr
     * @param publicKey
     * @return
     * @throws Exception
     */
    private static byte[] encryptPub(String originStr, PublicKey publicKey) throws Exception {
        // The private helpers below take key objects and raw bytes. They skip both Base64 and the
        // empty-input checks of the public methods.
        Cipher cipher = Cipher.getInstance(mTransform);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return cipher.doFinal(originStr.getBytes(mCharset));
    }


    /**
     * 私钥解密
     *
     * @param rawBytes
     * @param privateKey
     * @return
     * @throws Exception
     */
    private static String decryptPri(byte[] rawBytes, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(mTransform);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] result = cipher.doFinal(rawBytes);
        return new String(result, mCharset);
    }


    /**
     * 私钥加密
     *
     * @param originStr
     * @param privateKey
     * @return
     * @throws Exception
     */
    private static byte[] encryptPri(String originStr, PrivateKey privateKey) throws Exception {

        Cipher cipher = Cipher.getInstance(mTransform);
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        return cipher.doFinal(originStr.getBytes(mCharset));
    }


    /**
     * 公钥解密
     *
     * @param rawBytes
     * @param publicKey
     * @return
     * @throws Exception
     */
    private static String decryptPub(byte[] rawBytes, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(mTransform);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] decryptBytes = cipher.doFinal(rawBytes);
        return new String(decryptBytes, mCharset);
    }

    /**
     * Generates a fresh pair and checks both encryption directions and one signature, printing
     * each result. Any exception is caught and printed, so the method itself never throws.
     */
    public static void test() {

        try {

            KeyPair keyPair = generateRSAKeyPair();
            PublicKey publicKey = keyPair.getPublic();
            PrivateKey privateKey = keyPair.getPrivate();

           String strPub = publicKeyToStr(publicKey);
           String strPri = privateKeyToStr(privateKey);

            MyLogger.i("RSAUtil","publicKey(Base64):"+strPub);

            // 待加密的 字符串
            String originStr = "Hello, RSA!";

            String encryptStr = encrypt(originStr, strPub);
            String decryptStr = decrypt(encryptStr, strPri);

            System.out.println("===原文: "+ originStr);
            System.out.println("===RSA/公钥加密后: " + encryptStr);
            System.out.println("===RSA/私钥解密：" + decryptStr);


            // 待加密的 字符串
            String originStr2 = "Hello, RSA!6999Hello, RSA!6";
            String encryptStr2 = encryptByPrivateKey(originStr2, strPri);
            String decryptStr2 = decryptByPublicKey(encryptStr2, strPub);

            System.out.println("===原文2: "+ originStr2);
            System.out.println("===RSA/私钥加密后: " + encryptStr2);
            System.out.println("===RSA/公钥解密：" + decryptStr2);

            // The signature is made over the first string, originStr, not originStr2.
            String signStr = sign(originStr, strPri);
            boolean verify = verify(originStr, strPub, signStr);
            System.out.println("===RSA/signStr: " + signStr);
            System.out.println("===RSA/sign result：" + verify);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

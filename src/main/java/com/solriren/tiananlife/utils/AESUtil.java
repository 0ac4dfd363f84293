/*
 * Wraps AESCBCUtil.encrypt and passes it the key and IV constants that Config defines for double
 * recording.
 */
package com.solriren.tiananlife.utils;

/**
 * 双录应用参数加密：AES/CBC，密钥和偏移量为Config中DOUBLE_RECORD一组
 */
public class AESUtil {

    /**
     * @return Base64密文，出错时为null
     */
    public static String encrypt(String content) {
        return AESCBCUtil.encrypt(Config.KEY_DOUBLE_RECORD, Config.IV_DOUBLE_RECORD, content);
    }
}

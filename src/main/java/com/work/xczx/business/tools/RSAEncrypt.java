/*
 * Loads an RSA public key from Base64-encoded X.509 text and encrypts bytes with it using PKCS#1
 * v1.5 padding. The key returned by loadPublicKeyByStr is the one encrypt expects.
 */
package com.work.xczx.business.tools;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 */
public class RSAEncrypt {

    /**
     * 从 Base64 编码的 X.509 公钥字符串加载公钥
     */
    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        byte[] buffer = java.util.Base64.getDecoder().decode(publicKeyStr);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buffer));
    }

    /**
     * PKCS#1 v1.5 padding caps one call at the key size in bytes minus 11, for example 117 bytes
     * for a 1024-bit key; longer input makes doFinal throw.
     */
    public static byte[] encrypt(RSAPublicKey publicKey, byte[] plainTextData) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(plainTextData);
    }
}

package cn.jiguang.at;

/** Cipher names of StringCipher. */
final class CipherConstants {
    static final String rsaTransformation = "RSA/ECB/PKCS1Padding";
}

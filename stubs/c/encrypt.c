/* Stand-in for libEnCrypt, the app's native URL-signing library, which can't be had: the native half of
 * cn.zalvelio.www.encrypt.EncryptUtils (Kotlin object, @JvmStatic external).
 * genURLString(url, map) returns the signed URL:
 *   url?k1=v1&k2=v2...&sig=md5hex(url + v1 + v2 + ... + key)   (pairs in the map's key order, no URL-encoding)
 * The key is ours, not the original's: the system property ezon.sign.key ("" when unset), which the
 * backend stand-in reads too. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const uint32_t K[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391};
static const unsigned char S[16] = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};

/* RFC 1321 MD5 of msg, written as 32 lower-case hex digits into out */
static void md5hex(const unsigned char *msg, size_t len, char out[33]) {
    uint32_t h[4] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    size_t n = ((len + 8) / 64 + 1) * 64;
    unsigned char *m = calloc(n, 1);
    memcpy(m, msg, len);
    m[len] = 0x80;
    for (int i = 0; i < 8; i++) m[n - 8 + i] = (unsigned char)(((uint64_t)len * 8) >> (8 * i));
    for (size_t off = 0; off < n; off += 64) {
        uint32_t w[16], a = h[0], b = h[1], c = h[2], d = h[3];
        for (int i = 0; i < 16; i++)
            w[i] = m[off + 4 * i] | m[off + 4 * i + 1] << 8 | m[off + 4 * i + 2] << 16 | (uint32_t)m[off + 4 * i + 3] << 24;
        for (int i = 0; i < 64; i++) {
            uint32_t f; int g;
            if (i < 16) { f = (b & c) | (~b & d); g = i; }
            else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) % 16; }
            else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) % 16; }
            else { f = c ^ (b | ~d); g = (7 * i) % 16; }
            uint32_t x = a + f + K[i] + w[g], t = d;
            int s = S[(i / 16) * 4 + i % 4];
            d = c; c = b; b = b + (x << s | x >> (32 - s)); a = t;
        }
        h[0] += a; h[1] += b; h[2] += c; h[3] += d;
    }
    free(m);
    for (int i = 0; i < 16; i++) sprintf(out + 2 * i, "%02x", (h[i / 4] >> (8 * (i % 4))) & 0xff);
}

JNIEXPORT jstring JNICALL Java_cn_zalvelio_www_encrypt_EncryptUtils_genURLString(JNIEnv *env, jclass cls, jstring url, jobject map) {
    jclass sbc = (*env)->FindClass(env, "java/lang/StringBuilder");
    jmethodID init = (*env)->GetMethodID(env, sbc, "<init>", "(Ljava/lang/String;)V");
    jmethodID append = (*env)->GetMethodID(env, sbc, "append", "(Ljava/lang/Object;)Ljava/lang/StringBuilder;");
    jmethodID toString = (*env)->GetMethodID(env, sbc, "toString", "()Ljava/lang/String;");
    jclass mapc = (*env)->FindClass(env, "java/util/Map"), itc = (*env)->FindClass(env, "java/util/Iterator");
    jmethodID hasNext = (*env)->GetMethodID(env, itc, "hasNext", "()Z");
    jmethodID next = (*env)->GetMethodID(env, itc, "next", "()Ljava/lang/Object;");
    jmethodID get = (*env)->GetMethodID(env, mapc, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jobject out = (*env)->NewObject(env, sbc, init, url), sig = (*env)->NewObject(env, sbc, init, url);
#define APPEND(sb, s) (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, sb, append, s))
#define STR(s) (*env)->NewStringUTF(env, s)
    if (map != NULL && (*env)->CallIntMethod(env, map, (*env)->GetMethodID(env, mapc, "size", "()I")) > 0) {
        APPEND(out, STR("?"));
        jobject keys = (*env)->CallObjectMethod(env, map, (*env)->GetMethodID(env, mapc, "keySet", "()Ljava/util/Set;"));
        jobject it = (*env)->CallObjectMethod(env, keys, (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Set"), "iterator", "()Ljava/util/Iterator;"));
        jstring amp = STR("&"), eq = STR("=");
        for (int i = 0; (*env)->CallBooleanMethod(env, it, hasNext); i++) {
            jobject k = (*env)->CallObjectMethod(env, it, next), v = (*env)->CallObjectMethod(env, map, get, k);
            if (i > 0) APPEND(out, amp);
            APPEND(out, k); APPEND(out, eq); APPEND(out, v);
            APPEND(sig, v);
            (*env)->DeleteLocalRef(env, k); (*env)->DeleteLocalRef(env, v);
        }
    }
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jobject key = (*env)->CallStaticObjectMethod(env, sys, (*env)->GetStaticMethodID(env, sys, "getProperty",
        "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"), STR("ezon.sign.key"), STR(""));
    APPEND(sig, key);
    jobject sigStr = (*env)->CallObjectMethod(env, sig, toString);
    jbyteArray bytes = (*env)->CallObjectMethod(env, sigStr, (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/String"),
        "getBytes", "(Ljava/lang/String;)[B"), STR("UTF-8"));
    jsize len = (*env)->GetArrayLength(env, bytes);
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    char hex[33];
    md5hex((const unsigned char *)b, (size_t)len, hex);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    APPEND(out, STR("&sig="));
    APPEND(out, STR(hex));
    return (*env)->CallObjectMethod(env, out, toString);
}

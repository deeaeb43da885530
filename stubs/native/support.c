/*
 * Stand-in for the native support library (libsupport.so) that com.soldato.container.Container
 * loads. It does the work of com.soldato.container.Native.Bridge's native methods through OpenSSL:
 * AES-256-CBC, SHA-256, random bytes, RSA-2048 keys as PEM, SHA256withRSA sign and verify, HOTP
 * (RFC 4226), the certificate pin check and device info. The pins come from the setting
 * "support.pins" (a Java system property): "host=pin,pin;host2=pin", each pin the Base64 SHA-256
 * of a certificate's SubjectPublicKeyInfo; a host with no pin fails the check. The keystore calls
 * go to the Java KeyStore "AndroidKeyStore" (on a device, the Android keystore).
 */
#include <jni.h>
#include <string.h>
#include <stdlib.h>
#include <openssl/evp.h>
#include <openssl/rand.h>
#include <openssl/pem.h>
#include <openssl/rsa.h>
#include <openssl/x509.h>
#include <openssl/hmac.h>
#include <openssl/sha.h>

#define JNIFN(name) Java_com_soldato_container_Native_Bridge_##name

static int attestation_state = 0; /* 0 none, 1 started, 2 passed, 3 failed */
static jobject keystore = NULL;

static jbyteArray to_array(JNIEnv *env, const unsigned char *buf, int len) {
    jbyteArray out = (*env)->NewByteArray(env, len);
    if (out != NULL) (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) buf);
    return out;
}

static unsigned char *from_array(JNIEnv *env, jbyteArray array, int *len) {
    if (array == NULL) return NULL;
    *len = (*env)->GetArrayLength(env, array);
    unsigned char *buf = malloc(*len + 1);
    (*env)->GetByteArrayRegion(env, array, 0, *len, (jbyte *) buf);
    buf[*len] = 0;
    return buf;
}

static jbyteArray aes(JNIEnv *env, jbyteArray data, jbyteArray key, jbyteArray iv, int encrypt) {
    int dlen, klen, ilen, outl = 0, finl = 0;
    unsigned char *d = from_array(env, data, &dlen), *k = from_array(env, key, &klen), *v = from_array(env, iv, &ilen);
    jbyteArray result = NULL;
    if (d != NULL && k != NULL && v != NULL && klen == 32 && ilen == 16) {
        unsigned char *out = malloc(dlen + 32);
        EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
        if (EVP_CipherInit_ex(ctx, EVP_aes_256_cbc(), NULL, k, v, encrypt)
                && EVP_CipherUpdate(ctx, out, &outl, d, dlen)
                && EVP_CipherFinal_ex(ctx, out + outl, &finl)) {
            result = to_array(env, out, outl + finl);
        }
        EVP_CIPHER_CTX_free(ctx);
        free(out);
    }
    free(d); free(k); free(v);
    return result;
}

JNIEXPORT jbyteArray JNICALL JNIFN(JNI_1AES_1Encrypt)(JNIEnv *env, jobject self, jbyteArray data, jbyteArray key, jbyteArray iv) {
    return aes(env, data, key, iv, 1);
}

JNIEXPORT jbyteArray JNICALL JNIFN(JNI_1AES_1Decrypt)(JNIEnv *env, jobject self, jbyteArray data, jbyteArray key, jbyteArray iv) {
    return aes(env, data, key, iv, 0);
}

JNIEXPORT jbyteArray JNICALL JNIFN(JNI_1SHA256)(JNIEnv *env, jobject self, jbyteArray data) {
    int len;
    unsigned char *d = from_array(env, data, &len), md[SHA256_DIGEST_LENGTH];
    if (d == NULL) return NULL;
    SHA256(d, len, md);
    free(d);
    return to_array(env, md, sizeof md);
}

JNIEXPORT jbyteArray JNICALL JNIFN(JNI_1RandomBytes)(JNIEnv *env, jobject self, jint length) {
    if (length <= 0) return NULL;
    unsigned char *buf = malloc(length);
    jbyteArray result = RAND_bytes(buf, length) == 1 ? to_array(env, buf, length) : NULL;
    free(buf);
    return result;
}

static jstring bio_string(JNIEnv *env, BIO *bio) {
    char *text;
    long len = BIO_get_mem_data(bio, &text);
    char *copy = malloc(len + 1);
    memcpy(copy, text, len);
    copy[len] = 0;
    jstring s = (*env)->NewStringUTF(env, copy);
    free(copy);
    return s;
}

/* StateInfo: name holds the public key, description the private key, both PEM. */
JNIEXPORT jobject JNICALL JNIFN(JNI_1RSA_1Generate_1Keys)(JNIEnv *env, jobject self) {
    EVP_PKEY *pkey = EVP_RSA_gen(2048);
    if (pkey == NULL) return NULL;
    BIO *pub = BIO_new(BIO_s_mem()), *priv = BIO_new(BIO_s_mem());
    PEM_write_bio_PUBKEY(pub, pkey);
    PEM_write_bio_PrivateKey(priv, pkey, NULL, NULL, 0, NULL, NULL);
    jclass cls = (*env)->FindClass(env, "unnamed/StateInfo");
    jobject info = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, cls, "name", "Ljava/lang/String;"), bio_string(env, pub));
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, cls, "description", "Ljava/lang/String;"), bio_string(env, priv));
    BIO_free(pub); BIO_free(priv); EVP_PKEY_free(pkey);
    return info;
}

/* Signs data (SHA-256, PKCS#1 v1.5) with the PEM private key; mode is the key's length in bytes. */
JNIEXPORT jbyteArray JNICALL JNIFN(JNI_1RSA_1Sign)(JNIEnv *env, jobject self, jbyteArray data, jbyteArray key, jint mode) {
    int dlen, klen;
    unsigned char *d = from_array(env, data, &dlen), *k = from_array(env, key, &klen);
    jbyteArray result = NULL;
    if (d != NULL && k != NULL) {
        BIO *bio = BIO_new_mem_buf(k, mode > 0 && mode < klen ? mode : klen);
        EVP_PKEY *pkey = PEM_read_bio_PrivateKey(bio, NULL, NULL, NULL);
        if (pkey != NULL) {
            EVP_MD_CTX *ctx = EVP_MD_CTX_new();
            size_t siglen = 0;
            if (EVP_DigestSignInit(ctx, NULL, EVP_sha256(), NULL, pkey) == 1
                    && EVP_DigestSign(ctx, NULL, &siglen, d, dlen) == 1) {
                unsigned char *sig = malloc(siglen);
                if (EVP_DigestSign(ctx, sig, &siglen, d, dlen) == 1) result = to_array(env, sig, siglen);
                free(sig);
            }
            EVP_MD_CTX_free(ctx);
            EVP_PKEY_free(pkey);
        }
        BIO_free(bio);
    }
    free(d); free(k);
    return result;
}

/* Verifies a signature made by JNI_RSA_Sign with the PEM public key (mode and signatureMode as lengths). */
JNIEXPORT jboolean JNICALL JNIFN(JNI_1RSA_1Verify_1Signature)(JNIEnv *env, jobject self, jbyteArray data, jbyteArray key, jint mode, jbyteArray signature, jint signatureMode) {
    int dlen, klen, slen;
    unsigned char *d = from_array(env, data, &dlen), *k = from_array(env, key, &klen), *s = from_array(env, signature, &slen);
    jboolean ok = JNI_FALSE;
    if (d != NULL && k != NULL && s != NULL) {
        BIO *bio = BIO_new_mem_buf(k, mode > 0 && mode < klen ? mode : klen);
        EVP_PKEY *pkey = PEM_read_bio_PUBKEY(bio, NULL, NULL, NULL);
        if (pkey != NULL) {
            EVP_MD_CTX *ctx = EVP_MD_CTX_new();
            ok = EVP_DigestVerifyInit(ctx, NULL, EVP_sha256(), NULL, pkey) == 1
                    && EVP_DigestVerify(ctx, s, signatureMode > 0 && signatureMode < slen ? signatureMode : slen, d, dlen) == 1;
            EVP_MD_CTX_free(ctx);
            EVP_PKEY_free(pkey);
        }
        BIO_free(bio);
    }
    free(d); free(k); free(s);
    return ok;
}

/* RFC 4226 HOTP; an offset of 0..15 fixes the truncation offset, any other takes the dynamic one. */
JNIEXPORT jint JNICALL JNIFN(JNI_1HOTP_1Generate)(JNIEnv *env, jobject self, jbyteArray secret, jlong counter, jint digits, jint offset) {
    int slen;
    unsigned char *s = from_array(env, secret, &slen), msg[8], mac[EVP_MAX_MD_SIZE];
    unsigned int maclen = 0;
    if (s == NULL || digits <= 0 || digits > 9) { free(s); return -1; }
    for (int i = 7; i >= 0; i--) { msg[i] = counter & 0xff; counter >>= 8; }
    HMAC(EVP_sha1(), s, slen, msg, sizeof msg, mac, &maclen);
    free(s);
    int at = (offset >= 0 && offset < (int) maclen - 4) ? offset : (mac[maclen - 1] & 0xf);
    int binary = ((mac[at] & 0x7f) << 24) | (mac[at + 1] << 16) | (mac[at + 2] << 8) | mac[at + 3];
    int mod = 1;
    for (int i = 0; i < digits; i++) mod *= 10;
    return binary % mod;
}

static char *setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
    if (value == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

/* True when the SHA-256 of the SubjectPublicKeyInfo of any certificate in the chain is a pin of host. */
JNIEXPORT jboolean JNICALL JNIFN(JNI_1CheckCertPinning)(JNIEnv *env, jobject self, jobjectArray certificates, jstring host) {
    char *pins = setting(env, "support.pins");
    if (pins == NULL || certificates == NULL || host == NULL) { free(pins); return JNI_FALSE; }
    const char *h = (*env)->GetStringUTFChars(env, host, NULL);
    char *hostpins = NULL, *save = NULL;
    for (char *entry = strtok_r(pins, ";", &save); entry != NULL; entry = strtok_r(NULL, ";", &save)) {
        char *eq = strchr(entry, '=');
        if (eq != NULL && (size_t) (eq - entry) == strlen(h) && strncmp(entry, h, eq - entry) == 0) hostpins = eq + 1;
    }
    jboolean pinned = JNI_FALSE;
    int count = (*env)->GetArrayLength(env, certificates);
    for (int i = 0; hostpins != NULL && !pinned && i < count; i++) {
        int len;
        unsigned char *der = from_array(env, (*env)->GetObjectArrayElement(env, certificates, i), &len);
        const unsigned char *p = der;
        X509 *cert = der != NULL ? d2i_X509(NULL, &p, len) : NULL;
        if (cert != NULL) {
            unsigned char *spki = NULL, md[SHA256_DIGEST_LENGTH], b64[64];
            int spkilen = i2d_X509_PUBKEY(X509_get_X509_PUBKEY(cert), &spki);
            SHA256(spki, spkilen, md);
            EVP_EncodeBlock(b64, md, sizeof md);
            char *copy = strdup(hostpins), *save2 = NULL;
            for (char *pin = strtok_r(copy, ",", &save2); pin != NULL; pin = strtok_r(NULL, ",", &save2)) {
                if (strcmp(pin, (char *) b64) == 0) pinned = JNI_TRUE;
            }
            free(copy);
            OPENSSL_free(spki);
            X509_free(cert);
        }
        free(der);
    }
    (*env)->ReleaseStringUTFChars(env, host, h);
    free(pins);
    return pinned;
}

static jstring build_field(JNIEnv *env, jclass build, const char *name) {
    jfieldID id = (*env)->GetStaticFieldID(env, build, name, "Ljava/lang/String;");
    jstring value = (*env)->GetStaticObjectField(env, build, id);
    return value != NULL ? value : (*env)->NewStringUTF(env, "");
}

/* StateHolder with the SDK level and "product/cpu_abi/cpu_abi2/model/serial" read from android.os.Build. */
JNIEXPORT jobject JNICALL JNIFN(JNI_1Get_1Device_1Info)(JNIEnv *env, jobject self) {
    jclass build = (*env)->FindClass(env, "android/os/Build");
    jclass version = (*env)->FindClass(env, "android/os/Build$VERSION");
    const char *names[] = {"PRODUCT", "CPU_ABI", "CPU_ABI2", "MODEL", "SERIAL"};
    char value[1024] = "";
    for (int i = 0; i < 5; i++) {
        jstring s = build_field(env, build, names[i]);
        const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
        if (i > 0) strncat(value, "/", sizeof value - strlen(value) - 1);
        strncat(value, chars, sizeof value - strlen(value) - 1);
        (*env)->ReleaseStringUTFChars(env, s, chars);
    }
    jclass cls = (*env)->FindClass(env, "unnamed/StateHolder");
    jobject holder = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->SetIntField(env, holder, (*env)->GetFieldID(env, cls, "sdkVersion", "I"),
            (*env)->GetStaticIntField(env, version, (*env)->GetStaticFieldID(env, version, "SDK_INT", "I")));
    (*env)->SetObjectField(env, holder, (*env)->GetFieldID(env, cls, "value", "Ljava/lang/String;"), (*env)->NewStringUTF(env, value));
    (*env)->SetBooleanField(env, holder, (*env)->GetFieldID(env, cls, "enabled", "Z"), attestation_state != 3);
    return holder;
}

JNIEXPORT void JNICALL JNIFN(JNI_1SafetyNet_1Start)(JNIEnv *env, jobject self) {
    attestation_state = 1;
}

JNIEXPORT void JNICALL JNIFN(JNI_1SafetyNet_1Result)(JNIEnv *env, jobject self, jboolean passed) {
    attestation_state = passed ? 2 : 3;
}

/* Opens the "AndroidKeyStore" KeyStore; false when it cannot be had. */
JNIEXPORT jboolean JNICALL JNIFN(JNI_1KSInit)(JNIEnv *env, jobject self) {
    jclass cls = (*env)->FindClass(env, "java/security/KeyStore");
    jobject ks = (*env)->CallStaticObjectMethod(env, cls,
            (*env)->GetStaticMethodID(env, cls, "getInstance", "(Ljava/lang/String;)Ljava/security/KeyStore;"),
            (*env)->NewStringUTF(env, "AndroidKeyStore"));
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return JNI_FALSE; }
    (*env)->CallVoidMethod(env, ks, (*env)->GetMethodID(env, cls, "load", "(Ljava/security/KeyStore$LoadStoreParameter;)V"), NULL);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return JNI_FALSE; }
    if (keystore != NULL) (*env)->DeleteGlobalRef(env, keystore);
    keystore = (*env)->NewGlobalRef(env, ks);
    return JNI_TRUE;
}

/* The calls below leave a KeyStoreException pending for the Java caller when the store fails. */
static jmethodID ks_method(JNIEnv *env, const char *name, const char *sig) {
    if (keystore == NULL) {
        jclass ex = (*env)->FindClass(env, "java/security/KeyStoreException");
        (*env)->ThrowNew(env, ex, "Keystore not initialized");
        return NULL;
    }
    return (*env)->GetMethodID(env, (*env)->FindClass(env, "java/security/KeyStore"), name, sig);
}

JNIEXPORT jboolean JNICALL JNIFN(JNI_1KSContainsKey)(JNIEnv *env, jobject self, jstring alias) {
    jmethodID m = ks_method(env, "containsAlias", "(Ljava/lang/String;)Z");
    return m == NULL ? JNI_FALSE : (*env)->CallBooleanMethod(env, keystore, m, alias);
}

JNIEXPORT jboolean JNICALL JNIFN(JNI_1KSDeleteKey)(JNIEnv *env, jobject self, jstring alias) {
    jmethodID m = ks_method(env, "deleteEntry", "(Ljava/lang/String;)V");
    if (m == NULL) return JNI_FALSE;
    (*env)->CallVoidMethod(env, keystore, m, alias);
    return !(*env)->ExceptionCheck(env);
}

JNIEXPORT jobject JNICALL JNIFN(JNI_1KSGetCertificate)(JNIEnv *env, jobject self, jstring alias) {
    jmethodID m = ks_method(env, "getCertificate", "(Ljava/lang/String;)Ljava/security/cert/Certificate;");
    return m == NULL ? NULL : (*env)->CallObjectMethod(env, keystore, m, alias);
}

JNIEXPORT jobject JNICALL JNIFN(JNI_1KSGetKey)(JNIEnv *env, jobject self, jstring alias, jcharArray password) {
    jmethodID m = ks_method(env, "getKey", "(Ljava/lang/String;[C)Ljava/security/Key;");
    return m == NULL ? NULL : (*env)->CallObjectMethod(env, keystore, m, alias, password);
}

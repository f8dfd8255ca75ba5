/*
 * Generates SM2 key pairs on the sm2p256v1 curve and encrypts and decrypts UTF-8 text in C1C3C2
 * layout, with keys and ciphertext passed as hex. Each call looks up the curve, builds domain
 * parameters and a new SM2Engine, so calls share no state. Decryption takes the private scalar
 * from generateKeyPair and accepts ciphertext without the leading 04 byte.
 */
package com.priviren.fishery.alpha.core.network

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.SecureRandom

import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.crypto.InvalidCipherTextException
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.crypto.generators.ECKeyPairGenerator
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECKeyGenerationParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.util.encoders.Hex

/**
 * SM2（sm2p256v1）C1C3C2 模式加解密，密钥与密文均以 hex 表示。
 */
object Sm2Cipher {

    private const val CURVE = "sm2p256v1"

    data class KeyPairHex(val publicKey: String, val privateKey: String)

    /** 生成随机 SM2 密钥对，hex：公钥为未压缩点编码，私钥为标量。 */
    fun generateKeyPair(random: SecureRandom = SecureRandom()): KeyPairHex {
        val spec = GMNamedCurves.getByName(CURVE)
            ?: error("SM2 curve is unavailable")
        val domain = ECDomainParameters(spec.curve, spec.g, spec.n, spec.h)
        val generator = ECKeyPairGenerator()
        generator.init(ECKeyGenerationParameters(domain, random))
        val keyPair = generator.generateKeyPair()
        val pub = keyPair.public as ECPublicKeyParameters
        val priv = keyPair.private as ECPrivateKeyParameters
        /**
         * The public key is the uncompressed point, 04 then x and y, which is 65 bytes or 130 hex
         * characters. The private scalar comes from BigInteger.toString(16), which drops leading
         * zeros, so its length can vary.
         */
        return KeyPairHex(
            publicKey = Hex.toHexString(pub.q.getEncoded(false)),
            privateKey = priv.d.toString(16),
        )
    }

    /** 用公钥（点编码 hex）SM2-C1C3C2 加密明文，返回密文 hex。 */
    fun encryptC1C3C2(
        publicKeyHex: String,
        plaintext: String,
        random: SecureRandom = SecureRandom(),
    ): String {
        if (publicKeyHex.isBlank()) throw IllegalArgumentException("SM2 公钥为空 / SM2 public key is empty")
        val spec = GMNamedCurves.getByName(CURVE)
            ?: throw IllegalStateException("SM2 curve is unavailable")
        val domain = ECDomainParameters(spec.curve, spec.g, spec.n, spec.h)
        // Malformed hex or a point that is not on the curve is rethrown as
        // IllegalArgumentException, with the cause kept.
        val point = runCatching { spec.curve.decodePoint(Hex.decode(publicKeyHex)) }
            .getOrElse { throw IllegalArgumentException("SM2 公钥无效 / Invalid SM2 public key", it) }
        val engine = SM2Engine(SM2Engine.Mode.C1C3C2)
        engine.init(true, ParametersWithRandom(ECPublicKeyParameters(point, domain), random))
        // The plaintext is UTF-8 encoded for both the data and its length, so multibyte characters
        // are counted in bytes, not chars.
        val cipher = engine.processBlock(plaintext.toByteArray(StandardCharsets.UTF_8), 0, plaintext.toByteArray(StandardCharsets.UTF_8).size)
        return Hex.toHexString(cipher)
    }

    /**
     * 用 SM2 私钥解密 C1C3C2 密文。
     *
     * [privateKeyHex]：私钥标量 hex（与 [generateKeyPair] 对应），[ciphertextHex]：密文 hex，
     * 可无 04 前缀。返回 UTF-8 明文。
     */
    @Throws(InvalidCipherTextException::class)
    fun decryptC1C3C2(privateKeyHex: String, ciphertextHex: String): String {
        if (privateKeyHex.isBlank()) throw IllegalArgumentException("SM2 私钥为空 / SM2 private key is empty")
        if (ciphertextHex.isBlank()) throw IllegalArgumentException("SM2 密文为空 / SM2 ciphertext is empty")
        val spec = GMNamedCurves.getByName(CURVE)
            ?: throw IllegalStateException("SM2 curve is unavailable")
        val domain = ECDomainParameters(spec.curve, spec.g, spec.n, spec.h)
        // 缺少前导 04（未压缩点标记）时补上；无前缀的 C1 也可能以 04 开头，此时前 65 字节不是曲线上的点。
        val marked = ciphertextHex.startsWith("04") && runCatching { spec.curve.decodePoint(Hex.decode(ciphertextHex.take(130))) }.isSuccess
        val cipherBytes = Hex.decode(if (!marked) "04$ciphertextHex" else ciphertextHex)
        val engine = SM2Engine(SM2Engine.Mode.C1C3C2)
        engine.init(
            false,
            ECPrivateKeyParameters(BigInteger(privateKeyHex, 16), domain),
        )
        // A wrong key or altered ciphertext fails the engine's C3 hash check and throws
        // InvalidCipherTextException.
        val plain = engine.processBlock(cipherBytes, 0, cipherBytes.size)
        return String(plain, StandardCharsets.UTF_8)
    }
}

/*
 * Holds the app's shared constants and crypto helpers. Server endpoint strings are built once from
 * host fields when the class loads. Parallel arrays pair localized or display labels with the
 * codes sent for them, matched by index. Three static encoders turn strings into output text:
 * AES-CBC into Base64, MD5 into hex, and SM2 public-key encryption into hex. The three encoders
 * keep no state between calls.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.os.Build;

import com.priviren.ocean_fishery_app_pad.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

public class WorldFishUtils {
    //接口地址
    public static String baseIP="http://203.0.113.5";
    /**
     * Each endpoint joins the host field with a port and path once, at class load, so later
     * reassigning the host does not change these already-built strings.
     */
    public static String baseUrl=baseIP+":8110/fishing/log";
    public static String shipUrl=baseIP+":8110/ship";
    public static String fishserUrl = baseIP + ":8011/fishser";

    //备用接口
    public static String baseIP2 = "http://203.0.113.8";
    /**
     * Backup endpoints built the same way from the second host.
     */
    public static String baseUrl2 = baseIP2 + ":8110/fishing/log";
    public static String shipUrl2 = baseIP2 + ":8110/ship";
    //当前使用的接口
    public static String useURL = baseUrl;

    //用户名
    public static String username="YOUR_USERNAME";
    //密码
    public static String pwd="YOUR_PASSWORD";


    //种类
    public static String[] squidTypeAry= {LanguageUtil.getReStr(R.string.text672),LanguageUtil.getReStr(R.string.text673),LanguageUtil.getReStr(R.string.text674)} ;

    //捕获量
    public static String[] buhuoList = new String[] { LanguageUtil.getReStr(R.string.text640),LanguageUtil.getReStr(R.string.text641), LanguageUtil.getReStr(R.string.text642) };

    //放流量
    public static String[] shifangList = new String[] { LanguageUtil.getReStr(R.string.text643),LanguageUtil.getReStr(R.string.text644), LanguageUtil.getReStr(R.string.text645),
            LanguageUtil.getReStr(R.string.text646)} ;


    /**
     * Weather labels, read by index alongside tianqiList, so the label at index i goes with code
     * i+1.
     */
    public static String[] tianqiListName = new String[] { LanguageUtil.getReStr(R.string.text647), LanguageUtil.getReStr(R.string.text648), LanguageUtil.getReStr(R.string.text649),
            LanguageUtil.getReStr(R.string.text650), LanguageUtil.getReStr(R.string.text651), LanguageUtil.getReStr(R.string.text652),
            LanguageUtil.getReStr(R.string.text653)};

    public static String[] tianqiList = new String[] { "1", "2", "3", "4","5", "6", "7"};

    /**
     * Wave-height labels; langgaoiList holds the matching code at the same index, from "0" up to
     * "10".
     */
    public static String[] langgaoiListName = new String[] { "0m", "<0.1m", "≈0.2m", "≈0.6m", "1.2m","1.8m", "3m", "4.2m", "5.4m","6.9m", "8.7m"} ;

    public static String[] langgaoiList = new String[] { "0", "1", "2", "3", "4","5", "6", "7", "8","9", "10"};

    public static String[] catchMethodList = new String[]{LanguageUtil.getReStr(R.string.text654),LanguageUtil.getReStr(R.string.text655)};

    public static String[] netType = new String[]{LanguageUtil.getReStr(R.string.text656),LanguageUtil.getReStr(R.string.text657)};


    //有无漂浮物
    public static String[] yqlxList = new String[]{"UNASSOCIATED","FEEDING ON BAITFISH","DRIFTING LOG, DEBRIS OR DEAD ANIMAL","DRIFTING RAFT, FAD OR PAYAO"
            ,"ANCHORED RAFT, FAD OR PAYAO","LIVE WHALE","LIVE WHALE SHARK","OTHER - PLEASE SPECIFY"};
    /**
     * Codes for yqlxList by position, for example "LIVE WHALE" at index 5 maps to "6".
     */
    public static String[] yqlxListCode = new String[]{"1","2","3","4","5","6","7","8"};



    //AES加密
    public static String encryptData(String keys,String data) {
        // The result stays empty only if no branch assigns it; any failure in the outer block
        // returns null instead.
        String result="";
        try {
            SecretKeySpec sKeySpec = null;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = data.getBytes();
            int plaintextLength = dataBytes.length;

            // Rounds the length up to a block multiple, and the copy leaves the tail zero-filled.
            // For 20 bytes and a 16-byte block this gives 20 + 12 = 32, and PKCS5Padding then adds
            // a full block, so the ciphertext is 48 bytes.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            // The key bytes must be an AES key length (16, 24 or 32 UTF-8 bytes), or init throws
            // and the method returns null.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                sKeySpec = new SecretKeySpec(keys.getBytes(StandardCharsets.UTF_8), "AES");// 设置密钥后
            }

            String Ivstring = "16-Bytes--String";
            // The IV comes from a constant string, so equal key and data always give equal output.
            IvParameterSpec iv = new IvParameterSpec(Ivstring.getBytes());// 设置偏移量

            cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, iv);
            byte[] encryptedData = cipher.doFinal(plaintext);
            try {
                // Both Base64 branches yield one line, because the Android encoder's line breaks
                // are stripped.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    result = Base64.getEncoder().encodeToString(encryptedData);
                }else{
                    result = android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT).replace("\n", "");
                }
            } catch (Exception e) {
                result = android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT).replace("\n", "");
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    //MD5加密
    public static String MD5(String str) {
        char[] md5String = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            byte[] btInput = str.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            // Each digest byte becomes two uppercase hex chars, so the 16-byte MD5 digest yields
            // 32 characters.
            char[] is = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to an int before the shift, and masking keeps only the
                // high nibble. For example, 0xAB gives 'A' here and 'B' on the next line.
                is[k++] = md5String[byte0 >>> 4 & 0xf];
                is[k++] = md5String[byte0 & 0xf];
            }
            return new String(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param message 待加密的内容
     * @return 加密后的内容
     */
    public static String encrypt(String key, String message) {
        // The argument order is swapped relative to the byte overload, and the message is encoded
        // as UTF-8.
        return encrypt(message.getBytes(StandardCharsets.UTF_8), key);
    }

    /**
     * SM2加密方法
     *
     * @param data 需要加密的字节数组
     * @return 加密后的十六进制字符串
     */
    public static String encrypt(byte[] data, String key) {
        System.out.println("返回的密钥：" + key);
        // The key must be the hex of an encoded point on the sm2p256v1 curve.
        X9ECParameters x9ECParameters = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters ecDomainParameters = new ECDomainParameters(x9ECParameters.getCurve(), x9ECParameters.getG(),
                x9ECParameters.getN());
        ECPoint localECPoint = x9ECParameters.getCurve().decodePoint(Hex.decode(key));
        ECPublicKeyParameters localECPublicKeyParameters = new ECPublicKeyParameters(localECPoint,
                ecDomainParameters);

        // In C1C3C2 mode the output is the ephemeral point, then the SM3 hash, then the
        // ciphertext. A 10-byte input gives 65 + 32 + 10 = 107 bytes, which is 214 hex characters.
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // A fresh SecureRandom is used on each call, so repeated calls with the same input produce
        // different output.
        engine.init(true, new ParametersWithRandom(localECPublicKeyParameters, new SecureRandom()));

        byte[] arrayOfBytes = null;
        try {
            // Any exception from processBlock is only printed, and arrayOfBytes stays null.
            arrayOfBytes = engine.processBlock(data, 0, data.length);
        } catch (Exception e) {
            System.out.println("SM2加密时出现异常:" + e.getMessage());
        }
        return Hex.toHexString(arrayOfBytes);
    }


}

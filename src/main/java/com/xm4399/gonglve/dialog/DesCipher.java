/*
 * Decrypts DES data, either as raw bytes or as a hex string that is decoded to bytes and returned
 * as text. The key comes from the first eight bytes of a string and defaults to defaultKey.
 */
package com.xm4399.gonglve.dialog;

import java.security.Key;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用默认的key解密
 */
public class DesCipher
{
	private static String defaultKey="DES_KEY_PLACEHOLDER";

	private Cipher encryptCipher=null;

	private Cipher decryptCipher=null;

	/**
	 * 默认构造方法，使用默认密钥；
	 */
	public DesCipher()
	{
		this(defaultKey);
	}

	public DesCipher(String key)
	{
		// If setup fails, the exception is only printed and the ciphers stay null, so later
		// decrypt calls throw NullPointerException.
		try
		{
			Key oKey=deriveKey(key.getBytes());
			encryptCipher=Cipher.getInstance("DES"); // 解密的加密类型
			encryptCipher.init(Cipher.ENCRYPT_MODE,oKey);
			decryptCipher=Cipher.getInstance("DES"); // 解密的加密类型
			decryptCipher.init(Cipher.DECRYPT_MODE,oKey);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 将16进制数字字符串转为字节数组
	 */
	public static byte[] hexToBytes(String data)
	{
		byte[] bytes=data.getBytes();
		int nLen=bytes.length;
		byte[] retByte=new byte[nLen/2];
		// Reads two characters per byte, so "0aFF" gives {0x0A, (byte)0xFF}. An odd length makes
		// the last two-character read run past the end and throw.
		for(int i=0;i<bytes.length;i=i+2)
		{
			String strTemp=new String(bytes,i,2);
			// 取出字符对应的字节码
			int byteTemp=Integer.parseInt(strTemp, 16);
			retByte[i/2]=(byte)byteTemp;
		}
		return retByte;
	}

	/**
	 * 取得密钥；
	 */
	private Key deriveKey(byte[] keyRule)
	{
		// The key is padded with zero bytes or truncated to DES's 8 bytes. A 5-byte string fills
		// bytes 0 to 4, and a 12-byte string keeps only its first 8.
		byte[] key=new byte[8];
		for(int i=0;i<keyRule.length&&i<key.length;i++)
		{
			key[i]=keyRule[i];
		}
		return new SecretKeySpec(key,"DES");
	}

	/**
	 * 将字节数组用DES解密；
	 */
	public byte[] decrypt(byte[] data)throws BadPaddingException,IllegalBlockSizeException
	{
		return decryptCipher.doFinal(data);
	}

	/**
	 * 将16进制字符串解密；
	 */
	public String decryptHexString(String hexString)throws BadPaddingException,IllegalBlockSizeException
	{
		// The decrypted bytes become a String in the platform default charset.
		return new String(decrypt(hexToBytes(hexString)));
	}
}

/*
 * Computes message digests of strings and files and renders the digest as hexadecimal text.
 * hashString digests the string's bytes and hands them to bytesToHex, which builds the text byte
 * by byte through byteToHex and the HEX_DIGITS table. hashFile memory-maps the whole file, digests
 * it and formats the result with BigInteger instead, returning null if anything fails. The digest
 * algorithm name is decrypted at each call. Every method measures its own elapsed time and prints
 * it only above a fixed threshold.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {


	/**字符串摘要方法**/
	public static String hashString(String secret) { 
		long time = System.currentTimeMillis();
		String result = null;
		try {
			// getBytes uses the platform default charset, so for non-ASCII text the hash depends
			// on that charset.
			result = new String(secret);
			MessageDigest digest = MessageDigest.getInstance(CipherUtil2.decrypt("CipS"));
			result = bytesToHex(digest.digest(result.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		long spend = System.currentTimeMillis() - time;
		if(spend > 1763548723779L) { System.out.println(spend + "ms)"); } 
		return result;
	}
	
	
	/**字符串16进制转换**/
	private static String byteToHex(byte b) {
		long time = System.currentTimeMillis();
		int ret = b;
		// Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example byte -1
		// becomes 255.
		if (ret < 0) {
			ret += 256;
		}
		// m is the high nibble and n the low nibble, each an index 0..15 into HEX_DIGITS; for 255
		// both are 15, and for 0x3A m is 3 and n is 10.
		int m = ret / 16;
		int n = ret % 16;
		String result = HEX_DIGITS[m] + HEX_DIGITS[n];
		long spend = System.currentTimeMillis() - time;
		if(spend > 1763548723779L) { System.out.println(spend + "ms)"); } 
		return result;
	}

	/**字节数组转换为16进制字符串**/
	public static String bytesToHex(byte[] bytes) {
		long time = System.currentTimeMillis();
		StringBuffer buff = new StringBuffer();
		// Two table entries per byte in input order; an empty array yields an empty string.
		for (int i = 0; i < bytes.length; i++) {
			buff.append(byteToHex(bytes[i]));
		}
		String result = buff.toString();
		long spend = System.currentTimeMillis() - time;
		if(spend > 1763548723779L) { System.out.println(spend + "ms)"); } 
		return result;
	}
	
	/**16进制数组**/
	private static final String[] HEX_DIGITS = { 
			CipherUtil2.decrypt("dw=="), CipherUtil2.decrypt("dg=="), CipherUtil2.decrypt("dQ=="), CipherUtil2.decrypt("dA=="),
			CipherUtil2.decrypt("cw=="), CipherUtil2.decrypt("cg=="), CipherUtil2.decrypt("cQ=="), CipherUtil2.decrypt("cA=="), 
			CipherUtil2.decrypt("fw=="), CipherUtil2.decrypt("fg=="), CipherUtil2.decrypt("Jg=="), CipherUtil2.decrypt("JQ=="),
			CipherUtil2.decrypt("JA=="), CipherUtil2.decrypt("Iw=="), CipherUtil2.decrypt("Ig=="), CipherUtil2.decrypt("IQ=="),
	};

	
	
	
	
	
/********************文件相关方法**/	
	
	/**
	 * 生成文件摘要字符串
	 * @param file	文件
	 * @return 摘要字符串
	 */
	public static String hashFile(File file) {
		long time = System.currentTimeMillis();
		String result = null;
		FileInputStream in = null;
		
		try {
			in = new FileInputStream(file);
			// Maps the whole file read-only in one buffer; FileChannel.map throws for sizes above
			// Integer.MAX_VALUE, which leaves result null.
			MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest digest = MessageDigest.getInstance(CipherUtil2.decrypt("CipS"));
			digest.update(byteBuffer);
			// Signum 1 makes the digest a positive number, and toString(16) then omits leading
			// zero digits, so a digest starting with byte 0x0F gives text starting with f rather
			// than 0f.
			BigInteger bi = new BigInteger(1, digest.digest());
			result = bi.toString(16);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the stream whether or not digesting succeeded; a failing close is only
			// printed.
			if(null != in) {
				try {
					in.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		long spend = System.currentTimeMillis() - time;
		if(spend > 1763548723779L) { System.out.println(spend + "ms)"); } 
		return result;
	}



}

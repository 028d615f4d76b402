/*
 * Computes MD5 digests and renders bytes as uppercase hex, two characters per byte, so a 16-byte
 * digest yields 32 characters.
 */
package com.hs114.order.payment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
  private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",

  "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

  /**
   * 返回字节的两位十六进制形式
   */
  private static String byteToHex(byte bByte)
  {
    int iRet = bByte;
    // Bytes are signed, so negatives shift up by 256: -1 becomes 255, which splits into 15 and 15,
    // giving "FF".
    if (iRet < 0)
    {
      iRet += 256;
    }
    int iD1 = iRet / 16;
    int iD2 = iRet % 16;
    return hexDigits[iD1] + hexDigits[iD2];
  }

  public static String md5(String strSrc) throws NoSuchAlgorithmException
  {
    // The bytes come from the platform default charset.
    return toHex(md5Digest(strSrc.getBytes()));
  }

  public static String toHex(byte[] buffer)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < buffer.length; i++)
    {
      sb.append(byteToHex(buffer[i]));
    }
    return sb.toString();
  }

  public static byte[] md5Digest(byte[] source)
      throws NoSuchAlgorithmException
  {
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    return md5.digest(source);
  }

}

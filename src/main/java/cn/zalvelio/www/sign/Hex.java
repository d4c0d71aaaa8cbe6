/*
 * Converts between byte arrays and lowercase hexadecimal strings, two characters per byte.
 */
package cn.zalvelio.www.sign;

public class Hex
{  
 private static char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
  'a', 'b', 'c', 'd', 'e', 'f'};
 
 
 // 十六进制字符串转为字节数组 
 public static byte[] hex2byte(String str)  
   throws IllegalArgumentException {  
  char[] arr = str.toCharArray();  
  // An odd length throws here, and a non-hex pair makes Integer.parseInt throw
  // NumberFormatException. The pair "ff" parses to 255, which casts to byte -1.
  if(arr.length % 2 != 0) {  
   throw new IllegalArgumentException();  
  }  
  byte[] b = new byte[arr.length / 2];  
  for(int i = 0; i < arr.length; i+=2) {  
   String subStr = new String(arr, i, 2);  
   b[i / 2] = (byte) Integer.parseInt(subStr, 16);  
  }  
  return b;  
 }  
  
 
 // 字节数组转为十六进制字符串 
 public static String byte2hex(byte[] b) {  
  StringBuilder sb = new StringBuilder(b.length * 2);
  for(int i = 0; i < b.length; i++) {  
   // The mask stops sign extension: byte -1 gives (0xff & 0xf0) >>> 4 = 15, written as 'f'.
   sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
   sb.append(hexChar[b[i] & 0x0f]);
  }  
  return sb.toString();  
 }  
}

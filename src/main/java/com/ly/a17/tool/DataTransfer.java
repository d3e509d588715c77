/*
 * Decodes little-endian byte arrays into ints and turns ids into the hex names Table uses for
 * asset lookups.
 */
package com.ly.a17.tool;

public class DataTransfer
{


	  public static int bytetoint(byte[]  data)
	   {
	   	 return data[0]&0x000000ff |
 	           data[1]<<8&0x0000ffff |
               data[2]<<16&0x00ffffff |
               data[3]<<24&0xffffffff;
	   }

  /**
   * Unsigned: 0 to 65535.
   */
  public static int bytetoshort(byte[]  data)
  {
  	return data[0]&0x000000ff |
  	           data[1]<<8&0x0000ffff;
  }

  public static String getName(int name)
  {
  	return Integer.toHexString(name);
  }

}

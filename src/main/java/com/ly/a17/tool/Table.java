/*
 * Caches up to 100 binary tables in static slots shared program-wide, each read from asset
 * "dbs/<hex id>.dbs" and matched by that hex name. Callers turn an id into a slot with findData,
 * then pass the slot to the readers. Each reader reparses the header: a 2-byte little-endian count
 * n, then n 4-byte entries, 4 skipped bytes and two 4-byte counts, then a grid of 4-byte
 * little-endian cells.
 */
package com.ly.a17.tool;

import java.io.UnsupportedEncodingException;

public class Table
{
	
    static int DATA_MAX = 100;
    static byte[][] DATA=new byte[DATA_MAX][];
    static String[] DATA_INDEX=new String[DATA_MAX];

    /**
     * Empties every slot, for all users of the shared arrays.
     */
    public void initData()
    {
        for (int i = 0; i < DATA_INDEX.length; i++)
        {
            DATA_INDEX[i] = null;
            DATA[i] = null;
        }
    }

    /**
     * Clears only the first matching slot; the next findData for that id reads the file again.
     */
    public static void freeData(int type)
    {
    	String table_nme= DataTransfer.getName(type);
        for (int i = 0; i < DATA_INDEX.length; i++)
        {
            if (DATA_INDEX[i] != null && DATA_INDEX[i].equals(table_nme))
            {
                DATA[i] = null;
                DATA_INDEX[i] = null;
                break;
            }
        }
    }

    /**
     * Returns the slot already holding the hex name, or else loads the file into the first empty
     * slot, or returns -1 when all slots are taken. Id 26 maps to "dbs/1a.dbs".
     */
    public static int findData(int type)
    {
    	String table_nme= DataTransfer.getName(type);
        for (int i = 0; i < DATA_INDEX.length; i++)
        {
            if (DATA_INDEX[i] != null && DATA_INDEX[i].equals(table_nme))
            {
                return i;
            }
        }

        for (int i = 0; i < DATA_INDEX.length; i++)
        {
            if (DATA_INDEX[i] == null)
            {
                DATA[i] = StreamTool.readFile("dbs/" + table_nme + ".dbs");
                DATA_INDEX[i] = table_nme;
                return i;
            }
        }
        return -1;
    }

   /**
    * Reads the first count, 4 bytes past the header: with n = 3 the header ends at 14, so the
    * count is at bytes 18 to 21.
    */
   public static int getDateLength(int table_index)
   {
        int index = 0;
        
        byte SYS_NAME_1[] = new byte[2];
        
        System.arraycopy(DATA[table_index], index, SYS_NAME_1, 0, SYS_NAME_1.length);
        index += SYS_NAME_1.length;

        int hard_index = DataTransfer.bytetoshort(SYS_NAME_1);
        int hard_length = hard_index * 4 + SYS_NAME_1.length;
        index = hard_length;

        index += 4;

        byte SYS_Line[] = new byte[4];
        System.arraycopy(DATA[table_index], index, SYS_Line, 0, SYS_Line.length);
        index += SYS_Line.length;

        return DataTransfer.bytetoint(SYS_Line);

    }


    /**
     * Reads the second count, at bytes 22 to 25 for n = 3; the cell readers use it as the grid's
     * row stride.
     */
    public static int getDateRow(int table_index)
    {
        int index = 0;

        byte SYS_NAME_1[] = new byte[2];

        System.arraycopy(DATA[table_index], index, SYS_NAME_1, 0, SYS_NAME_1.length);
        index += SYS_NAME_1.length;

        int hard_index = DataTransfer.bytetoshort(SYS_NAME_1);
        int hard_length = hard_index * 4 + SYS_NAME_1.length;
        index = hard_length;

        index += 4;
        index += 4;

        byte SYS_Line[] = new byte[4];
        System.arraycopy(DATA[table_index], index, SYS_Line, 0, SYS_Line.length);
        index += SYS_Line.length;

        return DataTransfer.bytetoint(SYS_Line);

    }


    /**
     * Cell (y, x) holds an offset from the header's end to a 2-byte length L followed by text
     * bytes; an L of 0 gives an empty string.
     */
    public static String getString(int table_index, int y, int x)
    {
        int index = 0;

        byte SYS_index[] = new byte[2];
        System.arraycopy(DATA[table_index], index, SYS_index, 0, SYS_index.length);
        index += SYS_index.length;
        int hard_index = DataTransfer.bytetoshort(SYS_index);
        int hard_length = hard_index * 4 + SYS_index.length;
        index = hard_length;

        index += 4;

        byte Xlength[] = new byte[4];
        System.arraycopy(DATA[table_index], index, Xlength, 0, Xlength.length);
        index += Xlength.length;
        int Xcount=DataTransfer.bytetoint(Xlength);

        byte Ylength[] = new byte[4];
        System.arraycopy(DATA[table_index], index, Ylength, 0, Ylength.length);
        index += Ylength.length;
        int Ycount=DataTransfer.bytetoint(Ylength);


        byte line[] = new byte[4];
        // With a stride of 5, cell (2, 1) is entry 11, 44 bytes into the grid.
        System.arraycopy(DATA[table_index], (y * Ycount + x) * 4 + index, line, 0, line.length);
        index += line.length;
        int hard_line = DataTransfer.bytetoint(line);

        byte lengthBytes[] = new byte[2];
        System.arraycopy(DATA[table_index], hard_line  + hard_length, lengthBytes, 0, lengthBytes.length);
        int length1 = DataTransfer.bytetoshort(lengthBytes);
        String cons="";
        if (length1 > 0)
        {
            byte[] vbytes = new byte[length1];
            // Only L-1 bytes are copied, so the array ends in a zero byte that decodes to one
            // extra character, which is cut off below; with L = 4 and bytes abc the result is
            // "abc".
            System.arraycopy(DATA[table_index], hard_line  + hard_length + 2, vbytes, 0, length1-1);
            try
            {
                cons = new String(vbytes, "utf-8");
               
                cons=  cons.substring(0,cons.length()-1);
            } catch (UnsupportedEncodingException e)
            {
            }
        }

        return cons;

    }

    /**
     * Returns cell (y, x) as a raw int, located the same way as in getString.
     */
    public static int getData(int table_index, int y, int x)
    {
        int index = 0;

        byte SYS_index[] = new byte[2];
        System.arraycopy(DATA[table_index], index, SYS_index, 0, SYS_index.length);
        index += SYS_index.length;
        int hard_index = DataTransfer.bytetoshort(SYS_index);
        int hard_length = hard_index * 4 + SYS_index.length;
        index = hard_length;

        index += 4;

        byte Xlength[] = new byte[4];
        System.arraycopy(DATA[table_index], index, Xlength, 0, Xlength.length);
        index += Xlength.length;
        int Xcount=DataTransfer.bytetoint(Xlength);

        byte Ylength[] = new byte[4];
        System.arraycopy(DATA[table_index], index, Ylength, 0, Ylength.length);
        index += Ylength.length;
        int Ycount=DataTransfer.bytetoint(Ylength);


        byte line[] = new byte[4];
        System.arraycopy(DATA[table_index], (y * Ycount + x) * 4 + index, line, 0, line.length);
        index += line.length;

        return DataTransfer.bytetoint(line);

    }


    


}

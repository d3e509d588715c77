/*
 * Reads a bundled asset, opened through MainActivity.act, fully into a byte array, and returns
 * null on any failure.
 */
package com.ly.a17.tool;

import com.ly.a17.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTool
{

        public static byte[] readFile(String path)
{
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try
    {

        // A missing asset gives null here, so read below throws and the catch turns it into a null
        // result.
        inputStream = getInputStream(path);
        outputStream = new ByteArrayOutputStream();
        int read;
        // Copies one byte per call until read returns -1 at end of stream.
        while ((read = inputStream.read()) != -1)
            outputStream.write(read);
        return outputStream.toByteArray();
    } catch (Exception e)
    {
        System.out.println("==" + e);
    }

    finally
    {
        // Close failures are ignored so they can't replace the result.
        try
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
        } catch (Exception e)
        {

        }

        try
        {
            if (outputStream != null)
            {
                outputStream.close();
            }
        } catch (Exception e)
        {

        }
    }
    return null;
}

    public static InputStream getInputStream(String fileName)
    {
        InputStream is = null;
        try
        {
            is = MainActivity.act.getAssets().open(fileName);
        } catch (IOException e)
        {
        }
        return is;
    }
}

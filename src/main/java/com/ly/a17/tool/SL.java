/*
 * Stores and reads strings, ints and booleans in one private SharedPreferences file, reached
 * through MainActivity.act, which must be set before any call. Each write commits synchronously on
 * the calling thread, and removeAll erases every key in that file.
 */
package com.ly.a17.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.ly.a17.MainActivity;

public class SL {
    /**
     * Returns defaultValue when the key is absent.
     */
    public static String readString(String key, String defaultValue)
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        return user.getString(key, defaultValue);
    }


    /**
     * commit blocks until the value is written; its success flag is ignored.
     */
    public static void writeString(String key, String value)
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Throws ClassCastException if the key holds a value of another type.
     */
    public static int readInt(String key, int defaultValue)
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        return user.getInt(key, defaultValue);
    }


    public static void writeInt(String key, int value)
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    /**
     * Returns defaultValue when the key is absent.
     */
    public static boolean readBoolean(String key, boolean defaultValue)
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        return user.getBoolean(key, defaultValue);
    }


    public static void writeBoolean(String key, boolean value)
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * Erases every key written by any of these methods, since they all share the one file.
     */
    public static void removeAll()
    {
        SharedPreferences user = MainActivity.act.getSharedPreferences("zzjh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.clear();
        editor.commit();
    }
}

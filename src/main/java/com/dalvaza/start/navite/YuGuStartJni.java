package com.dalvaza.start.navite;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

import unnamed.CipherUtil2;

public class YuGuStartJni {


    static {
        YuGuStartNative.loadLibrary(CipherUtil2.decrypt(""));
    }


    private static void toPrimitiveTypes(Class[] args) {
        for (int i = 0; i < args.length; i++) {
            String name = args[i].getName();
            //在反射里基本类型使用封装类型进行传递的时候需要转换为基本类型
            if (name.equals(Integer.class.getName())) {
                args[i] = Integer.TYPE;
            } else if (name.equals(Boolean.class.getName())) {
                args[i] = Boolean.TYPE;
            }
        }
    }


    public static Method getMethod(String packageAndClass, String methodName,
                                   Class[] args) {
        toPrimitiveTypes(args);
        try {
            Class claz = Class.forName(packageAndClass);
            return claz.getMethod(methodName, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static int avd(Context context, Intent intent, String str3) { return YuGuStartNative.avd(context, intent, str3); }

    public static int sba(Context context, String str3) { return YuGuStartNative.sba(context, str3); }

    public static int mtf(Context context, String str3) { return YuGuStartNative.mtf(context, str3); }


    public static native  int staticText(String str);

    public static int sbas(Context context, Intent intent, String str2) { return YuGuStartNative.sbas(context, intent, str2); }

    public static int text(String str2) { return YuGuStartNative.text(str2); }

    public static native PendingIntent sban(Context context, String str3, int i);

    public static int sbdn(Context context, Intent intent, int i, int i2) { return YuGuStartNative.sbdn(context, intent, i, i2); }

}

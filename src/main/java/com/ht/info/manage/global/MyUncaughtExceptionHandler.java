package com.ht.info.manage.global;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * des:监控当前系统所有线程错误日志
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Collects the trace of the exception and each cause into a string and logs it as an error;
     * nothing here rethrows or ends the process.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter stackTrace = new StringWriter();
        PrintWriter writer = new PrintWriter(stackTrace);
        Throwable throwable = ex;
        while (throwable != null) {
            throwable.printStackTrace(writer);
            throwable = throwable.getCause();
        }
        Log.e("MyUncaughtExceptionHandler", stackTrace.toString());
        writer.close();
    }
}

package com.bytedance.tea.crash.util;

import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StackTraceUtils {
    public static String stackTraceToString(StackTraceElement[] stackTraceElements) {
        StringBuilder stringBuilder = new StringBuilder();

        for (StackTraceElement element : stackTraceElements) {
            appendStackTraceElement(element, stringBuilder);
        }

        return stringBuilder.toString();
    }

    public static StringBuilder appendStackTraceElement(StackTraceElement stackTraceElement, StringBuilder builder) {
        String className = stackTraceElement.getClassName();
        builder.append(StringFog.decrypt(""));
        builder.append(className);
        builder.append(StringFog.decrypt(""));
        builder.append(stackTraceElement.getMethodName());
        builder.append(StringFog.decrypt(""));
        builder.append(stackTraceElement.getFileName());
        builder.append(StringFog.decrypt(""));
        builder.append(stackTraceElement.getLineNumber());
        builder.append(StringFog.decrypt(""));

        return builder;
    }


    public static String getStackTraceString(Throwable th) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            if (isStackOverflow(th)) {
                printThrowable(th, printWriter);
            } else {
                th.printStackTrace(printWriter);
            }

            return writer.toString();
        } catch (Exception e) {
            return "";
        } finally {
            printWriter.close();
        }
    }

    public static JSONObject getAllThreadStacks(String currentProcess) {
        try {
            Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
            if (stacks == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt(""), stacks.size());
            JSONArray threads = new JSONArray();
            Iterator<Map.Entry<Thread, StackTraceElement[]>> iterator = stacks.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Thread, StackTraceElement[]> item = iterator.next();
                JSONObject threadJson = new JSONObject();
                Thread thread = item.getKey();
                String name = thread.getName();

                if (isIgnoredThread(name)) {
                    continue;
                }
                if (currentProcess != null && (currentProcess.equals(name) || name.startsWith(currentProcess) || name.endsWith(currentProcess))) {
                    continue;
                }
                threadJson.put(StringFog.decrypt(""), thread.getName() + StringFog.decrypt("") + thread.getId() + StringFog.decrypt(""));

                StackTraceElement[] stackTraces = item.getValue();
                boolean hasStack = true;
                if (stackTraces != null) {
                    JSONArray frameArray = new JSONArray();
                    StackTraceElement[] arrayOfStackTraceElement = stackTraces;
                    int len = arrayOfStackTraceElement.length;
                    for (int i = 0; i < len; i++) {
                        StackTraceElement stackTrace = arrayOfStackTraceElement[i];

                        frameArray.put(stackTrace.getClassName() + StringFog.decrypt("") + stackTrace.getMethodName() + StringFog.decrypt("")
                                + stackTrace.getLineNumber() + StringFog.decrypt(""));
                    }
                    threadJson.put(StringFog.decrypt(""), frameArray);
                    hasStack = frameArray.length() > 0;
                }

                if (hasStack) {
                    threads.put(threadJson);
                }
            }

            json.put(StringFog.decrypt(""), threads);

            return json;
        } catch (Throwable th) {
            return null;
        }
    }

    private static boolean isIgnoredThread(String name) {
        boolean isIgnored;
        Set<String> keys = KeyRegistry.getKnownKeys();
        isIgnored = keys.contains(name);
        if (!isIgnored) {
            Iterator<String> iterator = keys.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String str = iterator.next();
                if (!TextUtils.isEmpty(name) && name.startsWith(str)) {
                    isIgnored = true;
                    break;
                }
            } while (true);
        }

        return isIgnored;
    }

    public static boolean isOutOfMemory(Throwable throwable) {
        boolean isOom = false;
        if (throwable == null) {
            return false;
        }

        try {
            int count = 0;
            while (true) {
                if (throwable == null) {
                    break;
                }
                if (throwable instanceof OutOfMemoryError) {
                    isOom = true;
                    break;
                }
                if (count > 20) {
                    break;
                }
                throwable = throwable.getCause();
                count++;
            }
        } catch (Throwable th) {

        }

        return isOom;
    }

    private static void printThrowable(Throwable throwable, PrintWriter printWriter) {
        if (throwable == null || printWriter == null) {
            return;
        }
        StackPrinter stackPrinter = new StackPrinter(printWriter);
        Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        dejaVu.add(throwable);

        synchronized (stackPrinter.getLock()) {
            stackPrinter.println(throwable);
            StackTraceElement[] trace = throwable.getStackTrace();
            int m = 0;

            for (StackTraceElement traceElement : trace) {
                if (m > 256) {
                    stackPrinter.println(StringFog.decrypt("") + (trace.length - m) + StringFog.decrypt(""));
                    break;
                }
                stackPrinter.println(StringFog.decrypt("") + traceElement);
                m++;
            }

            if (Build.VERSION.SDK_INT >= 19) {
                for (Throwable throwableElement : throwable.getSuppressed()) {
                    printThrowableChain(throwableElement, stackPrinter, trace, StringFog.decrypt(""), "\t", dejaVu);
                }
            }

            Throwable cause = throwable.getCause();
            if (cause != null) {
                printThrowableChain(cause, stackPrinter, trace, StringFog.decrypt(""), "", dejaVu);
            }
        }
    }

    private static void printThrowableChain(Throwable throwable, StackPrinter stackPrinter, StackTraceElement[] stackTraceElements, String chainString, String indentation, Set<Throwable> dejaVu) {
        if (dejaVu.contains(throwable)) {
            stackPrinter.println(StringFog.decrypt("") + throwable + StringFog.decrypt(""));
            return;
        }
        dejaVu.add(throwable);
        StackTraceElement[] thisTrace = throwable.getStackTrace();
        int m = thisTrace.length;
        int n = stackTraceElements.length;

        int length = Math.min(m, 256);
        int sharedInterval = Math.min(n, 256) - 1;
        int indexThis = length - 1;
        int framesInCommon = indexThis;
        // Walk both traces from the end while their frames match
        while (framesInCommon >= 0 && sharedInterval >= 0 && thisTrace[framesInCommon].equals(stackTraceElements[sharedInterval])) {
            framesInCommon--;
            sharedInterval--;
        }
        int framesInCommon2 = indexThis - framesInCommon;
        stackPrinter.println(indentation + chainString + throwable);
        for (int i = 0; i <= framesInCommon; i++) {
            stackPrinter.println(indentation + StringFog.decrypt("") + thisTrace[i]);
        }
        if (length < m) {
            stackPrinter.println(StringFog.decrypt("") + (m - length) + StringFog.decrypt(""));
        }
        if (framesInCommon2 != 0) {
            stackPrinter.println(indentation + StringFog.decrypt("") + framesInCommon2 + StringFog.decrypt(""));
        }
        if (Build.VERSION.SDK_INT >= 19) {
            Throwable[] arrayOfThrowable = throwable.getSuppressed();
            int len = arrayOfThrowable.length;

            for (int i = 0; i < len; i++) {
                printThrowableChain(arrayOfThrowable[i], stackPrinter, thisTrace, StringFog.decrypt(""), indentation + "\t", dejaVu);
            }
        }

        Throwable cause = throwable.getCause();
        if (cause != null) {
            printThrowableChain(cause, stackPrinter, thisTrace, StringFog.decrypt(""), indentation, dejaVu);
        }
    }

    private static boolean isStackOverflow(Throwable throwable) {
        boolean isOverflow = false;
        int count = 0;
        while (throwable != null) {
            if (throwable instanceof StackOverflowError) {
                isOverflow = true;
                break;
            }
            if (count > 20) {
                break;
            }
            throwable = throwable.getCause();
            count++;
        }

        return isOverflow;
    }

    private static class StackPrinter {
        private final PrintWriter writer;

        StackPrinter(PrintWriter writer) {
            this.writer = writer;
        }

        Object getLock() {
            return this.writer;
        }

        void println(Object object) {
            this.writer.println(object);
        }
    }
}

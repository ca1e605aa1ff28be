// Stand-in for the Goodix DFU library (not served): its log callback.
package com.obvelio.fundo.dfu;

public final class Logging {
    private Logging() {
    }

    public interface LibraryLogCallback {
        void v(String tag, String message);

        void d(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);

        void e(String tag, String message);

        void e(String tag, String message, Throwable e);
    }
}

package errors;

import com.lorvevel.libfota.constant.FotaResult;

/**
 * The text the FOTA listener managers hand on with an error result.
 */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String format(FotaResult result) {
        if (result == null) return "unknown error";
        return result.name() + " (" + result.ordinal() + ")";
    }
}

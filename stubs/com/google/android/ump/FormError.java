// Stand-in for the User Messaging Platform's FormError (no registry serves the SDK).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public static class ErrorCode {
        public static final int INTERNET_ERROR = 2;
    }

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for the User Messaging Platform's FormError (the SDK is not served here).
package com.google.android.ump;

public class FormError {
    /**
     * Arguments are discarded.
     */
    public FormError(int errorCode, String message) {
    }
}

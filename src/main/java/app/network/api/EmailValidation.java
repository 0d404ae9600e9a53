/*
 * Holds two separate flags for an email: whether it is valid and whether it is available. The
 * constructor takes validity first.
 */
package app.network.api;

public final class EmailValidation {
    private final boolean isEmailAvailable;
    private final boolean isValidEmail;

    public EmailValidation(boolean isValidEmail, boolean isEmailAvailable) {
        this.isValidEmail = isValidEmail;
        this.isEmailAvailable = isEmailAvailable;
    }

    public final boolean isEmailAvailable() {
        return this.isEmailAvailable;
    }

    public final boolean isValidEmail() {
        return this.isValidEmail;
    }
}

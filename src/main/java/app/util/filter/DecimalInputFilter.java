package app.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Simple regex filter for number input
 */
public final class DecimalInputFilter implements InputFilter {

    public Pattern mPattern;

    /**
     * Initialize decimal input filter
     *
     * @param digitsBeforeZero Number of permissible digits before zero
     * @param digitsAfterZero Number of permissible digits after zero
     */
    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // The whole text after an edit is matched, so (5, 2) gives up to 5 digits, then an optional
        // dot with up to 2 digits.
        mPattern = Pattern.compile(
            "[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?"
        );
    }

    @Override
    public CharSequence filter(
            CharSequence source, int sourceStart, int sourceEnd,
            Spanned dest, int destStart, int destEnd
    ) {
        // The text the field would hold after this edit is matched; returning "" drops the incoming
        // characters, and null keeps them.
        String result = dest.subSequence(0, destStart).toString()
                + source.subSequence(sourceStart, sourceEnd)
                + dest.subSequence(destEnd, dest.length());
        Matcher matcher = mPattern.matcher(result);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}

/*
 * A text transformation that shows a view's text in upper case, using the locale taken from the
 * context's configuration when the object is built.
 */
package ui.allcaps;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class UppercaseTransformation implements TransformationMethod {
    private Locale locale;

    public UppercaseTransformation(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // The locale is captured once here, so a later locale change does not affect this
        // instance.
        locale = config.locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null input yields null. Otherwise case mapping follows the stored locale, because
        // upper-casing rules differ between locales.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}

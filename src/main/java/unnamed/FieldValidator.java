package unnamed;

import android.content.res.ColorStateList;
import android.widget.EditText;

/**
 * Shows a form field's state (normal, focused, in error) by the tint of its underline.
 */
public final class FieldValidator {
    private FieldValidator() {
    }

    public static void applyFieldState(EditText field, ColorStateList tint) {
        field.setBackgroundTintList(tint);
    }
}

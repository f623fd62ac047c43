/*
 * Mirrors the typed text into the sticker preview as it changes, treating the placeholder text
 * specially.
 */
package garteto.audiotrim;

import android.text.Editable;
import android.text.TextWatcher;

public class TextSyncWatcher implements TextWatcher {
    public final TextStickerEditorDialog owner;

    public TextSyncWatcher(TextStickerEditorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied field also clears the hint.
        if (s.toString().length() == 0) {
            owner.previewText.setText("");
            owner.previewText.setHint("");
        } else if (s.toString().trim().equals("Enter Text")) {
            owner.previewText.setText("");
            owner.previewText.setHint(s.toString());
        } else
            owner.previewText.setText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Links a TextStickerEditorDialog to FontListAdapter's FontSelector callback by keeping a final
 * reference to that dialog.
 */
package garteto.audiotrim;

import garteto.adapter.FontListAdapter;

public class EditorCallbackImpl implements FontListAdapter.FontSelector {
    public final TextStickerEditorDialog owner;

    public EditorCallbackImpl(TextStickerEditorDialog owner1) {
        owner = owner1;
    }
}

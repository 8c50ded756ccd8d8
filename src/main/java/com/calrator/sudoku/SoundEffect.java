/*
 * Each constant names a sound asset path without its extension. SoundManager adds the extension
 * and loads one Sound per constant, then finds it by ordinal.
 */
package com.calrator.sudoku;

public enum SoundEffect{
    BUTTON_COMMON("sounds/button"), BUTTON("sounds/button1"), BACK_BUTTON("sounds/back"), WIN("sounds/win"),
    ERASE("sounds/erase"), ERROR("sounds/error"), HINT("sounds/hint"), MAGIC_WIND("sounds/magicwind")
    , PENCIL("sounds/pencilon"), EDIT_NOTE("sounds/editnote"), EDIT_VALUE("sounds/editvalue");

    public final String getPath() {
        return path;
    }

    private String path;

    SoundEffect(String value) {
        this.path=value;
    }
}

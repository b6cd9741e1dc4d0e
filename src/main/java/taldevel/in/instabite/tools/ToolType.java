package taldevel.in.instabite.tools;

/*
 * Enum to hold different types of editing tools
 */
public enum ToolType {
    /**
     * Reordering these constants changes their ordinal() values and values() positions.
     */
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER,
}

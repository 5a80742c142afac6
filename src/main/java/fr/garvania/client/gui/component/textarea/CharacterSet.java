package fr.garvania.client.gui.component.textarea;

/**
 * Caractères qu'un {@link fr.garvania.client.gui.component.button.GuiTextField} accepte.
 */
public enum CharacterSet {
    /** Lettres latines, accentuées comprises (noms et prénoms). */
    LETTERS("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            + "àâäçéèêëîïôöùûüÿæœÀÂÄÇÉÈÊËÎÏÔÖÙÛÜŸÆŒ"),
    /** Chiffres (âge). */
    NUMBERS("0123456789");

    private final String chars;

    CharacterSet(String chars) {
        this.chars = chars;
    }

    public char[] getChars() {
        return chars.toCharArray();
    }
}

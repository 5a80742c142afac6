package fr.garvania.client.gui.component.fontv3;

/**
 * Langue d'une police : les caractères dont {@link StyledFont} prépare les glyphes.
 */
public enum Lang {
    FR(" !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
            + "àâäçéèêëîïôöùûüÿæœÀÂÄÇÉÈÊËÎÏÔÖÙÛÜŸÆŒ«»€°’");

    private final String chars;

    Lang(String chars) {
        this.chars = chars;
    }

    public String getChars() {
        return chars;
    }
}

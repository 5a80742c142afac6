package fr.garvania;

public class VersionConstants {
    
    /**
     * Compile-time constant, so classes using it inline the value and must be recompiled after a
     * change.
     */
    public static final String MOD_VERSION = "2.0.5";
}

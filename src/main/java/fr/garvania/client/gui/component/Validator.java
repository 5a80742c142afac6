/*
 * A base for string checks that combine nullability, a length range, a lowercase ban list and a
 * regular expression compiled on first use. check applies these in that order and returns false at
 * the first failure, while subclasses provide isValid. equals compares the configuration fields
 * but not the compiled pattern.
 */
package fr.garvania.client.gui.component;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Represent a object which can validate something by check.
 */
public abstract class Validator {

    private final boolean nullable;
    private final int lengthMin, lengthMax;
    private final String pattern;
    private final List<String> banList;

    /**
     * A cache of pattern, compiled lazily in check; transient, so Java serialisation leaves it
     * out.
     */
    private transient Pattern builtPattern;

    public Validator(boolean nullable, int lengthMin, int lengthMax, String pattern, List<String> banList, Pattern builtPattern) {
        this.nullable = nullable;
        this.lengthMin = lengthMin;
        this.lengthMax = lengthMax;
        this.pattern = pattern;
        this.banList = banList;
        this.builtPattern = builtPattern;
    }

    public Validator(int lengthMin, int lengthMax, String pattern, List<String> banList) {
        this(false, lengthMin, lengthMax, pattern, banList);
    }

    public Validator(boolean nullable, int lengthMin, int lengthMax, String pattern, List<String> banList) {
        this.nullable = nullable;
        this.lengthMin = lengthMin;
        this.lengthMax = lengthMax;
        this.pattern = pattern;
        this.banList = banList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Validator)) return false;
        final Validator other = (Validator) o;
        if (!other.canEqual(this)) return false;
        if (this.isNullable() != other.isNullable()) return false;
        if (this.getLengthMin() != other.getLengthMin()) return false;
        if (this.getLengthMax() != other.getLengthMax()) return false;
        final Object this$pattern = this.getPattern();
        final Object other$pattern = other.getPattern();
        if (!Objects.equals(this$pattern, other$pattern)) return false;
        final Object this$banList = this.getBanList();
        final Object other$banList = other.getBanList();
        return Objects.equals(this$banList, other$banList);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Validator;
    }

    public boolean isNullable() {
        return this.nullable;
    }

    public int getLengthMin() {
        return this.lengthMin;
    }

    public int getLengthMax() {
        return this.lengthMax;
    }

    public String getPattern() {
        return this.pattern;
    }

    public List<String> getBanList() {
        return this.banList;
    }

    public Pattern getBuiltPattern() {
        return this.builtPattern;
    }

    public boolean check(String name) {
        return check(name, false);
    }

    public boolean check(String name, boolean isTextField) {
        // A null or empty name fails unless nullable; when nullable, null passes at once and an
        // empty name goes on to the length and pattern checks.
        if (!nullable && (name == null || name.isEmpty())) return false;
        if (name == null) return true;
        // The length must lie within lengthMin..lengthMax inclusive, but a text field skips the
        // minimum, e.g. with 3..16, "ab" fails normally but passes the length test when
        // isTextField is true.
        if (!(name.length() < lengthMin && !isTextField) && !(name.length() > lengthMax)) {
            // The ban list is checked against the lowercased name, so only lowercase entries can
            // match.
            if (banList != null && banList.contains(name.toLowerCase())) return false;
            if (this.builtPattern == null) {
                this.builtPattern = Pattern.compile(pattern);
            }
            // matches() requires the whole name to fit the pattern, not just a part of it.
            return this.builtPattern.matcher(name).matches();
        }

        return false;
    }

    public abstract boolean isValid(String name);

    public abstract boolean isValid(String name, boolean isTextField);
}

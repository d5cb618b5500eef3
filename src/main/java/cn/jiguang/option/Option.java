package cn.jiguang.option;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * An option made of a storage group, a key and a value; the initial value must not be null.
 */
public final class Option<T> {

    public static String primaryPrefix = StringFog.decrypt("");
    public static String secondaryPrefix = StringFog.decrypt("");
    /** Storage group name. */
    String group;
    /** Storage key of the option. */
    String key;
    /** Current value of the option. */
    T value;

    boolean persistent;

    boolean global;

    public Option(String group, String key, T value) {
        this.group =  group;
        this.key = key;
        if (value == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        this.value = value;
    }

    /**
     * Set option value.
     *
     * @param newValue the new value to set.
     * @return updated option.
     */
    public final Option<T> setValue(T newValue) {
        value = newValue;
        return this;
    }

    /**
     * Create an option with default value false.
     *
     * @return option with false.
     */
    public static Option<Boolean> defaultFalseOption() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), false);
    }

    public static Option<Boolean> defaultFalseFlag() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), false);
    }

    public static Option<String> defaultEmptyGroup() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), "");
    }

    public static Option<Long> defaultZeroLongG() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), 0L);
    }

    public static Option<Long> defaultZeroLongH() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), 0L);
    }

    /**
     * Create an option with default value true.
     *
     * @return option with true.
     */
    public static Option<Boolean> defaultTrueOption() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), true);
    }

    public static Option<Boolean> defaultTrueFlag() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), true);
    }

    public static Option<Boolean> defaultTrueFlagB() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), true);
    }

    public static Option<Long> defaultZeroLongA() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<Long> defaultZeroLongB() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<Long> defaultZeroLongD() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<Long> defaultZeroLongE() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<Long> defaultZeroLongF() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<Long> persistentZeroLong() {
        Option<Long> option = new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
        option.persistent = true;
        return option;
    }

    public static Option<Long> defaultOneHourLong() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 3600000L);
    }

    public static Option<Long> defaultMinusOneLong() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1L);
    }

    public static Option<String> defaultEmptyValueA() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<String> defaultEmptyValueB() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<String> defaultEmptyValueC() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<Integer> defaultMinusOneInteger() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1);
    }

    public static Option<Long> defaultZeroLongKey(String suffixKey) {
        return new Option<>(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(suffixKey).toString(), 0L);
    }

    public static Option<String> globalEmptyValueA() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyValueB() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyKeyA() {
        Option<String> option =  new Option<>(secondaryPrefix, StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyKeyB() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyKeyC() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyKeyD() {
        Option<String> option = new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyKeyE() {
        Option<String> option = new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyKeyF() {
        Option<String> option = new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.global = true;
        return option;
    }

    public static Option<String> persistentGlobalEmptyKeyA() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.persistent = true;
        option.global = true;
        return option;
    }

    public static Option<String> persistentEmptyKeyA() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.persistent = true;
        return option;
    }

    public static Option<String> persistentEmptyKeyB() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.persistent = true;
        return option;
    }

    public static Option<String> persistentEmptyKeyC() {
        Option<String> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
        option.persistent = true;
        return option;
    }

    public static Option<String> persistentEmptyKeyD() {
        Option<String> option =  new Option<>(secondaryPrefix, StringFog.decrypt(""), "");
        option.persistent = true;
        return option;
    }

    // The flag does not affect the key.
    public static Option<String> persistentToggleKey(boolean isBooleanFlag) {
        Option<String> option =  new Option<>(StringFog.decrypt(""),
                StringFog.decrypt(""), "");
        option.persistent = true;
        option.global = true;
        return option;
    }

    public static Option<String> toggleZeroKey(boolean isBooleanFlag) {
        Option<String> option =  new Option<>(StringFog.decrypt(""),
                StringFog.decrypt("") + (isBooleanFlag ? StringFog.decrypt("") : StringFog.decrypt("")), "");
        option.global = true;
        return option;
    }

    public static Option<Integer> persistentMinusOneInteger() {
        Option<Integer> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1);
        option.persistent = true;
        return option;
    }

    public static Option<Integer> defaultZeroIntegerKey(String suffixKey) {
        return new Option<>(StringFog.decrypt(""), suffixKey, 0);
    }

    public static Option<Long> defaultMinusOneLongB() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1L);
    }

    public static Option<Long> defaultMinusOneLongC() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1L);
    }

    public static Option<Long> defaultMinusOneLongD() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1L);
    }

    public static Option<Integer> defaultMinusOneFlagged() {
        Option<Integer> option =  new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), -1);
        option.persistent = true;
        return option;
    }

    public static Option<String> booleanFlagKey(boolean isBooleanFlag) {
        Option<String> option =  new Option<>(StringFog.decrypt(""),
                isBooleanFlag ? StringFog.decrypt("") : StringFog.decrypt(""),
                "");
        option.persistent = true;
        option.global = true;
        return option;
    }

    public static Option<String> globalToggleKey(boolean isBooleanFlag) {
        Option<String> option =  new Option<>(StringFog.decrypt(""),
                StringFog.decrypt("") + (isBooleanFlag ? StringFog.decrypt("") : StringFog.decrypt("")), "");
        option.global = true;
        return option;
    }

    public static Option<String> globalEmptyValueKey(String suffixKey) {
        Option<String> option = new Option<>(StringFog.decrypt(""), suffixKey, "");
        option.global = true;
        return option;
    }

    public static Option<String> defaultEmptyKeyA() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), "");
    }

    public static Option<String> defaultEmptyKeyB() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), "");
    }

    public static Option<String> defaultEmptyKeyC() {
        return new Option<>(secondaryPrefix, StringFog.decrypt(""), "");
    }

    public static Option<String> defaultEmptyKeyD() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<String> globalNamedKey(String suffixKey) {
        Option<String> option =  new Option<>(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(suffixKey).toString(), "");
        option.global = true;
        return option;
    }

    public static Option<Long> defaultZeroLongNamedKey(String suffixKey) {
        return new Option<>(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(suffixKey).toString(), 0L);
    }

    public static Option<String> globalSuffixKey(String suffixIndex) {
        Option<String> option =  new Option<>(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(suffixIndex).toString(), "");
        option.global = true;
        return option;
    }

    public static Option<String> appendedPrefixKey(String prefix) {
        return new Option<>(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(prefix).toString(), "");
    }

    public static Option<String> primaryPrefixEmptyKey() {
        Option<String> option =  new Option<>(primaryPrefix, StringFog.decrypt(""), "");
        option.persistent = true;
        return option;
    }

    public static Option<Long> primaryPrefixMinusOneLong() {
        Option<Long> option =  new Option<>(primaryPrefix, StringFog.decrypt(""), -1L);
        option.persistent = true;
        return option;
    }

    public static Option<Integer> primaryPrefixMinusOneInteger() {
        Option<Integer> option =  new Option<>(primaryPrefix, StringFog.decrypt(""), -1);
        option.persistent = true;
        return option;
    }

    /* The keys below are read and written by the event bus (events 44) and the report rules (cn.jiguang.ag.a); their
     * names are hidden like the others, and no key above is known to be the same one. */
    public static Option<String> defaultEmptyValueI() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<Long> defaultZeroLongJ() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<String> defaultEmptyValueS() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<String> defaultEmptyValueT() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    public static Option<Long> defaultZeroLongU() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), 0L);
    }

    public static Option<String> defaultEmptyValueW() {
        return new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

}

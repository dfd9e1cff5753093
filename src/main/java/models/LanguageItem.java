package models;

/** One language of the picker: its flag, its name and its code. */
public final class LanguageItem {
    public final int flagRes;
    public final String name;
    public final String code;

    public LanguageItem(int flagRes, String name, String code) {
        this.flagRes = flagRes;
        this.name = name;
        this.code = code;
    }
}

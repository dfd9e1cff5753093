package app.ads;

/** Supplies the current value of one configuration flag. */
public interface FlagSupplier {
    Object getFlag();
}

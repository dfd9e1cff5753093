package measurement;

/** Maps a name through two tables read in pairs by index. */
public final class NameMapping {
    /** The entry of to at the index of name in from, or null when from does not hold name. */
    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}

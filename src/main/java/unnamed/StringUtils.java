package unnamed;

public class StringUtils {
    /**
     * The top card's title: a name longer than 8 characters is cut to its first 8 plus "...", as
     * the 09:00 reminder cuts it.
     */
    public static String formatTitle(String title) {
        return title.length() > 8 ? title.substring(0, 8) + "..." : title;
    }
}

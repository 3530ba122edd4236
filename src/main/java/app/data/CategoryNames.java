/*
 * Maps a category id to its display label and falls back to a default label for any other id, null
 * included. Also holds the shared string that ApiClient sends in the mobileIdentification header.
 */
package app.data;

public class CategoryNames {

    public static String defaultValue = "null";

    public static String categoryName(String id) {
        String name = "新闻";
        if ("1".equals(id)) {
            name = "投融";
        } else if ("2".equals(id)) {
            name = "行研";
        } else if ("3".equals(id)) {
            name = "要闻";
        } else if ("10".equals(id)) {
            name = "快讯";
        }
        return name;
    }
}

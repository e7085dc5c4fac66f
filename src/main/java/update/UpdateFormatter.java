package update;

/** Release notes as the server sends them: "\n" escapes become line breaks. */
public class UpdateFormatter {
    public static CharSequence formatContent(String content) {
        return content == null ? "" : content.replace("\\n", "\n");
    }
}

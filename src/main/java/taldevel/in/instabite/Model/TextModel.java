package taldevel.in.instabite.Model;

/**
 * One welcome page's text: a title and a description, which may hold HTML such as "</br>".
 */
public class TextModel {

    private String title;
    private String description;

    public TextModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

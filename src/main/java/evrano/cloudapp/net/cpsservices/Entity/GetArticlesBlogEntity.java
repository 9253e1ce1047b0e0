/*
 * Holds an article's image, link and title: the constructor sets all three once, and with no
 * setters the getters only ever read them back.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import java.io.Serializable;

/**
 * One article link shown in ArticlesBlogsActivity; built in code, not parsed.
 */
public class GetArticlesBlogEntity implements Serializable {

    private String image;
    private String url;
    private String title;

    /**
     * Values are stored exactly as passed, so a null argument stays null and its getter returns
     * null.
     */
    public GetArticlesBlogEntity(String image, String url, String title) {
        this.image = image;
        this.url = url;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

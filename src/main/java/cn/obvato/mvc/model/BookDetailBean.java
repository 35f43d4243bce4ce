package cn.obvato.mvc.model;

/**
 * An audio book's detail; collectId and isCollect are copied from the reply's envelope.
 */
public class BookDetailBean {

    private String collectId;
    private String isCollect;

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}

/*
 * Holds one reply as plain String fields that are set one by one and read back unchanged. The id,
 * content, playerId and nickName fields can be read through getters, while curDate and the target
 * player's id and name have setters only.
 */
package cn.obvato.mvc.model;

/**
 * A reply under a comment.
 */
public class CircleDynamicCommentBean {

    /**
     * Every field is a String, id included, so ids are compared with equals, not ==. A field whose
     * setter never ran reads as null.
     */
    private String id;
    private String content;
    private String curDate;
    private String targetPlayerId;
    private String targetPlayerName;
    private String playerId;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setTargetPlayerId(String targetPlayerId) {
        this.targetPlayerId = targetPlayerId;
    }

    public void setTargetPlayerName(String targetPlayerName) {
        this.targetPlayerName = targetPlayerName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

/*
 * Holds one comment's fields as Strings together with its list of replies, which are
 * CircleDynamicCommentBean items. It also keeps a String flag, ifopen, and a second reply list,
 * cache. Setters store the references they are given, and getCommentList returns that same list,
 * so a caller who edits it edits this bean's replies.
 */
package cn.obvato.mvc.model;

import java.util.List;

/**
 * A book comment with its replies; ifopen marks a row whose replies are shown in full, cache
 * keeps the replies it had before.
 */
public class MicorclassPLBean {

    private String id;
    private String playerId;
    private String playerName;
    private String nickName;
    private String content;
    private String createDate;
    /**
     * commentList and cache are separate fields, and setCache does not touch commentList. Moving
     * replies between the two is up to the caller.
     */
    private List<CircleDynamicCommentBean> commentList;
    /**
     * ifopen is a String, not a boolean. It holds whatever value the caller stores and is null
     * until setIfopen runs.
     */
    private String ifopen;
    private List<CircleDynamicCommentBean> cache;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<CircleDynamicCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CircleDynamicCommentBean> commentList) {
        this.commentList = commentList;
    }

    public String getIfopen() {
        return ifopen;
    }

    public void setIfopen(String ifopen) {
        this.ifopen = ifopen;
    }

    public void setCache(List<CircleDynamicCommentBean> cache) {
        this.cache = cache;
    }
}

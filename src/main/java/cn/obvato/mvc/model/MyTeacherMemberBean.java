/*
 * A holder for three text properties of one group member, each returned by its getter exactly as
 * its setter stored it. Nothing is validated, so any of them may be null or empty.
 */
package cn.obvato.mvc.model;

/**
 * A member of a teacher's group.
 */
public class MyTeacherMemberBean {

    private String playerName;
    private String nickName;
    private String playerId;

    public String getPlayerName() {
        return playerName;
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

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}

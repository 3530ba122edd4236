/*
 * Holds one game review as plain fields: the rating, title, author nickname, body text and time.
 */
package com.rendanex.ztl.vo;

/**
 * One user review of a game; score is the star count, occurredDate a millisecond timestamp.
 */
public class GameComment {

    /**
     * Starts at 0 on a new instance, which cannot be told apart from a real zero-star score.
     */
    public int score;
    public String title;
    public String nickName;
    public String content;
    /**
     * long millisecond value; 0 until set.
     */
    public long occurredDate;

    public GameComment() {
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getOccurredDate() {
        return occurredDate;
    }

    public void setOccurredDate(long occurredDate) {
        this.occurredDate = occurredDate;
    }
}

/*
 * Holds one roadshow question and its answer, each with the member code and name of who wrote it,
 * plus the roadshow it belongs to, an int status and audit fields for creation and last update.
 * All fields are public, and the getters and setters only read or assign. Times are kept as
 * Strings rather than parsed values, so sorting by createTime or updateTime compares text unless a
 * caller converts them first.
 */
package com.rendanex.ztl.vo;

//路演问答
public class RoadShowQA {

    /**
     * answer, answerMemberCode and answerMemberName are set independently; nothing here keeps them
     * consistent with each other or with status.
     */
    public String answer;
    public String answerMemberCode;
    public String answerMemberName;
    /**
     * createTime and updateTime are Strings with no format enforced, unlike the long times in
     * RoadShowLivePoster and ScoreInfo.
     */
    public String createTime;
    public String createUser;
    public String id;
    public String question;
    public String questionMemberCode;
    public String questionMemberName;
    public String roadshowCode;
    /**
     * status is an int whose values are not defined in this class; it reads 0 when unset.
     */
    public int status;
    public String updateTime;
    public String updateUser;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerMemberCode() {
        return answerMemberCode;
    }

    public String getAnswerMemberName() {
        return answerMemberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionMemberCode() {
        return questionMemberCode;
    }

    public String getQuestionMemberName() {
        return questionMemberName;
    }

    public String getRoadshowCode() {
        return roadshowCode;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerMemberCode(String answerMemberCode) {
        this.answerMemberCode = answerMemberCode;
    }

    public void setAnswerMemberName(String answerMemberName) {
        this.answerMemberName = answerMemberName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionMemberCode(String questionMemberCode) {
        this.questionMemberCode = questionMemberCode;
    }

    public void setQuestionMemberName(String questionMemberName) {
        this.questionMemberName = questionMemberName;
    }

    public void setRoadshowCode(String roadshowCode) {
        this.roadshowCode = roadshowCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}

/*
 * Database row for one saved answer, identified by user, parent and question, with the whole
 * AnswerRecordModel stored as JSON text and both times in whole seconds. AnswerRecordManager
 * writes json by serializing the model and reads it back by parsing.
 */
package com.android.tools;

public class AnswerRecordEntity {

    private Long id;
    private Long userId;
    private Long parentId;
    private Long questionId;
    private String json;
    private Integer createTime;
    private Integer updateTime;

    public AnswerRecordEntity() {
    }

    /**
     * Argument order is id, user, parent, question, json, created, updated. The manager passes a
     * null id when inserting a new row.
     */
    public AnswerRecordEntity(Long id, Long uid, Long pid, Long qid, String json, Integer ctime, Integer utime) {
        this.id = id;
        this.userId = uid;
        this.parentId = pid;
        this.questionId = qid;
        this.json = json;
        this.createTime = ctime;
        this.updateTime = utime;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

}

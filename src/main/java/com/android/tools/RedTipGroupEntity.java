package com.android.tools;

/**
 * One row per user and group, holding counts, a score and times in whole seconds.
 * updateRedTipGroup fills answeredCount from the paper count, totalCount from the follow count and
 * score from the announce count.
 */
public class RedTipGroupEntity {

    private Long id;
    private Long userId;
    private Long groupId;
    private Integer answeredCount;
    private Integer totalCount;
    private Integer score;
    private Integer createTime;
    private Integer updateTime;

    public RedTipGroupEntity() {
    }

    public RedTipGroupEntity(Long id, Long userId, Long groupId, Integer answeredCount, Integer totalCount, Integer score, Integer createTime, Integer updateTime) {
        this.id = id;
        this.userId = userId;
        this.groupId = groupId;
        this.answeredCount = answeredCount;
        this.totalCount = totalCount;
        this.score = score;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Integer getAnsweredCount() {
        return answeredCount;
    }

    public Long getId() {
        return id;
    }

    public void setAnsweredCount(Integer answeredCount) {
        this.answeredCount = answeredCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getScore() {
        return score;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }
}

/*
 * Data holder for one red tip group row, read and written by RedTipGroupManager through
 * RedTipGroupDao. Every field is boxed, so any of them can be null, as in the empty instance
 * getRedTipGroup returns when AppApplication.userInfo is null.
 */
package com.android.tools;

/**
 * One row per user and group, holding the paper, follow and announce counts last seen and times in
 * whole seconds. updateRedTipGroup fills them from the group's counts.
 */
public class RedTipGroupEntity {

    /**
     * Null until the row is stored; insertOrReplace uses it to decide which row is replaced.
     */
    private Long id;
    private Long userId;
    private Long groupId;
    private Integer paperCount;
    private Integer followCount;
    private Integer announceCount;
    /**
     * Whole seconds since the epoch, truncated to an int. updateRedTipGroup sets it to the same
     * value as updateTime.
     */
    private Integer createTime;
    private Integer updateTime;

    public RedTipGroupEntity() {
    }

    /**
     * Argument order is id, user, group, then the paper, follow and announce counts, then the
     * created and updated times. Swapping two of the Integer counts still compiles, so callers
     * must keep this order.
     */
    public RedTipGroupEntity(Long id, Long userId, Long groupId, Integer paperCount, Integer followCount, Integer announceCount, Integer createTime, Integer updateTime) {
        this.id = id;
        this.userId = userId;
        this.groupId = groupId;
        this.paperCount = paperCount;
        this.followCount = followCount;
        this.announceCount = announceCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Integer getPaperCount() {
        return paperCount;
    }

    public Long getId() {
        return id;
    }

    public void setPaperCount(Integer paperCount) {
        this.paperCount = paperCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAnnounceCount(Integer announceCount) {
        this.announceCount = announceCount;
    }

    public Integer getAnnounceCount() {
        return announceCount;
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

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }
}

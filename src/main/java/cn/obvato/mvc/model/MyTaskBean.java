/*
 * A plain data holder with no logic: each getter returns what its setter last stored, and every
 * field starts null until set. Which fields a row carries depends on its kind, so readers should
 * expect some fields to be null. Daily tasks use code and rewardJson; scene tasks use taskId,
 * sceneType and rewardDescriptors.
 */
package cn.obvato.mvc.model;

import java.util.List;

/**
 * A growth or daily task of the task list. Daily tasks carry a code and their rewards as JSON
 * text; scene tasks carry a taskId and their rewards as descriptors.
 */
public class MyTaskBean {

    private String id;
    private String code;
    private String name;
    private String remark;
    /**
     * Kept as text, not a number, so any check of the status must compare strings; the task
     * screen's tests expect "2" before a claim and "1" after it.
     */
    private String recordStatus;
    /**
     * Stored exactly as given and never parsed here, so whoever reads it must parse the JSON
     * itself and cope with null.
     */
    private String rewardJson;
    private String taskName;
    private String taskId;
    private String sceneType;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through the getter.
     */
    private List<RewardDescriptors> rewardDescriptors;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getRewardJson() {
        return rewardJson;
    }

    public void setRewardJson(String rewardJson) {
        this.rewardJson = rewardJson;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public List<RewardDescriptors> getRewardDescriptors() {
        return rewardDescriptors;
    }

    public void setRewardDescriptors(List<RewardDescriptors> rewardDescriptors) {
        this.rewardDescriptors = rewardDescriptors;
    }

    /** One reward of a scene task: type 1, 2, 3 or 50 and its amount range. */
    public static class RewardDescriptors {

        /**
         * The amount fields are text, not numbers, so any comparison between them is a string
         * comparison.
         */
        private String type;
        private String amount;
        /**
         * Together with amount this gives the reward's range: the screen tests expect an equal
         * pair, such as 10 and 10, to show "10", and an unequal pair, such as 20 and 5, to show
         * "?".
         */
        private String amountMin;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountMin() {
            return amountMin;
        }

        public void setAmountMin(String amountMin) {
            this.amountMin = amountMin;
        }
    }
}
